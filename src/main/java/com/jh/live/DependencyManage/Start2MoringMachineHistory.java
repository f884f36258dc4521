/*
 * Lets a logged-in user with a network connection choose a store, then opens that store's history
 * screen. A missing picker component gives a "business not enabled" toast. Feedback inside the
 * flow uses BaseToastV. The initial no-network check uses a plain Toast instead.
 */
package com.jh.live.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.storeenter.activity.MoringMachineHistoryActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;

public class Start2MoringMachineHistory {
    public void viewActivity(final Context context) {
        if (NetStatus.hasNet(context)) {
            if (ILoginService.getIntance().isUserLogin()) {
                ISelectStoreCallback inter =
                        (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
                                "ISelectStoreCallback", null);
                if (inter != null) {
                    // Uses picker code 13, the same code BusinessOperation uses, not the 19 the
                    // other store flows pass.
                    inter.startNetStoreListActivity(context, "选择门店", false, false, 13, new IGetStoreList() {
                        @Override
                        public void getStoreListSuccess(StoreBaseInfo info) {
                            if (info != null) {
                                // Arguments go in the order store id, store name, app id. The app
                                // id is taken from the store record, not from AppSystem.
                                MoringMachineHistoryActivity.startActivity(info.getStoreId(), info.getStoreName(),
                                        info.getAppId());
                            } else {
                                // A null store means no permission.
                                BaseToastV.getInstance(context).showToastShort("没有权限进入");
                            }
                        }

                        @Override
                        public void getStoreListFail(String msg, boolean isShowEmpty) {
                            // Any failure is shown as the no-network toast.
                            BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
                        }
                    });
                } else {
                    BaseToastV.getInstance(context).showToastShort("未开通此业务");
                }
            } else {
                // A logged-out user goes to LoginActivity.
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        } else {
            Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }


}
