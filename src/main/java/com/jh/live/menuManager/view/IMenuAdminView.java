/*
 * MenuPresenter calls these methods. After a load it calls OnMenuListCallBack and then
 * onDataCallBack. After a delete it calls onMenuDelCallBack, even when the delete failed. It calls
 * onNetworkCallBack(true) when offline or when the delete id is empty, and onFail with a message
 * for other failures.
 */
package com.jh.live.menuManager.view;

import com.jh.liveinterface.menu.bean.MenuListBean;
import com.jh.liveinterface.menu.bean.MenuResultBean;

/**
 * The recommended-menu admin screen.
 */
public interface IMenuAdminView {
    void OnMenuListCallBack(MenuListBean menuBean);

    void onNetworkCallBack(boolean isNonNetwork);

    void onMenuDelCallBack(MenuResultBean menuResultBean);

    void onDataCallBack(boolean hasData);

    void onFail(String errMsg);
}
