/*
 * Binds elevator records to RecyclerView rows and reports taps with the elevator's id. Each row
 * shows the name, license code, user company, address and type. It also shows an optional
 * maintenance-company row, an optional stop-note row, an age label and an out-of-use icon. Every
 * optional view is shown or hidden on each bind, so a recycled row never keeps another row's
 * state. The item view is inflated with its parent and attachToRoot false, so the layout's own
 * params are resolved against the RecyclerView. The tap listener is optional and is null-checked
 * at click time.
 */
package com.jh.einfo.displayInfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorList;

import java.util.ArrayList;
import java.util.List;

public class SuperviseElevatorAdapter extends RecyclerView.Adapter<SuperviseElevatorAdapter.ViewHolder> {

    private Context mContext;
    private List<ResElevatorList.DataBean> mList = new ArrayList<>();

    public SuperviseElevatorAdapter(Context mContext, List<ResElevatorList.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elevator_view_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        holder.tvElecatorName.setText(mList.get(i).getName());
        holder.tvElevatorCode.setText(mList.get(i).getLicenseCode());
        holder.tvElevatorUseCompany.setText(mList.get(i).getUserCompanyName());
        // The maintenance-company row shows only for a non-null, non-empty name, which is the same
        // test TextUtils.isEmpty makes for the stop note below.
        if (mList.get(i).getMainationName() != null && mList.get(i).getMainationName().length() > 0) {
            holder.rlMainteanceConpany.setVisibility(View.VISIBLE);
            holder.tvElevatorMainCompany.setText(mList.get(i).getMainationName());
        } else {
            holder.rlMainteanceConpany.setVisibility(View.GONE);
        }
        holder.tvElevatorLocation.setText(mList.get(i).getAddress());
        // A stop note reveals its row and fills the text. An empty or null note hides the whole
        // row.
        if(!TextUtils.isEmpty(mList.get(i).getStopNote())) {
            holder.rvSupStop.setVisibility(View.VISIBLE);
            holder.tvSupStopNote.setText(mList.get(i).getStopNote());
        }else {
            holder.rvSupStop.setVisibility(View.GONE);
        }
        // The label appears only for ages above 1. For example, age 5 gives "梯龄5年", while ages 0
        // and 1 hide the label.
        if (mList.get(i).getAge() > 1) {
            holder.tvElevatorAge.setVisibility(View.VISIBLE);
            holder.tvElevatorAge.setText("梯龄" + mList.get(i).getAge() + "年");
        } else {
            holder.tvElevatorAge.setVisibility(View.GONE);
        }
        holder.tvElecatorType.setText(mList.get(i).getType());
        // Status 0 shows the out-of-use icon and status 1 hides it.
        if (mList.get(i).getStatus() == 0) {
            holder.ivNouse.setVisibility(View.VISIBLE);
        } else if (mList.get(i).getStatus() == 1) {
            holder.ivNouse.setVisibility(View.GONE);
        }

        // The listener and the record are both read at click time, using the position captured
        // when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mClickListener) {
                    mClickListener.onClick(mList.get(i).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Finds each child view once when the holder is created, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvElecatorName;
        private final TextView tvElevatorAge;
        private final TextView tvElecatorType;
        private final TextView tvElevatorCode;
        private final TextView tvElevatorUseCompany;
        private final TextView tvElevatorMainCompany;
        private final TextView tvElevatorLocation;
        private final ImageView ivNouse;
        private final RelativeLayout rvSupStop;
        private final TextView tvSupStopNote;
        private RelativeLayout rlMainteanceConpany;

        public ViewHolder(View itemView) {
            super(itemView);
            tvElecatorName = itemView.findViewById(R.id.tv_elevator_name);
            tvElevatorAge = itemView.findViewById(R.id.tv_elevator_age);
            tvElecatorType = itemView.findViewById(R.id.tv_elevator_type);
            tvElevatorCode = itemView.findViewById(R.id.tv_elevator_code);
            tvElevatorUseCompany = itemView.findViewById(R.id.tv_elevator_use_company);
            tvElevatorMainCompany = itemView.findViewById(R.id.tv_elevator_maintenance_company);
            tvElevatorLocation = itemView.findViewById(R.id.tv_elevator_location);
            ivNouse = itemView.findViewById(R.id.iv_nouse);
            rvSupStop=itemView.findViewById(R.id.rv_sup_stop);
            tvSupStopNote=itemView.findViewById(R.id.tv_sup_stopnote);
            rlMainteanceConpany=itemView.findViewById(R.id.rl_mainteance_conpany);
        }
    }

    public IOnItemClickListener onItemClickListeners;


    /**
     * Replaces any listener registered earlier. Passing null makes taps do nothing.
     */
    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mClickListener = listener;
    }

    private IOnItemClickListener mClickListener;

    public interface IOnItemClickListener {
        /**
         * Receives the id of the tapped elevator record.
         */
        void onClick(String id);
    }

}
