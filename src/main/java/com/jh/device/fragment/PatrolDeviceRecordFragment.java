/*
 * Builds a store's device-record card in code: a title, a three-column grid of devices and an
 * empty message, added to the base layout in that order. The constructor wires the taps and calls
 * load(). load() asks StoreDeviceLoader for the store's devices, then either fills the grid's
 * adapter or hides the grid and shows the empty message. Grid and message always swap together, so
 * only one of them is visible at a time.
 */
package com.jh.device.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.device.activity.StartDeviceListActivity;
import com.jh.device.adapter.DeviceStoreItemEquipmentAdapter;
import com.jh.device.model.Device;
import com.jh.deviceinterface.IntelligentDeviceLayout;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * The device records of a store on another component's page: a title row, and the latest value of
 * each device in a grid (abnormal values stand out). A tap opens the store's device charts,
 * read-only.
 */
public class PatrolDeviceRecordFragment extends IntelligentDeviceLayout {
    private final TextView titleView;
    private final TextView emptyView;
    private final RecyclerView grid;
    private final DeviceStoreItemEquipmentAdapter adapter;

    public PatrolDeviceRecordFragment(final Context context, String storeId, String title) {
        super(context, storeId, title);
        // Padding of 12dp in pixels, shared by the views. The title uses half of it below, so at
        // density 2.0 that is 24 px on three sides and 12 px at the bottom.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        titleView = new TextView(context);
        titleView.setId(R.id.device_record_title);
        titleView.setPadding(pad, pad, pad, pad / 2);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A null or empty title falls back to the string resource.
        titleView.setText(TextUtils.isEmpty(title) ? context.getString(R.string.device_record_title) : title);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new RecyclerView(context);
        grid.setId(R.id.device_record_grid);
        // Three devices per row. For example, seven devices make three rows, and the last row
        // holds one.
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new DeviceStoreItemEquipmentAdapter(context);
        grid.setAdapter(adapter);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emptyView = new TextView(context);
        emptyView.setId(R.id.device_record_empty);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(pad, pad, pad, pad);
        emptyView.setText(R.string.device_record_empty);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A tap on the card or on its title opens the same screen. The store id is read when the
        // tap happens, not when the listener is built.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new StartDeviceListActivity().toStartActivity(context, false, getStoreId());
            }
        });
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new StartDeviceListActivity().toStartActivity(context, false, getStoreId());
            }
        });
        // The card fills itself once it is created. Calling load() again asks for fresh data.
        load();
    }

    /** Loads the store's devices again. */
    public void load() {
        // Without a store id, no request is sent and the empty message shows right away.
        if (TextUtils.isEmpty(storeId)) {
            showEmpty();
            return;
        }
        StoreDeviceLoader.load(storeId, new StoreDeviceLoader.Listener() {
            @Override
            public void onDevices(List<Device> devices) {
                // StoreDeviceLoader passes only non-null content here, so the list can be read
                // without a null check. The grid is made visible again because an earlier empty or
                // failed answer may have hidden it.
                if (devices.isEmpty()) {
                    showEmpty();
                } else {
                    emptyView.setVisibility(GONE);
                    grid.setVisibility(VISIBLE);
                    adapter.setData(devices);
                }
            }

            @Override
            public void onFail(String message) {
                // On failure the adapter is left as it was, so its old data stays behind the
                // hidden grid.
                showEmpty();
            }
        });
    }

    private void showEmpty() {
        grid.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    /** The devices shown now. */
    public int getDeviceCount() {
        // Counts the adapter's rows, which change only on a non-empty answer. After an empty or
        // failed answer this still reports the devices of the last good load.
        return adapter.getItemCount();
    }
}
