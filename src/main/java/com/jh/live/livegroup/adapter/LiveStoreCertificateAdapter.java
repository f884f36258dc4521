/*
 * Shows company qualification images in a RecyclerView and always reports at least two cells.
 * Positions past the end of the list show the default resource. Blank URLs show the placeholder.
 * Real URLs load with rounded corners, and tapping one opens an image browser at that index over
 * the whole list.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司资质
 */
public class LiveStoreCertificateAdapter extends RecyclerView.Adapter<LiveStoreCertificateAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor's argument, and setData can swap it later.
     */
    private List<String> list = new ArrayList<>();
    private int defaultResource;
    private Context context;

    public LiveStoreCertificateAdapter(Context context, final List<String> data, int defaultResource) {
        this.context = context;
        this.list = data;
        this.defaultResource = defaultResource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is replaced by the parent's, so inflation and later image loads use the
        // hosting view's context.
        context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.item_store_certificate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Cleared first so that padding cells and blank entries don't keep a click handler left
        // over from a recycled row.
        holder.itemView.setOnClickListener(null);
        // Padding positions land in the else branch. With one URL, position 1 shows
        // defaultResource.
        if (position < list.size()) {
            final String imgsBean = list.get(position);
            if (!TextUtils.isEmpty(imgsBean)) {
                JHImageLoader.with(context).url(imgsBean).rectRoundCorner(4).placeHolder(R.drawable.ic_entity_placeholder)
                        .error(R.drawable.ic_entity_placeholder).into(holder.image);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list is passed to the browser as an ArrayList, so the list supplied
                        // to this adapter must be one.
                        BrowseImgActivity.toStartAcitivity(context, position, (ArrayList<String>) list);
                    }
                });
            } else {
                JHImageLoader.with(context).url(R.drawable.ic_entity_placeholder).rectRoundCorner(4)
                        .placeHolder(R.drawable.ic_entity_placeholder).error(R.drawable.ic_entity_placeholder).into(holder.image);
            }
        } else {
            JHImageLoader.with(context).url(defaultResource).rectRoundCorner(4)
                    .placeHolder(R.drawable.ic_entity_placeholder).error(R.drawable.ic_entity_placeholder).into(holder.image);
        }
    }


    @Override
    public int getItemCount() {
        // Reports at least two cells. An empty list gives two default cells, one URL gives one
        // image and one default cell, and three URLs give three cells.
        return list.size() >= 2 ? list.size() : 2;
    }

    /**
     * Replaces the list reference and rebinds every cell.
     */
    public void setData(List<String> listMenu) {
        this.list = listMenu;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
