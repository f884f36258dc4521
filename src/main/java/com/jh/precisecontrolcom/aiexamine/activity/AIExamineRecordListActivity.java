/*
 * Lists the logged-in user's AI inspection records. onCreate builds the screen and posts the app
 * id and user id to the record-list endpoint. On success the callback passes the raw response text
 * to show; on failure it adds one failure row. show reads the JSON itself instead of mapping it to
 * a model: it takes the Content array and makes one text row per record, using text to read each
 * field.
 */
package com.jh.precisecontrolcom.aiexamine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's AI inspection records: each record's store, finding and time.
 */
public class AIExamineRecordListActivity extends Activity {
    private LinearLayout mList;

    /**
     * Builds the intent but does not start it. A caller that is not an Activity, such as an
     * application context, gets FLAG_ACTIVITY_NEW_TASK, because Android needs a new task to start
     * an activity from such a context.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AIExamineRecordListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The base address comes from PatrolManagerContants, not HttpUrls. The path is appended with
     * no separator.
     */
    public static String getUrl() {
        return PatrolManagerContants.GetPIPCheckAddress() + "api/AIExamine/GetAIExamineRecordList";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mList is the container returned by CodeViews.screen. Both the success and failure paths
        // only add rows to it, and nothing clears it first.
        mList = CodeViews.screen(this, "AI检查记录");
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", ParamUtils.getAppId());
        req.put("UserId", ParamUtils.getUserId());
        // The body is requested as a plain String so that show can pick out the Content array
        // itself.
        HttpRequestUtils.postHttpData(req, getUrl(), new ICallBack<String>() {
            @Override
            public void success(String result) {
                show(result);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // isNoNetWork chooses between the no-network text and the general load-failure
                // text. No retry is offered.
                mList.addView(CodeViews.row(AIExamineRecordListActivity.this, isNoNetWork ? "网络异常" : "获取数据失败"));
            }
        }, String.class);
    }

    private void show(String result) {
        JsonArray records = null;
        try {
            JsonElement root = JsonParser.parseString(result);
            JsonElement content = root.isJsonObject() ? root.getAsJsonObject().get("Content") : null;
            records = content != null && content.isJsonArray() ? content.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            records = null;
        }
        if (records == null || records.size() == 0) {
            mList.addView(CodeViews.row(this, "暂无记录"));
            return;
        }
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            // Each record is one row: the store name on the first line, then the result and the
            // creation time separated by two spaces. For example, {StoreName:A, Result:ok,
            // CreateTime:T} shows "A" above "ok  T".
            mList.addView(CodeViews.row(this, text(record, "StoreName") + "\n" + text(record, "Result") + "  " + text(record, "CreateTime")));
        }
    }

    /**
     * A missing key and a JSON null both read as an empty string, so a partial record still
     * renders. Other values go through getAsString, so numbers appear as their text.
     */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
