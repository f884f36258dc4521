/*
 * Searches businesses by keyword and lists them page by page in a pull-to-refresh list, using the
 * query field, mList, pageNum and refresh view inherited from FoodsBaseSearchListActivity. A
 * header pull resets pageNum to 1 and a footer pull increments it; both call loadData. loadData
 * posts a FootsBaseTask to JHTaskExecutor, whose callbacks replace or append mList, roll pageNum
 * back on failure, stop the refresh indicators and rebind the adapter. Tapping a row opens
 * FoodsSupplyBusInfoActivity. When isChoice is set and that screen returns OK, the chosen business
 * becomes this activity's result.
 */
package com.jh.foodorigin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.about.view.PullToRefreshView;
import com.jh.foodorigin.interfaces.callback.FoodsCallBack;
import com.jh.foodorigin.model.BusinessModel;
import com.jh.foodorigin.model.dto.BusinessListDto;
import com.jh.foodorigin.model.param.BusinessListRequest;
import com.jh.foodorigin.net.FoodsManagerContants;
import com.jh.foodorigin.net.FootsBaseTask;
import com.jh.foodorigin.utils.FoodsDialogUtils;
import com.jh.foodorigin.utils.FoodsViewUtils;
import com.pelmedor.commonlib.R;

public class FoodsSupplyBusSearchListActivity extends FoodsBaseSearchListActivity<BusinessModel> 
implements View.OnClickListener,AdapterView.OnItemClickListener,PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{

	/**
	 * The row tapped last, used as the result when the detail screen returns without a "choice"
	 * extra.
	 */
	private BusinessModel choiceBusiness = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.foods_shop_search_cancle) {
			this.finish();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//跳转到商家详情页面
		Intent intent = new Intent(FoodsSupplyBusSearchListActivity.this,FoodsSupplyBusInfoActivity.class);
		// Positions match mList because getView renders rows from the same list.
		choiceBusiness = mList.get(position);
		intent.putExtra("business", (Parcelable) mList.get(position));
		startActivityForResult(intent,FROM_INFO_BACK);
	}
	
	/**
	 * 显示软键盘
	 * 
	 * @param act
	 * @param mEditText
	 */
	public static void showSoftInputFromWindow(Activity act, EditText mEditText) {
		mEditText.setFocusable(true);
		mEditText.setFocusableInTouchMode(true);
		mEditText.requestFocus();
		act.getWindow().setSoftInputMode(
				android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	/**
	 * Request code that links startActivityForResult in onItemClick to the check in
	 * onActivityResult.
	 */
	public static final int FROM_INFO_BACK = 10001;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful return from the detail screen closes this search too, but only in choice
		// mode; otherwise the result is ignored and the list stays open.
		if(resultCode == RESULT_OK  && requestCode == FROM_INFO_BACK && isChoice ){
			try{
				Intent intent = new Intent();
				// Prefers the business the detail screen sent back, and falls back to the tapped
				// row.
				BusinessModel supportBus = (BusinessModel) data.getParcelableExtra("choice");
				if(null == supportBus){
					supportBus = choiceBusiness;
				}
				intent.putExtra("choice", (Parcelable) supportBus);
				setResult(RESULT_OK,intent);
				this.finish();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Restarts from page 1; a successful response then clears mList before adding, so the list
		// is replaced.
		pageNum = 1;
		loadData();
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// pageNum advances before the request. Each failure path in loadData decrements it again,
		// so a retry asks for the same page: if page 2 fails, pageNum returns to 1.
		pageNum++;
		loadData();
	}
	
	public class VoucherOtherViewHolder {
		TextView foods_record_name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VoucherOtherViewHolder mHolder = null;
		// Reuses recycled rows and their holder, so findViewById runs only once per inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(R.layout.fragment_foods_onetext_list_item, null);
			mHolder = new VoucherOtherViewHolder();
			mHolder.foods_record_name = (TextView) convertView.findViewById(R.id.foods_record_name);
			convertView.setTag(mHolder);
		} else {
			mHolder = (VoucherOtherViewHolder) convertView.getTag();
		}
		BusinessModel check = mList.get(position);
		updateUi(mHolder,check);
		return convertView;
	}

	private void updateUi(VoucherOtherViewHolder mHolder,
			BusinessModel reconds) {
		mHolder.foods_record_name.setText(reconds.getName());
	}
	

	@Override
	public void loadData() {
		//根据关键字搜索商家
		final String search = foods_shop_search_edit.getText().toString();
		// With an empty query no request is sent: the user is prompted, a footer pull's page
		// advance is undone, and the refresh indicators are stopped.
		if(TextUtils.isEmpty(search)){
			showMessage(this, "请先输入搜索内容");
			if(pageNum > 1){
				pageNum--;
			}
			hiddenFrush();
			return;
		} else {
			// The progress dialog appears only when loading into an empty list; later loads rely
			// on the pull-to-refresh indicator.
			if(mList.size()<=0){
				FoodsDialogUtils.showDialogProgress(this, "加载中,请稍后...");
			}
			
			FootsBaseTask<BusinessListDto,BusinessListRequest> task = new FootsBaseTask<BusinessListDto,BusinessListRequest>(getApplicationContext(),new FoodsCallBack<BusinessListDto>(){
				
				@Override
				public void success(BusinessListDto obj) {
					FoodsDialogUtils.hiddenDialogProgress();
					// isSuccess is compared with the string "true"; any other value, including
					// null, counts as failure, and the server message is shown.
					if("true".equals(obj.getIsSuccess())){
						if(pageNum == 1){
							mList.clear();
							if(obj.getContent() != null){
								mList.addAll(obj.getContent());
							}
						} else {
							if(obj.getContent() != null){
								// Only appended pages are passed to showEmptyListMessage; an empty
								// first page just leaves the list empty.
								FoodsViewUtils.showEmptyListMessage(FoodsSupplyBusSearchListActivity.this, obj.getContent());
								mList.addAll(obj.getContent());
							}
						}
					}else{
						showMessage(FoodsSupplyBusSearchListActivity.this, obj.getMessage()+"");
						if(pageNum > 1){
							pageNum--;
						}
					}
					// Both outcomes stop the refresh indicators and rebind the adapter, so the
					// list reflects mList.
					hiddenFrush();
					setListAdapter();
				}
				
				@Override
				public void fail(String errMsg) {
					FoodsDialogUtils.hiddenDialogProgress();
					if(pageNum > 1){
						pageNum--;
					}
					hiddenFrush();
					setListAdapter();
				}
			},BusinessListDto.class,"enterpriseParam"){

				@Override
				public BusinessListRequest initRequest() {
					// search is the query captured when loadData started, while pageNum is read at
					// the moment initRequest runs.
					return new BusinessListRequest(search,"",pageNum+"",FoodsManagerContants.FOODS_ONE_PAGE_SIZE+"","1");
				}

				@Override
				public String getHttpUrl() {
					return FoodsManagerContants.getFoodsBusinessListUrl();
				}
				
			};
			JHTaskExecutor.getInstance().addTask(task);
		}
		
	}

	private void hiddenFrush() {
		// Any exception from stopping the refresh view is printed rather than thrown out of the
		// task callbacks.
		try{
			foods_records_refresh_view.onHeaderRefreshComplete();
			foods_records_refresh_view.onFooterRefreshComplete();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
