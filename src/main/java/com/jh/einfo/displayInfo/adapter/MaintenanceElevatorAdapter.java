/*
 * Shows elevators under maintenance, one row per DataBean, and lets each row start a status change
 * or a removal. Status taps go to the live module's IStartLiveInterface implementation, which is
 * looked up at run time through ImplerControl. Remove taps ask for confirmation and then queue a
 * GetRemoveElevatorTask on JHTaskExecutor. The adapter never edits its own list: after a
 * successful removal it calls RemoveOnLoadInterface.onload, and a bind with payload 0 redraws only
 * the status views from the item's current status.
 */
package com.jh.einfo.displayInfo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.tasks.GetRemoveElevatorTask;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqRemoveElevator;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorList;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResRemoveElevator;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceElevatorAdapter extends RecyclerView.Adapter<MaintenanceElevatorAdapter.ViewHolder> {

    private Context mContext;
    public IOnItemClickListener onItemClickListeners;
    private IOnItemClickListener mClickListener;
    /**
     * Replaced by the constructor argument and read in place; the adapter itself never adds or
     * removes entries.
     */
    private List<ResElevatorList.DataBean> list = new ArrayList<>();
    /**
     * Set through setOnLoadInterface and called only after a removal succeeds; if it is unset, a
     * successful removal produces no visible change.
     */
    RemoveOnLoadInterface onLoadInterface;

    public MaintenanceElevatorAdapter(Context mContext, List<ResElevatorList.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.maintenance_elevator_list_item,
                null);
        return new ViewHolder(view);
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, and its base
     * version is what would have delegated here; all binding happens in that overload.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewholder, final int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind: every text, the stop-note block, the status
        // views and all three click handlers are set from the item at this position.
        if (payloads.isEmpty()) {
            ResElevatorList.DataBean dataBean = list.get(position);
            viewHolder.tvMainElevatorName.setText(dataBean.getName());
            viewHolder.tvMainElevatorType.setText(dataBean.getType());
            viewHolder.tvMainElevatorCode.setText(dataBean.getLicenseCode());
            viewHolder.tvMainElevatorBrand.setText(dataBean.getBland());
            viewHolder.tvMainElevatorStrain.setText(dataBean.getBreed());
            viewHolder.tvMainElecatorLocation.setText(dataBean.getAddress());
            // The stop-note block is shown only for a non-empty note and hidden otherwise, so
            // recycled rows never show a stale note.
            if (!TextUtils.isEmpty(dataBean.getStopNote())) {
                viewHolder.rvMainStopNote.setVisibility(View.VISIBLE);
                viewHolder.tvMainStopNote.setText(dataBean.getStopNote());
            } else {
                viewHolder.rvMainStopNote.setVisibility(View.GONE);
            }
            // Status 1 hides the unuse icon and shows entity_operation_faild in color_FF4242; any
            // other value shows the icon with entity_can_use in color_2F3856. The payload branch
            // below repeats the same mapping.
            if (dataBean.getStatus() == 1) {
                viewHolder.ivMainElevatorUnuse.setVisibility(View.GONE);
                viewHolder.tvMainUnuse.setText(mContext.getResources().getString(R.string.entity_operation_faild));
                viewHolder.tvMainUnuse.setTextColor(mContext.getResources().getColor(R.color.color_FF4242));
            } else {
                viewHolder.ivMainElevatorUnuse.setVisibility(View.VISIBLE);
                viewHolder.tvMainUnuse.setText(mContext.getResources().getString(R.string.entity_can_use));
                viewHolder.tvMainUnuse.setTextColor(mContext.getResources().getColor(R.color.color_2F3856));
            }
            viewHolder.tvMainUnuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status and id come from the bean captured at bind time, while the
                    // position is read at tap time, so it is the row's current layout position.
                    toUpdaStatus(dataBean.getStatus(), dataBean.getId(), viewHolder.getLayoutPosition());
                }
            });
            viewHolder.tvMainRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean's MainationId is passed as the company id of the removal request.
                    showRemoveDialog(dataBean.getId(),dataBean.getMainationId());
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This row-tap listener is optional; with none set, the tap does nothing.
                    if (mClickListener != null) {
                        mClickListener.onClick(dataBean.getId());
                    }
                }
            });
        } else {
            // Only the first payload is read, through its string form. A value of "0" redraws just
            // the status views from the list's current item, so a status changed in the list can
            // be shown without rebinding the texts or handlers. Other numbers do nothing, and a
            // non-numeric payload throws NumberFormatException.
            int pay = Integer.parseInt(payloads.get(0).toString());
            if (pay == 0) {
                if (list.get(position).getStatus() == 1) {
                    viewHolder.ivMainElevatorUnuse.setVisibility(View.GONE);
                    viewHolder.tvMainUnuse.setText(mContext.getResources().getString(R.string.entity_operation_faild));
                    viewHolder.tvMainUnuse.setTextColor(mContext.getResources().getColor(R.color.color_FF4242));
                } else {
                    viewHolder.ivMainElevatorUnuse.setVisibility(View.VISIBLE);
                    viewHolder.tvMainUnuse.setText(mContext.getResources().getString(R.string.entity_can_use));
                    viewHolder.tvMainUnuse.setTextColor(mContext.getResources().getColor(R.color.color_2F3856));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Maps status 0 to argument 1 and status 1 to argument 2 when opening the live module's update
     * screen for this elevator id and row position. Other statuses, or no registered
     * implementation, do nothing. mContext must be an Activity, because it is cast before the
     * call.
     */
    private void toUpdaStatus(int status, String id, int layoutPosition) {
        IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
                "IStartLiveInterface", null);
        if (iStartLiveInterface != null) {
            if (status == 0) {
                iStartLiveInterface.toUpdateElevatorStateActivity((Activity) mContext, 1, id, layoutPosition);
            } else if (status == 1) {
                iStartLiveInterface.toUpdateElevatorStateActivity((Activity) mContext, 2, id, layoutPosition);
            }
        }
    }


    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mClickListener = listener;

    }

    public interface IOnItemClickListener {
        void onClick(String Id);
    }

    /**
     * Looks up every row view once at inflation; the stop-note block is a RelativeLayout that
     * holds the note text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvMainElevatorName;
        private final TextView tvMainElevatorType;
        private final TextView tvMainElevatorCode;
        private final TextView tvMainElevatorStrain;
        private final TextView tvMainElevatorBrand;
        private final TextView tvMainElecatorLocation;
        private final TextView tvMainUnuse;
        private final TextView tvMainRemove;
        private final ImageView ivMainElevatorUnuse;
        private final RelativeLayout rvMainStopNote;
        private final TextView tvMainStopNote;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMainElevatorName = itemView.findViewById(R.id.tv_main_elevator_name);
            tvMainElevatorType = itemView.findViewById(R.id.tv_main_elevator_type);
            tvMainElevatorCode = itemView.findViewById(R.id.tv_main_elevator_code);
            tvMainElevatorStrain = itemView.findViewById(R.id.tv_main_elevator_strain);
            tvMainElevatorBrand = itemView.findViewById(R.id.tv_main_elevator_brand);
            tvMainElecatorLocation = itemView.findViewById(R.id.tv_main_elevator_location);
            tvMainUnuse = itemView.findViewById(R.id.tv_main_unuse);
            tvMainRemove = itemView.findViewById(R.id.tv_main_remove);
            ivMainElevatorUnuse = itemView.findViewById(R.id.iv_main_elevator_unuse);
            rvMainStopNote = itemView.findViewById(R.id.rl_main_stopnote);
            tvMainStopNote = itemView.findViewById(R.id.tv_main_stopnote);
        }
    }


    /**
     * 删除
     */
    private void showRemoveDialog(String id, String companyId) {
        // Only the positive button does any work; the negative button's handler is empty.
        CommonDialogBuilder commonDialogBuilder = new CommonDialogBuilder(mContext);
        commonDialogBuilder.setMessage("确认移除该电梯？");
        commonDialogBuilder.setPositiveButton(R.string.entity_lbl_confim, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The task reports back through ICallBack: success triggers the owner's reload
                // hook, and failure shows the reported message as a short toast.
                GetRemoveElevatorTask getRemoveElevatorTask = new GetRemoveElevatorTask(mContext,
                        new ICallBack<ResRemoveElevator>() {
                            @Override
                            public void success(ResRemoveElevator obj) {
                                if (onLoadInterface != null) {
                                    onLoadInterface.onload();
                                }
                            }

                            @Override
                            public void fail(String errMsg, boolean isNoNetWork) {
                                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        }) {
                    // The request is filled when the task asks for it, using the elevator id, the
                    // company id and, as SubId, the id of whichever user is logged in at that
                    // moment.
                    @Override
                    public ReqRemoveElevator initRequest() {
                        ReqRemoveElevator reqRemoveElevator = new ReqRemoveElevator();
                        reqRemoveElevator.setId(id);
                        reqRemoveElevator.setCompanyId(companyId);
                        reqRemoveElevator.setSubId(ILoginService.getIntance().getLoginUserId());
                        return reqRemoveElevator;
                    }
                };
                // Nothing is sent until the task is handed to JHTaskExecutor here, which happens
                // only after the user confirms.
                JHTaskExecutor.getInstance().addTask(getRemoveElevatorTask);
            }
        });

        commonDialogBuilder.setNegativeButton(R.string.entity_lbl_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        commonDialogBuilder.show();
    }

    /**
     * Registers the hook fired after each successful removal; passing null turns it off, since the
     * callback checks for null.
     */
    public void setOnLoadInterface(MaintenanceElevatorAdapter.RemoveOnLoadInterface onLoadInterface) {
        this.onLoadInterface = onLoadInterface;
    }

    /**
     * A callback with no arguments, fired once for each successful removal.
     */
    public interface RemoveOnLoadInterface {
        void onload();
    }
}
