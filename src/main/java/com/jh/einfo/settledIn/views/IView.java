package com.jh.einfo.settledIn.views;

import android.support.annotation.NonNull;

/**
 * 描 述：通信接口
 */

public interface IView {

    /**
     * 显示提示信息
     * @param message
     */
    void showMessage(@NonNull String message);

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    void killMyself();

}
