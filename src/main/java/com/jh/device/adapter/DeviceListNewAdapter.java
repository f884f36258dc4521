/*
 * Drives the gateway device list. Each row shows the device name, a rounded legend icon, a
 * DeviceWebView loading the device's legend page and a grid of state entries filled by a nested
 * DeviceListStatusAdapter. The area code used in every page URL is read once, at construction,
 * from storeConfigure.xml. setData keeps the caller's list by reference. In edit mode, a delete
 * tap goes to IDeviceDeleteListener, and a settings tap opens DeviceBindActivity with the store id
 * given to this adapter rather than the device's.
 */
package com.jh.device.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.device.activity.DeviceBindActivity;
import com.jh.device.interfaces.IDeviceDeleteListener;
import com.jh.device.model.DeviceNew;
import com.jh.device.view.DeviceGridViewShowAll;
import com.jh.device.view.DeviceWebView;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网关接入-设备列表
 */
public class DeviceListNewAdapter extends BaseAdapter {
    /**
     * This is the caller's list, stored by reference. It stays null until setData is called, and
     * getCount gives 0 for null.
     */
    private List<DeviceNew> otherList = null;
    private Context context = null;
    private boolean isEdit = true;
    private IDeviceDeleteListener deviceDeleteListener;
    private String storeId;

    public DeviceListNewAdapter(Context mcontext, IDeviceDeleteListener mDeviceDeleteListener, boolean edit, String storeId) {
        super();
        context = mcontext;
        deviceDeleteListener = mDeviceDeleteListener;
        isEdit = edit;
        this.storeId = storeId;
        // The code joins two asset values with a dash, in the form "<StoreAreaLevel>-<storeArea>".
        code = AppSystem.getInstance().readXMLFromAssets(
                "storeConfigure.xml", "StoreAreaLevel")
                + "-"
                + AppSystem.getInstance().readXMLFromAssets(
                "storeConfigure.xml", "storeArea");
    }

    /**
     * Field initializers run before the constructor body in Java, so this "" is always overwritten
     * by the value built in the constructor.
     */
    private String code = "";


    /**
     * No copy is made, so the caller's later changes show after the next notifyDataSetChanged.
     */
    public void setData(List<DeviceNew> mOtherList) {
        otherList = mOtherList;
        // 刷新
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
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
        public DeviceWebView device_web;// 标签页
        // 以下两控件当isEdit == true 才显示
        public ImageView device_del;// 删除
        public ImageView device_setting;// 设置
        public ImageView device_icon;// 標題圖標
        public DeviceGridViewShowAll device_status;//状态列表
    }
    //记录加载的view
    Map<Integer, View> map = new HashMap<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherOtherViewHolder mHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.fragment_device_list_item_new, null);
            mHolder = new VoucherOtherViewHolder();
            mHolder.device_title = convertView
                    .findViewById(R.id.device_title);
            // The cast needs the layout's device_web view to be a DeviceWebView, or binding fails
            // with a ClassCastException.
            mHolder.device_web = (DeviceWebView) convertView.findViewById(R.id.device_web);
            mHolder.device_del = convertView.findViewById(R.id.device_del);// 删除
            mHolder.device_setting = convertView
                    .findViewById(R.id.device_setting);// 设置
            mHolder.device_icon = convertView
                    .findViewById(R.id.device_icon);// 標題圖標
            mHolder.device_status = (DeviceGridViewShowAll) convertView.findViewById(R.id.device_status);
            convertView.setTag(mHolder);

        } else {
            mHolder = (VoucherOtherViewHolder) convertView.getTag();
        }
        // 更新ui
        final DeviceNew check = otherList.get(position);
        updateUi(mHolder, check, position);
        return convertView;
    }

    private void updateUi(final VoucherOtherViewHolder holder,
                          final DeviceNew device, final int position) {
        holder.device_title.setText(device.getName());// 名称

        // 加载图标
        if (!TextUtils.isEmpty(device.getLegendPic())) {
            JHImageLoader.with(context).url(device.getLegendPic()).rectRoundCorner(14).into(holder.device_icon);
        } else {
            holder.device_icon.setImageDrawable(null);
        }
        // loadTimes stays 0 until the page finishes loading, so rebinding a row to the same device
        // while scrolling does not reload its page; a row last showing another device reloads.
        // Every parameter starts with "&", so the legend URL must already carry a query string.
        // Example tail: "&IntelligentDeviceName=SN1&name=S1&code=2-310000". The day parameter is
        // added only when a date has been chosen.
        if (device.getLoadTimes() == 0 || holder.device_web.getTag() != device) {
            // The tag is set before loading so that later binds can compare the device object by
            // reference with !=.
            holder.device_web.setTag(device);
            holder.device_web.loadWebUrl(device.getLegendUrl() +
                    (!TextUtils.isEmpty(device.getChoiceDate()) ? "&day=" + device.getChoiceDate() : "") +
                    "&IntelligentDeviceName=" + device.getSN() + "&name="
                    + device.getStoreId() + "&code=" + code);
        }
        // The client is replaced on every bind, so a finishing page marks whichever device this
        // row was last bound to.
        holder.device_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //webview加载完成后设置标志位，避免重复加载
                super.onPageFinished(view, url);
                // Setting the flag to 1 makes the check above skip reloading on later binds of the
                // same device to this row.
                device.setLoadTimes(1);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });

        if (!isEdit) {
            holder.device_del.setVisibility(View.GONE);// 删除
            holder.device_setting.setVisibility(View.GONE);// 设置
        } else {
            // 删除
            holder.device_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 去删除
                    deviceDeleteListener.deleteDevice(device.getId(), position);
                }
            });

            // 设置
            holder.device_setting.setOnClickListener(new View.OnClickListener() {

                // Unlike the older adapter, this uses the adapter's storeId and not a store id
                // from the device.
                @Override
                public void onClick(View v) {
                    // 设置页面
                    DeviceBindActivity.startActivity(context,
                            storeId, device.getId(), true);
                }
            });
        }
        // The status grid adapter is built only when the device has at least one state entry.
        if (device.getDeviceData() != null && device.getDeviceData().size() > 0) {
            // A new status adapter is built on every bind, so the grid always shows the states of
            // the device bound now.
            DeviceListStatusAdapter adapter = new DeviceListStatusAdapter(context);
            holder.device_status.setAdapter(adapter);
            adapter.setData(device.getDeviceData());
        } else {
            // A null adapter empties the grid, so a recycled row does not keep the previous
            // device's states.
            holder.device_status.setAdapter(null);
        }
    }

}
