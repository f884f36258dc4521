/*
 * Shows the members of one people group as a paged, searchable, selectable list and hands the
 * chosen members on for a new notice. A sticky type-2 event supplies the group id and name. Every
 * load then goes through getNetData to the presenter, whose success or failure callback fills the
 * adapter or the state view using the shared pageNo, searchKey and totleCount fields. Selection
 * has two modes kept by the select-all icon: when it is on, unticked rows are exclusions from the
 * server total; when it is off, ticked rows are the picks. The confirm button posts a notice event
 * built from that selection and then opens the notice screen.
 */
package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.activitys.NewlyNoticeActivity;
import com.jh.intelligentcommunicate.adapter.PeopleResultListAdapter;
import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import com.jh.intelligentcommunicate.dto.result.PeopleListDetailsRes;
import com.jh.intelligentcommunicate.eventbus.SendChooseTypeDataEventBusBean;
import com.jh.intelligentcommunicate.interfaces.IGetChoosePeopleListDetailsView;
import com.jh.intelligentcommunicate.model.OnNoticeCreateNotcieEvent;
import com.jh.intelligentcommunicate.presenter.PeopleListPresenter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员组列表Fragment
 */
public class PeopleResultFragment extends BaseFragment implements View.OnClickListener, IGetChoosePeopleListDetailsView {

    private RecyclerView mRecyclerView;
    private TwinklingRefreshLayout mRefresh;
    private PbStateView view_pb_state;
    private EditText et_search;
    private ImageView iv_search_clear;
    private TextView tv_cancle_search;
    private LinearLayout ll_all_pick;
    private ImageView iv_all_pick;
    private TextView text_store_size;
    private TextView btn_sure;

    /**
     * Set only from the type-2 event; until one arrives, loads are requested with an empty group
     * id.
     */
    private String peopleGroupId = "";
    private String peopleGroupIdName = "";
    /**
     * Server-side total from the latest successful page; while it is 0, setPeopleNum neither
     * counts nor updates the label.
     */
    private int totleCount = 0;
    /**
     * One-based page index, reset to 1 for any new query and incremented before a load-more
     * request, so the callbacks use it to tell a refresh from an append.
     */
    private int pageNo = 1;
    /**
     * Also the end-of-list test: a page shorter than this swaps in the no-more-data footer.
     */
    private int pageSize = 100;
    /**
     * The committed query, changed only by the search action and by cancel; text typed into
     * et_search without pressing search is not sent and is overwritten on the next load.
     */
    private String searchKey = "";
    private PeopleListPresenter peopleListPresenter;
    private PeopleResultListAdapter peopleResultListAdapter;

