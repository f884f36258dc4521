/*
 * Shows a paged, searchable list of stores that match filter conditions received through a sticky
 * event. The user can select stores one by one or with a select-all toggle, and the chosen
 * contacts are posted as an event before the notice-creation screen opens. The event supplies
 * bookBlockLists, getNetData asks the presenter for one page, and the presenter answers through
 * setChooseData or getChooseDataFail. pageNo must be set before each getNetData call, because both
 * callbacks branch on it. While select-all is on, the per-item flags mark exclusions instead of
 * picks.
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
import com.jh.intelligentcommunicate.adapter.StoreResultListAdapter;
import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoseStoreRes;
import com.jh.intelligentcommunicate.eventbus.SendChooseTypeDataEventBusBean;
import com.jh.intelligentcommunicate.interfaces.IGetChooseStoreListView;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import com.jh.intelligentcommunicate.model.OnNoticeCreateNotcieEvent;
import com.jh.intelligentcommunicate.presenter.StoreResultFragmentPresenter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IGetChooseStoreListView so StoreResultFragmentPresenter can hand results and failures
 * back to this fragment.
 */
public class StroeResultFragment extends BaseFragment implements View.OnClickListener, IGetChooseStoreListView {

    private TwinklingRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    private StoreResultListAdapter storeResultListAdapter;

    private EditText et_search;
    private ImageView iv_search_clear;
    private TextView tv_cancle_search;
    private PbStateView view_pb_state;
    private TextView btn_sure;
    private LinearLayout ll_all_pick;
    private ImageView iv_all_pick;
    private TextView text_store_size;

    private StoreResultFragmentPresenter mPresenter;
    private List<ChooseConditionRes.BookBlockList> bookBlockLists;
    /**
     * Total store count reported by the server, which can exceed the rows loaded so far; while it
     * is 0, setStoreNum leaves the label untouched.
     */
    private int totleCount = 0;
    private int pageNo = 1;
    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private int pageSize = 100;
    /**
     * The committed search text, changed only by an IME search or by cancel; the box may show
     * other text until getNetData writes this value back.
     */
    private String searchKey = "";

