/*
 * Starts the patrol check option settings request for one store and task store, and holds a
 * process-wide instance where settings and a listener can be stored. The static request method
 * checks the context and network, builds an anonymous PatrolCheckOptionListSettingTask whose body
 * carries the app, store, user and task store ids, and queues it. A successful reply goes to the
 * listener argument; otherwise the server message or the error text is toasted. The singleton's
 * settingDto and listener fields are not touched by that request.
 */
package com.jh.precisecontrolcom.patrol.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolCheckOptionSettingDto;
import com.jh.precisecontrolcom.patrol.service.PatrolCheckOptionListSettingTask;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolBaseOutParam;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolCheckGetOptionListParam;
import com.jh.util.GsonUtil;

/**
 * 描述:关于请求巡查配置的工具类
 */
public class PatrolCheckOptionListSettingUtil {

    private static PatrolCheckOptionListSettingUtil settingUtil;
    private PatrolCheckOptionSettingDto settingDto;//巡查选项配置的接口

    private OnPatrolCheckOptionListSettingListener listener;

    private PatrolCheckOptionListSettingUtil() {

    }

    /**
     * The outer null test skips locking once the instance exists, and the inner test stops two
     * threads that both saw null from creating two instances.
     */
    public static PatrolCheckOptionListSettingUtil getInstance() {
        if (settingUtil == null) {
            synchronized (PatrolCheckOptionListSettingUtil.class) {
                if (settingUtil == null) {
                    settingUtil = new PatrolCheckOptionListSettingUtil();
                }
            }
        }
        return settingUtil;
    }

    /**
     * 获取巡查选项配置的接口
     *
     * @param context
     * @param storeId
     * @param taskStoreId
     */
    public static void getPatrolCheckOptionListSetting(final Context context, final String storeId, final String taskStoreId, final OnPatrolCheckOptionListSettingListener listener) {
        if (context == null) {
            return;
        }
        // Checked here as well as in the task, so that when offline the user sees a toast and
        // nothing is queued.
        if (!NetStatus.hasNet(context)) {
            BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
            return;
        }
        // The application context is not an Activity, so the task's finishing-Activity check never
        // stops delivery, while the toasts below still use the caller's context.
        PatrolCheckOptionListSettingTask typeTask = new PatrolCheckOptionListSettingTask(context.getApplicationContext(), new IInspectPatrolCallBack<PatrolCheckOptionSettingDto>() {

            @Override
            public void success(PatrolCheckOptionSettingDto obj) {
                if (context == null) {
                    return;
                }
                // A reply whose isIsSuccess is false never reaches the listener; its message is
                // toasted only when non-empty, otherwise nothing is shown.
                if (obj.isIsSuccess()) {
                    if (listener != null) {
                        listener.onPatrolCheckOptionListSetting(obj);
                    }
                } else {
                    if (!TextUtils.isEmpty(obj.getMessage())) {
                        BaseToastV.getInstance(context).showToastShort(obj.getMessage());
                    }
                }
            }

            @Override
            public void fail(String errMsg) {
                BaseToastV.getInstance(context).showToastShort("" + errMsg);
            }
        }, PatrolCheckManagerContants.GetInspectDictionaryData()) {
            @Override
            public String initRequest() {
                // The body is built when the task runs, from the storeId and taskStoreId captured
                // here plus the current app id and user id, and is wrapped in PatrolBaseOutParam
                // before serialization.
                String jsonParam = GsonUtil.format(new PatrolBaseOutParam(new PatrolCheckGetOptionListParam(
                        AppSystem.getInstance().getAppId(), storeId, ParamUtils.getUserId(), taskStoreId, "")));
                return jsonParam;
            }
        };
        JHTaskExecutor.getInstance().addTask(typeTask);
    }

    /**
     * Only stores the listener; the static request method reports to its own listener argument,
     * not to this field.
     */
    public void setPatrolCheckOptionListSettingListener(OnPatrolCheckOptionListSettingListener listener) {
        this.listener = listener;
    }

    public PatrolCheckOptionSettingDto getSettingDto() {
        return settingDto;
    }

    public void setSettingDto(PatrolCheckOptionSettingDto settingDto) {
        this.settingDto = settingDto;
    }

    public interface OnPatrolCheckOptionListSettingListener {
        void onPatrolCheckOptionListSetting(PatrolCheckOptionSettingDto dto);
    }
}
