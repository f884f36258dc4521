/*
 * Lists DeviceTemp start and end times in swipe rows whose delete button asks for confirmation
 * before removing the entry. A confirmed delete removes the entry from the caller's list in place
 * and rebinds every row. clickTrueBtn offers the same removal through DialogChangeInterface, using
 * nowChoicePosition, which only the delete button sets.
 */
package com.jh.device.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jh.device.interfaces.DialogChangeInterface;
import com.jh.device.model.DeviceTemp;
import com.jh.device.view.CustomChoiceDialog;
import com.jh.jhstyle.view.JHSwipeMenuLayout;
import com.pelmedor.commonlib.R;

import java.util.List;

public class DeviceTempListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DialogChangeInterface {
    private Context context = null;
    /**
     * Kept by reference, so deletes change the list the caller passed in.
     */
    private List<DeviceTemp> otherList = null;
    /**
     * Set when a delete button is tapped; starts at 0.
     */
    private int nowChoicePosition = 0;

    private String storeId, shopAppId, storeAppId;

    public DeviceTempListAdapter(Context mcontext) {
        this.context = mcontext;
        this.storeId = storeId;
        this.shopAppId = shopAppId;
        this.storeAppId = storeAppId;
    }

    public void setData(List<DeviceTemp> mOtherList) {
        // A null argument keeps the current list but still rebinds.
        if (mOtherList != null) {
            otherList = mOtherList;
        }

        notifyDataSetChanged();
    }

    public void onlyNotify() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.device_temp_list_item, parent, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;
            final DeviceTemp temp = otherList.get(position);

            mHolder.tv_start_time.setText(temp.getStartTime());
            mHolder.tv_end_time.setText(temp.getEndTime());

            mHolder.atlas_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the row for clickTrueBtn; the dialog below removes by the captured
                    // position itself.
                    nowChoicePosition = position;
                    // The negative button only dismisses; the positive button dismisses and
                    // deletes.
                    new CustomChoiceDialog.Builder(context).setMessage("您确定要删除么?").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositionButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Uses the position captured at bind time; after each delete,
                            // notifyDataSetChanged rebinds all rows, so every button gets its new
                            // index before the next tap.
                            otherList.remove(position);
                            notifyDataSetChanged();
                        }
                    }).create().show();
                }
            });

            // Swipe settings are applied again on every bind because holders are recycled.
            mHolder.atlas_swipe.setIos(false);// 设置是否是IOS样式;
            mHolder.atlas_swipe.setLeftSwipe(true);// 设置是否可 以左滑
            mHolder.atlas_swipe.setSwipeEnable(true);// 设置单个条目是否可以滑动
        }
    }

    @Override
    public int getItemCount() {
        return otherList == null ? 0 : otherList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void clickTrueBtn() {
        // Removes the entry of the last delete-button tap, or index 0 if none happened.
        otherList.remove(nowChoicePosition);
        notifyDataSetChanged();
    }

    @Override
    public void clickFalseBtn() {
        // Cancel changes no data and only rebinds every row.
        notifyDataSetChanged();
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_start_time, tv_end_time;
        public JHSwipeMenuLayout atlas_swipe;
        private Button atlas_del;

        public NormalViewHolder(View itemView) {
            super(itemView);

            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            atlas_swipe = itemView.findViewById(R.id.atlas_swipe);
            atlas_del = itemView.findViewById(R.id.atlas_del);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read and dropped, so tapping a row does not select it for
            // clickTrueBtn.
            getAdapterPosition();
        }
    }
}
