/*
 * Turns pushed notice packets into stored records, message-center entries and system
 * notifications. For each message, handleMessage and parseMessage read the "exposeNoticeDTO" JSON.
 * The notice is saved through WidelyUserMesOperate with a type flag taken from the packet, and an
 * OnUserRefreshEvent is posted. A one-item summary then goes to the message center through
 * EventControler. A system notification is raised only when the notice detail activity is not the
 * top activity. The static queue counter is shared by every instance and grows by one per
 * notification shown.
 */
package com.jh.supervisecom.message.message;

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
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.supervisecom.R;
import com.jh.supervisecom.message.datebase.WidelyUserMesOperate;
import com.jh.supervisecom.message.modle.OnUserRefreshEvent;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageOperateHandler {
    /**
     * Same literal that MessageCenterReceiver sets as the message id when it rebuilds the summary,
     * so both paths describe one message-center entry.
     */
    public static final String MESSAGE_SUPERVISE_ID = "msg_supervise_id";
    private static int queue = 0;

    /**
     * Builds a single BusinessMessageDTO whose text is the "title" field of content and posts it
     * wrapped in a MessageNotifyEvent; parseMessage passes isFlag as 1 when the detail activity is
     * on top and 0 otherwise.
     */
    public static void saveMessageInMessageCenter(Context context, String content, int isFlag, String messageName, long tiem) {
        try {
            MessageNotifyEvent event = new MessageNotifyEvent("", isFlag);
            List<BusinessMessageDTO> bContactDtos = new ArrayList<BusinessMessageDTO>();

            BusinessMessageDTO bDto = new BusinessMessageDTO();

            bDto.setBusinessJson("JHSuperviseManagerMessageType");
            bDto.setLoginUserId(ContextDTO.getCurrentUserId());
            // content must be a JSON object with a "title" key; if parsing fails the JSONException
            // is caught below and no event is posted.
            String con = new JSONObject(content).getString("title");
            bDto.setMessageContent(con);
            bDto.setMessageId(MESSAGE_SUPERVISE_ID);
            bDto.setMessageName(messageName);
            bDto.setMessageTime(tiem);
            bDto.setMessageHead("");
            bDto.setMessageType(1);
            bDto.setDefaultId(R.drawable.icon_communicate);
            bDto.setMessageBitmapHead(getResourcesUri(context, R.drawable.icon_communicate));
            bContactDtos.add(bDto);
            event.setBusinessMessages(bContactDtos);
            event.setMsgCode("JHSuperviseManagerMessageType");
            EventControler.getDefault().post(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String getResourcesUri(Context context, @DrawableRes int id) {
        Resources resources = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + '/' +
                resources.getResourceTypeName(id) + '/' +
                resources.getResourceEntryName(id);
        return uriPath;
    }

    public static boolean isForeground(Context context) {
        // Answers from the lifecycle callback's record of a running activity; the context argument
        // is not read.
        return PublicActivityLifeCycleCallback.isRunningActivity() != null;
    }

    /**
     * Returns true only when the top activity of the most recent task has exactly className; a
     * null context, empty name or empty task list gives false.
     */
    public static boolean isForeground(Context context, String className) {
        boolean isForeground = false;
        if (context != null && !TextUtils.isEmpty(className)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            if (list != null && list.size() > 0) {
                ComponentName cpn = list.get(0).topActivity;
                if (className.equals(cpn.getClassName())) {
                    isForeground = true;
                }
            }
        }
        return isForeground;
    }

    public void handleMessage(MessagePacket packet) {
        parseMessage(packet);
    }

    private void parseMessage(MessagePacket packet) {
        List<JHMessage> messages = packet.getMessages();
        WidelyUserMesOperate operate = WidelyUserMesOperate.getInstance(AppSystem.getInstance().getContext());
        // Each message is handled on its own, so a JSONException in one message skips only that
        // message and the loop continues.
        for (JHMessage message : messages) {
            String contentJson = message.getContent();
            try {
                String content = new JSONObject(contentJson).getString("exposeNoticeDTO");
                LogUtil.println("-----parseMessage--"+content);
                long time = System.currentTimeMillis();
                // Product second type "1" stores the notice with flag "0" and "2" stores it with
                // "1"; any other value stores nothing, but the refresh, message-center post and
                // notification still run.
                if (packet.getProductSecondType().equals("1")) {
                    operate.insertMessage(content, time + "", "0");
                } else if (packet.getProductSecondType().equals("2")) {
                    operate.insertMessage(content, time + "", "1");
                }
                // Posted after the insert so listeners that reload the list see the new record.
                EventControler.getDefault().post(new OnUserRefreshEvent(1));
                boolean flag = isForeground(AppSystem.getInstance().getContext(), "com.jh.supervisecom.message.aitivities.NotifySuperviseContentActivity");
                saveMessageInMessageCenter(AppSystem.getInstance().getContext(), content, flag ? 1 : 0, "直通老板通知", time);
                // When the detail activity is already showing, only the message-center entry is
                // updated and no system notification is raised.
                if (!flag) {
                    showNotificationIntent(content);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs "title" and "content" in the notice JSON; a missing key throws and is caught below, so
     * nothing is shown.
     */
    private void showNotificationIntent(String contentJson) {
        try {
            JSONObject jsonObject = new JSONObject(contentJson);
            String title = jsonObject.getString("title");
            // tip and title both take the "title" field.
            String tip = jsonObject.getString("title");
            String content$ = jsonObject.getString("content");
            IMessageNotify impl = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
            // If no IMessageNotify implementation is registered, nothing is shown.
            if (impl != null) {
                Intent intent;
                Class<?> marketMainActivity = getMsgActivity();
                intent = new Intent(AppSystem.getInstance().getContext(), marketMainActivity);
                // NEW_TASK is required because the activity is started from the application
                // context rather than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("flag", "messageNotify");
                // queue++ passes a value that rises by one per notification; the random argument
                // falls in 300 to 1299.
                impl.messageNotify("JHSuperviseManagerMessageType", tip, R.drawable.icon, title, content$, intent, queue++, null, new Random().nextInt(1000) + 300, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the detail activity class by name and returns null if it cannot be loaded.
     */
    private Class<?> getMsgActivity() {
        Class<?> mainActivity = null;
        try {
            mainActivity = Class.forName("com.jh.supervisecom.message.aitivities.NotifySuperviseContentActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return mainActivity;
    }
}
