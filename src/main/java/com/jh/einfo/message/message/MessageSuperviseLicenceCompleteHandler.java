/*
 * Handles pushed licence-expiry messages. For each message in a packet, it stores the raw content
 * in the local supervise-licence table with the current time and posts a refresh event. It then
 * checks whether the supervise-licence notice activity is on top of the task stack and posts a
 * summary to the message center, with bussType 1 if that activity is on top and 0 if not. When the
 * activity is not on top, it also raises a system notification through the "MessageRemind"
 * IMessageNotify implementation. The content must be JSON with a CompanyName field, which supplies
 * both the summary text and the notification text.
 */
package com.jh.einfo.message.message;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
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
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.message.datebase.DrugSuperviceLicenceMesOperate;
import com.jh.einfo.message.modle.OnEntityRefreshEvent;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSuperviseLicenceCompleteHandler {
	/**
	 * Every message-center entry posted by this handler uses this one fixed id.
	 */
	public static final String MSG_SUPERVISE_LICENCE_ID = "msg_supervise_licence_id";

	/**
	 * 存入消息中心
	 */
	public static void saveMessageInMessageCenter(Context context,
			String content, int bussType, String messageName, long time) {
		// Builds a single BusinessMessageDTO and posts it. If the content is not valid JSON or has
		// no CompanyName, the JSONException is caught and nothing is posted.
		try {
			MessageNotifyEvent messageEvent = new MessageNotifyEvent("",
					bussType);
			List<BusinessMessageDTO> bContactDtos = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO bDto = new BusinessMessageDTO();
			bDto.setBusinessJson("JHLicenceExpireGovMessage");
			bDto.setLoginUserId(ContextDTO.getCurrentUserId());
			JSONObject object = new JSONObject(content);
			String con = object.getString("CompanyName");
			bDto.setMessageContent(con);
			bDto.setMessageId(MSG_SUPERVISE_LICENCE_ID);
			bDto.setMessageName(messageName);
			bDto.setMessageTime(time);
			bDto.setMessageHead("");
			bDto.setMessageType(1);
			// The same drawable is given twice: as a resource id for the default icon and as a URI
			// string for the head image.
			bDto.setDefaultId(R.drawable.icon_supervise_licen);
			bDto.setMessageBitmapHead(getResourcesUri(context,
					R.drawable.icon_supervise_licen));
			bContactDtos.add(bDto);
			messageEvent.setBusinessMessages(bContactDtos);
			messageEvent.setMsgCode("JHLicenceExpireGovMessage");
			EventControler.getDefault().post(messageEvent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static String getResourcesUri(Context context, @DrawableRes int id) {
		Resources resources = context.getResources();
		String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ resources.getResourcePackageName(id) + "/"
				+ resources.getResourceTypeName(id) + "/"
				+ resources.getResourceEntryName(id);

		return uriPath;
	}

	/***
	 * 程序是否在前台运行，通过判断当前是否有Activity启动来判断
	 */
	public static boolean isForeground(Context context) {
		// The context argument is not used; the result depends only on whether the lifecycle
		// callback reports a running activity.
		return PublicActivityLifeCycleCallback.isRunningActivity() != null;
	}

	/**
	 * 判断某一个类是否存在任务栈顶部
	 */
	public static boolean isForeground(Context context, String className) {
		// Returns false for a null context or an empty class name.
		if (context == null || TextUtils.isEmpty(className))
			return false;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is requested, and its top activity's fully qualified class name must
		// equal className exactly.
		List<RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName()))
				return true;
		}
		return false;
	}

	/**
	 * Static counter shared by all instances. Each notification receives the current value and
	 * then increments it, so successive notifications get 0, 1, 2 and so on.
	 */
	private static int queue = 0;

	public void handleMessage(MessagePacket packet) {
		parseMessage(packet);
	}

	private void parseMessage(MessagePacket packet) {
		List<JHMessage> messages = packet.getMessages();
		DrugSuperviceLicenceMesOperate operate = DrugSuperviceLicenceMesOperate
				.getInstance(AppSystem.getInstance().getContext());
		for (JHMessage message : messages) {
			// 通过获得的content解析Json格式的Message
			String content = message.getContent();
			LogUtil.println("-----parseMessage--" + content);
			// One timestamp serves both the database row (stored as a string) and the
			// message-center entry, so the two records carry the same time.
			long time = System.currentTimeMillis();
			operate.insertMessage(content, time + "");
			EventControler.getDefault().post(new OnEntityRefreshEvent(1));
			// True when the notice list activity is already on top. In that case the
			// message-center entry gets bussType 1 and no system notification is shown.
			boolean flag = isForeground(AppSystem.getInstance().getContext(),
					"com.jh.einfo.message.aitivities.NotifyEntitySuperviseLisenseActivity");
			saveMessageInMessageCenter(AppSystem.getInstance().getContext(),
					content, flag ? 1 : 0, "许可证到期提醒", time);
			if (!flag) {
				showNotificationIntent(content);
			}
		}
	}

	private void showNotificationIntent(String content) {
		try {
			// The title, tip and text are all taken from CompanyName.
			JSONObject jsonObject = new JSONObject(content);
			String title = jsonObject.getString("CompanyName");
			String tip = jsonObject.getString("CompanyName");
			String text = jsonObject.getString("CompanyName");

			// When no implementation is registered, nothing is shown. Any exception, such as bad
			// JSON or a missing key, is caught and printed.
			IMessageNotify impl = (IMessageNotify) ImplerControl.getInstance()
					.getImpl("MessageRemind", "IMessageNotify",
							null);
			if (impl != null) {
				Class<?> marketMainActivity = getMsgActivity();
				Intent intent = new Intent(AppSystem.getInstance().getContext(),
						marketMainActivity);
				// NEW_TASK is needed because the intent is started from the application context
				// rather than an activity. CLEAR_TOP brings an existing instance forward and
				// removes the activities above it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Marks the launch as coming from a notification.
				intent.putExtra("flag", "messageNotify");
				// new Random().nextInt(1000) + 300 gives a value from 300 to 1299.
				impl.messageNotify("JHLicenceExpireGovMessage", tip,
						R.drawable.icon, title, text, intent, queue++, null,
						new Random().nextInt(1000) + 300, 2000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取消息页面
	 */
	private Class<?> getMsgActivity() {
		// Loads the activity class by name and returns null if it cannot be found.
		Class<?> mainActivity = null;
		try {
			mainActivity = Class
					.forName("com.jh.einfo.message.aitivities.NotifyEntitySuperviseLisenseActivity");

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return mainActivity;
	}
}
