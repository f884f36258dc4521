/*
 * Shows the signed-in user's camera devices in a list and opens a selected device in
 * MineLiveActicity. onCreate builds a MineDevicePresenter with this activity as both context and
 * callback, finds the views, builds the static payUrl, then asks the presenter for device data.
 * The presenter answers through getCamerasDataSuccess or getCamerasDatafail, which refill the
 * cameraDatas list that backs both the adapter and the row click handler. The list is loaded again
 * when the state view's retry buttons are pressed or when MineLiveActicity returns RESULT_OK.
 * initView must run before getData, because getData hands cameraDatas and the list view to the
 * adapter.
 */
package com.jh.live.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.adapters.MineDeviceAdapter;
import com.jh.live.interfaces.IOnStateViewRefresh;
import com.jh.live.personals.MineDevicePresenter;
import com.jh.live.personals.callbacks.IMineDeviceViewCallback;
import com.jh.live.tasks.dtos.ResultGetCameraDatas;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.StoreStateView;
import com.jh.net.NetStatus;
import com.pelmedor.commonlib.R;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;

public class MineDeviceActivity extends JHFragmentActivity implements
        IMineDeviceViewCallback, IOnStateViewRefresh {
    /**
     * Request code for MineLiveActicity; onActivityResult reloads the list only for results that
     * carry this code.
     */
    private final int REQ_CODE = 592;
    private ListView mine_deviceList;
    private MineDeviceAdapter deviceAdapter;
    private MineDevicePresenter mPresenter;
    private TextView mine_title;
    private ImageView mine_back;
    /**
     * Created once in initView and never reassigned; it is handed to the adapter and read by
     * position in the click handler, so it is cleared and refilled in place.
     */
    private ArrayList<ResultGetCameraDatas.Data> cameraDatas;
    private StoreStateView sv_state;
    /**
     * Static, so the last built value is shared by every instance and readable from other classes;
     * it is rebuilt on each onCreate.
     */
    public static String payUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_device);
        mPresenter = new MineDevicePresenter(this, this);
        initView();
        setPayUrl();
        getData();
        UmengUtils.onEvent(MineDeviceActivity.this, UmengConstant.hdygcy_task,
                UmengConstant.hdygcy_mine_device);
    }

    /**
     * Joins the pay base URL with query parameters taken from the current user, session, app and
     * login account, giving a form like base?userId=...&appId=...&isLogin=1&account=....
     */
    private void setPayUrl() {
        String url = HttpUtils.getPayUrls();
        payUrl = url + "?userId=" + ContextDTO.getCurrentUserId() + "&appId=" + AppSystem.getInstance().getAppId()
                + "&orgId=" + AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId") + "&sessionId=" + ContextDTO.getCurrentSessionId()
                + "&appName=" + AppSystem.getInstance().getAPPName() + "&esAppId=" + AppSystem.getInstance().getAppId()
                + "&isLogin=1&account=" + ILoginService.getIntance().getAccount();
    }

    /**
     * The store id and account are handed to the presenter before getDeviceData; the refresh paths
     * later call getDeviceData without setting them again.
     */
    private void getData() {
        String storeId = ContextDTO.getCurrentUserId();
        String account = ILoginService.getIntance().getAccount();
        deviceAdapter = new MineDeviceAdapter(this, cameraDatas);
        mine_deviceList.setAdapter(deviceAdapter);
        showLoading("加载中");
        mPresenter.setStoreId(storeId);
        mPresenter.setAccount(account);
        mPresenter.getDeviceData();
        mine_deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Checked on every tap, before the row is read, so with no network nothing is
                // opened.
                if (NetStatus.hasNet(MineDeviceActivity.this) == false) {
                    Toast.makeText(MineDeviceActivity.this, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
                    return;
                }
                ResultGetCameraDatas.Data data = cameraDatas.get(i);
                // If the row or any one of these fields is null, only a toast is shown; a device
                // record missing any field cannot be opened.
                if (null == data || null == data.getSerialNumber() ||
                        null == data.getJHmac() || null == data.getUID() ||
                        null == data.getDeviceName() || null == data.getDevicePwd() ||
                        null == data.getApplyName() || null == data.getAuthKey() ||
                        null == data.getLiveDomain() || null == data.getPlayWay() ||
                        null == data.getDefaulImg() || null == data.getOnlineStatus() ||
                        null == data.getLiveTitle() || null == data.getChannelNo() ||
                        null == data.getPlayFlvUrl() ||null == data.getPlayHlsUrl() ||
                        null == data.getPlayRtmpUrl()) {
                    Toast.makeText(MineDeviceActivity.this, "网络异常，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Started for a result with REQ_CODE so that a successful return reloads the
                // device list.
                MineLiveActicity.startActivityForResult(MineDeviceActivity.this, data, true, REQ_CODE);
            }
        });
    }

    private void initView() {
        mine_deviceList = (ListView) findViewById(R.id.mine_device_list);
        mine_title = (TextView) findViewById(R.id.tv_title);
        mine_back = (ImageView) findViewById(R.id.iv_return);
        sv_state = (StoreStateView) findViewById(R.id.sv_state);
        cameraDatas = new ArrayList<>();
        mine_title.setText("我的设备");
        mine_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The state view calls refreshForNoData or refreshForNoNetWork from its empty and
        // no-network screens.
        sv_state.setOnStateViewRefresh(this);
    }

    @Override
    public void getCamerasDataSuccess(ResultGetCameraDatas data) {
        // The callback may arrive after the activity has begun finishing; it returns before
        // touching any view.
        if (checkThisIsDestory()) {
            return;
        }
        /* 返回数据了，关闭Loading框 */
        this.hideLoading();
        // Cleared before either branch, so an empty or null result leaves no rows from an earlier
        // load.
        cameraDatas.clear();
        // A null result or a total count of 0 shows the empty state. A nonzero count with null
        // data shows a visible but empty list.
        if (data != null && data.getTotalCount() != 0) {
            sv_state.hideAllView();
            mine_deviceList.setVisibility(View.VISIBLE);
            if (null != data && null != data.getData()) {
                cameraDatas.addAll(data.getData());
            }
            deviceAdapter.notifyDataSetChanged();
        } else {
            sv_state.setNoDataShow();
            mine_deviceList.setVisibility(View.GONE);
        }

    }

    @Override
    public void getCamerasDatafail(String msg, boolean isNoNetWork) {
        if (checkThisIsDestory()) {
            return;
        }
        this.hideLoading();
        // Only this exact message switches to the no-network screen; other messages are shown as a
        // toast unless isNoNetWork is true, in which case only the loading dialog is closed.
        if ("网络请求错误".equals(msg)) {
            sv_state.setNoNetWorkShow();
        } else if (!isNoNetWork) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Started from the application context, which is not an Activity, so Android requires
     * FLAG_ACTIVITY_NEW_TASK here.
     */
    public static void startActivity() {
        Intent intent = new Intent(AppSystem.getInstance().getContext(), MineDeviceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppSystem.getInstance().getContext().startActivity(intent);
    }

    @SuppressLint("NewApi")
    private boolean checkThisIsDestory() {
        // isDestroyed exists only from API 17, so on older releases just isFinishing is checked.
        boolean isFinish = this == null || isFinishing();
        if (Build.VERSION.SDK_INT >= 17) {
            isFinish = isFinish || isDestroyed();
        }
        return isFinish;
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
        mPresenter.getDeviceData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns and other request codes leave the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE) {
                showLoading();
                mPresenter.getDeviceData();
            }
        }
    }
}
