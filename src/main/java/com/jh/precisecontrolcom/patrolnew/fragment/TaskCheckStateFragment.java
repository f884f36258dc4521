/*
 * Shows the patrol tasks for one task state as a list that grows with each pull-up. Every request
 * body comes from getSumParam: it takes a base parameter object from the host, which is a
 * TaskQueryManagerActivity or a parent TaskQueryManagerFragment, and stamps it with state, page
 * and app id. One shared ICallBack, built in initData, handles every response. It appends rows to
 * contentDtoList, builds the adapter the first time and rolls back the page on a failed load-more.
 * OnRefreshDataForFregment lets the host start over from page 1 once the list exists.
 */
package com.jh.precisecontrolcom.patrolnew.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.selfexamination.activitys.TaskQueryManagerActivity;
import com.jh.precisecontrolcom.selfexamination.adapter.TaskDetailListAdapter;
import com.jh.precisecontrolcom.selfexamination.interfaces.INotifyUIshow;
import com.jh.precisecontrolcom.selfexamination.net.dto.TMGetPersonnelListDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.TMPersonnelListParam;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.precisecontrolcom.selfexamination.utils.TaskUrlManagerContants;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检任务状态列表
 */
public class TaskCheckStateFragment extends Fragment implements View.OnClickListener {
	/**
	 * The same list object is handed to TaskDetailListAdapter, so filling or clearing it here,
	 * followed by a notify call, changes what the list shows.
	 */
	private List<TMGetPersonnelListDto.ContentDto> contentDtoList = new ArrayList<>();
	private List<TMGetPersonnelListDto.ContentDto> contentDtoListChache = new ArrayList<>();
	private TaskDetailListAdapter taskDetailListAdapter;
	private RecyclerView rcyList;
	private LinearLayout patrol_list_empty;
	private TextView patrol_empty_frush;
	private TwinklingRefreshLayout refreshLayout;
	/**
	 * Built in initData and reused by the load-more and host-refresh requests, so those paths work
	 * only after initData has run.
	 */
	private ICallBack<TMGetPersonnelListDto> iCallBack;
	private TMPersonnelListParam tmTaskTypeStoreSumParam;
	private String taskState;
	private String mArea;//部门字符串

	private INotifyUIshow iNotifyUIshow;

	private static final int pagerSize = 20;
	/**
	 * One-based page number. It rises by one on each pull-up and drops back by one when that
	 * pull-up fails.
	 */
	private int pagerIndex = 1;
	/**
	 * Set to 1 on pull-up and set back to 0 only in OnRefreshDataForFregment. While it is 1, a
	 * response closes the load-more indicator instead of toggling the empty view.
	 */
	private int isLoadMore = 0;//是否加载更多  1：加载更多
	private Context context;

	/**
	 * Values passed here are not saved in the arguments, so a fragment re-created through the
	 * no-arg constructor has a null taskState and a null iNotifyUIshow.
	 */
	public TaskCheckStateFragment(String taskState, INotifyUIshow iNotifyUIshow) {
		this.taskState = taskState;
		this.iNotifyUIshow = iNotifyUIshow;
	}

	public TaskCheckStateFragment() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// When nested, the fragment takes its context from the parent's activity, and getSumParam
		// casts that same host.
		if(getParentFragment()==null){
			context=getActivity();
		}else{
			context = getParentFragment().getActivity();
		}

