/*
 * Shows violation snapshot pictures as fixed-size thumbnails in a RecyclerView row and loads each
 * picture's URL through JHImageLoader. A click on a thumbnail goes to the listener set through
 * setOnItemClickListener, together with the item's adapter position at the moment of the click.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.live.tasks.dtos.results.ResGetStoreViolationDto;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.List;

/**
 * 门店违规抓拍图片（横排），点一张看大图
 */
public class LiveStoreListViolationAdapter extends RecyclerView.Adapter<LiveStoreListViolationAdapter.ViewHolder> {

    private final Context context;
    private final List<ResGetStoreViolationDto.ViolationPic> data;
    /**
     * This listener is optional and is read at click time, so it may be set after items are bound;
     * clicks do nothing while it is null.
     */
    private OnItemClickListener listener;

    public LiveStoreListViolationAdapter(Context context, List<ResGetStoreViolationDto.ViolationPic> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView iv = new ImageView(context);
        // CENTER_CROP fills the fixed box and trims whatever part of the picture does not fit its
        // ratio.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Thumbnails are 110 by 80 dp with an 8 dp right gap, cut down to whole pixels. At density
        // 3.0 that is 330 by 240 px with a 24 px gap.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams((int) (110 * density), (int) (80 * density));
        lp.rightMargin = (int) (8 * density);
        iv.setLayoutParams(lp);
        return new ViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        JHImageLoader.with(context).url(data.get(position).getEleUrl()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows items that have moved; RecyclerView reports NO_POSITION (-1) for
                    // an item being removed.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
