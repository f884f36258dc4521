package com.jh.precisecontrolcom.patrolnew.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.activitys.ArrangementTaskActivity;
import com.jh.precisecontrolcom.patrol.activitys.ChangeStoreActivity;
import com.jh.precisecontrolcom.selfexamination.net.params.TMPersonnelListParam;
import com.jh.precisecontrolinterface.model.ResChangeStore;

/**
 * The patrol plan's task management: the tasks the user arranged, by state, and "安排任务" which
 * asks for a store and arranges a patrol task for it (ArrangementTaskActivity).
 */
public class TaskManagerFragment extends TaskQueryManagerFragment {
    private static final int REQUEST_STORE = 1201;

    public TaskManagerFragment() {
        mStates = new String[]{"0", "1", "2", "3"};
        mTitles = new String[]{"待检查", "未检查", "已检查", "全部"};
    }

    @Override
    public TMPersonnelListParam getSumTask(Integer taskState) {
        TMPersonnelListParam param = super.getSumTask(taskState);
        param.setMySelf(true);
        return param;
    }

    @Override
    protected void addHeader(LinearLayout root) {
        TextView arrange = CodeViews.row(getActivity(), "安排任务");
        arrange.setTextColor(Color.parseColor("#3F96FF"));
        arrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(ChangeStoreActivity.getIntent(getActivity(), "", "", "选择门店", 0)
                        .putExtra(ChangeStoreActivity.EXTRA_PICK, true), REQUEST_STORE);
            }
        });
        root.addView(arrange);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STORE && resultCode == Activity.RESULT_OK && data != null) {
            ResChangeStore.DataBean store = data.getParcelableExtra(ChangeStoreActivity.RESULT_STORE);
            if (store != null) {
                ArrangementTaskActivity.toStartActivity(getActivity(), store.getStoreId(), store.getStoreName());
            }
        }
    }
}
