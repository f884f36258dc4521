/*
 * Lets a user add or edit the start and end dates of an employee's work entry, with earlier work
 * records listed underneath. initView reads the launch extras and finds the views. initData picks
 * a read-only or typed work-name row from whereFrom, builds the presenter and starts loading. The
 * presenter calls back into refreshEntryList or refreshEntryListNew and setState. If the first
 * loaded record is still open and matches workName, the screen leaves add mode and fills in the
 * start date. Both date dialogs share startDateList and endDateList, so each pick is checked
 * against the other before the confirm button submits through the presenter.
 */
package com.jh.employeefiles.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToast;
import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.EmployeeEntryAdapter;
import com.jh.employeefiles.inter.IEmployeeHEntryEditView;
import com.jh.employeefiles.model.EmployeeEntryModel;
import com.jh.employeefiles.presenter.EmployeeEntryEditPresent;
import com.jh.employeefiles.tasks.res.GetWorkExperienceListRes;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.SelectDateUtil;
import com.jh.publicintelligentsupersion.views.PbDateSelectorDialog;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * （入职）
 */
public class EmployeeEntryEditActivity extends BaseActivity implements IEmployeeHEntryEditView , View.OnClickListener  {

	private TitleBar titleBar;
	private View sclContent;
	private PbStateView viewState;
	/**
	 * Created on the first showDialogProgress call and reused after that; disMissDialog only hides
	 * it.
	 */
	private ProgressDialog progressDialog;

	private ListView entryList;
	private EmployeeEntryAdapter adpater;

	private LinearLayout ll_work_name_edit;
	private LinearLayout ll_work_name_text;

	private TextView editWorkName;
	private EditText et_entry_work;
	private TextView editStartDate;
	private TextView editEndDate;
	private TextView btnSure;
	private EmployeeEntryEditPresent present;
	/**
	 * Start date text of the open record found by refreshEntryList; in edit mode the confirm
	 * button compares the current start text with it.
	 */
	private String lastStartTime;

	//控制开始时间
	private PbDateSelectorDialog startDateDialog;
	private PbDateSelectorDialog endDateDialog;
	/**
	 * Year, month and day of the chosen dates; a year of 0 means nothing has been chosen yet, and
	 * then the other dialog skips its order check.
	 */
	private int[] startDateList = {0,0,0};
	private int[] endDateList = {0,0,0};
	/**
	 * Stays empty until refreshEntryList finds an open record, then holds that record's id for
	 * submitEntryData.
	 */
	private String workId = "";
	/**
	 * Starts true and is cleared only by refreshEntryList; it selects the confirm-button branch
	 * and the flag the title-bar back button checks.
	 */
	private boolean isAdd = true;

	private boolean btnSureClick =  false;

	private boolean startNameFlag = false;
	private boolean endNameFlag = false;

	private AlertDialog backDialog;

	/**
	 * Intent extra keys; the two static launchers write them and initView reads them back.
	 */
	public static final String STOREID_FLAG = "storeId";
	public static final String WHERE_FLAG = "where";
	public static final String NAME_FLAG = "name_Flag";
	public static final String WORKNAME_FLAG = "workName";
	public static final String USEID_FLAG = "userId";
	public static final String ORG_ID = "orgid";
	public static final String WHERE_FROM_FLAG = "whereFrom";

