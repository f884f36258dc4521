/*
 * Shows a notice's attachments as thumbnail covers and reports taps by position. addFileDatas
 * appends items and refreshes the whole list. onBindViewHolder picks the cover by attach type and
 * stores the position in the image's tag. One shared click listener reads that tag back and
 * forwards it to the OnItemClickListener set through setmListener; taps are ignored while no
 * listener is set.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知描述适配器
 */

public class NotifyDetailAdapter extends RecyclerView.Adapter<NotifyDetailAdapter.NotifyDetailViewHolder> {

    /**
     * Created empty in the constructor and only ever grown by addFileDatas.
     */
    private List<AttachList> attachLists;
    private Context context;

    // 多张图片显示处理
    public NotifyDetailAdapter(Context context ) {
        this.context = context;
        attachLists  = new ArrayList<>();
        DisplayMetrics dm=context.getResources().getDisplayMetrics();
        float density=dm.density;

    }

    private OnItemClickListener mListener;

    public OnItemClickListener getmListener() {
        return mListener;
    }

    // 设置点击监听
    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void addFileDatas(List<AttachList> attachLists) {
        this.attachLists.addAll(attachLists);
        notifyDataSetChanged();
    }

    public List<AttachList> getFileDatas() {
        // The range 0 to size covers every attachment. subList returns a view backed by this list,
        // not a copy.
        return attachLists.subList(0, attachLists.size());
    }

    @Override
    public NotifyDetailAdapter.NotifyDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_release_detail, null);
        return new NotifyDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotifyDetailAdapter.NotifyDetailViewHolder holder, int position) {
        String attachCover = attachLists.get(position).getAttachCover();
        String attachType = attachLists.get(position).getAttachType();
        // The play overlay is hidden first because a recycled holder may still show it from an
        // earlier item. Only type "3" turns it back on.
        holder.iv_video_play.setVisibility(View.GONE);
        // Type "1" always shows the fixed attach_files drawable and ignores any cover URL.
        if ("1".equals(attachType)) {
            JHImageLoader.with(context).rectRoundCorner(4).url(R.drawable.attach_files).into(holder.file_cover);

        } else if ("2".equals(attachType)) {
            if (!TextUtils.isEmpty(attachCover)) {
                if (attachCover.contains("GetFile?fileURL")) {
                    //将图片地址转换为压缩图片地址
                    if (attachCover.startsWith("https")) {
                        attachCover = attachCover.replace("https", "http");
                    }
                    int height = 60;
                    int width = 60;
                    // The 60 dp size is converted to pixels, so the requested width and height
                    // scale with screen density.
                    attachCover = attachCover + "&width=" + dp2px(context,width) + "&height=" + dp2px(context,height);
                    attachCover = attachCover.replace("GetFile?fileURL", "GetImageThumbnail?imgURL");

                }
                JHImageLoader.with(context).rectRoundCorner(4).url(attachCover).into(holder.file_cover);
            } else {
                JHImageLoader.with(context).rectRoundCorner(4).url(R.drawable.notify_default_img).into(holder.file_cover);

            }
        } else if ("3".equals(attachType)) {
            holder.iv_video_play.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(attachCover)) {
                JHImageLoader.with(context).rectRoundCorner(4).url(attachLists.get(position).getAttachCover()).into(holder.file_cover);
            } else {
                JHImageLoader.with(context).rectRoundCorner(4).url(R.drawable.notify_default_video).into(holder.file_cover);
            }
        }
        // The tag holds the adapter position at bind time. The shared listener below casts it back
        // to int.
        holder.file_cover.setTag(position);
        holder.file_cover.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return attachLists.size();
    }

    class NotifyDetailViewHolder extends RecyclerView.ViewHolder {

        public ImageView file_cover;
        public ImageView iv_video_play  ;

        public NotifyDetailViewHolder(View itemView) {
            super(itemView);

            file_cover = (ImageView) itemView.findViewById(R.id.file_img);
            iv_video_play = (ImageView) itemView.findViewById(R.id.iv_video_play);
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast depends on onBindViewHolder having set an Integer tag on this view before
            // any click.
            int position = (int) v.getTag();
            if (mListener != null) {
                mListener.onClickItem(position);
            }
        }
    };

    // 列表条目点击回调接口
    public interface OnItemClickListener {
        void onClickItem(int pos);
    }


    // 转换方式
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 60 dp at density
        // 1.33 is 79.8; adding 0.5 gives 80.3, which truncates to 80 instead of 79.
        return (int) (dpValue * scale + 0.5f);
    }


}
