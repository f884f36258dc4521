/*
 * Each entry point builds an intent through intent(), which sets the mode and store id. It then
 * adds the extras for that mode and starts RecommendMenuEditActivity from the AppSystem context.
 * The extra keys "pics", "uploadUrl", "pos", "dish" and "dishes" must match the ones
 * RecommendMenuEditActivity reads, or the screen opens empty.
 */
package com.jh.live.menuManager.impl;

import android.content.Context;
import android.content.Intent;

import com.jh.common.app.application.AppSystem;
import com.jh.live.menuManager.activity.RecommendMenuEditActivity;
import com.jh.liveinterface.menu.bean.MenuListBean;
import com.jh.liveinterface.menuinterface.ImenuManagerInterface;

import java.util.ArrayList;

/**
 * The recommended-menu admin's screens (registered as ImenuManagerInterface of LiveComponent):
 * adding a dish from picked photos, editing a dish, and ordering the dishes, all in
 * RecommendMenuEditActivity.
 */
public class MenuManagerImpl implements ImenuManagerInterface {

    @Override
    public void toAddMenuManagerActivity(String storeId, ArrayList<String> pics, String uploadUrl) {
        Intent intent = intent(RecommendMenuEditActivity.MODE_ADD, storeId);
        // pics may be null or empty. The edit screen then uploads nothing and saves the dish with
        // no image.
        intent.putStringArrayListExtra("pics", pics);
        intent.putExtra("uploadUrl", uploadUrl);
        start(intent);
    }

    @Override
    public void toUpdateMenuActivity(int pos, String storeId, MenuListBean.SpecialDishes menuResult) {
        Intent intent = intent(RecommendMenuEditActivity.MODE_UPDATE, storeId);
        intent.putExtra("pos", pos);
        // The dish goes in as a Serializable and is read back with getSerializableExtra.
        intent.putExtra("dish", menuResult);
        start(intent);
    }

    @Override
    public void toSortMenuActivity(String storeId, ArrayList<MenuListBean.SpecialDishes> menus) {
        Intent intent = intent(RecommendMenuEditActivity.MODE_SORT, storeId);
        // The ArrayList goes in as a Serializable. The edit screen casts it back to a List.
        intent.putExtra("dishes", menus);
        start(intent);
    }

    private Intent intent(int mode, String storeId) {
        Intent intent = new Intent(AppSystem.getInstance().getContext(), RecommendMenuEditActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("storeId", storeId);
        // This flag is needed because start() runs from the AppSystem context, which may not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void start(Intent intent) {
        Context context = AppSystem.getInstance().getContext();
        context.startActivity(intent);
    }
}
