/*
 * RecyclerView adapter that shows certificate image URLs as fixed-size tiles built in code and
 * loaded through JHImageLoader. A tap notifies up to two listeners: OnItemClickListener with the
 * view and position, and OnClickListener with the position only.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.List;

/**
 * 厨师（人员）一项证书的图片（横排），点一张交给监听者
 */
public class LiveStoreCertificateListAdapter extends RecyclerView.Adapter<LiveStoreCertificateListAdapter.ViewHolder> {

    private final Context context;
    private final List<String> data;
    private OnItemClickListener listener;
    private OnClickListener clickListener;

    public LiveStoreCertificateListAdapter(Context context, List<String> data, OnClickListener clickListener) {
        this.context = context;
        this.data = data;
        this.clickListener = clickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tile sizes are in dp, converted with the screen density. A tile is 110 by 80 dp with an
        // 8 dp right gap, so density 2 gives 220 by 160 px with a 16 px margin.
        float density = context.getResources().getDisplayMetrics().density;
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams((int) (110 * density), (int) (80 * density));
        lp.rightMargin = (int) (8 * density);
        iv.setLayoutParams(lp);
        return new ViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        JHImageLoader.with(context).url(data.get(position)).into(holder.image);
        // A new listener is set on each bind. It reads getAdapterPosition at tap time rather than
        // the bind-time position, so the position stays correct after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When both listeners are set, both are called, the item listener first; either
                // one may be null.
                if (listener != null) {
                    // getAdapterPosition returns NO_POSITION, which is -1, if the item was removed
                    // but layout has not run yet.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
                if (clickListener != null) {
                    clickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // The item view is the ImageView itself, so the cast holds for every holder made by
            // onCreateViewHolder.
            image = (ImageView) itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** 点了第 position 张证书图片 */
    public interface OnClickListener {
        void onClick(int position);
    }
}
