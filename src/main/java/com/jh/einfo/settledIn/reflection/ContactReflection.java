/*
 * Forwards contact, notification-setting, chat and customer-service requests from this module to
 * components found at runtime through ImplerControl by component and interface name. Each static
 * method looks the implementation up again on every call and keeps no state between calls. When
 * the lookup returns null, the method skips the call: it does nothing, returns false, shows a
 * toast or prints a line, depending on the method.
 */
package com.jh.einfo.settledIn.reflection;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.customerservicecomponentinterface.ICSManager;
import com.jh.publiccomtactinterface.IContactPublicManager;
import com.jh.publiccomtactinterface.SettingInterface;

/**
 * 功    能: 人员组件调用
 */
public class ContactReflection {

	public ContactReflection() {

	}

	/**
	 * 描 述：清除所有监听
	 */
	public static void executeGetInstanceAndClearAllObserver(Context context) {
		// The lookup runs on every call instead of being cached, so a missing contact component
		// simply makes this a no-op.
		IContactPublicManager mContactPublicManager = (IContactPublicManager) ImplerControl
				.getInstance().getImpl(
						"contactPublicComponent",
						"IContactPublicManager", null);
		if(mContactPublicManager != null){
			mContactPublicManager.getContactInitInterface()
					.destoryContactHandler(context);
		}
	}

	/**
	 * 描 述： 是否需要声音提示
	 * @param userId
	 * @param contactEnable
	 */
	public static void setContactNotifySound(String userId, boolean contactEnable) {
		IContactPublicManager mContactPublicManager = (IContactPublicManager) ImplerControl
				.getInstance().getImpl(
						"contactPublicComponent",
						"IContactPublicManager", null);
		if (mContactPublicManager != null) {
			// The manager can exist while its settings interface is null; in that case the sound
			// flag for this user is left unchanged.
			SettingInterface inter = mContactPublicManager
					.getSettingInterface();
			if (inter != null) {
				inter.setIsNotifySound(userId, contactEnable);
			}
		}
	}
	
	/**
	 * 描 述： 是否需要震动提示
	 * @param userId
	 * @param contactEnable
	 */
	public static void setContactNotifyVibrate(String userId, boolean contactEnable) {
		IContactPublicManager mContactPublicManager = (IContactPublicManager) ImplerControl
				.getInstance().getImpl(
						"contactPublicComponent",
						"IContactPublicManager", null);
		if (mContactPublicManager != null) {
			// Same lookup-and-guard pattern as the sound setter; only the vibrate flag is passed
			// through.
			SettingInterface inter = mContactPublicManager
					.getSettingInterface();
			if (inter != null) {
				inter.setIsNotifyVibrate(userId, contactEnable);
			}
		}
	}
	
	/**
	 * 描 述： 是否需要状态栏提示
	 * @param userId
	 * @param contactEnable
	 */
	public static void setContactNotifyShow(String userId, boolean contactEnable) {
		IContactPublicManager mContactPublicManager = (IContactPublicManager) ImplerControl
				.getInstance().getImpl(
						"contactPublicComponent",
						"IContactPublicManager", null);
		if (mContactPublicManager != null) {
			// Same pattern again, for whether the notification shows in the status bar.
			SettingInterface inter = mContactPublicManager
					.getSettingInterface();
			if (inter != null) {
				inter.setIsNotifyShow(userId, contactEnable);
			}
		}
	}

	/**
	 * 描 述：进入单人会话
	 * @param mContext
	 * @param userId 对方的userId
	 * @param appId 对方的appId
	 * @param userName 对方的名称
	 * @param headerurl 对方的头像
	 */
	public static void startSingleChat(Context mContext,String userId,String appId,String userName,String headerurl){
		IContactPublicManager mContactPublicManager = (IContactPublicManager) ImplerControl
				.getInstance().getImpl(
						"contactPublicComponent",
						"IContactPublicManager", null);
		if(mContactPublicManager != null){
			// Only the manager is null-checked; the chat interface it returns is used directly.
			mContactPublicManager.getCCStartChatInterface().startSingleChat(mContext, userId, appId, userName, headerurl);
		}
	}
	
	/**
	 * 描 述：进入客服列表
	 * @param activity
	 * @param appNames
	 * @param customerServerMethod
	 */
	public static void startServiceList(Activity activity,String appNames,String customerServerMethod){
		// Customer service is looked up under its own component name, so it can be missing even
		// when the contact component is present.
		ICSManager mCSManager = (ICSManager) ImplerControl.getInstance()
				.getImpl("customerService","ICSManager", null);
		if (mCSManager != null) {
			mCSManager.startServiceActivity(activity,appNames, customerServerMethod);
		} else {
			// Without the customer-service component the user gets a short toast instead of a new
			// screen.
			BaseToastV.getInstance(activity).showToastShort("不支持客服功能");
		}
	}
	
	/**
	 * 获取是否有新消息
	 * @param userId
	 * @return
	 */
	public static boolean hasNewMessage(String userId) {
		// Unlike the setters above, this fetches SettingInterface by name directly rather than
		// through the manager. A null or empty userId returns false without asking the component.
		SettingInterface si = (SettingInterface) ImplerControl.getInstance()
				.getImpl("contactPublicComponent",
						"SettingInterface", null);
		if (si != null && !TextUtils.isEmpty(userId)) {
			return si.hasNewMessage(userId);
		}
		return false;
	}
	
	/**
	 * 设置首页角标的根目录
	 * @param main
	 */
	public static void setRootActivity(Activity main) {
		SettingInterface setting = (SettingInterface) ImplerControl
				.getInstance().getImpl(
						"contactPublicComponent",
						"SettingInterface", null);
		if (setting != null) {
			// The component receives only the activity's class, not the instance.
			setting.setHomePaper(main.getClass());
		} else {
			System.out
					.println("--ContactReflection.java setRootActivity error ");
		}
	}

}
