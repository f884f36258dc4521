package com.jh.precisecontrolcom.selfexamination.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jh.precisecontrolcom.patrol.activitys.ExamineTaskActivity;
import com.jh.precisecontrolcom.patrol.model.ExamineBeforeBean;

/**
 * One self-inspection sub-task of a store for review (its check items, what was submitted, pass
 * or fail each item).
 */
public class SelfExamineTaskDetailActivity extends ExamineTaskActivity {

    public static void toStartActivity(Context context, String title, String storeId, String subTaskId, String subTaskName) {
        ExamineBeforeBean bean = new ExamineBeforeBean();
        bean.setStoreId(storeId);
        bean.setSubTaskId(subTaskId);
        bean.setTaskDate("");
        bean.setManager(true);
        bean.setUpdate(true);
        Intent intent = new Intent(context, SelfExamineTaskDetailActivity.class);
        intent.putExtra(EXTRA_TITLE, subTaskName != null && subTaskName.length() > 0 ? subTaskName : title);
        intent.putExtra(EXTRA_BEAN, bean);
        intent.putExtra(EXTRA_SHOW_NICK, true);
        intent.putExtra(EXTRA_MODE, MODE_SINGLE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
