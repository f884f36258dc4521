/*
 * Shows a paged, pull-to-refresh list of people for a search area, lets the user tick some and
 * posts the ticked ones as an event before closing. onCreate creates the presenter, wires the
 * views and adapter, then calls loadData to start a refresh. The refresh, load-more and retry
 * handlers set pageNum and call getNetData, which builds the request in getReqSearchStore and
 * hands it to the presenter. Results come back through loadListSuccess, which merges pages into
 * searchList. searchData from the search view replaces the area filter and reloads. Tick state
 * lives on the SearchPerson items in searchList, which the adapter, check-all and submit all
 * share.
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.precisecontrolcom.taskengine.adapter.PersonOnlineChoiceListAdapter;
import com.jh.precisecontrolcom.taskengine.interfaces.PersonListSearchInterface;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchPerson;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchStore;
import com.jh.precisecontrolcom.taskengine.presenter.PersonSearchListPresenter;
import com.jh.precisecontrolcom.taskengine.view.StoreSearchView;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索人员列表页
 */
public class StoreSearchPersonListActivity extends JHBaseActivity implements PersonListSearchInterface, View.OnClickListener, StoreSearchView.SearchBackListener, JHTitleBar.OnViewClickListener {

    private JHTitleBar store_titlebar;
    private ProgressDialog progress;
    private PersonSearchListPresenter mPersent;
    private PbStateView view_state;
    private TwinklingRefreshLayout mRefresh;
    private RecyclerView mRecycle;
    private PersonOnlineChoiceListAdapter mAdapter;
    private View view_back;
    private StoreSearchView searchView;
    /**
     * Rows from every page loaded so far. It is cleared only when a page-1 result arrives, and
     * this same list instance is given to the adapter.
     */
    List<SearchPerson> searchList = new ArrayList<>();
    /**
     * Area filter from the search view. It stays null until searchData gets a non-null request,
     * and when it has area codes only the first one is used.
     */
    ReqSearchStore reqStore = null;
    /**
     * Built once on first use and then reused, so every call to getReqSearchStore overwrites its
     * area and paging fields.
     */
    ReqSearchPerson reqPerson = null;
    String storeAreaLevel = "";//配置文件中的区域级别
    String storeAreaCode = "";//对应的区域code
    /**
     * Page to request next, or the last page loaded; loadListSuccess overwrites it with the page
     * number it receives.
     */
    private int pageNum = 1;
    private int pagerSize = 50;// 每页的条目数，如果获取更多数据用直接+1页码，无需计算
    /**
     * Upper bound checked by onLoadMore. Every refresh and retry resets it to 100, and nothing
     * here lowers it, so load-more only stops once it tries to go past page 100.
     */
    private int allPagerNum = 100;//默认最多展示100页
    private TextView tv_submit;
    private RadioButton rb_checkall;
    /**
     * Toggled by the check-all button. It is not reset when new pages load.
     */
    boolean isCheckAll = false;

    public static void startActivity(Context mContext) {
        Intent tent = new Intent(mContext, StoreSearchPersonListActivity.class);
        mContext.startActivity(tent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_person_search_list);
        initPersent();
        initView();
        initData();
    }

    private void initPersent() {
        mPersent = new PersonSearchListPresenter(this);
    }

