/*
 * Shows one page of images of a single picture type for the chosen area. A request is built from
 * app, org, user, area, type and page number and sent through the presenter. Results come back
 * through setDataTime and loadListSuccess. PageIndex, fristPageDate and the adapter's data are
 * shared between the request and those callbacks. Page 1 replaces the list, later pages append to
 * it, and a failed page rolls the index back. Pull-to-refresh is handed to a host
 * RefreshInterface, removal events delete matching images, and the view can switch between grid
 * and list. setCurrArea must be called before any load, because loadData reads currArea without a
 * null check.
 */
package com.jh.live.governance.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.eventControler.EventControler;
import com.jh.live.governance.activity.CoGovernanceManagerEditActivity;
import com.jh.live.governance.adapter.CoGovernanceImgAdapter;
import com.jh.live.governance.interfaces.CoGovernanceImgListInterface;
import com.jh.live.governance.interfaces.RefreshInterface;
import com.jh.live.governance.model.CoImage;
import com.jh.live.governance.model.VpCoImageRemove;
import com.jh.live.governance.net.CoGovernanceImgListReq;
import com.jh.live.governance.present.CoGovernanceImgListPresenter;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.netstate.NetStateUtils;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * com.jh.live.governance.fragment
 * 图片列表页，用于加载一种图片类型的数据
 */
