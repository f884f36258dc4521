/*
 * Shows one icon per Device, loaded from its legend picture URL, in the same row layout the other
 * store adapters use. setData copies the devices into the adapter's own list, and onBindViewHolder
 * loads or clears only the icon; device_text is looked up but left as inflated.
 */
package com.jh.device.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.device.model.Device;
import com.jh.device.view.CustomTextView;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceStoreInfoPowItemAdapter extends RecyclerView.Adapter<DeviceStoreInfoPowItemAdapter.ViewHolder> {
    /**
     * Owned by the adapter and never null, so getItemCount needs no null check.
     */
    private List<Device> otherList = new ArrayList<>();
    private Context context = null;

    public DeviceStoreInfoPowItemAdapter(Context mcontext) {
        this.context = mcontext;
    }

    public void setData(List<Device> mOtherList) {
        // Copies entries out of the caller's list, so later changes to that list show only after
        // another setData. A null argument throws in addAll after the old rows are already
        // cleared.
        if (otherList != null) otherList.clear();
        otherList.addAll(mOtherList);
        notifyDataSetChanged();
    }

    @Override
    public DeviceStoreInfoPowItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_device_records_list_equipment_item, parent, false);
        return new DeviceStoreInfoPowItemAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DeviceStoreInfoPowItemAdapter.ViewHolder holder, int position) {
        Device result = otherList.get(position);
        // With an empty picture URL no load starts, and the icon view is cleared.
        if(!TextUtils.isEmpty(result.getLegendPic()) && !TextUtils.isEmpty(result.getLegendPic())){
            // Placeholder and error image are both icon_device_wendu, so a slow load and a failed
            // load look the same.
            JHImageLoader.with(context)
                    .url(result.getLegendPic())
                    .placeHolder(R.drawable.icon_device_wendu)
                    .error(R.drawable.icon_device_wendu)
                    .into(holder.device_icon);
        } else {
            // Holders are recycled, so without this a row with no URL would keep the previous
            // row's picture.
            holder.device_icon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0; this only matters if stable ids are turned on, which this
        // class does not do.
        return 0;
    }

    /**
     * device_text is cast to CustomTextView, so the layout must use that view type under
     * R.id.device_text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView device_text;
        public ImageView device_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            device_text = (CustomTextView) itemView.findViewById(R.id.device_text);
            device_icon = itemView.findViewById(R.id.device_icon);
        }

    }
}