    private void initView() {
        searchView = (StoreSearchView) findViewById(R.id.searchView);
        store_titlebar = (JHTitleBar) findViewById(R.id.store_titlebar);
        store_titlebar.setTitleText("搜索人员");
        store_titlebar.setOnViewClick(this);
        view_state = (PbStateView) findViewById(R.id.view_state);
        mRecycle = (RecyclerView) findViewById(R.id.rcy_content);
        view_back = findViewById(R.id.view_back);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        // Both retry actions on the state view restart from page 1, like a pull-down refresh.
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
                // The page is incremented before it is checked. For example, at pageNum 100 it
                // becomes 101, which is over 100, so it steps back to 100, stops the spinner and
                // shows a toast instead of sending a request.
                pageNum++;
                if (pageNum > allPagerNum) {
                    pageNum -= 1;
                    mRefresh.finishLoadmore();
                    BaseToast.getInstance(StoreSearchPersonListActivity.this, "没有更多数据啦").show();
                } else {
                    getNetData();
                }
            }
        });
        searchView.initView(this, this);
        searchView.hiddenForm();
        // Posted so the height is read after layout; read straight away it would still be 0.
        view_back.post(new Runnable() {
            @Override
            public void run() {
                if (searchView != null) {
                    searchView.setPowWindowHeight(view_back.getHeight(), searchView);
                }
            }
        });
        // Start with the list visible and the state view hidden.
        setViewState(false, false, "");
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        rb_checkall = (RadioButton) findViewById(R.id.rb_checkall);
        rb_checkall.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initData() {
        mAdapter = new PersonOnlineChoiceListAdapter(this, true, false);
        mRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecycle.setAdapter(mAdapter);
        // No request is sent directly here. The first page depends on startRefresh in loadData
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

    /**
     * Uses the current pageNum, so callers must set it before calling.
     */
    public void getNetData() {
        mPersent.loadPersonList(getReqSearchStore());
    }

    /**
     * 获取人员列表请求参数
     */
    private ReqSearchPerson getReqSearchStore() {
        if (reqPerson == null) {
            reqPerson = new ReqSearchPerson();
            reqPerson.setUserId(ContextDTO.getCurrentUserId());
            reqPerson.setAppId(AppSystem.getInstance().getAppId());//魔方appId
            reqPerson.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));//组织orgId
        }
        // With no chosen area it falls back to config values, read from assets once and cached in
        // the fields. The code is sent as level + "-" + code, so level L and code C give "L-C". A
        // chosen area sends its own type and code unchanged, with no prefix.
        if (reqStore == null || reqStore.getAreaCodes() == null || reqStore.getAreaCodes().size() == 0) {
            //代表没有选择区域，获取默认配置地址
            if (TextUtils.isEmpty(storeAreaLevel)) {
                storeAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
            }
            if (TextUtils.isEmpty(storeAreaCode)) {
                storeAreaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
            }
            reqPerson.setAreaLevel(storeAreaLevel);
            reqPerson.setAreaCode(storeAreaLevel + "-" + storeAreaCode);
        } else {
            if (reqStore != null && reqStore.getAreaCodes() != null && reqStore.getAreaCodes().size() > 0) {
                reqPerson.setAreaLevel(reqStore.getAreaCodes().get(0).getAreaType());
                reqPerson.setAreaCode((reqStore.getAreaCodes().get(0).getAreaCode()));
            }
        }
        // Paging is set on every call because the same request object is reused.
        reqPerson.setPageNo(pageNum);
        reqPerson.setPageSize(pagerSize);
        return reqPerson;
    }


    /**
     * 隐藏缺省页并开始刷新
     */
    public void loadData() {
        setViewState(false, false, "");
        mRefresh.startRefresh();
    }

    public static void StartStoreSearchActivity(Context context) {
        Intent intent = new Intent(context, StoreSearchPersonListActivity.class);
        context.startActivity(intent);
    }


    /**
     * Called before loadListSuccess overwrites pageNum, so it stops whichever indicator the
     * request just answered: refresh for page 1, load-more otherwise.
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
        } else if (id == R.id.rb_checkall) {
            // Check-all does nothing while the list is empty.
            if (searchList.size() > 0) {
                isCheckAll = !isCheckAll;
                changeCheckUi();
            }
        } else if (id == R.id.tv_submit) {
            submitCheckedStore();
        }
    }

    private void submitCheckedStore() {
        List<SearchPerson> checkList = new ArrayList<>();
        // Collects the ticked rows in list order. If any are ticked, the list is posted on the
        // event bus and the screen closes; if none are, a toast is shown and the screen stays
        // open.
        for (SearchPerson store : searchList) {
            if (store.isChecked()) {
                checkList.add(store);
            }
        }
        if (checkList.size() > 0) {
            EventControler.getDefault().post(checkList);
            finish();
        } else {
            BaseToastV.getInstance(this).showToastShort("请先选择人员");
        }
    }

    /**
     * Applies the flag to every loaded row, overriding single choices, then redraws all rows.
     */
    private void changeCheckUi() {
        rb_checkall.setChecked(isCheckAll);
        for (SearchPerson store : searchList) {
            store.setChecked(isCheckAll);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadListSuccess(List<SearchPerson> storeList, int pageNum) {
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

    @Override
    public void hiddenKeyBoard() {
    }

    /**
     * 点击搜索
     */
    @Override
    public void searchData(ReqSearchStore store) {
        // A null request is ignored. A non-null one becomes the area filter, and the refresh then
        // starts again from page 1.
        if (store != null) {
            this.reqStore = store;
            loadData();
        }
    }


    /**
     * Switches between the state view and the list. When shown, isNet picks the no-network view,
     * otherwise the no-data view with msg as its hint. Every call in this class passes isNet
     * false.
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

}
