/*
 * Turns an ExtralContent flag into a web page URL for a store the user picks. The text after the
 * last colon is dropped. The placeholder "storeId" is replaced with the chosen store's id. The
 * page then opens in a web view with its title hidden. A logged-out user is sent to LoginActivity.
 * A missing picker component gives a "business not enabled" toast.
 */
package com.jh.live.DependencyManage;

import android.content.Context;
import android.content.Intent;

import com.jh.app.util.BaseToastV;
import com.jh.common.bean.ExtralContent;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

public class BusinessOperation {
    /**
     * The Context overload does nothing. Only the Object overload below acts.
     */
    public void viewActivity(Context context) {

    }

    public void viewActivity(Object strObject) {
        // The argument must be an ExtralContent, or the cast throws ClassCastException.
        final ExtralContent strContent = (ExtralContent) strObject;
        final String flag = strContent.getFlagSt();
        int length = flag.lastIndexOf(":");
        // url part of the flag, without the trailing ":" suffix
        final String flagSt = flag.substring(0, length);
        final Context mContext = strContent.getContext();
        // A null context ends the call with no feedback.
        if (mContext != null && flagSt != null) {
            if (ILoginService.getIntance().isUserLogin()) {
                ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance()
                        .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
                if (inter != null) {
                    inter.startNetStoreListActivity(mContext, "选择门店", false, false, 13, new IGetStoreList() {
                        @Override
                        public void getStoreListSuccess(StoreBaseInfo info) {
                            JHWebViewData data = new JHWebViewData();
                            data.setHideTitle(true);
                            // String.replace rewrites every "storeId" in the URL. With store 42,
                            // "…?storeId" becomes "…?storeId=42".
                            data.setUrl(flagSt.replace("storeId", "storeId=" + info.getStoreId()));
                            JHWebReflection.startJHWebview(mContext, data);
                        }

                        @Override
                        public void getStoreListFail(String msg, boolean isShowEmpty) {
                            // Any picker failure shows the no-network toast.
                            BaseToastV.getInstance(mContext).showToastShort("无网络连接，请检查网络！");
                        }
                    });
                } else {
                    BaseToastV.getInstance(mContext).showToastShort("未开通此业务");
                }
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        }
    }
}