    public static PeopleResultFragment getInstance() {
        return new PeopleResultFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_people_result, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setListener();
        initRecyclerView();
        // Registration comes after initRecyclerView because a sticky event can be delivered right
        // away and its handler uses the adapter.
        EventControler.getDefault().registerSticky(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Only type 2 events are handled; other types and null are ignored. The current list is
     * cleared and page 1 of the new group is fetched with whatever searchKey is in place.
     */
    public void onEventMainThread(SendChooseTypeDataEventBusBean event) {
        if (event != null) {
            if (event.getType() == 2) {
                peopleGroupId = event.getPeopleGroupId();
                peopleGroupIdName = event.getPeopleGroupType();
                peopleResultListAdapter.setPeopleGroupName(peopleGroupIdName);
                peopleResultListAdapter.setNewData(null);
                showDialogProgress();
                pageNo = 1;
                getNetData();
            }
        }

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        peopleResultListAdapter = new PeopleResultListAdapter(null);
        mRecyclerView.setAdapter(peopleResultListAdapter);
        // Tapping a row flips its flag. With select-all on this adds or removes an exclusion, with
        // it off it adds or removes a pick; either way the label is recounted.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                peopleResultListAdapter.getData().get(position).setSelect(!peopleResultListAdapter.getData().get(position).isSelect());
                peopleResultListAdapter.notifyItemChanged(position);
                setPeopleNum();
            }
        });

    }

    /**
     * 设置监听
     */
    private void setListener() {
        iv_search_clear.setOnClickListener(this);
        tv_cancle_search.setOnClickListener(this);
        ll_all_pick.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The search box is cleared here, but getNetData writes searchKey back into it, so
                // a pull refresh keeps any committed search.
                pageNo = 1;
                et_search.setText("");
                getNetData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // If this request fails, the fail callback steps pageNo back; an empty page leaves
                // it advanced.
                pageNo = pageNo + 1;
                getNetData();
            }
        });

        //对实体搜索输入框的编辑监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard search action is handled. Blank input hides the keyboard and
                // consumes the action without starting a search or clearing the current searchKey.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard(getActivity(), et_search);
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        searchKey = et_search.getText().toString().trim();
                        showDialogProgress();
                        pageNo = 1;
                        getNetData();
                    }
                    flag = true;
                }
                return flag;
            }
        });

        //对实体搜索输入框的焦点监听
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cancel link is shown on focus but hidden only by the cancel button.
                if (hasFocus) {
                    tv_cancle_search.setVisibility(View.VISIBLE);
                }
            }
        });

        //对实体搜索的输入监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the trimmed text, so whitespace alone keeps it hidden.
                iv_search_clear.setVisibility(TextUtils.isEmpty(et_search.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });

    }

    /**
     * 布局初始化
     *
     * @param view
     */
    private void initView(View view) {
        mRefresh = (TwinklingRefreshLayout) view.findViewById(R.id.mRefresh);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.mRecyclerView);
        view_pb_state = (PbStateView) view.findViewById(R.id.view_pb_state);
        et_search = (EditText) view.findViewById(R.id.et_search);
        iv_search_clear = (ImageView) view.findViewById(R.id.iv_search_clear);
        tv_cancle_search = (TextView) view.findViewById(R.id.tv_cancle_search);
        ll_all_pick = (LinearLayout) view.findViewById(R.id.ll_all_pick);
        iv_all_pick = (ImageView) view.findViewById(R.id.iv_all_pick);
        text_store_size = (TextView) view.findViewById(R.id.text_store_size);
        btn_sure = (TextView) view.findViewById(R.id.btn_sure);

        //去除上下呗滑动牵引效果展示
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRefresh.setHeaderView(headerView);
        mRefresh.setOverScrollRefreshShow(false);
        peopleListPresenter = new PeopleListPresenter(this);

        //初始化页面全选按钮状态
        iv_all_pick.setSelected(true);
    }

    /**
     * 重新加载数据
     */
    private void getNetData() {
        // Hides any earlier no-data or no-network view before each request.
        setState(false, false);
        String currText = et_search.getText().toString().trim();
        // Keeps the box showing the query that is really sent, for example after a refresh cleared
        // it or after the user typed without searching.
        if (!searchKey.equals(currText)) {
            et_search.setText(searchKey);
        }
        peopleListPresenter.getPeopleList(peopleGroupId, searchKey, pageNo, pageSize);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_search_clear == id) {//输入框清空按钮
            // Only the text is cleared; searchKey and the loaded list stay until cancel or a new
            // search.
            et_search.setText("");

        } else if (R.id.tv_cancle_search == id) {//取消搜索按钮
            et_search.setText("");
            searchKey = "";
            tv_cancle_search.setVisibility(View.GONE);
            hideKeyBoard(getActivity(), et_search);
            et_search.clearFocus();
            showDialogProgress();
            pageNo = 1;
            getNetData();

        } else if (R.id.ll_all_pick == id) {//全选
            // Toggling select-all overwrites every loaded row's flag, so earlier per-row picks or
            // exclusions are lost; turning it on gives a count of totleCount, turning it off gives
            // 0.
            iv_all_pick.setSelected(!iv_all_pick.isSelected());
            setListSelectStatus();
            setPeopleNum();

        } else if (R.id.btn_sure == id) {//确定按钮
            // The event is posted before the notice screen is started.
            sendDataToCreateNoticeActivity();
            jumpToCreateNoticeActivity();
        }
    }

    /**
     * 前往发布通知
     */
    private void jumpToCreateNoticeActivity() {
        NewlyNoticeActivity.startActivity(getActivity());
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * 向发布通知界面传递信息
     */
    private void sendDataToCreateNoticeActivity() {
        OnNoticeCreateNotcieEvent onNoticeCreateNotcieEvent = new OnNoticeCreateNotcieEvent();
        // "0" marks select-all mode and "1" an explicit pick list; the entity list below follows
        // the same split.
        onNoticeCreateNotcieEvent.setIsCheckAll(iv_all_pick.isSelected() ? "0" : "1");
        onNoticeCreateNotcieEvent.setStoreName(searchKey);
        onNoticeCreateNotcieEvent.setNoticeType(2);
        // Also refreshes the on-screen label as a side effect.
        onNoticeCreateNotcieEvent.setSelectNum(setPeopleNum());
        List<SubmitNewlyNoticeReq.Entity> entitys = new ArrayList<>();
        for (PeopleListDetailsRes.DataBean.DatasBean datum : peopleResultListAdapter.getData()) {
            // With select-all on, this keeps rows that are not ticked (the exclusions); with it
            // off, it keeps the ticked rows. Example: 250 total with 3 unticked rows and
            // select-all on gives 3 entities and a count of 247. Only rows already loaded are
            // considered.
            if (iv_all_pick.isSelected() == !datum.isSelect()) {
                SubmitNewlyNoticeReq.Entity entity = new SubmitNewlyNoticeReq.Entity();
                entity.setLinkName(datum.getName());
                entity.setLinkTel(datum.getLoginAccount());
                entity.setUserId(datum.getUserId());
                entity.setStoreId("00000000-0000-0000-0000-000000000000");
                entity.setOrgId("00000000-0000-0000-0000-000000000000");
                entity.setLinkType("0");
                entity.setCompanyName("0");
                entity.setCompanyNameType("0");
                entitys.add(entity);
            }
        }
        onNoticeCreateNotcieEvent.setEntity(entitys);
        EventControler.getDefault().post(onNoticeCreateNotcieEvent);

    }

    /**
     * 根据人员组的全选情况，刷新目标数据的列表选中状态
     */
    private void setListSelectStatus() {
        for (PeopleListDetailsRes.DataBean.DatasBean datum : peopleResultListAdapter.getData()) {
            // Only loaded rows change; pages fetched later get the flag through the presenter in
            // the success callback.
            datum.setSelect(iv_all_pick.isSelected());
        }
        peopleResultListAdapter.notifyDataSetChanged();
    }

    /**
     * 设置选中人员数量
     */
    private int setPeopleNum() {
        // Returns 0 without touching the label when there is no data or no total.
        int peopleNum = 0;
        if (peopleResultListAdapter.getData() != null && totleCount != 0) {
            int noSelectCount = 0;
            for (PeopleListDetailsRes.DataBean.DatasBean datum : peopleResultListAdapter.getData()) {
                if (datum.isSelect()) {
                    peopleNum = peopleNum + 1;
                } else {
                    noSelectCount = noSelectCount + 1;
                }
            }
            // In select-all mode, loaded unticked rows are subtracted from the server total, so
            // rows not yet loaded count as chosen. Example: total 250, 100 loaded, 2 unticked
            // gives 248. Without select-all, only ticked loaded rows are counted.
            if (iv_all_pick.isSelected()) {//全选的人
                peopleNum = totleCount - noSelectCount;
            }
            text_store_size.setText("已选中" + peopleNum + "人");
        }
        return peopleNum;
    }

    /**
     * 加载状态设置
     *
     * @param isShow
     * @param isNet
     */
    public void setState(boolean isShow, boolean isNet) {
        // True swaps the list for the state view, showing its no-network look when isNet is true
        // and its no-data look otherwise; false restores the list.
        if (isShow) {
            view_pb_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            if (isNet) {
                view_pb_state.setNoNetWorkShow(true);
            } else {
                view_pb_state.setNoDataShow(true);
            }
        } else {
            view_pb_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getChoosePeopleListSuccess(PeopleListDetailsRes data) {
        disMissDialog();
        // pageNo tells which refresh animation to stop, since both paths share this callback.
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
        // An empty but present list on page 1 shows the no-data view and still runs on, clearing
        // the adapter and setting the end footer; a missing body returns early, leaving the
        // adapter as it was.
        if (data == null || data.getData() == null || data.getData().getDatas() == null || data.getData().getDatas().size() == 0) {//无数据
            if (pageNo == 1) {
                setState(true, false);
            }
            if (data == null || data.getData() == null || data.getData().getDatas() == null) {
                return;
            }
        }
        totleCount = data.getData().getCount();
        // New rows get the current select-all flag through the presenter so they match the chosen
        // mode.
        List<PeopleListDetailsRes.DataBean.DatasBean> mdatas = peopleListPresenter.setAllDataSelect(data.getData().getDatas(), iv_all_pick.isSelected());
        if (pageNo == 1) {
            peopleResultListAdapter.setNewData(mdatas);
        } else {
            peopleResultListAdapter.addData(mdatas);
        }

        // A page of exactly pageSize rows keeps the loading footer even if it was the last, so one
        // more load-more may return an empty page.
        if (data.getData().getDatas().size() < pageSize) {
            mRefresh.setBottomView(new LoadNonDataView(getActivity()));
        } else {
            mRefresh.setBottomView(new BallPulseView(getActivity()));
        }
        // Recount after each page, since totleCount and the loaded rows may both have changed.
        setPeopleNum();

    }

    @Override
    public void getChoosePeopleListFail(String errorMsg, boolean isNoNet) {
        disMissDialog();
        // Only a first-page failure swaps the list for the state view. A failed load-more keeps
        // the rows already shown and steps pageNo back, so the next load-more asks again.
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
            setState(true, isNoNet);
        } else {
            mRefresh.finishLoadmore();
            pageNo = pageNo - 1;
        }
    }
}
