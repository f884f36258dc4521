/*
 * Lists Device readings as value-and-unit text with an icon, colouring the text by the device
 * state. setData copies the given devices into the adapter's own list, and onBindViewHolder fills
 * both the text and the icon of each recycled row from that list.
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

public class DeviceStoreItemEquipmentAdapter extends RecyclerView.Adapter<DeviceStoreItemEquipmentAdapter.ViewHolder> {
    /**
     * Owned by the adapter and never null, so getItemCount can read its size directly.
     */
    private List<Device> otherList = new ArrayList<>();
    private Context context = null;

    public DeviceStoreItemEquipmentAdapter(Context mcontext) {
        this.context = mcontext;
    }

    public void setData(List<Device> mOtherList) {
        if (otherList != null) otherList.clear();
        // Copies rather than keeps the caller's list; a null argument throws here after the old
        // rows were already cleared.
        otherList.addAll(mOtherList);
        notifyDataSetChanged();
    }

    @Override
    public DeviceStoreItemEquipmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_device_records_list_equipment_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Device result = otherList.get(position);
        // Value and unit are joined with no space between them, e.g. 23.5 and °C show as 23.5°C.
        holder.device_text.setText(result.getDeviceValue() + result.getUnit());
        // State "1" picks device_color_88889C and any other state, including null, picks
        // device_color_FF7347; calling equals on the literal avoids a null pointer when the state
        // is missing.
        holder.device_text.setTextColor(context.getResources().getColor("1".equals(result.getState()) ? R.color.device_color_88889C : R.color.device_color_FF7347));

        // With an empty picture URL no load starts, and the icon view is cleared.
        if(!TextUtils.isEmpty(result.getLegendPic()) && !TextUtils.isEmpty(result.getLegendPic())){
            JHImageLoader.with(context)
                    .url(result.getLegendPic())
                    .placeHolder(R.drawable.icon_device_wendu)
                    .error(R.drawable.icon_device_wendu)
                    .into(holder.device_icon);
        } else {
            // Holders are recycled, so the icon must be cleared or a row without a URL would show
            // the previous row's picture.
            holder.device_icon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position; it has no effect unless stable ids are enabled.
        return 0;
    }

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
