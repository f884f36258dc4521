package com.jh.precisecontrolcom.patrol.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.net.EventOldHandler;

/**
 * The search screen of the patrol lists: the keyword (or a former one from the history kept
 * under historyKey) goes back as the given EventOldHandler event (0, keyword).
 */
public class PatrolBaseSearchListActivity extends Activity {
    private static final String PREFS = "patrol_search_history";
    private static final int MAX_HISTORY = 10;
    private EventOldHandler.Event event;
    private String historyKey;

    public static void turnToBaseSearch(Activity activity, EventOldHandler.Event event, String historyKey) {
        Intent intent = new Intent(activity, PatrolBaseSearchListActivity.class);
        intent.putExtra("event", event.name());
        intent.putExtra("historyKey", historyKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = EventOldHandler.Event.valueOf(getIntent().getStringExtra("event"));
        historyKey = getIntent().getStringExtra("historyKey");
        LinearLayout body = CodeViews.screen(this, "搜索");
        final EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setHint("请输入名称");
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent e) {
                search(input.getText().toString().trim());
                return true;
            }
        });
        body.addView(input);
        TextView go = CodeViews.row(this, "搜索");
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(input.getText().toString().trim());
            }
        });
        body.addView(go);
        for (final String word : getHistory(this, historyKey)) {
            TextView item = CodeViews.row(this, word);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(word);
                }
            });
            body.addView(item);
        }
    }

    private void search(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            saveHistory(this, historyKey, keyword);
        }
        EventOldHandler.notifyEvent(event, 0, keyword);
        finish();
    }

    public static String[] getHistory(Context context, String key) {
        String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
        return TextUtils.isEmpty(saved) ? new String[0] : saved.split("\n");
    }

    static void saveHistory(Context context, String key, String keyword) {
        StringBuilder sb = new StringBuilder(keyword);
        int n = 1;
        for (String old : getHistory(context, key)) {
            if (!old.equals(keyword) && n < MAX_HISTORY) {
                sb.append('\n').append(old);
                n++;
            }
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(key, sb.toString()).apply();
    }
}
