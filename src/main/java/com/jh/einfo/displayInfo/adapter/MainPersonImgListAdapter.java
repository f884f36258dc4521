/*
 * Shows a strip of images loaded by URL, one per list entry. Tapping an image opens a full-screen
 * browser over the whole list, starting at the tapped image.
 */
package com.jh.einfo.displayInfo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.einfo.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhpicture.imagepreview.activity.JHImageBrowse;

import java.util.ArrayList;
import java.util.List;

public class MainPersonImgListAdapter extends RecyclerView.Adapter<MainPersonImgListAdapter.ViewHolder> {

    private Context mContext;
    public IOnItemClickListener onItemClickListeners;
    private List<String> mImgs = new ArrayList<>();
    private IOnItemClickListener mClickListener;

    public MainPersonImgListAdapter(Context context, List<String> list) {
        this.mContext = context;
        // Used as given with no null check; getItemCount calls size on it directly, so a null list
        // fails as soon as the RecyclerView asks for the count.
        this.mImgs = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_person_img_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewholder, final int position) {

        // Resets the image a recycled holder was showing before the loader is asked for this row's
        // URL.
        viewholder.ivMainPersonImg.setImageResource(R.drawable.ic_launcher);
        JHImageLoader.with(mContext).url(mImgs.get(position)).into(viewholder.ivMainPersonImg);

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; for example, tapping the third image
                // opens the browser on the whole list at index 2.
                JHImageBrowse.with(mContext).src(mImgs).position(position).create();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImgs.size();
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mClickListener = listener;

    }

    public interface IOnItemClickListener {
        void onClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivMainPersonImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMainPersonImg = itemView.findViewById(R.id.iv_main_person_img);
        }
    }
}
