/*
 * Records pushed messages whose packet second type is "1" and announces them. handleMessage drops
 * any other packet. For each message, parseMessage stores the JSON content with the current time
 * and posts a refresh event when NotityAbnormalContentActivity is on top. It then posts a
 * MessageNotifyEvent built by saveMessageInMessageCenter and calls showNotificationIntent. The
 * notification step reads its fields through getValue and has no foreground check of its own, so
 * it is attempted for every message; the static queue counter is shared by all instances.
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
import com.jh.precisecontrolcom.message.database.PreciseAbnoramlOperate;
import com.jh.precisecontrolcom.message.modle.OnPreciseRefreshEvent;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线整改
 * 
 */
public class MessageOperateAbnormalHandler {

	/**
	 * Shared by every instance and post-incremented per notification request: 0, then 1, then 2.
	 */
	private static int queue = 0;
	public static final String MESSAGE_Abnomal_ID = "msg_pricese_abnormal_id";

	public static void saveMessageInMessageCenter(Context context, String s,
			int count, String title, long time) {
		// s is parsed as JSON for its title; bad JSON or a missing title ends in the catch below,
		// which logs and posts nothing.
		try {
			MessageNotifyEvent event = new MessageNotifyEvent("", count);
			List<BusinessMessageDTO> bContactDtos = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO bDto = new BusinessMessageDTO();
			bDto.setBusinessJson("AbnormalComInspectMessage");
			bDto.setLoginUserId(ContextDTO.getCurrentUserId());
			String con = new JSONObject(s).getString("title");
			bDto.setMessageContent(con);
			bDto.setMessageId(MESSAGE_Abnomal_ID);
			bDto.setMessageName(title);
			bDto.setMessageTime(time);
			bDto.setMessageHead("");
			bDto.setMessageType(1);
			// The same drawable is passed both as an id and as the android.resource URI built by
			// getResourcesUri.
			bDto.setDefaultId(R.drawable.icon_communicate);
			bDto.setMessageBitmapHead(getResourcesUri(context,
					R.drawable.icon_communicate));
			bContactDtos.add(bDto);
			event.setBusinessMessages(bContactDtos);
			event.setMsgCode("AbnormalComInspectMessage");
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
	 * Ignores context; true whenever the lifecycle callback has a running activity.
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
			// Requests just one task and compares its top activity's full class name exactly.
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
		// Packets of any other second type are ignored; for example, "2" stores and shows nothing.
		if (messagePacket.getProductSecondType().equals("1")) {
			parseMessage(messagePacket);
		}
	}

	private void parseMessage(final MessagePacket messagePacket) {
		List<JHMessage> list = messagePacket.getMessages();
		PreciseAbnoramlOperate pop = PreciseAbnoramlOperate.getInstance(AppSystem.getInstance()
				.getContext());
		for (JHMessage p : list) {
			String s = p.getContent();
			// Taken once so the stored time string and the message-center time match.
			long time = System.currentTimeMillis();
			pop.insertMessage(s, "" + time);
			boolean result = isForeground(
					AppSystem.getInstance().getContext(),
					"com.jh.precisecontrolcom.message.activities.NotityAbnormalContentActivity");
			if (result) {
				EventControler.getDefault().post(
						new OnPreciseRefreshEvent(2));
			}
			// Count is 1 when the refresh event was posted, otherwise 0; the fixed title string
			// becomes the message name.
			saveMessageInMessageCenter(
					AppSystem.getInstance().getContext(), s, result ? 1 : 0,
					"\u6574\u6539\u901a\u77e5", time);
			showNotificationIntent(s);

		}
	}

	/**
	 * Runs for every message whatever the foreground state, and reads six fields from s.
	 */
	private void showNotificationIntent(String s) {
		String title = getValue(s,"title");
		String tip = getValue(s,"tip");
		String content = getValue(s,"content");
		String subType = getValue(s,"subType");
		String storeId = getValue(s,"storeId");
		String companyName = getValue(s,"companyName");
		
		// Stays -1 unless subType parses; for example, "" from a missing key throws and is
		// ignored, while "3" gives 3.
		int subTypeInt = -1;
		try {
			subTypeInt = Integer.valueOf(subType);
		} catch (Exception e) {

		}
		
		IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance()
				.getImpl("MessageRemind", "IMessageNotify", null);
		// Nothing is shown, and queue is not advanced, unless subType parsed, title and content
		// are non-empty and a notifier was found.
		if (subTypeInt != -1 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && null != notify) {
			Intent intent = new Intent(AppSystem.getInstance().getContext(),
					NotificationReceiver.class);
			intent.putExtra("flag", "AbnormalComInspectMessage");
			intent.putExtra("subtype",subTypeInt);
			intent.putExtra("companyName",companyName);
			intent.putExtra("storeid",storeId);
			// The random argument lies between 300 and 1299; 2000 is passed as a constant.
			notify.messageNotifyBroadcastReceiver(
					"AbnormalComInspectMessage", tip, R.drawable.icon, title,
					content, intent, queue++, null,
					new Random().nextInt(1000) + 300, 2000);
		}
	}

	/**
	 * Returns "" when s is not JSON or lacks the key, since any exception leaves the initial
	 * value.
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
