/*
 * Opens chef management for a store the user picks, after checking that the device has a network
 * and the user is logged in. A store-selection component is looked up by name at runtime. If it is
 * present, it shows the store list. Its success callback starts ChefInfoEditActivity with the
 * chosen store's ids.
 */
package com.jh.live.chefin.ui;

import android.content.Context;
import android.content.Intent;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;

/*
 * 进入厨师管理的activity
 */
public class StartChefInfoActivity {
	
	/**
	 * Kept in a field because the store-list callbacks run after viewActivity has returned and
	 * still need it to show toasts and start the editor.
	 */
	private Context context;
	private String storeId = "";

	public void viewActivity(Context mContext) {
		context = mContext;
		
		if(context != null){
			// With no network the method shows a toast and returns before any login or component
			// work.
			if (!NetStatus.hasNet(context)) {
				BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
				return;
			}
			// A logged-out user is only sent to LoginActivity; nothing here resumes the flow
			// afterwards, so viewActivity must be called again after login.
			if (!ILoginService.getIntance().isUserLogin()) {

				context.startActivity(new Intent(context,
						LoginActivity.class));
				return;
			}
			ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl
					.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
							"ISelectStoreCallback", null);

			// A null lookup means the component is not available in this build, which is reported
			// as the business not being enabled.
			if (inter != null) {
				inter.startNetStoreListActivity(mContext, "选择门店", false,
						false, 16,
						new IGetStoreList() {
							
							@Override
							public void getStoreListSuccess(
									StoreBaseInfo infos) {
								if(context != null){

									// A null store info from a successful callback is treated as
									// lacking permission rather than as an error.
									if (infos != null) {
										storeId = infos.getStoreId();
										String shopAppId = infos.getShopAppId();
										ChefInfoEditActivity.startActivity(context, storeId, infos.getOrgId(),shopAppId);
									} else {
										BaseToastV.getInstance(context).showToastShort("没有权限进入");
										return;
									}
								}
							}
							
							@Override
							public void getStoreListFail(String errMsg, boolean isNoNetWork) {
								// Every failure shows the same no-network toast; errMsg and
								// isNoNetWork are not looked at.
								BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
							}
						});
			} else {
				BaseToastV.getInstance(context).showToastShort("未开通此业务");
			}
		}
	}
}
