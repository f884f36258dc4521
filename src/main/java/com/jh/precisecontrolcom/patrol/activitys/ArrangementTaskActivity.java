/*
 * Form screen for assigning a task to one store, in two modes that the user switches through a
 * dropdown in the title. In patrol mode (taskType 0) the user must pick a task, a person, a start
 * time and an end time. In self-check mode (taskType 1) only a task pick is needed. Each pick
 * returns through onActivityResult or onDateChoice, records itself, and then calls
 * enableSendButton to recompute whether sending is allowed. Send hands the form to
 * ArragmentTaskPresenter, whose IArragmentTaskView callbacks either toast an error or post
 * ElectronExamineEvent, set RESULT_OK and close. When an ArrangementTaskParam is passed in, a
 * background request first preloads the task.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.precisecontrolcom.electronexamine.api.GetTaskBySpecalTask;
import com.jh.precisecontrolcom.electronexamine.data.ArrangementTaskParam;
import com.jh.precisecontrolcom.electronexamine.data.ElectronDetailParam;
import com.jh.precisecontrolcom.electronexamine.data.GetTaskBySpecialMassage;
import com.jh.precisecontrolcom.patrol.interfaces.IArragmentTaskView;
import com.jh.precisecontrolcom.patrol.model.res.ResAppendPatrol;
import com.jh.precisecontrolcom.patrol.presenter.ArragmentTaskPresenter;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.precisecontrolinterface.event.ElectronExamineEvent;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrangementTaskActivity extends JHFragmentActivity implements View.OnClickListener, OnDateTimeChoiceListener, IArragmentTaskView {

    //任务内容
    private TextView tvTaskValue;
    //选择任务
    private TextView tvSelectTask;
    //执行人
    private TextView tvExecutePerson;
    //开始时间
    private TextView tvStartTime;
    //结束时间
    private TextView tvEndTime;
    //选择任务框
    private FrameLayout flSelectTask;
    //执行人框
    private FrameLayout flExecuteTask;
    //开始时间框
    private FrameLayout flStartTime;
    //结束时间框
    private FrameLayout flEndTime;
    //发送按钮
    private Button bnSend;
    //返回按钮
    private ImageView ivBack;
    /**
     * Dimming overlay shown together with the mode dropdown; tapping it closes the dropdown
     * without changing the mode.
     */
    private View shadeView;

    private String storeId;
    private String selfTaskId;
    //发布巡查任务
    private LinearLayout llPatrol;
    //发布自查任务
    private LinearLayout llSelf;
    private TextView tvSelfTaskValue;
    private FrameLayout flSelfSelectTask;
    private TextView tvSelfSelectTask;

    private LinearLayout llTitle;
    private TextView tvTitle;
    private ImageView ivTitle;
    private RelativeLayout rlTask;
    private TextView tvSelfTask;
    private String personId;
    /**
     * Used as a set of filled patrol fields, keyed "task", "person", "startTime" and "endTime".
     * Picking the same field again overwrites its key, so the size only counts distinct fields and
     * never goes down.
     */
    private Map<String, String> selectCount;
    private ObjectAnimator objectAnimator;

    /**
     * Only these two request codes are matched in onActivityResult; any other result changes
     * nothing except re-running enableSendButton.
     */
    private int requestTaskCode = 101;
    private int requestPersonCode = 102;

    private ArragmentTaskPresenter mPresenter;
    private TitleBar titleBar;
    private ArrangementTaskParam mArrangementTaskParam;
    private String handleType;
    private int mChoiceType = 0; //0,开始时间；1，结束时间
    /**
     * Number of distinct selectCount keys patrol mode needs before send is enabled.
     */
    private int count = 4;


    public static void toStartActivity(Context context, String storeId, String storeNick) {
        Intent in = new Intent(context, ArrangementTaskActivity.class);
        in.putExtra("storeId", storeId);
        in.putExtra("storeNick", storeNick);
        context.startActivity(in);
    }

    /**
     * Passing a non-null param makes init preload the task through getBasicOptionDetailTask and
     * changes how both task pickers are opened.
     */
    public static void toStartActivity(Context context, String storeId, String storeNick, ArrangementTaskParam param) {
        Intent in = new Intent(context, ArrangementTaskActivity.class);
        in.putExtra("storeId", storeId);
        in.putExtra("storeNick", storeNick);
        in.putExtra("ArrangementTaskParam", param);
        context.startActivity(in);
    }

    /**
     * Static overload that only builds the Intent, so the caller can launch it itself, for example
     * for a result, which this screen sets to RESULT_OK after a successful send. It differs from
     * the no-argument Activity.getIntent() used in init.
     */
    public static Intent getIntent(Context context, String storeId, String storeNick, ArrangementTaskParam param, String handleType) {
        Intent intent = new Intent(context, ArrangementTaskActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeNick", storeNick);
        intent.putExtra("ArrangementTaskParam", param);
        intent.putExtra("handleType", handleType);
        return intent;
    }

    /**
     * The views must be looked up before init runs, because init writes the store name into them
     * and registers the title bar listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrangment_task);
        titleBar = findViewById(R.id.title_bar_view);
        tvTaskValue = findViewById(R.id.tv_task_value);
        tvSelectTask = findViewById(R.id.tv_select_task);
        tvExecutePerson = findViewById(R.id.tv_execute_person);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        flSelectTask = findViewById(R.id.fl_select_task);
        flExecuteTask = findViewById(R.id.fl_execute_person);
        flStartTime = findViewById(R.id.fl_start_time);
        flEndTime = findViewById(R.id.fL_end_time);
        bnSend = findViewById(R.id.bn_send);
        ivBack = findViewById(R.id.iv_back);
        llTitle = findViewById(R.id.ll_title);
        tvTitle = findViewById(R.id.tv_title);
        ivTitle = findViewById(R.id.iv_title);
        rlTask = findViewById(R.id.rl_task);
        tvSelfTask = findViewById(R.id.tv_selft_task);
        shadeView = findViewById(R.id.shade_view);
        llPatrol = findViewById(R.id.ll_patrol);
        llSelf = findViewById(R.id.ll_self);
        tvSelfTaskValue = findViewById(R.id.tv_self_task_value);
        flSelfSelectTask = findViewById(R.id.fl_self_select_task);
        tvSelfSelectTask = findViewById(R.id.tv_self_select_task);
        init();
        initListener();
    }

    /**
     * Patrol task id, filled either by the task picker or by the preload request.
     */
    private String taskId;
    /**
     * type = 0,巡查任务
     * type = 1,自查任务
     */
    private int taskType = 0;

    /**
     * Holds the launching store id, added once in init, and is sent as the store list for a
     * self-check send.
     */
    private List<String> storeIds = new ArrayList<>() ;
    private void init() {
        titleBar.setTitle(this.getResources().getString(R.string.arrangement_inspection_tasks));
        storeId = getIntent().getStringExtra("storeId");
        storeIds.add(storeId);
        String storeNick = getIntent().getStringExtra("storeNick");
        handleType = getIntent().getStringExtra("handleType");
        if (getIntent().getSerializableExtra("ArrangementTaskParam") != null) {
            mArrangementTaskParam = (ArrangementTaskParam)
                    getIntent().getSerializableExtra("ArrangementTaskParam");
        }
        // The patrol label keeps its layout text when the name is null or empty, while the
        // self-check label is set in every case.
        if (storeNick != null && storeNick.length() > 0) {
            tvTaskValue.setText(storeNick);
        }
        tvSelfTaskValue.setText(storeNick);
        selectCount = new HashMap<>();
        mPresenter = new ArragmentTaskPresenter(this, this);
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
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
        });
        // The preload runs only when an ArrangementTaskParam came in with the Intent.
        if (mArrangementTaskParam != null) {
            //request
            getBasicOptionDetailTask();
        }

    }

    private GetTaskBySpecialMassage mGetTaskBySpecialMassage;

    private void initListener() {
        flSelectTask.setOnClickListener(this);
        flExecuteTask.setOnClickListener(this);
        flStartTime.setOnClickListener(this);
        flEndTime.setOnClickListener(this);
        bnSend.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        llTitle.setOnClickListener(this);
        rlTask.setOnClickListener(this);
        shadeView.setOnClickListener(this);
        flSelfSelectTask.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; every registered view except the self-check pick has its own
        // branch, and the picker branches depend on mArrangementTaskParam.
        if (v.getId() == R.id.fl_select_task) {

            // With a param, SelectTaskActivity is opened through the overload taking the param and
            // true rather than requestTaskCode and taskType.
            if (mArrangementTaskParam != null) {
                SelectTaskActivity.toStartActivity(this, storeId, mArrangementTaskParam, true);
            } else {
                SelectTaskActivity.toStartActivity(this, requestTaskCode, storeId, taskType);
            }
        } else if (v.getId() == R.id.fl_execute_person) {
            SelectExecutePersonActivity.toStartActivity(this, personId, requestPersonCode);
        } else if (v.getId() == R.id.fl_start_time) {
            // mChoiceType is set before the picker opens so that onDateChoice writes the chosen
            // date to the matching field.
            mChoiceType = 0;
            mPresenter.showDateChoice(this);
        } else if (v.getId() == R.id.fL_end_time) {
            mChoiceType = 1;
            mPresenter.showDateChoice(this);
        } else if (v.getId() == R.id.bn_send) {
            // Routes the send by mode: patrol uses the form fields, plus the param when one was
            // passed; self-check sends selfTaskId with the store list.
            if (taskType == 0) {
                if (mArrangementTaskParam == null) {
                    mPresenter.requestAppendPatrolSubTask(storeId, taskId, personId, tvStartTime.getText().
                        toString(), tvEndTime.getText().toString());
                } else {
                    mPresenter.requestAppendPatrolSubTaskNew(storeId, taskId, personId, tvStartTime.getText().
                        toString(), tvEndTime.getText().toString(), mArrangementTaskParam);
                }
            } else if (taskType == 1){
                mPresenter.requestAppendStoreForPatrolTask(selfTaskId,storeIds);
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_title) {
            // Opens the dropdown: the arrow turns from 0 to 180 degrees, and the overlay and
            // option row are shown.
            objectAnimator = ObjectAnimator.ofFloat(ivTitle, "rotation", 0, 180);
            objectAnimator.start();
            shadeView.setVisibility(View.VISIBLE);
            rlTask.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.rl_task) {
            // The mode flips by comparing the title text with the two literal titles. tvSelfTask
            // always shows the other mode, which is the one a tap would switch to. If the title
            // matches neither literal, only the dropdown closes.
            if (tvTitle.getText().toString().trim().equals("布置巡查任务")) {
                taskType = 1;
                tvSelfTask.setText("布置巡查任务");
                tvTitle.setText("追加自查任务");
                llPatrol.setVisibility(View.GONE);
                llSelf.setVisibility(View.VISIBLE);
            } else if (tvTitle.getText().toString().trim().equals("追加自查任务")) {
                taskType = 0;
                tvSelfTask.setText("追加自查任务");
                tvTitle.setText("布置巡查任务");
                llPatrol.setVisibility(View.VISIBLE);
                llSelf.setVisibility(View.GONE);
            }
            shadeView.setVisibility(View.GONE);
            rlTask.setVisibility(View.GONE);
            objectAnimator = ObjectAnimator.ofFloat(ivTitle, "rotation", 180, 360);
            objectAnimator.start();
            // The send state is recomputed because each mode has its own rule. Fields filled in
            // the other mode are kept.
            enableSendButton();
        } else if (v.getId() == R.id.shade_view) {
            // Closing through the overlay turns the arrow back from 180 to 360 degrees so it
            // matches its closed position.
            objectAnimator = ObjectAnimator.ofFloat(ivTitle, "rotation", 180, 360);
            objectAnimator.start();
            shadeView.setVisibility(View.GONE);
            rlTask.setVisibility(View.GONE);
        } else if (v.getId() == R.id.fl_self_select_task) {
            // Same launch choice as the patrol picker; the result is routed to selfTaskId because
            // taskType is 1 at this point.
            if (mArrangementTaskParam != null) {
                SelectTaskActivity.toStartActivity(this, storeId, mArrangementTaskParam, true);
            } else {
                SelectTaskActivity.toStartActivity(this, requestTaskCode, storeId, taskType);
            }
        }
    }

    /**
     * Shows a progress dialog and queues a GetTaskBySpecalTask on JHTaskExecutor, whose request
     * body comes from getSumParamBasicOption. On success with content, marks the task as chosen
     * and fills taskId and the label. Both outcomes hide the dialog, and failure toasts the
     * message.
     */
    private void getBasicOptionDetailTask() {
        InspectSelfDialogUtils.showDialogProgress(this, "正在加载……");

        GetTaskBySpecalTask electronListDataTask = new GetTaskBySpecalTask(getApplicationContext(),
            new IInspectPatrolCallBack<GetTaskBySpecialMassage>() {
                @Override
                public void success(GetTaskBySpecialMassage object) {
                    InspectSelfDialogUtils.hiddenDialogProgress();
                    // A null response or null content only hides the dialog and leaves the form as
                    // it was.
                    if (object != null && object.getContent() != null) {
                        mGetTaskBySpecialMassage = object;
                        selectCount.put("task", "task");
                        // This local name shadows the field, which is why the assignment below
                        // goes through ArrangementTaskActivity.this.
                        String taskId = mGetTaskBySpecialMassage.getContent().getContentId();
                        String taskName = mGetTaskBySpecialMassage.getContent().getContentName();
                        if (taskId != null) {
                            ArrangementTaskActivity.this.taskId = taskId;
                        }
                        if (taskName != null) {
                            tvSelectTask.setText(taskName);
                        }
                    }
                }

                @Override
                public void fail(String errMsg) {
                    InspectSelfDialogUtils.hiddenDialogProgress();
                    BaseToastV.getInstance(ArrangementTaskActivity.this).showToastShort(errMsg);
                }
            }, "") {
            @Override
            public String initRequest() {
                return getSumParamBasicOption();
            }
        };
        JHTaskExecutor.getInstance().addTask(electronListDataTask);
    }

    /**
     * Builds the JSON request body from the user, org and app ids supplied by ParamUtils, the
     * param's source as specialTaskType when a param exists, and this store's id.
     */
    private String getSumParamBasicOption() {
        ElectronDetailParam tmTaskTypeStoreSumParam = new ElectronDetailParam();
        tmTaskTypeStoreSumParam.setUserId(ParamUtils.getUserId());
        tmTaskTypeStoreSumParam.setOrgId(ParamUtils.getOrgId());
        tmTaskTypeStoreSumParam.setAppId(ParamUtils.getAppId());
        if (mArrangementTaskParam != null) {
            tmTaskTypeStoreSumParam.setSpecialTaskType(mArrangementTaskParam.getSource());
        }
        tmTaskTypeStoreSumParam.setStoreId(storeId);
        return GsonUtils.format(tmTaskTypeStoreSumParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestTaskCode && resultCode == RESULT_OK) {
            // The "task" key is recorded only for a patrol pick, where it counts toward
            // patrol's four.
            if (taskType == 0) {
                selectCount.put("task", "task");
            }
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            // A null id or name keeps the earlier value, while the "task" key is still recorded
            // for patrol.
            if (id != null) {
                if (taskType == 0){
                    taskId = id;
                } else if (taskType == 1){
                    selfTaskId = id;
                }

            }
            if (name != null) {
                if (taskType == 0){
                    tvSelectTask.setText(name);
                } else if (taskType == 1){
                    tvSelfSelectTask.setText(name);
                }

            }
        } else if (requestCode == requestPersonCode && resultCode == RESULT_OK) {
            // The key is recorded before the extras are read, so a result with no id still counts
            // as a picked person.
            selectCount.put("person", "person");
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            if (id != null) {
                personId = id;
            }
            if (name != null) {
                tvExecutePerson.setText(name);
            }
        }
        enableSendButton();
    }

    /**
     * Only a result that is non-null and has a non-null string fills a field and records its key.
     * Otherwise the fields stay as they were, but the send state is still recomputed.
     */
    @Override
    public void onDateChoice(DataString dateString) {
        if (dateString != null && dateString.getStr() != null) {
            if (mChoiceType == 0) {
                tvStartTime.setText(dateString.getStr());
                selectCount.put("startTime", "startTime");
            } else {
                tvEndTime.setText(dateString.getStr());
                selectCount.put("endTime", "endTime");
            }

        }
        enableSendButton();
    }

    /**
     * In patrol mode the button is enabled only when all four keys are present. For example, task,
     * person and startTime give a size of 3, which is below 4, so it stays disabled. In self-check
     * mode a non-empty selfTaskId is enough. The colour is set together with the enabled flag.
     */
    private void enableSendButton() {
        if (taskType == 0){
            if (selectCount.size() == count) {
                bnSend.setEnabled(true);
                bnSend.setBackgroundColor(getResources().getColor(R.color.gover_task_button_enable_true));
            } else {
                bnSend.setEnabled(false);
                bnSend.setBackgroundColor(getResources().getColor(R.color.gover_task_button_enable_false));
            }
        } else if (taskType == 1){
            if (!TextUtils.isEmpty(selfTaskId)) {
                bnSend.setEnabled(true);
                bnSend.setBackgroundColor(getResources().getColor(R.color.gover_task_button_enable_true));
            } else {
                bnSend.setEnabled(false);
                bnSend.setBackgroundColor(getResources().getColor(R.color.gover_task_button_enable_false));
            }
        }

    }


    /**
     * Result of a patrol send. A success flag from the server toasts, posts ElectronExamineEvent,
     * sets RESULT_OK and closes the screen. Otherwise the server message is shown and the form
     * stays open for another try.
     */
    @Override
    public void arragmentTaskSuccess(ResAppendPatrol appendPatrol) {
        if (appendPatrol.isIsSuccess()) {
            BaseToastV.getInstance(ArrangementTaskActivity.this).showToastShort("发布任务成功");
            EventControler.getDefault().post(new ElectronExamineEvent());
            setResult(RESULT_OK);
            finish();
        } else {
            BaseToastV.getInstance(ArrangementTaskActivity.this).showToastShort(appendPatrol.getMessage());
        }
    }

    /**
     * Request-level failure for a patrol send; the screen stays open.
     */
    @Override
    public void arragmentTaskFail(String error) {
        BaseToastV.getInstance(ArrangementTaskActivity.this).showToastShort(error);
    }

    /**
     * Result of a self-check send, handled the same way as the patrol result.
     */
    @Override
    public void arragmentStoreTaskSuccess(ResAppendPatrol appendPatrol) {
        if (appendPatrol.isIsSuccess()) {
            BaseToastV.getInstance(ArrangementTaskActivity.this).showToastShort("发布任务成功");
            EventControler.getDefault().post(new ElectronExamineEvent());
            setResult(RESULT_OK);
            finish();
        } else {
            BaseToastV.getInstance(ArrangementTaskActivity.this).showToastShort(appendPatrol.getMessage());
        }
    }

    /**
     * Request-level failure for a self-check send; the screen stays open.
     */
    @Override
    public void arragementStoreTaskFail(String error) {
        BaseToastV.getInstance(ArrangementTaskActivity.this).showToastShort(error);
    }


}
