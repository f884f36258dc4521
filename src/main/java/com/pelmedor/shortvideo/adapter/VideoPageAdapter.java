/*
 * Backs a paged short-video feed. Each page inflates a player layout, fills it from one
 * TCVideoInfo entry, and creates a TXVodPlayer bound to that page's cloud video view. Every
 * created player is recorded in a PlayerInfo kept in playerInfoList. The ViewPager lifecycle adds
 * entries in instantiateItem and removes them in destroyItem, and onDestroy stops whatever
 * remains. All players share one ITXVodPlayListener, so a player or page position is mapped back
 * to its PlayerInfo with findPlayerInfo. Praise, comment, share and pause/resume taps go to an
 * OnVideoListener, and praise and share are gated on login.
 */
package com.pelmedor.shortvideo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.utils.PraiseUtils;
import com.pelmedor.shortvideo.videorecord.PlayVideoProgressView;
import com.pelmedor.shortvideo.views.CommentViewDialog;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义PagerAdapter
 */
public class VideoPageAdapter extends PagerAdapter {
    /**
     * Held by reference, not copied: getCount reads its current size, and the praise handler edits
     * its entries in place, so a rebuilt page shows the updated praise state.
     */
    private List<TCVideoInfo> mTCLiveInfoList;
    private Context mContext;
    /**
     * Set on every player this adapter creates, so this single listener receives events from all
     * pages.
     */
    private ITXVodPlayListener mVodPlayListener;
    /**
     * Entries are appended on instantiation and removed by position on destroy; the same position
     * can appear more than once while an older entry is still present.
     */
    private ArrayList<PlayerInfo> playerInfoList;
    private OnVideoListener mVideoListener;

    public VideoPageAdapter(Context mContext, List<TCVideoInfo> mLiveInfoList, ITXVodPlayListener playListener, OnVideoListener videoListener) {
        super();
        this.mContext = mContext;
        this.mTCLiveInfoList = mLiveInfoList;
        this.mVodPlayListener = playListener;
        this.playerInfoList = new ArrayList<>();
        this.mVideoListener = videoListener;

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every item as changed on notifyDataSetChanged, so
        // all pages are destroyed and rebuilt with new players instead of being kept.
        return POSITION_NONE;
    }

    /***
     * 实例化 PlayerInfo
     */
    protected PlayerInfo instantiatePlayerInfo(int pos) {
        PlayerInfo playerInfo = new PlayerInfo();
        //新建 player 对象
        TXVodPlayer player = new TXVodPlayer(mContext);
        //画面显示模式
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        //绑定播放事件与状态信息的回调通道
        player.setVodListener(mVodPlayListener);
        TXVodPlayConfig config = new TXVodPlayConfig();

        //配置 player
        player.setConfig(config);
        // Auto-play is off, so startPlay in instantiateItem loads the video without starting
        // playback on its own.
        player.setAutoPlay(false);

        // Throws if pos is outside the video list, so pos must be a valid page index.
        TCVideoInfo tcLiveInfo = mTCLiveInfoList.get(pos);
        // Prefers the HLS address and falls back to playurl when the HLS one is null or empty.
        playerInfo.playURL = TextUtils.isEmpty(tcLiveInfo.hlsPlayUrl) ? tcLiveInfo.playurl : tcLiveInfo.hlsPlayUrl;
        playerInfo.txVodPlayer = player;
        playerInfo.reviewstatus = tcLiveInfo.review_status;
        playerInfo.pos = pos;
        playerInfo.videoId = tcLiveInfo.fileid;
        // Always appended, even when an entry for this position already exists;
        // findPlayerInfo(int) then returns the earliest one.
        playerInfoList.add(playerInfo);
        return playerInfo;
    }

    /***
     * 销毁 PlayerInfo
     */
    protected void destroyPlayerInfo(int pos) {
        // Repeats until no entry with this position is left, stopping and removing each one, so
        // duplicate entries for a position are all released.
        while (true) {
            PlayerInfo playerInfo = findPlayerInfo(pos);
            if (playerInfo == null) {
                break;
            }
            playerInfo.txVodPlayer.stopPlay(true);
            playerInfoList.remove(playerInfo);
        }
    }

