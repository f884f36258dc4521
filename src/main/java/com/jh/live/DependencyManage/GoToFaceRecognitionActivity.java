/*
 * Lets a logged-in user with a network connection choose a store, then hands that store's org id
 * to the face recognition component. It uses two runtime lookups. The store picker is found first.
 * The face recognition implementation is found inside the success callback. Each lookup that
 * returns null shows its own toast.
 */
package com.jh.live.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.FaceRecognitionComponentInterface.constants.FaceConstants;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;

/**
 * 选择门店后跳转人脸识别界面
 */
public class GoToFaceRecognitionActivity {
	public void viewActivity(final Context context) {
		if (NetStatus.hasNet(context)) {
			if (ILoginService.getIntance().isUserLogin()) {
				ISelectStoreCallback inter =
						(ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
								"ISelectStoreCallback", null);
				if (inter != null) {
					inter.startNetStoreListActivity(context, "选择门店", false, false, 19, new IGetStoreList() {
						@Override
						public void getStoreListSuccess(StoreBaseInfo info) {
							if (info != null) {
								// This second lookup runs only after a store is chosen. If the
								// component is missing, the user sees "不支持此功能" ("feature not
								// supported").
								FaceRecognInterface impl = (FaceRecognInterface) ImplerControl.getInstance()
										.getImpl(FaceConstants.FACERECORD_COMPONENT_NAME, "FaceRecognInterface", null);
								if (impl != null) {
									// Passes the org id, not the store id, and null as the third
									// argument.
									impl.startFaceRocognitionActivity(context, info.getOrgId(), null);
								} else {
									Toast.makeText(context, "不支持此功能", Toast.LENGTH_SHORT).show();
								}
							} else {
								// A null store is treated as lacking permission.
								Toast.makeText(context, "没有权限进入", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void getStoreListFail(String msg, boolean isShowEmpty) {
							// A picker failure always shows the no-network toast.
							Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					Toast.makeText(context, "未开通此业务", Toast.LENGTH_SHORT).show();
				}
			} else {
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			}
		} else {
			Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}
}
