/*
 * Shows a store's recommended chefs in a vertical RecyclerView. onCreate reads storeId, shopAppId
 * and storeAppId from the intent. initView then builds the presenter and the adapter, which
 * receives all three ids, and requests the list for storeId. The presenter reports back through
 * showLoading, hiddenLoading and loadChefListSuccess, which hands the rows to the adapter. One
 * progress dialog is created lazily, hidden between loads and dismissed in onDestroy.
 */
package com.jh.live.chefin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jh.common.collect.BaseCollectFragmentActivity;
import com.jh.common.dialog.ProgressDialog;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.live.chefin.ChefListPresenter;
import com.jh.live.chefin.adapter.ChefListAdapter;
import com.jh.live.chefin.interfaces.ChefListView;
import com.jh.live.chefin.net.res.ResChefList;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 厨师列表
 */
public class ChefListActivity extends BaseCollectFragmentActivity implements JHTitleBar.OnViewClickListener, View.OnClickListener, ChefListView {

    private ChefListPresenter mPresenter;
    private ProgressDialog progressDialog;
    private JHTitleBar title_bar;
    private RecyclerView mRecycleview;
    private String storeId = "";
    private String shopAppId = "";
    private String storeAppId = "";
    /**
     * Created in initView before the first load, so loadChefListSuccess can always hand it rows.
     */
    ChefListAdapter opinionAdapter = null;

    /**
     * @param context    Context对象
     * @param storeId    店铺ID
     * @param shopAppId  店铺应用ID
     * @param storeAppId 门店id
     */
    public static void startActivity(Context context, String storeId, String shopAppId, String storeAppId) {
        // The extras use the keys that onCreate reads back.
        Intent tent = new Intent(context, ChefListActivity.class);
        tent.putExtra("storeId", storeId);
        tent.putExtra("shopAppId", shopAppId);
        tent.putExtra("storeAppId", storeAppId);
        context.startActivity(tent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chef_main_list);
        storeId = getIntent().getStringExtra("storeId");
        shopAppId = getIntent().getStringExtra("shopAppId");
        storeAppId = getIntent().getStringExtra("storeAppId");
        initView();
    }


    private void initView() {
        // The presenter is created here, so it exists before loadChefList is called at the end of
        // this method.
        mPresenter = new ChefListPresenter(this);
        title_bar = (JHTitleBar) findViewById(R.id.title_bar);
        title_bar.setTitleText("推荐厨师");
        title_bar.setOnViewClick(this);
        mRecycleview = (RecyclerView) findViewById(R.id.mRecyclerView);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // Item change animations run for 300 ms.
        mRecycleview.getItemAnimator().setChangeDuration(300);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        opinionAdapter = new ChefListAdapter(this, storeId, shopAppId, storeAppId);
        mRecycleview.setAdapter(opinionAdapter);
        mPresenter.loadChefList(storeId, "0");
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

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        if (this != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadChefListSuccess(List<ResChefList.Chef> t) {
        // A null list is ignored and the rows already shown stay as they were.
        if (t != null) {
            opinionAdapter.setData(t);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. hiddenLoading only hides it, so the next
        // showLoading shows the same instance again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("加载中...");
        progressDialog.show();
    }

    @Override
    public void hiddenLoading() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and cleared before the activity goes away, so it does not
        // outlive the window it belongs to.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }
}
