/*
 * Lists the stores linked to one notice release for a single read state, page by page, and lets
 * the user tick stores to resend the notice to. Arguments supply readType and releaseId;
 * onViewCreated registers on the event bus, creates the presenter and wires the list, and
 * onLazyLoad fetches page 1, with results arriving through the view interface callbacks. Each item
 * keeps a select flag, read together with the isAllPick mode to count choices, and counts are
 * posted as events tagged with readType. An event for the same readType either reapplies the mode
 * to all loaded rows or sends a resend request built from them.
 */
package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.NoticeDetailsStoreListFragmentAdapter;
import com.jh.intelligentcommunicate.dto.request.ReSendNoticeToStoreReq;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;
import com.jh.intelligentcommunicate.dto.result.ReSendNoticeToPeopleRes;
import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshDataEventBusBean;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshFragmentDataEventBusBean;
import com.jh.intelligentcommunicate.interfaces.IGetNoticeDetailsStoreListView;
import com.jh.intelligentcommunicate.model.OnNoticeNumberRefreshEvent;
import com.jh.intelligentcommunicate.presenter.NoticeDetailsStoreListPresenter;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店未读/已读/确认
 */
public class NoticeDetailsStoreListFragment extends BaseFragment implements IGetNoticeDetailsStoreListView {

    private RecyclerView mRecyclerView;

    //控制页面 加载中的 loading 图、无网络、无数据页面
    private PbStateView view_pb_state;

    private NoticeDetailsStoreListFragmentAdapter adapter;
    private NoticeDetailsStoreListPresenter mPresenter;

    /**
     * Chooses which stores the server returns, which bus events this tab handles, the bottom
     * margin and the state value sent on resend.
     */
    private NoticeTypeEnum readType;

    /**
     * Total reported by the last page; zero keeps setPeopleNum from posting a count.
     */
    private int totleCount = 0;
    /**
     * Page index starting at 1; load-more bumps it first, and onLazyLoad puts it back to 1.
     */
    private int pageNo = 1;
    private int pageSize = 100;

    private String releaseId = "";
    /**
     * True means all stores are chosen except loaded ones whose flag is cleared, including pages
     * not loaded yet; false means only flagged stores are chosen.
     */
    private boolean isAllPick = true;

    @Override
    public void onLazyLoad() {
        // Clears the loading flag here as well as in the callbacks before a fresh page-1 load; any
        // open load-more state is also completed.
        isLoadData = false;
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        pageNo = 1;
        showDialogProgress();
        getNetData();
    }

