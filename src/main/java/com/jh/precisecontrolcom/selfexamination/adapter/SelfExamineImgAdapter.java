/*
 * Shows one store's pictures and videos as square cells, each an image with a small check box laid
 * over its top-end corner. Binding loads the picture with Glide and marks the cell as image or
 * video by picType. A tap on the image goes to onViewClick with the whole list and the cell's
 * position. A tap on the box flips the bean's check flag and reports it through onCheckClick.
 * Beans already marked as reformed show a fixed label and ignore check taps. Because the check
 * state lives on the beans, it survives rebinding and is seen by anyone holding the same list.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jh.precisecontrolcom.selfexamination.net.dto.PeformPicListDto;
import com.jh.precisecontrolcom.selfexamination.view.CustomSelfExamineView;

import java.util.List;

/**
 * The self-inspection pictures and videos of one store, each with a check box: checked ones are
 * chosen for a rectification sheet (pictures already rectified cannot be chosen); a tap on the
 * picture opens it.
 */
public class SelfExamineImgAdapter extends RecyclerView.Adapter<SelfExamineImgAdapter.ViewHolder> {

    public interface OnImgClickListener {
        /** The picture was checked (isCheck) or unchecked for a rectification sheet. */
        void onCheckClick(PeformPicListDto.ContentBean.StorePicListBean storePicListBean, boolean isCheck);

        /** The picture (Image) or video at position of list was tapped. */
        void onViewClick(List<PeformPicListDto.ContentBean.StorePicListBean> list, int position,
                         CustomSelfExamineView.SelfExamineType type, View v);
    }

    private final Context context;
    private final List<PeformPicListDto.ContentBean.StorePicListBean> list;
    private final OnImgClickListener listener;
    /**
     * Cell edge in pixels: 96 dp times density, e.g. 288 px at density 3.0.
     */
    private final int size;

    public SelfExamineImgAdapter(Context context, List<PeformPicListDto.ContentBean.StorePicListBean> list, OnImgClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.size = (int) (96 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        // Each margin is a sixteenth of the edge, 6 dp, so neighbouring cells sit 12 dp apart.
        lp.setMargins(size / 16, size / 16, size / 16, size / 16);
        cell.setLayoutParams(lp);
        CustomSelfExamineView image = new CustomSelfExamineView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.parseColor("#EEEEEE"));
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView check = new TextView(context);
        check.setGravity(Gravity.CENTER);
        check.setTextColor(Color.WHITE);
        // The check box is a quarter of the cell edge, 24 dp square, pinned to the top end corner.
        int box = size / 4;
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(box, box, Gravity.TOP | Gravity.END);
        cell.addView(check, clp);
        return new ViewHolder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PeformPicListDto.ContentBean.StorePicListBean pic = list.get(position);
        // Only picType 1 counts as a picture; any other value is shown and reported as a video.
        final boolean isImage = pic.getPicType() == 1;
        Glide.with(context).load(pic.getPictureSrc()).into(holder.image);
        holder.image.setViewType(isImage ? CustomSelfExamineView.SelfExamineType.Image
                : CustomSelfExamineView.SelfExamineType.VideoSelfImg);
        holder.image.setmOnSelfExamineClickListener(new CustomSelfExamineView.OnSelfExamineClickListener() {
            @Override
            public void onSelfExamineClick(CustomSelfExamineView.SelfExamineType type, View v) {
                if (listener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it follows items that moved after binding. It is RecyclerView.NO_POSITION
                    // (-1) while the item is being removed.
                    listener.onViewClick(list, holder.getAdapterPosition(), isImage ? CustomSelfExamineView.SelfExamineType.Image
                            : CustomSelfExamineView.SelfExamineType.VideoSelfImg, v);
                }
            }
        });
        // A reformed picture gets the fixed label and its box listener is cleared before
        // returning. Without the clear, a recycled box that last held a checkable picture would
        // still toggle that other bean.
        if (pic.isReform()) {
            holder.check.setText("已整改");
            holder.check.setBackgroundColor(Color.parseColor("#992CD773"));
            holder.check.setOnClickListener(null);
            return;
        }
        showCheck(holder.check, pic.isCheck());
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the bean first and the box is redrawn from it, so the
                // value passed to onCheckClick is the one the box now shows.
                pic.setCheck(!pic.isCheck());
                showCheck(holder.check, pic.isCheck());
                if (listener != null) {
                    listener.onCheckClick(pic, pic.isCheck());
                }
            }
        });
    }

    /**
     * Draws the box either with a tick on one colour or empty on a translucent one; used on bind
     * and after every tap.
     */
    private static void showCheck(TextView check, boolean checked) {
        check.setText(checked ? "✓" : "");
        check.setBackgroundColor(checked ? Color.parseColor("#3F96FF") : Color.parseColor("#88000000"));
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomSelfExamineView image;
        final TextView check;

        ViewHolder(View itemView, CustomSelfExamineView image, TextView check) {
            super(itemView);
            this.image = image;
            this.check = check;
        }
    }
}
