/*
 * Lists a store's camera devices, fetched page by page through AddLiveCameraPresenter, and lets
 * the user add one to the store under a chosen live title. initData copies the launch extras into
 * the presenter, then starts the first list load and the title request; footer pulls ask for
 * further pages. Tapping a row's add button remembers that button, opens a title selector, and on
 * confirm submits the device stored in the button's tag; the success callbacks then mark that
 * device as added. Whether any submission succeeded is handed back to the launching activity as
 * the result code in finish.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.about.view.PullToRefreshViewH;
import com.jh.live.adapters.EZiveDeviceAdapter;
import com.jh.live.interfaces.IOnStateViewRefresh;
import com.jh.live.storeenter.dto.entity.ResStoreIdDto;
import com.jh.live.storeenter.dto.resp.GetModuleInfoRes;
import com.jh.live.storeenter.dto.resp.ResApplyCommentDto;
import com.jh.live.storeenter.interfaces.IAddLiveCameraViewCallback;
import com.jh.live.storeenter.presenter.AddLiveCameraPresenter;
import com.jh.live.tasks.dtos.results.ResEZiveDeviceDataDto;
import com.jh.live.tasks.dtos.results.ResEZiveDeviceDto;
import com.jh.live.tasks.dtos.results.ResEZiveTokenDto;
import com.jh.live.tasks.dtos.results.ResLiveBoxChannel;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResStoreBindingDto;
import com.jh.live.views.SelectorDialog;
import com.jh.live.views.StoreStateView;
import com.jh.live.views.dtos.DataModel;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;

/**
 * 萤石云设备列表
 */
