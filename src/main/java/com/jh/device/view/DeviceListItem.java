/*
 * Renders one device card. After construction, initView must be called to inflate the card layout
 * into this view, store the device and its context values, and bind the data. seData fills the
 * title and icon, loads the device's page into an embedded DeviceWebView, shows edit controls only
 * in edit mode, and fills the status grid. The device's load counter is the shared state: the
 * page-finished callback sets it to 1, and later refreshes through updateData then skip reloading
 * the page and rebuilding the status adapter.
 */
package com.jh.device.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.device.activity.DeviceBindActivity;
import com.jh.device.adapter.DeviceListStatusAdapter;
import com.jh.device.interfaces.IDeviceDeleteListener;
import com.jh.device.model.DeviceNew;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class DeviceListItem extends LinearLayout {
    public TextView device_title;
    public DeviceWebView device_web;

    public ImageView device_del;

    public ImageView device_setting;

    public ImageView device_icon;
    public DeviceGridViewShowAll device_status;
    public DeviceNew device;
    private List<DeviceNew> otherList = null;
    private Context context = null;
    private String storeId;
    private String code = "";

    private boolean isEdit = false;
    private IDeviceDeleteListener deviceDeleteListener;

    public DeviceListItem(Context context) {
        super(context);
    }

    public DeviceListItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceListItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DeviceListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only this method inflates the layout, so the view fields stay null until it runs; the
     * constructors alone leave an empty LinearLayout.
     */
    public void initView(Context mcontext, IDeviceDeleteListener mDeviceDeleteListener, boolean isEdit, String code, String storeId, DeviceNew device) {
        this.context = mcontext;
        this.deviceDeleteListener = mDeviceDeleteListener;
        this.storeId = storeId;
        this.isEdit = isEdit;
        this.device = device;
        this.code = code;
        // Inflating with this as the root attaches the layout as children of this item and returns
        // this view.
        View convertView = LayoutInflater.from(context).inflate(R.layout.fragment_device_list_item_new, this);
        device_title = convertView.findViewById(R.id.device_title);
        device_web = convertView.findViewById(R.id.device_web);
        device_del = convertView.findViewById(R.id.device_del);
        device_setting = convertView.findViewById(R.id.device_setting);
        device_icon = convertView.findViewById(R.id.device_icon);
        device_status = convertView.findViewById(R.id.device_status);
        seData();
    }

    public void seData() {
        // A null device leaves the card unbound.
        if (device != null) {
            device_title.setText(device.getName());
            if (!TextUtils.isEmpty(device.getLegendPic())) {
                JHImageLoader.with(context)
                        .url(device.getLegendPic())
                        .rectRoundCorner(14)
                        .into(device_icon);
            }
            // The query parameters are appended starting with &, so the legend URL is expected to
            // already contain a query part. The day parameter is added only when a choice date is
            // set; with an empty date the URL ends in
            // &IntelligentDeviceName=<SN>&name=<storeId>&code=<code>.
            if (device.getLoadTimes() == 0) {
                device_web.loadWebUrl(device.getLegendUrl() + (TextUtils.isEmpty(device.getChoiceDate()) ? "" : "&day=" + device.getChoiceDate()) + "&IntelligentDeviceName=" + device.getSN() + "&name=" + device.getStoreId() + "&code=" + code);
            }
            device_web.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    //页面加载完成后标记为已加载，之后刷新时不再重新加载页面
                    device.setLoadTimes(1);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
            // Outside edit mode, the delete and settings icons are hidden and get no click
            // handlers.
            if (!isEdit) {
                device_del.setVisibility(GONE);
                device_setting.setVisibility(GONE);
            } else {
                device_del.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands deletion to the listener with the device id and a fixed 0 as the
                        // second argument.
                        deviceDeleteListener.deleteDevice(device.getId(), 0);
                    }
                });
                device_setting.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the binding screen for this store and device, with the flag set to
                        // true.
                        DeviceBindActivity.startActivity(context, storeId, device.getId(), true);
                    }
                });
            }
            // The status adapter is built only while the page has not finished loading and the
            // device has status data; a null or empty list leaves the grid as it was.
            if (device.getLoadTimes() == 0 && device.getDeviceData() != null && device.getDeviceData().size() > 0) {
                DeviceListStatusAdapter adapter = new DeviceListStatusAdapter(context);
                device_status.setAdapter(adapter);
                adapter.setData(device.getDeviceData());
            }
        }
    }

    /**
     * Swaps in a new device object and rebinds. The reload decision follows the new object's load
     * counter, so a fresh object with counter 0 reloads the page.
     */
    public void updateData(DeviceNew mDevice) {
        device = mDevice;
        seData();
        requestLayout();
        postInvalidate();
    }
}
