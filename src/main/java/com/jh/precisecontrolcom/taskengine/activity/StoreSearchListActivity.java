/*
 * Lets the user search stores by unit name within an area and business-type filter, page through
 * the results, check stores and pass the checked set on. The presenter is handed a ReqSearchStore
 * built by getReqSearchStore and calls back loadListSuccess, which merges each page into
 * searchList and hands it to the adapter. The search popup replaces the request through searchData
 * and keeps its second-level types in twoList. The condition button then reruns the query in
 * condition mode, so a non-zero total opens the condition screen instead of listing rows. Submit
 * copies checked rows into the shared map from SendTaskDataUtils, posts CloseNow and opens the
 * selected-store screen.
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
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.precisecontrolcom.patrolnew.view.JHTitleSearchBar;
import com.jh.precisecontrolcom.taskengine.adapter.StoreListChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreListSearchInterface;
import com.jh.precisecontrolcom.taskengine.model.ChoiceStoreCondition;
import com.jh.precisecontrolcom.taskengine.model.CloseNow;
import com.jh.precisecontrolcom.taskengine.model.SearchStore;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchStore;
import com.jh.precisecontrolcom.taskengine.net.res.ResOperate;
import com.jh.precisecontrolcom.taskengine.presenter.StoreSearchListPresenter;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.precisecontrolcom.taskengine.view.StoreSearchView;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 搜索门店界面
 */
