/*
 * Shows a horizontal strip of images in CustomSelfExamineView cells, fed either by a list of
 * picture beans (mode 1) or by a plain array of image URLs (mode 2), depending on which
 * constructor ran. Glide loads each image with the same drawable as both placeholder and error
 * image. A click on a cell is forwarded to the OnBrowseImgListener's onImgClick with a bean list,
 * so in mode 2 the URLs are first wrapped into new beans.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDetaillDto;
import com.jh.precisecontrolcom.selfexamination.view.CustomSelfExamineView;

import java.util.ArrayList;
import java.util.List;

public class ReorganizeImgAdapter extends RecyclerView.Adapter<ReorganizeImgAdapter.ViewHolder> {
    private Context mContext;
    private List<ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean> mViolationPics;
    private String[] mImgs;
    /**
     * Records the data source: 1 reads mViolationPics, 2 reads mImgs; whichever source the
     * constructor did not set stays null.
     */
    private int mType = 1;
    private OnBrowseImgListener mOnBrowseImgListener;


    public interface OnBrowseImgListener {
        void onImgClick(List<ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean> reformPicsOld, int prePos, CustomSelfExamineView.SelfExamineType type, View view);
        void onReorganizeClick(String[] reformPicsOld, int prePos, CustomSelfExamineView.SelfExamineType type, View view);
    }

    public ReorganizeImgAdapter(Context context,List<ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean> violationPics,OnBrowseImgListener onBrowseImgListener) {
        mContext = context;
        this.mViolationPics = violationPics;
        this.mOnBrowseImgListener = onBrowseImgListener;
        mType = 1;
    }

    public ReorganizeImgAdapter(Context context,String img[],OnBrowseImgListener onBrowseImgListener) {
        mContext = context;
        this.mImgs = img;
        this.mOnBrowseImgListener = onBrowseImgListener;
        mType = 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_reorganize_img, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mType == 1) {
            final ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean result = mViolationPics.get(position);
            Glide.with(mContext).load(result.getPictureSrc()).placeholder(R.drawable.ic_patrol_place_img).error(R.drawable.ic_patrol_place_img).into(holder.ivReorganizeImg);
        } else if (mType == 2) {
            final String img = mImgs[position];
            Glide.with(mContext).load(img).placeholder(R.drawable.ic_patrol_place_img).error(R.drawable.ic_patrol_place_img).into(holder.ivReorganizeImg);
        }

        // The click listener is set again on each bind and captures that bind's position, so a
        // recycled cell reports the position it currently shows.
        holder.ivReorganizeImg.setmOnSelfExamineClickListener(new CustomSelfExamineView.OnSelfExamineClickListener() {
            @Override
            public void onSelfExamineClick(CustomSelfExamineView.SelfExamineType type, View v) {
                // Without a listener, clicks on the image are ignored.
                if (mOnBrowseImgListener != null) {
                    if (mType == 1) {
                        mOnBrowseImgListener.onImgClick(mViolationPics, position,type,v);
                    } else if (mType == 2) {
                        // One new bean is made per URL in array order, so position still points at
                        // the tapped image; three URLs give three beans, and tapping the second
                        // reports index 1.
                        List<ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean> violationPics = new ArrayList<>();
                        for (int i = 0; i < mImgs.length; i++) {
                            ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean bean = new ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean();
                            bean.setPictureSrc(mImgs[i]);
                            violationPics.add(bean);
                        }
                        mOnBrowseImgListener.onImgClick(violationPics, position,type,v);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Mode 1 counts the bean list, mode 2 the array length, and any other mode shows no items.
        return mType == 1 ? mViolationPics.size() : (mType == 2 ? mImgs.length : 0);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CustomSelfExamineView ivReorganizeImg;

        public ViewHolder(View itemView) {
            super(itemView);

            ivReorganizeImg = (CustomSelfExamineView) itemView.findViewById(R.id.iv_regorganize_img);
        }
    }
}
