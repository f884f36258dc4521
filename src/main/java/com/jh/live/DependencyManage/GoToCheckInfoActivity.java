/*
 * Lets a logged-in user with a network connection choose a store, then opens that store's check
 * information screen. The network is checked before login. A missing picker component gives a
 * "business not enabled" toast. The screen is opened from the IGetStoreList callback after the
 * user chooses, not during this call.
 */
package com.jh.live.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.storeenter.activity.CheckInfoActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;
import com.jh.system.application.AppSystem;

public class GoToCheckInfoActivity {

    public void viewActivity(final Context context) {
        if (NetStatus.hasNet(context)) {
            if (ILoginService.getIntance().isUserLogin()) {
                // The picker is found at runtime by component name and interface name, and may be
                // null.
                ISelectStoreCallback inter =
                        (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
                                "ISelectStoreCallback", null);
                if (inter != null) {
                    // Passes the title "选择门店" ("select store"), two false flags and the code 19,
                    // as BindServiceActivity does.
                    inter.startNetStoreListActivity(context, "选择门店", false, false, 19, new IGetStoreList() {
                        @Override
                        public void getStoreListSuccess(StoreBaseInfo info) {
                            // A null store is reported as having no permission to enter.
                            if (info != null) {
                                String storeId = info.getStoreId();
                                // The app id comes from AppSystem, not from the store record.
                                String appId = AppSystem.getInstance().getAppId();
                                String storeName = info.getStoreName();
                                // Passes the current user id, and no Context.
                                CheckInfoActivity.startActiviry(storeId, appId, storeName,
                                        ContextDTO.getInstance().getCurrentUserId());
                            } else {
                                Toast.makeText(context, "没有权限进入", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void getStoreListFail(String msg, boolean isShowEmpty) {
                            // Every picker failure shows the no-network toast, whatever msg says.
                            Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(context, "未开通此业务", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A logged-out user is sent to LoginActivity, and no store is chosen.
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        } else {
            Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }
}
