/*
 * Implements the entity-information interface by forwarding each call to a static starter on a
 * store, staff or supplier activity. Only toPlatformActivity decides anything: it sends a
 * logged-out user to login, otherwise shows a progress dialog and posts an app-auth request. It
 * then opens the store entrances page when the response reports success and the settled-platform
 * page on any other outcome. Both callbacks hide the dialog before navigating.
 */
package com.jh.einfo.imp;

import android.app.Activity;
import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.einfo.displayInfo.activities.MainPersionListActivity;
import com.jh.einfo.settledIn.activity.SettledPlatfromActivity;
import com.jh.einfo.settledIn.activity.StoreEnterEntrancesActivity;
import com.jh.einfo.settledIn.activity.StoreEnterStepActivity;
import com.jh.einfo.settledIn.activity.StoreExamineFailActivity;
import com.jh.einfo.settledIn.activity.StoreSetUpActivity;
import com.jh.einfo.settledIn.activity.SupplierBusinessInfoActivity;
import com.jh.einfo.settledIn.net.req.ReqGetAppAuth;
import com.jh.einfo.settledIn.net.resp.ResGetAppAuth;
import com.jh.einfo.utils.DialogUtils;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class EntityInformationImp implements IEntityInformationInterface{

    @Override
    public void toMainPersionListActivity(Context context, String storeId) {
        MainPersionListActivity.toStartActivity(context,storeId);
    }

    @Override
    public void toPlatformActivity(final Context context) {
        // Without a login the method only opens the login screen and returns; nothing here retries
        // the platform flow after the user signs in.
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(context) ;
        } else {
            DialogUtils.showDialogProgress(context, "加载中...");
           // The request carries this app's id and a fixed second argument of "1".
           ReqGetAppAuth reqGetAppAuth =new ReqGetAppAuth(AppSystem.getInstance().getAppId(),"1") ;
            // The response is parsed into ResGetAppAuth, named by the class argument, and context
            // is declared final so the anonymous callback can capture it.
            HttpRequestUtils.postHttpData(reqGetAppAuth, HttpUtils.getAppAuth(), new ICallBack<ResGetAppAuth>() {
                @Override
                public void success(ResGetAppAuth resGetAppAuth) {
                    DialogUtils.hiddenDialogProgress();
                    // A null response and a response with isSuccess false both lead to the
                    // settled-platform page, the same as a failed request.
                    if (resGetAppAuth != null && resGetAppAuth.isSuccess()) {
                        StoreEnterEntrancesActivity.startActivity(context);
                    } else {
                        SettledPlatfromActivity.toSettledPlatfromActivity(context);
                    }
                }

                @Override
                public void fail(String error, boolean isNetError) {
                    DialogUtils.hiddenDialogProgress();
                    SettledPlatfromActivity.toSettledPlatfromActivity(context);
                }
            }, ResGetAppAuth.class);
        }
    }

    @Override
    public void toStoreEnterStepActivity(Context context,String storeId, int isOneLevel,
                                         String levelId, int storeTypeState, String name,
                                         int comFrom) {
        StoreEnterStepActivity.startActivity(context,storeId,isOneLevel,levelId,storeTypeState,name,comFrom);
    }

    @Override
    public void startStoreEnterStepForResultActivity(Activity context,int reqCode, String storeId, int isOneLevel,
                                                     String levelId, int storeType, String name,
                                                     int comFrom) {
        // Takes an Activity and a reqCode, and otherwise forwards the same arguments in the same
        // order as toStoreEnterStepActivity.
        StoreEnterStepActivity.startForResultActivity(context,reqCode,storeId,isOneLevel,levelId,storeType,name,comFrom);
    }

    @Override
    public void toSupplierBusinessInfoActivity(Context context, String storeId, int storeStatus) {
        SupplierBusinessInfoActivity.startActivity(context, storeId, storeStatus);
    }

    @Override
    public void toStoreEnterEntrancesActivity(Context context) {
        StoreEnterEntrancesActivity.startActivity(context);
    }

    @Override
    public void toStoreExamineFailActivity(Context context, String storeName, String storeAddress) {
        StoreExamineFailActivity.startActivity(context,storeName,storeAddress);
    }

    @Override
    public void toStoreSetUpActivity(Context context, int type) {
        StoreSetUpActivity.startActivity(context,type);
    }
}
