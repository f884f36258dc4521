/*
 * Lets the user pick entrusted-operation stores, or type a new unit name instead. Rows come from
 * StoreDistributionListPresenter 20 at a time, and further pages arrive by load-more. Three lists
 * share state: StoreDistributionList holds every loaded row, StoreDistributionListDisplay is its
 * keyword-filtered view and is bound to the adapter, and StoreDistributionListSelect holds the ids
 * passed in. Confirm returns the checked ids under "distrStoreIds"; the name dialog returns only
 * "inputName". onCreate calls initView, initData, initEvent and then fillData, so views exist
 * before the adapter and the first request is made.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.CommonUtils;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.adapter.StoreEntrustListAdapter;
import com.jh.einfo.settledIn.interfaces.IStoreDistributionListViewCallback;
import com.jh.einfo.settledIn.net.resp.GetStoreOperListRes;
import com.jh.einfo.settledIn.presenter.StoreDistributionListPresenter;
import com.jh.einfo.widgets.AddStoreNameDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StoreEntrustListActivity extends JHFragmentActivity implements
		IStoreDistributionListViewCallback, View.OnClickListener,
		AddStoreNameDialog.OnAddStoreNameDialogListener {

	private ImageView img_return;
	private RecyclerView recycleview;
	private TextView tv_confirm;
	private EditText et_search;
	private PbStateView plachHolder;
	private ImageView btn_search_clear;
	private TextView tv_search, addView;
	private TwinklingRefreshLayout trl_refresh_rv;
	/**
	 * An empty keyword means no filter. The same value goes into each server request and into the
	 * local filter in showMatching.
	 */
	private String keyword = "", storeId;
	/**
	 * mPageIndex is the next page to request and starts at 1; successed advances it only when a
	 * page has rows. refreshBehavior 1 replaces the loaded rows and 2 appends to them.
	 */
	private int mPageIndex = 1, refreshBehavior = 1;
	private StoreEntrustListAdapter storeEntrustListAdapter;
	private StoreDistributionListPresenter presenter;
	private List<GetStoreOperListRes.GetStoreOperListDetail> StoreDistributionList = new ArrayList<>();// 商家经营权列表
	/**
	 * Replaced in initData by the ids from the intent; it is read each time a page arrives to
	 * pre-check rows and move them to the top.
	 */
	private List<String> StoreDistributionListSelect = new ArrayList<>();// 已经选中的商家ids
	private List<GetStoreOperListRes.GetStoreOperListDetail> StoreDistributionListDisplay = new ArrayList<>();// 商家经营权--显示
	/**
	 * Created on first use in showAddOrUpdate and reused afterwards.
	 */
	private AddStoreNameDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_entrust_store);

		initView();
		initData();
		initEvent();
		fillData();
	}

	/**
	 * contentList is cast to Serializable, so it must be a serializable list such as ArrayList. A
	 * null list is accepted and becomes an empty selection in initData.
	 */
	public static void startStoreEntrustListActivity(Activity activity,
			String storeId, List<String> contentList, int requestCode) {
		Intent intent = new Intent(activity, StoreEntrustListActivity.class);
		intent.putExtra("storeId", storeId);
		Bundle bundle = new Bundle();
		bundle.putSerializable("distrStoreIds",
				(Serializable) contentList);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	private void initView() {
		img_return = (ImageView) findViewById(R.id.img_return);
		btn_search_clear = (ImageView) findViewById(R.id.btn_search_clear);
		tv_search = (TextView) findViewById(R.id.tv_search);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		addView = (TextView) findViewById(R.id.add_view);
		et_search = (EditText) findViewById(R.id.et_search);
		plachHolder = (PbStateView) findViewById(R.id.stateview);
		recycleview = (RecyclerView) findViewById(R.id.recycleview);
		trl_refresh_rv = (TwinklingRefreshLayout) findViewById(R.id.trl_refresh_rv);

		// 下拉刷新
		ProgressLayout headerView = new ProgressLayout(this);
		trl_refresh_rv.setHeaderView(headerView);
		// Pull-to-refresh is turned off and load-more is on, so pages after the first arrive
		// through onLoadMore.
		trl_refresh_rv.setOverScrollRefreshShow(false);
		trl_refresh_rv.setEnableLoadmore(true);
		trl_refresh_rv.setEnableRefresh(false);
		addView.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 * 
	 */
	private void initData() {
		// 获取上个界面传递过来的数据
		storeId = getIntent().getStringExtra("storeId");
		// Unchecked cast of the extra; null is replaced with an empty list so the size checks in
		// successed need no null guard.
		StoreDistributionListSelect = (List<String>) getIntent()
				.getSerializableExtra("distrStoreIds");
		if (StoreDistributionListSelect == null)
			StoreDistributionListSelect = new ArrayList<>();

		presenter = new StoreDistributionListPresenter(this, this);

		// 设置属性
		RecyclerView.LayoutManager lineManager = new LinearLayoutManager(this);
		recycleview.setLayoutManager(lineManager);
		// The adapter holds the display list object itself. That list is only ever cleared and
		// refilled in place, never reassigned, so it stays the one the adapter shows.
		storeEntrustListAdapter = new StoreEntrustListAdapter(this,
				StoreDistributionListDisplay,
				new StoreEntrustListAdapter.OnClickListener() {

					@Override
					public void onclick(int pos) {
						// 处理选填按钮
						if (StoreDistributionListDisplay.get(pos).isChecked()) {
							StoreDistributionListDisplay.get(pos).setChecked(
									false);
						} else {
							StoreDistributionListDisplay.get(pos).setChecked(
									true);
						}
						// 处理源列表
						for (GetStoreOperListRes.GetStoreOperListDetail operListDetail : StoreDistributionList) {
							if (operListDetail
									.getId()
									.equals(StoreDistributionListDisplay
											.get(pos).getId())) {
								operListDetail
										.setChecked(StoreDistributionListDisplay
												.get(pos).isChecked());
								break;
							}
						}

						// 刷新列表数据
						storeEntrustListAdapter.notifyItemChanged(pos);
					}
				});
		recycleview.setAdapter(storeEntrustListAdapter);

	}

	private void initEvent() {
		img_return.setOnClickListener(this);
		tv_search.setOnClickListener(this);
		btn_search_clear.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);

		// 搜索回车键监听
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The keyboard search action does the same as the search button. It returns true
				// to consume the action; any other action returns false and falls through to
				// default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// 隐藏软键盘
					CommonUtils.hideSoftInputFromWindow(et_search);

					// Filtering is local, over rows already loaded; no request is made here.
					// Resetting the page fields makes the next request load page 1 and replace the
					// rows.
					keyword = et_search.getText().toString().trim();
					refreshBehavior = 1;
					mPageIndex = 1;
					recycleview.scrollToPosition(0);
					// 本地筛选
					showMatching();
					storeEntrustListAdapter.notifyDataSetChanged();
					if (StoreDistributionListDisplay.size() > 0) {
						plachHolder.setDataShow(false);
					} else {
						plachHolder.setNoDataShow(false);
					}
					return true;
				}
				return false;
			}
		});

		// 下拉刷新
		trl_refresh_rv.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// Restarts paging at page 1 in replace mode.
				refreshBehavior = 1;
				mPageIndex = 1;
				if (storeEntrustListAdapter != null)
					presenter.getEntrustStoreList(mPageIndex, keyword);
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				// Requests mPageIndex, which successed has already moved past the last page that
				// had rows.
				refreshBehavior = 2;
				if (storeEntrustListAdapter != null)
					presenter.getEntrustStoreList(mPageIndex, keyword);
			}
		});
	}

	/**
	 * 填充数据
	 * 
	 */
	private void fillData() {
		// App id, store id and page size must be on the presenter before the first request below.
		presenter.setAppId(AppSystem.getInstance().getAppId());
		presenter.setStoreId(storeId);
		presenter.setPageSize(20);

		// Hidden again in successed or failed, whichever the presenter calls.
		showLoading("加载中");
		presenter.getEntrustStoreList(mPageIndex, keyword);
	}

	/**
	 * 获取数据：经营权——商家列表成功
	 * 
	 */
	@Override
	public void successed(GetStoreOperListRes data) {
		hideLoading();
		trl_refresh_rv.finishLoadmore();

		if (data != null && data.getData() != null && data.getData().size() > 0) {
			// An empty page leaves the index alone, so the next load-more asks for the same page
			// again.
			mPageIndex++;
			plachHolder.setDataShow(false);

			if (refreshBehavior == 1)
				StoreDistributionList.clear();
			else if (refreshBehavior == 2) {
			}
			List<GetStoreOperListRes.GetStoreOperListDetail> pageRows = new ArrayList<>();
			for (GetStoreOperListRes.GetStoreOperListDetail row : data.getData()) {
				// Drops rows whose id is already loaded, so a page overlapping an earlier one adds
				// no duplicates. isLoaded scans the whole list, so the cost grows with loaded rows
				// times page size.
				if (!isLoaded(row.getId()))
					pageRows.add(row);
			}
			StoreDistributionList.addAll(pageRows);

			// ②处理已经选中的
			if (StoreDistributionListSelect.size() > 0
					&& StoreDistributionList.size() > 0) {
                List<GetStoreOperListRes.GetStoreOperListDetail> StoreDistributionListAfter = new ArrayList<>();
				for (String personSelect : StoreDistributionListSelect) {
                    // Only this page's rows are scanned; selected rows from earlier pages were
                    // moved when their own page arrived. Removing a matched row from pageRows
                    // stops a repeated id in the selection from matching it twice.
                    Iterator<GetStoreOperListRes.GetStoreOperListDetail> iterator = pageRows
                            .iterator();
					while (iterator.hasNext()) {
						GetStoreOperListRes.GetStoreOperListDetail person = iterator
								.next();
						if (person.getId().equals(personSelect)) {
							person.setChecked(true);
							// 将选中的项目放在最上面
							StoreDistributionListAfter.add(person);
							iterator.remove();
							StoreDistributionList.remove(person);
						}
					}
				}
				// Selected rows go to the very top of the full list, in the order of the passed-in
				// ids.
				if (StoreDistributionListAfter.size() > 0)
					StoreDistributionList.addAll(0, StoreDistributionListAfter);
			}

			// 刷新显示列表
			showMatching();

			// 处理Listview数据
			storeEntrustListAdapter
					.setOtherList(StoreDistributionListDisplay);
			storeEntrustListAdapter.notifyDataSetChanged();
		} else {
			// An empty first page shows the no-data placeholder. An empty load-more page leaves
			// the list as it is.
			if (refreshBehavior == 1) {
				plachHolder.setNoDataShow(false);
			} else if (refreshBehavior == 2) {

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {

					}
				}, 1000);
			}
		}
	}

	/**
	 * Linear scan of every loaded row that stops at the first id match.
	 */
	private boolean isLoaded(String id) {
		for (GetStoreOperListRes.GetStoreOperListDetail row : StoreDistributionList) {
			if (row.getId().equals(id))
				return true;
		}
		return false;
	}

	// Fills the display list with the loaded rows whose company name contains keyword; an empty
	// keyword matches every row.
	private void showMatching() {
		StoreDistributionListDisplay.clear();
		for (GetStoreOperListRes.GetStoreOperListDetail person : StoreDistributionList) {
			// String.contains is case-sensitive, so the keyword "Shop" does not match the name
			// "shop".
			if (person.getCompanyName().contains(keyword)) {
				StoreDistributionListDisplay.add(person);
			}
		}
	}

	@Override
	public void failed(String msg, boolean isNoNetWork) {
		hideLoading();
		trl_refresh_rv.finishLoadmore();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_confirm) {
			// 隐藏软键盘
			CommonUtils.hideSoftInputFromWindow(et_search);

			// 选中商家ids
            List<String> mPersonsSelectAfter = new ArrayList<>();
			// Reads the full list, not the display list, so checked rows hidden by the current
			// search are still returned. Only ids of rows loaded so far can be returned.
			for (GetStoreOperListRes.GetStoreOperListDetail person : StoreDistributionList) {
				if (person.isChecked())
					mPersonsSelectAfter.add(person.getId());
			}
			Intent in = new Intent();
			Bundle bundle = new Bundle();
			// Same key the launcher uses, so the caller reads the new selection exactly as it
			// passed the old one.
			bundle.putSerializable("distrStoreIds",
					(Serializable) mPersonsSelectAfter);
			in.putExtras(bundle);
			setResult(RESULT_OK, in);
			finish();
		} else if (v.getId() == R.id.img_return) {
			finish();
		} else if (v.getId() == R.id.tv_search) {
			// 隐藏软键盘
			CommonUtils.hideSoftInputFromWindow(et_search);

			// Same steps as the keyboard search action above: a local filter with no request.
			keyword = et_search.getText().toString().trim();
			refreshBehavior = 1;
			mPageIndex = 1;
			recycleview.scrollToPosition(0);

			// 本地筛选
			showMatching();
			storeEntrustListAdapter.notifyDataSetChanged();
			if (StoreDistributionListDisplay.size() > 0) {
				plachHolder.setDataShow(false);
			} else {
				plachHolder.setNoDataShow(false);
			}
		} else if (v.getId() == R.id.btn_search_clear) {
			// 隐藏软键盘
			CommonUtils.hideSoftInputFromWindow(et_search);

			// Does nothing when the box is already empty. Otherwise it copies the full list back,
			// which gives the same result as showMatching with an empty keyword.
			if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
				et_search.setText("");

				keyword = "";
				refreshBehavior = 1;
				mPageIndex = 1;
				recycleview.scrollToPosition(0);

				// 恢复显示全部数据
				StoreDistributionListDisplay.clear();
				StoreDistributionListDisplay.addAll(StoreDistributionList);
				storeEntrustListAdapter.notifyDataSetChanged();
				if (StoreDistributionListDisplay.size() > 0) {
					plachHolder.setDataShow(false);
				} else {
					plachHolder.setNoDataShow(false);
				}
			}
		} else if (v.getId() == R.id.add_view) {
			// Opens the dialog empty, for a new entry.
			showAddOrUpdate("", "");
		}
	}

	/**
	 * 跳转到新增和编辑弹框
	 * 
	 */
	private void showAddOrUpdate(String typeId, String typeName) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

		// 新增界面
		if (dialog == null) {
			// The listener is set once, at creation, so onAddStoreName receives every entry from
			// the reused dialog.
			dialog = new AddStoreNameDialog(this, "请录入委托经营单位");
			dialog.setAddGoodsTypeListener(this);
		}
		dialog.setData(typeName);
		dialog.show(ft, "editDialog");
	}

	/**
	 * 录入字符串的回调
	 * 
	 */
	@Override
	public void onAddStoreName(String typeName) {
		CommonUtils.hideSoftInputFromWindow(et_search);
		Intent in = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("inputName", typeName);
		in.putExtras(bundle);
		setResult(RESULT_OK, in);
		finish();
	}
}
