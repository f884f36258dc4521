/*
 * Shows a paged list of self-examination entries, each holding store pictures or videos, filtered
 * by a chosen date and a rectified flag, and lets the user check pictures and pass them on to a
 * rectification screen. The first page loads once, from onViewCreated or setUserVisibleHint, and
 * pull-to-refresh, load-more, date choice, flag toggle and bus events all funnel into
 * reqeustNetwork. The presenter answers through picListSuccess or picListFail, which read
 * refreshBehavior to decide whether to replace or append. The fields pageIndex, refreshBehavior
 * and mStorePics are shared by every request path, so each path sets them before calling
 * reqeustNetwork.
 */
package com.jh.precisecontrolcom.selfexamination.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.liveinterface.businterface.IActivityLiveCycle;
import com.jh.liveinterface.businterface.IBusinessLive;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.monitorvideointerface.bean.QueryFiveInfoResultV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.precisecontrolcom.selfexamination.activitys.ReorganizeControlActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfExamineMangerAcitvity;
import com.jh.precisecontrolcom.selfexamination.adapter.SelfExamineCompanyAdapter;
import com.jh.precisecontrolcom.selfexamination.adapter.SelfExamineImgAdapter;
import com.jh.precisecontrolcom.selfexamination.interfaces.SelfExamineImgView;
import com.jh.precisecontrolcom.selfexamination.model.SelfExamineImgEvent;
import com.jh.precisecontrolcom.selfexamination.net.dto.PeformPicListDto;
import com.jh.precisecontrolcom.selfexamination.presenter.SelfExamineImgPresenter;
import com.jh.precisecontrolcom.selfexamination.view.CustomSelfExamineView;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own click listener, as the presenter's view callback and as the image adapter's
 * listener for checks and taps.
 */
public class SelfExamineImgFragment extends PatrolBaseTitleFragment implements View.OnClickListener, SelfExamineImgView, SelfExamineImgAdapter.OnImgClickListener {

