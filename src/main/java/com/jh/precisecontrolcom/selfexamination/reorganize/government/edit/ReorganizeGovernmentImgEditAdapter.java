/*
 * Feeds a RecyclerView with image thumbnails that come either from a list of violation picture
 * beans or from a plain array of image strings, chosen by which constructor runs. The constructor
 * fixes mType, and both onBindViewHolder and getItemCount branch on it, so only the matching
 * source field is ever read. Each thumbnail is loaded through Glide with the same drawable shown
 * while loading and on error. Tapping a thumbnail rebuilds the list of non-empty image sources and
 * opens BrowseImgActivity on it, starting at the tapped image.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.edit;

import android.content.Context;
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

public class ReorganizeGovernmentImgEditAdapter extends RecyclerView.Adapter<ReorganizeGovernmentImgEditAdapter.ViewHolder> {

    private Context mContext;
    private List<ReformDetailViolationPicsBean> mViolationPics;

    /**
     * Selects the data source: 1 reads mViolationPics and 2 reads mImgs; getItemCount treats any
     * other value as zero items.
     */
    private int mType = 1;

    private String[] mImgs;

    public ReorganizeGovernmentImgEditAdapter(Context context, List<ReformDetailViolationPicsBean> violationPics) {
        mContext = context;
        mViolationPics = violationPics;
        mType = 1;
    }

    public ReorganizeGovernmentImgEditAdapter(Context context, String[] img) {
        mContext = context;
        mImgs = img;
        mType = 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_reorganize_government_img_edit, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mType == 1) {
            // position indexes the caller's bean list directly; the list is held by reference, so
            // later changes to it appear on the next bind.
            final ReformDetailViolationPicsBean result = mViolationPics.get(position);
            Glide.with(mContext)
                    .load(result.getPictureSrc())
                    .placeholder(R.drawable.ic_patrol_place_img)
                    .error(R.drawable.ic_patrol_place_img)
                    .into(holder.ivReorganizeImg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null or empty sources are dropped, and start counts only the kept entries
                    // before the tapped position: with sources [a, "", c] and position 2, imgs is
                    // [a, c] and start is 1.
                    ArrayList<String> imgs = new ArrayList<>();
                    int start = 0;
                    for (int i = 0; i < mViolationPics.size(); i++) {
                        String img = mViolationPics.get(i).getPictureSrc();
                        if (img != null && img.length() > 0) {
                            imgs.add(img);
                            if (i < position) {
                                start++;
                            }
                        }
                    }
                    // The tapped item's index within the filtered list is passed as the viewer's start index.
                    BrowseImgActivity.toStartAcitivity(mContext, start, imgs);
                }
            });
        } else if (mType == 2) {
            // The array branch binds and filters the same way as the bean branch, reading mImgs by
            // position.
            String img = mImgs[position];
            Glide.with(mContext)
                    .load(img)
                    .placeholder(R.drawable.ic_patrol_place_img)
                    .error(R.drawable.ic_patrol_place_img)
                    .into(holder.ivReorganizeImg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the tapped entry is itself empty, start lands on the next kept image: for
                    // [a, "", c] at position 1, start is 1, which is c.
                    ArrayList<String> imgs = new ArrayList<>();
                    int start = 0;
                    for (int i = 0; i < mImgs.length; i++) {
                        String img = mImgs[i];
                        if (img != null && img.length() > 0) {
                            imgs.add(img);
                            if (i < position) {
                                start++;
                            }
                        }
                    }
                    BrowseImgActivity.toStartAcitivity(mContext, start, imgs);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Bean-list size for type 1, array length for type 2, otherwise 0.
        return mType == 1 ? mViolationPics.size() : mType == 2 ? mImgs.length : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivReorganizeImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ivReorganizeImg = (ImageView) itemView.findViewById(R.id.iv_regorganize_img);
        }
    }
}
