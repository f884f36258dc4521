/*
 * Shows one paged list of people tied to a notice release, filtered by one read state, and lets
 * the user pick people to resend the notice to. Arguments set readType and releaseId;
 * onViewCreated registers with the event bus, builds the presenter and sets up the list, and
 * onLazyLoad starts the first-page request, whose results return through the view interface
 * callbacks. Selection lives in each item's flag plus the isAllPick mode, and each recount is
 * posted as an event carrying readType. An incoming event for the same readType either switches
 * the mode for all loaded items or builds and sends a resend request.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.NoticeDetailsPeopleListFragmentAdapter;
import com.jh.intelligentcommunicate.dto.request.ReSendNoticeToPeopleReq;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsPeopleListRes;
import com.jh.intelligentcommunicate.dto.result.ReSendNoticeToPeopleRes;
import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshDataEventBusBean;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshFragmentDataEventBusBean;
import com.jh.intelligentcommunicate.interfaces.IGetNoticeDetailsPeopleListView;
import com.jh.intelligentcommunicate.model.OnNoticeNumberRefreshEvent;
import com.jh.intelligentcommunicate.presenter.NoticeDetailsPeopleListPresenter;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告详情 人员列表 tab
 */
public class NoticeDetailsPeopleListFragment extends BaseFragment implements IGetNoticeDetailsPeopleListView {

    private RecyclerView mRecyclerView;

    //控制页面 加载中的 loading 图、无网络、无数据页面
    private PbStateView view_pb_state;

    /**
     * Read state of this tab: sent to the server as its type code, matched against incoming
     * events, and used to pick the list's bottom margin and the resend state value.
     */
    private NoticeTypeEnum readType;
    private String releaseId = "";

    /**
     * Total from the latest page response; while it is zero setPeopleNum posts nothing and returns
     * 0.
     */
    private int totleCount = 0;
    /**
     * One-based page index: load-more increments it before requesting, onLazyLoad resets it to 1,
     * and the result callbacks test it to tell a first page from a later one.
     */
    private int pageNo = 1;
    /**
     * A returned page with fewer rows than this is treated as the last one.
     */
    private int pageSize = 100;

    /**
     * Selection mode: when true, every person counts as chosen except loaded items whose flag is
     * off, so unloaded pages count too; when false only items with the flag on count.
     */
    private boolean isAllPick = true;

    private NoticeDetailsPeopleListFragmentAdapter peopleResultListAdapter;
    private NoticeDetailsPeopleListPresenter mPresenter;

