/*
 * Implements IEmployeeFileInterface as a set of entry points that open employee-file screens from
 * other modules. Each method either packs its arguments into launch data and hands off to a target
 * activity's static starter, or first asks ILoginService whether a user is logged in and opens
 * LoginActivity when none is. The store-selection path chains two components looked up at runtime
 * through ImplerControl: a store picker, then an organization manager. When either lookup returns
 * null it shows a toast. No state is held between calls.
 */
package com.jh.employeefiles.inter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.DependencyManage.StartEmployeeFileActivity;
import com.jh.employeefiles.activitys.EmployeeFileDetailActivity;
import com.jh.employeefiles.activitys.EmployeeFileListActivity;
import com.jh.employeefiles.activitys.EmployeeFileListGoverActivity;
import com.jh.employeefiles.activitys.HealthCertificationSelfListActivity;
import com.jh.employeefiles.model.EmployeeStoreListModel;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.orgManageInterface.interfaces.IOpen;

public class EmployeeFileImpl implements IEmployeeFileInterface {

    @Override
    public void startFileListActivity(Context toActivity) {

        // The one-argument form leaves every launch decision to StartEmployeeFileActivity; nothing
        // is checked here.
        StartEmployeeFileActivity startEmployeeFileActivity = new StartEmployeeFileActivity();
        startEmployeeFileActivity.viewActivity(toActivity);
    }
    @Override
    public void startFileListActivity(Context toActivity, String storeId, String orgId, String storeName, int whereFrame) {
        // The four arguments are copied into one EmployeeStoreListModel, which is the only object
        // EmployeeFileListActivity.startActivity receives.
        EmployeeStoreListModel model = new EmployeeStoreListModel();
        model.setStoreId(storeId);
        model.setOrgId(orgId);
        model.setStoreName(storeName);
        model.setWhereFrome(whereFrame);
        EmployeeFileListActivity.startActivity(toActivity, model);
    }

    @Override
    public void startFileDetailActivity(Context context, int where, String useId, String orgId, String name, String storeId,int whereFrame) {
        EmployeeFileDetailActivity.startActivityForResult(context,where,useId,orgId,name,storeId,whereFrame);
    }

    @Override
    public void startEmployeeGoverListActivity(Context toActivity) {
        EmployeeFileListGoverActivity.startActivity(toActivity);
    }

    @Override
    public void startEmployeeStoreListActivity(final Context toActivity) {
        if (ILoginService.getIntance().isUserLogin()) {
            // When this lookup yields null, the user gets the same no-network toast as a failed
            // store load, not a separate message.
            ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
            if (inter != null) {
                inter.startNetStoreListActivity(toActivity, "选择门店", false, false, 1, new IGetStoreList() {
                    @Override
                    public void getStoreListSuccess(StoreBaseInfo infos) {
                        // A null store result ends the flow with no feedback. Otherwise the chosen
                        // store's orgId, name and id go to the IOpen component, and a missing
                        // IOpen shows a short toast instead.
                        if (infos != null) {
                            IOpen iOpen = (IOpen) ImplerControl.getInstance().getImpl("OrgManager", "IOpen", null);
                            if (iOpen != null) {
                                iOpen.startOrgManage(toActivity, infos.getOrgId(), infos.getStoreName(), infos.getStoreId());
                            }
                            else {
                                BaseToastV.getInstance(toActivity).showToastShort("请联系星辰客服");
                            }
                        }
                    }

                    @Override
                    public void getStoreListFail(String errMsg, boolean isNoNetWork) {
                        // errMsg and isNoNetWork are ignored, so every failure shows the same
                        // fixed no-network toast.
                        Toast.makeText(toActivity, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else {
                Toast.makeText(toActivity, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            toActivity.startActivity(new Intent(toActivity, LoginActivity.class));
        }
    }

    @Override
    public void toHealthManagerActivity(Context context) {
        // Same login gate as the store-list path: a logged-out user is sent to LoginActivity
        // instead of the certificate list.
        if (ILoginService.getIntance().isUserLogin()) {
            HealthCertificationSelfListActivity.startActivity(context,0);
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

}
