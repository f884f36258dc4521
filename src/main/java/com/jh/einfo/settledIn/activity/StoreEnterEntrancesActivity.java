/*
 * Shows the entry points for joining as a store, loaded through StoreEnterEntrancesP once a user
 * is logged in. When no user is logged in at creation, the login screen opens; login then loads
 * data for a non-anonymous user, and loginCancel closes the page. The presenter reports back
 * through show and hide loading, setData or the failure view, and the state view's retry callbacks
 * request the data again. Tapping a row asks the presenter for reply stores using the row's
 * one-level or two-level key.
 */
package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jh.common.collect.BaseCollectActivity;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.einfo.R;
import com.jh.einfo.interfaces.IOnStateViewRefresh;
import com.jh.einfo.settledIn.adapter.StoreEnterEntrancesAdapter;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.einfo.settledIn.interfaces.IStoreEnterEntrances;
import com.jh.einfo.settledIn.presenter.StoreEnterEntrancesP;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.jhstyle.view.JHTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 *  入驻入口
 */
public class StoreEnterEntrancesActivity extends BaseCollectActivity implements IStoreEnterEntrances,
        IOnStateViewRefresh, AdapterView.OnItemClickListener, LoginCallback {

    private ListView listView;
    private StoreStateView stateView;
    private StoreEnterEntrancesP entranceP;
    private StoreEnterEntrancesAdapter adapter;
    /**
     * Mirrors the adapter's rows so onItemClick can map a position to its dto; setData and the
     * failure view keep both in step.
     */
    private List<StoreEnterEntranceDto> mDatas;
    /**
     * Read from the "isOperMore" extra and false when absent; only the second startActivity
     * overload sets it.
     */
    private boolean isOperMore = false;
    private ProgressDialog mProgressDialog;
    private JHTitleBar titlebar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_storeenter_entrances);

        isOperMore = getIntent().getBooleanExtra("isOperMore",false);
        listView = (ListView) findViewById(R.id.se_entrance_listview);
        stateView = (StoreStateView) findViewById(R.id.se_entrance_state);
        stateView.setOnStateViewRefresh(this);

        titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleText("我要入驻");
        titlebar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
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
        });

        entranceP = new StoreEnterEntrancesP(this, this);
        adapter = new StoreEnterEntrancesAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Runs after titlebar is assigned; applySkin checks titlebar for null in case it is called
        // earlier.
        applySkin();

        // Created before any load starts, because setData clears and fills it.
        mDatas = new ArrayList<StoreEnterEntranceDto>();

        // Registers this page for login events so login and loginCancel are called once
        // LoginActivity finishes.
        LoginReceiver.registerCallBack(this, this);

        if(!ILoginService.getIntance().isUserLogin()){
            LoginActivity.startLogin(this);
        }else {
            loadData();
        }
    }

    private void loadData() {
        // The dialog exists only after loadData; the retry callbacks call initData directly and
        // reuse it.
        mProgressDialog = new ProgressDialog(this, "数据获取中...",true);
        entranceP.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoadDataMes(String mes) {
        // mes is ignored; the dialog keeps the text given when it was built.
        mProgressDialog.show();
    }

    @Override
    public void hidenLoadDataMes() {
        mProgressDialog.dismiss();
    }

    @Override
    public void setData(List<StoreEnterEntranceDto> dtos) {
        mDatas.clear();
        mDatas.addAll(dtos);
        // The adapter is cleared and refilled with the same dtos so positions match mDatas.
        adapter.clearData();
        adapter.addData(dtos);
    }

    @Override
    public void showLoadDataFailView(String errorMsg, boolean isNetErr) {
        // Clears rows, hides the list and shows the state view; isNetErr chooses the no-network
        // view over the no-data view.
        adapter.clearData();
        mDatas.clear();
        adapter.notifyDataSetChanged();
        listView.setVisibility(View.GONE);
        if (isNetErr) {
            stateView.setNoNetWorkShow();
        } else {
            stateView.setNoDataShow();
        }
    }

    @Override
    public void refreshForNoData() {
        // Restores the list and hides the state view before requesting again; refreshForNoNetWork
        // does the same.
        listView.setVisibility(View.VISIBLE);
        stateView.hideAllView();
        entranceP.initData();
    }

    @Override
    public void refreshForNoNetWork() {
        listView.setVisibility(View.VISIBLE);
        stateView.hideAllView();
        entranceP.initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StoreEnterEntranceDto dto = mDatas.get(position);
        // A flag of 1 sends 1 with the one-level key; any other value sends 0 with the two-level
        // key.
        if(dto.getIsOneLevel() == 1){
            entranceP.getReplyStores(1,dto.getOneLevel(),dto.getName(),dto.getSimple());
        }else {
            entranceP.getReplyStores(0,dto.getTwoLevel(), dto.getName(),dto.getSimple());
        }

    }

    @Override
    public void logout(String userId) {

    }

    @Override
    public void login(String userId, boolean isAnon) {
        // An anonymous login does not load data.
        if (!isAnon) {
            if (this != null) {
                loadData();
            }
        }
    }

    @Override
    public void loginCancel() {
        // Without a login there is nothing to show, so cancelling closes the page.
        finish();
    }

    /**
     * 开启当前页面
     *
     * @param context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StoreEnterEntrancesActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, boolean isOperMore) {
        Intent intent = new Intent(context, StoreEnterEntrancesActivity.class);
        intent.putExtra("isOperMore",isOperMore);
        context.startActivity(intent);
    }

    @Override
    public void applySkin() {
        super.applySkin();
        if (titlebar != null){
            titlebar.refrushSkinView(this);
        }
    }
}
