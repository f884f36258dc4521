/*
 * Builds each row in code as a vertical LinearLayout with a fixed-height, cropped picture above
 * its description, and loads the picture by URL through JHImageLoader. A tap gathers every picture
 * URL of the list in order and opens ImageShowActivity at the tapped index. The adapter keeps the
 * list reference passed to its constructor and never replaces it.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.GetStoreBrandPubDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one picture group of a store: each picture with its description; a tap shows it
 * large among the others.
 */
public class LiveStoreListImageAdapter extends RecyclerView.Adapter<LiveStoreListImageAdapter.ImageHolder> {

    private final Context mContext;
    private final List<GetStoreBrandPubDto.StoreBrandPubDetail> mDatas;

    public LiveStoreListImageAdapter(Context context, List<GetStoreBrandPubDto.StoreBrandPubDetail> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        // The 8dp padding is converted to pixels, for example 24px at a density of 3.0.
        int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every picture gets a 180dp-high box whatever its aspect ratio. CENTER_CROP fills the box
        // and cuts off what overflows.
        int height = (int) (180 * mContext.getResources().getDisplayMetrics().density);
        item.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView desc = new TextView(mContext);
        item.addView(desc);
        item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ImageHolder(item, image, desc);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        // getItemCount reports 0 rows for a null list, so binding is only reached when mDatas is
        // non-null.
        GetStoreBrandPubDto.StoreBrandPubDetail detail = mDatas.get(position);
        holder.desc.setText(detail.getPicDes());
        JHImageLoader.with(mContext).url(detail.getPicUrl()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URLs are gathered at tap time, in list order, so position is also the tapped
                // picture's index among them. For example, tapping the third of five rows opens
                // the viewer at index 2 with all five URLs.
                List<String> urls = new ArrayList<>();
                for (GetStoreBrandPubDto.StoreBrandPubDetail d : mDatas) {
                    urls.add(d.getPicUrl());
                }
                ImageShowActivity.startViewPic(mContext, urls, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView desc;

        ImageHolder(View itemView, ImageView image, TextView desc) {
            super(itemView);
            this.image = image;
            this.desc = desc;
        }
    }
}
