/*
 * Shows a paged list of work complaint summaries for one type and storeId, fetched through
 * UserLetterListFragmentPresent, with pull-to-refresh and load-more. newInstance puts type and
 * storeId in the arguments and the listener in a static field. onViewCreated reads them, binds the
 * views, wires the refresh callbacks, builds the presenter and adapter, and requests page 1.
 * Results arrive in getWorkComplaintSummarySuccess or getWorkComplaintSummaryFail. There,
 * refreshBehavior chooses between replacing and extending dataBeanList, and mPageIndex is kept or
 * rolled back.
 */
package com.jh.supervisecom.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.supervisecom.R;
import com.jh.supervisecom.adapter.UserLetterListAdapterNew;
import com.jh.supervisecom.entity.resp.GetWorkComplaintSummaryRes;
import com.jh.supervisecom.presenter.UserLetterListFragmentPresent;

import java.util.ArrayList;
import java.util.List;

public class UserLetterListFragmentNew extends Fragment implements UserLetterListFragmentPresent.UserLetterListFragmentViewCallBack {
    private View view;
    private UserLetterListFragmentPresent present;
    private RecyclerView userLetterRecycleView;
    private TwinklingRefreshLayout userLetterRefresh;
    private UserLetterListAdapterNew userLetterListAdapter;
    private String type;
    private String storeId;
    private PbStateView plachHolder;
    private int pageSize=15;
    /**
     * Static and shared by every instance; each newInstance call replaces it, so all fragments of
     * this class use the listener given last.
     */
    public static OnRefreshListener myOnRefreshListener;
    private int mPageIndex=1;
    /**
     * 刷新行为 1 是刷新当前页面的数据 2.是加载新的分页数据
     */
    private int refreshBehavior=1;
    /**
     * Backing list for the adapter, cleared and appended in place and never reassigned.
     */
    List<GetWorkComplaintSummaryRes.DataBean> dataBeanList = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_user_letter_list, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle=getArguments();
        // Precondition: the fragment is created through newInstance, or getArguments() is null and
        // this line throws; a missing storeId key yields null.
        type=bundle.getString("type");
        storeId=bundle.getString("storeId");
        // Views are bound first, and initData must run before fillData because it creates the
        // presenter.
        initView();
        initEvent();
        initData();
        fillData();
    }
    /**
     * 传递参数
     */
    public static UserLetterListFragmentNew newInstance(String type, String storeId,OnRefreshListener listener){
        myOnRefreshListener=listener;
        UserLetterListFragmentNew fragment=new UserLetterListFragmentNew();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        bundle.putString("storeId",storeId);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initView(){
        userLetterRefresh=(TwinklingRefreshLayout)view.findViewById(R.id.userLetterRefresh);
        userLetterRecycleView=(RecyclerView)view.findViewById(R.id.userLetterRecycleView);

        plachHolder=(PbStateView)view.findViewById(R.id.stateview);
    }
    private void initEvent(){
        userLetterRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Page 1 is reloaded through the listener's refreshData when one is set. Otherwise
                // the fragment requests it directly with refreshBehavior already 1, so the result
                // replaces the list.
                refreshBehavior=1;
                mPageIndex=1;
                if (myOnRefreshListener!=null){
                    myOnRefreshListener.refreshData();
                }
                else {
                    fillData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The index is advanced before requesting; a failed request steps mPageIndex back.
                refreshBehavior=2;
                mPageIndex+=1;
                fillData();
            }
        });

    }

    private void initData(){
        // storeId and type are set on the presenter before any request, since fillData only
        // supplies the page index and size.
        present=new UserLetterListFragmentPresent(getContext(),this);
        present.setStoreId(storeId);
        present.setType(type);
        ProgressLayout headerView = new ProgressLayout(getContext());
        userLetterRefresh.setHeaderView(headerView);

        userLetterRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        userLetterRecycleView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DisplayUtils.dip2px(getActivity(), 0.5f), Color.parseColor("#EEEEEE")));
        // Created once per fragment instance, so a recreated view reuses the same adapter and
        // dataBeanList.
        if (userLetterListAdapter==null){
            userLetterListAdapter=new UserLetterListAdapterNew(getContext(),dataBeanList,type);
        }
        userLetterRecycleView.setAdapter(userLetterListAdapter);
    }

    /**
     * Each request sends the current mPageIndex with a fixed page size of 15.
     */
    public void fillData(){
        present.setPageIndex(mPageIndex);
        present.setPageSize(pageSize);
        present.getWorkComplaintSummary();
    }

    @Override
    public void getWorkComplaintSummarySuccess(GetWorkComplaintSummaryRes data) {
        // hideProgress runs for every response, successful or not.
        if (myOnRefreshListener!=null){
            myOnRefreshListener.hideProgress();
        }
        // A null or unsuccessful response matches no branch, so neither finishRefreshing nor
        // finishLoadmore is called.
        if (data!=null&&data.isIsSuccess()){
            if (data.getData()!=null&&data.getData().size()>0){
                plachHolder.setDataShow(false);
                // The list is cleared only once the new first page arrives, so the old items stay
                // visible until then.
                if(refreshBehavior==1){
                    userLetterRefresh.finishRefreshing();
                    dataBeanList.clear();
                }
                else if(refreshBehavior==2){
                    // Load-more keeps the existing items and appends the new page after them, so
                    // two full pages give 30 items.
                    userLetterRefresh.finishLoadmore();
                }
                dataBeanList.addAll(data.getData());
                userLetterListAdapter.notifyDataSetChanged();
            }
            else {
                // Empty first page: stop the header, empty the list and switch the placeholder to
                // the no-data state.
                if (refreshBehavior==1){
                    userLetterRefresh.finishRefreshing();
                    dataBeanList.clear();
                    userLetterListAdapter.notifyDataSetChanged();
                    plachHolder.setNoDataShow(false);
                }
                else if(refreshBehavior==2){
                    // Empty later page: mPageIndex is not rolled back, so an empty page 4 leaves
                    // it at 4 and the next load-more asks for page 5. The context is checked
                    // because the response may arrive after the fragment is detached.
                    if (getContext()!=null){
                        userLetterRefresh.setBottomView(new LoadNonDataView(getContext()));
                    }
                    // The no-more-data footer stays for 1000 ms before loading is finished and the
                    // BallPulseView footer is restored for later load-more attempts. The context
                    // is checked again because the fragment may be detached by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            userLetterRefresh.finishLoadmore();
                            if (getContext()!=null){
                                userLetterRefresh.setBottomView(new BallPulseView(getContext()));
                            }

                        }
                    },1000);
                }
            }
        }

    }

    @Override
    public void getWorkComplaintSummaryFail(String msg) {
        if (myOnRefreshListener!=null){
            myOnRefreshListener.hideProgress();
        }
        if(refreshBehavior==1){
            userLetterRefresh.finishRefreshing();
        }
        else if(refreshBehavior==2){
            userLetterRefresh.finishLoadmore();
            // Rolled back so a retry asks for the same page: a failed page 3 returns the index to
            // 2, and the next load-more requests page 3 again.
            mPageIndex-=1;
        }
        // plachHolder.setNoDataShow(false) is called on failure in both modes, even when items
        // from earlier pages remain in dataBeanList.
        plachHolder.setNoDataShow(false);
    }

    /**
     * Implemented by the host: refreshData runs on pull-to-refresh and hideProgress after each
     * response; when no listener is set, pull-to-refresh falls back to fillData.
     */
    public interface OnRefreshListener{
        void refreshData();
        void hideProgress();
    }
}
