/*
 * Lists people with their certificates, one row per person, with the layout chosen by a map type
 * string. Each row shows an avatar, a name and a role, plus a horizontal nested RecyclerView of
 * certificate images built from a fresh PersonIdentityImgAdapter whose group is the row position.
 * This adapter is also the image callback: onImgClick uses that group to find the person again,
 * then opens an image browser over all of that person's certificate URLs, starting at the tapped
 * one. Map type "1" shows only a validity line. Map type "2" adds a fixed link text wired to
 * OnItemClickListener, and also an identity section.
 */
package com.jh.live.pharmacyviews.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhpicture.imagepreview.activity.JHImageBrowse;
import com.jh.live.tasks.dtos.results.ResPharmacistCerts;
import com.jh.publicintelligentsupersion.views.MyRecyclerViewDivider;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class PersonListAreaAdapter extends RecyclerView.Adapter<PersonListAreaAdapter.ViewHolder> implements PersonIdentityImgAdapter.OnImgCallBack {

    private Context context;
    private List<ResPharmacistCerts.DataBean> mResult;
    private OnItemClickListener mOnItemClick;
    /**
     * Compared with "1" and "2" on every bind, so it must not be null. Any other value leaves the
     * file and identity views as the layout or a recycled row left them.
     */
    private String mMapType;
    public PersonListAreaAdapter(Context context, List<ResPharmacistCerts.DataBean> results, String mapType, OnItemClickListener onItemClick) {
        this.context = context;
        this.mResult = results;
        this.mMapType = mapType;
        this.mOnItemClick = onItemClick;
    }

    @Override
    public PersonListAreaAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person, viewGroup, false);
        return new PersonListAreaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonListAreaAdapter.ViewHolder viewHolder, final int position) {
        ResPharmacistCerts.DataBean contentBean = mResult.get(position);
        // A null icon path skips loading and clears the avatar.
        if (contentBean.getIconPath() != null) {
            // The corner radius is the dp_18 dimension, converted to whole pixels by truncation.
            JHImageLoader.with(context)
                    .rectRoundCorner((int) context.getResources().getDimension(R.dimen.dp_18))
                    .url(contentBean.getIconPath()).into(viewHolder.ivImg);
        } else {
            viewHolder.ivImg.setImageDrawable(null);
        }
        if (contentBean.getUserName() != null){
            viewHolder.tvPersonNick.setText(contentBean.getUserName());
        } else {
            viewHolder.tvPersonNick.setText("");
        }
        if (contentBean.getRoleName() != null){
            viewHolder.tvPersonIdentity.setText(contentBean.getRoleName());
        } else {
            viewHolder.tvPersonIdentity.setText("");
        }
        // A null or empty certificate list hides the nested list and shows the placeholder image
        // in its place.
        if (contentBean.getCertImgList() == null || contentBean.getCertImgList().size() <= 0) {
            viewHolder.rvImgs.setVisibility(View.GONE);
            viewHolder.ivPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rvImgs.setVisibility(View.VISIBLE);
            viewHolder.ivPlaceHolder.setVisibility(View.GONE);
            // A new adapter and layout manager are made on every bind, so the nested list always
            // matches this entry. Passing position as the group is what onImgClick later uses to
            // look the entry up.
            PersonIdentityImgAdapter personIdentityImgAdapter = new PersonIdentityImgAdapter(context, contentBean.getCertImgList(), this, position);
            LinearLayoutManager ll = new LinearLayoutManager(context);
            ll.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.rvImgs.setLayoutManager(ll);
            viewHolder.rvImgs.setAdapter(personIdentityImgAdapter);
        }
        // Under map type "1", the file text depends on whether a start date is present, and the
        // identity group is hidden.
        if (mMapType.equals("1")){
            if (contentBean.getStartProfileDate() != null) {
                viewHolder.tvPersonFile.setVisibility(View.VISIBLE);
                viewHolder.tvPersonFile.setText("证件有效期：" + contentBean.getValidityDate());
            } else {
                viewHolder.tvPersonFile.setVisibility(View.GONE);
            }
            viewHolder.llIdentityGroup.setVisibility(View.GONE);
        } else if (mMapType.equals("2")){
            viewHolder.tvPersonFile.setText("查看档案");
            viewHolder.tvPersonFile.setTextColor(context.getResources().getColor(R.color.color_007AFF));
            // The row position is captured at bind time and handed to OnItemClickListener.
            viewHolder.tvPersonFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClick != null) {
                        mOnItemClick.onItemClick(position);
                    }
                }
            });
            viewHolder.llIdentityGroup.setVisibility(View.VISIBLE);
            // A null or an empty validity date hides the time line.
            if (contentBean.getValidityDate() != null && contentBean.getValidityDate().length() > 0) {
                viewHolder.tvIdentityTime.setVisibility(View.VISIBLE);
                viewHolder.tvIdentityTime.setText("注册证件有效期："+contentBean.getValidityDate());
            } else {
                viewHolder.tvIdentityTime.setVisibility(View.GONE);
            }
            // The valid marker shows only when the state is exactly "0"; a null state hides it.
            if (contentBean.getState() != null && contentBean.getState().equals("0")){
                viewHolder.tvIdentityValid.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvIdentityValid.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mResult.size();
    }

    @Override
    public void onImgClick(int position, int group) {
        // URLs are collected in list order with nulls included, so the index from
        // PersonIdentityImgAdapter still points at the tapped image. For example, URLs a, null and
        // c with a tap on c give position 2 into [a, null, c].
        List<String> imgs = new ArrayList<>();
        List<ResPharmacistCerts.DataBean.CertImgListBean> certImgList = mResult.get(group).getCertImgList();
        for(int i = 0; i < certImgList.size(); i++) {
            imgs.add(mResult.get(group).getCertImgList().get(i).getCertImgUrl());
        }
        JHImageBrowse.with(context)
                .src(imgs)
                .position(position)
                .create();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvPersonIdentity;
        TextView tvPersonNick;
        TextView tvPersonFile;
        RecyclerView rvImgs;
        TextView tvIdentityTime;
        TextView tvIdentityValid;
        LinearLayout llIdentityGroup;
        ImageView ivPlaceHolder;
        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_person_img);
            tvPersonIdentity = (TextView) itemView.findViewById(R.id.tv_person_indentity);
            tvPersonNick = (TextView) itemView.findViewById(R.id.tv_person_nick);
            tvPersonFile = (TextView) itemView.findViewById(R.id.tv_person_file);
            rvImgs = (RecyclerView) itemView.findViewById(R.id.rv_person_img);
            // Added once, here in the constructor, because adding it on each bind would stack
            // dividers on recycled rows; it sets a horizontal gap of dp_12.
            rvImgs.addItemDecoration(new MyRecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, (int) context.getResources().getDimension(R.dimen.dp_12), android.R.color.white));
            tvIdentityTime = (TextView) itemView.findViewById(R.id.tv_identity_time);
            tvIdentityValid = (TextView) itemView.findViewById(R.id.tv_identity_valid);
            llIdentityGroup = (LinearLayout) itemView.findViewById(R.id.ll_identity_group);
            ivPlaceHolder = (ImageView) itemView.findViewById(R.id.iv_placeholder);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
