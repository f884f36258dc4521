package com.jh.device.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.pelmedor.commonlib.R;

/**
 * Base of the device list screens: a title bar (back, title, an optional right image), a pull
 * to refresh around the content and the empty panel (no network / no data, with a retry).
 * The subclass sets its layout, then calls initBaseView(), which runs initView(). Events posted
 * on EventControler reach the subclass's onEventMainThread methods while the screen lives.
 */
public class PatrolBaseFrushListActivity extends JHFragmentActivity implements View.OnClickListener,
        JHTitleBar.OnViewClickListener {
    /** Page being shown, from 1. */
    protected int pageNum = 1;
    protected JHTitleBar device_title_bar;
    protected SwipeRefreshLayout device_refresh;
    protected View device_list_empty;
    protected View device_list_empty_nonet;
    protected View device_list_empty_nodata;
    protected View device_empty_frush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventControler.getDefault().isRegistered(this)) {
            EventControler.getDefault().register(this);
        }
    }

    /** Finds the shared views of the layout set, then runs initView(). */
    public void initBaseView() {
        initView();
    }

    public void initView() {
        device_title_bar = (JHTitleBar) findViewById(R.id.device_title_bar);
        device_refresh = (SwipeRefreshLayout) findViewById(R.id.device_refresh);
        device_list_empty = findViewById(R.id.device_list_empty);
        device_list_empty_nonet = findViewById(R.id.device_list_empty_nonet);
        device_list_empty_nodata = findViewById(R.id.device_list_empty_nodata);
        device_empty_frush = findViewById(R.id.device_empty_frush);
        if (device_title_bar != null) {
            device_title_bar.setTitleText(getTitleText());
            device_title_bar.setOnViewClick(this);
        }
        if (device_refresh != null) {
            device_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    pageNum = 1;
                    loadData();
                }
            });
        }
    }

    /** The title shown in the title bar. */
    protected String getTitleText() {
        return getString(R.string.device_list_title);
    }

    /** Turns pull to refresh off (0) or on (any other value). */
    public void forbidFrush(int enable) {
        if (device_refresh != null) {
            device_refresh.setEnabled(enable != 0);
        }
    }

    /** Starts a load of the current page; the subclass sends the request. */
    public void loadData() {
        if (device_list_empty != null) {
            device_list_empty.setVisibility(View.GONE);
        }
    }

    /** Ends the refresh animation. */
    public void hiddenFrushUi() {
        if (device_refresh != null) {
            device_refresh.setRefreshing(false);
        }
    }

    /** Shows an image at the right of the title bar; a tap on it calls rightImageClick(). */
    public void setRightImage(int resId) {
        if (device_title_bar != null) {
            device_title_bar.setRightImg(resId, true);
        }
    }

    public void rightImageClick() {
    }

    public void showMessage(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        rightImageClick();
    }

    @Override
    public void onCenterClick() {
    }

    @Override
    protected void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }
}
