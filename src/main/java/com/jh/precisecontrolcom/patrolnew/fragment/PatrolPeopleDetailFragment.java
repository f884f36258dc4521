/*
 * Shows one person's patrol records as a paged list that pulls down to reload and pulls up for
 * more. getInstance stores the query status, list type and chosen user id as arguments, and
 * onCreateView reads them back before it builds the views. A PreciseControlListFragmentPresent
 * receives this fragment as its view, and the fragment asks it for each page. The results come
 * back through the view callbacks, which fill one of two adapters. When type is "0" the report
 * adapter is used; any other type uses the plain list adapter.
 */
package com.jh.precisecontrolcom.patrolnew.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrolnew.adapter.PatrolPeopleDetailListAdapter;
import com.jh.precisecontrolcom.patrolnew.adapter.PatrolPeopleDetailReportListAdapter;
import com.jh.precisecontrolcom.patrolnew.iml.IViewPreciseControlFragmentPresent;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetPatrolTaskListDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.PreciseControlListBeanRes;
import com.jh.precisecontrolcom.patrolnew.presenter.PreciseControlListFragmentPresent;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.List;

/**
 * 精准监控 - 巡检人员详情
 */
public class PatrolPeopleDetailFragment extends Fragment implements IViewPreciseControlFragmentPresent.IPreciseControlFragmentListView {
    private RecyclerView recycle_orecise_fragment;// 列表
    private PbStateView view_state;// 空view
    private TwinklingRefreshLayout refresh;
    /**
     * Parsed with Integer.valueOf when the presenter is built, so it must hold a decimal integer
     * string.
     */
    private String questionStatus;
    /**
     * Page number sent with every request. It is reset to 1 on pull-down and raised by one on
     * pull-up, and the data callbacks read it to decide between replacing and appending.
     */
    private int PageIndex = 1;// 当前页
    private int PageSize = 10;// 一页多少条数据
    private String type;
    private String chooseUserId;

    private PreciseControlListFragmentPresent present;
    private PatrolPeopleDetailListAdapter patrolPeopleDetailListAdapter;
    private PatrolPeopleDetailReportListAdapter patrolPeopleDetailReportListAdapter;
    private ProgressDialog progressDialog;

    /**
     * The fragment must be built through this factory, because onCreateView reads all three values
     * from getArguments() and would fail on a fragment that has no arguments Bundle.
     */
    public static PatrolPeopleDetailFragment getInstance(String QuestionStatus, String type, String chooseUserId) {
        PatrolPeopleDetailFragment controlFragment = new PatrolPeopleDetailFragment();
        Bundle bun = new Bundle();
        bun.putString("QuestionStatus", QuestionStatus);
        bun.putString("type", type);
        bun.putString("chooseUserId", chooseUserId);
        controlFragment.setArguments(bun);
        return controlFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        questionStatus = getArguments().getString("QuestionStatus");
        type = getArguments().getString("type");
        chooseUserId = getArguments().getString("chooseUserId");
        // Inflates with the container as parent but without attaching, which is the form
        // Fragment.onCreateView expects.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_precise_control,container , false);
        initView(view);
        initData();
        return view;
    }

    /**
     * Wires the list, the pull header and the presenter. The presenter gets the fixed page size of
     * 10 and the parsed questionStatus, so a null or non-numeric status throws
     * NumberFormatException here.
     */
    private void initView(View view) {
        recycle_orecise_fragment = (RecyclerView) view.findViewById(R.id.recycle_orecise_fragment);
        view_state = (PbStateView) view.findViewById(R.id.view_state);
        refresh = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);

        recycle_orecise_fragment.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        recycle_orecise_fragment.setLayoutManager(new LinearLayoutManager(getContext()));

        // The comparison ignores case and is called on the literal, so a null type selects the
        // else branch without error. Only the adapter chosen here is created; the other field
        // stays null.
        if ("0".equalsIgnoreCase(type)) {
            patrolPeopleDetailReportListAdapter = new PatrolPeopleDetailReportListAdapter(getContext());
            recycle_orecise_fragment.setAdapter(patrolPeopleDetailReportListAdapter);
        } else {
            patrolPeopleDetailListAdapter = new PatrolPeopleDetailListAdapter(getContext());
            recycle_orecise_fragment.setAdapter(patrolPeopleDetailListAdapter);
        }

        ProgressLayout headView = new ProgressLayout(getContext());
        refresh.setHeaderView(headView);

        // P层
        present = new PreciseControlListFragmentPresent(this, PageSize, Integer.valueOf(questionStatus),
                ParamUtils.getAppId(), ParamUtils.getOrgId(), ParamUtils.getUserId());
    }

    /**
     * Requests page 1 at once, then installs the refresh listener. Both refresh paths reuse the
     * same presenter call with the current PageIndex.
     */
    private void initData() {
        present.getHttpData(type, PageIndex, chooseUserId);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // 下拉刷新，请求第一页
                PageIndex = 1;
                present.getHttpData(type, PageIndex, chooseUserId);
                // Closes the pull indicator right after the request is issued, not when the
                // response arrives.
                refresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // 上拉加载，请求下一页
                PageIndex++;
                // For example, after the first load and two pulls PageIndex is 3, so the third
                // page of 10 is requested.
                present.getHttpData(type, PageIndex, chooseUserId);
                refresh.finishLoadmore();
            }
        });
    }

    @Override
    public void setPreciseFragmentViewState(boolean isShowState, boolean isNet, String msg) {
        disMissProgress();
        if (isShowState) {
            view_state.setVisibility(View.VISIBLE);
            recycle_orecise_fragment.setVisibility(View.GONE);
            if (isNet) {
                view_state.setNoNetWorkShow(true);// 网络状态
            } else {
                view_state.setPlaceHint(msg);
                view_state.setNoDataShow(true);// 空数据状态
            }
        } else {
            view_state.setVisibility(View.GONE);
            recycle_orecise_fragment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPreciseFragmentProgress() {
        // The dialog is created once on first use and reused later. The isShowing check stops a
        // second show on the same dialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(getContext(), "加载中...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void setPreciseFragmentViewData(PreciseControlListBeanRes.DataBean data) {
        // A response for page 1 replaces the adapter contents; any later page is appended. This
        // overload uses the report adapter, which initView creates only when type is "0".
        if (PageIndex == 1) {
            patrolPeopleDetailReportListAdapter.getDataList(data.getDatas());
        } else {
            patrolPeopleDetailReportListAdapter.addDataList(data.getDatas());
        }
    }

    @Override
    public void setPreciseFragmentViewData(List<GetPatrolTaskListDto.ContentDto> content) {
        // Same page rule as the report overload, but it fills the plain list adapter, which exists
        // only when type is not "0".
        if (PageIndex == 1) {
            patrolPeopleDetailListAdapter.getDataList(content);
        } else {
            patrolPeopleDetailListAdapter.addDataList(content);
        }
    }

    @Override
    public void disMissProgress() {
        // The null check covers a callback that arrives before any progress dialog was ever shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
