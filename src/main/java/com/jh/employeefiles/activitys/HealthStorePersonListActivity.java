/*
 * Loads the people of one store and lists them with a progress dialog and an empty-state fallback.
 * A caller builds the launch Intent with the static getIntent, which packs store id, title and an
 * overdue flag as string extras that onCreate reads back. onCreate sets up the views, shows the
 * dialog and asks HealthStorePersonListPresenter for the list. The activity passes itself as the
 * presenter's view, so the result comes back through storePersonListSuccess or
 * storePersonListFail. Both callbacks dismiss the dialog and switch between the RecyclerView and
 * the default container.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.HealthStorePersonListAdapter;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.presenter.HealthStorePersonListPresenter;
import com.jh.employeefiles.views.HealthStorePersonListView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

import java.util.List;

/**
 * 商户健康证人员列表
 * 
 */
public class HealthStorePersonListActivity extends JHFragmentActivity implements View.OnClickListener, HealthStorePersonListView{

	private String storeId;
	private String title;
	private String isOverdued;
	private ImageView cancelView;
	private TextView titleView;
	private RecyclerView recycleView;
	private HealthStorePersonListAdapter mAdapter;
	private LinearLayout defaultContainer;
	private ProgressDialog progressDialog;
	private HealthStorePersonListPresenter presenter;
	
	/**
	 * Static overload with the same name as Activity's no-argument getIntent; the extra keys
	 * written here must match the ones onCreate reads back.
	 */
	public static Intent getIntent(Context context, String storeId, String title, String isOverdued) {
		Intent intent = new Intent(context, HealthStorePersonListActivity.class);
		intent.putExtra("storeId", storeId);
		intent.putExtra("title", title);
		intent.putExtra("isOverdued", isOverdued);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_person_list);
		storeId = getIntent().getStringExtra("storeId");
		title = getIntent().getStringExtra("title");
		isOverdued = getIntent().getStringExtra("isOverdued");
		// Must run before setListener and setText, because those use the view fields that initView
		// assigns.
		initView();
		setListener();
		titleView.setText(title);
		presenter = new HealthStorePersonListPresenter(this, this);
		// Creates the dialog only once, so a later call reuses the existing instance.
		if (progressDialog == null) {
			progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
		}
		progressDialog.show();
		// Passes isOverdued through as the raw string extra; the result arrives later through one
		// of the two callbacks below.
		presenter.storePersonList(storeId, isOverdued);
	}
	
	private void initView(){
		cancelView = (ImageView) findViewById(R.id.cancel_view);
		titleView = (TextView) findViewById(R.id.title_view);
		recycleView = (RecyclerView) findViewById(R.id.recyclerView);  
		recycleView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new HealthStorePersonListAdapter(this);
		recycleView.setAdapter(mAdapter);
		defaultContainer = (LinearLayout) findViewById(R.id.default_container);
	}
	
	private void setListener(){
		cancelView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cancel_view) {
			finish();
		}
	}

	@Override
	public void storePersonListSuccess(List<HealthCertificateModel> list) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// A null or empty list gets the same treatment as a failure: the list is hidden and the
		// default container is shown.
		if (list != null && list.size() > 0) {
			recycleView.setVisibility(View.VISIBLE);
			defaultContainer.setVisibility(View.GONE);
			mAdapter.setList(list);
			mAdapter.notifyDataSetChanged();
		} else {
			recycleView.setVisibility(View.GONE);
			defaultContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void storePersonListFail(boolean isShow, boolean isNet) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		recycleView.setVisibility(View.GONE);
		defaultContainer.setVisibility(View.VISIBLE);
	}
}
