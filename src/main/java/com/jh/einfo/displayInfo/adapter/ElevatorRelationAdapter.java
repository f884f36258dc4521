/*
 * Shows elevator records in a RecyclerView, one row per DataBean, with the licence code, name,
 * user company and address plus a checked or unchecked icon. The adapter reads the list it was
 * given in place, with no copy. A row tap hands the current adapter position and that same list to
 * the listener registered through setOnItemClickListener.
 */
package com.jh.einfo.displayInfo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResRelationElevatorList;

import java.util.ArrayList;
import java.util.List;

public class ElevatorRelationAdapter extends RecyclerView.Adapter<ElevatorRelationAdapter.ViewHolder> {

    private Context mContext;
    public ElevatorRelationAdapter.IOnItemClickListener onItemClickListeners;
    private IOnItemClickListener mClickListener;
    /**
     * Replaced by the constructor argument, so it can end up null; getMyList and getItemCount both
     * allow for that.
     */
    private List<ResRelationElevatorList.DataBean> list = new ArrayList<>();

    public ElevatorRelationAdapter(Context mContext, List<ResRelationElevatorList.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Swaps a null list for a new empty one, so callers always get a non-null list. Once that
     * happens, the adapter keeps the empty list and no longer refers to the caller's original.
     */
    public List<ResRelationElevatorList.DataBean> getMyList() {
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elevator_relation_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewholder, final int position) {
        // Both branches set an icon, so a recycled holder never keeps the previous row's check
        // state.
        if (list.get(position).isCheck()) {
            viewholder.ivRelationIsCheck.setImageResource(R.drawable.icon_entity_check);
        } else {
            viewholder.ivRelationIsCheck.setImageResource(R.drawable.icon_entity_uncheck);
        }
        viewholder.tvElevatorRelationCode.setText(list.get(position).getLicenseCode());
        viewholder.tvElevatorRelationName.setText(list.get(position).getName());
        viewholder.tvRelationUseCompany.setText(list.get(position).getUserCompanyName());
        viewholder.tvRelationLocation.setText(list.get(position).getAddress());
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time instead of the bound position, so the index stays
                // right after inserts or moves. setOnItemClickListener must be called before any
                // row is tapped, because the listener is called without a null check.
                mClickListener.onClick(viewholder.getAdapterPosition(), getMyList());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }


    public void setOnItemClickListener(ElevatorRelationAdapter.IOnItemClickListener listener) {
        this.mClickListener = listener;

    }

    /**
     * Receives the tapped adapter position and the adapter's own backing list, not a copy, so
     * changes made through that list affect what the next bind shows.
     */
    public interface IOnItemClickListener {
        void onClick(int positon, List<ResRelationElevatorList.DataBean> dataBeans);
    }

    /**
     * Finds each row's views once when the row is inflated, so binding only has to set values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvElevatorRelationName;
        private final TextView tvRelationUseCompany;
        private final TextView tvRelationLocation;
        private final TextView tvElevatorRelationCode;
        private final TextView tvElevatorRelationType;
        private final ImageView ivRelationIsCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvElevatorRelationName = itemView.findViewById(R.id.tv_elevator_relation_name);
            tvRelationUseCompany = itemView.findViewById(R.id.tv_relation_use_company);
            tvRelationLocation = itemView.findViewById(R.id.tv_relation_location);
            tvElevatorRelationCode = itemView.findViewById(R.id.tv_elevator_relation_code);
            tvElevatorRelationType = itemView.findViewById(R.id.tv_elevator_relation_type);
            ivRelationIsCheck = itemView.findViewById(R.id.iv_relation_ischeck);
        }
    }
}
