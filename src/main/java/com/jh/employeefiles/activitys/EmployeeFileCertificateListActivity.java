/*
 * Shows one employee's qualification certificates and lets some entry points add new ones.
 * onCreate reads the intent extras, binds the views, wires the listeners and title bar, then picks
 * an adapter and loads the list. whereFrom decides the path: values 4, 5 and 6 use
 * CertifInfoListReq with adapterNew, and every other value uses EmployeeCertificateListReq with
 * adapter. Both network callbacks end in setState, which switches between the list and the empty
 * or no-network view. onActivityResult reloads the list when the edit screen returns one of the
 * expected result codes.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jh.common.about.view.PullToRefreshViewH;
import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.CertificateListAdapter;
import com.jh.employeefiles.adapter.CertificateListAdapterNew;
import com.jh.employeefiles.model.EmployeeStoreListModel;
import com.jh.employeefiles.presenter.EmployeeFileListPresent;
import com.jh.employeefiles.tasks.req.CertifInfoListReq;
import com.jh.employeefiles.tasks.req.EmployeeCertificateListReq;
import com.jh.employeefiles.tasks.res.CertifInfoListRes;
import com.jh.employeefiles.tasks.res.EmployeeCertificateListRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;

/***
 *
 *
 * 资质证书
 *
 */
public class EmployeeFileCertificateListActivity extends BaseActivity {

