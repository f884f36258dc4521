/*
 * Lists the user's camera devices in a ListView. Each row shows the device title, online state,
 * preview image and service period, with a settings icon and a pay button. Rows reuse their views
 * through the ViewHolder stored in the view tag. Both buttons share one listener per adapter and
 * find their device through the position stored in the button's tag.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.activitys.MineDeviceActivity;
import com.jh.live.activitys.MineSetUpActivity;
import com.jh.live.tasks.dtos.ResultGetCameraDatas;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;

public class MineDeviceAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ResultGetCameraDatas.Data> cameraDatas;



    public MineDeviceAdapter(MineDeviceActivity mineDeviceActivity, ArrayList<ResultGetCameraDatas.Data> cameraDatas) {
        this.context = mineDeviceActivity;
        this.cameraDatas = cameraDatas;
    }

    @Override
    public int getCount() {
        return cameraDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return cameraDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the ListView offers no recycled view; otherwise the
        // cached holder is read from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_device_live, null);
            holder.mine_setUp = (ImageView) convertView.findViewById(R.id.item_set_up);
            holder.mine_storeName = (TextView) convertView.findViewById(R.id.item_store_name);
            holder.mine_deviceState = (TextView) convertView.findViewById(R.id.item_device_state);
            holder.defaul_image = (ImageView) convertView.findViewById(R.id.item_defaul_image);
            holder.mine_device_trem = (TextView) convertView.findViewById(R.id.item_device_trem);
            holder.mine_device_trem_date = (TextView) convertView.findViewById(R.id.item_device_term_time);
            convertView.setTag(holder);//将ViewHolder存储在View中
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a non-empty store name the row shows the live title and the store name separated by
        // two spaces; otherwise it falls back to the serial number.
        if (cameraDatas.get(position).getStoreName() != null && !cameraDatas.get(position).getStoreName().equals("")) {
            holder.mine_storeName.setText(cameraDatas.get(position).getLiveTitle()+"  "+cameraDatas.get(position).getStoreName());
        } else {
            holder.mine_storeName.setText(cameraDatas.get(position).getSerialNumber());
        }

        // Only the string "1" counts as online; null or any other status shows the offline hint in
        // red.
        if ("1".equals(cameraDatas.get(position).getOnlineStatus())) {
            holder.mine_deviceState.setText("在线");
            holder.mine_deviceState.setTextColor(Color.parseColor("#29CF42"));
        } else {
            holder.mine_deviceState.setText("离线，请检查是否接通电源，以及WiFi设置");
            holder.mine_deviceState.setTextColor(Color.parseColor("#FF6363"));
        }
        String defaulImg = cameraDatas.get(position).getDefaulImg();
        // The default photo is both the placeholder while loading and the fallback on error, so a
        // missing URL still shows an image.
        JHImageLoader.with(context)
                .url(defaulImg)
                .placeHolder(R.drawable.mine_device_default_photo)
                .error(R.drawable.mine_device_default_photo)
                .into(holder.defaul_image);
        String noStartTime = cameraDatas.get(position).getNoStartTime();
        String noEndTime = cameraDatas.get(position).getNoEndTime();

        // Devices flagged as overdue-not-renewed hide the pay button and show the throttled-mode
        // notice. Other devices show "start-end" when both dates exist, and otherwise a prompt to
        // pay.
        if (cameraDatas.get(position).isOverdueNotRenew()) {
            holder.mine_device_trem.setVisibility(View.GONE);
            holder.mine_device_trem_date.setText("您的摄像头使用限流模式，可继续免费使用");
        } else {
            holder.mine_device_trem.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(noStartTime) && !TextUtils.isEmpty(noEndTime)) {
                holder.mine_device_trem_date.setText(noStartTime + "-" + noEndTime);
            } else {
                holder.mine_device_trem_date.setText("请先缴费");
            }
        }

        // Equipment type 2 gets no settings icon; every other type shows it.
        if (2 == cameraDatas.get(position).getEquipmentType()) {
            holder.mine_setUp.setVisibility(View.GONE);
        } else {
            holder.mine_setUp.setVisibility(View.VISIBLE);
        }

        // The position is stored in the tag because the click listeners are shared across rows and
        // read it back when clicked.
        holder.mine_setUp.setTag(position);
        holder.mine_setUp.setOnClickListener(listener);
        holder.mine_device_trem.setTag(position);
        holder.mine_device_trem.setOnClickListener(tremListener);
        return convertView;
    }

    class ViewHolder {
        private ImageView defaul_image, mine_setUp;
        private TextView mine_deviceState;
        private TextView mine_storeName;
        private TextView mine_device_trem, mine_device_trem_date;
    }

    /**
     * 设置事件
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A row's mac or channel number can be null; settings open only when both are present,
            // and otherwise a toast asks the user to retry.
            int position = (int) v.getTag();
            if (cameraDatas.get(position).getJHmac() != null && cameraDatas.get(position).getChannelNo() != null) {
                MineSetUpActivity.startActivity(context, cameraDatas.get(position).getJHmac(), cameraDatas.get(position).getChannelNo());
            } else {
                Toast.makeText(context, "数据获取异常，请稍候再试", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 缴费按钮
     */
    private View.OnClickListener tremListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Logs an analytics event, then opens the shared pay URL in the web view. The URL is a
            // static value on MineDeviceActivity, the same for every row.
            UmengUtils.onEvent(context, UmengConstant.hdygcy_task, UmengConstant.hdygcy_mine_device_payfees);
            JHWebViewData jhwebdata = new JHWebViewData();
            jhwebdata.setUrl(MineDeviceActivity.payUrl);
            JHWebReflection.startJHWebview(context, jhwebdata);
        }
    };
}
