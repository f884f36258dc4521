/*
 * Handles notification-click broadcasts: it makes sure an application context exists, starting the
 * app's start page first when it does not, then reads the intent's flag and subtype extras to open
 * the matching self-check, patrol, message-center, task-engine or device notice screen.
 */
package com.jh.precisecontrolcom.message.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.precisecontrolcom.message.activities.DoubtablePharmacyNoticeActivity;
import com.jh.precisecontrolcom.message.activities.IntelligenceDeviceNoticeActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToBActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToGActivity;
import com.jh.precisecontrolcom.message.utils.PreciseStartViewUtil;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * 接收通知栏广播
     * @param context 上下文
     * @param intent  通知携带的参数:flag、subtype、storeid等
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null AppSystem context means the app has not been set up in this process, so the start
        // page is launched by class name before routing.
        Context mAppContext = AppSystem.getInstance().getContext();
        if (mAppContext == null) {
            mAppContext = context;
            try {
                Class mSplashClass = Class.forName("com.jh.startpage.activity.InitAcitivity");
                Intent startApp = new Intent(mAppContext, mSplashClass);
                // Started from a receiver context, the activity needs FLAG_ACTIVITY_NEW_TASK.
                startApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mAppContext.startActivity(startApp);
                // The context is read again after the launch; if still null, routing proceeds with
                // the receiver's own context, as it also does when the class is not found.
                if (AppSystem.getInstance().getContext() != null) {
                    mAppContext = AppSystem.getInstance().getContext();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        startActivity(mAppContext, intent);
    }

    public void startActivity(Context context, Intent intent) {
        try {
            String flag = intent.getStringExtra("flag");

            String storeid = intent.getStringExtra("storeid");
            String companyName = intent.getStringExtra("companyName");
            String title = intent.getStringExtra("title");


            String taskId = intent.getStringExtra("taskId");
            String content = intent.getStringExtra("content");
            int type = intent.getIntExtra("subtype", -1);
            // Both a subtype extra and a non-empty flag are required; a missing subtype reads as
            // -1 and ends the routing.
            if (type == -1 || TextUtils.isEmpty(flag)) {
                return;
            }
            // Flags are compared ignoring case and an unknown flag opens nothing; only the
            // self-check route uses companyName, title, content and taskId.
            if (flag.equalsIgnoreCase("SelfCheckComInspectMessage")) {//自查
                PreciseStartViewUtil.StartSelfActivity(context, type, storeid, companyName, title, content, taskId, true);
            } else if (flag.equalsIgnoreCase("PatrolComInspectMessage")) {//巡查
                PreciseStartViewUtil.StartPatrolActivity(context, type, storeid, true);
            } else if (flag.equalsIgnoreCase("AbnormalComInspectMessage")) {//异常分析 点击进入消息中心页面
                // The message-center implementation is looked up at run time; when none is
                // registered, a short toast is shown in place of the screen.
                IMessageCenterInterface msg = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
                if (msg != null) {
                    msg.startMsgCenterActivity(context);
                } else {
                    Toast.makeText(context, "应用未开通智慧沟通功能", Toast.LENGTH_SHORT).show();
                }
            } else if (flag.equalsIgnoreCase("JHTastEngineGovMessage")) {
                NotityTaskEntineToGActivity.toStartAcitvity(context);
            } else if (flag.equalsIgnoreCase("JHTastEngineBusinessMessage")) {
                NotityTaskEntineToBActivity.toStartAcitvity(context);
            } else if (flag.equalsIgnoreCase("DoubtablePharmacyMessageType")) {
                DoubtablePharmacyNoticeActivity.toStartActivity(context);
            } else if (flag.equalsIgnoreCase("IntelligenceDeviceMessage")) {
                IntelligenceDeviceNoticeActivity.toStartActivity(context);
            }

        } catch (Exception e) {

        }
    }

}
