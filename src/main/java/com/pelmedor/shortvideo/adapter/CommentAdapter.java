/*
 * Renders a list of comments followed by a loading footer that shows only when the list length is
 * a nonzero multiple of the page size. Each comment row gets a circular avatar, a nickname with
 * its middle characters masked when it matches a number-like pattern, a date, the comment text and
 * an author badge. The caller supplies the total page count through setmCountPage, which decides
 * whether the footer spinner animates. The caller calls finishEnd to stop and hide that spinner
 * once loading is done.
 */
package com.pelmedor.shortvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.network.result.CommentsResult;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Total number of pages, set by the caller. It stays 0 until setmCountPage is called, and
     * while it is 0 the footer spinner never starts.
     */
    private int mCountPage;
    private Context mContext;
    private List<CommentsResult.DataBean> mResult;

    /**
     * View type for the footer row; ordinary comment rows use 0, so this only has to differ from
     * 0.
     */
    private int TYPE_FOOTER_VIEW = 10;
    private int pageSize = 10;

    /**
     * The footer spinner that was last started, kept so finishEnd can reach it; null until a
     * footer has been bound with pages remaining.
     */
    BallPulseView mBallPulseView;


    public CommentAdapter(Context mContext, List<CommentsResult.DataBean> result) {
        this.mContext = mContext;
        this.mResult = result;
    }


    public void setmCountPage(int mCountPage) {
        this.mCountPage = mCountPage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOTER_VIEW) {
            View footview = LayoutInflater.from(mContext).inflate(R.layout.view_footview, viewGroup, false);
            holder = new FootVh(footview);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_comment, viewGroup, false);
            holder = new ViewHolder(v);
        }

        return holder;
    }


    /**
     * Does nothing if no footer spinner has been started yet.
     */
    public void finishEnd() {
        if (mBallPulseView != null) {
            mBallPulseView.stopAnim();
            mBallPulseView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            final CommentsResult.DataBean dataBean = mResult.get(position);

            JHImageLoader.with(mContext).placeHolder(R.drawable.ic_video_head_default).error(R.drawable.ic_video_head_default).url(dataBean.getUserHeadIcon()).asCircle().into(((ViewHolder) viewHolder).ivHead);

            String nickName = dataBean.getUserName();
            // A name starting with "1" with at least 11 characters keeps its first three
            // characters and everything from index 7 on, with "****" in between: "13812345678"
            // becomes "138****5678".
            if (!TextUtils.isEmpty(nickName) && nickName.startsWith("1") && nickName.length() >= 11) {
                nickName = nickName.substring(0, 3) + "****" + nickName.substring(7, nickName.length());
            }
            ((ViewHolder) viewHolder).tvNick.setText(nickName);
            ((ViewHolder) viewHolder).tvNick.setAlpha(0.5f);

            ((ViewHolder) viewHolder).tvDate.setText(dataBean.getSubData());
            if (dataBean.isIsAuthor()) {
                ((ViewHolder) viewHolder).tvAuthor.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) viewHolder).tvAuthor.setVisibility(View.GONE);
            }
            ((ViewHolder) viewHolder).tvContent.setText(dataBean.getCommentContent());
        } else if (viewHolder instanceof FootVh) {
            // The footer sits at position equal to the list size. With 20 comments and mCountPage
            // 3, (20+1)/10 = 2 < 3, so the spinner starts; with mCountPage 2 it stays idle.
            if ((position + 1) / pageSize < mCountPage) {
                mBallPulseView = ((FootVh) viewHolder).footview;
                ((FootVh) viewHolder).footview.startAnim();
            }
        }

    }


    @Override
    public int getItemCount() {
        // One extra slot is added for the footer only when the list is full to a page boundary.
        // With 20 items the count is 21, with 15 items it is 15, and an empty list gives 0.
        return mResult.size() % pageSize == 0 && mResult.size() > 0 ? mResult.size() + 1 : mResult.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last comment is the footer, and it exists only when
        // getItemCount added it.
        return position == mResult.size() ? TYPE_FOOTER_VIEW : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent;
        ImageView ivHead;
        TextView tvNick;
        TextView tvDate;
        TextView tvAuthor;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvNick = itemView.findViewById(R.id.tv_nick);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAuthor = itemView.findViewById(R.id.tv_author);
        }
    }

    class FootVh extends RecyclerView.ViewHolder {
        BallPulseView footview;

        public FootVh(View itemView) {
            super(itemView);
            footview = itemView.findViewById(R.id.footview);

        }
    }


}
