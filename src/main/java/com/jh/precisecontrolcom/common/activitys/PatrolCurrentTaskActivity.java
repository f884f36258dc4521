/*
 * Finds which current patrol task of a store to open. startPatrolTaskListAct asks the server for
 * the store's current tasks. With no task or one task it calls back at once with null or that
 * task. With several it stores the callback and the list in static fields and opens this screen,
 * which shows one row per task and calls back with the tapped one. gotoNextActivity separately
 * opens a task by type. The static fields are the only link between the request and the screen,
 * and they are cleared when the screen finishes.
 */
package com.jh.precisecontrolcom.common.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.res.ResPatrolTaskList;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.activitys.LawReviewActivity;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A store's current patrol tasks (type 0 patrol, 1 enforcement re-check): with no task the
 * caller gets null, with one task that task, with several this screen lets the user choose.
 */
public class PatrolCurrentTaskActivity extends Activity {
    /**
     * Static because an Intent cannot carry a callback or this list. They are set just before the
     * screen starts and cleared when a finishing instance is destroyed.
     */
    private static OnCurrentTask sCallBack;
    private static List<ResPatrolTaskList.Content> sTasks;

    /**
     * content is null when the store has no usable current task.
     */
    public interface OnCurrentTask {
        void onClick(String storeId, ResPatrolTaskList.Content content);
    }

    public static void startPatrolTaskListAct(final Context context, final String storeId, int type, final OnCurrentTask callBack) {
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", ParamUtils.getAppId());
        req.put("OrgId", ParamUtils.getOrgId());
        req.put("UserId", ParamUtils.getUserId());
        req.put("StoreId", storeId);
        req.put("Type", type);
        HttpRequestUtils.postHttpData(req, HttpUrls.getStorePatrolTaskList(), new ICallBack<ResPatrolTaskList>() {
            @Override
            public void success(ResPatrolTaskList obj) {
                // A null reply, IsSuccess false and a null Content all count as no tasks, so the
                // callback runs with null.
                List<ResPatrolTaskList.Content> tasks = obj != null && obj.getIsSuccess() ? obj.getContent() : null;
                if (tasks == null || tasks.isEmpty()) {
                    callBack.onClick(storeId, null);
                } else if (tasks.size() == 1) {
                    callBack.onClick(storeId, tasks.get(0));
                } else {
                    // The static fields are written before startActivity because onCreate reads
                    // them. If another call does the same before this screen opens, the later list
                    // and callback win.
                    sCallBack = callBack;
                    sTasks = tasks;
                    Intent intent = new Intent(context, PatrolCurrentTaskActivity.class);
                    intent.putExtra("storeId", storeId);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // On failure the callback is never called; only the network state is shown.
                TextUtil.showNetState(context, isNoNetWork);
            }
        }, ResPatrolTaskList.class);
    }

    /** Opens the chosen task: type 0 starts the patrol of the store, 1 the enforcement re-check. */
    public static void gotoNextActivity(Context context, String storeId, int type, ResPatrolTaskList.Content content) {
        // With no task, both destination screens get an empty string in place of a sub-task id.
        String subTaskId = content == null ? "" : content.getSubTaskId();
        if (type == 1) {
            Intent intent = LawReviewActivity.getIntent(context, storeId, subTaskId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            new PatrolInspectInterfaceImpl().gotoPatrolInputActivity(context, storeId, subTaskId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String storeId = getIntent().getStringExtra("storeId");
        LinearLayout body = CodeViews.screen(this, "选择任务");
        // If the static list is gone, for example after the process was recreated, there is
        // nothing to show, so the screen closes at once.
        if (sTasks == null) {
            finish();
            return;
        }
        for (final ResPatrolTaskList.Content task : sTasks) {
            TextView row = CodeViews.row(this, task.getTaskName() + "\n" + (task.getStartTime() == null ? "" : task.getStartTime())
                    + " - " + (task.getEndTime() == null ? "" : task.getEndTime()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish leads to onDestroy, which clears sCallBack. The local copy keeps the
                    // callback reachable whenever that happens.
                    OnCurrentTask callBack = sCallBack;
                    finish();
                    if (callBack != null) {
                        callBack.onClick(storeId, task);
                    }
                }
            });
            body.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a real finish clears the shared state. A destroy caused by a configuration change
        // keeps it, so the recreated screen can rebuild the rows.
        if (isFinishing()) {
            sCallBack = null;
            sTasks = null;
        }
    }
}
