/*
 * Shows one electronic inspection as a generic list of rows. onCreate posts the id and type from
 * the launch intent together with the app id, and takes the raw reply as a String. show then turns
 * each field of the reply's Content object into a key：value row. The rows come from whatever keys
 * the reply holds, so labels appear as the service names them, in reply order. A failure or an
 * empty reply adds a single message row instead.
 */
package com.jh.precisecontrolcom.electronexamine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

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
 * An electronic inspection ("id"): its fields as the service answers them, one row each.
 */
public class ElectronExamineDetailActivity extends Activity {
    /**
     * The screen body that rows are appended to. Nothing clears it.
     */
    private LinearLayout mList;

    public static void toStartActivity(Context context, String id, String type) {
        Intent intent = new Intent(context, ElectronExamineDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getUrl() {
        return PatrolManagerContants.GetPIPCheckAddress() + "api/ElectronExamine/GetElectronExamineDetail";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = CodeViews.screen(this, "电子检查详情");
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", ParamUtils.getAppId());
        req.put("Id", getIntent().getStringExtra("id"));
        req.put("Type", getIntent().getStringExtra("type"));
        // Asking for String.class keeps the reply raw, so the JSON is read field by field in show.
        HttpRequestUtils.postHttpData(req, getUrl(), new ICallBack<String>() {
            @Override
            public void success(String result) {
                show(result);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The no-network case gets its own text. Every other failure shows the generic
                // failure text.
                mList.addView(CodeViews.row(ElectronExamineDetailActivity.this, isNoNetWork ? "网络异常" : "获取数据失败"));
            }
        }, String.class);
    }

    private void show(String result) {
        JsonElement root;
        try {
            // Malformed JSON becomes null, so it falls through to the no-data row instead of
            // throwing out of the callback.
            root = JsonParser.parseString(result);
        } catch (RuntimeException e) {
            root = null;
        }
        // A missing root, a root that is not an object, or a Content that is absent, an array or
        // JSON null all end in the single 暂无数据 row.
        JsonElement content = root != null && root.isJsonObject() ? root.getAsJsonObject().get("Content") : null;
        if (content == null || !content.isJsonObject()) {
            mList.addView(CodeViews.row(this, "暂无数据"));
            return;
        }
        JsonObject object = content.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            // Primitives use getAsString, so strings show without quotes. Objects, arrays and JSON
            // null use toString. For example {"Name":"x","Score":90} gives the rows Name：x and
            // Score：90, while a null value shows as null.
            String value = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString();
            mList.addView(CodeViews.row(this, entry.getKey() + "：" + value));
        }
    }
}
