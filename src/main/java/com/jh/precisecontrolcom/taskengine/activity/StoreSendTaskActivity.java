/*
 * Collects the fields of a store-inspection task on one screen, validates them and passes the
 * built ReqSendTask to StoreSendTaskPresenter. Store, person and condition selections live in the
 * static SendTaskDataUtils, which this screen shares with the picker screens it opens. Those
 * pickers report back by posting events on EventControler, which arrive in the onEventMainThread
 * overloads. sendType (0 by store, 1 by person) sets which rows are visible and which branch
 * submitTask takes. Date and list picks come back through onDateChoice, routed by the flag string,
 * and a non-null send response closes the screen.
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.taskengine.adapter.StoreDateChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreSendTaskInterface;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDay;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDayModel;
import com.jh.precisecontrolcom.taskengine.model.ChoiceStoreCondition;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.model.SearchStore;
import com.jh.precisecontrolcom.taskengine.model.SendTaskChanged;
import com.jh.precisecontrolcom.taskengine.model.StoreRoleRequest;
import com.jh.precisecontrolcom.taskengine.model.TaskCategory;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSendTask;
import com.jh.precisecontrolcom.taskengine.net.req.ReqTaskCategory;
import com.jh.precisecontrolcom.taskengine.net.res.ResFormList;
import com.jh.precisecontrolcom.taskengine.net.res.ResSendTask;
import com.jh.precisecontrolcom.taskengine.presenter.StoreSendTaskPresenter;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StoreSendTaskActivity extends JHBaseFragmentActivity implements
		View.OnClickListener, StoreSendTaskInterface,OnDateTimeChoiceListener, JHTitleBar.OnViewClickListener {

	private TextView tv_store;
	private ImageView iv_class;
	private ImageView iv_times;
	private LinearLayout rg_degree;
	private TextView tv_job;
	private View view_job;
	private TextView tv_class;
	private TextView tv_times;
	private LinearLayout ll_job;
	private LinearLayout ll_person;
	private LinearLayout ll_persontype;
	private View view_persontype;
	private RadioButton rb_store;
	private RadioButton rb_person;
	private RadioGroup rg_choice;
	private LinearLayout ll_times_one;
	private LinearLayout ll_times_two;
	private RecyclerView rc_choicedata;
	private StoreDateChoiceAdapter dateChoiceAdapter;
	private EditText tv_taskname;
	private TextView tv_one_time;
	private TextView tv_two_start;
	private TextView tv_two_end;
	private TextView tv_person;
	private TextView tv_personname;
	private TextView tv_checkcontent;
	private TextView tv_submit;
	private EditText tv_one_days;
    private EditText tv_two_days;
	private ImageView iv_issend;
	private ImageView iv_person;
	private JHTitleBar titleBar;
	private View view_person;
	private RadioButton rb_degree_low;
	private RadioButton rb_degree_normal;
	private RadioButton rb_degree_ji;
	private RadioButton rb_degree_ji1;
	/**
	 * Filled in initView so that the list index equals degreeType: 0 is rb_degree_ji1, 1
	 * rb_degree_ji, 2 rb_degree_normal, 3 rb_degree_low.
	 */
	private List<RadioButton> btnList = new ArrayList<>();
	private ChoiceDayModel choiceDayModel = new ChoiceDayModel();
	/**
	 * Receiver roles chosen in StoreTaskRoleListActivity. Cleared whenever the store selection or
	 * send mode changes, because the roles were offered for the previous stores' type ids. Must be
	 * non-empty to submit in store mode.
	 */
	List<StoreRoleRequest> roleList = new ArrayList<>();
	/**
	 * Toggled by iv_issend and sent as the legal-holidays state of the task.
	 */
	boolean isSendTask = false;
	/**
	 * Set from the id of the picked dataList entry, "0" or "1". In person mode it picks between
	 * the per-person and shared branches of submitTask.
	 */
	private String taskType = "0";//是否共享任务状态
	private int sendType = 0; // 0 按门店 1 按人员
	/**
	 * Privilege level 0 to 3, also the btnList index to highlight; sent as a string at submit. The
	 * default 2 is the normal button.
	 */
	private int degreeType = 2;
	/**
	 * Set only by onDateChoice with flag "task_category"; its id becomes the task's category id,
	 * and submit stops while it is null.
	 */
	private DataString taskCategory = null; // 任务分类
    /**
     * Arrives as an event from StoreTaskFormListActivity; submitTask refuses to send while it is
     * null.
     */
    private ResFormList.Form form; //检查内容
	private StoreSendTaskPresenter mPersent;
	/**
	 * The two share-type options built in initListener and shown by the "person_type" list picker.
	 */
	List<DataString> dataList = new ArrayList<>();
	/**
	 * Category cache filled by loadCategorySuccess; getCategoryList fetches from the presenter
	 * only while it is empty.
	 */
	List<TaskCategory> categoryList = new ArrayList<>();
	/**
	 * Picker entries built from categoryList on first use, only while this list is empty, and
	 * reused by later opens.
	 */
	List<DataString> categoryDate = new ArrayList<>();
	/**
	 * Plain launch with no extras; all starting state is reset in onCreate.
	 */
	public static void startActivity(Context mContext) {
		Intent tent = new Intent(mContext,
				StoreSendTaskActivity.class);
		mContext.startActivity(tent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_send_task);
		// Registered before any picker can be opened, so events posted by those screens reach the
		// onEventMainThread overloads; unregistered in onDestroy.
		EventControler.getDefault().register(this);
		mPersent = new StoreSendTaskPresenter(this);
		// Clears the static selections left by an earlier instance and syncs the shared send type
		// to the default 0 before any picker reads it.
		SendTaskDataUtils.getPersonList().clear();
		SendTaskDataUtils.getSearchMapList().clear();
		SendTaskDataUtils.setSendType(sendType);
		// initView must run first, because initListener attaches listeners to the views it looks
		// up.
		initView();
		initListener();
	}



	public void initView() {
		tv_store = (TextView) findViewById(R.id.tv_store);
		rg_degree = (LinearLayout) findViewById(R.id.rg_degree);
		tv_job = (TextView) findViewById(R.id.tv_job);
		view_job = findViewById(R.id.view_job);
		ll_job = (LinearLayout) findViewById(R.id.ll_job);
		ll_persontype = (LinearLayout) findViewById(R.id.ll_persontype);
		view_persontype = findViewById(R.id.view_persontype);
		rb_store = (RadioButton) findViewById(R.id.rb_store);
		rb_person = (RadioButton) findViewById(R.id.rb_person);
		rg_choice = (RadioGroup) findViewById(R.id.rg_choice);
		tv_times = (TextView) findViewById(R.id.tv_times);
		iv_times = (ImageView) findViewById(R.id.iv_times);
		tv_class = (TextView) findViewById(R.id.tv_class);
		iv_class = (ImageView) findViewById(R.id.iv_class);
		ll_times_one = (LinearLayout) findViewById(R.id.ll_times_one);
		ll_times_two = (LinearLayout) findViewById(R.id.ll_times_two);
		rc_choicedata = (RecyclerView) findViewById(R.id.rc_choicedata);
		// Day choices from ChoiceDayModel are shown in a seven-column vertical grid.
		rc_choicedata.setLayoutManager(new GridLayoutManager(StoreSendTaskActivity.this, 7,
				GridLayoutManager.VERTICAL,false));
		dateChoiceAdapter = new StoreDateChoiceAdapter(StoreSendTaskActivity.this,false);
		rc_choicedata.setAdapter(dateChoiceAdapter);
		tv_taskname = (EditText) findViewById(R.id.tv_taskname);
		tv_one_time = (TextView) findViewById(R.id.tv_one_time);
		tv_two_start = (TextView) findViewById(R.id.tv_two_start);
		tv_two_end = (TextView) findViewById(R.id.tv_two_end);
		tv_person = (TextView) findViewById(R.id.tv_person);
		tv_personname = (TextView) findViewById(R.id.tv_personname);
		tv_checkcontent = (TextView) findViewById(R.id.tv_checkcontent);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_one_days = (EditText) findViewById(R.id.tv_one_days);
        tv_two_days = (EditText) findViewById(R.id.tv_two_days);
		iv_issend = (ImageView) findViewById(R.id.iv_issend);
		iv_person = (ImageView) findViewById(R.id.iv_person);
		titleBar = (JHTitleBar) this.findViewById(R.id.store_titlebar);
		view_person = findViewById(R.id.view_person);
		ll_person = (LinearLayout) findViewById(R.id.ll_person);

		rb_degree_low = (RadioButton) findViewById(R.id.rb_degree_low);
		rb_degree_normal = (RadioButton) findViewById(R.id.rb_degree_normal);
		rb_degree_ji = (RadioButton) findViewById(R.id.rb_degree_ji);
		rb_degree_ji1 = (RadioButton) findViewById(R.id.rb_degree_ji1);
		btnList.add(rb_degree_ji1);
		btnList.add(rb_degree_ji);
		btnList.add(rb_degree_normal);
		btnList.add(rb_degree_low);

	}

	private void initListener() {
		// The ids "0" and "1" come back through onDateChoice as taskType; "0" keeps the person row
		// visible and "1" hides it.
		DataString data1 = new DataString("0","任务指定到人");
		DataString data2 = new DataString("1","任务共享");
		dataList.add(data1);
		dataList.add(data2);

		// Applies the row visibility for the starting sendType 0 before the user touches the radio
		// group.
		changeSendTypeUi();
		rg_choice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Switching mode discards everything chosen under the other mode: condition,
				// condition flag, people, stores, roles and both summary texts. A store list
				// picked for store mode therefore never leaks into person mode.
				if (R.id.rb_store == checkedId) {
					sendType = 0;
				} else if(R.id.rb_person == checkedId){
					sendType = 1;
				}
				SendTaskDataUtils.setSendType(sendType);
				SendTaskDataUtils.setCondition(null);
				SendTaskDataUtils.setIsStoreByCondition(false);
				SendTaskDataUtils.getPersonList().clear();
				SendTaskDataUtils.getSearchMapList().clear();
				changeSendTypeUi();
				roleList.clear();
				tv_job.setText("");
				tv_store.setText("");
			}
		});
		tv_times.setText(getResources().getString(R.string.send_task_once));
		tv_store.setOnClickListener(this);
		tv_class.setOnClickListener(this);
		iv_class.setOnClickListener(this);
		tv_times.setOnClickListener(this);
		iv_times.setOnClickListener(this);
		tv_one_time.setOnClickListener(this);
		tv_two_start.setOnClickListener(this);
		tv_two_end.setOnClickListener(this);
		tv_submit.setOnClickListener(this);
		iv_issend.setOnClickListener(this);
		iv_person.setOnClickListener(this);
		tv_person.setOnClickListener(this);
		tv_personname.setOnClickListener(this);
		tv_checkcontent.setOnClickListener(this);
		titleBar.setTitleText("发布任务");
		titleBar.setOnViewClick(this);

		rb_degree_low.setOnClickListener(this);
		rb_degree_normal.setOnClickListener(this);
		rb_degree_ji.setOnClickListener(this);
		rb_degree_ji1.setOnClickListener(this);

		tv_job.setOnClickListener(this);


	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_store) {
			// In store mode, a condition-based selection reopens its condition view; otherwise,
			// and in person mode, the store list picker opens.
			if(sendType == 0&&SendTaskDataUtils.getCondition()!=null) {
				StoreSearchEdByConditionActivity.startActivity(StoreSendTaskActivity.this);
			}else {
				StoreSearchEdListActivity.StartStoreSearchActivity(StoreSendTaskActivity.this);
			}
		} else if (v.getId() == R.id.tv_times) {
			StoreDataChoiceActivity.startActivity(StoreSendTaskActivity.this,choiceDayModel);
		}  else if (v.getId() == R.id.tv_personname) {
			// People can only be picked against stores, so an empty store list stops with a toast
			// instead of opening the person picker.
			if(SendTaskDataUtils.getSearchStoreList().size()==0){
				BaseToastV.getInstance(StoreSendTaskActivity.this).showToastShort("请先选择门店");
			}else {
				StoreSearchEdPersonListActivity.startActivity(StoreSendTaskActivity.this);
			}

		} else if (v.getId() == R.id.iv_times) {
			StoreDataChoiceActivity.startActivity(StoreSendTaskActivity.this,choiceDayModel);
		} else if (v.getId() == R.id.iv_class) {
			// true lets an empty cache start a network fetch; the reply calls back with false.
			getCategoryList(true);
		} else if (v.getId() == R.id.tv_class) {
			getCategoryList(true);
		} else if (v.getId() == R.id.tv_one_time) {
			choiceData("one");
		} else if (v.getId() == R.id.tv_two_start) {
			choiceData("two_start");
		} else if (v.getId() == R.id.tv_two_end) {
			choiceData("two_end");
		} else if (v.getId() == R.id.iv_issend) {
			// Flips the holidays flag and redraws its check icon.
			isSendTask = isSendTask?false:true;
			changeIsSendUi();
		} else if (v.getId() == R.id.tv_person) {
			choiceListData("person_type",dataList);
		} else if (v.getId() == R.id.iv_person) {
			choiceListData("person_type",dataList);
		} else if (v.getId() == R.id.tv_checkcontent) {
			// The form picker gets sendType so it can offer forms for the current mode.
			StoreTaskFormListActivity.startActivity(StoreSendTaskActivity.this,sendType);
		} else if (v.getId() == R.id.tv_submit) {
			submitTask();
		} else if (v.getId() == R.id.rb_degree_low) {
			// Each degree button stores its btnList index; for example, tapping rb_degree_low sets
			// 3, and changeDegreeUi(3) turns only btnList[3] green.
			degreeType = 3;
			changeDegreeUi(degreeType);
		} else if (v.getId() == R.id.rb_degree_normal) {
			degreeType = 2;
			changeDegreeUi(degreeType);
		} else if (v.getId() == R.id.rb_degree_ji) {
			degreeType = 1;
			changeDegreeUi(degreeType);
		} else if (v.getId() == R.id.rb_degree_ji1) {
			degreeType = 0;
			changeDegreeUi(degreeType);
		} else if (v.getId() == R.id.tv_job) {
			choiceJob();
		}
	}

	/**
	 * Walks btnList, giving the button whose index equals position the green text and border and
	 * all others grey; a position outside 0 to 3 leaves every button grey.
	 */
	private void changeDegreeUi(int position) {
		for (int i = 0; i < btnList.size(); i++) {
			if(i == position){
				btnList.get(i).setTextColor(ContextCompat.getColor(StoreSendTaskActivity.this,R.color.self_inspect_599199));
				btnList.get(i).setBackgroundResource(R.drawable.border_store_search_green_low);
			}else {
				btnList.get(i).setTextColor(ContextCompat.getColor(StoreSendTaskActivity.this,R.color.self_inspect_5E637B));
				btnList.get(i).setBackgroundResource(R.drawable.border_store_search_grey_low);
			}
		}
	}

	private void changeIsSendUi() {
		if(isSendTask){
			iv_issend.setImageResource(R.drawable.icon_sendtask_checked);
		}else {
			iv_issend.setImageResource(R.drawable.icon_sendtask_check);
		}
	}

	/**
	 * Store mode shows the receiver-role row; person mode shows the share-type and person rows
	 * instead. onDateChoice may later hide the person row again when the task is shared.
	 */
	private void changeSendTypeUi() {
		ll_job.setVisibility(sendType == 0?View.VISIBLE:View.GONE);
		view_job.setVisibility(sendType == 0?View.VISIBLE:View.GONE);
		ll_persontype.setVisibility(sendType == 0?View.GONE:View.VISIBLE);
		view_persontype.setVisibility(sendType == 0?View.GONE:View.VISIBLE);
		ll_person.setVisibility(sendType == 0?View.GONE:View.VISIBLE);
		view_person.setVisibility(sendType == 0?View.GONE:View.VISIBLE);
	}

	/**
	 * Builds the set of store second-type ids that the role picker needs. They come from the
	 * condition if one exists, or else from each selected store. A HashSet removes repeats, so
	 * three stores of types A, A and B give two ids.
	 */
	public void choiceJob() {
		if(SendTaskDataUtils.getCondition() == null&&SendTaskDataUtils.getSearchMapList().size()==0){
			showMessage("请先选择门店");
		}else {
			HashSet<String> ids = null;
			if(SendTaskDataUtils.getCondition() != null){
				ids = SendTaskDataUtils.getCondition().getSecondFormIds();
				// A condition without form ids gives the role picker nothing to filter on, so this
				// case is reported as no store chosen.
				if(ids==null||ids.size()==0){
					showMessage("请先选择门店");
					return;
				}
			}else if(SendTaskDataUtils.getSearchMapList().size()>0){
				ids = new HashSet<>();

				for (Map.Entry<String, SearchStore> entry : SendTaskDataUtils.getSearchMapList().entrySet()) {
					ids.add(entry.getValue().getStoreSecTypeId());
				}
			}
			// Copies the set into an ArrayList for the role activity; the element order follows
			// the HashSet's iteration.
			if(ids != null&&ids.size()>0){
				ArrayList<String> formIds = new ArrayList<>();
				for (String str : ids) {
					formIds.add(str);
				}
				StoreTaskRoleListActivity.startActivity(StoreSendTaskActivity.this, formIds);
			}else {
				showMessage("请先选择门店");
			}
		}

	}
	/**
	 * The model is stored before the null check, and submitTask later reads its choice type. Type
	 * "1" is a one-time task with a single time row. Type "2" shows the week days, and any other
	 * type shows the month days, each using the start and end row.
	 */
	public void onEventMainThread(ChoiceDayModel choiceDayModel) {
		this.choiceDayModel = choiceDayModel;
		if (choiceDayModel!=null) {
			if("1".equals(choiceDayModel.getChoiceType())){
				ll_times_one.setVisibility(View.VISIBLE);
				ll_times_two.setVisibility(View.GONE);
				tv_times.setText(getResources().getString(R.string.send_task_once));
				rc_choicedata.setVisibility(View.GONE);
			}else if("2".equals(choiceDayModel.getChoiceType())){
				ll_times_one.setVisibility(View.GONE);
				ll_times_two.setVisibility(View.VISIBLE);
				tv_times.setText(getResources().getString(R.string.send_task_twice));
				if(choiceDayModel.getWeekList()!=null){
					dateChoiceAdapter.setData(choiceDayModel.getWeekList());
					rc_choicedata.setVisibility(View.VISIBLE);
				}else {
					rc_choicedata.setVisibility(View.GONE);
				}
			}else{
				ll_times_one.setVisibility(View.GONE);
				ll_times_two.setVisibility(View.VISIBLE);
				tv_times.setText(getResources().getString(R.string.send_task_three));
				if(choiceDayModel.getMonthList()!=null){
					dateChoiceAdapter.setData(choiceDayModel.getMonthList());
					rc_choicedata.setVisibility(View.VISIBLE);
				}else {
					rc_choicedata.setVisibility(View.GONE);
				}
			}
		}

	}

	public void onEventMainThread(SendTaskChanged choiceDayModel) {
		// changeType 1 refreshes the store count and 3 refreshes the person count. Every such
		// event clears the chosen roles, since the store set they depended on may have changed.
		if(tv_store!=null&&choiceDayModel!=null&&choiceDayModel.getChangeType()==1){
			tv_store.setText("已选择"+SendTaskDataUtils.getSearchStoreList().size()+"家门店");
		}
        if(tv_personname!=null&&choiceDayModel!=null&&choiceDayModel.getChangeType()==3){
            tv_personname.setText("已选择"+ SendTaskDataUtils.getPersonList().size()+"个人");
        }

        if(tv_job!=null){
		tv_job.setText("");
			roleList.clear();
        }
		
	}
	public void onEventMainThread(ChoiceStoreCondition condition) {
		// Acts only on a null event or one marked for this send page. The store count shown is
		// read from the shared condition, not from the event.
		if(condition == null||condition.isSendPage()){
		if(condition!=null&&tv_store!=null){
			if(SendTaskDataUtils.getCondition()!=null)
				tv_store.setText("已选择"+SendTaskDataUtils.getCondition().getStoreNum()+"家门店");
		}
		if(tv_job!=null){
		tv_job.setText("");
		roleList.clear();
			}
		}
	}
	public void onEventMainThread(ResFormList.Form form) {
		this.form = form;
		if(tv_checkcontent!=null)
			tv_checkcontent.setText(form.getFormName());
	}

	/**
	 * An empty list passes the element check and replaces roleList, but leaves tv_job's text
	 * unchanged.
	 */
	public void onEventMainThread(List<StoreRoleRequest> roleList) {
		// 事件按擦除后的 List 投递，需确认元素类型
		for (Object obj :roleList) {
			if (!(obj instanceof StoreRoleRequest)){
				return;
			}
		}
		// Keeps the posted list itself rather than a copy.
		this.roleList = roleList;
		if(roleList.size()>0&&tv_job!=null){
		tv_job.setText("已选择");}
	}

	@Override
	public void loadListSuccess(ResSendTask obj) {
		// Any non-null reply from the send request closes the screen; a null reply leaves the
		// filled form in place.
		if(obj!=null)
		finish();
	}
	@Override
	public void loadCategorySuccess(List<TaskCategory> obj) {
		// Replaces the cache, then reopens the picker with false. If the reply was an empty list,
		// getCategoryList shows the not-configured message instead of fetching again.
		if(obj!=null){
			categoryList.clear();
			categoryList.addAll(obj);
			getCategoryList(false);
		}

	}

	@Override
	public void loadListFaild() {

	}

	@Override
	public Context getViewContext() {
		return this;
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hiddenLoading() {
		// Closes the progress dialog opened by getCategoryList and submitTask.
		PatrolDialogUtils.hiddenDialogProgress();
	}

	@Override
	public void showMessage(String message) {
		BaseToastV.getInstance(StoreSendTaskActivity.this).showToastShort(message);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventControler.getDefault().unregister(this);
		// Clears the shared static selections so the next screen to use SendTaskDataUtils starts
		// empty.
		SendTaskDataUtils.clearData();
	}
	@Override
	public void onDateChoice(DataString date) {
		if("one".equals(date.getFlag())){
			tv_one_time.setText(date.getStr());
		}else if("two_start".equals(date.getFlag())){
			tv_two_start.setText(date.getStr());
			// Each edit of a range end is checked against the other end once both are filled.
			checkTime();
		}else if("two_end".equals(date.getFlag())){
			tv_two_end.setText(date.getStr());
			checkTime();
		} else if("person_type".equals(date.getFlag())){
            tv_person.setText(date.getStr());
			taskType = date.getId();
			if("0".equals(taskType)){
				view_person.setVisibility(View.VISIBLE);
				ll_person.setVisibility(View.VISIBLE);
			}else {
				view_person.setVisibility(View.GONE);
				ll_person.setVisibility(View.GONE);
			}
        }else if("task_category".equals(date.getFlag())){
            tv_class.setText(date.getStr());
			taskCategory = date;
        }
	}


	/**
	 * Compares the two texts as strings, so the result follows time order only when both use the
	 * same zero-padded layout. When the start sorts after the end, the end is cleared.
	 */
	private void checkTime() {
		String two_start = tv_two_start.getText().toString();
		String two_end = tv_two_end.getText().toString();
		if(!TextUtils.isEmpty(two_start)&&!TextUtils.isEmpty(two_end)){
			if(two_start.compareTo(two_end)>0){
				showMessage("开始时间不能大于结束时间");
				tv_two_end.setText("");
			}
		}
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {

	}

	@Override
	public void onCenterClick() {

	}

	/**
	 * With a cached list, it builds the picker entries once and opens the "task_category" picker.
	 * With an empty cache, a user tap (isFirst true) shows progress and requests categories for
	 * the app id. The reply re-enters here with false, so an empty reply ends in a message rather
	 * than a loop.
	 */
	private void getCategoryList(boolean isFirst){
		if(categoryList!=null&&categoryList.size()>0){
			if(categoryDate.size()==0){
			for (TaskCategory category : categoryList) {
				DataString data1 = new DataString(category.getCategoryId(),category.getName());
				categoryDate.add(data1);
			}
			}
		  choiceListData("task_category",categoryDate);
		}else { if(isFirst){
			PatrolDialogUtils.showDialogProgress(this,"加载中...");
			mPersent.getTaskCategoryList(new ReqTaskCategory(AppSystem.getInstance().getAppId()));
		}else {
			showMessage("暂未配置任务分类");
				}
		}

	}
	private void choiceData(String flag) {
		Calendar nowCalendar =  Calendar.getInstance(Locale.CHINA);
		PatrolDateTime dateTime = new PatrolDateTime("0",nowCalendar,null);
		nowCalendar.setTime(new Date());
		nowCalendar.add(Calendar.MONTH, -1);
		// Default and minimum are one second before now, so the dialog offers no past time; the
		// flag comes back in onDateChoice.
		dateTime.setDefaultChoiceTime(System.currentTimeMillis() - 1000);
		dateTime.setMinChoiceTime(System.currentTimeMillis() - 1000);
		dateTime.setFlag(flag);
		PatrolDateTimeDialogUtil dialogUtil = new PatrolDateTimeDialogUtil();
		dialogUtil.showPatrolPow(StoreSendTaskActivity.this,StoreSendTaskActivity.this,dateTime,R.color.self_inspect_599199);
	}
	/**
	 * Opens the same dialog in list mode ("1") over the given strings; the pick returns to
	 * onDateChoice tagged with flag.
	 */
	private void choiceListData(String flag,List<DataString> dataList) {
		int nowYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
		Calendar nowCalendar =  Calendar.getInstance(Locale.CHINA);
		PatrolDateTime dateTime = new PatrolDateTime("1",nowCalendar,null);
		nowCalendar.setTime(new Date());
		dateTime.setDefaultChoiceTime(nowCalendar.getTime().getTime() );
		dateTime.setFlag(flag);
		dateTime.setStrList(dataList);
		PatrolDateTimeDialogUtil dialogUtil = new PatrolDateTimeDialogUtil();
		dialogUtil.showPatrolPow(StoreSendTaskActivity.this,StoreSendTaskActivity.this,dateTime,R.color.self_inspect_599199);
	}
	/**
	 * Validation order is fixed: name, category, targets (stores or condition, then roles in store
	 * mode; stores, people and assignments in person mode), schedule, validity days, and check
	 * content. The first missing item shows a toast and returns before anything is sent.
	 */
	private void submitTask() {
		ReqSendTask task = new ReqSendTask();
		String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        ReqSendTask.TaskDBean bean = new ReqSendTask.TaskDBean();
        ReqSendTask.CustomBean customBean = new ReqSendTask.CustomBean();
        ReqSendTask.PublishPlanPolicyBean planBean = new ReqSendTask.PublishPlanPolicyBean();
        // The bean, plan policy and custom bean are linked before validation, so the later setters
        // fill the objects the request already holds.
        task.setTaskD(bean);
        bean.setPublishPlanPolicy(planBean);
        planBean.setCustom(customBean);
        planBean.setByMethod(0);
	   String taskName = tv_taskname.getText().toString();
	   if(TextUtils.isEmpty(taskName)){
		   showMessage("请先输入任务名称");
		   return;
	   }

        bean.setAppId(AppSystem.getInstance().getAppId());
        bean.setOrgId(orgId);
		bean.setSubId(ContextDTO.getCurrentSessionId());
		bean.setModifiedBy(ContextDTO.getCurrentSessionId());
		bean.setName(taskName);
		// taskType is sent in both modes; in store mode it keeps its default "0" unless the user
		// picked a share type earlier.
		bean.setTaskSharingAssignor(taskType);
		bean.setLegalHolidaysState(isSendTask);
		if(taskCategory==null){
			showMessage("请先选择任务分类");
			return;
		}
		bean.setCategoryId(taskCategory.getId());
		// The send mode travels as the string "0" or "1".
		bean.setAssignor(sendType+"");

		List<ReqSendTask.ObjectInfoBean> objectInfo = new ArrayList<>();
		if(sendType == 0){
			ChoiceStoreCondition choiceCondition = SendTaskDataUtils.getCondition();
			// A condition selection is sent as two rules and no per-store objects: rule "2"
			// carries the area, and rule "1" carries the form type.
			if(choiceCondition != null){// 全局选择的数据
				ReqSendTask.Condition condition = new ReqSendTask.Condition(choiceCondition.getAreaCode(),choiceCondition.getAreaName(),
						choiceCondition.getAreaLevel());
				ArrayList<ReqSendTask.Condition> conditionList = new ArrayList<>();
				conditionList.add(condition);

				ReqSendTask.ConditionRule rule = new ReqSendTask.ConditionRule("2",conditionList);

				ReqSendTask.Condition condition2 = new ReqSendTask.Condition(choiceCondition.getFormId(),choiceCondition.getShowFormName(),
						choiceCondition.getFormLevel());
				ArrayList<ReqSendTask.Condition> conditionList2 = new ArrayList<>();
				conditionList2.add(condition2);
				ReqSendTask.ConditionRule rule2 = new ReqSendTask.ConditionRule("1",conditionList2);

				ArrayList<ReqSendTask.ConditionRule> conditionRequestList = new ArrayList<>();
				conditionRequestList.add(rule);
				conditionRequestList.add(rule2);

				ReqSendTask.ConditionRequest conditionRequest = new ReqSendTask.ConditionRequest(conditionRequestList);
				task.setRequest(conditionRequest);

			}else {
				if(SendTaskDataUtils.getSearchMapList().size()==0){
					showMessage("请先选择门店");
					return;
				}

				// One object per selected store, with empty user id and name because store mode
				// assigns no person.
				for (Map.Entry<String, SearchStore> entry : SendTaskDataUtils.getSearchMapList().entrySet()) {
					SearchStore store = entry.getValue();
					ReqSendTask.ObjectInfoBean infoBean = new ReqSendTask.ObjectInfoBean(AppSystem.getInstance().getAppId(),orgId,
							store.getId(),ContextDTO.getCurrentUserId(),store.getOrgId(),"","",store.getCommunityId());
					infoBean.setStoreSecTypeId(store.getStoreSecTypeId());
					objectInfo.add(infoBean);
				}
				task.setObjectInfo(objectInfo);
			}
			// 角色筛选
			if(roleList.size()==0){
				showMessage("请先选择接收角色");
				return;
			}
			bean.setTaskAssignor(roleList);
		}else{

			// Shared task: each selected store is sent without a person, as in store mode.
			if(taskType.equals("1")){// 任务共享
				for (Map.Entry<String, SearchStore> entry : SendTaskDataUtils.getSearchMapList().entrySet()) {
					SearchStore store = entry.getValue();
					ReqSendTask.ObjectInfoBean infoBean = new ReqSendTask.ObjectInfoBean(AppSystem.getInstance().getAppId(),orgId,
							store.getId(),ContextDTO.getCurrentUserId(),store.getOrgId(),"","",store.getCommunityId());
					infoBean.setStoreSecTypeId(store.getStoreSecTypeId());
					objectInfo.add(infoBean);
				}
				task.setObjectInfo(objectInfo);
			}else if(taskType.equals("0")){// 任务指定到人
                if(SendTaskDataUtils.getSearchMapList().size()==0){
                    showMessage("请先选择门店");
                    return;
                }
                if(SendTaskDataUtils.getPersonList()==null||SendTaskDataUtils.getPersonList().size()==0){
                    BaseToastV.getInstance(StoreSendTaskActivity.this).showToastShort("请先选择人员");
                    return;
                }
				// 是否所有人员都已分配门店
				boolean isAllPersonSelect = true;
				for (SearchPerson person :SendTaskDataUtils.getPersonList()) {
                    if(person.getStoreList()==null||person.getStoreList().size()==0){
                        isAllPersonSelect = false;
                    }
                }
                if(!isAllPersonSelect){
                    BaseToastV.getInstance(StoreSendTaskActivity.this).showToastShort("请移除未设置门店的人员");
                    return;
                }
			    // Every selected store must be marked as given to someone, so no store is left
			    // unassigned.
			    boolean isAllSelect = true;//是否全部门店都已分配
                for (Map.Entry<String, SearchStore> entry : SendTaskDataUtils.getSearchMapList().entrySet()) {
					SearchStore store = entry.getValue();
				if(!store.isPersonSelect()){
                    isAllSelect = false;
                }
                }
                if(!isAllSelect){
                    BaseToastV.getInstance(StoreSendTaskActivity.this).showToastShort("剩余门店未分配");
                    return;
                }else{
					// One object per person-store pair, carrying the person's id and name; for
					// example, two people with two stores each give four objects.
					for (SearchPerson person :SendTaskDataUtils.getPersonList()) {
						if(person.getStoreList()!=null&&person.getStoreList().size()>0){
							for (SearchStore searchStore :person.getStoreList()) {
								ReqSendTask.ObjectInfoBean infoBean = new ReqSendTask.ObjectInfoBean(AppSystem.getInstance().getAppId(),orgId,
										searchStore.getId(),ContextDTO.getCurrentUserId(),searchStore.getOrgId(),person.getUserId(),person.getUserName(),
                                        searchStore.getCommunityId());
                                infoBean.setStoreSecTypeId(searchStore.getStoreSecTypeId());
								objectInfo.add(infoBean);
							}
						}

					}
					task.setObjectInfo(objectInfo);
				}

			}
		}

		// A one-time task sends its start time and validity days with custom type "10".
		if("1".equals(choiceDayModel.getChoiceType())){
			String time = tv_one_time.getText().toString();
			if(TextUtils.isEmpty(time)){
				showMessage("请先选择时间");
				return;
			}
			bean.setStartTime(time);
			String one_day = tv_one_days.getText().toString();
			if(TextUtils.isEmpty(one_day)){
				showMessage("请输入有效期天数");
				return;
			}
			// The days must parse to a number from 1 to 366; for example, "0" and "400" are
			// refused here.
			if(!isValidDays(one_day)){
				showMessage("有效期天数只能在1到366之间");
				return;
			}
			customBean.setDay(one_day);
			customBean.setType("10");
		}else{
			// Weekly ("2") or monthly ("3") tasks send the chosen day values. The custom type is
			// the choice type itself, and both range ends plus the validity days are required.
			List<String> Value = new ArrayList<>();
			if("2".equals(choiceDayModel.getChoiceType())){
				if(choiceDayModel.getWeekList()==null||choiceDayModel.getWeekList().size()==0){
					showMessage("请先选择频次");
					return;
				}
				for (ChoiceDay choiceDay : choiceDayModel.getWeekList()) {
					Value.add(choiceDay.getValue());
				}

			}
			if("3".equals(choiceDayModel.getChoiceType())){
				if(choiceDayModel.getMonthList()==null||choiceDayModel.getMonthList().size()==0){
					showMessage("请先选择频次");
					return;
				}
				for (ChoiceDay choiceDay : choiceDayModel.getMonthList()) {
					Value.add(choiceDay.getValue());
				}

			}
			customBean.setValue(Value);
			String two_start = tv_two_start.getText().toString();
			if(TextUtils.isEmpty(two_start)){
				showMessage("请先选择开始时间");
				return;
			}
			bean.setStartTime(two_start);
			String two_end = tv_two_end.getText().toString();
			if(TextUtils.isEmpty(two_end)){
				showMessage("请先选择结束时间");
				return;
			}
			bean.setEndTime(two_end);
			String two_day = tv_two_days.getText().toString();
			if(TextUtils.isEmpty(two_day)){
				showMessage("请输入有效期天数");
				return;
			}
			if(!isValidDays(two_day)){
				showMessage("有效期天数只能在1到366之间");
				return;
			}
			customBean.setDay(two_day);
			customBean.setType(choiceDayModel.getChoiceType());
		}

		// The check content is checked last, so any earlier missing field is reported first.
		if (form == null) {
			BaseToastV.getInstance(StoreSendTaskActivity.this).showToastShort("请先选择检查内容");
			return;
		}
		bean.setPrivilege(degreeType+"");
		ReqSendTask.BusinessBean business = new ReqSendTask.BusinessBean();
		business.setAppId(AppSystem.getInstance().getAppId());
		business.setOrgId(orgId);
		business.setSubId(ContextDTO.getCurrentUserId());
		business.setBizId(form.getId());
		// The business part names the chosen form as the task's business object, with type "1" and
		// the form's parent org.
		business.setBizType("1");
		business.setBizName(form.getFormName());
		business.setParentOrgId(form.getParentOrgId());
		task.setBusiness(business);
		// The progress dialog is closed through hiddenLoading; a non-null response then finishes
		// the screen in loadListSuccess.
		PatrolDialogUtils.showDialogProgress(this,"加载中...");
		mPersent.sendTask(task);


	}

	/**
	 * Accepted validity runs from 1 to 366 days inclusive; text that is not a number is refused.
	 */
	private static boolean isValidDays(String d) {
		try {
			// A number too large for an int throws NumberFormatException and so counts as invalid;
			// "-1" parses but fails the range.
			int days = Integer.parseInt(d);
			return days >= 1 && days <= 366;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
