/*
 * Opens RecommendMenuAdminActivity for a store, starting it from the application context held by
 * AppSystem.
 */
package com.jh.live.menuManager.imp;

import android.content.Context;
import android.content.Intent;

import com.jh.common.app.application.AppSystem;
import com.jh.live.menuManager.activity.RecommendMenuAdminActivity;

/**
 * 打开门店的推荐菜单管理
 */
public class ImenuManagerImp {

    /**
     * @param type    菜单类型（"key"，4为门店菜单）
     * @param storeId 门店id
     */
    public void toMenuManagerActivity(int type, String storeId) {
        Context context = AppSystem.getInstance().getContext();
        Intent intent = new Intent(context, RecommendMenuAdminActivity.class);
        intent.putExtra("storeId", storeId);
        // The menu type goes under the "key" extra.
        intent.putExtra("key", type);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
