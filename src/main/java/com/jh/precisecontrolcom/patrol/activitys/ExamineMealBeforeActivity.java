package com.jh.precisecontrolcom.patrol.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jh.precisecontrolcom.patrol.model.ExamineBeforeBean;

/**
 * The check items of one class of a store's self-inspection (one ExamineMealBeforeFragment, no
 * tabs).
 */
public class ExamineMealBeforeActivity extends ExamineTaskActivity {

    public static void toStartActivity(Context context, String title, ExamineBeforeBean bean) {
        Intent intent = new Intent(context, ExamineMealBeforeActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_BEAN, bean);
        intent.putExtra(EXTRA_SHOW_NICK, false);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
