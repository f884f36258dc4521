/*
 * Checks login and looks up the store selector through ImplerControl. Once a store comes back
 * through the callback, it opens EmployeeFileListActivity with that store's id, org id and name,
 * and with whereFrome fixed at 3. A missing selector, a null store or a failure ends in a toast,
 * and a logged-out user is sent to LoginActivity.
 */
package com.jh.employeefiles.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.activitys.EmployeeFileListActivity;
import com.jh.employeefiles.model.EmployeeStoreListModel;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;

public class  StartEmployeeFileActivity {
    /**
     * context is final because the anonymous IGetStoreList captures it and uses it only when the
     * selector calls back.
     */
    public void viewActivity(final Context context) {
        if (ILoginService.getIntance().isUserLogin()) {
            ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
            if (inter != null) {
                inter.startNetStoreListActivity(context, "选择门店", false, false, 7, new IGetStoreList() {
                    @Override
                    public void getStoreListSuccess(StoreBaseInfo infos) {
                        if (infos != null) {
                            EmployeeStoreListModel model=new EmployeeStoreListModel();
                            model.setStoreId(infos.getStoreId());
                            model.setOrgId(infos.getOrgId());
                            model.setStoreName(infos.getStoreName());
                            // There is no operate id check here, so every selected store gets 3.
                            model.setWhereFrome(3);
                            EmployeeFileListActivity.startActivity(context, model);
                        } else {
                            Toast.makeText(context, "没有权限进入", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void getStoreListFail(String message, boolean isnetAwork) {
                        // The failure toast ignores both the message and the network flag.
                        Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(context, "未开通此业务", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached only when no user is logged in; the store selector is never consulted.
            context.startActivity(new Intent(context,LoginActivity.class));
        }
    }
}