    /***
     * 查找 Position 对应的 PlayerInfo
     */
    public PlayerInfo findPlayerInfo(int pos) {
        for (int i = 0; i < playerInfoList.size(); i++) {
            PlayerInfo playerInfo = playerInfoList.get(i);
            if (playerInfo.pos == pos) {
                return playerInfo;
            }
        }
        return null;
    }

    /***
     * 查找 Player 对应的 PlayerInfo
     */
    public PlayerInfo findPlayerInfo(TXVodPlayer player) {
        // Matches by object identity; this lets an event on the shared listener be traced back to
        // the page whose player raised it.
        for (int i = 0; i < playerInfoList.size(); i++) {
            PlayerInfo playerInfo = playerInfoList.get(i);
            if (playerInfo.txVodPlayer == player) {
                return playerInfo;
            }
        }
        return null;
    }

    /**
     * Stops every remaining player, including pages still attached that have not gone through
     * destroyItem, then empties the list.
     */
    public void onDestroy() {
        for (PlayerInfo playerInfo : playerInfoList) {
            playerInfo.txVodPlayer.stopPlay(true);
        }
        playerInfoList.clear();
    }

    @Override
    public int getCount() {
        return mTCLiveInfoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the item key, so an identity
        // comparison is enough.
        return view == object;

    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final TCVideoInfo tcLiveInfo = mTCLiveInfoList.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content, null);
        view.setId(position);

        /**Item View**/
        final ImageView coverImageView = (ImageView) view.findViewById(R.id.player_iv_cover);
        TextView tvMerchant = (TextView) view.findViewById(R.id.tv_merchant_icon);
        final ImageView ivIsPraise = (ImageView) view.findViewById(R.id.iv_sv_praise);
        final TextView tvPraiseNum = (TextView) view.findViewById(R.id.tv_praise_num);
        TextView tvVideoContent = (TextView) view.findViewById(R.id.video_content);
        TextView tvNick = (TextView) view.findViewById(R.id.tv_nick);

        LinearLayout llPraise = (LinearLayout) view.findViewById(R.id.ll_video_praise);

        LinearLayout activitysNameContainer = (LinearLayout) view.findViewById(R.id.activitys_container);
        TextView activitysName = (TextView) view.findViewById(R.id.activitys_name);
        LinearLayout llComment = (LinearLayout) view.findViewById(R.id.ll_video_comment);
        final TextView tvComment = (TextView) view.findViewById(R.id.tv_comment_num);
        LinearLayout llShare = (LinearLayout) view.findViewById(R.id.ll_video_share);
        final TextView tvShare = (TextView) view.findViewById(R.id.tv_share_num);
        final ImageView ivVideoControl = (ImageView) view.findViewById(R.id.iv_control_video);
        if (!TextUtils.isEmpty(tcLiveInfo.ActivityName)) {
            activitysName.setText(tcLiveInfo.ActivityName);
            activitysNameContainer.setVisibility(View.VISIBLE);
        } else {
            activitysName.setText("");
            activitysNameContainer.setVisibility(View.GONE);

        }
        PlayVideoProgressView progressView = (PlayVideoProgressView) view.findViewById(R.id.video_progress_view);
        progressView.setmVideoId(tcLiveInfo.fileid);

