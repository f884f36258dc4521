/*
 * Shows option photos in a RecyclerView, each row with a caption and an image sized from a fixed
 * cell width, and opens a full-screen image viewer when a row is tapped. setData replaces the rows
 * and refreshes the list. onBindViewHolder sizes and loads each image. The ViewHolder's click
 * handler reads the same list to build the viewer's list of paths. Rows whose picture path is
 * empty still count toward getItemCount but are hidden.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.patrolupload.utils.PatrolImageLoadUtils;
import com.jh.precisecontrolcom.selfexamination.model.OptionPhoto;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SelfInspectOptionPhotoAdapter extends RecyclerView.Adapter<SelfInspectOptionPhotoAdapter.ViewHolder> {

    /**
     * The adapter's own copy of the rows. setData refills it rather than keeping the caller's
     * list, so later changes to that list are not seen until setData is called again.
     */
    private List<OptionPhoto> list = new ArrayList<OptionPhoto>();

    private Context context = null;

    /**
     * Width in pixels of one cell, supplied by the caller; the image size in onBindViewHolder is
     * derived from it.
     */
    private int itemWidth = 0;


    public SelfInspectOptionPhotoAdapter(Context mcontext, int itemWidth) {
        this.context = mcontext;
        this.itemWidth = itemWidth;
    }

    /**
     * Clears the rows and then copies in the new ones; null or empty input leaves the adapter with
     * no rows.
     */
    public void setData(List<OptionPhoto> mOtherList) {
        if (list == null) {
            list = new ArrayList<OptionPhoto>();
        }
        list.clear();
        if (mOtherList != null && mOtherList.size() > 0) {
            list.addAll(mOtherList);
        }
        notifyDataSetChanged();
    }

    @Override
    public SelfInspectOptionPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v
                = LayoutInflater.from(context).inflate(R.layout.activity_inspect_check_option_photo_item, parent, false);
        ViewHolder ret = new ViewHolder(v);

        return ret;
    }


    @Override
    public void onBindViewHolder(SelfInspectOptionPhotoAdapter.ViewHolder holder, final int position) {
        OptionPhoto result = list.get(position);
        holder.photo_text.setText(result.getText());
        String imgPath = result.getPicture();
        // Uses the left padding for both sides. For example, itemWidth 300 with padding 10 gives
        // width 280, and the 1.2 ratio on the next line gives height 336.
        int width = itemWidth - holder.photo_img_line.getPaddingLeft() * 2;
        PatrolViewUtil.setLayoutWidth(holder.photo_img, width, (int) (width * 1.2));
        if (!TextUtils.isEmpty(imgPath)) {
            // Visibility is set in both branches because a recycled holder keeps whatever state
            // its previous row left.
            holder.itemView.setVisibility(View.VISIBLE);
            PatrolImageLoadUtils.setControllerListener(context, holder.photo_img, PatrolImageLoadUtils.getPhotoLocalImageUrl(imgPath), width, -1, 0);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView photo_text; // 问题描述信息
        public LinearLayout photo_img_line; // 图片 item
        public ImageView photo_img; // 图片展示框

        public ViewHolder(View itemView) {
            super(itemView);

            photo_text = (TextView) itemView.findViewById(R.id.photo_text);
            photo_img_line = (LinearLayout) itemView.findViewById(R.id.photo_img_line);
            photo_img = (ImageView) itemView.findViewById(R.id.photo_img);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Every row's path is added, empty ones included, so an index in this list matches the
            // adapter position passed as the viewer's start index.
            ArrayList<String> strList = new ArrayList<>();
            for (OptionPhoto photo : list) {
                strList.add(photo.getPicture());
            }
            PatrolImageLoadUtils.startImageListShow(context, strList, position);
        }
    }

}
