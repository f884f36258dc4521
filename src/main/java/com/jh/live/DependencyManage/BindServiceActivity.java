/*
 * Sends a logged-in user with a network connection through the shared store picker, then opens
 * device management for the chosen store. Without a network, a toast is shown first. Without
 * login, LoginActivity is opened. The picker comes from a pluggable component, and its result
 * arrives later through the IGetStoreList callback.
 */
package com.jh.live.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.storeenter.activity.ManageCheckUpDevicesActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;
import com.jh.system.application.AppSystem;

public class BindServiceActivity {
	public void viewActivity(final Context context) {
		if (NetStatus.hasNet(context)) {
			if (ILoginService.getIntance().isUserLogin()) {
				// Looks the picker up by component name and interface name. A null result means
				// the component is absent, and the user gets the "business not enabled" toast.
				ISelectStoreCallback inter = 
						(ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
								"ISelectStoreCallback", null);
				if (inter != null) {
					inter.startNetStoreListActivity(context, "选择门店", false,
							false, 19,new IGetStoreList(){
								@Override
								public void getStoreListSuccess(
										StoreBaseInfo info) {
									// A null store from the picker is treated as lacking
									// permission.
									if(info!=null){
										String storeId = info.getStoreId();
										String appId=AppSystem.getInstance().getAppId();
										String storeName = info.getStoreName();
										// The store id and name, this app's id and the current
										// user id are passed with no Context.
										ManageCheckUpDevicesActivity.startActiviry(storeId, appId, storeName,ContextDTO.getInstance().getCurrentUserId());
									}else{
										Toast.makeText(context, "没有权限进入", Toast.LENGTH_SHORT).show();
									}
								}
								@Override
								public void getStoreListFail(String msg,
										boolean isShowEmpty) {
									// Any picker failure shows the no-network toast, whatever msg
									// and isShowEmpty say.
									Toast.makeText(context,"无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
								}});
				} else {
					Toast.makeText(context, "未开通此业务", Toast.LENGTH_SHORT).show();
				}
			} else {
				Intent intent = new Intent(context,
						LoginActivity.class);
				context.startActivity(intent);
			}
		} else {
			Toast.makeText(context,"无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}
}
