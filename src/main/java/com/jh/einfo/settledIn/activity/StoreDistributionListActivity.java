/*
 * Lets the user pick stores from a list fetched by StoreDistributionListPresenter, filter it
 * locally by company name, and return the chosen store ids to the caller. Callers launch it
 * through startStoreDistributionList with ids that are already selected; when data arrives,
 * successed checks those rows and moves them to the top. StoreDistributionList holds every loaded
 * row, StoreDistributionListDisplay is the filtered subset the adapter draws, and
 * StoreDistributionListSelect holds the incoming ids. onCreate must find the views in initView
 * before initData and initEvent use them. Confirm returns the checked ids, while the add view
 * returns a typed unit name instead, each with RESULT_OK.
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
import com.jh.einfo.settledIn.adapter.StoreDistributionListAdapter;
import com.jh.einfo.settledIn.interfaces.IStoreDistributionListViewCallback;
import com.jh.einfo.settledIn.net.resp.GetStoreOperListRes;
import com.jh.einfo.settledIn.presenter.StoreDistributionListPresenter;
import com.jh.einfo.widgets.AddStoreNameDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StoreDistributionListActivity extends JHFragmentActivity  implements IStoreDistributionListViewCallback,View.OnClickListener, AddStoreNameDialog.OnAddStoreNameDialogListener {
 
	private ImageView img_return;
	private ImageView btn_search_clear;
	private TextView tv_search;
	private TextView tv_confirm;
	private EditText et_search;
	private PbStateView plachHolder;
	private RecyclerView recycleview;

	private TextView addView;
	private AddStoreNameDialog dialog;
	
	private StoreDistributionListAdapter storeDistributionListAdapter;
	private StoreDistributionListPresenter presenter;
	private String storeId;
	/**
	 * Starts at 1 and is reset to 1 on every search or clear; fillData requests only this page.
	 */
	private int mPageIndex = 1;
	private String keyword = "";
    /**
     * 1 makes successed replace the loaded rows and 2 makes it append; every assignment shown sets
     * 1.
     */
    private int refreshBehavior = 1;
    
	/**
	 * Master list of loaded rows; confirm reads checked state from here, so it must stay current
	 * even while a filter hides rows.
	 */
	private List<GetStoreOperListRes.GetStoreOperListDetail> StoreDistributionList = new ArrayList<>();
	private List<String> StoreDistributionListSelect = new ArrayList<>();
	/**
	 * The adapter keeps this same list object, so it is only changed in place with clear and
	 * addAll, never reassigned.
	 */
	private List<GetStoreOperListRes.GetStoreOperListDetail> StoreDistributionListDisplay = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_distribution);
		initView();
		initData();
		initEvent();
		fillData();
	}

	/**
	 * contentList is cast to Serializable, so it must be a serializable List such as ArrayList or
	 * the cast throws; the result comes back to the caller's onActivityResult under requestCode.
	 */
	public static void startStoreDistributionList(Activity activity,String storeId, List<String> contentList, int requestCode) {
		Intent intent = new Intent(activity,StoreDistributionListActivity.class);
		intent.putExtra("storeId",storeId);
		Bundle bundle = new Bundle();
		bundle.putSerializable("distrStoreIds", (Serializable) contentList);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,requestCode);
	}

	private void initView() {
		img_return = (ImageView) findViewById(R.id.img_return);
		btn_search_clear = (ImageView) findViewById(R.id.btn_search_clear);
		tv_search = (TextView) findViewById(R.id.tv_search);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		et_search = (EditText) findViewById(R.id.et_search);
		plachHolder = (PbStateView) findViewById(R.id.stateview);
		recycleview = (RecyclerView) findViewById(R.id.recycleview);
		addView = (TextView) findViewById(R.id.add_view);
	}

	private void initData() {
		storeId = getIntent().getStringExtra("storeId");
		// Null when the caller passed no list; replaced by an empty list so successed can call
		// size() on it.
		StoreDistributionListSelect = (List<String>) getIntent().getSerializableExtra("distrStoreIds");
		if (StoreDistributionListSelect == null){
			StoreDistributionListSelect = new ArrayList<>();
		}
		presenter = new StoreDistributionListPresenter(this,this);

		RecyclerView.LayoutManager lineManager = new LinearLayoutManager(this);
		recycleview.setLayoutManager(lineManager);
		storeDistributionListAdapter = new StoreDistributionListAdapter(this,StoreDistributionListDisplay,
			new StoreDistributionListAdapter.OnClickListener() {
				@Override
				public void onclick(int pos) {
					// Toggles the tapped row, then copies its state onto the master row with the
					// same storeId, because confirm reads the master list.
					if (StoreDistributionListDisplay.get(pos).isChecked()){
						StoreDistributionListDisplay.get(pos).setChecked(false);
					}else {
						StoreDistributionListDisplay.get(pos).setChecked(true);
					}
					for (GetStoreOperListRes.GetStoreOperListDetail operListDetail :StoreDistributionList){
						if (operListDetail.getStoreId().equals(StoreDistributionListDisplay.get(pos).getStoreId())){
							operListDetail.setChecked(StoreDistributionListDisplay.get(pos).isChecked());
							break;
						}
					}
					// Rebinds only the tapped row instead of the whole list.
					storeDistributionListAdapter.notifyItemChanged(pos);
				}
		});
		recycleview.setAdapter(storeDistributionListAdapter);
	}

    private void initEvent() {
		img_return.setOnClickListener(StoreDistributionListActivity.this);
		tv_search.setOnClickListener(StoreDistributionListActivity.this);
		btn_search_clear.setOnClickListener(StoreDistributionListActivity.this);
		tv_confirm.setOnClickListener(StoreDistributionListActivity.this);
		addView.setOnClickListener(StoreDistributionListActivity.this);
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard search action is handled and consumed with true; other actions
				// return false so default handling continues.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					CommonUtils.hideSoftInputFromWindow(et_search);
					keyword = et_search.getText().toString().trim();
					refreshBehavior = 1;
					mPageIndex = 1;
					recycleview.scrollToPosition(0);
					StoreDistributionListDisplay.clear();
					// Filtering is a case-sensitive substring match on company name with no new
					// request; an empty keyword matches every row.
					for (GetStoreOperListRes.GetStoreOperListDetail person : StoreDistributionList){
						if (person.getCompanyName().contains(keyword)){
							StoreDistributionListDisplay.add(person);
						}
					}
					storeDistributionListAdapter.notifyDataSetChanged();
					if (StoreDistributionListDisplay.size() > 0){
						plachHolder.setDataShow(false);
					}else {
						plachHolder.setNoDataShow(false);
					}
					return true;
				}
				return false;
			}
		});
	}

	private void fillData() {
		// App id, store id and page size of 20 must be set before the request is sent.
		presenter.setAppId(AppSystem.getInstance().getAppId());
		presenter.setStoreId(storeId);
		presenter.setPageSize(20);
		showLoading("加载中");
		presenter.getStoreDistributionList(mPageIndex,keyword);

	}

	@Override
	public void successed(GetStoreOperListRes data) {
		hideLoading();
		// Only a non-empty response touches the lists; otherwise the current rows stay as they
		// are.
		if (data != null && data.getData() != null && data.getData().size() > 0){
			plachHolder.setDataShow(false);
			if (refreshBehavior == 1) {
				StoreDistributionList.clear();
			} else if (refreshBehavior == 2) {
			}
			StoreDistributionList.addAll(data.getData());
			// For each preselected id, every matching row is checked, removed and collected in
			// selection order, then placed in front. Example: rows [A,B,C] with selected [C,A] end
			// as [C,A,B], with C and A checked.
			if (StoreDistributionListSelect.size() > 0 && StoreDistributionList.size() > 0){
				List<GetStoreOperListRes.GetStoreOperListDetail> StoreDistributionListAfter = new ArrayList<>();
				for (String personSelect:StoreDistributionListSelect){
					Iterator<GetStoreOperListRes.GetStoreOperListDetail> iterator = StoreDistributionList.iterator();
					while(iterator.hasNext()){
						GetStoreOperListRes.GetStoreOperListDetail person = iterator.next();
						if (person.getStoreId().equals(personSelect)){
							person.setChecked(true);
							StoreDistributionListAfter.add(person);
							iterator.remove();
						}
					}
				}
				if (StoreDistributionListAfter.size() > 0) {
					StoreDistributionList.addAll(0,StoreDistributionListAfter);
				}
			}
			// The display is reset to the full list, so any keyword filter in effect is dropped
			// when data arrives.
			StoreDistributionListDisplay.clear();
			StoreDistributionListDisplay.addAll(StoreDistributionList);
			storeDistributionListAdapter.notifyDataSetChanged();
		}else {
			// On a replacing load with no data, the empty placeholder is shown.
			if (refreshBehavior == 1) {
				plachHolder.setNoDataShow(false);
			} else if (refreshBehavior == 2) {
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run() {
					}
				}, 1000);
			}
		}
	}

	@Override
	public void failed(String msg, boolean isNoNetWork) {
		
	}

	@Override
	public void onClick(View v) {
		// Collects checked ids from the master list in list order, including rows the current
		// filter hides.
		if (v.getId() == R.id.tv_confirm) {
			CommonUtils.hideSoftInputFromWindow(et_search);
			List<String> mPersonsSelectAfter = new ArrayList<>();
			for (GetStoreOperListRes.GetStoreOperListDetail person:StoreDistributionList){
				if (person.isChecked()){
					mPersonsSelectAfter.add(person.getStoreId());
				}
			}
			Intent in = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("distrStoreIds", (Serializable) mPersonsSelectAfter);
			in.putExtras(bundle);
			// Caller tells this result apart from the typed-name one by the "distrStoreIds" key.
			setResult(Activity.RESULT_OK,in);
			finish();
		} else if (v.getId() == R.id.img_return) {
			finish();
		} else if (v.getId() == R.id.tv_search) {
			CommonUtils.hideSoftInputFromWindow(et_search);
			keyword = et_search.getText().toString().trim();
			refreshBehavior = 1;
			mPageIndex = 1;
			recycleview.scrollToPosition(0);
			StoreDistributionListDisplay.clear();
			for (GetStoreOperListRes.GetStoreOperListDetail person : StoreDistributionList){
				if (person.getCompanyName().contains(keyword)){
					StoreDistributionListDisplay.add(person);
				}
			}
			storeDistributionListAdapter.notifyDataSetChanged();
			if (StoreDistributionListDisplay.size() > 0){
				plachHolder.setDataShow(false);
			}else {
				plachHolder.setNoDataShow(false);
			}
		} else if (v.getId() == R.id.btn_search_clear) {
			CommonUtils.hideSoftInputFromWindow(et_search);
			// Acts only when the field holds non-blank text; it then empties it and shows all
			// loaded rows again.
			if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
				et_search.setText("");
				keyword = "";
				refreshBehavior = 1;
				mPageIndex = 1;
				recycleview.scrollToPosition(0);
				StoreDistributionListDisplay.clear();
				StoreDistributionListDisplay.addAll(StoreDistributionList);
				storeDistributionListAdapter.notifyDataSetChanged();
				if (StoreDistributionListDisplay.size() > 0){
					plachHolder.setDataShow(false);
				}else {
					plachHolder.setNoDataShow(false);
				}
			}
		} else if (v.getId() == R.id.add_view) {
			// Empty strings open the dialog with no preset name.
			showAddOrUpdate("","");
		
		} 
	}

	/**
	 * 添加或者修改
	 */
	private void showAddOrUpdate(String typeId, String typeName) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// The dialog is created once and reused; setData refreshes its text on each show.
		if (dialog == null) {
			dialog = new AddStoreNameDialog(this,"请录入集体配餐单位");
			dialog.setAddGoodsTypeListener(this);
		}
		dialog.setData(typeName);
		dialog.show(ft, "editDialog");
	}
	
	/**
	 * 录入单位名称回调
	 */
	@Override
	public void onAddStoreName(String typeName) {
		// Ends the page with RESULT_OK carrying only "inputName", with no "distrStoreIds", so the
		// caller can tell which path was taken.
		CommonUtils.hideSoftInputFromWindow(et_search);
		Intent in = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("inputName", typeName);
		in.putExtras(bundle);
		setResult(Activity.RESULT_OK,in);
		finish();
	}
}
