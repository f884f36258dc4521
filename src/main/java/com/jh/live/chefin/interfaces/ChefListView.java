/*
 * Callbacks of a store's chef list screen: show and hide a loading indicator, receive the fetched
 * chefs, show a message, and supply a Context.
 */
package com.jh.live.chefin.interfaces;

import android.content.Context;

import com.jh.live.chefin.net.res.ResChefList;

import java.util.List;

/**
 * 门店厨师列表界面
 */
public interface ChefListView {

    void showMessage(String message);

    /** 列表取回；失败时为null */
    void loadChefListSuccess(List<ResChefList.Chef> data);

    Context getViewContext();

    void showLoading();

    void hiddenLoading();
}
