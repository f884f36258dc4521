/*
 * Handles pushed device messages, and every packet reaches parseMessage. For each message,
 * parseMessage stores the JSON content with the current time and the packet's second type, and
 * posts an OnPreciseRefreshEvent carrying 2 when IntelligenceDeviceNoticeActivity is on top. It
 * then posts a MessageNotifyEvent through saveMessageInMessageCenter and calls
 * showNotificationIntent. Notifications are attempted only while no activity is reported running,
 * using fields read by getValue. The static queue counter is shared by all instances and advances
 * once per notification request.
 */
package com.jh.precisecontrolcom.message.message;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.precisecontrolcom.message.database.IntelligenceDeviceOperate;
import com.jh.precisecontrolcom.message.modle.OnPreciseRefreshEvent;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线智慧设备
 * 
 */
public class MessageOperateIntelligenceHandler {

	/**
	 * Post-incremented per request, so successive notifications receive 0, 1, 2 and so on.
	 */
	private static int queue = 0;
	public static final String MESSAGE_Intelligence_ID = "msg_intelligence_deivce_id";

	/**
	 * Posts one MessageNotifyEvent holding a single BusinessMessageDTO; the caller supplies count
	 * as 1 or 0.
	 */
	public static void saveMessageInMessageCenter(Context context, String s,
			int count, String title, long time) {
		try {
			MessageNotifyEvent event = new MessageNotifyEvent("", count);
			List<BusinessMessageDTO> bContactDtos = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO bDto = new BusinessMessageDTO();
			bDto.setBusinessJson("IntelligenceDeviceMessage");
			bDto.setLoginUserId(ContextDTO.getCurrentUserId());
			// Bad JSON or a missing title throws here, and the catch only logs, so nothing is
			// posted.
			String con = new JSONObject(s).getString("title");
			bDto.setMessageContent(con);
			bDto.setMessageId(MESSAGE_Intelligence_ID);
			bDto.setMessageName(title);
			bDto.setMessageTime(time);
			bDto.setMessageHead("");
			bDto.setMessageType(1);
			bDto.setDefaultId(R.drawable.icon_msg_wisdom);
			bDto.setMessageBitmapHead(getResourcesUri(context, 
					R.drawable.icon_msg_wisdom));
			bContactDtos.add(bDto);
			event.setBusinessMessages(bContactDtos);
			event.setMsgCode("IntelligenceDeviceMessage");
			EventControler.getDefault().post(event);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static String getResourcesUri(Context context, @DrawableRes int id) {
		Resources res = context.getResources();
		String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ res.getResourcePackageName(id) + "/"
				+ res.getResourceTypeName(id) + "/"
				+ res.getResourceEntryName(id);
		return uriPath;
	}

	/**
	 * The context is not read in the check; any running activity reported by the lifecycle
	 * callback makes this true.
	 */
	public static boolean isForeground(Context context) {
		return PublicActivityLifeCycleCallback.isRunningActivity() != null;
	}

	/**
	 * 检查指定Activity是否在前台运行
	 * 
	 * @param context
	 * @param activityName
	 *            需要判断的Activity名称
	 * @return true 在前台 , false 不在前台
	 */
	public static boolean isForeground(Context context, String activityName) {
		if (context != null && !TextUtils.isEmpty(activityName)) {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// One task is requested and its top activity is compared by exact full class name;
			// anything else returns false.
			List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
			if (list != null && list.size() > 0) {
				ComponentName cpn = list.get(0).topActivity;
				if (activityName.equals(cpn.getClassName())) {
					return true;
				}
			}
		}

		return false;
	}

	public void handleMessage(final MessagePacket messagePacket) {
		// No second-type filter here; the type is stored with each record instead.
		parseMessage(messagePacket);
	}

	private void parseMessage(final MessagePacket messagePacket) {
		List<JHMessage> list = messagePacket.getMessages();
		IntelligenceDeviceOperate pop = IntelligenceDeviceOperate.getInstance(AppSystem.getInstance()
				.getContext());
		for (JHMessage p : list) {
			String s = p.getContent();
			// One timestamp per message, reused for the stored string and the message-center time.
			long time = System.currentTimeMillis();
			pop.insertMessage(s, "" + time, messagePacket.getProductSecondType());
			boolean result = isForeground(
					AppSystem.getInstance().getContext(),
					"com.jh.precisecontrolcom.message.activities.IntelligenceDeviceNoticeActivity");
			if (result) {
				EventControler.getDefault().post(
						new OnPreciseRefreshEvent(2));
			}
			// Count is 1 only when the refresh event above was posted; the fixed title string
			// becomes the message name.
			saveMessageInMessageCenter(
					AppSystem.getInstance().getContext(), s, result ? 1 : 0,
					"\u667a\u80fd\u8bbe\u5907\u901a\u77e5", time);
			showNotificationIntent(s);

		}
	}

	private void showNotificationIntent(String s) {
		// Skipped entirely while any activity is reported running.
		if (!isForeground(AppSystem.getInstance().getContext())) {
			String title = getValue(s,"title");
			String tip = getValue(s,"tip");
			String content = getValue(s,"content");
			String subType = getValue(s,"subType");
			String storeId = getValue(s,"storeId");
			String companyName = getValue(s,"companyName");
			
			
			// Remains -1 if subType is absent or not an integer; for example, "" throws in
			// Integer.valueOf, while "4" gives 4.
			int subTypeInt = -1;
			try {
				subTypeInt = Integer.valueOf(subType);
			} catch (Exception e) {

			}
			
			IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance()
					.getImpl("MessageRemind", "IMessageNotify", null);
			// All four conditions must hold, or nothing is shown and queue keeps its value.
			if (subTypeInt != -1 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && null != notify) {
				Intent intent = new Intent(AppSystem.getInstance().getContext(),
						NotificationReceiver.class);
				intent.putExtra("flag", "IntelligenceDeviceMessage");
				intent.putExtra("subtype",subTypeInt);
				intent.putExtra("companyName",companyName);
				intent.putExtra("storeid",storeId);
				// The intent goes to NotificationReceiver; the random argument ranges from 300 to
				// 1299 and 2000 is fixed.
				notify.messageNotifyBroadcastReceiver(
						"IntelligenceDeviceMessage", tip, R.drawable.icon, title,
						content, intent, queue++, null,
						new Random().nextInt(1000) + 300, 2000);
			}
		}
	}

	/**
	 * Any exception, from invalid JSON or a missing key, leaves "" as the result.
	 */
	public String getValue(String s, String name) {
		String companyName = "";
		try {
			JSONObject jo = new JSONObject(s);
			companyName = jo.getString(name);
		} catch (Exception e) {

		}
		return companyName;
	}
}
