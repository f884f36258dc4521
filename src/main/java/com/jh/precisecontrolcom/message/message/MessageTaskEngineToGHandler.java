/*
 * Handles task-engine packets for government users. Each message's JSON content is stored through
 * TaskEngineToGOperate and then passed on in three ways. An OnTaskEngineRefreshEvent is posted
 * when NotityTaskEntineToGActivity is the top activity, and a MessageNotifyEvent with msg code
 * JHTastEngineGovMessage is always attempted. A system notification follows only while no activity
 * of the app is running. A static counter, queue, shared by all instances of this class, numbers
 * the notifications it raises.
 */
package com.jh.precisecontrolcom.message.message;

import android.app.Activity;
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
import com.jh.precisecontrolcom.message.database.TaskEngineToGOperate;
import com.jh.precisecontrolcom.message.modle.OnTaskEngineRefreshEvent;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务引擎发送给政府用户
 *
 */
public class MessageTaskEngineToGHandler {
	/**
	 * Each raised notification takes the current value and bumps it, giving 0, 1, 2 and so on; the
	 * count is kept apart from the business-user handler's counter.
	 */
	private static int queue = 0; // 消息ID，消息队列，多消息需要不同ID

	public void handleMessage(MessagePacket message) {
		parseMessage(message);
	}

	/**
	 * The same millisecond timestamp goes into the database row, as a string, and into the message
	 * center entry. An empty message list leaves everything untouched.
	 */
	private void parseMessage(MessagePacket message) {
		List<JHMessage> messages = message.getMessages();
		TaskEngineToGOperate taskEngineToGOperate = TaskEngineToGOperate
				.getInstance(AppSystem.getInstance().getContext());
		for (JHMessage m : messages) {
			String content = m.getContent();
			long time = System.currentTimeMillis();
			// 入库
			taskEngineToGOperate.insertMessage(content, time + "",
					message.getProductSecondType());
			// 判断消息页面是否存在，存在为已读
			boolean foreground = isForeground(AppSystem.getInstance()
					.getContext(),
					"com.jh.precisecontrolcom.message.activities.NotityTaskEntineToGActivity");

			// This boolean also decides appNum for the message center: 1 when the government
			// message page is on top, else 0.
			if (foreground) { // 消息页面存在
				OnTaskEngineRefreshEvent refreshEvent = new OnTaskEngineRefreshEvent(
						2);
				EventControler.getDefault().post(refreshEvent);
			}
			saveMessageInMessageCenter(AppSystem.getInstance().getContext(),
					content, foreground ? 1 : 0, "任务引擎消息", time);
			// Runs for each message regardless of the page check; whether anything is shown
			// depends on the app-wide foreground test inside.
			showNotificationIntent(content);
		}
	}

