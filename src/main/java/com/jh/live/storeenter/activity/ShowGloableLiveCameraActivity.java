/*
 * Shows a list of key/value rows that the presenter loads for the device serial passed in the "sn"
 * extra, and can lead on to a next step. The launch extras decide how the bottom button behaves:
 * flag 1 turns it into a close button, and isEdit false hides it. When tapped under flag 2, the
 * button asks the presenter for channel data, and turnToSvnList opens the channel list for a
 * result. Under any other flag, the tap posts an AddGloableCameraItem event and finishes. A
 * RESULT_OK from the channel list becomes this screen's own result.
 */
package com.jh.live.storeenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.live.activitys.ChannnelGbListActivity;
import com.jh.live.storeenter.adapter.GloableCameraListAdapter;
import com.jh.live.storeenter.dto.entity.AddGloableCameraItem;
import com.jh.live.storeenter.dto.resp.AddGloableCameraInfoRes;
import com.jh.live.storeenter.presenter.AddGloableLiveCameraPresenter;
import com.jh.live.storeenter.utils.StoreType;
import com.jh.live.tasks.dtos.results.ResGbLiveBoxChannel;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.commonlib.R;

import java.util.List;

public class ShowGloableLiveCameraActivity extends JHFragmentActivity implements View.OnClickListener, JHTitleBar.OnViewClickListener {

    private JHTitleBar jh_titlebar;
    private PbStateView view_pb_state;
    private RecyclerView mRecycleview;
    private TwinklingRefreshLayout mRefresh;
    /**
     * Launch mode read from the "flag" extra. 1 means view only (close button), 2 means the next
     * step opens the channel list, and any other value, including the default 0, posts an event
     * and closes.
     */
    private int flag = 0;
    private String sn;
    private boolean isEdit;//是否可编辑
    private GloableCameraListAdapter opinionAdapter;
    private AddGloableLiveCameraPresenter presenter;

    private TextView tv_next_type;
    private TextView tv_next_hint;
    /**
     * The store fields below are filled only when flag is 2. Otherwise they stay null or 0, so
     * liveNum reaches the presenter as null.
     */
    private String mCooperLayoutId;
    private String mModuleId;
    private int mStoreStatus;
    private String storeId;
    private String levelId;
    private String liveNum;
    /**
     * Request code that onActivityResult uses to recognise the channel list's reply.
     */
    private static final int REQUEST_CHANNEL_LIST = 3;

    /**
     * Launches without a request code and passes none of the store extras, so under flag 2 the
     * store fields would stay null.
     */
    public static void StartActivity(Activity context, String sn, boolean isEdit, int flag) {
        Intent intent = new Intent(context, ShowGloableLiveCameraActivity.class);
        intent.putExtra("sn", sn);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("flag", flag);// 1、只做用于查看 不需要做下一步
        context.startActivity(intent);
    }