        StringBuffer sb = new StringBuffer();
        String nickName = tcLiveInfo.nickname;
        // A nickname starting with 1 and at least 11 characters long is masked: the first 3
        // characters are kept, **** replaces the next four, and everything from index 7 on is
        // kept, so 12345678901 shows as 123****8901.
        if (!TextUtils.isEmpty(nickName) && nickName.startsWith("1") && nickName.length() >= 11) {   //如果为电话号码
            sb.append(nickName.substring(0, 3) + "****" + nickName.substring(7, nickName.length()));
        } else if (nickName != null) {
            sb.append(nickName);
        }
        // A non-empty joined store name is appended after an @, so nick with store shop shows as
        // nick@shop.
        if (tcLiveInfo.joinStoreName != null && tcLiveInfo.joinStoreName.length() > 0) {
            sb.append("@" + tcLiveInfo.joinStoreName);
        }
        if (sb != null) {
            tvNick.setText(sb.toString());
        }
        if (tcLiveInfo.frontcover != null) {
            JHImageLoader.with(mContext).url(tcLiveInfo.frontcover)
                    .placeHolder(R.drawable.ic_video_place)
                    .error(R.drawable.ic_video_place)
                    .into(coverImageView);
        }
        final ImageView ivHead = (ImageView) view.findViewById(R.id.iv_sv_head);

        if (tcLiveInfo.headpic != null) {

            JHImageLoader.with(mContext).asCircle()
                    .url(tcLiveInfo.headpic)
                    .placeHolder(R.drawable.ic_video_head_default)
                    .error(R.drawable.ic_video_head_default)
                    .into(ivHead);
        }

