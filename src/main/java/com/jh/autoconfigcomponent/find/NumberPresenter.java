/*
 * Eagerly created singleton that looks up an IGetNumber implementation registered under
 * "MyPaperNew" for an appId. It either asks that implementation for the logged-in user's count or
 * reports whether one exists. Every call repeats the lookup and overwrites mIGetNumber, so the
 * field only reflects the latest appId.
 */
package com.jh.autoconfigcomponent.find;

import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.mypersonalpagerinterface.interfaces.IGetNumber;
import com.jh.mypersonalpagerinterface.interfaces.INumber;

public class NumberPresenter {

    private static NumberPresenter mNumberPresenter = new NumberPresenter();
    private NumberPresenter(){}
    private IGetNumber mIGetNumber;
    public static NumberPresenter getInstance(){
        return mNumberPresenter;
    }

    /**
     * 根据类型获取当前用户的数量
     */
    public void getNumber(String appId, INumber callback) {
        // If no implementation is registered for appId, the callback is never invoked, so callers
        // must not wait on it.
        mIGetNumber = (IGetNumber) ImplerControl.getInstance().getImpl(
                "MyPaperNew", "IGetNumber", appId);
        if (mIGetNumber != null) {
            mIGetNumber.getNumder(ILoginService.getIntance().getLoginUserId(), callback);
        }
    }

    /**
     * 根据类型判断是否需要展示View
     */
    public boolean isShowView(String appId){
        /* 我的关注和我的粉丝项仅在存在实现时展示 */
        if ("MyFollow".equals(appId) || "MyFans".equals(appId)) {
            // MyFollow and MyFans show only when an implementation exists; every other appId shows
            // unconditionally.
            mIGetNumber = (IGetNumber) ImplerControl.getInstance().getImpl(
                    "MyPaperNew", "IGetNumber", appId);
            return  mIGetNumber == null ? false : true;
        }else {
            return true;
        }
    }

}
