/*
 * Sends a logged-in user through a store selection and then into EmployeeFileListActivity with a
 * model built from the chosen store, while a logged-out user is sent to LoginActivity instead. The
 * selector is looked up at runtime through ImplerControl. The rest of the flow lives in the
 * IGetStoreList callback handed to it, so the list screen can only be started from
 * getStoreListSuccess. The whereFrome value on the model is picked from the store's operate id.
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

public class  StartEmployeeCertificateActivity {
    public void viewActivity(final Context context) {
        // Login is checked first; when it fails, no lookup and no store selection take place.
        if (ILoginService.getIntance().isUserLogin()) {
            ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
            // A null lookup result means no selector implementation is registered, so a toast ends
            // the flow.
            if (inter != null) {
                inter.startNetStoreListActivity(context, "选择门店", false, false, 7, new IGetStoreList() {
                    @Override
                    public void getStoreListSuccess(StoreBaseInfo infos) {
                        // A null StoreBaseInfo counts as no access, and nothing is started.
                        if (infos != null) {
                            EmployeeStoreListModel model=new EmployeeStoreListModel();
                            model.setStoreId(infos.getStoreId());
                            model.setOrgId(infos.getOrgId());
                            model.setStoreName(infos.getStoreName());
                            // The literal sits on the left of equals, so a null operate id matches
                            // none of the three and falls through to 3 without throwing. For
                            // example, an id equal to the second literal yields 5, and any other
                            // id yields 3.
                            if ("f80df7da-6a4a-40dd-9c98-41d2c6796ab9".equals(infos.getOperateId())) {
                                model.setWhereFrome(4);
                            } else if ("b1d907f1-9e7a-437f-bbed-9d3d8703f4ac".equals(infos.getOperateId())) {
                                model.setWhereFrome(5);
                            } else if ("54babb89-27cd-4979-bdb2-bb70a70747af".equals(infos.getOperateId())) {
                                model.setWhereFrome(6);
                            } else {
                                model.setWhereFrome(3);
                            }
                            EmployeeFileListActivity.startActivity(context, model);
                        } else {
                            Toast.makeText(context, "没有权限进入", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void getStoreListFail(String message, boolean isnetAwork) {
                        // The same network toast appears whatever message and flag the selector
                        // reports.
                        Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(context, "未开通此业务", Toast.LENGTH_SHORT).show();
            }
        } else {
            context.startActivity(new Intent(context,LoginActivity.class));
        }
    }
}