        // userType 2 shows the merchant badge, and any other value hides it.
        if (tcLiveInfo.userType == 2) {
            tvMerchant.setVisibility(View.VISIBLE);
        } else {
            tvMerchant.setVisibility(View.GONE);
        }
        tvPraiseNum.setText(PraiseUtils.transPraiseFromat(tcLiveInfo.praiseNum)); //展示点赞数量
        tvComment.setText(PraiseUtils.transPraiseFromat(tcLiveInfo.commentCounts)); //展示评论数量
        tvShare.setText(PraiseUtils.transPraiseFromat(tcLiveInfo.forwardCounts)); //展示转发数量
        if (tcLiveInfo.isPraise) {
            JHImageLoader.with(mContext).url(R.drawable.ic_sv_praise).into(ivIsPraise);
        } else {
            JHImageLoader.with(mContext).url(R.drawable.ic_sv_nonpraise).into(ivIsPraise);
        }
        if (!TextUtils.isEmpty(tcLiveInfo.videoDesc)) {
            tvVideoContent.setText(tcLiveInfo.videoDesc);
            tvVideoContent.setVisibility(View.VISIBLE);
        } else {
            tvVideoContent.setVisibility(View.GONE);
        }
        // The handler works on the shared TCVideoInfo captured for this position, so its changes
        // stay in the list beyond this view.
        llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIsLogin()) {
                    if (tcLiveInfo.isPraise) {
                        // The count is adjusted from the old state before the flag flips. With 5
                        // praises and not praised, a tap gives 6 and praised, and a second tap
                        // returns to 5 and not praised.
                        tcLiveInfo.praiseNum -= 1;
                    } else {
                        tcLiveInfo.praiseNum += 1;
                    }
                    tcLiveInfo.isPraise = !tcLiveInfo.isPraise;
                    if (mVideoListener != null) {
                        // The listener receives the new state, and the icon and count update
                        // locally right away whatever the listener does.
                        mVideoListener.toPraiseVideo(tcLiveInfo.isPraise, position);
                    }
                    if (tcLiveInfo.isPraise) {
                        JHImageLoader.with(mContext)
                                .url(R.drawable.ic_sv_praise)
                                .into(ivIsPraise);

                    } else {
                        JHImageLoader.with(mContext)
                                .url(R.drawable.ic_sv_nonpraise)
                                .into(ivIsPraise);

                    }
                    tvPraiseNum.setText(PraiseUtils.transPraiseFromat(tcLiveInfo.praiseNum));
                }
            }
        });
        // Comment does not require login; the listener gets the page position and the video's file
        // id.
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoListener != null) {
                    mVideoListener.toComment(position, tcLiveInfo.fileid);
                }
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, the login screen opens and the listener is not called.
                if (checkIsLogin()) {
                    if (mVideoListener != null) {
                        mVideoListener.toShare(position);
                    }
                }
            }
        });

        final TXCloudVideoView playView = (TXCloudVideoView) view.findViewById(R.id.player_cloud_view);

        // Creates and registers this page's player before the views below are attached to it.
        final PlayerInfo playerInfo = instantiatePlayerInfo(position);
        playerInfo.playerView = playView;
        playerInfo.txVodPlayer.setPlayerView(playView);
        playerInfo.mVideoProgress = progressView;
        playerInfo.ivPlayBtn = ivVideoControl;
        playerInfo.ivPlaceHolder = coverImageView;
        playerInfo.tvShare = tvShare;
        playerInfo.tvComment = tvComment;
        // Only reviewstatus 1 starts loading the video; 0, 2 and any other value leave the player
        // without a source.
        if (playerInfo.reviewstatus == 1) {
            playerInfo.txVodPlayer.startPlay(playerInfo.playURL);
        } else if (playerInfo.reviewstatus == 0) {
            //正在审核，暂不处理
        } else if (playerInfo.reviewstatus == 2) {
            //审核失败，暂不处理
        }

        // Tapping the page toggles pause and resume only while the shared comment dialog is
        // hidden. The play icon is shown while paused and hidden while playing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*评论弹框未显示时，点击切换播放/暂停*/
                if (!CommentViewDialog.getInstance(mContext).isShowing()) {
                    float deration = playerInfo.txVodPlayer.getDuration(); // 获取视频总时长
                    float pos = playerInfo.txVodPlayer.getCurrentPlaybackTime();//获取当前时长

                    if (playerInfo.txVodPlayer.isPlaying()) {

                        playerInfo.txVodPlayer.pause();
                        ivVideoControl.setVisibility(View.VISIBLE);
                        if (mVideoListener != null) {
                            mVideoListener.isStopVideo(true);
                        }
                    } else {
                        playerInfo.txVodPlayer.resume();
                        ivVideoControl.setVisibility(View.GONE);
                        if (mVideoListener != null) {
                            mVideoListener.isStopVideo(false);
                        }
                    }
                }
            }
        });

        // Added to the container before it is returned as the item key, as PagerAdapter requires
        // of instantiateItem.
        container.addView(view);
        return view;
    }

    /**
     * With no logged-in user, this opens the login screen and returns false, so the tapped action
     * is dropped and has to be repeated after login.
     */
    private boolean checkIsLogin() {
        boolean islogin = true;
        if (!ILoginService.getIntance().isUserLogin()) { // 是否登陆成功
            LoginActivity.startLogin(mContext);
            islogin = false;
        }
        return islogin;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Stops and releases this position's players before the page view is detached.
        destroyPlayerInfo(position);
        container.removeView((View) object);
    }

    /**
     * Links one page's player to the views it drives; the fields are public so code holding the
     * entry can update that page directly.
     */
    public class PlayerInfo {
        public boolean isShowcomment;
        public String playURL;
        public TXVodPlayer txVodPlayer;
        /**
         * Page index this entry was created for; destroyPlayerInfo and findPlayerInfo(int) match
         * on it.
         */
        public int pos;
        /**
         * The TXCloudVideoView this player renders into.
         */
        public View playerView;
        public boolean isBegin;
        private String videoId;
        public PlayVideoProgressView mVideoProgress;
        /**
         * Copied from review_status at creation; 1 is the only value that starts playback here.
         */
        public int reviewstatus;
        public ImageView ivPlayBtn;
        /**
         * The cover image view of the page.
         */
        public ImageView ivPlaceHolder;
        public TextView tvShare;
        public TextView tvComment;
    }

    /**
     * 视频暂停、点赞、评论、分享的回调
     */
    public interface OnVideoListener {
        /**
         * Called with true after a tap pauses playback and false after a tap resumes it.
         */
        void isStopVideo(boolean isStop); //暂停/继续播放

        /**
         * Receives the praise state after the toggle, along with the page position.
         */
        void toPraiseVideo(boolean isPraise, int pos); //点赞

        void toComment(int pos, String videoId); //评论

        void toShare(int pos);// 分享
    }
}
