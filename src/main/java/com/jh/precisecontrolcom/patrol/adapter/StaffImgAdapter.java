/*
 * Shows one submitter's media as 72dp square thumbnails, each with a checkbox that is visible only
 * with isReorganize. Tick state lives with the OnImgClickListener, not here. Each bind asks
 * isChecked for the box's state, and changes are reported through onCheck. An image tap passes on
 * the index, the whole list, the item's type, its video id and the tapped view. A null listener
 * means taps are ignored and boxes show unticked.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;

import java.util.List;

/**
 * The pictures (PicType 1) and videos (PicType 2) one person submitted for a check item. With
 * isReorganize each can be ticked to start a rectification from it.
 */
public class StaffImgAdapter extends RecyclerView.Adapter<StaffImgAdapter.ViewHolder> {
    private final Context mContext;
    private final List<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean> mPictures;
    private final OnImgClickListener mListener;
    private final boolean mIsReorganize;

    public interface OnImgClickListener {
        void onImgClick(int index, List<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean> pictures,
                        int picType, String videoId, View v);

        void onCheck(ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean result, boolean isCheck);

        boolean isChecked(ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean result);
    }

    public StaffImgAdapter(Context context, List<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean> pictures,
                           OnImgClickListener listener, boolean isReorganize) {
        this.mContext = context;
        this.mPictures = pictures;
        this.mListener = listener;
        this.mIsReorganize = isReorganize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = CodeViews.dp(mContext, 72);
        FrameLayout frame = new FrameLayout(mContext);
        // A fixed 72dp square with a 6dp gap on its right, so ten items take about 780dp of strip
        // width.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.rightMargin = CodeViews.dp(mContext, 6);
        frame.setLayoutParams(lp);
        return new ViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean picture = mPictures.get(position);
        JHImageLoader.with(mContext).url(picture.getPicture()).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The index is read at tap time and passed together with the full list it
                    // points into.
                    mListener.onImgClick(holder.getAdapterPosition(), mPictures, picture.getPicType(), picture.getVideoId(), v);
                }
            }
        });
        // Hidden boxes are still bound, so their state keeps following isChecked.
        holder.check.setVisibility(mIsReorganize ? View.VISIBLE : View.GONE);
        // The old listener is detached before setChecked. Otherwise, restoring a recycled box
        // would fire onCheck for a change the user never made, possibly against the previous
        // picture.
        holder.check.setOnCheckedChangeListener(null);
        // The listener holds the ticks, so a row that scrolls away and back shows the same tick it
        // had before.
        holder.check.setChecked(mListener != null && mListener.isChecked(picture));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    mListener.onCheck(picture, isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mPictures == null ? 0 : mPictures.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            FrameLayout frame = (FrameLayout) itemView;
            image = new ImageView(itemView.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            check = new CheckBox(itemView.getContext());
            frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Added after the image so the box is drawn on top of it, in the top-left corner.
            frame.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
