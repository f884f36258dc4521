/*
 * Takes each message in a pushed task-engine packet, stores its JSON content through
 * TaskEngineToBOperate, and sends it on to the open page, the message center and the system
 * notification area. For every JHMessage, parseMessage inserts the row and checks whether
 * NotityTaskEntineToBActivity is on top of the running task. If it is, an OnTaskEngineRefreshEvent
 * is posted. A MessageNotifyEvent carrying the title and a read flag follows, and a notification
 * is raised last, only when no activity of the app is running. Notification IDs come from the
 * static counter queue, which every instance of this class shares.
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
import com.jh.precisecontrolcom.message.database.TaskEngineToBOperate;
import com.jh.precisecontrolcom.message.modle.OnTaskEngineRefreshEvent;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务引擎发送给用户
 *
 */
public class MessageTaskEngineToBHandler {
	/**
	 * Incremented once per raised notification, so successive notifications from this class get
	 * IDs 0, 1, 2 and so on; it is never reset.
	 */
	private static int queue = 0; // 消息ID，消息队列，多消息需要不同ID

	public void handleMessage(MessagePacket message) {
		parseMessage(message);
	}

	/**
	 * One timestamp per message feeds both the stored row, as a decimal string, and the message
	 * center entry, so the two carry the same time. A packet with an empty message list does
	 * nothing.
	 */
	private void parseMessage(MessagePacket message) {
		List<JHMessage> messages = message.getMessages();
		TaskEngineToBOperate taskEngineToBOperate = TaskEngineToBOperate.getInstance(AppSystem.getInstance()
				.getContext());
		for (JHMessage m : messages) {
			String content = m.getContent();
			// 入库
			long time = System.currentTimeMillis();
			// The row is written before any event is posted, and it stays written even if the
			// content later fails to parse as JSON in saveMessageInMessageCenter.
			taskEngineToBOperate.insertMessage(content, time + "",
					message.getProductSecondType());
			// 判断消息页面是否存在，存在为已读
			boolean foreground = isForeground(AppSystem.getInstance()
					.getContext(),
					"com.jh.precisecontrolcom.message.activities.NotityTaskEntineToBActivity");

			// The same flag becomes appNum below: 1 when the message page is showing, 0 otherwise.
			if (foreground) { // 消息页面存在
				OnTaskEngineRefreshEvent refreshEvent = new OnTaskEngineRefreshEvent(
						2);
				EventControler.getDefault().post(refreshEvent);
			}
			saveMessageInMessageCenter(AppSystem.getInstance().getContext(),
					content, foreground ? 1 : 0, "任务引擎消息", time);
			// Called for every message whatever the page check gave, but a notification appears
			// only when no activity is running.
			showNotificationIntent(content);
		}
	}

	/** 加入消息中心 */
	public static void saveMessageInMessageCenter(Context m, String content,
			int appNum, String title, long time) {
		// If content is not valid JSON or lacks a title key, the JSONException skips the whole
		// post, so the message stays stored but never reaches the message center.
		try {
			MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent("",
					appNum);
			List<BusinessMessageDTO> bContactDtos = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO bContactDto;
			bContactDto = new BusinessMessageDTO();
			// 业务类型

			bContactDto.setBusinessJson("JHTastEngineBusinessMessage");
			// 当前登录用户ID
			bContactDto.setLoginUserId(ContextDTO.getCurrentUserId());

			JSONObject jsonObject = new JSONObject(content);

			// 消息内容
			bContactDto.setMessageContent(jsonObject.getString("title"));
			// 消息唯一ID
			bContactDto.setMessageId(MESSAGE_TaskEngineToB_ID);
			// 消息标题
			bContactDto.setMessageName(title);
			// 消息时间
			bContactDto.setMessageTime(time);
			// 消息头像路径
			bContactDto.setMessageHead("");
			// 消息类型（0：聊天，1：消息）
			bContactDto.setMessageType(1);
			// The drawable ID and its android.resource URI both point at icon_task_engine_tob, so
			// the message center gets the same image as an ID and as a URI.
			bContactDto.setDefaultId(R.drawable.icon_task_engine_tob);
			// 消息头像资源路径
			bContactDto.setMessageBitmapHead(getResourcesUri(m,
					R.drawable.icon_task_engine_tob));
			bContactDtos.add(bContactDto);
			messageNotifyEvent.setBusinessMessages(bContactDtos);
			// 消息编码
			messageNotifyEvent.setMsgCode("JHTastEngineBusinessMessage");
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
			// Stays -1 when subType is absent or not an integer: getValue then returns "",
			// Integer.valueOf("") throws, and the exception is swallowed; "3" would give 3.
			int subTypes = -1;
			try {
				subTypes = Integer.valueOf(subType);
			} catch (Exception e) {
			}
			// Looked up on each call; with no MessageRemind implementation registered, imp is null
			// and nothing is shown.
			IMessageNotify imp = (IMessageNotify) ImplerControl.getInstance()
					.getImpl("MessageRemind",
							"IMessageNotify", null);
			// Both title and the content key must be non-empty, while tip may be empty.
			if (imp != null && !TextUtils.isEmpty(title)
					&& !TextUtils.isEmpty(ScrollTip)) {// 发通知
				Intent intent = new Intent(AppSystem.getInstance().getContext(),
						NotificationReceiver.class);// 设置Intent的接收者
				intent.putExtra("flag", "JHTastEngineBusinessMessage");
				intent.putExtra("subtype", subTypes);
				intent.putExtra("companyName", companyName);
				intent.putExtra("storeid", storeId);
				// queue is passed before it is incremented, so the first notification uses 0; the
				// random argument lies from 300 to 1299, since nextInt(1000) gives 0 to 999 and
				// 300 is added.
				imp.messageNotifyBroadcastReceiver(
						"JHTastEngineBusinessMessage", tip, R.drawable.icon,
						title, ScrollTip, intent, queue++, null,
						new Random().nextInt(1000) + 300, 2000);
			}
		}
	}

	/**
	 * Parses content afresh on every call and returns "" instead of throwing when the JSON is
	 * invalid or the key is missing.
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
		// Reports foreground whenever PublicActivityLifeCycleCallback currently tracks a running
		// activity, whichever one it is.
		Activity runningActivity = PublicActivityLifeCycleCallback
				.isRunningActivity();
		if (runningActivity != null) {
			return true;
		}
		return false;
	}

	/** 判断某一界面是否在前台 */
	public static boolean isForeground(Context context, String className) {
		// A null context or empty class name counts as not showing.
		if (context == null || TextUtils.isEmpty(className)) {
			return false;
		}

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top activity of the most recent task is compared, by fully qualified class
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
	 * Set as the message ID of every entry this class posts, so all its task-engine entries share
	 * one ID in the message center.
	 */
	public static final String MESSAGE_TaskEngineToB_ID = "msg_taskengine_tob_id";// 消息唯一ID

}
