/*
 * Like the other store-based launchers, it checks login, obtains the selector through
 * ImplerControl and waits for the selected store in the callback. It then builds the model for
 * EmployeeFileListActivity, and here it additionally sets the health certificate type to 1 before
 * mapping the operate id to whereFrome. Missing selector, null store and failure each end in a
 * toast, and a logged-out user goes to LoginActivity.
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

public class  StartEmployeeFileActivityOnLine {
    /**
     * Made final so the anonymous IGetStoreList can capture it.
     */
    public void viewActivity(final Context context) {
        if (ILoginService.getIntance().isUserLogin()) {
            ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
            // A null implementation from ImplerControl stops the flow with a toast.
            if (inter != null) {
                inter.startNetStoreListActivity(context, "选择门店", false, false, 7, new IGetStoreList() {
                    @Override
                    public void getStoreListSuccess(StoreBaseInfo infos) {
                        if (infos != null) {
                            EmployeeStoreListModel model=new EmployeeStoreListModel();
                            model.setStoreId(infos.getStoreId());
                            model.setOrgId(infos.getOrgId());
                            // The health certificate type is always 1 here, whichever store or
                            // operate id is chosen.
                            model.setHealthCerType(1);
                            model.setStoreName(infos.getStoreName());
                            // Operate id mapping: the first literal gives 4, the second 5 and the
                            // third 6. Anything else, including null (safe because the literal
                            // calls equals), gives 3.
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
                            // A success call carrying no store info is treated as lacking
                            // permission.
                            Toast.makeText(context, "没有权限进入", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void getStoreListFail(String message, boolean isnetAwork) {
                        // The message and network flag are not used, so the toast text is the same
                        // for every failure.
                        Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(context, "未开通此业务", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Login is the first gate, so a logged-out user never reaches store selection.
            context.startActivity(new Intent(context,LoginActivity.class));
        }
    }
}
