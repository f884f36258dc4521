/*
 * Custom module built entirely from its configuration JSON, with no server request. The
 * constructor reads the title for the header and builds one row from the title, content and open
 * URL, then sets that row or marks the module as having no data.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.text.TextUtils;

import com.jh.live.livegroup.model.ResStoreModuleInfoDto;
import com.jh.live.models.LiveStoreDetailModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义模块：配置的 jsonData 带标题（title）、说明（content）与页面地址（openurl），直接显示，不再请求。
 * jsonData 解析不了或没有内容时模块隐藏。
 */
public class LiveStoreThirdView extends LiveStoreModuleInfoView {

    public LiveStoreThirdView(Context context) {
        super(context);
    }

    public LiveStoreThirdView(Context context, int height, int type, LiveStoreDetailModel mModel, String jsonData) {
        // The JSON is parsed twice because the title must exist before super runs. An unparseable
        // string gives an empty title.
        super(context, mModel, height, type, titleOf(jsonData), "", "customMode");
        List<ResStoreModuleInfoDto.ModuleItem> items = new ArrayList<ResStoreModuleInfoDto.ModuleItem>();
        try {
            JSONObject json = new JSONObject(jsonData);
            ResStoreModuleInfoDto.ModuleItem item = new ResStoreModuleInfoDto.ModuleItem();
            item.setName(json.optString("title"));
            item.setValue(json.optString("content"));
            item.setUrl(json.optString("openurl"));
            // A row with only a title is dropped. For example, {"title":"A"} leaves the module
            // empty, because content or a URL is required.
            if (!TextUtils.isEmpty(item.getValue()) || !TextUtils.isEmpty(item.getUrl())) {
                items.add(item);
            }
        } catch (Exception e) {
            // 配置不是JSON
        }
        if (items.isEmpty()) {
            setNoData();
        } else {
            setData(items);
        }
    }

    private static String titleOf(String jsonData) {
        try {
            return new JSONObject(jsonData).optString("title");
        } catch (Exception e) {
            return "";
        }
    }

    /** 内容来自配置，不请求服务端 */
    @Override
    public void getData() {
    }
}