	private String storeId ;
	private String workName ;
	private String  orgId ;
	private int where;  // 1 编辑
	private String userId;
	/**
	 * Values 4, 5 and 6 switch to the presenter's "New" load and submit calls and to the typed
	 * work-name field.
	 */
	private int whereFrom;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: initViewOper attaches listeners to views that initView finds, and
		// initData must build the presenter before getEntryData uses it.
		setContentView(R.layout.activity_employee_entry_edit);
		initView();
		initViewOper();
		initData();
	}

	private void initView() {
		storeId = getIntent().getStringExtra(STOREID_FLAG);
		orgId = getIntent().getStringExtra(ORG_ID);
		// getIntExtra returns 0 when the extra is missing; startActivity never puts whereFrom, so
		// screens opened that way use the read-only name row and the older presenter calls.
		whereFrom = getIntent().getIntExtra(WHERE_FROM_FLAG, 0);
		where = getIntent().getIntExtra(WHERE_FLAG, 0);
		workName = getIntent().getStringExtra(WORKNAME_FLAG);
		userId = getIntent().getStringExtra(USEID_FLAG);
		titleBar = (TitleBar)findViewById(R.id.titlebar_file);
		titleBar.setTitle(getIntent().getStringExtra(NAME_FLAG));
		viewState  = (PbStateView)findViewById(R.id.view_state);
		sclContent = findViewById(R.id.scl_content);

		editStartDate = (TextView)findViewById(R.id.text_entry_start_time);
		editEndDate = (TextView)findViewById(R.id.text_entry_end_time);
		editWorkName = (TextView)findViewById(R.id.text_entry_work);
		et_entry_work = (EditText)findViewById(R.id.et_entry_work);

		btnSure = (TextView)findViewById(R.id.btn_sure);
		entryList = (ListView) findViewById(R.id.list_entry);
		ll_work_name_edit = (LinearLayout) findViewById(R.id.ll_work_name_edit);
		ll_work_name_text = (LinearLayout) findViewById(R.id.ll_work_name_text);
		adpater = new EmployeeEntryAdapter(this);
		entryList.setAdapter(adpater);

		// With an empty or missing workName the layout's own text stays in place.
		if(!TextUtils.isEmpty(workName)) {
			editWorkName.setText(workName);
		}
	}

	private void initData() {
		// for whereFrom 4, 5 and 6 the work name is typed in instead of shown
		if(whereFrom == 4 || whereFrom ==  5
				|| whereFrom == 6) {
			ll_work_name_edit.setVisibility(View.VISIBLE);
			ll_work_name_text.setVisibility(View.GONE);
		} else {
			ll_work_name_edit.setVisibility(View.GONE);
			ll_work_name_text.setVisibility(View.VISIBLE);
		}
		present = new EmployeeEntryEditPresent(this,this,userId,orgId,storeId);
		getEntryData(true);
	}

	/**
	 * The progress dialog shown here is closed by disMissDialog, which setState also calls.
	 */
	private void getEntryData(boolean isShowProgress) {
		if(isShowProgress) {
			showDialogProgress();
		}
		if(whereFrom == 4 || whereFrom ==  5
				|| whereFrom == 6) {
			present.getEntryListNew();
		} else {
			present.getEntryList();
		}
	}

	private void initViewOper() {
		btnSure.setOnClickListener(this);
		editEndDate.setOnClickListener(this);
		editStartDate.setOnClickListener(this);
		titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
			@Override
			public void onRightClick() {

			}

			@Override
			public void onLeftClick() {
				// Add mode checks startNameFlag and edit mode checks endNameFlag; when the flag is
				// not set, the screen closes directly.
				if(isAdd) {
					if(startNameFlag) {
						showBackDialog();
					}else {
						finish();
					}
				}else {
					if(endNameFlag) {
						showBackDialog();
					} else {
						finish();
					}
				}

			}

			@Override
			public void onCenterClick() {

			}
		});
		viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
			@Override
			public void refreshForNoNetWork() {
				// Both retry paths hide the state view and reload with the progress dialog.
				viewState.setVisibility(View.GONE);
				getEntryData(true);

			}

			@Override
			public void refreshForNoData() {
				viewState.setVisibility(View.GONE);
				getEntryData(true);
			}
		});
	}

	/**
	 * Passes -1 to startActWithAnim and sets no whereFrom extra.
	 */
	public static void startActivity(Context at,String userId,String workCompany,String orgId,String storeId,String name,int where) {

		Intent intent = new Intent(at, EmployeeEntryEditActivity.class);
		intent.putExtra(USEID_FLAG, userId);
		intent.putExtra(WORKNAME_FLAG, workCompany);
		intent.putExtra(ORG_ID, orgId);
		intent.putExtra(STOREID_FLAG,storeId);
		intent.putExtra(NAME_FLAG,name);
		intent.putExtra(WHERE_FLAG,where);
		ActivityUtils.startActWithAnim(at, intent, -1);

	}
	/**
	 * Takes name before storeId, unlike startActivity, and passes 2, the same value onSaveSuccess
	 * gives to setResult.
	 */
	public static void startActivityForResult(Context at, String userId, String workCompany, String orgId, String name,String storeId,int where,int whereFrom) {
		Intent intent = new Intent(at, EmployeeEntryEditActivity.class);
		intent.putExtra(USEID_FLAG, userId);
		intent.putExtra(WORKNAME_FLAG, workCompany);
		intent.putExtra(ORG_ID, orgId);
		intent.putExtra(NAME_FLAG,name);
		intent.putExtra(STOREID_FLAG,storeId);
		intent.putExtra(WHERE_FLAG,where);
		intent.putExtra(WHERE_FROM_FLAG,whereFrom);
		ActivityUtils.startActWithAnim(at, intent, 2);

	}


	public void showDialogProgress(){
		if(progressDialog== null){
			progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
		}
		progressDialog.show();
	}

	@Override
	public void disMissDialog() {
		if(progressDialog != null){
			progressDialog.dismiss();
		}
	}

	@Override
	public void setState(boolean status,boolean isNetError){
		disMissDialog();
		if(status) {
			sclContent.setVisibility(View.GONE);
			viewState.setVisibility(View.VISIBLE);
			btnSure.setVisibility(View.GONE);

			if(isNetError) {
				viewState.setNoNetWorkShow(true);
			} else {
				viewState.setNoDataShow(false);
			}
		} else {
			viewState.setVisibility(View.GONE);
			sclContent.setVisibility(View.VISIBLE);
			btnSure.setVisibility(View.VISIBLE);
		}
	}

	public void showStartDateDialog() {
		// The dialog and its listener are built only on the first call; later calls show the same
		// instance again.
		if(startDateDialog == null) {
			startDateDialog = SelectDateUtil.showDateSelectorDialog(this, "",
					new SelectDateUtil.OnSelectDateLisenter() {
						@Override
						public void onConfirmed(int year, int moth, int day) {
							int[] picked = {year, moth, day};
							// Compares year, then month, then day, and stops at the first field
							// that differs, so equal dates are accepted. For example, start
							// 2020.03.15 against end 2020.02.28 is rejected at the month step. The
							// chosen values are stored only after the check passes, and a rejection
							// leaves the text unchanged.
							if (endDateList[0] > 0) {
								for (int i = 0; i < 3; i++) {
									if (picked[i] > endDateList[i]) {
										Toast.makeText(EmployeeEntryEditActivity.this, "起始日期不能大于结束日期", Toast.LENGTH_SHORT).show();
										return;
									} else if(picked[i] != endDateList[i]) {
										break;
									}
								}
							}
							startDateList[0] = year;
							startDateList[1] = moth;
							startDateList[2] = day;
							String st;
							// Month and day are padded to two digits, so 2021, 3, 5 becomes
							// "2021.03.05", the dotted form that refreshEntryList parses back.
							if(moth < 10) {
								st = year+".0"+moth;
							}else {
								st = year+"."+moth;
							}
							if(day < 10) {
								st += ".0"+day;
							}else {
								st += "."+day;
							}
							editStartDate.setText(st);
							startDateDialog.dismiss();
						}

						@Override
						public void onCanceled() {

						}
					});
		}else {
			startDateDialog.show();
		}
	}

	public void showEndDateDialog() {
		if(endDateDialog == null) {
			endDateDialog = SelectDateUtil.showDateSelectorDialog(this, "",
					new SelectDateUtil.OnSelectDateLisenter() {
						@Override
						public void onConfirmed(int year, int moth, int day) {
							int[] picked = {year, moth, day};
							// Same field-by-field check as the start dialog, with the roles
							// swapped; for example, start 2020.03.15 with a picked end of
							// 2020.03.10 ties on year and month and is rejected at the day step.
							if (startDateList[0] > 0) {
								for (int i = 0; i < 3; i++) {
									if (startDateList[i] > picked[i]) {
										Toast.makeText(EmployeeEntryEditActivity.this, "结束日期不能小于开始日期", Toast.LENGTH_SHORT).show();
										return;
									} else if (startDateList[i] != picked[i]) {
										break;
									}
								}
							}
							endDateList[0] = year;
							endDateList[1] = moth;
							endDateList[2] = day;
							String st;
							if (moth < 10) {
								st = year + ".0" + moth;
							} else {
								st = year + "." + moth;
							}
							if (day < 10) {
								st += ".0" + day;
							} else {
								st += "." + day;
							}
							editEndDate.setText(st);
							endDateDialog.dismiss();
						}

						@Override
						public void onCanceled() {

						}

					});
		}else {
			endDateDialog.show();
		}
	}
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.text_entry_end_time) {
			showEndDateDialog();
		}else if(view.getId() == R.id.text_entry_start_time) {
			showStartDateDialog();
		}else if(view.getId() == R.id.btn_sure) {

			// Both texts are trimmed; the end date may be empty in every branch.
			final String editEndDateSt =  editEndDate.getText().toString().trim();
			final String  editStartDateSt =  editStartDate.getText().toString().trim();
			if(isAdd) {
				// In add mode a typed work name is required first (only for whereFrom 4 to 6),
				// then a start date; the end date is optional.
				if ((whereFrom == 4 || whereFrom == 5
						|| whereFrom == 6) && TextUtils.isEmpty(et_entry_work.getText().toString().trim())) {
					BaseToast.show(this, R.string.emoloy_edit_entry_work);
				} else if (TextUtils.isEmpty(editStartDateSt)) {
					BaseToast.show(this, R.string.emoloy_edit_entry_starttime);
				} else {
					showDialogProgress();
					if(whereFrom == 4 || whereFrom ==  5
							|| whereFrom == 6) {
						present.submitEntryDataNew(et_entry_work.getText().toString().trim(), editStartDateSt, editEndDateSt,userId);
					}else {
						present.submitEntryData(workName, editStartDateSt, editEndDate, orgId, workId);
					}
				}
			}else {
				// In edit mode a save is sent only when the start date differs from lastStartTime
				// or an end date is given. For example, a loaded 2019.05.01 left unchanged with no
				// end date just closes the screen.
				if(!lastStartTime.equalsIgnoreCase(editStartDateSt) || !TextUtils.isEmpty(editEndDateSt)) {
					showDialogProgress();
					if(whereFrom == 4 || whereFrom ==  5
							|| whereFrom == 6) {
						present.submitEntryDataNew(et_entry_work.getText().toString().trim(), editStartDateSt, editEndDateSt,userId);
					}else {
						present.submitEntryData(workName, editStartDateSt, editEndDate, orgId, workId);
					}
				}else {
					finish();
				}
			}
		}
	}

	@Override
	public void refreshEntryList(List<EmployeeEntryModel> entryList) {
		// A null list leaves the adapter and the mode as they were.
		if(entryList != null) {
			adpater.setData(entryList);
			if(entryList.size() > 0) {
				EmployeeEntryModel model  = entryList.get(0);
				// Only the first record is looked at; it counts as the current job when it has no
				// end time and its company equals workName, ignoring case.
				if(!model.getIsEndTime() && model.getWorkCompany().equalsIgnoreCase(workName)) {
					// workTime is stored as "start-end", so the part before the first '-' is the
					// start date.
					String[] sp = model.getWorkTime().split("-");
					String spSt = sp[0];
					lastStartTime = spSt;
					editStartDate.setText(spSt);
					// The start is split on a literal dot (escaped for regex), and leading zeros
					// are removed before parsing, so "05" gives 5.
					String[] startTime = spSt.split("\\.");
					try {
						String st = startTime[0];
						startDateList[0] = Integer.parseInt(st);
						st = startTime[1];
						if(st.startsWith("0")) {
							st = st.substring(1);
						}
						startDateList[1] = Integer.parseInt(st);
						st = startTime[2];
						if(st.startsWith("0")) {
							st = st.substring(1);
						}
						startDateList[2] = Integer.parseInt(st);
					}catch (Exception e) {

					}
					workId = model.getWorkId();
					// Unless where is 1, the start date is locked once an open record is loaded.
					if(where != 1) {
						editStartDate.setFocusable(false);
						editStartDate.setEnabled(false);
					}
					isAdd = false;
				}
			}
		}
	}

	@Override
	public void refreshEntryListNew(List<GetWorkExperienceListRes.DataBean> entryList) {
		// Turns the response into adapter models as "start-end" strings, with a fixed label in
		// place of an empty end date. Unlike refreshEntryList, it leaves isAdd, workId and the
		// date arrays unchanged.
		List<EmployeeEntryModel> employeeEntryModels = new ArrayList<>();
		for (GetWorkExperienceListRes.DataBean dataBean:entryList) {
			EmployeeEntryModel employeeEntryModel = new EmployeeEntryModel();
			employeeEntryModel.setWorkCompany(dataBean.getCompanyName());
			String endDate = TextUtils.isEmpty(dataBean.getEndDate())?"至今": dataBean.getEndDate();
			employeeEntryModel.setWorkTime(dataBean.getStartDate() + "-" + endDate);

			employeeEntryModels.add(employeeEntryModel);
		}
		adpater.setData(employeeEntryModels);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is intercepted only when startNameFlag is set; otherwise the default back
		// handling runs.
		if(keyCode == KeyEvent.KEYCODE_BACK &&  startNameFlag ) {
			showBackDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showBackDialog() {
		finish();
	}

	@Override
	public void onSaveSuccess() {
		// Result code 2 tells the caller that a save went through before the screen closes.
		setResult(2);
		finish();
	}
}