	/** 加入消息中心 */
	public static void saveMessageInMessageCenter(Context m, String content,
			int appNum, String title, long time) {
		// Any JSONException from bad content or a missing title key aborts the post, leaving the
		// stored row with no message center entry.
		try {
			MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent("",
					appNum);
			List<BusinessMessageDTO> bContactDtos = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO bContactDto;
			bContactDto = new BusinessMessageDTO();
			// 业务类型

			bContactDto.setBusinessJson("JHTastEngineGovMessage");
			// 当前登录用户ID
			bContactDto.setLoginUserId(ContextDTO.getCurrentUserId());

			JSONObject jsonObject = new JSONObject(content);

			// 消息内容
			bContactDto.setMessageContent(jsonObject.getString("title"));
			// 消息唯一ID
			bContactDto.setMessageId(MESSAGE_TaskEngineToG_ID);
			// 消息标题
			bContactDto.setMessageName(title);
			// 消息时间
			bContactDto.setMessageTime(time);
			// 消息头像路径
			bContactDto.setMessageHead("");
			// 消息类型（0：聊天，1：消息）
			bContactDto.setMessageType(1);
			// Both the default ID and the resource URI use icon_task_engine_tog, so the entry
			// carries that one image in two forms.
			bContactDto.setDefaultId(R.drawable.icon_task_engine_tog);
			// 消息头像资源路径
			bContactDto.setMessageBitmapHead(getResourcesUri(m,
					R.drawable.icon_task_engine_tog));
			bContactDtos.add(bContactDto);
			messageNotifyEvent.setBusinessMessages(bContactDtos);
			// 消息编码
			messageNotifyEvent.setMsgCode("JHTastEngineGovMessage");
			// 发送事件
			EventControler.getDefault().post(messageNotifyEvent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static String getResourcesUri(Context m,
			@DrawableRes int resourceId) {
		Resources r = m.getResources();
		String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ r.getResourcePackageName(resourceId) + "/"
				+ r.getResourceTypeName(resourceId) + "/"
				+ r.getResourceEntryName(resourceId);
		return uriPath;
	}

	private void showNotificationIntent(String content) {
		// 如果不是在前台显示
		if (!isForeground(AppSystem.getInstance().getContext())) {
			String title = getValue(content, "title");
			String tip = getValue(content, "tip");
			String ScrollTip = getValue(content, "content");
			String subType = getValue(content, "subType");
			String storeId = getValue(content, "storeId");
			String companyName = getValue(content, "companyName");
			// Falls back to -1 when subType is missing or non-numeric, because "" or text makes
			// Integer.valueOf throw; "2" becomes 2.
			int subTypes = -1;
			try {
				subTypes = Integer.valueOf(subType);
			} catch (Exception e) {
			}
			// A fresh lookup each time; if no IMessageNotify is registered under MessageRemind, no
			// notification is raised.
			IMessageNotify imp = (IMessageNotify) ImplerControl
					.getInstance().getImpl(
							"MessageRemind",
							"IMessageNotify", null);
			// Requires a non-empty title and a non-empty content value; the other fields may be
			// empty.
			if (imp != null && !TextUtils.isEmpty(title)
					&& !TextUtils.isEmpty(ScrollTip)) {// 发通知
				Intent intent = new Intent(AppSystem.getInstance().getContext(),
						NotificationReceiver.class);// 设置Intent的接收者
				intent.putExtra("flag", "JHTastEngineGovMessage");
				intent.putExtra("subtype", subTypes);
				intent.putExtra("companyName", companyName);
				intent.putExtra("storeid", storeId);
				// Post-increment hands over the old queue value as the ID; the random argument
				// falls in 300 to 1299.
				imp.messageNotifyBroadcastReceiver(
						"JHTastEngineGovMessage", tip, R.drawable.icon, title,
						ScrollTip, intent, queue++, null, new Random()
								.nextInt(1000) + 300, 2000);
			}
		}
	}

	/**
	 * Reparses content on each call and yields "" rather than an exception for bad JSON or an
	 * absent key.
	 */
	public String getValue(String content, String key) {
		String temp = "";
		try {
			JSONObject jsonObject = new JSONObject(content);
			temp = jsonObject.getString(key);
		} catch (Exception e) {
		}
		return temp;
	}

	/**
	 * app是不是运行在前台
	 */

	public static boolean isForeground(Context trg) {
		// True as soon as the lifecycle callback knows of any running activity of the app.
		Activity runningActivity = PublicActivityLifeCycleCallback
				.isRunningActivity();
		if (runningActivity != null) {
			return true;
		}
		return false;
	}

	/** 判断某一界面是否在前台 */
	public static boolean isForeground(Context context, String className) {
		// Returns false at once for a null context or an empty class name.
		if (context == null || TextUtils.isEmpty(className)) {
			return false;
		}

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Compares only the top activity of the newest task against the given fully qualified
		// name.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Shared message ID for all government task-engine entries posted to the message center.
	 */
	public static final String MESSAGE_TaskEngineToG_ID = "msg_taskengine_tog_id";// 消息唯一ID

}
