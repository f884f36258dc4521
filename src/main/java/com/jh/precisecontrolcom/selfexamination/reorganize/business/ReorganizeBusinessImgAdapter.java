/*
 * Fills a horizontal strip of images in one of two modes chosen by the constructor: mode 1 reads
 * picture URLs from violation-picture beans, and mode 2 reads them from a plain string array. Only
 * the field for the chosen mode is set, and mType decides which one binding and counting read.
 * Each cell loads its image with Glide, using the same drawable as both placeholder and error
 * image. A tap opens BrowseImgActivity with every non-empty URL in the strip and the tapped item's
 * index among them.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailViolationPicsBean;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改照片列表
 */
public class ReorganizeBusinessImgAdapter extends RecyclerView.Adapter<ReorganizeBusinessImgAdapter.ViewHolder> {

    private Context mContext;
    private List<ReformDetailViolationPicsBean> mViolationPics;
    /**
     * 1 means the bean list is used and 2 means the string array is used; it is set by whichever
     * constructor runs and never changes afterward.
     */
    private int mType = 1;
    private String[] mImgs;

    public ReorganizeBusinessImgAdapter(Context context, List<ReformDetailViolationPicsBean> violationPics){
        mContext = context;
        mViolationPics = violationPics;
        mType = 1;
    }

    public ReorganizeBusinessImgAdapter(Context context,String [] img){
        mContext = context;
        mImgs = img;
        mType = 2;
    }

    @NonNull
    @Override
    public ReorganizeBusinessImgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_reorganize_business_img,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ReorganizeBusinessImgAdapter.ViewHolder holder, int position) {
        if (mType == 1) {
            ReformDetailViolationPicsBean result = mViolationPics.get(position);
            Glide.with(mContext).load(result.getPictureSrc())
                    .placeholder(R.drawable.ic_patrol_place_img)
                    .error(R.drawable.ic_patrol_place_img)
                    .into(holder.ivReorganizeImg);

            // The URL list is rebuilt when the cell is tapped, so it reflects the bean list's
            // contents at that moment.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imgs = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < mViolationPics.size(); i++) {
                        String img = mViolationPics.get(i).getPictureSrc();
                        if (img != null && img.length() > 0) {
                            // Only non-empty URLs before the tapped row are counted. Example: URLs
                            // a, empty, c tapped at position 2 give imgs [a, c] and index 1, so
                            // the viewer opens on c.
                            if (i < position) {
                                index++;
                            }
                            imgs.add(img);
                        }
                    }
                    // The index passed is the bound row's position within the filtered list.
                    BrowseImgActivity.toStartAcitivity(mContext, index, imgs);
                }
            });
        }else if (mType == 2){
            // Mode 2 binds each array element directly as the image URL.
            String img = mImgs[position];
            Glide.with(mContext).load(img)
                    .placeholder(R.drawable.ic_patrol_place_img)
                    .error(R.drawable.ic_patrol_place_img)
                    .into(holder.ivReorganizeImg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imgs = new ArrayList<>();
                    int index = 0;
                    // Uses the same filtering as mode 1. Example: [x, null, y, z] tapped at
                    // position 3 gives imgs [x, y, z] and index 2.
                    for (int i=0;i< mImgs.length;i++) {
                        String img = mImgs[i];
                        if(img!=null && img.length()>0) {
                            if (i < position) {
                                index++;
                            }
                            imgs.add(img);
                        }
                    }
                    BrowseImgActivity.toStartAcitivity(mContext,index,imgs);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the backing collection of the active mode; any other mType yields 0.
        return mType == 1? mViolationPics.size() : mType == 2 ? mImgs.length : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivReorganizeImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivReorganizeImg = (ImageView) itemView.findViewById(R.id.iv_regorganize_img);
        }
    }
}