public class StoreSearchListActivity extends JHBaseActivity implements
        StoreListSearchInterface,
        View.OnClickListener, StoreSearchView.SearchBackListener, JHTitleSearchBar.OnSearchTitleClickListener {

    private TextView tv_submit;
    private View view_back;
    private JHTitleSearchBar store_titlebar;
    private StoreSearchView searchView;
    /**
     * Created before initView so that every listener that reaches getNetData already has a
     * presenter to call.
     */
    private StoreSearchListPresenter mPersent;
    private PbStateView view_state;
    private RecyclerView mRecycle;
    private ProgressDialog progress;

    private StoreListChoiceAdapter mAdapter;
    /**
     * Holds every page loaded so far; select-all and submit walk this list, not the adapter.
     */
    List<SearchStore> searchList = new ArrayList<>();

    private TwinklingRefreshLayout mRefresh;

    private RadioButton rb_checkall;
    private TextView tv_condition;
    /**
     * Unit-name filter copied into the request on each call; the condition button resets it to
     * empty.
     */
    private String searchStr = "";
    /**
     * Total count text from the latest response, forwarded to the condition screen as the store
     * number.
     */
    private String sumNum = "";
    /**
     * Second-level business types taken from the last popup request; a non-empty list is what lets
     * the condition button run, and their business ids become the condition's form ids.
     */
    List<ResOperate.Operate> twoList = new ArrayList<>();

    /**
     * Reused across requests and null until the first getNetData or searchData call, which the
     * condition button checks before running.
     */
    ReqSearchStore reqStore = null;
    /**
     * Level and code are read from the storeConfigure.xml asset only while empty, then kept for
     * later requests.
     */
    String storeAreaLevel = "";
    String storeAreaCode = "";

    public static void startActivity(Context mContext) {
        Intent tent = new Intent(mContext, StoreSearchListActivity.class);
        mContext.startActivity(tent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search_list);
        // Paired with the unregister in onDestroy; it is what delivers TitleEditTouch events to
        // onEventMainThread.
        EventControler.getDefault().register(this);
        // Order matters: initData calls loadData, which touches mRefresh and the state view, so
        // the presenter and views must exist first.
        initPersent();
        initView();
        initData();
    }

    private void initPersent() {
        mPersent = new StoreSearchListPresenter(this);

    }


    private void initView() {
        searchView = (StoreSearchView) findViewById(R.id.searchView);
        store_titlebar = (JHTitleSearchBar) findViewById(R.id.store_titlebar);
        store_titlebar.setOnViewClick(this);
        store_titlebar.setSearchHint("搜索单位名称");
        view_state = (PbStateView) findViewById(R.id.view_state);
        mRecycle = (RecyclerView) findViewById(R.id.rcy_content);
        view_back = findViewById(R.id.view_back);
        tv_condition = (TextView) findViewById(R.id.tv_condition);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        view_state.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoData() {
                // Each reload goes back to page 1; allPagerNum is only ever set to 100 here, so
                // load-more stops at page 100.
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
                // The page is advanced first and rolled back if past the cap, e.g. 100 becomes
                // 101, exceeds 100, returns to 100, and only the spinner is stopped.
                pageNum++;
                if (pageNum > allPagerNum) {
                    pageNum--;
                    mRefresh.finishLoadmore();
                    BaseToast.getInstance(StoreSearchListActivity.this, "没有更多数据啦").show();
                } else {
                    getNetData();
                }
            }
        });
        //设置搜索弹窗
        searchView.initView(this, this);
        // Posted so it runs after layout, when view_back has a measured height to size the popup
        // from.
        view_back.post(new Runnable() {
            @Override
            public void run() {
                if (searchView != null) {
                    searchView.setPowWindowHeight(view_back.getHeight(), searchView);
                }
            }
        });
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        rb_checkall = (RadioButton) findViewById(R.id.rb_checkall);
        rb_checkall.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_condition.setOnClickListener(this);
        // Send type 1 hides the condition button altogether.
        if (SendTaskDataUtils.getSendType() == 1) {
            tv_condition.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        mAdapter = new StoreListChoiceAdapter(this, true, false);
        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycle.setAdapter(mAdapter);
        loadData();
    }

    /**
     * The dialog is created once and reused on later calls.
     */
    public void showProgress() {
        if (progress == null) {
            progress = ProgressDialogUtils.getDialog(StoreSearchListActivity.this, "加载中...");
        }
        progress.show();
    }

    public void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * 加载网络数据
     */
    public void getNetData() {
        // Cleared so a total from an earlier query is not kept if the new response carries none.
        sumNum = "";
        mPersent.loadChefList(getReqSearchStore());
    }

    /**
     * Area codes come from the asset config only when the request has none, e.g. level 2 and area
     * 1001 give the code string 2-1001 with the configured name. Page number, app id and search
     * text are refreshed on every call and the page size is fixed at 50.
     */
    private ReqSearchStore getReqSearchStore() {
        if (reqStore == null) {
            reqStore = new ReqSearchStore();
        }
        if (reqStore.getAreaCodes() == null || reqStore.getAreaCodes().size() == 0) {
            if (TextUtils.isEmpty(storeAreaLevel)) {
                storeAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
            }
            if (TextUtils.isEmpty(storeAreaCode)) {
                storeAreaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
            }
            String storeAreaName = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeAreaName");
            List<ReqSearchStore.AreaCodesBean> codelist = new ArrayList<>();
            codelist.add(new ReqSearchStore.AreaCodesBean(storeAreaLevel, storeAreaLevel + "-" + storeAreaCode, storeAreaName));
            reqStore.setAreaCodes(codelist);
        }
        reqStore.setAppId(AppSystem.getInstance().getAppId());
        reqStore.setPageNo(pageNum);
        reqStore.setUnitName(searchStr);
        reqStore.setPageSize(50);
        return reqStore;
    }

    /**
     * Hides the state view so the refresh layout is visible, then starts a refresh; the onRefresh
     * listener set in initView resets paging and issues the request.
     */
    public void loadData() {
        setViewState(false, false, "");
        mRefresh.startRefresh();
    }

    /**
     * Same as startActivity above.
     */
    public static void StartStoreSearchActivity(Context context) {
        Intent intent = new Intent(context, StoreSearchListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void loadListFaild() {

    }

    /**
     * Page of the last request or response; hiddenFrushUi reads it to choose which spinner to
     * stop.
     */
    private int pageNum = 1;
    private int pagerSize = 10;
    private int allPagerNum = 100;

    @Override
    public void loadListSuccess(List<SearchStore> s, int pageNum, String sumNum) {
        // Runs before pageNum is overwritten, so the spinner stopped matches the page that was
        // requested.
        hiddenFrushUi();
        this.sumNum = sumNum;
        if (s != null) {

            // Condition mode only: a zero total clears searchList and shows the empty state, any
            // other total hands off to the condition screen without touching searchList, and both
            // return. If sumNum does not parse, the exception is swallowed and the response is
            // handled as a normal page.
            if (isCondition && reqStore.getAreaCodes() != null && reqStore.getAreaCodes().size() > 0) {
                isCondition = false;
                try {
                    int num = Integer.parseInt(sumNum);
                    if (num == 0) {
                        BaseToastV.getInstance(StoreSearchListActivity.this).showToastShort("该业态下没有门店");
                        // The earlier rows are dropped so select-all and submit match the empty
                        // result shown.
                        searchList.clear();
                        mAdapter.setData(s);
                        setViewState(true, false, "");
                        return;
                    } else {
                        handleChoiceAllStore();
                        return;
                    }
                } catch (Exception e) {
                }
            }
            // Takes the page number reported by the response; page 1 replaces the list and later
            // pages append to it.
            this.pageNum = pageNum;
            if (pageNum == 1) {
                searchList.clear();
            }
            searchList.addAll(s);
            // An empty merged list swaps the list for the no-data state; any rows bring the list
            // back.
            if (searchList.size() == 0) {
                mAdapter.setData(searchList);
                setViewState(true, false, "");
            } else {
                setViewState(false, false, "");
                mAdapter.setData(searchList);
            }
        } else {
            // A null page clears everything, shows the empty state and drops condition mode.
            searchList.clear();
            mAdapter.setData(searchList);
            setViewState(true, false, "");
            isCondition = false;
        }
    }

    @Override
    public void hiddenLoading() {

    }

    @Override
    public void hiddenKeyBoard() {
        if (store_titlebar != null) {
            store_titlebar.hiddenKeyBoad();
        }
    }

    /**
     * Page 1 means a pull-to-refresh was running, any higher page a load-more.
     */
    public void hiddenFrushUi() {
        if (pageNum == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
    }

    /**
     * Touching the title search field closes the search popup.
     */
    public void onEventMainThread(JHTitleSearchBar.TitleEditTouch parent) {
        if (searchView != null) {
            searchView.hiddenPow();
        }
    }

    @Override
    protected void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.rb_checkall) {
            // Select-all toggles only when rows exist; with none it is forced off so the radio
            // cannot stay checked over an empty list.
            if (searchList.size() > 0) {
                isCheckAll = !isCheckAll;
                changeCheckUi();
            } else {
                isCheckAll = false;
                changeCheckUi();
            }
        } else if (v.getId() == R.id.tv_submit) {
            // Leaving condition mode ensures a response arriving later is treated as a plain page.
            isCondition = false;
            submitCheckedStore();
        } else if (v.getId() == R.id.tv_condition) {
            // The search text is cleared in both the field and the next request before the
            // condition query, which needs a prior popup search that supplied second-level types.
            searchStr = "";
            store_titlebar.setEditcontent(searchStr);
            if (reqStore != null && twoList != null && twoList.size() > 0) {
                isCondition = true;
                loadData();
            } else {
                BaseToastV.getInstance(StoreSearchListActivity.this).showToastShort("请先选择业态");
                isCondition = false;
            }

        }
    }

    /**
     * Collects checked rows into the shared map keyed by store id, so a store already there is
     * replaced rather than duplicated, and marks each as not person-selected. CloseNow is posted
     * before the next screen opens and this one finishes.
     */
    private void submitCheckedStore() {
        //判断是否选择门店
        boolean isCheck = false;
        for (SearchStore s : searchList) {
            if (s.isChecked()) {
                isCheck = true;
            }
        }
        if (!isCheck) {
            BaseToastV.getInstance(this).showToastShort("请先选择门店");
        } else {
            HashMap<String, SearchStore> checkList = SendTaskDataUtils.getCheckList();
            for (SearchStore s : searchList) {
                if (s.isChecked()) {
                    s.setPersonSelect(false);
                    checkList.put(s.getId(), s);
                }
            }
            if (checkList.size() > 0) {
                EventControler.getDefault().post(new CloseNow(true));
                SendTaskDataUtils.getCheckList().putAll(checkList);
                StoreSearchEdListActivity.startActivity(this, true);
                finish();
            } else {
                BaseToastV.getInstance(this).showToastShort("请先选择门店");
            }
        }
    }


    boolean isCheckAll = false;

    /**
     * Applies the single flag to the radio and to every loaded row, then redraws the whole list.
     */
    private void changeCheckUi() {
        rb_checkall.setChecked(isCheckAll);
        for (SearchStore s : searchList) {
            s.setChecked(isCheckAll);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * 状态显示页面
     *
     * @param isShowState
     * @param isNet
     * @param msg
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
     * Set by the condition button and consumed by the next loadListSuccess, which clears it before
     * acting.
     */
    boolean isCondition = false;

    @Override
    public void searchData(ReqSearchStore o) {
        if (o != null) {
            reqStore = o;
            twoList.clear();
            if (reqStore.getTwoList() != null && reqStore.getTwoList().size() > 0) {
                twoList.addAll(reqStore.getTwoList());
            }
            reqStore.setTwoList(null);
            loadData();
            if (twoList != null && twoList.size() > 0 && SendTaskDataUtils.getSendType() == 0) {
                tv_condition.setBackgroundResource(R.drawable.bg_engine_store_sure);
                tv_condition.setClickable(true);
            }

        }

    }


    @Override
    public void onSearchChanged(String search) {
        // Each change of search text reloads from page 1 through the refresh listener.
        searchStr = search;
        loadData();
    }

    /**
     * Builds the condition from the first area code only. The form is the second-level type when
     * one is set, else the first-level type, with level "2" or "1", e.g. an empty storeSecTypeId
     * gives storeTypeId and level "1". Business ids go through a HashSet so duplicates collapse,
     * and a list copy is passed alongside. With no ids the user is told to retry and the screen
     * stays open.
     */
    public void handleChoiceAllStore() {
        ChoiceStoreCondition condition = new ChoiceStoreCondition();
        ReqSearchStore.AreaCodesBean codeBean = reqStore.getAreaCodes().get(0);
        condition.setAreaCode(codeBean.getAreaCode());
        condition.setAreaLevel(codeBean.getAreaType());
        condition.setAreaName(codeBean.getAreaName());
        condition.setShowFormName(reqStore.getShowTypeName());
        condition.setFormId(TextUtils.isEmpty(reqStore.getStoreSecTypeId())?reqStore.getStoreTypeId():reqStore.getStoreSecTypeId());
        condition.setFormLevel(TextUtils.isEmpty(reqStore.getStoreSecTypeId())?"1":"2");

        HashSet<String> formIds = new HashSet<>();
        if (twoList != null) {
            for (ResOperate.Operate o : twoList) {
                formIds.add(o.getBusinessId());
            }
        }

        if (formIds.size() == 0) {
            BaseToastV.getInstance(StoreSearchListActivity.this).showToastShort("获取二级业态失败，请重试");
        } else {
            condition.setSecondFormIds(formIds);
            List<String> searchStoreList = new ArrayList<>();
            for (String s : formIds) {
                searchStoreList.add(s);
            }
            condition.setCopyFormIds(searchStoreList);
            condition.setCheckAll(true);
            condition.setStoreNum(sumNum);
            EventControler.getDefault().post(new CloseNow(true));
            StoreSearchEdByConditionActivity.startActivity(StoreSearchListActivity.this, condition);
            isCondition = false;
            finish();
        }
    }
}
