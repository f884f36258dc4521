/*
 * Shows one message's attachments as square tiles in a horizontal RecyclerView. The tile side is
 * computed once, in the constructor, from the screen width. The owning list row calls setReleaseId
 * and then refreshData on each bind. A tap on a tile sends its name, type and link, with the
 * current release id, to IMsgCommunicateList.onitemClick.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.interfaces.IMsgCommunicateList;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.List;

public class CommunicateListGridAdpater extends RecyclerView.Adapter<CommunicateListGridAdpater.GridDrawVh> {

    private Context context;
    private IMsgCommunicateList view;
    private List<MessageDTO.AttachList> list;
    private int width;
    private String releaseId;

    public CommunicateListGridAdpater(Context context, int width,
                                      IMsgCommunicateList view) {
        super();
        this.context = context;
        this.view = view;
        float desity = context.getResources().getDisplayMetrics().density;
        // A quarter of the screen width left after 81dp, e.g. 1080px at density 3 gives (1080 -
        // 243) / 4 = 209px.
        this.width = (int) ((context.getResources().getDisplayMetrics().widthPixels - 81 * desity) / 4f);
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    @Override
    public GridDrawVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_communicate_list, null);
        // Each tile gets equal width and height, making it square.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, width);
        view.setLayoutParams(params);
        return new GridDrawVh(view);
    }

    @Override
    public void onBindViewHolder(GridDrawVh holder, int position) {
        MessageDTO.AttachList model = list.get(position);
        String attachType = model.getAttachType();
        String attachCover = model.getAttachCover();

        // The play overlay is hidden first and shown only for type "3" (video). Type "1" gets the
        // file icon and "2" an image; any other type loads nothing.
        holder.iv_video_play.setVisibility(View.GONE);
        if ("1".equals(attachType)) {
            JHImageLoader.with(context).rectRoundCorner(5).placeHolder(R.drawable.icon_defalt_img).url(R.drawable.attach_files).into(holder.file_cover);
        } else if ("2".equals(attachType)) {
            //2是图片
            if (!TextUtils.isEmpty(attachCover)) {
                // A GetFile URL is rewritten to request a thumbnail of 60dp square, e.g.
                // "&width=180&height=180" at density 3.
                if (attachCover.contains("GetFile?fileURL")) {
                    attachCover += "&width=" + dp2px(context, 60) + "&height=" + dp2px(context, 60);
                    attachCover = attachCover.replace("GetFile?fileURL", "GetImageThumbnail?imgURL");
                }
                JHImageLoader.with(context).rectRoundCorner(5).placeHolder(R.drawable.icon_defalt_img).url(attachCover).into(holder.file_cover);
            } else {
                JHImageLoader.with(context).rectRoundCorner(5).placeHolder(R.drawable.icon_defalt_img).url(R.drawable.notify_default_img).into(holder.file_cover);
            }
        } else if ("3".equals(attachType)) {
            //3是视频
            holder.iv_video_play.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(attachCover)) {
                JHImageLoader.with(context).rectRoundCorner(5).placeHolder(R.drawable.icon_defalt_img).url(attachCover).into(holder.file_cover);
            } else {
                JHImageLoader.with(context).rectRoundCorner(5).placeHolder(R.drawable.icon_defalt_img).url(R.drawable.notify_default_video).into(holder.file_cover);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // releaseId is read when the tile is clicked, so it reflects the latest
                // setReleaseId call on this adapter.
                view.onitemClick(model.getAttachName(), model.getAttachType(), model.getAttachLink(),releaseId);
            }
        });
    }

    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 60dp at density 1.5 gives
        // 90.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        // A null list, before any refreshData, counts as empty.
        return list == null ? 0 : list.size();
    }

    public void refreshData(List<MessageDTO.AttachList> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public class GridDrawVh extends RecyclerView.ViewHolder {
        public ImageView file_cover;
        public ImageView iv_video_play;

        public GridDrawVh(View itemView) {
            super(itemView);
            file_cover = (ImageView) itemView.findViewById(R.id.sample_head);
            iv_video_play = (ImageView) itemView.findViewById(R.id.iv_video_play);
        }
    }
}
