/*
 * Shows a company's elevators in a RecyclerView list, one row per elevator with name, type,
 * license code, address, an optional stop note, age and a status label that also acts as a button.
 * Tapping the status label opens a state-change screen through the live component's
 * IStartLiveInterface and passes the row's layout position along. When an ElevatorStateEven
 * reaches onEventMainThread, the item at that position takes the new status and is rebound with
 * payload 0, which redraws only the status label and icon. The edit label opens
 * BuildingManagementActivity, and a tap on the row itself goes to the listener set by
 * setOnItemClickListener.
 */
package com.jh.einfo.displayInfo.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorList;
import com.jh.einfo.settledIn.activity.BuildingManagementActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.ElevatorStateEven;
import com.jh.liveinterface.interfaces.IStartLiveInterface;

import java.util.ArrayList;
import java.util.List;

public class UseCompanyElevatorAdapter extends RecyclerView.Adapter<UseCompanyElevatorAdapter.ViewHolder>{
    /**
     * Holds the rows. The constructor replaces this empty list with the caller's list reference,
     * so caller changes appear after a notify call, and a null list makes getItemCount return 0.
     */
    private List<ResElevatorList.DataBean> list = new ArrayList<>();
    public IOnItemClickListener onItemClickListeners;
    /**
     * Set through setOnItemClickListener; while it is null, row taps do nothing.
     */
    private IOnItemClickListener mClickListener;
    /**
     * Must be an Activity by the time the status label is tapped, because toUpdaStatus casts it;
     * it is also used to read string and color resources.
     */
    private Context mContext;
    private int layoutPosition;

