/*
 * Binds a list of maintenance-unit records to RecyclerView rows and reports row taps to an
 * optional listener. Each row shows the unit's name, elevator count, user count, address, license
 * code and license date. The constructor keeps the caller's list by reference, and the adapter
 * reads it again at bind time and at click time. Rows are recycled, so every optional view is set
 * explicitly in both branches of each check. A tap sends a fixed title string together with the
 * tapped row's company id and operate type id.
 */
package com.jh.einfo.displayInfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResMaintainsList;

import java.util.Date;
import java.util.List;

public class MaintenanceUnitAdapter extends RecyclerView.Adapter<MaintenanceUnitAdapter.ViewHolder> {
    private Context mContext;
    private List<ResMaintainsList.DataBean> list;
    private Date date1;

    public MaintenanceUnitAdapter(Context mContext, List<ResMaintainsList.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes from the item XML are
        // not applied against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.maintenance_unit_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ResMaintainsList.DataBean result = list.get(position);
        // A null name becomes empty text, so a recycled row does not keep the name of the row it
        // showed before.
        if (result.getName() != null) {
            viewHolder.tvMainUnitName.setText(result.getName());
        } else {
            viewHolder.tvMainUnitName.setText("");
        }

        // The schedule flag drives the visibility of tvNoLicense, and both branches set it because
        // the holder may come from another row.
        if (result.isIsOnSchedule()) {
            viewHolder.tvNoLicense.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvNoLicense.setVisibility(View.GONE);
        }

        // Appending "" turns the count into a string. Passing an int straight to setText would
        // make it be read as a string resource id.
        viewHolder.tvMainElevatorCount.setText(result.getElevatorNum() + "");
        viewHolder.tvMainPersonNum.setText(result.getUserNum() + "");
        viewHolder.tvMainLocation.setText(result.getAddress());

        // No license code clears the code and hides the date row. With a code, the date row is
        // shown and filled only when a valid date is present.
        if (!TextUtils.isEmpty(result.getLicenseCode())) {
            viewHolder.tvMainLicenseNo.setText(result.getLicenseCode());
            if (!TextUtils.isEmpty(result.getLicenseValidDate())) {
                viewHolder.rlMainDate.setVisibility(View.VISIBLE);
                viewHolder.tvMainDate.setText(result.getLicenseValidDate());
            } else {
                viewHolder.rlMainDate.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvMainLicenseNo.setText("");
            viewHolder.rlMainDate.setVisibility(View.GONE);
        }
        // The listener is read when the click happens, so one registered after binding still
        // receives taps. The captured position is the one bound here.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mClickListener) {
                    mClickListener.onClick(mContext.getResources().getString(R.string.entity_main_title),list.get(position).getCompanyId(),list.get(position).getOperateTypeId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces any listener registered earlier. Passing null stops taps from being forwarded,
     * because of the null check in the click handler.
     */
    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mClickListener = listener;
    }

    private IOnItemClickListener mClickListener;

    /**
     * Receives the fixed title string, then the company id and the operate type id of the tapped
     * row.
     */
    public interface IOnItemClickListener {
        void onClick(String title,String id,String operateTypeId);
    }

    /**
     * Looks up each child view once when the holder is created, so binding does no findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvMainUnitName;
        private final TextView tvNoLicense;
        private final TextView tvMainLocation;
        private final TextView tvMainDate;
        private final TextView tvMainPersonNum;
        private final TextView tvMainElevatorCount;
        private final TextView tvMainLicenseNo;
        private final RelativeLayout rlMainDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMainUnitName = itemView.findViewById(R.id.tv_main_unit_name);
            tvNoLicense = itemView.findViewById(R.id.tv_no_license);
            tvMainLocation = itemView.findViewById(R.id.tv_main_location);
            tvMainDate = itemView.findViewById(R.id.tv_main_date);
            tvMainPersonNum = itemView.findViewById(R.id.tv_main_person_num);
            tvMainElevatorCount = itemView.findViewById(R.id.tv_main_elevator_count);
            tvMainLicenseNo = itemView.findViewById(R.id.tv_main_license_no);
            rlMainDate = itemView.findViewById(R.id.rl_main_date);
        }
    }
}