public class EZiveDeviceListActivity extends StroreApplyBaseActivity implements View.OnClickListener, IAddLiveCameraViewCallback,
                                                                            PullToRefreshViewH.OnFooterRefreshListener, IOnStateViewRefresh, EZiveDeviceAdapter.IOnAddButtonClickListener {

    private LinearLayout ll_ezive_device_list;
    private PullToRefreshViewH ptrv_device;
    private ListView lv_device;
    private AddLiveCameraPresenter mPresenter;
    private EZiveDeviceAdapter mAdapter;
    /**
     * Button of the row currently being added; its tag holds the ResEZiveDeviceDataDto that is
     * submitted and later flagged as added, and cancelling the dialog clears it.
     */
    private TextView mCurrentAddButton;
    /**
     * Becomes true on the first successful submission and is never reset, so one success makes the
     * whole visit report RESULT_OK.
     */
    private boolean mIsSaveSuccessed = false;

    private StoreStateView sv_state;
    private TextView tv_title;
    private SelectorDialog titleDialog;
    /**
     * Name picked in the title dialog, sent to the presenter together with the selected device.
     */
    private String mCurrentLiveTitle;
    private ArrayList<ResLiveBoxChannel.Data> data;
    private String storeId;
    private int storeStatus;


    /**
     * The presenter is built in the constructor, before onCreate, so it already exists when
     * initData configures it; this activity is passed as both context and view callback.
     */
    public EZiveDeviceListActivity() {
        mPresenter = new AddLiveCameraPresenter(this, this);
    }


    /**
     * Opens the list for a result under request code requetId; the extra keys written here must
     * match the ones read back in initData.
     */
    public static void StartActivity(Activity context, String storeId, int storeStatus, String appKey, String appSecret, String eziveToken, int requetId, String moduleId,String layoutId,String levelId) {
        Intent _intent = new Intent(context, EZiveDeviceListActivity.class);
        _intent.putExtra("storeId", storeId);
        _intent.putExtra("storeStatus", storeStatus);
        _intent.putExtra("appKey", appKey);
        _intent.putExtra("appSecret", appSecret);
        _intent.putExtra("token", eziveToken);
        _intent.putExtra("moduleId", moduleId);
        _intent.putExtra("layoutId", layoutId);
        _intent.putExtra("levelId", levelId);
        context.startActivityForResult(_intent, requetId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ezive_device_list);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.lbl_title_ezive_device_list);
        ll_ezive_device_list = (LinearLayout) findViewById(R.id.ll_ezive_device_list);
        ptrv_device = (PullToRefreshViewH) findViewById(R.id.ptrv_device);
        // Only footer loading is used; a reload from scratch goes through the state view's refresh
        // callbacks instead.
        ptrv_device.setNoRefresh(true);
        lv_device = (ListView) findViewById(R.id.lv_device);
        mAdapter = new EZiveDeviceAdapter(this, this);
        lv_device.setAdapter(mAdapter);
        sv_state = (StoreStateView) findViewById(R.id.sv_state);
    }

    private void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        sv_state.setOnStateViewRefresh(this);
        ptrv_device.setOnFooterRefreshListener(this);
    }

    private void initData() {
        // getExtras() expects the activity to have been started with extras, as StartActivity
        // does, while the three ids below use getStringExtra and come back null if absent.
        storeId = getIntent().getExtras().getString("storeId");
        storeStatus = getIntent().getExtras().getInt("storeStatus");
        final String appKey = getIntent().getExtras().getString("appKey");
        final String appSecret = getIntent().getExtras().getString("appSecret");
        final String token = getIntent().getExtras().getString("token");
        String layoutId = getIntent().getStringExtra("layoutId");
        String moduleId = getIntent().getStringExtra("moduleId");
        String levelId = getIntent().getStringExtra("levelId");

        // Every presenter setting is applied before the first request is issued at the end of this
        // method.
        mPresenter.setCooperlayOutId(layoutId);
        mPresenter.setModuleId(moduleId, levelId);
        mPresenter.setmStoreId(storeId);
        mPresenter.setmStoreStatus(storeStatus);
        mPresenter.setmAppKey(appKey);
        mPresenter.setmAppSecret(appSecret);
        mPresenter.setmEziveToken(token);

        initNetData();
        mPresenter.getLiveTitleInfo();
    }

    @Override
    public void finish() {
        // The result code mirrors mIsSaveSuccessed each time the screen closes through finish.
        setResult(mIsSaveSuccessed ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            finish();
        }
    }

    @Override
    public void onAddButtonClick(TextView button) {
        mCurrentAddButton = button;
        showDialog();
    }


    private void submitEZiveCamera() {
        // Nothing is sent when no add button is pending; otherwise the row's device data and the
        // chosen title go to the presenter.
        if (mCurrentAddButton != null) {
            mPresenter.setmInfo((ResEZiveDeviceDataDto) mCurrentAddButton.getTag(), mCurrentLiveTitle);
            mPresenter.submitLiveCameraEZive();
        }
    }


    @SuppressWarnings("deprecation")
    public void showDialog() {
        // The dialog is built once and reused, and its wheel data are taken from
        // mPresenter.getTitleDatas() only at that first build.
        if (checkThisIsDestory()) {
            return;
        }

        if (titleDialog == null) {
            titleDialog = new SelectorDialog(this);
            titleDialog.setTitle("选择直播标题");
            Point p = new Point();
            getWindowManager().getDefaultDisplay().getSize(p);
            titleDialog.setDisplayWidth(p.x);
            titleDialog.setCls(1);
            titleDialog.setFristWheelData(mPresenter.getTitleDatas(), "");
            titleDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
                @Override
                public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet) {
                    titleDialog.dismiss();
                    // Loading is shown before submitting and is dismissed by either submit
                    // callback.
                    if (currentFrist != null) {
                        mCurrentLiveTitle = currentFrist.getName();
                        showLoading();
                        submitEZiveCamera();
                    }
                }

                @Override
                public void onCanceled() {
                    // Clearing the pending button means a later confirm without a new tap submits
                    // nothing.
                    mCurrentAddButton = null;
                    titleDialog.dismiss();
                }
            });
        }

        // Each opening resets the wheel to its default position.
        titleDialog.setFristWheelDefult();
        titleDialog.show();
    }


    @Override
    public void submitCameraSuccessed(ResApplyCommentDto resApplyCommentDto) {
        dismissLoading();
        if (checkThisIsDestory()) {
            return;
        }
        // The remembered button is not cleared here; its tagged device is flagged as added and the
        // list redrawn so the row shows its new state.
        mIsSaveSuccessed = true;
        ((ResEZiveDeviceDataDto) mCurrentAddButton.getTag()).setAdded(true);
        mAdapter.notifyDataSetChanged();
        BaseToastV.getInstance(this).showToastShort(resApplyCommentDto.getMessage());
    }


    @Override
    public void submitGbCameraSuccessed(ResApplyCommentDto resApplyCommentDto, String gbType) {

    }

    @Override
    public void submitCameraFailed(String error, boolean bl) {
        dismissLoading();
        if (checkThisIsDestory()) {
            return;
        }
        BaseToastV.getInstance(this).showToastShort(error);
    }


    @Override
    public void refreshForNoData() {
        initNetData();
    }

    @Override
    public void refreshForNoNetWork() {
        initNetData();
    }

    private void initNetData() {
        showLoading();
        mPresenter.initEZiveList();
    }

    @Override
    public void onFooterRefresh(PullToRefreshViewH view) {
        // Requests the next page; its result arrives in getEZiveListSuccessed with a page number
        // above zero.
        mPresenter.loadMoreEziveList();
    }

    @Override
    public void getEZiveTokenSuccessed(ResEZiveTokenDto eziveTokenDto) {
    }

    @Override
    public void getEZiveTokenFailed(String error, boolean bl) {
    }

    @Override
    public void getEZiveListSuccessed(final ResEZiveDeviceDto eziveListDto) {
        dismissLoading();
        if (checkThisIsDestory()) {
            return;
        }
        // UI work is posted to the main thread. On page 0 an empty result shows the no-data view
        // and stops; otherwise the state view is hidden and the items appended. On later pages an
        // empty result changes nothing, e.g. page 2 with 0 items leaves the list as it was.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onLoadFinished();
                ll_ezive_device_list.setVisibility(View.VISIBLE);
                if (eziveListDto.getPage().getPage() == 0) {
                    if (eziveListDto.getData() == null || eziveListDto.getData().size() == 0) {
                        sv_state.setNoDataShow();
                        return;
                    }
                    sv_state.hideAllView();
                    mAdapter.addDatas(eziveListDto.getData());
                } else {
                    if (eziveListDto.getData() != null && eziveListDto.getData().size() > 0) {
                        mAdapter.addDatas(eziveListDto.getData());
                    }
                }
            }
        });
    }

    @Override
    public void getEZiveListFailed(final String error, final boolean bl) {
        dismissLoading();
        if (checkThisIsDestory()) {
            return;
        }
        // The state view is only switched when the adapter holds no rows: bl true shows the
        // no-network view, false the no-data view; rows already loaded stay visible.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onLoadFinished();
                if (mAdapter.getCount() == 0) {
                    if (bl) {
                        sv_state.setNoNetWorkShow();
                    } else {
                        sv_state.setNoDataShow();
                    }
                }
            }
        });
        // The toast is raised from the calling thread right after posting the UI update.
        BaseToastV.getInstance(this).showToastShort(error);
    }

    private void onLoadFinished() {
        if (null != ptrv_device) {
            ptrv_device.onFooterRefreshComplete();
        }
    }


    @Override
    public void getLiveTitleSuccessed(ResLiveTitleInfos resLiveTitleInfos) {
        // Only a response flagged unsuccessful produces output here, a toast with its message.
        if (!resLiveTitleInfos.isIsSuccess()) {
            if (checkThisIsDestory()) {
                return;
            }
            BaseToastV.getInstance(this).showToastShort(resLiveTitleInfos.getMessage());
        }
    }


    @Override
    public void getLiveTitleFailed(String error, boolean bl) {
        if (checkThisIsDestory()) {
            return;
        }
        BaseToastV.getInstance(this).showToastShort(error);
    }


    @Override
    public void getDVRAisleDataSuccessed(ResLiveBoxChannel dvr) {

    }

    @Override
    public void getDVRAisleDataFailed(String error, boolean bl) {

    }

    @Override
    public void getStoreBindingSuccessed(ResStoreBindingDto resStoreBindingDto) {
    }

    @Override
    public void getStoreBindingFailed(String error, boolean bl) {
    }

    @Override
    public void submitEZiveTokenSuccessed(ResStoreIdDto resStoreIdDto) {
        // Mirrors submitCameraSuccessed: marks the pending button's device as added, records the
        // success and shows the response message.
        dismissLoading();
        if (checkThisIsDestory()) {
            return;
        }
        mIsSaveSuccessed = true;
        ((ResEZiveDeviceDataDto) mCurrentAddButton.getTag()).setAdded(true);
        mAdapter.notifyDataSetChanged();
        BaseToastV.getInstance(this).showToastShort(resStoreIdDto.getMessage());
    }


    @Override
    public void getModuleInfoSuccessed(GetModuleInfoRes res) {
    }

    @Override
    public void getModuleInfoFail(String errMsg, boolean isNoNetWork) {
    }

}
