package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jh.app.util.BaseToastV;
import com.jh.einfo.settledIn.adapter.AddSupplierListAdapter;
import com.jh.einfo.settledIn.model.AddSupplierListModel;
import com.jh.einfo.settledIn.net.resp.AddSupplierListRes;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.einfo.interfaces.IOnStateViewRefresh;

/**
 * The suppliers a store has named, read only: type, company and licence picture of each.
 */
public class SupplierBusinessInfoActivity extends JHFragmentActivity implements IOnStateViewRefresh {

    private static final String STORE_ID = "storeId";
    private static final String STORE_STATUS = "storeStatus";

    private final AddSupplierListModel model = new AddSupplierListModel();
    private AddSupplierListAdapter adapter;
    private StoreStateView stateView;
    private ListView listView;
    private String storeId;
    private int storeStatus;

    public static void startActivity(Context context, String storeId, int storeStatus) {
        Intent intent = new Intent(context, SupplierBusinessInfoActivity.class);
        intent.putExtra(STORE_ID, storeId);
        intent.putExtra(STORE_STATUS, storeStatus);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeId = getIntent().getStringExtra(STORE_ID);
        storeStatus = getIntent().getIntExtra(STORE_STATUS, 0);
        LinearLayout root = CodeScreen.page(this, "供应商信息");
        listView = new ListView(this);
        adapter = new AddSupplierListAdapter(this);
        adapter.setIsForbidView(true);
        listView.setAdapter(adapter);
        stateView = new StoreStateView(this);
        stateView.setOnStateViewRefresh(this);
        root.addView(listView, CodeScreen.fill());
        root.addView(stateView, CodeScreen.fill());
        setContentView(root);
        load();
    }

    private void load() {
        stateView.hideAllView();
        showLoading();
        model.getSupplierListData(storeId, storeStatus, new ICallBack<AddSupplierListRes>() {
            @Override
            public void success(AddSupplierListRes res) {
                hideLoading();
                if (res != null && res.isIsSuccess() && res.getSupplierList() != null
                        && !res.getSupplierList().isEmpty()) {
                    listView.setVisibility(android.view.View.VISIBLE);
                    adapter.refreshData(res.getSupplierList());
                } else {
                    adapter.refreshData(null);
                    listView.setVisibility(android.view.View.GONE);
                    stateView.setNoDataShow();
                    if (res != null && !res.isIsSuccess() && !TextUtils.isEmpty(res.getMessage())) {
                        BaseToastV.getInstance(SupplierBusinessInfoActivity.this).showToastShort(res.getMessage());
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                hideLoading();
                listView.setVisibility(android.view.View.GONE);
                if (isNoNetWork) {
                    stateView.setNoNetWorkShow();
                } else {
                    stateView.setNoDataShow();
                }
            }
        });
    }

    @Override
    public void refreshForNoData() {
        load();
    }

    @Override
    public void refreshForNoNetWork() {
        load();
    }
}