		rcyList = (RecyclerView) view.findViewById(R.id.rcy_task_state_list);
		patrol_list_empty = (LinearLayout) view.findViewById(R.id.patrol_list_empty);
		refreshLayout = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);
		patrol_empty_frush = (TextView) view.findViewById(R.id.patrol_empty_frush);
		patrol_list_empty.setVisibility(View.GONE);
		// Pull-down refresh is turned off, so only pull-up loading triggers requests from the
		// layout.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setOverScrollRefreshShow(false);
		initListener();
		initData(true);
	}

	private void initListener() {
		patrol_empty_frush.setOnClickListener(this);

		refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {

			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

				isLoadMore = 1;
				pagerIndex++;
				// Before the first successful response has created the adapter, pull-ups raise
				// pagerIndex but send no request.
				if (taskDetailListAdapter != null) {
					HttpRequestUtils.postHttpData(getSumParam(), TaskUrlManagerContants.GetPatrolTaskList(), iCallBack, TMGetPersonnelListDto.class);
				}

			}
		});
	}

	private String getSumParam() {

		// A null or empty state becomes "0". A non-numeric state throws at Integer.valueOf.
		if (TextUtils.isEmpty(taskState)) {
			taskState = "0";
		}
		if(getParentFragment()==null){
			// The host must be this activity type, or the parent must be a
			// TaskQueryManagerFragment, or the cast throws ClassCastException. For example, with
			// pagerIndex 3 the body asks for rows 41 to 60, at 20 per page.
			tmTaskTypeStoreSumParam = ((TaskQueryManagerActivity) getActivity()).getSumTask(Integer.valueOf(taskState));
		}else {
			tmTaskTypeStoreSumParam = ((TaskQueryManagerFragment) getParentFragment()).getSumTask(Integer.valueOf(taskState));
		}

		tmTaskTypeStoreSumParam.setTaskState(Integer.valueOf(taskState));
		tmTaskTypeStoreSumParam.setPageIndex(pagerIndex);
		tmTaskTypeStoreSumParam.setPageSize(pagerSize);
		tmTaskTypeStoreSumParam.setMySelf(false);
		tmTaskTypeStoreSumParam.setAppId(ParamUtils.getAppId());
		String data = GsonUtil.format(tmTaskTypeStoreSumParam);

		return data;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	/**
	 * 加载列表数据
	 */
	public void initData(boolean isFirstPager) {

		if (isFirstPager) {
			resetToFirstPage();
		}

		InspectSelfDialogUtils.showDialogProgress(context, "正在加载...");
		//1、获取页面数据
		iCallBack = new ICallBack<TMGetPersonnelListDto>() {
			@Override
			public void success(TMGetPersonnelListDto obj) {
				InspectSelfDialogUtils.hiddenDialogProgress();
				// A missing body or content list is treated as a failure, so a load-more page
				// number is still rolled back.
				if (obj == null || obj.getContent() == null) {
					fail(null, false);
					return;
				}

				if (isLoadMore == 1) {//上拉加载更多
					refreshLayout.finishLoadmore();
				} else {//正常显示数据
					if (obj.getContent().size() == 0) {//未返回数据
						patrol_list_empty.setVisibility(View.VISIBLE);
					} else {
						patrol_list_empty.setVisibility(View.GONE);
					}
				}

				// Responses are always appended. Replacing the list depends on the clear done before
				// the first-page request.
				contentDtoList.addAll(obj.getContent());
				// The first successful response, if the context is set, builds the adapter around
				// contentDtoList. Later responses only notify it.
				if (taskDetailListAdapter != null) {
					taskDetailListAdapter.notifyDataSetChanged();
				} else {
					if (context != null) {
						dealPersonnelList();
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNet) {
				InspectSelfDialogUtils.hiddenDialogProgress();
				// Only load-more failures roll back the page, and never below 1. A failed
				// first-page load leaves the list empty without showing the empty view.
				if (isLoadMore == 1) {
					refreshLayout.finishLoadmore();
					if (pagerIndex > 1) {
						pagerIndex--;
					}
				}
			}
		};
		HttpRequestUtils.postHttpData(getSumParam(), TaskUrlManagerContants.GetPatrolTaskList(), iCallBack, TMGetPersonnelListDto.class);
	}

	/**
	 * Clears the shared list and notifies any adapter, so that the next response, which is
	 * appended, replaces the old rows.
	 */
	private void resetToFirstPage() {
		pagerIndex = 1;
		if (contentDtoList != null) {
			contentDtoList.clear();

			if (taskDetailListAdapter != null) {
				taskDetailListAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 渲染列表
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void dealPersonnelList() {
		RecyclerView.LayoutManager   layout =new LinearLayoutManager(context);
		RecycleViewDivider recycleViewDivider = new  RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 2, context.getResources().getColor((R.color.self_inspect_EEEEEE)));
		rcyList.addItemDecoration(recycleViewDivider);

		rcyList.setLayoutManager(layout);

		// The numeric task state is passed to the adapter here; getSumParam has already set
		// taskState by this point.
		taskDetailListAdapter = new TaskDetailListAdapter(context, contentDtoList, 0, null, Integer.valueOf(taskState));
		rcyList.setAdapter(taskDetailListAdapter);
		rcyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
				if (manager instanceof LinearLayoutManager) {
					int position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
					// Fires the host notification only while the first row is visible and the list
					// moves down by more than 15 pixels in one step; with no listener set, nothing
					// happens.
					if (position == 0) {
						if (dy > 15) {
							if (iNotifyUIshow != null) {
								iNotifyUIshow.notityUIshow(0, true);
							}
						}
					}
				}
			}
		});
		taskDetailListAdapter.notifyDataSetChanged();
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_task_state, null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		// The empty view's reload button restarts from page 1 with a fresh callback.
		if (view.getId() == R.id.patrol_empty_frush) {//重新加载数据
			initData(true);
		}
	}

	/**
	 * 接收部门数据
	 *
	 * @param value
	 */
	public void OnRefreshDataForFregment(String value) {
		mArea = value;
		// Resetting the flag makes the next response update the empty view instead of closing the
		// load-more indicator.
		isLoadMore = 0;
		// The request is sent only after the first load. It starts again from the first page, and
		// the list is cleared here.
		if (taskDetailListAdapter != null) {//列表加载之后才重新请求
			resetToFirstPage();
			HttpRequestUtils.postHttpData(getSumParam(), TaskUrlManagerContants.GetPatrolTaskList(), iCallBack, TMGetPersonnelListDto.class);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the shared list when the fragment is destroyed; since the adapter uses the same
		// list, it no longer has any rows.
		if (contentDtoList != null) {
			contentDtoList.clear();
		}
	}
}
