/*
 * Checks login, then obtains the store selector through ImplerControl and starts it with 32 and a
 * callback. The store returned to getStoreListSuccess becomes an EmployeeStoreListModel with
 * whereFrome fixed at 2, which opens EmployeeFileListActivity. A missing selector, a null store or
 * a selection failure each end in a toast, and a logged-out user is sent to LoginActivity.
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

public class  StartEmployeeHealthCertificateInfoActivity {
    /**
     * Declared final because the anonymous callback uses it after the selector returns.
     */
    public void viewActivity(final Context context) {
        if (ILoginService.getIntance().isUserLogin()) {
            ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
            if (inter != null) {
                // Passes 32 here, where several sibling launchers pass 7; the result comes back
                // only through the callback.
                inter.startNetStoreListActivity(context, "选择门店", false, false, 32, new IGetStoreList() {
                    @Override
                    public void getStoreListSuccess(StoreBaseInfo infos) {
                        if (infos != null) {
                            EmployeeStoreListModel model=new EmployeeStoreListModel();
                            model.setStoreId(infos.getStoreId());
                            model.setOrgId(infos.getOrgId());
                            model.setStoreName(infos.getStoreName());
                            // whereFrome is always 2 here, with no operate id check.
                            model.setWhereFrome(2);
                            EmployeeFileListActivity.startActivity(context, model);
                        } else {
                            // 没有权限进入
                            Toast.makeText(context, "没有权限进入", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void getStoreListFail(String message, boolean isnetAwork) {
                        // Both callback arguments are ignored; the same network toast appears for
                        // every failure.
                        Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(context, "未开通此业务", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only a logged-out user reaches this branch, and the selector is never looked up.
            context.startActivity(new Intent(context,LoginActivity.class));
        }
    }
}
