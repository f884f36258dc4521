/*
 * Shows one person's certificate images as a row of rounded thumbnails and reports taps on them.
 * Each image with a URL loads behind a placeholder and becomes clickable. A tap calls
 * OnImgCallBack with the image index and with the group number fixed at construction, so one
 * callback can serve many of these adapters, one per outer row. Images without a URL show the
 * placeholder and have their click listener removed.
 */
package com.jh.live.pharmacyviews.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResPharmacistCerts;
import com.pelmedor.commonlib.R;

import java.util.List;

public class PersonIdentityImgAdapter  extends RecyclerView.Adapter<PersonIdentityImgAdapter.ViewHolder>{

    private Context context;
    private List<ResPharmacistCerts.DataBean.CertImgListBean> mResult;
    private OnImgCallBack mClickListener;
    /**
     * Index of the outer row this adapter belongs to; it is passed back unchanged as the group
     * argument of every click.
     */
    private int mGroupItem;

    public PersonIdentityImgAdapter(Context context, List<ResPharmacistCerts.DataBean.CertImgListBean> results, OnImgCallBack clickListener, int groupItem) {
        this.context = context;
        this.mResult = results;
        mGroupItem = groupItem;
        this.mClickListener = clickListener;
    }

    @Override
    public PersonIdentityImgAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_identity_img, viewGroup, false);
        return new PersonIdentityImgAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonIdentityImgAdapter.ViewHolder viewHolder, final int position) {
        final ResPharmacistCerts.DataBean.CertImgListBean certImgListBean = mResult.get(position);
        if (certImgListBean.getCertImgUrl() != null) {
            JHImageLoader.with(context)
                    .placeHolder(R.drawable.ic_entity_placeholder)
                    .error(R.drawable.ic_entity_placeholder)
                    .rectRoundCorner(4)
                    .url(certImgListBean.getCertImgUrl())
                    .into(viewHolder.ivImg);
            // The position is captured at bind time, and a null listener makes the tap do nothing.
            viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null){
                        mClickListener.onImgClick(position, mGroupItem);
                    }
                }
            });
        } else {
            JHImageLoader.with(context)
                    .placeHolder(R.drawable.ic_entity_placeholder)
                    .error(R.drawable.ic_entity_placeholder)
                    .rectRoundCorner(4)
                    .url(R.drawable.ic_entity_placeholder)
                    .into(viewHolder.ivImg);
            // Removed so that a recycled holder which last showed a real image does not stay
            // clickable for an empty one.
            viewHolder.ivImg.setOnClickListener(null);

        }

    }

    @Override
    public int getItemCount() {
        return mResult.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }

    public interface OnImgCallBack {
        /**
         * position is the image index in this adapter's list, and group is the value given as
         * groupItem.
         */
        void onImgClick(int position, int group);
    }
}
