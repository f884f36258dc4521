/*
 * Shows stores as selectable rows with company name, address, licence code and a check image. The
 * check image follows each item's isChecked flag at bind time. Row taps are reported by position
 * to the OnClickListener passed in. The adapter never changes isChecked itself, so the image
 * changes only after the items are updated and the rows rebound.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.net.resp.GetStoreOperListRes;

import java.util.ArrayList;
import java.util.List;

public class StoreDistributionListAdapter extends RecyclerView.Adapter<StoreDistributionListAdapter.ViewHolder> {
    private Context context = null;
    private List<GetStoreOperListRes.GetStoreOperListDetail> otherList = new ArrayList<>();
    private OnClickListener mOnClickListener;
    /**
     * The caller's list object is kept, not copied, so changes the caller makes to it show after a
     * notify.
     */
    public StoreDistributionListAdapter(Context mcontext, List<GetStoreOperListRes.GetStoreOperListDetail> mOtherList,OnClickListener onMenuClickListener) {
        context = mcontext;
        mOnClickListener=onMenuClickListener;
        otherList = mOtherList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.store_distribution_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GetStoreOperListRes.GetStoreOperListDetail storeOperListDetail = otherList.get(position);
        holder.tv_name.setText(storeOperListDetail.getCompanyName());
        holder.tv_address.setText(storeOperListDetail.getAddress());
        // tv_admin shows the licence code.
        holder.tv_admin.setText(storeOperListDetail.getLicenceCode());
        // Both images are set explicitly, so a recycled row does not keep the previous row's check
        // state.
        if (storeOperListDetail.isChecked())
        {
            holder.iv_check.setImageResource(R.drawable.store_item_distribution_selecter);
        }
        else{

            holder.iv_check.setImageResource(R.drawable.store_item_distribution_normal);
        }
        // position is captured at bind time. It stays correct only while rows are rebound after
        // items are added, removed or moved.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener!=null){
                    mOnClickListener.onclick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView tv_name;
        public TextView tv_address;
        public TextView tv_admin;
        public ImageView iv_check;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_admin = (TextView) itemView.findViewById(R.id.tv_admin);
            iv_check=(ImageView)itemView.findViewById(R.id.iv_check) ;
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnClickListener {
        void onclick(int position);
    }

}
