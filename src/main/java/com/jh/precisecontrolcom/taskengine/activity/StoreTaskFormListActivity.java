/*
 * Lists forms of the type given by the launching intent, paged with pull-to-refresh, and posts the
 * first ticked form as an event when the user submits. onCreate reads sendType, creates the
 * presenter, wires the views and adapter, then calls loadData to start a refresh. The refresh,
 * load-more and retry handlers set pageNum and call getNetData, which fills the request in
 * getReqSearchStore and passes it to the presenter. loadListSuccess merges each returned page into
 * searchList, which the adapter shows and submit scans.
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.precisecontrolcom.taskengine.adapter.FormChoiceListAdapter;
import com.jh.precisecontrolcom.taskengine.interfaces.FormListSearchInterface;
import com.jh.precisecontrolcom.taskengine.net.req.ReqFormList;
import com.jh.precisecontrolcom.taskengine.net.res.ResFormList;
import com.jh.precisecontrolcom.taskengine.presenter.FormListPresenter;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务表单选择列表页
 */
public class StoreTaskFormListActivity extends JHBaseActivity implements FormListSearchInterface, View.OnClickListener,JHTitleBar.OnViewClickListener {

    private JHTitleBar store_titlebar;
    private ProgressDialog progress;
    private FormListPresenter mPersent;
    private PbStateView view_state;
    private TwinklingRefreshLayout mRefresh;
    private RecyclerView mRecycle;
    private FormChoiceListAdapter mAdapter;
    /**
     * Forms from all pages loaded so far. It is cleared only on a page-1 result, and this same
     * list is handed to the adapter.
     */
    List<ResFormList.Form> searchList = new ArrayList<>();
    /**
     * Taken from the "sendType" intent extra and sent as the request's form type.
     */
    private int sendType=0;
    /**
     * Created once on first use. App and org ids are set only then, while page and type are
     * rewritten on every request.
     */
    ReqFormList reqStore = null;
    private int pageNum = 1;
    private int pagerSize = 10;// 每页的条目数，如果获取更多数据用直接+1页码，无需计算
    private int allPagerNum = 100;//默认最多展示100页
    private TextView tv_submit;
    boolean isCheckAll = false;

    /**
     * The type travels in the "sendType" extra, which onCreate reads back.
     */
    public static void startActivity(Context mContext, int sendType) {
        Intent tent = new Intent(mContext, StoreTaskFormListActivity.class);
        tent.putExtra("sendType",sendType);
        mContext.startActivity(tent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_form_list);
        // Falls back to 0 when the extra is missing.
        sendType = getIntent().getIntExtra("sendType",0);
        initPersent();
        initView();
        initData();
    }

    private void initPersent() {
        mPersent = new FormListPresenter(this);
    }

    private void initView() {
        store_titlebar = (JHTitleBar)findViewById(R.id.titlebar);
        store_titlebar.setTitleText("选择检查内容");
        store_titlebar.setOnViewClick(this);
        view_state = (PbStateView) findViewById(R.id.view_state);
        mRecycle = (RecyclerView) findViewById(R.id.rcy_content);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        // Both retry actions restart from page 1.
        view_state.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoData() {
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }

            @Override
            public void refreshForNoNetWork() {
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }
        });
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before it is checked. For example, at pageNum 100 it becomes 101,
                // then is rolled back to 100, and the user sees a toast instead of a request being
                // sent.
                pageNum++;
                if (pageNum > allPagerNum) {
                    pageNum -= 1;
                    mRefresh.finishLoadmore();
                    BaseToast.getInstance(StoreTaskFormListActivity.this, "没有更多数据啦").show();
                } else {
                    getNetData();
                }
            }
        });
        setViewState(false, false, "");
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initData() {
        mAdapter = new FormChoiceListAdapter(this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecycle.setAdapter(mAdapter);
        // No request is sent here directly. The first page depends on startRefresh in loadData
        // leading to the onRefresh handler.
        loadData();
    }

    public void showProgress() {
        if (progress == null) {
            progress = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progress.show();
    }

    public void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public void getNetData() {
        mPersent.loadPersonList(getReqSearchStore());
    }

    /**
     * 获取表单列表请求参数
     */
    private ReqFormList getReqSearchStore() {
        if (reqStore == null) {
            reqStore = new ReqFormList();
            reqStore.setAppId(AppSystem.getInstance().getAppId());//魔方appId
            reqStore.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));//组织orgId
        }
        reqStore.setPageNo(pageNum);
        reqStore.setPageSize(20);
        // The int is sent as text, so sendType 2 becomes "2".
        reqStore.setFormType(""+sendType);
        return reqStore;
    }


    /**
     * 隐藏缺省页并开始刷新
     */
    public void loadData() {
        setViewState(false, false, "");
        mRefresh.startRefresh();
    }


    /**
     * Runs before loadListSuccess overwrites pageNum, so it closes the indicator for the request
     * that just returned.
     */
    public void hiddenFrushUi() {
        if (pageNum == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_submit) {
            submitCheckedStore();
        }
    }

    private void submitCheckedStore() {
        ResFormList.Form form = null;
        // Only the first ticked form in list order is posted, as a single object rather than a
        // list. If none is ticked, a toast is shown and the screen stays open.
        for (ResFormList.Form store : searchList) {
            if (store.isChecked()) {
                form = store;
                break;
            }
        }
        if (form!=null) {
            EventControler.getDefault().post(form);
            finish();
        } else {
            BaseToastV.getInstance(this).showToastShort("请先选择门店");
        }
    }


    @Override
    public void loadListSuccess(List<ResFormList.Form> storeList, int pageNum) {
        hiddenFrushUi();
        if (storeList != null) {
            this.pageNum = pageNum;
            if (pageNum == 1) {
                searchList.clear();
            }
            searchList.addAll(storeList);
            if (searchList.size() == 0) {
                setViewState(true, false, "");
            } else {
                setViewState(false, false, "");
                mAdapter.setData(searchList);
            }
        } else {
            setViewState(true, false, "");
        }
    }

    @Override
    public void loadListFaild() {

    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void hiddenLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * The title bar's left button closes the screen.
     */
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


    /**
     * Shows either the state view or the list. isNet chooses the no-network view over the no-data
     * view with msg as its hint. Every call here passes isNet false.
     */
    public void setViewState(boolean isShowState, boolean isNet, String msg) {
        if (isShowState) {
            view_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            if (isNet) {
                view_state.setNoNetWorkShow(true);
            } else {
                view_state.setPlaceHint(msg);
                view_state.setNoDataShow(true);
            }
        } else {
            view_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }



}