    public static StroeResultFragment getInstance() {
        return new StroeResultFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_result, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setListener();
        initRecyclerView();
        // Registered after the views and adapter are built, because onEventMainThread uses
        // storeResultListAdapter and et_search.
        EventControler.getDefault().registerSticky(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the sticky registration in onViewCreated.
        EventControler.getDefault().unregister(this);
    }

    public void onEventMainThread(SendChooseTypeDataEventBusBean event) {
        // Only type 1 events are handled: they replace the conditions and restart loading from
        // page 1.
        if (event != null && event.getType() == 1) {
            bookBlockLists = event.getBookBlockLists();
            // Clears the rows before the request so stale rows from the old conditions are not
            // shown while loading.
            storeResultListAdapter.setNewData(null);
            showDialogProgress();
            pageNo = 1;
            getNetData();
        }
    }

    @Override
    public void onLazyLoad() {

    }

    private void getNetData() {
        // Hides the state view before each request; the empty and failure paths show it again.
        setState(false, false);
        String currText = et_search.getText().toString().trim();
        // Puts the box back in line with the committed key. For example, if the user typed "abc"
        // without searching and searchKey is "", a load-more resets the box to "".
        if (!searchKey.equals(currText)) {
            et_search.setText(searchKey);
        }
        mPresenter.getChooseData(bookBlockLists, searchKey, pageNo, pageSize, 0);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeResultListAdapter = new StoreResultListAdapter(null);
        mRecyclerView.setAdapter(storeResultListAdapter);
        // A tap flips the item's flag and recounts. With select-all on, a cleared flag means the
        // store is excluded.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                storeResultListAdapter.getData().get(position).setSelect(!storeResultListAdapter.getData().get(position).isSelect());
                storeResultListAdapter.notifyItemChanged(position);
                setStoreNum();
            }
        });
    }

    private void setListener() {
        iv_search_clear.setOnClickListener(this);
        tv_cancle_search.setOnClickListener(this);
        ll_all_pick.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo = 1;
                // Only the box is cleared, not searchKey, so getNetData writes the key back and
                // the refresh keeps the current filter.
                et_search.setText("");
                getNetData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advanced before the request; getChooseDataFail steps it back if the load fails.
                pageNo++;
                getNetData();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard(getActivity(), et_search);
                    // Blank input is ignored, but the action is still consumed and the keyboard is
                    // hidden.
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        searchKey = et_search.getText().toString().trim();
                        showDialogProgress();
                        pageNo = 1;
                        getNetData();
                    }
                    return true;
                }
                return false;
            }
        });
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The cancel button appears on focus and is hidden only by a cancel click.
                    tv_cancle_search.setVisibility(View.VISIBLE);
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tracks the trimmed text, so whitespace-only input hides the clear icon.
                iv_search_clear.setVisibility(TextUtils.isEmpty(et_search.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initView(View view) {
        mRefresh = (TwinklingRefreshLayout) view.findViewById(R.id.mRefresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        //设置头部动画
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRefresh.setHeaderView(headerView);
        // Overscroll does not show the refresh header; refreshing needs a deliberate pull.
        mRefresh.setOverScrollRefreshShow(false);

        et_search = (EditText) view.findViewById(R.id.et_search);
        iv_search_clear = (ImageView) view.findViewById(R.id.iv_search_clear);
        tv_cancle_search = (TextView) view.findViewById(R.id.tv_cancle_search);
        view_pb_state = (PbStateView) view.findViewById(R.id.view_pb_state);
        btn_sure = (TextView) view.findViewById(R.id.btn_sure);
        ll_all_pick = (LinearLayout) view.findViewById(R.id.ll_all_pick);
        iv_all_pick = (ImageView) view.findViewById(R.id.iv_all_pick);
        text_store_size = (TextView) view.findViewById(R.id.text_store_size);
        mPresenter = new StoreResultFragmentPresenter(this);
        // Select-all starts on, so the first page arrives fully selected through setAllDataSelect.
        iv_all_pick.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search_clear) {
            // Empties only the box; searchKey and the list stay as they are until a search or
            // cancel.
            et_search.setText("");
        } else if (id == R.id.tv_cancle_search) {
            et_search.setText("");
            // Cancel drops the committed key and reloads page 1 unfiltered.
            searchKey = "";
            tv_cancle_search.setVisibility(View.GONE);
            hideKeyBoard(getActivity(), et_search);
            et_search.clearFocus();
            showDialogProgress();
            pageNo = 1;
            getNetData();
        } else if (id == R.id.ll_all_pick) {
            // Flips the toggle, then rewrites every loaded item's flag to match it.
            iv_all_pick.setSelected(!iv_all_pick.isSelected());
            setListSelectStatus();
            setStoreNum();
        } else if (id == R.id.btn_sure) {
            // The event is posted before the next screen is started.
            sendDataToCreateNoticeActivity();
            jumpToCreateNoticeActivity();
        }
    }

    private void jumpToCreateNoticeActivity() {
        NewlyNoticeActivity.startActivity(getActivity());
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    private void sendDataToCreateNoticeActivity() {
        OnNoticeCreateNotcieEvent onNoticeCreateNotcieEvent = new OnNoticeCreateNotcieEvent();
        // Sends "0" when select-all is on and "1" when it is off.
        onNoticeCreateNotcieEvent.setIsCheckAll(iv_all_pick.isSelected() ? "0" : "1");
        onNoticeCreateNotcieEvent.setStoreName(searchKey);
        onNoticeCreateNotcieEvent.setNoticeType(1);
        // Also refreshes the count label as a side effect.
        onNoticeCreateNotcieEvent.setSelectNum(setStoreNum());
        List<SubmitNewlyNoticeReq.Entity> entitys = new ArrayList<>();
        for (ChooseStoreModel chooseStoreModel : storeResultListAdapter.getData()) {
            // With "select all" on, only deselected stores are sent; otherwise only selected ones
            if (iv_all_pick.isSelected() == chooseStoreModel.isSelect()) {
                continue;
            }
            // Each LegalPerson or LinkTel entry with non-empty content becomes one entity; entries
            // of other types are skipped. A store with two LinkTel entries therefore yields two
            // entities.
            for (ChooseStoreModel.LinkList linkList : chooseStoreModel.getLinkList()) {
                if ("LegalPerson".equals(linkList.getLinkType())) {
                    if (!TextUtils.isEmpty(linkList.getLinkContent())) {
                        SubmitNewlyNoticeReq.Entity entity = new SubmitNewlyNoticeReq.Entity();
                        entity.setLinkName(linkList.getLinkName());
                        entity.setLinkTel(linkList.getLinkContent());
                        entity.setStoreId(chooseStoreModel.getStoreId());
                        entity.setOrgId("00000000-0000-0000-0000-000000000000");
                        //如果是法人，设置为2
                        entity.setLinkType("2");
                        entity.setCompanyName(chooseStoreModel.getStoreCompany());
                        entitys.add(entity);
                    }
                } else if ("LinkTel".equals(linkList.getLinkType())) {
                    if (!TextUtils.isEmpty(linkList.getLinkContent())) {
                        SubmitNewlyNoticeReq.Entity entity = new SubmitNewlyNoticeReq.Entity();
                        entity.setLinkName(linkList.getLinkName());
                        entity.setLinkTel(linkList.getLinkContent());
                        entity.setStoreId(chooseStoreModel.getStoreId());
                        entity.setOrgId("00000000-0000-0000-0000-000000000000");
                        entity.setCompanyName(chooseStoreModel.getStoreCompany());
                        //如果是联系方式，就设置为1
                        entity.setLinkType("1");
                        entitys.add(entity);
                    }
                }
            }
        }
        onNoticeCreateNotcieEvent.setEntity(entitys);
        EventControler.getDefault().post(onNoticeCreateNotcieEvent);
    }

    /**
     * 根据全选按钮，决定条目全选或全不选
     */
    private void setListSelectStatus() {
        for (ChooseStoreModel datum : storeResultListAdapter.getData()) {
            datum.setSelect(iv_all_pick.isSelected());
        }
        // A full refresh is used because every row's flag may have changed.
        storeResultListAdapter.notifyDataSetChanged();
    }

    /**
     * Counts selected stores, writes the label and returns the count. The result is 0 when nothing
     * is loaded yet or totleCount is 0.
     */
    private int setStoreNum() {
        int notSelectNum = 0;
        int selectNum = 0;
        if (storeResultListAdapter.getData() != null && totleCount != 0) {
            for (ChooseStoreModel datum : storeResultListAdapter.getData()) {
                if (datum.isSelect()) selectNum++;
                else notSelectNum++;
            }
            if (iv_all_pick.isSelected()) {
                // With select-all on, the count covers unloaded stores too. For example,
                // totleCount 250 with 100 loaded and 3 deselected gives 247. With it off, only
                // loaded selected items count.
                selectNum = totleCount - notSelectNum;
            }
            text_store_size.setText("已选中" + selectNum + "家门店");
        }
        return selectNum;
    }

    @Override
    public void setChooseData(ChoseStoreRes data) {
        disMissDialog();
        // pageNo tells which gesture, refresh or load-more, must be finished.
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
        // An empty first page shows the no-data state. An empty but non-null list still continues
        // below, so totleCount, the footer and the label update; a null response stops here.
        if (data == null || data.getRelaList() == null || data.getRelaList().size() == 0) {
            if (pageNo == 1) {
                setState(true, false);
            }
            if (data == null || data.getRelaList() == null) {
                return;
            }
        }
        totleCount = data.getStoreCount();
        // The presenter stamps each new item with the current select-all state, so later pages
        // follow the toggle.
        List<ChooseStoreModel> mdatas = mPresenter.setAllDataSelect(data.getRelaList(), iv_all_pick.isSelected());
        if (pageNo == 1) {
            storeResultListAdapter.setNewData(mdatas);
        } else {
            storeResultListAdapter.addData(mdatas);
        }
        // With 250 stores, the pages hold 100, 100 and 50 rows, so only the third page switches
        // the footer to the no-more view.
        if (data.getRelaList().size() < pageSize) {
            mRefresh.setBottomView(new LoadNonDataView(getActivity()));
        } else {
            mRefresh.setBottomView(new BallPulseView(getActivity()));
        }
        setStoreNum();
    }

    @Override
    public void getChooseDataFail(String errorMsg, boolean isNoNet) {
        disMissDialog();
        // Only a first-page failure replaces the list with the error state. A failed load-more
        // keeps what is already shown and steps pageNo back, so the next load-more asks again.
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
            setState(true, isNoNet);
        } else {
            mRefresh.finishLoadmore();
            pageNo--;
        }
    }

    /**
     * When isShow is true, hides the list and shows PbStateView with either the no-network or the
     * no-data look; when false, shows the list again.
     */
    public void setState(boolean isShow, boolean isNet) {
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
}