public class CoGovernanceImgListFragment extends CoGovernaceBaseFragment
        implements IOnStateViewRefresh, CoGovernanceImgListInterface {
    /**
     * Argument key that carries the picture type from getInstance to onViewCreated.
     */
    private static final String BUNDLE_EXARTS_KEY = "bundle_exarts_key";
    private RecyclerView mRecyclerView;
    private CoGovernanceImgAdapter mAdapter;
    /**
     * Must be set through setCurrArea before the first load; loadData dereferences it directly.
     */
    private AreaDto currArea;
    private int taskType = 1;   // 图片类型


    private CoGovernanceImgListPresenter mPresenter;
    private PbStateView viewPbState;

    /**
     * Optional. Every use is null-checked.
     */
    private RefreshInterface mRefreshListener;

    /**
     * Filled by setDataTime from the first page's response, then sent back as the query date on
     * later page requests. It is cleared whenever a page-1 request is built.
     */
    private String fristPageDate = null;   //首页的时间
    private int PageIndex = 1;   //页索引(从1开始)
    private int PageSize = 10;   //页大小

    public CoGovernanceImgListFragment() {
    }

    /**
     * 创建对应类型的列表Fragment
     *
     * @param taskType 图片类型
     * @return
     */
    public static CoGovernanceImgListFragment getInstance(int taskType) {
        CoGovernanceImgListFragment coGovernanceImgListFragment = new CoGovernanceImgListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_EXARTS_KEY, taskType);
        coGovernanceImgListFragment.setArguments(bundle);
        return coGovernanceImgListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_co_governance_img_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to type 1 if the argument is missing. initView must run before initListener
        // and initRecy, which use the views it finds.
        taskType = getArguments().getInt(BUNDLE_EXARTS_KEY, 1);
        // Registers for events here; onDestroy unregisters the fragment and unbinds the presenter.
        initPresenter();
        initView(view);
        initListener();
        initRecy();
    }

    /**
     * 懒加载
     */
    @Override
    public void onLazyLoad() {
        // The dialog is hidden only in loadListSuccess. A recreated view starts with an empty
        // list, so loading starts again from page 1.
        showLoading();
        PageIndex = 1;
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        CoGovernanceImgListReq coGovernanceImgListReq = new CoGovernanceImgListReq();
        coGovernanceImgListReq.setAppId(AppSystem.getInstance().getAppId());
        coGovernanceImgListReq.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        coGovernanceImgListReq.setUserId(ContextDTO.getUserId());
        // Only the area level's own code is sent: level 1 as province, 2 as city, 3 as district,
        // and 4 as location id. Any other level sends no area code.
        if (1 == currArea.getLevel()) {
            coGovernanceImgListReq.setProvinceCode(currArea.getCode());
        } else if (2 == currArea.getLevel()) {
            coGovernanceImgListReq.setCityCode(currArea.getCode());
        } else if (3 == currArea.getLevel()) {
            coGovernanceImgListReq.setDistrictCode(currArea.getCode());
        } else if (4 == currArea.getLevel()) {
            coGovernanceImgListReq.setLocationId(currArea.getCode());
        }
        coGovernanceImgListReq.setPicType(taskType);
        coGovernanceImgListReq.setPageIndex(PageIndex);
        coGovernanceImgListReq.setPageSize(PageSize);
        // Clears the date before setQuaryDate, so a page-1 request carries no date and a new one
        // arrives through setDataTime.
        if (PageIndex == 1) {
            fristPageDate = null;
        }
        coGovernanceImgListReq.setQuaryDate(fristPageDate);
        mPresenter.loadDataList(coGovernanceImgListReq);
    }


    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        mPresenter = new CoGovernanceImgListPresenter(this);
        // Registration is what routes VpCoImageRemove events to onEventMainThread.
        EventControler.getDefault().register(this);
    }

    /**
     * 收到图片删除事件时，从列表中移除对应的图片
     */
    public void onEventMainThread(VpCoImageRemove event) {
        // Events without a picture id are ignored.
        if (event == null || TextUtils.isEmpty(event.getAuditPicId())) {
            return;
        }
        List<CoImage> data = mAdapter.getData();
        // Removes only the first image whose id matches, then stops.
        for (int i = 0; i < data.size(); i++) {
            CoImage coImage = data.get(i);
            if (event.getAuditPicId().equals(coImage.getAuditPicId())) {
                mAdapter.remove(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unBind();
        }

    }

    /**
     * 列表
     */
    private void initRecy() {
        // Starts in grid mode, matching the two-column manager set below.
        mAdapter = new CoGovernanceImgAdapter(null, getActivity());
        addLoadMoreListener();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Network is checked on each tap. The edit screen receives the tapped position and
                // the adapter's whole data list.
                boolean isNetOk = NetStateUtils.isNetworkAvailable(getActivity());
                if (!isNetOk) {
                    Toast.makeText(getActivity(), "网络异常,请检查网络", Toast.LENGTH_SHORT).show();
                } else {
                    CoGovernanceManagerEditActivity.startActivity(getActivity(), position, adapter.getData());
                }
            }
        });
    }

    /**
     * 上拉加载更多
     */
    private void addLoadMoreListener() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. loadListSuccess decrements it again if that page
                // comes back null, so the next load-more asks for the same page.
                PageIndex++;
                loadData();
            }
        }, mRecyclerView);
        // Asks the adapter not to trigger load-more while the items do not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * 切换列表现实类型
     *
     * @param isGrid
     */
    public void setListTypeChange(boolean isGrid) {
        // Updates the cell size first, so the rebind caused by setAdapter below uses the new
        // dimensions.
        mAdapter.setListType(isGrid);
        final GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        // Captured before the manager is replaced, so the new layout can scroll back to the same
        // item.
        int currentPosition = manager.findFirstCompletelyVisibleItemPosition();     //当前第一个完全可见的Item

        if (isGrid) {
            //网格
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else {
            //列表
            GridLayoutManager listLayoutManager = new GridLayoutManager(getActivity(), 1);
            mRecyclerView.setLayoutManager(listLayoutManager);
        }
        // Setting the adapter again makes the visible items bind again with the new size.
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.scrollToPosition(currentPosition);
    }

    /**
     * 设置下拉的监听器
     *
     * @param refreshListener
     */
    public void setRefreshListener(RefreshInterface refreshListener) {
        mRefreshListener = refreshListener;
    }

    private void initListener() {
        viewPbState.setOnStateViewRefresh(this);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        viewPbState = view.findViewById(R.id.view_pb_state);
    }

    @Override
    public void refreshForNoData() {
        // Hides the empty view and asks the host to start a refresh; no request is sent from here.
        setState(false, false);
        if (mRefreshListener != null) {
            mRefreshListener.startRefresh();
        }
    }

    @Override
    public void refreshForNoNetWork() {
        setState(false, false);
        if (mRefreshListener != null) {
            mRefreshListener.startRefresh();
        }
    }

    /**
     * 设置空状态View的显示
     *
     * @param isShow 是否显示空状态View
     * @param isNet  是否是网络异常
     */
    public void setState(boolean isShow, boolean isNet) {
        // isNet only picks between the no-network and no-data looks, and is ignored when isShow is
        // false.
        if (isShow) {
            viewPbState.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            if (isNet) {
                viewPbState.setNoNetWorkShow(true);
            } else {
                viewPbState.setNoDataShow(true);
            }
        } else {
            viewPbState.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 手动下拉刷新
     */
    public void onRefresh() {
        // When offline, the refresh indicator is stopped here because no request will finish it.
        if (!NetStateUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "网络异常,请检查网络",
                    Toast.LENGTH_SHORT).show();
            if (mRefreshListener != null) {
                mRefreshListener.finishRefresh();
            }
        } else {
            // When online, page 1 is reloaded and loadListSuccess calls finishRefresh.
            PageIndex = 1;
            loadData();
        }
    }


    /**
     * 设置当前区域
     *
     * @param currArea
     */
    public void setCurrArea(AreaDto currArea) {
        this.currArea = currArea;
    }

    @Override
    public Context getViewContext() {
        return this.getActivity();
    }

    @Override
    public void showMessage(String message) {
        // Skips the toast when the fragment is detached or its activity is finishing or destroyed.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadListSuccess(List<CoImage> list) {
        // Hides the dialog that onLazyLoad showed; on refresh and load-more no dialog was shown,
        // so this does nothing.
        hideLoading();
        // Page 1 replaces the data and picks the empty or list state. Later pages append.
        if (PageIndex == 1) {
            if (mRefreshListener != null) {
                mRefreshListener.finishRefresh();
            }
            mAdapter.setNewData(list);
            if (list == null || list.size() == 0) {
                setState(true, false);
            } else {
                setState(false, false);
            }
        } else {
            // On later pages a null list counts as a failure: the index goes back one and the
            // adapter shows load-more failed.
            mAdapter.loadMoreComplete();
            if (list == null) {
                PageIndex--;
                mAdapter.loadMoreFail();
                return;
            }
            mAdapter.addData(list);
        }
        // A short page ends paging. For example, 7 items with PageSize 10 calls loadMoreEnd, and
        // so does an empty list. A null list is left to the branches above.
        if (list != null && list.size() < PageSize) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setDataTime(String dataTime) {
        // Only the date from page 1 is kept, so later pages keep sending the first page's date.
        if (PageIndex == 1) {
            fristPageDate = dataTime;
        }
    }
}