    public static NoticeDetailsStoreListFragment getInstance(NoticeTypeEnum readType, String releaseId) {
        NoticeDetailsStoreListFragment noticeDetailsStoreListFragment = new NoticeDetailsStoreListFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("readType", readType);
        bundle.putString("releaseId", releaseId);

        noticeDetailsStoreListFragment.setArguments(bundle);
        return noticeDetailsStoreListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_details_store_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //注册eventbus
        EventControler.getDefault().register(this);

        // readType and releaseId must be read before the adapter and layout margin that depend on
        // them.
        initIntent();

        mPresenter = new NoticeDetailsStoreListPresenter(this);

        initView(view);

        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //反注册
        EventControler.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NoticeDetailsStoreListFragmentAdapter(getActivity(), null, readType);
        mRecyclerView.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advancing pageNo before the request makes the success callback append instead of
                // replacing.
                pageNo++;
                getNetData();
            }
        }, mRecyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the pick icon count: the icon's selected state is toggled and
                // copied into the item's flag before recounting.
                if (R.id.iv_is_pick == view.getId()) {
                    view.setSelected(!view.isSelected());
                    ((NoticeDetailsStoreListRes.RelaListBean) adapter.getData().get(position)).setSelect(view.isSelected());
                    setPeopleNum();
                }
            }
        });

        // 设置 recyclerview 离底部的高度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // UNSURE and UNREAD lists leave 61dp below them; other types take the full height.
        if(readType == NoticeTypeEnum.UNSURE || readType == NoticeTypeEnum.UNREAD) {
            params.setMargins(0,0,0,DisplayUtils.dip2px(getActivity(), 61));
        } else {
            params.setMargins(0,0,0,0);
        }
        mRecyclerView.setLayoutParams(params);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        view_pb_state = view.findViewById(R.id.view_pb_state);
    }

    /**
     * 初始化所有参数
     */
    private void initIntent() {
        readType = (NoticeTypeEnum) getArguments().get("readType");
        releaseId = getArguments().getString("releaseId","");
    }

    /**
     * 获取数据
     */
    private void getNetData() {
        setState(false, false);
        // Requests the current page with the read type's code; the trailing 1 is passed unchanged
        // to the presenter.
        mPresenter.getStoreList(releaseId, readType.getType(), pageNo, pageSize,1);
    }

    /**
     * 构造 请求参数
     * @return
     */
    private ReSendNoticeToStoreReq getSendNoticeReq() {
        ReSendNoticeToStoreReq reSendNoticeToStoreReq = new ReSendNoticeToStoreReq();
        ReSendNoticeToStoreReq.RequestDtoBean requestDtoBean = new ReSendNoticeToStoreReq.RequestDtoBean();

        requestDtoBean.setReleaseId(releaseId);
        requestDtoBean.setState(readType == NoticeTypeEnum.UNSURE ? 1 : 0);
        requestDtoBean.setCheckFlag(isAllPick);

        List<NoticeDetailsStoreListRes.RelaListBean> conveyListBeans = new ArrayList<>();
        for(NoticeDetailsStoreListRes.RelaListBean datum : adapter.getData()) {
            // All-pick mode sends the unticked stores as exclusions with checkFlag true; otherwise
            // it sends the ticked ones. With 120 loaded and 5 unticked in all-pick mode, 5 stores
            // go in the list.
            if (isAllPick == !datum.isSelect()){
                conveyListBeans.add(datum);
            }
        }
        requestDtoBean.setConveyList(conveyListBeans);
        reSendNoticeToStoreReq.setRequestDto(requestDtoBean);
        return reSendNoticeToStoreReq;
    }

    //从扇出项中切换 了全选或不全选
    public void onEventMainThread(NoticeDetailsRefreshFragmentDataEventBusBean event) {
        // Events carry a read type, and only the tab with the same readType reacts.
        if(event != null && readType == event.getReadType()) {
            isAllPick = event.isAllPickSelect();
            if(event.isSendNotice()) {
                // A count of 0 or less stops the send with a toast; the count stays 0 until a page
                // with a nonzero total arrives.
                if (setPeopleNum() <=0){
                    Toast.makeText(getActivity(), "未选择发送对象", Toast.LENGTH_SHORT).show();
                    return;
                }
                showDialogProgress();
                mPresenter.reSendNotice(getSendNoticeReq());
            } else {
                // Without a send request, the new mode is pushed to every loaded row and the count
                // reposted.
                setListSelect(isAllPick);
                setPeopleNum();
            }
        }

    }

    /**
     * 设置状态展示
     * @param isShow
     * @param isNet
     */
    public void setState(boolean isShow, boolean isNet){
        // Hidden when isShow is false; when shown, isNet selects the no-network screen, else the
        // no-data screen.
        if(isShow){
            view_pb_state.setVisibility(View.VISIBLE);
            if(isNet){
                view_pb_state.setNoNetWorkShow(true);
            }else{
                view_pb_state.setNoDataShow(true);
            }
        }else{
           view_pb_state.setVisibility(View.GONE);
        }
    }

    //设置所有的选中状态
    private void setListSelect(boolean listSelect) {
        for(NoticeDetailsStoreListRes.RelaListBean datum : adapter.getData()) {
            datum.setSelect(listSelect);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置列表选中人数
     */
    private int setPeopleNum() {
        int selectCount = 0;
        // In all-pick mode, totleCount 300 with 2 unticked among 100 loaded gives 298; otherwise
        // only ticked rows count. Nothing is posted while totleCount is 0.
        if(adapter.getData() != null && totleCount != 0) {
            int noSelectCount =0;
            for(NoticeDetailsStoreListRes.RelaListBean datum : adapter.getData()) {
                if(datum.isSelect()) {
                    selectCount ++;
                } else {
                    noSelectCount ++;
                }
            }

            if(isAllPick) {
                selectCount = totleCount - noSelectCount;
            }
            EventControler.getDefault().post(new NoticeDetailsRefreshDataEventBusBean(readType, selectCount));
        }
        return selectCount;
    }

    @Override
    public void getNoticeDetailsStoreList(NoticeDetailsStoreListRes data) {
        disMissDialog();
        isLoadData = false;

        // Null data or list: page 1 shows no-data, then return. An empty list continues, so the
        // total is posted and page 1 is cleared.
        if (data == null || data.getRelaList() == null || data.getRelaList().size() == 0) {
            //没有数据
            if(pageNo == 1) {
                setState(true, false);
            }
            if (data == null || data.getRelaList() == null) {
                return;
            }
        }

        totleCount = data.getTotalCount();

        //刷新tab的 totalCount
        EventControler.getDefault().post(new OnNoticeNumberRefreshEvent(totleCount, readType));

        // The page goes through the presenter with isAllPick before it is shown, so new rows can
        // follow the current mode.
        List<NoticeDetailsStoreListRes.RelaListBean> mdatas = mPresenter.setAllDataSelect(data.getRelaList(), isAllPick);

        if (pageNo == 1) {
            // The first page replaces the list; load-more is turned off if the rows do not fill
            // the screen.
            adapter.setNewData(mdatas);
            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        } else {
            adapter.addData(mdatas);
        }

        // Fewer than 100 rows means the last page, so load-more ends; a full page leaves it open
        // for the next one.
        if (data.getRelaList().size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        setPeopleNum();

    }

    @Override
    public void getNoticeDetailsStoreListFail(String errorMsg, boolean isNoNet) {
        disMissDialog();
        isLoadData = false;
        // On page 1 the error screen shows no-network or no-data per isNoNet; later pages only end
        // load-more.
        if(pageNo == 1) {
            //加载出错
            setState(true, isNoNet);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void reSendNoticeSuccess(ReSendNoticeToPeopleRes notice) {
        disMissDialog();
        Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reSendNoticeFail(String errorMsg, boolean isNoNet) {
        disMissDialog();
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

}