    public static NoticeDetailsPeopleListFragment getInstance(NoticeTypeEnum readType, String releaseId) {
        NoticeDetailsPeopleListFragment noticeDetailsPeopleListFragment = new NoticeDetailsPeopleListFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("readType", readType);
        bundle.putString("releaseId", releaseId);

        noticeDetailsPeopleListFragment.setArguments(bundle);
        return noticeDetailsPeopleListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_details_people_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration lets onEventMainThread receive events; it is undone in onDestroy.
        EventControler.getDefault().register(this);

        // Must run before initRecyclerView, since the adapter and the margin both read readType.
        initIntent();

        mPresenter = new NoticeDetailsPeopleListPresenter(this);

        initView(view);

        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        peopleResultListAdapter = new NoticeDetailsPeopleListFragmentAdapter(null, readType);
        mRecyclerView.setAdapter(peopleResultListAdapter);

        peopleResultListAdapter.setEnableLoadMore(true);
        peopleResultListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number moves ahead before the request, so the success callback appends
                // because pageNo is no longer 1.
                pageNo++;
                getNetData();
            }
        }, mRecyclerView);

        //点击 item
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item's flag, redraws the list and recounts, which posts the new
                // count.
                peopleResultListAdapter.getData().get(position).setSelect(!peopleResultListAdapter.getData().get(position).isSelect());
                peopleResultListAdapter.notifyDataSetChanged();
                setPeopleNum();
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // UNSURE and UNREAD tabs keep 61dp free below the list; the other types fill the parent.
        if(readType == NoticeTypeEnum.UNSURE || readType == NoticeTypeEnum.UNREAD) {
            params.setMargins(0,0,0, DisplayUtils.dip2px(getActivity(), 61));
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
     * 设置状态展示
     * @param isShow
     * @param isNet
     */
    public void setState(boolean isShow, boolean isNet){
        // isShow false hides the state view; otherwise isNet picks the no-network screen over the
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

    @Override
    public void onLazyLoad() {
        // Completes any pending load-more state before the list is reloaded from page 1.
        if (peopleResultListAdapter != null) {
            peopleResultListAdapter.loadMoreComplete();
        }
        pageNo = 1;
        showDialogProgress();
        getNetData();
    }

    /**
     * 获取数据
     */
    private void getNetData() {
        // Hides any earlier empty or error screen before each request, including load-more pages.
        setState(false, false);
        mPresenter.getPeopleList(releaseId, readType.getType(), pageNo, pageSize);
    }

    @Override
    public void getNoticeDetailsPeopleList(NoticeDetailsPeopleListRes data) {
        disMissDialog();
        isLoadData = false;

        // A null response or null list ends here after showing no-data on page 1, but an empty
        // list falls through so the total is still posted and page 1 is replaced by an empty list.
        if (data == null || data.getLinkList() == null || data.getLinkList().size() == 0) {
            if(pageNo == 1) {
                setState(true, false);
            }
            if (data == null || data.getLinkList() == null) {
                return;
            }
        }

        totleCount = data.getTotalCount();

        //刷新tab的 totalCount
        EventControler.getDefault().post(new OnNoticeNumberRefreshEvent(totleCount, readType));

        // Items pass through the presenter with the current isAllPick before display, so new pages
        // can follow the mode in force.
        List<NoticeDetailsPeopleListRes.LinkListBean> mdatas = mPresenter.setAllDataSelect(data.getLinkList(), isAllPick);

        if (pageNo == 1) {
            peopleResultListAdapter.setNewData(mdatas);
            // On page 1 the whole list is replaced, and load-more is turned off if the rows do not
            // fill the screen.
            peopleResultListAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        } else {
            peopleResultListAdapter.addData(mdatas);
        }

        // With pageSize 100, a page of 100 rows keeps load-more open for the next page, while 37
        // rows marks the end.
        if (data.getLinkList().size() < pageSize) {
            peopleResultListAdapter.loadMoreEnd();
        } else {
            peopleResultListAdapter.loadMoreComplete();
        }
        setPeopleNum();
    }

    @Override
    public void getNoticeDetailsPeopleListFail(String errorMsg, boolean isNoNet) {
        disMissDialog();
        isLoadData = false;
        // A failed first page shows the error screen chosen by isNoNet; a failed later page just
        // closes load-more, leaving pageNo advanced.
        if(pageNo == 1) {
            setState(true, isNoNet);
        } else {
            peopleResultListAdapter.loadMoreEnd();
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

    //设置所有的选中状态
    private void setListSelect(boolean listSelect) {
        for(NoticeDetailsPeopleListRes.LinkListBean datum : peopleResultListAdapter.getData()) {
            datum.setSelect(listSelect);
        }
        peopleResultListAdapter.notifyDataSetChanged();
    }

    /**
     * 设置列表选中人数
     */
    private int setPeopleNum() {
        // Counts chosen people and posts the result. In all-pick mode the count is the total minus
        // unticked loaded items: with totleCount 250, 200 loaded and 3 unticked, it posts 247;
        // otherwise it is just the ticked items.
        int selectCount = 0;
        if(peopleResultListAdapter.getData() != null && totleCount != 0) {
            int noSelectCount =0;
            for(NoticeDetailsPeopleListRes.LinkListBean datum : peopleResultListAdapter.getData()) {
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

    /**
     * 构造发送通知参数
     * @return
     */
    private ReSendNoticeToPeopleReq getSendNoticeReq() {

        ReSendNoticeToPeopleReq reSendNoticeToPeopleReq = new ReSendNoticeToPeopleReq();
        ReSendNoticeToPeopleReq.RequestDtoBean requestDtoBean = new ReSendNoticeToPeopleReq.RequestDtoBean();

        requestDtoBean.setReleaseId(releaseId);
        // UNSURE sends state 1, every other read type sends 0.
        requestDtoBean.setState(readType == NoticeTypeEnum.UNSURE ? 1 : 0);

        requestDtoBean.setCheckFlag(isAllPick);

        List<NoticeDetailsPeopleListRes.LinkListBean> conveyListBeans = new ArrayList<>();
        for(NoticeDetailsPeopleListRes.LinkListBean datum : peopleResultListAdapter.getData()) {
            // In all-pick mode the list carries the unticked items as exclusions, with checkFlag
            // true; otherwise it carries the ticked items. For example 200 loaded with 3 unticked
            // in all-pick mode sends those 3.
            if (isAllPick == !datum.isSelect()){
                conveyListBeans.add(datum);
            }
        }
        requestDtoBean.setConveyList(conveyListBeans);
        reSendNoticeToPeopleReq.setRequestDto(requestDtoBean);
        return reSendNoticeToPeopleReq;
    }

    //从扇出项中切换 了全选或不全选
    public void onEventMainThread(NoticeDetailsRefreshFragmentDataEventBusBean event) {
        // Each tab receives every such event, so only the one whose readType matches acts on it.
        if(event != null && readType == event.getReadType()) {
            isAllPick = event.isAllPickSelect();
            if(event.isSendNotice()) {
                // Sending stops with a toast when the recount is 0 or less, including while
                // totleCount is still 0.
                if (setPeopleNum() <=0){
                    Toast.makeText(getActivity(), "未选择发送对象", Toast.LENGTH_SHORT).show();
                    return;
                }
                showDialogProgress();
                mPresenter.reSendNotice(getSendNoticeReq());
            } else {
                // Without a send request, the event just applies the new mode to every loaded item
                // and posts the fresh count.
                setListSelect(isAllPick);
                setPeopleNum();
            }
        }

    }
}
