/*
 * Turns pushed message packets into stored records, message-center entries and system
 * notifications. handleMessage hands every packet to parseMessage. For each message, parseMessage
 * stores the JSON content with the current time and the packet's second type, and posts a refresh
 * event when DoubtablePharmacyNoticeActivity is on top. It then posts a MessageNotifyEvent through
 * saveMessageInMessageCenter and calls showNotificationIntent. The notification step reads the
 * same JSON fields through getValue and runs only when no activity is reported running; the static
 * queue counter is shared by all instances.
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
import com.jh.precisecontrolcom.message.database.DoubtablePharmacyOperate;
import com.jh.precisecontrolcom.message.modle.OnDoubtableRefreshEvent;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDoubtablePharmacyHandler {

	/**
	 * Post-incremented once per notification request, so successive requests get 0, 1, 2 and so
	 * on.
	 */
	private static int queue = 0;
	public static final String MESSAGE_DoubtablePharmacy_ID = "msg_doubtable_pharmacy_id";

	public static void saveMessageInMessageCenter(Context context, String s,
			int count, String title, long time) {
		try {
			MessageNotifyEvent event = new MessageNotifyEvent("", count);
			List<BusinessMessageDTO> bContactDtos = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO bDto = new BusinessMessageDTO();
			bDto.setBusinessJson("DoubtablePharmacyMessageType");
			bDto.setLoginUserId(ContextDTO.getCurrentUserId());
			// A non-JSON s or a missing title key throws JSONException here; the catch only logs,
			// so no event is posted.
			String con = new JSONObject(s).getString("title");
			bDto.setMessageContent(con);
			bDto.setMessageId(MESSAGE_DoubtablePharmacy_ID);
			bDto.setMessageName(title);
			bDto.setMessageTime(time);
			bDto.setMessageHead("");
			bDto.setMessageType(1);
			bDto.setDefaultId(R.drawable.ic_atttention_msg);
			bDto.setMessageBitmapHead(getResourcesUri(context, R.drawable.ic_atttention_msg));
			bContactDtos.add(bDto);
			event.setBusinessMessages(bContactDtos);
			event.setMsgCode("DoubtablePharmacyMessageType");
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
	 * The context is not read; the result is true whenever the lifecycle callback reports any
	 * running activity.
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
		// A null context or an empty name returns false without querying the system.
		if (context != null && !TextUtils.isEmpty(activityName)) {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Only the top task's top activity is compared, by exact full class name.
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
		parseMessage(messagePacket);
	}

	private void parseMessage(final MessagePacket messagePacket) {
		List<JHMessage> list = messagePacket.getMessages();
		DoubtablePharmacyOperate pop = DoubtablePharmacyOperate.getInstance(AppSystem.getInstance()
				.getContext());
		for (JHMessage p : list) {
			String s = p.getContent();
			// One timestamp per message serves as both the stored time string and the
			// message-center time.
			long time = System.currentTimeMillis();
			pop.insertMessage(s, "" + time, messagePacket.getProductSecondType());
			boolean result = isForeground(
					AppSystem.getInstance().getContext(),
					"com.jh.precisecontrolcom.message.activities.DoubtablePharmacyNoticeActivity");
			if (result) {
				EventControler.getDefault().post(
						new OnDoubtableRefreshEvent(2));
			}
			// Count is 1 exactly when the refresh event above was posted, else 0; the fixed title
			// string becomes the message name.
			saveMessageInMessageCenter(
					AppSystem.getInstance().getContext(), s, result ? 1 : 0,
					"\u75ab\u60c5\u901a\u77e5", time);
			showNotificationIntent(s);

		}
	}

	private void showNotificationIntent(String s) {
		if (!isForeground(AppSystem.getInstance().getContext())) {
			String title = getValue(s,"title");
			String tip = getValue(s,"tip");
			String content = getValue(s,"content");
			String subType = getValue(s,"subType");
			String storeId = getValue(s,"storeId");
			String companyName = getValue(s,"companyName");
			
			// A subType of "2" gives 2; a missing key yields "" from getValue, Integer.valueOf
			// throws, and -1 stays.
			int subTypeInt = -1;
			try {
				subTypeInt = Integer.valueOf(subType);
			} catch (Exception e) {

			}
			
			IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance()
					.getImpl("MessageRemind", "IMessageNotify", null);
			// Without a parsed subType, non-empty title and content, and a found notifier, nothing
			// is shown and queue does not advance.
			if (subTypeInt != -1 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && null != notify) {
				Intent intent = new Intent(AppSystem.getInstance().getContext(),
						NotificationReceiver.class);
				intent.putExtra("flag", "DoubtablePharmacyMessageType");
				intent.putExtra("subtype",subTypeInt);
				intent.putExtra("companyName",companyName);
				intent.putExtra("storeid",storeId);
				// The Random term ranges from 300 to 1299; 2000 is passed unchanged.
				notify.messageNotifyBroadcastReceiver(
						"DoubtablePharmacyMessageType", tip, R.drawable.icon, title,
						content, intent, queue++, null,
						new Random().nextInt(1000) + 300, 2000);
			}
		}
	}

	/**
	 * Any exception, from bad JSON or a missing key, leaves the empty string as the result.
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
