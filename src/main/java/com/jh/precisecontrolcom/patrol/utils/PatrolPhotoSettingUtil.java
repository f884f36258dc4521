/*
 * Supplies the patrol photo settings (the inspect-item photo type, the patrol list value and the
 * enforce value) to a caller, from the local cache when possible and otherwise from a network
 * task. getPatrolPhotoSettingUtil reads the three cached ints and calls back at once when the
 * photo type is positive; otherwise loadPatrolPhotoSetting shows a progress dialog and queues a
 * PatrolPhotoSettingTask whose request body is the app id as JSON. On a successful reply the three
 * values are stored before the listener is called. The listener is not called when there is no
 * network, when the reply reports failure, when its data is null, or when the task fails.
 */
package com.jh.precisecontrolcom.patrol.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.PatrolPhotoSettingParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolPhotoSettingDto;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;
import com.jh.precisecontrolcom.selfexamination.service.task.PatrolPhotoSettingTask;
import com.jh.util.GsonUtil;

public class PatrolPhotoSettingUtil {

    private OnPatrolPhotoSettingListener listener;

    /**
     *获取拍摄照片类型
     * @param context
     * @param listener
     */
    public static void getPatrolPhotoSettingUtil(Context context, OnPatrolPhotoSettingListener listener){
        // Missing keys read as 0, so a photo type of 0 or less is treated as not cached and
        // triggers a load.
        int data =  PatrolPhotoSettingShareUtil.getInstance(context).getInt(PatrolPhotoSettingShareUtil.PHOTOGRAPHTYPE);
        int patrolList =  PatrolPhotoSettingShareUtil.getInstance(context).getInt(PatrolPhotoSettingShareUtil.PATROLLIST);
        int enforce =  PatrolPhotoSettingShareUtil.getInstance(context).getInt(PatrolPhotoSettingShareUtil.ENFORCE);
        // Only the photo type decides whether the cache is used; patrolList and enforce are passed
        // along even if they are still 0.
        if(data>0){
            if(listener != null){
                listener.OnPatrolPhotoSetting(data,patrolList,enforce);
            }
        }else {
            loadPatrolPhotoSetting(context, listener);
        }
    }

    /**
     *加载拍摄照片类型列表
     * @param context
     * @param listener
     */
    public static void loadPatrolPhotoSetting(Context context,OnPatrolPhotoSettingListener listener) {
        if(context != null){
            // Without a network the user sees a toast and the listener is never called.
            if (!NetStatus.hasNet(context)) {
                BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
            }else {
                PatrolDialogUtils.showDialogProgress(context,"加载中...");
                // The task gets the application context, while the callback keeps the caller's
                // context for its dialog and toasts.
                PatrolPhotoSettingTask typeTask = new PatrolPhotoSettingTask(context.getApplicationContext(),
                        new IInspectPatrolCallBack<PatrolPhotoSettingDto>() {
                    @Override
                    public void success(PatrolPhotoSettingDto obj) {
                        if(context != null){
                            PatrolDialogUtils.hiddenDialogProgress();
                            // The dialog is hidden before the result is examined, so it closes on
                            // both success and failure replies.
                            if(obj.isSuccess()){
                                if(obj.getData() != null){
                                    // The values are cached before the listener runs, so later
                                    // calls to getPatrolPhotoSettingUtil skip the network whenever
                                    // getInspectItem was positive.
                                    PatrolPhotoSettingShareUtil.getInstance(context).putInt(PatrolPhotoSettingShareUtil.PHOTOGRAPHTYPE,obj.getData().getInspectItem());
                                    PatrolPhotoSettingShareUtil.getInstance(context).putInt(PatrolPhotoSettingShareUtil.PATROLLIST,obj.getData().getPatrolList());
                                    PatrolPhotoSettingShareUtil.getInstance(context).putInt(PatrolPhotoSettingShareUtil.ENFORCE,obj.getData().getEnforce());
                                    if(listener != null){
                                        listener.OnPatrolPhotoSetting(obj.getData().getInspectItem(),obj.getData().getPatrolList(),obj.getData().getEnforce());
                                    }
                                }

                            }else {
                                // A null or empty message shows no toast.
                                if (!TextUtils.isEmpty(obj.getMessage())) {
                                    BaseToastV.getInstance(context).showToastShort(obj.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg) {
                        PatrolDialogUtils.hiddenDialogProgress();
                        // Appending "" turns a null errMsg into the text "null" instead of passing
                        // null to the toast.
                        BaseToastV.getInstance(context).showToastShort(errMsg + "");
                    }
                }, PatrolCheckManagerContants.loadPatrolPhotoSetting()) {
                    @Override
                    public String initRequest() {
                        // Builds the request body: the current app id wrapped in
                        // PatrolPhotoSettingParam and serialised with GsonUtil.
                        PatrolPhotoSettingParam typeParam = new PatrolPhotoSettingParam(AppSystem.getInstance().getAppId());
                        return GsonUtil.format(typeParam);
                    }
                };
                // Runs asynchronously; success or fail arrive later through the callback above.
                JHTaskExecutor.getInstance().addTask(typeTask);
            }
        }
    }

    public void setPatrolPhotoSettingListener(OnPatrolPhotoSettingListener  listener){
        this.listener = listener;
    }


    /**
     * Receives the photo type as data, then the patrol list and enforce values, in that argument
     * order.
     */
    public interface OnPatrolPhotoSettingListener{
        void OnPatrolPhotoSetting(int data,int patrolList,int enforce);
    }
}