    public UseCompanyElevatorAdapter(Context mContext, List<ResElevatorList.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.use_company_list_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {}

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind: every view is filled and all three click
        // listeners are set again for this row's item.
        if(payloads.isEmpty()){
            final ResElevatorList.DataBean dataBean = list.get(position);
            layoutPosition = viewHolder.getLayoutPosition();
            viewHolder.tvUseElevatorName.setText(dataBean.getName());
            viewHolder.tvUseElevatorType.setText(dataBean.getType());
            viewHolder.tvUseCode.setText(dataBean.getLicenseCode());
            viewHolder.tvUseLocation.setText(dataBean.getAddress());
            if (!TextUtils.isEmpty(dataBean.getStopNote())){
                viewHolder.rvUseStopNote.setVisibility(View.VISIBLE);
                viewHolder.tvElevatorStopNote.setText(dataBean.getStopNote());
            }else {
                viewHolder.rvUseStopNote.setVisibility(View.GONE);
            }
            // The age shows only when it is above 1. For example, age 3 gives 梯龄3年, while ages 0
            // and 1 hide the label.
            if (dataBean.getAge()>1){
                viewHolder.tvUseElevatorAge.setVisibility(View.VISIBLE);
                viewHolder.tvUseElevatorAge.setText("梯龄"+dataBean.getAge()+"年");
            }else {
                viewHolder.tvUseElevatorAge.setVisibility(View.GONE);
            }
            // Status 1 hides the icon and shows entity_operation_faild in color_FF4242; any other
            // status shows the icon and entity_can_use in color_2F3856. The payload branch below
            // repeats this mapping, so the two must change together.
            if (dataBean.getStatus() == 1){
                viewHolder.ivUseUnuse.setVisibility(View.GONE);
                viewHolder.tvUseUnuse.setText(mContext.getResources().getString(R.string.entity_operation_faild));
                viewHolder.tvUseUnuse.setTextColor(mContext.getResources().getColor(R.color.color_FF4242));
            }else {
                viewHolder.ivUseUnuse.setVisibility(View.VISIBLE);
                viewHolder.tvUseUnuse.setText(mContext.getResources().getString(R.string.entity_can_use));
                viewHolder.tvUseUnuse.setTextColor(mContext.getResources().getColor(R.color.color_2F3856));
            }
            viewHolder.tvUseEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuildingManagementActivity.startBuildingManagementActivity(mContext,dataBean.getId(),dataBean.getUserCompanyId());
                }
            });

            viewHolder.tvUseUnuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than bind time, so it matches the
                    // row's current place in the list. It travels through the state screen and
                    // comes back in the event handled by setElevatorState.
                    toUpdaStatus(dataBean.getStatus(), dataBean.getId(), viewHolder.getLayoutPosition());
                }
            });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(dataBean.getId());
                    }
                }
            });

        }else {
            // Each payload must be the text of an integer, and only the first one is read. Only 0
            // is acted on: it redraws the status label and icon from the item's current status and
            // leaves the other views as they are.
            int pay = Integer.parseInt(payloads.get(0).toString());
            if (pay == 0) {
                if (list.get(position).getStatus() == 1){
                    viewHolder.ivUseUnuse.setVisibility(View.GONE);
                    viewHolder.tvUseUnuse.setText(mContext.getResources().getString(R.string.entity_operation_faild));
                    viewHolder.tvUseUnuse.setTextColor(mContext.getResources().getColor(R.color.color_FF4242));
                }else {
                    viewHolder.ivUseUnuse.setVisibility(View.VISIBLE);
                    viewHolder.tvUseUnuse.setText(mContext.getResources().getString(R.string.entity_can_use));
                    viewHolder.tvUseUnuse.setTextColor(mContext.getResources().getColor(R.color.color_2F3856));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binds don't repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvUseElevatorName;
        private final TextView tvUseElevatorType;
        private final TextView tvUseElevatorAge;
        private final TextView tvUseCode;
        private final TextView tvUseLocation;
        private final TextView tvUseEdit;
        private final TextView tvUseUnuse;
        private final RelativeLayout rvUseStopNote;
        private final TextView tvElevatorStopNote;
        private final ImageView ivUseUnuse;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvUseElevatorName = itemView.findViewById(R.id.tv_use_elevator_name);
            tvUseElevatorType = itemView.findViewById(R.id.tv_use_elevator_type);
            tvUseElevatorAge = itemView.findViewById(R.id.tv_use_elevator_age);
            tvUseCode = itemView.findViewById(R.id.tv_use_elevator_code);
            tvUseLocation = itemView.findViewById(R.id.tv_useelevator_location);
            tvUseEdit = itemView.findViewById(R.id.tv_use_edit);
            tvUseUnuse = itemView.findViewById(R.id.tv_use_unuse);
            rvUseStopNote = itemView.findViewById(R.id.rv_use_stopnote);
            tvElevatorStopNote = itemView.findViewById(R.id.tv_elevator_stopnote);
            ivUseUnuse = itemView.findViewById(R.id.iv_use_unuse);

        }
    }

    /**
     * Maps the current status to the action code passed on: status 0 sends 1 and status 1 sends 2.
     * Any other status, or no registered live component, does nothing.
     */
    private void toUpdaStatus(int status, String Id, int layoutPosition) {
        IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
        if (iStartLiveInterface != null) {
            if (status == 0) {
                iStartLiveInterface.toUpdateElevatorStateActivity((Activity) mContext, 1, Id, layoutPosition);

            }else if (status == 1) {
                iStartLiveInterface.toUpdateElevatorStateActivity((Activity) mContext, 2, Id, layoutPosition);
            }
        }
    }

    public void setOnItemClickListener(IOnItemClickListener listener){
        this.mClickListener = listener;
    }

    public interface IOnItemClickListener {
        void onClick(String id);
    }

    /**
     * Receives the state screen's result; the event's list item is the position that toUpdaStatus
     * handed over.
     */
    public void onEventMainThread(ElevatorStateEven elevatorStateEven) {
        setElevatorState(elevatorStateEven.getElevatorState(), elevatorStateEven.getListItem());
    }

    private void setElevatorState(int state, int listItem) {
        // The event names the row that was tapped: its item takes the new state and payload 0
        // refreshes just its status label and icon.
        list.get(listItem).setStatus(state);
        notifyItemChanged(listItem, 0);
    }

}
