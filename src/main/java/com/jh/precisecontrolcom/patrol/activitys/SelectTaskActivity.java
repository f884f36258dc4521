/*
 * Lets the user pick a patrol task from a two-level list of groups and their options, and can
 * return the chosen group's name and id to the caller. onCreate reads the launch extras, builds
 * the views and then asks SelectTaskPresenter for the tasks. It uses the arrangement request when
 * an ArrangementTaskParam extra is present and the store/type request otherwise. The presenter
 * answers through selectTaskSuccess or selectTaskFail. Group taps update mSelelct and refill the
 * child list, and the commit button reads mSelelct to build the result.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHFragmentActivity;
import com.jh.precisecontrolcom.electronexamine.data.ArrangementTaskParam;
import com.jh.precisecontrolcom.patrol.adapter.SelectTaskAdapter;
import com.jh.precisecontrolcom.patrol.interfaces.ISelectTaskView;
import com.jh.precisecontrolcom.patrol.model.res.ResPatrolTask;
import com.jh.precisecontrolcom.patrol.presenter.SelectTaskPresenter;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择任务
 */
public class SelectTaskActivity extends JHFragmentActivity implements SelectTaskAdapter.OnItemClickListener,
        ISelectTaskView, View.OnClickListener {
    private RecyclerView rvTaskGroup, rvTaskClid;
    private SelectTaskAdapter taskGroupAdapter, taskChildAdapter;
    /**
     * These are the same list objects handed to the two adapters, so they are changed in place and
     * then followed by a notify call rather than replaced.
     */
    private List<ResPatrolTask.ContentBean> mPatrols;
    private List<ResPatrolTask.ContentBean.TaskOpetionListBean> mPatrolChilds;
    protected SelectTaskPresenter mSelectTaskPresenter;
    private ProgressDialog progressDialog;
    private int taskType;
    private TitleBar titleBar;
    private Button bnCommit;
    private ArrangementTaskParam mArrangementTaskParam;
    /**
     * Index into mPatrols of the highlighted group; it starts at 0, so committing without tapping
     * returns the first group.
     */
    private int mSelelct;
    private boolean mIsShowComfig;//为true时隐藏提交按钮

    /**
     * 启动选择任务，结果通过onActivityResult返回
     */
    public static void toStartActivity(Activity activity, int requestCode, String storeId, int taskType) {
        // The caller receives the choice in onActivityResult under the extras "name" and "id";
        // taskType travels under the key "progressType", which onCreate reads back.
        Intent in = new Intent(activity, SelectTaskActivity.class);
        in.putExtra("storeId", storeId);
        in.putExtra("progressType", taskType);
        activity.startActivityForResult(in, requestCode);
    }

    /**
     * 启动布置任务
     */
    public static void toStartActivity(Activity activity, String storeId,
                                       ArrangementTaskParam arrangementTaskParam, boolean isShowComfig) {
        // Launched without a result request and without "progressType", so taskType falls back to
        // 0 and any result set on commit goes nowhere.
        Intent in = new Intent(activity, SelectTaskActivity.class);
        in.putExtra("storeId", storeId);
        in.putExtra("mIsShowComfig", isShowComfig);
        in.putExtra("ArrangementTaskParam", arrangementTaskParam);
        activity.startActivity(in);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_task);
        String storeId = getIntent().getStringExtra("storeId");
        mIsShowComfig = getIntent().getBooleanExtra("mIsShowComfig", false);

        // Only the arrangement launcher puts this extra, and whether it is present decides which
        // presenter request runs below.
        if (getIntent().getSerializableExtra("ArrangementTaskParam") != null) {
            mArrangementTaskParam = (ArrangementTaskParam) getIntent()
                    .getSerializableExtra("ArrangementTaskParam");
        }

        taskType = getIntent().getIntExtra("progressType", 0);
        rvTaskGroup = (RecyclerView) findViewById(R.id.rv_task_group);
        rvTaskClid = (RecyclerView) findViewById(R.id.rv_task_child);
        titleBar = (TitleBar) findViewById(R.id.title_bar_view);
        bnCommit = (Button) findViewById(R.id.bn_commit);
        bnCommit.setOnClickListener(this);
        if (mIsShowComfig) {
            bnCommit.setVisibility(View.GONE);
        }
        // init must run first because it creates progressDialog and mSelectTaskPresenter, used
        // just below; initAdapter must create the lists before any response can append to them.
        init();
        initAdapter();
        progressDialog.show();

        if (mArrangementTaskParam != null) {
            mSelectTaskPresenter.requestPatroTaskListNew(SelectTaskActivity.this,
                    storeId, mArrangementTaskParam);
        } else {
            mSelectTaskPresenter.requestPatroTaskList(storeId, taskType);
        }
    }

    private void init() {
        titleBar.setTitle(getResources().getString(R.string.precise_select_task));
        progressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.wm_loading));
        mSelectTaskPresenter = new SelectTaskPresenter(SelectTaskActivity.this,
                SelectTaskActivity.this);
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                // Finishing here sets no result, so a caller waiting in onActivityResult sees a
                // cancel.
                SelectTaskActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onCenterClick() {

            }
        });
    }


    private void initAdapter() {
        mPatrols = new ArrayList<>();
        mPatrolChilds = new ArrayList<>();
        // The first argument marks the list: 1 for groups, 2 for children, and onItemClick
        // receives that value back as type.
        taskGroupAdapter = new SelectTaskAdapter(1, this, this, mPatrols);
        rvTaskGroup.setLayoutManager(new LinearLayoutManager(this));
        rvTaskGroup.setAdapter(taskGroupAdapter);

        taskChildAdapter = new SelectTaskAdapter(2, this, mPatrolChilds, this);
        rvTaskClid.setLayoutManager(new LinearLayoutManager(this));
        rvTaskClid.setAdapter(taskChildAdapter);
    }

    @Override
    public void onItemClick(int type, int position) {
        // Taps in the child list arrive with type 2 and are ignored.
        if (type == 1) {//选中一级巡店任务
            mSelelct = position;
            taskGroupAdapter.setSelect(position);
            notifyClildAdapter(position);
        }
    }

    @Override
    public void selectTaskSuccess(ResPatrolTask resPatrolTask) {
        progressDialog.dismiss();
        // A failed, null or empty response leaves both lists empty, and the dialog is dismissed
        // either way. Groups are appended, so a second success would add to the existing rows.
        if (resPatrolTask.isIsSuccess() && resPatrolTask.getContent() != null
                && resPatrolTask.getContent().size() > 0) {
            mPatrols.addAll(resPatrolTask.getContent());
            taskGroupAdapter.notifyDataSetChanged();
            // After loading, the child list shows the options of group 0, matching the initial
            // mSelelct of 0.
            notifyClildAdapter(0);
        }
    }

    @Override
    public void selectTaskFail(String errMsg) {
        progressDialog.dismiss();
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

    private void notifyClildAdapter(int position) {
        //二级任务
        mPatrolChilds.clear();
        if (mPatrols != null && mPatrols.get(position) != null
                && mPatrols.get(position).getTaskOpetionList().size() > 0) {
            mPatrolChilds.addAll(mPatrols.get(position).getTaskOpetionList());
        }
        taskChildAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent();
        // The size check covers the case where nothing was loaded: then no result is set and
        // finish hands the caller RESULT_CANCELED. With 3 groups and mSelelct 1, the second
        // group's name and id are returned.
        if (mPatrols != null && mPatrols.size() > mSelelct) {
            in.putExtra("name", mPatrols.get(mSelelct).getName());
            in.putExtra("id", mPatrols.get(mSelelct).getTaskId());
            setResult(Activity.RESULT_OK, in);
        }
        finish();
    }
}
