/*
 * Shows a store's cameras as a RecyclerView list of fixed-height cards, each with its own
 * VerticalVideoView that starts live playback when a camera is online and shows a still image when
 * it is not. onBindViewHolder either plays the stream directly or passes it to an
 * OnVideoPlayListener. The full-screen and back buttons report the row position through
 * OnLiveVideoListener, and the host then calls setChangeScreen and changScreen to expand that row
 * and collapse the others. The adapter keeps every holder it creates in holderList and every video
 * view in listVideo, so changScreen and getVideoIsPlaying can reach rows that are off screen.
 */
package com.jh.live.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.activitys.MineLiveActicity;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.livegroup.videoview.VerticalVideoView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.ResultGetCameraDatas;
import com.jh.live.views.RoundLinearLayout;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreVideoListAdapter extends RecyclerView.Adapter<LiveStoreVideoListAdapter.VideoListVH> {
    /**
     * 当前数据
     */
    private List<LiveStoreVideoModel.Datas> list;
    /**
     * Used for inflating, image loading and, in the "more" click handler, cast to Activity, so it
     * must be an Activity when the more button can be shown.
     */
    private Context context;
    /**
     * Every holder made by onCreateViewHolder, never pruned; changScreen walks it to resize rows.
     */
    private List<VideoListVH> holderList = new ArrayList<>();
    /**
     * Store id and icon, shared by every VerticalVideoView and read again when the more button
     * builds device data.
     */
    private LiveStoreDetailModel mModel;
    private OnVideoPlayListener mVideoPlayerLisetener;
    private int itemWidth;
    private int itemHeight;
    private int screenHeight;
    private int screenWidth;
    /**
     * True while one row is shown full screen; it hides new rows and stops rebinding from pausing
     * or auto-playing.
     */
    private boolean isChangeScreen = false;
    /**
     * Only the value 1 shows the per-camera "more" button.
     */
    private int mAuth;
    /**
     * 是否是滑动界面
     */
    private boolean isSrollerFlag = false;
    /**
     * 所有创建的VideoView列表
     */
    public List<VerticalVideoView> listVideo = new ArrayList<>();
    /**
     * Row whose full-screen button was pressed last; changScreen expands or restores only this
     * row.
     */
    private LiveStoreVideoListAdapter.VideoListVH holderCurrent;

    private FrameLayout fullView;

    private OnLiveVideoListener onFullClick;


    /**
     * Row width is the screen width minus 12dp on each side, and row height keeps a 35:22 video
     * ratio plus 10dp. For example, on a 1080px-wide screen where dp2px(12) returns 36 and
     * dp2px(10) returns 30, width is 1008 and height is 1008*22/35 = 633 (integer division) + 30 =
     * 663.
     */
    public LiveStoreVideoListAdapter(Context context, List<LiveStoreVideoModel.Datas> list, String storeId, String shopIcon, int auth) {
        this.context = context;
        this.list = list;
        this.mAuth = auth;
        DisplayMetrics outMetrics;
        outMetrics = context.getResources().getDisplayMetrics();
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        itemWidth = (screenWidth - TextUtil.dp2px(context, 12) * 2);
        itemHeight = itemWidth * 22 / 35 + TextUtil.dp2px(context, 10);
        mModel = new LiveStoreDetailModel();
        mModel.setStoreIcon(shopIcon);
        mModel.setStoreId(storeId);
    }

    public void setmVideoPlayerLisetener(OnVideoPlayListener mVideoPlayerLisetener) {
        this.mVideoPlayerLisetener = mVideoPlayerLisetener;
    }

    /**
     * Swaps the backing list reference and rebinds every row; there is no per-item diff.
     */
    public void refreshData(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public VideoListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set explicitly below. In full-screen
        // mode a new row starts hidden with zero height so it cannot appear beside the expanded
        // row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_livesotre_videolist, null);
        view.setVisibility(isChangeScreen ? View.GONE : View.VISIBLE);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, isChangeScreen ? 0 : itemHeight));
        VideoListVH holder = new VideoListVH(view);
        holderList.add(holder);
        return holder;
    }

    public void setSrollerFlag(boolean srollerFlag) {
        this.isSrollerFlag = srollerFlag;
    }

    public boolean getSrollerFlag() {
        return isSrollerFlag;
    }

    @Override
    public void onBindViewHolder(VideoListVH holder, final int position) {
        // Holders are reused, so every bind must reset visibility and listeners that an earlier
        // item may have left behind.
        Log.e("LiveStoreVideo", "onBindViewHolder--复用--" + position);
        final LiveStoreVideoModel.Datas model = list.get(position);
        int line = model.getLiveLine();
        TextUtil.setTextViewValue(holder.textName, model.getEquipmentTitle(), "操作间");

        // The back button is only for the full-screen state; changScreen makes it visible again
        // for holderCurrent.
        holder.btn_back.setVisibility(View.GONE);

        holder.btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFullClick != null) {
                    onFullClick.onFullClick(position);
                }
            }
        });
        // A reused holder may still be playing the previous item's stream, so it is stopped before
        // new data is bound, except in full-screen mode, where playback must continue.
        if (!isChangeScreen && holder.videoView != null) {
            Log.e("LiveStoreVideo", "onBindViewHolder--暂停-" + position);
            holder.videoView.stopVideo();
        }

        // Index 0 is the video view added by the holder constructor; only later children, such as
        // the offline image from addClaimImageView, are targeted for removal.
        int size = holder.videoParent.getChildCount();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                holder.videoParent.removeViewAt(i);
            }
        }
        if (holder.videoView != null) {
            holder.videoView.setDatas(model);
        }
        // 播放
        if (line == 1) {
            // 判断是否走到播放
            if (holder.videoView != null && !isChangeScreen && mVideoPlayerLisetener == null) {
                // Auto-play happens only when no play listener is registered and the screen is not
                // in full-screen mode. The scroll flag is passed inverted to startLiveVideo.
                Log.e("LiveStoreVideo", "onBindViewHolder--播放--" + isSrollerFlag + "--" + position);
                holder.videoView.startLiveVideo(model, !isSrollerFlag);
            } else {
                // Live types 1, 2 and 100 always start playing here. Other types are handed to the
                // play listener together with the fourteenth live key's value, or an empty key
                // when fewer than fourteen keys exist; with no listener, nothing plays.
                int playType = model.getLiveType();
                if (playType == 1 || playType == 2 || playType == 100) {
                    holder.videoView.startLiveVideo(model, !isSrollerFlag);
                } else {
                    String key = "";
                    if (model.getLiveKeys() != null && model.getLiveKeys().size() > 13) {
                        key = model.getLiveKeys().get(13).getKeyValue();
                    }
                    if (mVideoPlayerLisetener != null) {
                        mVideoPlayerLisetener.toPlayCallBack(position, key, holder.videoView, holder.tvVideoAstrict);
                    }
                }
            }
            // The more button packs the camera's live keys into a ResultGetCameraDatas.Data and
            // opens MineLiveActicity for a result with request code 1.
            if (mAuth == 1) {
                holder.btnMore.setVisibility(View.VISIBLE);
                holder.btnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResultGetCameraDatas.Data data = new ResultGetCameraDatas.Data();
                        List<ResLiveKeysDto> array = model.getLiveKeys();
                        for (int i = 0; array != null && i < array.size(); i++) {
                            // Key names match case-insensitively, and a later key with the same
                            // name overwrites the earlier value; unknown names are ignored.
                            if (array.get(i).getKeyName().equalsIgnoreCase("jh_mac")) {
                                data.setJHmac(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("jh_no")) {
                                data.setChannelNo(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("jh_authkey")) {
                                data.setAuthKey(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("jh_applyName")) {
                                data.setApplyName(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("p2p_account")) {
                                data.setDeviceName(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("jh_domain")) {
                                data.setLiveDomain(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("p2p_passowrd")) {
                                data.setDevicePwd(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("p2p_uId")) {
                                data.setUID(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("jh_model")) {
                                data.setDeviceModel(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("p2p_id")) {
                                data.setPPID(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("p2p_serialnumber")) {
                                data.setSerialNumber(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("playRtmpUrl")) {
                                data.setPlayRtmpUrl(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("playHlsUrl")) {
                                data.setPlayHlsUrl(array.get(i).getKeyValue());
                            } else if (array.get(i).getKeyName().equalsIgnoreCase("playFlvUrl")) {
                                data.setPlayFlvUrl(array.get(i).getKeyValue());
                            }
                        }
                        data.setLiveTitle(model.getEquipmentName());
                        // Maps live type to equipment type: 6 becomes 3, 7 becomes 4, and any
                        // other type becomes 1.
                        if (model.getLiveType() == 6) {
                            data.setEquipmentType(3);
                        } else if (model.getLiveType() == 7) {
                            data.setEquipmentType(4);
                        } else {
                            data.setEquipmentType(1);
                        }
                        data.setPlayWay("" + model.getPlayType());
                        data.setDefaulImg(model.getEquipmentImgUrl());
                        data.setOnlineStatus("" + model.getLiveLine());
                        data.setStoreName(mModel.getStoreName());
                        data.setStoreId(mModel.getStoreId());
                        MineLiveActicity.startActivityForResult((Activity) context, data, false, 1);
                    }
                });
            } else {
                holder.btnMore.setVisibility(View.GONE);
                holder.btnMore.setOnClickListener(null);
            }
            // 全屏按钮
            holder.btnFullScreen.setVisibility(View.VISIBLE);
            holder.btnFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFullClick != null) {
                        // The row is recorded before the callback so that the host's later
                        // changScreen(true) knows which row to expand.
                        holderCurrent = holder;
                        onFullClick.onFullClick(position);
                    }
                }
            });
        } else {
            // Offline camera: an image is layered over the video view, and both the full-screen
            // and more buttons are hidden.
            addClaimImageView(model.getEquipmentImgUrl(), holder.videoParent);

            holder.btnFullScreen.setVisibility(View.GONE);
            holder.btnFullScreen.setOnClickListener(null);
            holder.btnMore.setVisibility(View.GONE);
        }
    }

    public void setChangeScreen(boolean changeScreen) {
        isChangeScreen = changeScreen;
    }

    /**
     * 改变是否横竖屏
     *
     * @param isFull
     */
    public void changScreen(boolean isFull) {
        // In full screen the chosen row drops its rounded corners, bottom margin and info bar, and
        // is sized screenHeight by screenWidth, the portrait metrics swapped for landscape. Every
        // other created row is shrunk to zero and hidden. If holderCurrent is null, all rows
        // collapse.
        if (isFull) {
            for (VideoListVH holder : holderList) {
                if (holder == holderCurrent) {
                    holderCurrent.btn_back.setVisibility(View.VISIBLE);
                    holderCurrent.roundView.setRound(0);

                    RelativeLayout.LayoutParams layoutP = (RelativeLayout.LayoutParams) holderCurrent.roundView.getLayoutParams();
                    layoutP.bottomMargin = 0;
                    holderCurrent.roundView.setLayoutParams(layoutP);
                    holderCurrent.llayout_more.setVisibility(View.GONE);
                    ViewGroup.LayoutParams parame = holderCurrent.itemView.getLayoutParams();
                    parame.width = screenHeight;
                    parame.height = screenWidth;
                    holderCurrent.itemView.setLayoutParams(parame);
                } else {
                    ViewGroup.LayoutParams parame = holder.itemView.getLayoutParams();
                    parame.width = 0;
                    parame.height = 0;
                    holder.itemView.setLayoutParams(parame);
                    holder.itemView.setVisibility(View.GONE);
                }
            }
        } else {
            // Restoring sets every created row back to itemWidth by itemHeight and visible. The
            // current row also gets its 10dp corners, margin and info bar back.
            for (VideoListVH holder : holderList) {
                if (holder == holderCurrent) {
                    holderCurrent.btn_back.setVisibility(View.GONE);

                    holderCurrent.roundView.setRound(TextUtil.dp2px(context, 10));
                    RelativeLayout.LayoutParams layoutPS = (RelativeLayout.LayoutParams) holderCurrent.roundView.getLayoutParams();
                    layoutPS.bottomMargin = TextUtil.dp2px(context, 10);
                    holderCurrent.roundView.setLayoutParams(layoutPS);
                    holderCurrent.llayout_more.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams parame = holderCurrent.itemView.getLayoutParams();
                    parame.width = itemWidth;
                    parame.height = itemHeight;
                    holderCurrent.itemView.setLayoutParams(parame);

                }
                holder.itemView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams parame = holder.itemView.getLayoutParams();
                parame.width = itemWidth;
                parame.height = itemHeight;
                holder.itemView.setLayoutParams(parame);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 当前videView是否在播放中
     *
     * @return
     */
    public int getVideoIsPlaying() {
        // Returns 1 if any video view reports 1, else 2 if any reports a value other than 0, else
        // 0. For example, states {0, 2, 0} give 2 and {2, 1} give 1; an empty list gives 0.
        if (listVideo.size() > 0) {
            int result = 0;
            for (int i = 0; i < listVideo.size(); i++) {
                if (listVideo.get(i).getIsPlaying() == 1) {
                    // 有在播放中的，直接返回播放中
                    return 1;
                } else if (listVideo.get(i).getIsPlaying() != 0) {
                    // 都不是播放中，有在打开失败的，状态为失败
                    result = 2;
                }
            }
            return result;
        } else {
            return 0;
        }
    }

    public void setOnFullClick(OnLiveVideoListener onFullClick) {
        this.onFullClick = onFullClick;
    }

    /**
     * Each holder owns one VerticalVideoView, created in code and added as the first child of
     * frame_video.
     */
    class VideoListVH extends RecyclerView.ViewHolder {
        public TextView textName;
        public FrameLayout videoParent;
        public View btn_back;//返回按钮
        public View btnMore;
        private RoundLinearLayout roundView;
        public View btnFullScreen;
        private VerticalVideoView videoView;
        private TextView tvVideoAstrict;
        private View llayout_more;

        public VideoListVH(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.text_name);
            roundView = itemView.findViewById(R.id.round_view);
            videoParent = itemView.findViewById(R.id.frame_video);
            btn_back = itemView.findViewById(R.id.btn_return);
            btnMore = itemView.findViewById(R.id.btn_more);
            btnFullScreen = itemView.findViewById(R.id.img_full_screen);
            llayout_more = itemView.findViewById(R.id.llayout_more);
            tvVideoAstrict = itemView.findViewById(R.id.tv_video_astrict);
            // Each new holder creates its own player and registers it in listVideo, which also
            // only grows.
            videoView = new VerticalVideoView(context, mModel);
            videoParent.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listVideo.add(videoView);
        }
    }

    /**
     * 动态添加图片
     */
    public void addClaimImageView(String url, ViewGroup view) {
        // Added on top of the video view as a later child of videoParent; the next bind of this
        // holder targets it for removal.
        View v = LayoutInflater.from(context).inflate(R.layout.livestore_simpleimageview, null);
        final ImageView image = v.findViewById(R.id.store_img);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        view.addView(v);
        // An empty or null URL shows the bundled default image; otherwise JHImageLoader loads the
        // URL.
        if (TextUtils.isEmpty(url)) {
            image.setBackgroundResource(R.drawable.live_store_defult_big_image);
        } else {
            JHImageLoader.with(context)
                    .url(url)
                    .into(image);

        }
    }

    /**
     * 视频播放的回调
     */
    public interface OnVideoPlayListener {
        /**
         * 播放
         */
        void toPlayCallBack(int position, String key, VerticalVideoView videoView, TextView tvVideoAstrict);
    }

    public interface OnLiveVideoListener {
        /**
         * 全屏
         */
        void onFullClick(int position);
    }

    /**
     * 回收时释放播放器
     *
     * @param holder
     */
    @Override
    public void onViewRecycled(VideoListVH holder) {
        // Releasing on recycle frees the player of a row scrolled away; the next bind calls
        // setDatas and may start playback again on the same view.
        super.onViewRecycled(holder);
        if (holder.videoView != null) {
            holder.videoView.release();
        }
    }
}
