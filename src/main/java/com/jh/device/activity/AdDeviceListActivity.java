/*
 * Paged list of the user's bound devices with pull-to-refresh, load-more, an add button and
 * per-item delete. Every load goes through loadData, which creates a fresh AdDeviceListPresenter
 * and asks for pageIndex; the reply comes back in getListSuccess or getListError. The shared
 * fields pageIndex and refreshBehavior record which page was requested and whether the reply
 * replaces the list (1) or appends to it (2), so they are set before each loadData. Deletion
 * reuses the last presenter and the remembered deviceId. The reply then removes that row locally
 * instead of reloading.
 */
package com.jh.device.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.device.adapter.AdDeviceListAdapter;
import com.jh.device.interfaces.AdDeviceListCallBack;
import com.jh.device.net.returndto.AdDeviceListDto;
import com.jh.device.net.returndto.AdDeviceSaveDto;
import com.jh.device.presenter.AdDeviceListPresenter;
import com.jh.fragment.JHBaseSkinActivity;
import com.jh.jhstyle.view.JHStateView;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.jhstyle.view.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class AdDeviceListActivity extends JHBaseSkinActivity implements JHTitleBar.OnViewClickListener, AdDeviceListCallBack {

    private JHTitleBar tbList;
    private RecyclerView rcyDevice;
    private TwinklingRefreshLayout refresh;
    private AdDeviceListAdapter adapter;
    private ProgressDialog progressDialog;
    private AdDeviceListPresenter listPresenter;
    /**
     * Id of the row chosen for deletion; delDeviceSuccess removes matching rows from list.
     */
    private String deviceId;
    private JHStateView svDevice;

    /**
     * 刷新行为，1 初始化数据；2 加载更多
     */
    private int pageIndex = 1, refreshBehavior = 1;

    /**
     * Backs the adapter directly: the callbacks change this list and then call
     * notifyDataSetChanged, so it must stay the same instance.
     */
    private List<AdDeviceListDto.ContentBean> list = new ArrayList<>();

    /**
     * 绑定列表启动方法
     *
     * @param context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AdDeviceListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_device_list);
        InitView();
        applySkin();
    }

    private void InitView() {
        tbList = findViewById(R.id.tb_ad_device_list);
        rcyDevice = findViewById(R.id.rcy_ad_device);
        refresh = findViewById(R.id.ad_device_refresh);
        svDevice = findViewById(R.id.sv_ad_device);

        tbList.setTitleText(getResources().getString(R.string.ad_device_title));
        tbList.setRightImg(R.drawable.icon_device_add_grey, true);

        progressDialog = new ProgressDialog(this, getResources().getString(R.string.loading));
        // The dialog is shown before any request is made; the first getList reply, triggered from
        // onStart, hides it.
        showDialog();

        ProgressLayout headerView = new ProgressLayout(this);
        refresh.setHeaderView(headerView);//设置进度刷新样式
        refresh.setOverScrollRefreshShow(false);

        initListener();
        initAdapter();
    }

    private void initListener() {
        tbList.setOnViewClick(this);
        //设置刷新监听
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh resets both fields before loading, so the reply replaces the list
                // starting again from page 1.
                refreshBehavior = 1;
                pageIndex = 1;
                // The adapter check holds off loading until initAdapter has run.
                if (adapter != null) {
                    loadData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                refreshBehavior = 2;
                // Advances to the next page before the request; getListError steps it back if that
                // page fails.
                pageIndex++;
                if (adapter != null) {
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        // A new presenter is made for each load, and the delete dialog uses whichever one was made
        // last; one exists once onStart has loaded.
        listPresenter = new AdDeviceListPresenter(this);
        listPresenter.getList(pageIndex);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyDevice.setLayoutManager(linearLayoutManager);
        adapter = new AdDeviceListAdapter(this, list);
        rcyDevice.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdDeviceListAdapter.IOnItemClickListener() {
            @Override
            public void delDevice(final String id) {
                // Remembered so the success callback knows which row to drop.
                deviceId = id;
                CommonDialogBuilder builder = new CommonDialogBuilder(AdDeviceListActivity.this);
                builder.setMessage("确定要删除吗？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        //执行删除操作
                        listPresenter.delAdDevice(id);
                    }
                });
                builder.show();
            }
        });
    }


    /**
     * 皮肤配置方法
     */
    @Override
    public void applySkin() {
        super.applySkin();
        if (tbList != null) {
            tbList.refrushSkinView(this);
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        //启动绑定界面
        AdDeviceBindActivity.startActivity(this);
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getListSuccess(List<AdDeviceListDto.ContentBean> result) {
        hiddenDialog();
        // For a refresh the old rows are cleared before the new page is added, so page 1 replaces
        // everything; for load-more the new rows are appended after the existing ones.
        if (refreshBehavior == 1) {
            //下拉刷新
            if (list.size() > 0) {
                list.clear();
            }
            refresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
        }

        // With rows, the empty-state view is hidden. An empty page shows the no-data view only on
        // refresh, so an empty load-more keeps the rows already shown.
        if (result != null && result.size() > 0) {
            svDevice.setVisibility(View.GONE);
            svDevice.setNoDataShow(false);

            list.addAll(result);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();

            if (refreshBehavior == 1) {
                //下拉刷新，无数据
                svDevice.setVisibility(View.VISIBLE);
                svDevice.setNoDataShow(true);
            }
        }
    }

    @Override
    public void getListError(String errMsg) {
        hiddenDialog();
        // A failed load-more undoes the page increment, e.g. loading page 3 fails, pageIndex goes
        // back to 2 and the next load-more asks for 3 again.
        if (refreshBehavior == 1) {
            refresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
            pageIndex--;
        }
        // The no-data view is shown on any load error, for refresh and load-more alike.
        svDevice.setVisibility(View.VISIBLE);
        svDevice.setNoDataShow(true);
    }

    @Override
    public void delDeviceSuccess(AdDeviceSaveDto result) {
        // Hides the dialog if it is showing; the delete flow itself does not open one.
        hiddenDialog();

        // Compares each row's id with deviceId; an empty deviceId matches nothing, so then no row
        // is removed.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(deviceId) && deviceId.equals(list.get(i).getId())) {
                list.remove(i);
            }
        }
        adapter.notifyDataSetChanged();

        Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void delDeviceError(String errMsg) {
        hiddenDialog();
        // Redraws the unchanged list, so the row stays in place and only the error toast follows.
        adapter.notifyDataSetChanged();

        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 展示
     */
    private void showDialog() {
        // Skipped while finishing or when already showing, so the dialog is never shown twice or
        // on a closing window.
        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏
     */
    private void hiddenDialog() {
        // Same finishing guard, so a reply that arrives after the user left does not touch the
        // dialog.
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads each time the screen starts, including on return from the bind screen. It reloads
        // from page 1.
        pageIndex = 1;
        refreshBehavior = 1;
        loadData();
    }
}