	private TitleBar titleBar;
	private ProgressDialog progressDialog;
	private ListView list;
	private CertificateListAdapter adapter;
	private CertificateListAdapterNew adapterNew;
	private PullToRefreshViewH pullToRefreshViewH;
	private EmployeeFileListPresent present;
	private PbStateView viewState;
	private String storeId;
	private String orgId;
	/**
	 * Defaults to -1 when the extra is absent, which falls into the older request and adapter
	 * branch.
	 */
	private int whereFrom; //入口来源，决定使用的接口和适配器
	private String currentUserId;
	/**
	 * Defaults to 0, which hides the add button for sources 4 to 6; it is also passed to
	 * adapterNew as the role.
	 */
	private int where; //用于当前登录人权限判断
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certificate_list);
		// Order matters: the extras must be read before initViewOper, since the title text depends
		// on whereFrom. The views must be bound before any listener is attached to them.
		getIntentData();
		initView();
		initViewOper();
		initData();
	}
	
	private void getIntentData(){
		if(null != getIntent()){
			whereFrom = getIntent().getIntExtra("whereFrom", -1);
			currentUserId = getIntent().getStringExtra("currentUserId");
			where = getIntent().getIntExtra("where", 0);
		}
	}
	
	/**
	 * 初始化数据控件的操作，listview
	 */
	private void initViewOper(){
		//上拉刷新
		pullToRefreshViewH.setOnFooterRefreshListener(new PullToRefreshViewH.OnFooterRefreshListener() {

			// Footer refresh does nothing, and initView already turns off loading more.
			@Override
			public void onFooterRefresh(PullToRefreshViewH view) {
			}
		});
		//下拉刷新
		pullToRefreshViewH.setOnHeaderRefreshListener(new PullToRefreshViewH.OnHeaderRefreshListener() {
			
			@Override
			public void onHeaderRefresh(PullToRefreshViewH view) {
				// A pull-down reload skips the progress dialog; setState later calls
				// onHeaderRefreshComplete to stop the header animation.
				getListData(false);
			}
		});
		//view自定义事件监听
		viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
			
			@Override
			public void refreshForNoNetWork() {
				// The state view is hidden before the retry; the request's callback shows it again
				// through setState if the result is still empty or fails.
				viewState.setVisibility(View.GONE);
				getListData(true);
			}
			
			@Override
			public void refreshForNoData() {
				viewState.setVisibility(View.GONE);
				getListData(true);
			}
		});
		titleBar.setTitle("员工信息");
		// This value is always overwritten below. The net effect is that "添加" shows only when
		// whereFrom is 3, or when it is 4 to 6 and where is non-zero. For example, whereFrom 5
		// with where 0 gives an empty right text.
		titleBar.setRightText("添加", getResources().getColor(R.color.ef_color_428BFE));
		if(3 == whereFrom ){
			titleBar.setRightText("添加", getResources().getColor(R.color.ef_color_428BFE));
		}else{
			titleBar.setRightText("", getResources().getColor(R.color.ef_color_428BFE));
		}
		if(4 == whereFrom || 5 == whereFrom || 6 == whereFrom  ){	
			if(0 != where){
				titleBar.setRightText("添加", getResources().getColor(R.color.ef_color_428BFE));
			}else{
				titleBar.setRightText("", getResources().getColor(R.color.ef_color_428BFE));
			}
		}
		//titleBar操作
		titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
			
			@Override
			public void onRightClick() {
				// Sources 4 to 6 pass their own whereFrom to the new launcher; all other sources
				// pass a fixed 7. These values fall inside the 3 to 7 range that onActivityResult
				// reloads on.
				if(4 == whereFrom || 5 == whereFrom || 6 == whereFrom  ){
					EmployeeEditeCertificateActivity.startActivityForResultNew(EmployeeFileCertificateListActivity.this,null,currentUserId,whereFrom);
				}else{
					EmployeeEditeCertificateActivity.startActivityForResult(EmployeeFileCertificateListActivity.this,null,currentUserId,7);
				}
			}
			
			@Override
			public void onLeftClick() {
				EmployeeFileCertificateListActivity.this.finish();
			}
			
			@Override
			public void onCenterClick() {
			}
		});
		
	}
	
	/**
	 * 初始化界面数据,证书列表
	 */
	private void initData() {
		// This choice must match the branch in getListData. Each branch's success callback writes
		// only to its own adapter field, and the other field stays null.
		if(4 == whereFrom || 5 == whereFrom || 6 == whereFrom  ){
			adapterNew = new CertificateListAdapterNew(this,false,whereFrom);
			list.setAdapter(adapterNew);
		}else{
			adapter = new CertificateListAdapter(this,false,whereFrom);
			list.setAdapter(adapter);
		}
		getListData(true);
	}

	/**
	 * 加载数据列表
	 * @param isProgress 是否菊花
	 */
	public void getListData(boolean isProgress) {
		if (isProgress) {
			// The dialog is created on first use and reused after that.
			showDialogProgress();
		}
		if(4 == whereFrom || 5 == whereFrom || 6 == whereFrom ){
			CertifInfoListReq params = new CertifInfoListReq();
			params.setObjId(currentUserId);
			HttpRequestUtils.postHttpData(params, HttpUtils.getCertifInfoListUrl(), new ICallBack<CertifInfoListRes>() {
				@Override
				public void success(CertifInfoListRes obj) {
					disMissDialog();
					// A null response, null data or an empty list all show the no-data state
					// instead of the list.
					if (obj == null || obj.getData() == null || obj.getData().size() == 0) {
						setState(true, false);
					} else {
						setState(false, false);
						adapterNew.setData(obj.getData());
						// The role is set after the data, so the adapter receives the current
						// login permission value for these entries.
						adapterNew.setRole(where);
					}
				}
				@Override
				public void fail(String errMsg, boolean isNoNetWork) {
					disMissDialog();
					// On failure the state view is shown, and isNoNetWork selects the no-network
					// display over the no-data one.
					setState(true, isNoNetWork);
				}
			},CertifInfoListRes.class);
		}else{
			EmployeeCertificateListReq employeeCertificateListReq = new EmployeeCertificateListReq();
			employeeCertificateListReq.setUserId(currentUserId);
			HttpRequestUtils.postHttpData(employeeCertificateListReq, HttpUtils.getCertificateListUrl(), new ICallBack<EmployeeCertificateListRes>() {
				@Override
				public void success(EmployeeCertificateListRes obj) {
					disMissDialog();
					if(obj == null || obj.getData() == null || obj.getData().size() == 0){
						setState(true,false);
					}else{						
						setState(false,false);
						adapter.setData(obj.getData());
					}
				}	
				@Override
				public void fail(String errMsg, boolean isNoNetWork) {
					disMissDialog();
					setState(true,isNoNetWork);
				}
			}, EmployeeCertificateListRes.class);
		}
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		titleBar = (TitleBar)findViewById(R.id.titlebar_file);
		pullToRefreshViewH = (PullToRefreshViewH)findViewById(R.id.refresh_choose_people);
		pullToRefreshViewH.setNoRefresh(true);
		pullToRefreshViewH.setNoAddMore(true);
		viewState = (PbStateView)findViewById(R.id.view_state);
		list = (ListView)findViewById(R.id.list_file);
	}

	/**
	 * 设置状态
	 * @param show 状态view显示
	 * @param isNetWork 无数据是否是网络原因
	 */
	public void setState(boolean show , boolean isNetWork){
		disMissDialog();
		// This is called on every outcome, so a pull-down gesture always stops spinning, whether
		// it ends in success, an empty list or an error.
		pullToRefreshViewH.onHeaderRefreshComplete();
		if(show){
			pullToRefreshViewH.setVisibility(View.GONE);
			viewState.setVisibility(View.VISIBLE);
			if(isNetWork){
				viewState.setNoNetWorkShow(true);
			}else{
				viewState.setNoDataShow(false);
			}
		}else{
			viewState.setVisibility(View.GONE);
			pullToRefreshViewH.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 显示菊花
	 */
	public void showDialogProgress(){
		// Lazily creating the dialog means disMissDialog can run before any dialog exists; its
		// null check handles that case.
		if(progressDialog == null){
			progressDialog = ProgressDialogUtils.getDialog(this,"加载中...");
		}
		progressDialog.show();
	}
	
	/**
	 * 关闭菊花
	 */
	public void disMissDialog(){
		if(progressDialog != null){
			progressDialog.dismiss();
		}
	}
	
	/**
	 * whereFrom and currentUserId come from the model, while where comes from the caller and
	 * carries the login permission flag.
	 */
	public static void startActivity(Context mContext, EmployeeStoreListModel employeeInfo,int where) {
		Intent intent = new Intent(mContext, EmployeeFileCertificateListActivity.class);
		intent.putExtra("whereFrom",employeeInfo.getWhereFrome());
		intent.putExtra("currentUserId", employeeInfo.getCurrentUseId());
		intent.putExtra("where", where);
		ActivityUtils.startActWithAnim(mContext, intent, -1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code other than 3 to 7 leaves the list as it is. A matching code reloads it
		// without a progress dialog.
		if(resultCode == 3 || resultCode == 4 || resultCode == 5 || resultCode == 6 || resultCode == 7){
			getListData(false);
		}
			
	}
	
}
