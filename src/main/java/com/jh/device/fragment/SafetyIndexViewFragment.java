/*
 * Builds a store's safety card in code: a title, an index line and a sideways-scrolling list of
 * devices. The constructor calls load(), which fetches the store's devices through
 * StoreDeviceLoader. load() writes the normal count over the total into the index line and gives
 * the devices to the list's adapter. With no store id, an empty answer or a failure, the index
 * line shows the empty-record text instead.
 */
package com.jh.device.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.jh.device.adapter.DeviceStoreListExamAdapter;
import com.jh.device.model.Device;
import com.jh.deviceinterface.SafetyIndexLayout;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * The safety index of a store on another component's page: the share of its devices whose latest
 * value is normal ("8/10 normal"), and the devices it is made of.
 */
public class SafetyIndexViewFragment extends SafetyIndexLayout {
    private final TextView indexView;
    private final DeviceStoreListExamAdapter adapter;

    public SafetyIndexViewFragment(Context context, String storeId, String title) {
        super(context, storeId, title);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        TextView titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, pad / 2);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A null or empty title falls back to the string resource.
        titleView.setText(TextUtils.isEmpty(title) ? context.getString(R.string.device_safety_title) : title);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indexView = new TextView(context);
        indexView.setId(R.id.device_safety_index);
        // No top padding, so the index line sits right under the title's half-size bottom padding.
        indexView.setPadding(pad, 0, pad, pad / 2);
        addView(indexView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(context);
        // Lays the devices out in one horizontal row that scrolls sideways.
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new DeviceStoreListExamAdapter(context);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        load();
    }

    public void load() {
        if (TextUtils.isEmpty(storeId)) {
            indexView.setText(R.string.device_record_empty);
            return;
        }
        StoreDeviceLoader.load(storeId, new StoreDeviceLoader.Listener() {
            @Override
            public void onDevices(List<Device> devices) {
                // An empty answer changes only the text, so the list keeps the devices of any
                // earlier load.
                if (devices.isEmpty()) {
                    indexView.setText(R.string.device_record_empty);
                    return;
                }
                // A device with no state is not counted as abnormal, so it counts as normal. For
                // example, with ten devices, two in a state other than "1" and one with no state,
                // abnormal is 2 and normal is 8.
                int normal = devices.size() - StoreDeviceLoader.abnormalCount(devices);
                // The format gets the normal count first and the total second, so the example
                // above fills the string with 8 and 10.
                indexView.setText(getContext().getString(R.string.device_safety_index, normal, devices.size()));
                adapter.setData(devices);
            }

            @Override
            public void onFail(String message) {
                // A failure also leaves the adapter untouched, so the list keeps showing the
                // devices of the last good load.
                indexView.setText(R.string.device_record_empty);
            }
        });
    }

    /** The index text shown now. */
    public CharSequence getIndexText() {
        return indexView.getText();
    }
}
