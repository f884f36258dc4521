/*
 * Fills a device row's status grid with one text cell per state entry. DeviceListNewAdapter
 * creates a new instance for each bind and passes it that device's state list through setData,
 * which keeps the list by reference. Each cell's colour comes from the state, where only "1" gets
 * the normal colour. Its text joins the value name, the sensor reading and the unit, leaving out
 * any part that is empty.
 */
package com.jh.device.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.device.model.DeviceNew;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 网关接入-设备状态页
 */
public class DeviceListStatusAdapter extends BaseAdapter {
    private List<DeviceNew.DeviceState> otherList = null;
    private Context context = null;

    public DeviceListStatusAdapter(Context mcontext) {
        super();
        context = mcontext;
    }

    public void setData(List<DeviceNew.DeviceState> mOtherList) {
        otherList = mOtherList;
        // 刷新
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Every cell gets id 0; the grid relies on position alone.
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
        public TextView status_head;// 标签头
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherOtherViewHolder mHolder;
        // A new cell is inflated with its holder cached in the tag; recycled cells reuse that
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.fragment_device_list_item_status, null);
            mHolder = new VoucherOtherViewHolder();

            mHolder.status_head = (TextView) convertView
                    .findViewById(R.id.status_head);
            convertView.setTag(mHolder);

        } else {
            mHolder = (VoucherOtherViewHolder) convertView.getTag();
        }
        // 更新ui
        final DeviceNew.DeviceState check = otherList.get(position);
        updateUi(mHolder, check, position);
        return convertView;
    }

    private void updateUi(VoucherOtherViewHolder holder,
                          final DeviceNew.DeviceState device, final int position) {
        // Only "1" gets the normal colour; any other state, null included, gets the alert colour.
        if ("1".equals(device.getState())) {
            holder.status_head.setTextColor(ContextCompat.getColor(context, R.color.device_color_2F3856));
        } else {
            holder.status_head.setTextColor(ContextCompat.getColor(context, R.color.device_color_FE5454));
        }
        // The parts are joined with no separators: "Temp", "25" and "℃" give "Temp25℃", and a
        // missing reading gives "Temp℃".
        StringBuffer buffer = new StringBuffer("");
        buffer.append(TextUtils.isEmpty(device.getShowValueName()) ? "" : device.getShowValueName());
        buffer.append(TextUtils.isEmpty(device.getSensorData()) ? "" : device.getSensorData());
        buffer.append(TextUtils.isEmpty(device.getUnit()) ? "" : device.getUnit());
        holder.status_head.setText(buffer.toString());

    }

}