    /**
     * The extra keys written here must match the ones read in onCreate exactly, including
     * "cooperlayOutId" and "mStoreStatus".
     */
    public static void StartActivity(Activity context, String sn, boolean isEdit, int flag, String liveNum,String storeId, int storeStatus, String moduleId, String cooperLayoutId, int requestCode,String levelId) {
        Intent intent = new Intent(context, ShowGloableLiveCameraActivity.class);
        intent.putExtra("sn", sn);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("flag", flag);// 1、只做用于查看 不需要做下一步
        intent.putExtra("liveNum",liveNum);
        intent.putExtra("storeId", storeId);
        intent.putExtra("mStoreStatus", storeStatus);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("cooperlayOutId", cooperLayoutId);
        intent.putExtra("levelId", levelId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_global_live_camera);
        sn = getIntent().getStringExtra("sn");
        presenter = new AddGloableLiveCameraPresenter(this);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        flag = getIntent().getIntExtra("flag", 0);
        // getExtras() is non-null here because flag can only be 2 if it came in as an extra.
        if (flag == 2) {
            storeId = getIntent().getExtras().getString("storeId");
            mStoreStatus = getIntent().getExtras().getInt("mStoreStatus");
            mModuleId = getIntent().getExtras().getString("moduleId");
            mCooperLayoutId = getIntent().getExtras().getString("cooperlayOutId");
            levelId = getIntent().getExtras().getString("levelId");
            liveNum = getIntent().getExtras().getString("liveNum");
        }
        // The order matters: initListener uses views bound in initView and the presenter created
        // above, and it fires the load request.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        jh_titlebar = (JHTitleBar) findViewById(R.id.jh_titlebar);
        jh_titlebar.setOnViewClick(this);
        jh_titlebar.setTitleText("国标信息");
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        mRecycleview = (RecyclerView) findViewById(R.id.mRecyclerView);
        view_pb_state = (PbStateView) findViewById(R.id.view_pb_state);
        LinearLayoutManager lineManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecycleview.getItemAnimator().setChangeDuration(300);
        mRecycleview.setLayoutManager(lineManager);
        // onCreate runs once per instance, so the adapter is always created and attached here.
        if (null == opinionAdapter) {
            opinionAdapter = new GloableCameraListAdapter(this);
            mRecycleview.setAdapter(opinionAdapter);
        }

        tv_next_type = (TextView) findViewById(R.id.tv_next_type);
        tv_next_hint = (TextView) findViewById(R.id.tv_next_hint);
        // Example: flag 1 with isEdit true gives "关闭" text, but the isEdit block below makes the
        // hint visible again. isEdit alone decides the final visibility.
        if (flag == 1) {
            tv_next_type.setText("关闭");
            tv_next_hint.setVisibility(View.GONE);
        } else {
            tv_next_type.setText("下一步");
            tv_next_hint.setVisibility(View.VISIBLE);
        }
        //是否展示底部样式
        if (isEdit) {
            tv_next_hint.setVisibility(View.VISIBLE);
            tv_next_type.setVisibility(View.VISIBLE);
        } else {
            tv_next_hint.setVisibility(View.GONE);
            tv_next_type.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        tv_next_type.setOnClickListener(this);
        //不能加载更多
        mRefresh.setAutoLoadMore(false);
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);
        //不能超过顶部和底部
        mRefresh.setEnableOverScroll(false);
        // The data request is made once, during creation, with the serial, the mode and liveNum.
        presenter.getGlobalSipInfo(sn, flag, liveNum);
    }

    /**
     * isShowState true swaps the list for the state view, and isNet then picks the no-network
     * display; otherwise setNoDataShow is called with false. isShowState false shows the list
     * again.
     */
    public void setNetState(boolean isShowState, boolean isNet) {
        if (isShowState) {
            mRefresh.setVisibility(View.GONE);
            view_pb_state.setVisibility(View.VISIBLE);
            if (isNet) {
                view_pb_state.setNoNetWorkShow(true);
            } else {
                view_pb_state.setNoDataShow(false);
            }
        } else {
            mRefresh.setVisibility(View.VISIBLE);
            view_pb_state.setVisibility(View.GONE);
        }
    }

    private void initData() {
    }

    /**
     * Hands the rows to the adapter; a null list keeps the rows already shown but still triggers a
     * redraw.
     */
    public void frushUi(List<AddGloableCameraInfoRes.SipCameraInfo> itemList) {
        opinionAdapter.setData(itemList);
    }


    @Override
    public void finish() {
        super.finish();
    }

    public void showMessage(String message) {
        BaseToastV.getInstance(this).showToastShort(message);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_return) {
            finish();
        } else if (i == R.id.tv_next_type) {
            // Flag 2 does not close here; the screen waits for the presenter's channel data to
            // reach turnToSvnList.
            if (flag == 2) {
                presenter.getGbDvrAisleData(sn);
            } else {
                EventControler.getDefault().post(new AddGloableCameraItem());
                finish();
            }
        }
    }

    /**
     * Opens the channel list only when the response has at least one channel; a null response,
     * null list or empty list shows a toast instead.
     */
    public void turnToSvnList(ResGbLiveBoxChannel data) {
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            ChannnelGbListActivity.startActivity(this, storeId, StoreType.getStoreType(mStoreStatus),mModuleId, mCooperLayoutId, data, REQUEST_CHANNEL_LIST,levelId);
        } else {
            BaseToastV.getInstance(this).showToastShort("请输入设备的SER NO号");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The OK result is only recorded, not acted on by finishing, so the caller receives it
        // once the user leaves this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHANNEL_LIST) {
            setResult(RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }
}
