/*
 * Edits a single business-time string for a store and saves it, returning RESULT_OK to the caller
 * on success. On create it passes the level, model and layout ids to BusinessHoursPresenter, sets
 * the store id, and fetches the current time, which fills both the label and mCurrentDelTime.
 * Choosing a range in the time dialog only changes that field and the label locally. Nothing is
 * sent until the save button is pressed, and saving requires a non-empty value. A successful save
 * puts the store id into the result intent and finishes.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.einfo.R;
import com.jh.einfo.interfaces.IOnStateViewRefresh;
import com.jh.einfo.settledIn.entity.ResAddBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResDelBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourNewDto;
import com.jh.einfo.settledIn.interfaces.IBusinessHourListsViewCallback;
import com.jh.einfo.settledIn.presenter.BusinessHoursPresenter;
import com.jh.einfo.widgets.TimeSelectorDialog;

/**
 * 经营时间设置
 */
public class BusinessNewHoursActivity extends StroreApplyBaseActivity implements View.OnClickListener,
        IBusinessHourListsViewCallback, IOnStateViewRefresh {

    public final static String STORE_ID = "store_id";

    private BusinessHoursPresenter mPresenter;
    private ImageView iv_return;
    private TextView tv_title;
    private RelativeLayout add_business_hours_rl;
    private TextView add_business_time;
    private String mCurrentDelTime;
    private String levelId;
    private String modelId;
    private String cooperlayOutId;
    private View store_save_btn_ll;
    private String storeId;

    /**
     * 打开经营时间页面
     *
     * @param context 接收context对象
     * @param storeId 接收店铺id
     * @param levelId 接收levelId
     */
    public static void startActivity(Activity context, String storeId, String levelId, String modelId, String cooperlayOutId, int requestCode) {
        Intent intent = new Intent(context, BusinessNewHoursActivity.class);
        intent.putExtra(STORE_ID, storeId);
        intent.putExtra("levelId", levelId);
        intent.putExtra("modelId", modelId);
        intent.putExtra("cooperlayOutId", cooperlayOutId);
        // The page is opened for a result so the caller learns of a successful save through
        // addSuccessed(String).
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_business_hours_new);
        levelId = getIntent().getStringExtra("levelId");
        modelId = getIntent().getStringExtra("modelId");
        cooperlayOutId = getIntent().getStringExtra("cooperlayOutId");
        mPresenter = new BusinessHoursPresenter(this, this);
        // Unlike BusinessHoursActivity, the model and layout ids are passed through to the
        // presenter here.
        mPresenter.setLevelId(levelId, modelId, cooperlayOutId);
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
        store_save_btn_ll = findViewById(R.id.store_save_btn_ll);
        add_business_time = (TextView) findViewById(R.id.add_business_time);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        add_business_hours_rl = (RelativeLayout) findViewById(R.id.add_business_hours_rl);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra(STORE_ID);
            // The store id is kept in a field as well, because addSuccessed returns it to the
            // caller.
            mPresenter.setmStoreId(storeId);
            initData();
        }
    }

    private void initData() {
        showLoading();
//        进来就调用获取接口
        mPresenter.getBusinessHours();
    }

    private void initListener() {
        iv_return.setOnClickListener(this);
        store_save_btn_ll.setOnClickListener(this);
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
        } else if (id == R.id.store_save_btn_ll) {
            // Saving is refused until a time exists, either loaded from the server or picked in
            // the dialog. Otherwise, the one time string is sent to the presenter.
            if(TextUtils.isEmpty(mCurrentDelTime)){
                BaseToastV.getInstance(this).showToastShort("请先选择经营时间");
            } else{
                showLoading();
                mPresenter.addBusinessHours(mCurrentDelTime);
            }
        }
    }

    private TimeSelectorDialog mTimeDialog;

    private void showTimeSelectorDialog() {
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
        // 开始获取服务器数据
        initData();
    }

    private void addBusinessHours(String sH, String sM, String eH, String eM) {
        // Joins the dialog values as "start-end". For example, "9", "00", "18", "30" gives
        // "9:00-18:30". The result replaces any loaded value but is not sent until save.
        mCurrentDelTime = sH + ":" + sM + "-" + eH + ":" + eM;
        add_business_time.setText(mCurrentDelTime);
    }

    private void delBusinessHours(String timeInfo) {
        showLoading();
        mPresenter.delBusinessHours(timeInfo);
    }

    @Override
    public void getSuccessed(ResGetBusinessHourDto data) {

    }


    @Override
    public void getSuccessed(ResGetBusinessHourNewDto data) {
        dismissLoading();
        if(data != null && data.getData() != null){

            // The loaded time is kept as the current value, so pressing save without picking a new
            // range resends it.
            mCurrentDelTime = data.getData().getBusinessTime();
            add_business_time.setText(data.getData().getBusinessTime());
        }
    }

    @Override
    public void getFailed(String msg, boolean isNoNetWork) {
        // A failed load leaves the label and the current value empty, so save is refused until a
        // range is picked.
        dismissLoading();
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    public void addSuccessed(ResAddBusinessHourDto data) {
        dismissLoading();
        if (data.isIsSuccess()) {
        }
    }

    @Override
    public void addSuccessed(String data) {
        dismissLoading();

        // The result intent carries the store id under STORE_ID, and the activity closes right
        // after setting it.
        Intent tent = new Intent();
        tent.putExtra(STORE_ID, storeId);
        setResult(RESULT_OK, tent);
        finish();
    }

    @Override
    public void addFailed(String msg, boolean isNoNetWork) {
        // After a failed save, the page stays open with the chosen time kept, so the user can
        // press save again.
        dismissLoading();
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    public void deleteSuccessed(ResDelBusinessHourDto data) {
    }

    @Override
    public void deleteSuccessed(String data) {
    }

    @Override
    public void deleteFailed(String msg, boolean isNoNetWork) {
        dismissLoading();
        BaseToastV.getInstance(this).showToastShort(msg);
    }

}
