/*
 * Header of a law review form that fills in the current time, the current address and the
 * reporter's name. setData formats the time and takes the address cached in
 * PatrolCheckOptionUtils. When that cache is empty it starts a location request, whose success
 * callback fills the view and updates the cache. The name comes from stored employee info, with
 * the login nickname as fallback. The getters return the trimmed text of the views, so they hold
 * data only after setData has run.
 */
package com.jh.precisecontrolcom.patrol.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.model.res.UserInfoBean;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.util.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Only the one-argument constructor exists, so this header is built in code rather than from
 * layout attributes.
 */
public class LawReviewHeader extends LinearLayout implements View.OnClickListener, IInspectLocationResultCallBack {


    private Context context;
    private TextView timeView;
    private TextView addressView;
    /**
     * Last known address, from the shared cache or from a location result.
     */
    private String address;
    private TextView personView;
    private GetLocationUtils getLocationUtils;



    public LawReviewHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.law_review_header, this);
        timeView=(TextView)view.findViewById(R.id.time_view);
        addressView=(TextView)view.findViewById(R.id.address_view);
        personView=(TextView)view.findViewById(R.id.person_view);

    }
    public String getTime(){
        return timeView.getText().toString().trim();
    }
    public String getAddress(){
        return addressView.getText().toString().trim();
    }
    public String getPerson(){
        return personView.getText().toString().trim();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.time_view) {
        } else if (id == R.id.address_view) {
        } else if (id == R.id.person_view) {
        }
    }

    public void setData() {
        // Formats the moment setData runs as year, month and day followed by 年, 月 and 日, plus
        // hours and minutes on a 24-hour clock.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm"); // 设置日期格式
        timeView.setText(String.valueOf(df.format(new Date())));
        address = PatrolCheckOptionUtils.getInstance().getAddress();
        // An empty cached address starts an asynchronous location request; the address view stays
        // as it is until success runs.
        if (!TextUtils.isEmpty(address)) {
            addressView.setText(address);
        } else {
            startLocation();
        }
        String name = "";
        SharedPreferences sharedPreferences = AppSystem.getInstance()
                .getContext().getSharedPreferences("basicuserinfosp",
                        Context.MODE_PRIVATE);
        String str = sharedPreferences.getString("employeeinfo", "");
        if (str != null) {
            // If parsing yields no user, or a user without a name, the login nickname is used
            // instead.
            UserInfoBean user = GsonUtil.parseMessage(str, UserInfoBean.class);
            if (user != null && user.getName() != null) {
                name = user.getName();
            } else {
                name = ILoginService.getIntance().getLoginNickName();
            }
        } else {
            name = ILoginService.getIntance().getLoginNickName();
        }
        personView.setText(name);
    }

    private void startLocation() {
        // A new GetLocationUtils is created on each call, with this header receiving its result.
        getLocationUtils = new GetLocationUtils(context);
        getLocationUtils.setLocationResultCallBack(this);
        getLocationUtils.getLocation();
    }

    @Override
    public void success(String address, LocationInfo location) {
        // An empty address from the locator is ignored, leaving the view unchanged.
        if (!TextUtils.isEmpty(address)) {
            this.address = address;
            // Writes the address and location back into the shared cache so later headers can skip
            // locating.
            PatrolCheckOptionUtils.getInstance().setAddress(address);
            PatrolCheckOptionUtils.getInstance().setmLocation(location);
            addressView.setText(address);
        }
    }

    @Override
    public void fail() {
        // Uses the application context for the toast, so it does not depend on the hosting screen.
        BaseToastV.getInstance(context.getApplicationContext()).showToastShort("定位失败");
    }

    @Override
    public void timeOut() {
    }
}
