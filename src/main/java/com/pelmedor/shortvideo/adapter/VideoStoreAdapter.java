/*
 * Shows nearby stores in a RecyclerView, one row per StoreListBean with its store name, and
 * reports the position of a tapped row to an OnitemLisnter.
 */
package com.pelmedor.shortvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.network.result.NearbyStoreResult;

import java.util.ArrayList;

public class VideoStoreAdapter extends RecyclerView.Adapter<VideoStoreAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference; getItemCount and binding read the caller's list directly, so changes to
     * it need a notify call on this adapter to appear.
     */
    private ArrayList<NearbyStoreResult.DataBean.StoreListBean> mResult;
    private OnitemLisnter mListener;

    public VideoStoreAdapter(Context context, ArrayList<NearbyStoreResult.DataBean.StoreListBean> result, OnitemLisnter listener) {
        this.mContext = context;
        this.mResult = result;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_store, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        NearbyStoreResult.DataBean.StoreListBean result = mResult.get(position);
        // A null name is written as empty text so that a recycled row does not keep the previous
        // store's name.
        if (result.getStoreName() != null) {
            viewHolder.tvStore.setText(result.getStoreName());
        } else {
            viewHolder.tvStore.setText("");
        }
        // The handler captures the position passed at bind time; with no listener, a tap does
        // nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResult.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStore;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            tvStore = (TextView) itemView.findViewById(R.id.tv_store);
        }
    }

    public interface OnitemLisnter {
        void onItemClick(int pos);

    }
}
