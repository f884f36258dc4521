package com.jh.device.activity;

import android.view.View;
import android.widget.ListView;

import com.pelmedor.commonlib.R;

/**
 * Device list screen base whose rows are a ListView (device_list) instead of a scrolling column.
 */
public class PatrolBaseListActivity extends PatrolBaseFrushListActivity {
    protected ListView device_list;

    @Override
    public void initView() {
        super.initView();
        device_list = (ListView) findViewById(R.id.device_list);
    }

    /** Hides the list and shows the empty panel: 1 no network, any other value no data. */
    public void hiddenList(int type) {
        hiddenFrushUi();
        if (device_list != null) {
            device_list.setVisibility(View.GONE);
        }
        if (device_list_empty != null) {
            device_list_empty.setVisibility(View.VISIBLE);
        }
        if (device_list_empty_nonet != null) {
            device_list_empty_nonet.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        }
        if (device_list_empty_nodata != null) {
            device_list_empty_nodata.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        if (device_list != null) {
            device_list.setVisibility(View.VISIBLE);
        }
    }
}
