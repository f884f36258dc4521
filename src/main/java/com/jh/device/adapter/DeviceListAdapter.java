/*
 * Drives a ListView of a store's smart devices. Each row shows the name, the current value with
 * its unit, the allowed range, the state name and a prompt. setData copies the given devices into
 * a list the adapter owns and refreshes the view. Rows are bound through a cached holder in
 * updateUi, where a state of "1" picks the normal prompt and grey colour and any other state picks
 * the abnormal prompt and red. In edit mode, a delete tap goes to IDeviceDeleteListener with the
 * id and position, and a settings tap opens DeviceBindActivity for the device's own store.
 */
package com.jh.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.device.activity.DeviceBindActivity;
import com.jh.device.interfaces.IDeviceDeleteListener;
import com.jh.device.model.IntelligenceDevice;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @ClassName: DeviceListAdapter
 * @Description:商家设备界面适配器
 */
public class DeviceListAdapter extends BaseAdapter {
    /**
     * The adapter owns this list, so later changes to the caller's list do not reach the view
     * until setData is called again.
     */
    private List<IntelligenceDevice> otherList = new ArrayList<IntelligenceDevice>();
    private Context context = null;
    private IDeviceDeleteListener deviceDeleteListener;
    /**
     * Fixed at construction. When false, the delete and settings icons are hidden and no click
     * handlers are set.
     */
    private boolean isEdit = true;

    public DeviceListAdapter(Context mcontext, IDeviceDeleteListener mDeviceDeleteListener, boolean edit) {
        super();
        context = mcontext;
        deviceDeleteListener = mDeviceDeleteListener;
        isEdit = edit;
    }

    /**
     * Clears the list and copies the new one in; a null argument leaves the list empty, so the
     * view shows no rows.
     */
    public void setData(List<IntelligenceDevice> mOtherList) {
        if (otherList != null) {
            otherList.clear();
        }
        if (mOtherList != null) {
            otherList.addAll(mOtherList);
        }
        // 刷新
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Every row gets id 0, so row ids cannot be used to tell devices apart.
        return 0;
    }

    @Override
    public int getCount() {
        return otherList == null ? 0 : otherList.size();
    }

    @Override
    public Object getItem(int position) {
        return otherList.get(position);
    }

    public class VoucherOtherViewHolder {
        public TextView device_title;// 设备名称
        public TextView device_num;// 当前电量数值
        public TextView device_range;// 电量范围数值
        public TextView device_status;// 电量是否正常
        public TextView device_des;// 电量描述
        // 以下两控件当isEdit == true 才显示
        public ImageView device_del;// 删除
        public ImageView device_setting;// 设置
        public ImageView device_icon;// 標題圖標

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherOtherViewHolder mHolder;
        // A new row is inflated and its views are looked up once, then the holder is cached in the
        // tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.fragment_device_list_item, null);
            mHolder = new VoucherOtherViewHolder();

            mHolder.device_title = convertView
                    .findViewById(R.id.device_title);
            mHolder.device_num = convertView.findViewById(R.id.device_num);
            mHolder.device_range = convertView
                    .findViewById(R.id.device_range);
            mHolder.device_status = convertView
                    .findViewById(R.id.device_status);
            mHolder.device_des = convertView.findViewById(R.id.device_des);
            mHolder.device_del = convertView.findViewById(R.id.device_del);// 删除
            mHolder.device_setting = convertView
                    .findViewById(R.id.device_setting);// 设置
            mHolder.device_icon = convertView
                    .findViewById(R.id.device_icon);// 標題圖標
            convertView.setTag(mHolder);

        } else {
            mHolder = (VoucherOtherViewHolder) convertView.getTag();
        }
        // 更新ui
        final IntelligenceDevice check = otherList.get(position);
        updateUi(mHolder, check, position);
        return convertView;
    }

    private void updateUi(VoucherOtherViewHolder holder,
                          final IntelligenceDevice device, final int position) {
        holder.device_title.setText(device.getName());// 名称
        holder.device_num
                .setText(device.getDeviceValue() + device.getUnit());// 当前电量数值
        holder.device_range.setText(device.getCordon());// 电量范围数值
        holder.device_status.setText(device.getStateName());// 电量是否正常
        // Only the exact string "1" counts as normal; any other state, null included, shows the
        // abnormal prompt.
        holder.device_des.setText("1".equals(device.getState()) ? device
                .getNormalPrompt() : device.getAbnormalPrompt());// 电量描述
        // The text colour follows the same state test, so the prompt and its colour always match.
        holder.device_des.setTextColor(context
                .getResources()
                .getColor(
                        "1".equals(device.getState()) ? R.color.device_grey_mod_color
                                : R.color.device_color_D93C3D));

        // 加载图标
        if (!TextUtils.isEmpty(device.getPic())) {
            JHImageLoader.with(context).url(device.getPic()).into(holder.device_icon);
        } else {
            // The drawable is cleared when there is no picture, so a recycled row does not show
            // the previous device's icon.
            holder.device_icon.setImageDrawable(null);
        }
        // In edit mode the icons keep the visibility the layout gives them; only the click
        // handlers are set there.
        if (isEdit == false) {
            holder.device_del.setVisibility(View.GONE);// 删除
            holder.device_setting.setVisibility(View.GONE);// 设置
        } else {
            // 删除
            holder.device_del.setOnClickListener(new View.OnClickListener() {

                // The handlers are replaced on each bind, so they always act on the device and
                // position bound to this row last.
                @Override
                public void onClick(View v) {
                    // 去删除
                    deviceDeleteListener.deleteDevice(device.getId(), position);
                }
            });

            // 设置
            holder.device_setting.setOnClickListener(new View.OnClickListener() {

                // Settings opens the bind screen using the device's own store id and its id, with
                // the last flag set to true.
                @Override
                public void onClick(View v) {
                    // 设置页面
                    DeviceBindActivity.startActivity(context,
                            device.getStoreId(), device.getId(), true);
                }
            });
        }
    }

}
