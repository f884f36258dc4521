/*
 * Callbacks of a chef's detail screen: the loaded profile, a confirmed like, text to show the
 * user, and the Context the caller works in.
 */
package com.jh.live.chefin.interfaces;

import android.content.Context;

import com.jh.live.chefin.net.res.ResChefInfo;

/**
 * 厨师详情界面
 */
public interface ChefInfoView {

    Context getContext();

    void showMessage(String message);

    /** 点赞已提交 */
    void submitGiveLickSuccess();

    void loadChefInfoSuccess(ResChefInfo.ChefInfo chefInfo);
}
