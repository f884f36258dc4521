/*
 * Shows the user's own published videos as swipeable rows, each with a cover, activity tag, like
 * count, description and a delete button. Deleting takes two taps. The first tap relabels and
 * widens the button and expands the swipe menu, and the second tap reports the row to the
 * OnItemClickListener. A long press on the row reports it straight away. Tapping the row packs
 * that video's fields into a one-item TCVideoInfo list and opens TCVideoSinglePlayerActivity with
 * it. The adapter removes nothing itself; the listener owns deletion and any list update.
 */
package com.pelmedor.shortvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.views.SwipeMenuLayout;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.utils.PraiseUtils;
import com.pelmedor.shortvideo.videopublish.TCVideoSinglePlayerActivity;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.pelmedor.shortvideo.network.result.VodVideoResult;

import java.util.ArrayList;
import java.util.List;

public class PublicAvAdapter extends RecyclerView.Adapter<PublicAvAdapter.ViewHolder>{


    private Context mContext;

    private List<VodVideoResult.DataBean> mResult;
    private OnItemClickListener mOnItemClick;

    /**
     * Receives the row's adapter position; the implementer removes the item and notifies the
     * adapter.
     */
    public interface OnItemClickListener {
        void onItemDel(int position);
    }
    public PublicAvAdapter(Context context, List<VodVideoResult.DataBean> result,OnItemClickListener onItemClickListener){
        mContext = context;
        mResult = result;
        mOnItemClick = onItemClickListener;
    }

    @Override
    public PublicAvAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_video_mine,viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PublicAvAdapter.ViewHolder viewHolder, int i) {

        // The click handlers below capture this bean, so they act on the item bound here even if
        // the list changes later without a rebind.
        final VodVideoResult.DataBean result = mResult.get(i);

        JHImageLoader.with(mContext)
                .url(result.getVideoCover())
                .into(viewHolder.ivVideoPh);
        // The empty-name branch clears the text so a recycled row does not keep a previous item's
        // tag.
        if (!TextUtils.isEmpty(result.getActivityName())){
            viewHolder.tvActivityName.setText("#"+result.getActivityName()+"#");
        }else {
            viewHolder.tvActivityName.setText("");
        }
        viewHolder.tvPraiseNum.setText(PraiseUtils.transPraiseFromat(result.getLikeCounts()));
        if (result.getVideoDesc()!=null && result.getVideoDesc().length()>0) {
            viewHolder.tvContent.setText(result.getVideoDesc());
        }else {
            // A fixed prompt text is shown when the description is null or empty.
            viewHolder.tvContent.setText("写点什么吧，让更多的人观看您的视频");
        }
        // Holders are recycled, so the label and width are reset to their starting state here.
        // Without this, a row could show a previous item's confirm label and widened button.
        viewHolder.bnDel.setText(mContext.getResources().getString(R.string.sv_item_del));
        ViewGroup.LayoutParams delParams = viewHolder.bnDel.getLayoutParams();
        delParams.width = viewHolder.bnDelWidth;
        viewHolder.bnDel.setLayoutParams(delParams);
        viewHolder.bnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button bnDel = (Button) v;
                if(bnDel != null){
                    // The button's current label tells the first tap from the second. A first tap
                    // switches to the confirm label and widens the button to dp_100; any later
                    // tap, while the label differs, calls onItemDel.
                    if (bnDel.getText().toString().equals(mContext.getResources().getString(R.string.sv_item_del))){
                        bnDel.setText(mContext.getResources().getString(R.string.sv_item_del_re));
                        ViewGroup.LayoutParams params = bnDel.getLayoutParams();
                        params.width = (int) mContext.getResources().getDimension(R.dimen.dp_100);
                        bnDel.setLayoutParams(params);
                        // The swipe menu gets the new width before expanding, so it reveals the
                        // whole widened button.
                        viewHolder.sw.setmRightMenuWidths(params.width);
                        viewHolder.sw.smoothExpand();
                    }else {
                        if (mOnItemClick!=null){
                            // getAdapterPosition gives the row's current position, which can be
                            // RecyclerView.NO_POSITION if the holder is no longer bound.
                            mOnItemClick.onItemDel(viewHolder.getAdapterPosition());
                        }
                    }
                }
            }
        });



        // Each tap builds a new TCVideoInfo from the bound bean. The video path is used for both
        // the HLS and the plain play URL, and the cover is used for headpic.
        viewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCVideoInfo info = new TCVideoInfo();
                info.review_status = 0;
                info.userid = result.getUserId();
                info.groupid = "";
                info.livePlay = true;
                info.praiseNum = result.getLikeCounts();
                info.commentCounts = result.getCommentCounts();
                info.forwardCounts = result.getForwardCounts();
                info.isPraise = result.isIsLike();
                info.hlsPlayUrl = result.getVideoPath();
                info.playurl = result.getVideoPath();
                info.headpic = result.getVideoCover();
                info.avatar = result.getUserHeadIcon();
                info.userType = result.getUserType();
                info.videoDesc = result.getVideoDesc();
                info.joinStoreName = result.getJoinStoreName();
                info.nickname = result.getUserName();
                info.fileid = result.getId();
                info.ActivityId = result.getActivityId();
                info.ActivityName = result.getActivityName();
                info.review_status = 1;

                ArrayList<TCVideoInfo> infos = new ArrayList<>();
                infos.add(info);
                mContext.startActivity(TCVideoSinglePlayerActivity.getIntent(mContext,infos));
            }
        });
        viewHolder.itemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press also goes to the delete callback. Returning true consumes the event
                // so the click does not also fire.
                if (mOnItemClick!=null){
                    mOnItemClick.onItemDel(viewHolder.getAdapterPosition());
                }
                return true;
            }
        });
    }


    @Override
    public int getItemCount() {
        return mResult.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

         public SwipeMenuLayout sw;
         ImageView ivVideoPh;
         private TextView tvTitle,tvContent;
         private TextView tvActivityName;
         private TextView tvPraiseNum;
         private Button bnDel;
         /**
          * Delete button width as set by the layout, read once when the holder is created; binding
          * restores it after a first tap has widened the button.
          */
         private int bnDelWidth;
        private LinearLayout itemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            sw = itemView.findViewById(R.id.swipeMenu);
            ivVideoPh = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvActivityName = itemView.findViewById(R.id.tv_acitivty);
            tvPraiseNum = itemView.findViewById(R.id.tv_praise_num);
            bnDel = itemView.findViewById(R.id.bn_del);
            bnDelWidth = bnDel.getLayoutParams().width;
            itemContainer = itemView.findViewById(R.id.item_container);
        }
    }

    public List<VodVideoResult.DataBean> getmResult() {
        return mResult;
    }

    /**
     * Only replaces the reference; the adapter is not notified, so the caller must trigger a
     * refresh.
     */
    public void setmResult(List<VodVideoResult.DataBean> mResult) {
        this.mResult = mResult;
    }
}