    private TextView tvSelfExamineTime;
    private TextView tvFlowTask;
    private Button bnSelfExamineReorganize;
    /**
     * Whether tvFlowTask is currently shown, so the scroll listener calls show or hide only when
     * the state actually changes.
     */
    private boolean isShow = true;
    private ProgressDialog progressDialog;
    private RecyclerView rvImg;
    private SelfExamineImgPresenter mPresenter;
    /**
     * Pictures the user has checked; emptied on every first-page load and handed to
     * ReorganizeControlActivity when tvFlowTask is tapped.
     */
    private ArrayList<PeformPicListDto.ContentBean.StorePicListBean> mStorePics;
    /**
     * Paging cursor sent with each request; null before the first load, reset to "" for a first
     * page, and replaced by the response's getData() after each non-empty success.
     */
    private String pageIndex;
    private int pageSize = 2;
    private SelfExamineCompanyAdapter mSelfExaAdapter;
    /**
     * The same list instance the adapter was built with, so it is only cleared or appended in
     * place and then followed by notifyDataSetChanged, never reassigned.
     */
    private List<PeformPicListDto.ContentBean> mResult;
    private TwinklingRefreshLayout mRefresh;
    /**
     * Set just before each request and read when the response arrives, so a reply is handled
     * according to the most recent setting.
     */
    private int refreshBehavior = 1; // 1：刷新 2：加载
    private PbStateView plachHolder;
    private View rootView;
    private TitleBar titleBar;
    private LinearLayout llSelfExamineTime;
    private String HandleType;
    /**
     * Starts true, is flipped by the reorganize button and goes out with every request.
     */
    private boolean mIsRectification = true; // 是否已整改
    /**
     * Handed to the live video browser so it receives this fragment's resume, pause and destroy
     * calls.
     */
    private  List<IActivityLiveCycle> mIActivityLiveCycles;
    /**
     * Ensures the first page is requested only once, whichever of onViewCreated or
     * setUserVisibleHint runs first.
     */
    private boolean isLoadData = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_selfexamine_img, container, false);
        // Registration is matched by unregister in onDestroy; events arrive in onEventMainThread.
        EventControler.getDefault().register(this);
        HandleType = getArguments().getString("handleType");
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar_view);
        titleBar.setTitle(getString(R.string.precise_selfexamine_img));
        rvImg = (RecyclerView) rootView.findViewById(R.id.rv_img);
        tvFlowTask = (TextView) rootView.findViewById(R.id.tv_flow);
        llSelfExamineTime = (LinearLayout) rootView.findViewById(R.id.ll_selfexamine_time);
        tvSelfExamineTime = (TextView) rootView.findViewById(R.id.tv_selfexamine_time);
        bnSelfExamineReorganize = (Button) rootView.findViewById(R.id.bn_selfexamine_reorganize);
        mRefresh = (TwinklingRefreshLayout) rootView.findViewById(R.id.refresh);
        plachHolder = (PbStateView) rootView.findViewById(R.id.stateview);
        // Created here, so setUserVisibleHint must null-check it, since that method can run before
        // this view exists.
        progressDialog = ProgressDialogUtils.getDialog(getContext(), getString(R.string.wm_loading));
        ProgressLayout headerView = new ProgressLayout(getContext());
        mRefresh.setHeaderView(headerView);
        mRefresh.setOverScrollRefreshShow(false);
        mRefresh.setEnableLoadmore(true);
        mPresenter = new SelfExamineImgPresenter(getContext(), this);
        // The text is "year.month.day"; onClick splits it on "." expecting three numbers, and
        // reqeustNetwork sends it as the query date, so any other format breaks both.
        tvSelfExamineTime.setText(mPresenter.getYear() + "." + mPresenter.getNextMonthDate()[0] + "." + mPresenter.getNextMonthDate()[1]);
        mStorePics = new ArrayList<>();
        mIActivityLiveCycles = new ArrayList<>();
        initAdapter();
        initListener();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load runs with pageIndex null and refreshBehavior 1, so the response is treated as
        // a fresh first page.
        progressDialog.show();
        reqeustNetwork();
        isLoadData = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the host lifecycle to every video player listener collected in onViewClick.
        if (mIActivityLiveCycles != null && mIActivityLiveCycles.size() > 0) {
            for (int i = 0; i < mIActivityLiveCycles.size(); i++) {
                mIActivityLiveCycles.get(i).onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIActivityLiveCycles != null && mIActivityLiveCycles.size() > 0) {
            for (int i = 0; i < mIActivityLiveCycles.size(); i++) {
                mIActivityLiveCycles.get(i).onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
        if (mIActivityLiveCycles != null && mIActivityLiveCycles.size() > 0) {
            for (int i = 0; i < mIActivityLiveCycles.size(); i++) {
                mIActivityLiveCycles.get(i).onDestory();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page becomes visible, has not loaded yet and the dialog exists, that
        // is, after onCreateView.
        if (isVisibleToUser && !isLoadData && progressDialog != null) {
            progressDialog.show();
            reqeustNetwork();
            isLoadData = true;
        }
    }

    private void initAdapter() {
        mResult = new ArrayList<>();
        mSelfExaAdapter = new SelfExamineCompanyAdapter(getContext(), mResult, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvImg.setLayoutManager(linearLayoutManager);
        // The list's own size does not depend on its content, so RecyclerView can skip
        // re-measuring it on item changes.
        rvImg.setHasFixedSize(true);
        rvImg.setAdapter(mSelfExaAdapter);
    }

    private void initListener() {
        bnSelfExamineReorganize.setOnClickListener(this);
        llSelfExamineTime.setOnClickListener(this);
        tvFlowTask.setOnClickListener(this);
        rvImg.addOnScrollListener(new CustomeScroll());
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                // Back in the title bar closes the whole host activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onCenterClick() {

            }
        });

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh clears the cursor so the presenter returns the first page.
                refreshBehavior = 1;
                pageIndex = "";
                reqeustNetwork();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more keeps the cursor from the last success, so the next page is requested
                // and appended.
                refreshBehavior = 2;
                reqeustNetwork();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_selfexamine_time) {
            int year = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
            List<DataString> list = new ArrayList<>();
            // Five year entries, index 0 being the current year and index 4 four years earlier,
            // feed the picker's year column.
            for (int i = 0; i < 5; i++) {
                list.add(new DataString(i + "", year + ""));
                year--;
            }
            Calendar nowCalendar = Calendar.getInstance();
            String[] datas = tvSelfExamineTime.getText().toString().split("\\.");
            if (datas == null || datas.length < 3) {
                return;
            }
            int vYear = Integer.valueOf(datas[0]);
            int vMonth = Integer.valueOf(datas[1]);
            int vDay = Integer.valueOf(datas[2]);
            // Calendar months are zero-based, so subtracting 2 places the picker one month before
            // the shown month; a shown month of 3 gives index 1, February.
            nowCalendar.set(vYear, vMonth - 2, vDay);
            PatrolDateTime dateTime = new PatrolDateTime("0", nowCalendar, list);
            // The picker may not go beyond the current moment.
            dateTime.setMaxChoiceTime(Calendar.getInstance().getTime().getTime());
            PatrolDateTimeDialogUtil dateTimeUtil = new PatrolDateTimeDialogUtil();
            dateTimeUtil.showPatrolPow(getActivity(), new OnDateTimeChoiceListener() {
                @Override
                public void onDateChoice(DataString date) {
                    if (date.getStr() != null) {
                        // The picker returns "-"-separated parts, rewritten with "." to keep the
                        // format parsed above; a date change restarts from the first page.
                        String[] datas = date.getStr().split("-");
                        tvSelfExamineTime.setText(datas[0] + "." + datas[1] + "." + datas[2]);
                        pageIndex = "";
                        refreshBehavior = 1;
                        progressDialog.show();
                        reqeustNetwork();
                    }
                }
            }, dateTime, R.color.patrol_color_3F96FF);
        } else if (v.getId() == R.id.bn_selfexamine_reorganize) {
            // Flips the flag; the button shows the selected drawable when true and the blue shape
            // when false, then the first page is reloaded.
            mIsRectification = !mIsRectification ? true : false;
            pageIndex = "";
            refreshBehavior = 1;
            if (mIsRectification) {
                bnSelfExamineReorganize.setBackgroundResource(R.drawable.ic_reorganize_select);
            } else {
                bnSelfExamineReorganize.setBackground(getResources().getDrawable(R.drawable.shape_reorganize_blue_bg));
            }
            progressDialog.show();
            reqeustNetwork();
        } else if (v.getId() == R.id.tv_flow) {
            // tvFlowTask is disabled while mStorePics is empty, so this opens only with at least
            // one checked picture; type 2 matches the events onEventMainThread reacts to.
            ReorganizeControlActivity.toStartAcitivty(getContext(), 2, mStorePics, "0", "");
        }
    }

    @Override
    public void picListSuccess(PeformPicListDto peformPicListDto) {
        // Drops the response if the host activity is gone or finishing; the cast requires the host
        // to be SelfExamineMangerAcitvity.
        if(getActivity() == null || getActivity().isFinishing() || ((SelfExamineMangerAcitvity)getActivity()).isDestory()){
            return;
        }
        progressDialog.dismiss();
        // A first page drops the old selection and items and disables the send button, since
        // checked pictures may no longer be on screen.
        if (refreshBehavior == 1) {
            tvFlowTask.setBackground(getResources().getDrawable(R.drawable.shape_flowbn_gray_style));
            tvFlowTask.setEnabled(false);
            mStorePics.clear();
            if (mResult.size() > 0) {
                mResult.clear();
            }
            mRefresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            mRefresh.finishLoadmore();
        }
        // A non-empty successful reply hides the placeholder, stores the next cursor and appends
        // the items.
        if (peformPicListDto.isIsSuccess() && peformPicListDto.getContent() != null && peformPicListDto.getContent().size() > 0) {
            plachHolder.setDataShow(false);
            pageIndex = peformPicListDto.getData();
            mResult.addAll(peformPicListDto.getContent());
            mSelfExaAdapter.notifyDataSetChanged();
        } else {
            // 请求失败或没有更多数据
            mSelfExaAdapter.notifyDataSetChanged();
            // The no-data state appears only for an empty first page; an empty load-more keeps the
            // items already shown.
            if (refreshBehavior == 1) {
                plachHolder.setNoDataShow(false);
            }
        }
        if (refreshBehavior == 1) {
            // After a first page the list jumps back to the top.
            rvImg.scrollToPosition(0);
        }
    }

    @Override
    public void picListFail(String error) {
        // Stops whichever indicator matches the request and keeps the current items, showing the
        // server message or a generic error.
        progressDialog.dismiss();
        if (refreshBehavior == 1) {
            mRefresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            mRefresh.finishLoadmore();
        }
        if (!TextUtils.isEmpty(error)){
            BaseToastV.getInstance(getContext()).showToastShort(error);
        }else {
            BaseToastV.getInstance(getContext()).showToastShort(this.getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Hides the send button while the list moves and shows it again when scrolling stops.
     */
    private class CustomeScroll extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!isShow) {
                    mPresenter.showSendTaskView(tvFlowTask);
                }
                isShow = true;
            } else {
                if (isShow) {
                    mPresenter.hideSendTaskView(tvFlowTask);
                }
                isShow = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onCheckClick(PeformPicListDto.ContentBean.StorePicListBean storePicListBean, boolean isCheck) {
        // Adds or removes the bean by list equality, then enables the send button exactly when the
        // selection is non-empty.
        if (isCheck) {
            mStorePics.add(storePicListBean);
        } else {
            mStorePics.remove(storePicListBean);
        }
        if (mStorePics.size() > 0) {
            tvFlowTask.setBackground(getResources().getDrawable(R.drawable.shape_flowbn_blue_style));
            tvFlowTask.setEnabled(true);
        } else {
            tvFlowTask.setBackground(getResources().getDrawable(R.drawable.shape_flowbn_gray_style));
            tvFlowTask.setEnabled(false);
        }
    }

    @Override
    public void onViewClick(List<PeformPicListDto.ContentBean.StorePicListBean> mResult, int position, CustomSelfExamineView.SelfExamineType type, View v) {
        // The viewer gets only pictures with picType 1, so the tapped position is lowered by each
        // non-image before it; types [2,1,2,1] and position 3 give two images and viewer index 1.
        if (type == CustomSelfExamineView.SelfExamineType.Image) {
            int mPostion = position;
            ArrayList<String> imgs = new ArrayList<>();
            // The parameter mResult is the tapped entry's picture list and shadows the field of
            // the same name.
            Log.e("wlj","mResult size:"+mResult.size());
            for (int i = 0; i < mResult.size(); i++) {
                String img = mResult.get(i).getPictureSrc();
                int picType = mResult.get(i).getPicType();
                Log.e("wlj","image:"+img+",picType:"+picType);
                if (picType == 1) {
                    imgs.add(img);
                } else {
                    if (position > i) {
                        mPostion--;
                    }
                }
            }
            BrowseImgActivity.toStartAcitivity(getContext(), mPostion, imgs);
        } else if (type != CustomSelfExamineView.SelfExamineType.Image) {
            progressDialog.show();
            // Looks up the video by id; on success the first location path is played through the
            // runtime-resolved live implementation, and nothing opens if that implementation or
            // the path list is missing.
            mPresenter.queryFiveInfo(mResult.get(position).getVideoId(), new IFiveInfo.QueryFiveInfoCallbackV2(){
                @Override
                public void queryAllFiveInfoV2Success(QueryFiveInfoResultV2 queryAllFiveInf) {
                    progressDialog.dismiss();
                    if (queryAllFiveInf.isIsSuccess()){
                        IBusinessLive tencent = (IBusinessLive) ImplerControl.getInstance().getImpl(LiveContants.LIVETENCENTCOMCONTANTS,
                                "IBusinessLive", null);
                        if (tencent!=null){
                            List<QueryFiveInfoResultV2.DataBean.FlLocationPathListBean> flLocationPathList = queryAllFiveInf.getData().getFlLocationPathList();
                            if (flLocationPathList != null && flLocationPathList.size()>0){
                                QueryFiveInfoResultV2.DataBean.FlLocationPathListBean bean = flLocationPathList.get(0);
                                tencent.toAnimBrowseVideo(getContext(),"",bean.getVideoPath(),v,mIActivityLiveCycles);
                            }
                        }
                    }
                }

                @Override
                public void queryAllFiveInfoV2Fail(String msg) {
                    progressDialog.dismiss();
                }
            });
        }
    }

    // 请求网络
    private void reqeustNetwork() {
        // Sends the displayed date text, the rectified flag, the cursor and the page size; results
        // return through picListSuccess or picListFail.
        mPresenter.requestPicList(tvSelfExamineTime.getText().toString(), mIsRectification, pageIndex, pageSize);
    }

    // 刷新页面
    public void refreshPage() {
        // Does the same reset as a first-page load but clears the selection and disables the send
        // button at once, before the reply.
        progressDialog.show();
        mStorePics.clear();
        pageIndex = "";
        refreshBehavior = 1;
        tvFlowTask.setBackground(getResources().getDrawable(R.drawable.shape_flowbn_gray_style));
        tvFlowTask.setEnabled(false);
        reqeustNetwork();
    }

    // 收到整改类型为2的刷新事件时刷新页面
    public void onEventMainThread(SelfExamineImgEvent examineImgEvent) {
        // Reloads only for events that ask for a refresh and carry reorganize type 2.
        if (examineImgEvent.isRefresh() && examineImgEvent.getReorganizeType() == 2) {
            refreshPage();
        }
    }
}
