/*
 * Lists claimed or settled stores, choosing each row's content from the record's numeric state.
 * States 1, 2 and 4 show company details and hide the create-store view. State 3 shows that view
 * and only the state label. Tapping the state label passes the record's state and store id to the
 * OnSettledClickListener given to the constructor.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.net.resp.ResCreateClaimDto;

import java.util.List;

public class SettledShopsAdapter extends RecyclerView.Adapter<SettledShopsAdapter.SettledHolder> {

    private Context mContext;

    /**
     * The caller's list is kept as is and must not be null, since getItemCount calls size on it.
     */
    private List<ResCreateClaimDto.Datas> mStores;

    private OnSettledClickListener mOnSettledClickListener;

    public SettledShopsAdapter(Context context, List<ResCreateClaimDto.Datas> stores, OnSettledClickListener onSettledClickListener) {
        mContext = context;
        mStores = stores;
        mOnSettledClickListener = onSettledClickListener;
    }

    @Override
    public SettledHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_settled_shops, parent, false);
        return new SettledHolder(view);
    }

    @Override
    public void onBindViewHolder(SettledHolder holder, int position) {
        ResCreateClaimDto.Datas data = mStores.get(position);
        // States 1, 2 and 4 show company name, address and state label. An empty value leaves the
        // text blank. Any state other than 1 to 4 leaves the name, address and label blank.
        holder.tvSettledName.setText("");
        holder.tvSettledLocation.setText("");
        holder.tvSettledEnter.setText("");
        // tvCreateStore's visibility is set only in these two branches. For a state outside 1 to 4
        // it stays as the reused holder last had it.
        if (data.getState() == 1 || data.getState() == 2 || data.getState() == 4) {
            holder.tvCreateStore.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getCompanyName())) {
                holder.tvSettledName.setText(data.getCompanyName());
            }
            if (!TextUtils.isEmpty(data.getAddress())) {
                holder.tvSettledLocation.setText(data.getAddress());
            }
            if (!TextUtils.isEmpty(data.getStateName())) {
                holder.tvSettledEnter.setText(data.getStateName());
            }
        } else if (data.getState() == 3) {
            holder.tvCreateStore.setVisibility(View.VISIBLE);
            holder.tvSettledName.setText("");
            holder.tvSettledLocation.setText("");
            // In state 3 the label is set even when the state name is empty or null, which shows
            // an empty label.
            holder.tvSettledEnter.setText(data.getStateName());
        }

        // A new listener is set on every bind, so a recycled holder reports this row's record and
        // not the previous one. With no listener, a tap does nothing.
        holder.tvSettledEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSettledClickListener != null) {
                    mOnSettledClickListener.onItemClick(data.getState(), data.getStoreId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStores.size();
    }

    public class SettledHolder extends RecyclerView.ViewHolder {
        TextView tvSettledName;
        TextView tvSettledLocation;
        TextView tvSettledEnter;
        TextView tvCreateStore;

        public SettledHolder(View itemView) {
            super(itemView);
            tvSettledName = itemView.findViewById(R.id.tv_settled_name);
            tvSettledLocation = itemView.findViewById(R.id.tv_settled_location);
            tvSettledEnter = itemView.findViewById(R.id.tv_settled_enter);
            tvCreateStore = itemView.findViewById(R.id.tv_create_store);
        }
    }

    /**
     * Receives the raw state, so the receiver can tell state 3 rows from the others.
     */
    public interface OnSettledClickListener {
        void onItemClick(int state, String storeId);
    }
}
