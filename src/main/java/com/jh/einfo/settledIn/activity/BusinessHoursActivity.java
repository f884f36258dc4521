/*
 * Lists a store's business-hour ranges and lets the user add one through a time picker dialog or
 * delete one from the list. BusinessHoursPresenter holds the store id, the level id and the list
 * of time strings. The activity calls it to fetch, add and delete, and it reports back through the
 * IBusinessHourListsViewCallback methods. After each successful add or delete, the activity
 * updates the presenter's list itself and redraws it through setAdapter. Each request shows the
 * loading view first, and each callback dismisses it.
 */
package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.einfo.R;
import com.jh.einfo.interfaces.IOnStateViewRefresh;
import com.jh.einfo.settledIn.adapter.BusinessHourListAdapter;
import com.jh.einfo.settledIn.entity.ResAddBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResDelBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourNewDto;
import com.jh.einfo.settledIn.interfaces.IBusinessHourListsViewCallback;
import com.jh.einfo.settledIn.presenter.BusinessHoursPresenter;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.einfo.widgets.TimeSelectorDialog;

import java.util.List;

/**
 * 经营时间设置
 */
public class BusinessHoursActivity extends StroreApplyBaseActivity implements View.OnClickListener,
        IBusinessHourListsViewCallback, IOnStateViewRefresh {

    public final static String STORE_ID = "store_id";

    private ListView store_hourslist_listview;

    private BusinessHoursPresenter mPresenter;
    private ImageView iv_return;
    private TextView tv_title;
    private RelativeLayout add_business_hours_rl;
    private BusinessHourListAdapter mAdapter;
    private String mCurrentDelTime;
    private StoreStateView sv_state;
    private String levelId;

    /**
     * 打开经营时间页面
     * @param context 接收context对象
     * @param storeId 接收店铺id
     * @param levelId 接收levelId
     */
    public static void startActivity(Context context, String storeId, String levelId) {
        Intent intent = new Intent(context, BusinessHoursActivity.class);
        intent.putExtra(STORE_ID, storeId);
        intent.putExtra("levelId", levelId);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_business_hours);
        levelId =  getIntent().getStringExtra("levelId");

        // The presenter must exist before getIntentData, which sets the store id on it and starts
        // the fetch. setLevelId is given empty strings for its other two arguments here.
        mPresenter = new BusinessHoursPresenter(this, this);
        mPresenter.setLevelId(levelId,"","");
        initView();
        getIntentData();
        initListener();
        setViews();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        add_business_hours_rl = (RelativeLayout) findViewById(R.id.add_business_hours_rl);
        store_hourslist_listview = (ListView) findViewById(R.id.store_hourslist_listview);
        sv_state = (StoreStateView) findViewById(R.id.sv_state);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            String storeId = intent.getStringExtra(STORE_ID);
            mPresenter.setmStoreId(storeId);
            // The first fetch runs only when there is a launching intent.
            initData();
        }
    }

    private void initData() {
       showLoading();
        mPresenter.getBusinessHours();
    }

    private void initListener() {
        sv_state.setOnStateViewRefresh(this);
        iv_return.setOnClickListener(this);
        add_business_hours_rl.setOnClickListener(this);
    }

    private void setViews() {
        tv_title.setText("经营时间");
    }

    @Override
    public void refreshForNoData() {
        refreshData();
    }

    @Override
    public void refreshForNoNetWork() {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.add_business_hours_rl) {
            showTimeSelectorDialog();
        }
    }

    private TimeSelectorDialog mTimeDialog;

    private void showTimeSelectorDialog() {
        // The dialog is built once and reused, and it is sized to the width of the default
        // display.
        if (mTimeDialog == null) {
            mTimeDialog = new TimeSelectorDialog(this);
            Point pt = new Point();
            Display display = getWindowManager().getDefaultDisplay();
            display.getSize(pt);
            int width = pt.x;
            mTimeDialog.setDisplayWidth(width);

            mTimeDialog.setOnChangedListener(new TimeSelectorDialog.OnChangedListener() {
                @Override
                public void onConfirmed(String sH, String sM, String eH, String eM) {
                    mTimeDialog.dismiss();
                    // The confirmed hours and minutes are sent to the server right away as an add
                    // request.
                    addBusinessHours(sH, sM, eH, eM);
                }

                @Override
                public void onCanceled() {
                    mTimeDialog.dismiss();
                }
            });
        }
        mTimeDialog.show();
    }

    private void refreshData() {
        // 隐藏StateView 并 ProgressBar变为显示状态，开始获取服务器数据
        sv_state.hideAllView();
        initData();
    }

    private void addBusinessHours(String sH, String sM, String eH, String eM) {
        showLoading();
        mPresenter.addBusinessHours(sH, sM, eH, eM);
    }

    private void delBusinessHours(String timeInfo) {
        showLoading();
        mPresenter.delBusinessHours(timeInfo);
        // All open list items are closed right after the delete request is issued, before its
        // result arrives.
        mAdapter.closeAllItems();
    }

    @Override
    public void getSuccessed(ResGetBusinessHourDto data) {
        dismissLoading();
        // On success, the presenter's current time list is shown. The DTO's other fields are not
        // read here.
        if(data.isIsSuccess()){
            setAdapter();
        }

    }


    @Override
    public void getSuccessed(ResGetBusinessHourNewDto data) {

    }

    @Override
    public void getFailed(String msg, boolean isNoNetWork) {
        dismissLoading();
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    public void addSuccessed(ResAddBusinessHourDto data) {
        dismissLoading();
        if(data.isIsSuccess()){
            // Builds the display string from the returned begin and end hours and minutes, appends
            // it to the presenter's list, and then redraws.
            mPresenter.addTime(mPresenter.buildTimeString(
                    data.getBeginHour(),
                    data.getBeginMintu(),
                    data.getEndHour(),
                    data.getEndMintu()));
            setAdapter();
        }
    }

    @Override
    public void addSuccessed(String data) {
        dismissLoading();

        // This variant appends the returned string as-is, without checking any success flag.
        mPresenter.addTime(data);
        setAdapter();
    }

    @Override
    public void addFailed(String msg, boolean isNoNetWork) {
        dismissLoading();
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    public void deleteSuccessed(ResDelBusinessHourDto data) {
        dismissLoading();
        if (data.isIsSuccess()) {
            if (mAdapter != null) {
                // mCurrentDelTime was set from the clicked row's tag. That entry is removed from
                // the presenter's list, and the field is cleared afterward.
                mPresenter.deleteTime(mCurrentDelTime);
                setAdapter();
            }
            mCurrentDelTime = "";
        }
    }

    @Override
    public void deleteSuccessed(String data) {
        // Unlike the DTO variant, this removes the entry without checking a success flag.
        dismissLoading();
        if (mAdapter != null) {
            mPresenter.deleteTime(mCurrentDelTime);
            setAdapter();

        }
        mCurrentDelTime = "";
    }

    @Override
    public void deleteFailed(String msg, boolean isNoNetWork) {
        dismissLoading();
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    private void setAdapter() {
            List<String> data = mPresenter.getTimeList();
            // The first call creates the adapter and wires the delete click. Later calls only push
            // the presenter's current list into it.
            if (mAdapter == null) {
                mAdapter = new BusinessHourListAdapter(this, data);
                mAdapter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked view's tag holds the row's time string, and it is kept so
                        // the delete callbacks know which entry to drop.
                        mCurrentDelTime = v.getTag().toString();
                        delBusinessHours(mCurrentDelTime);
                    }
                });
                store_hourslist_listview.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataChanged(data);
            }
    }

}
