/*
 * Submits a task definition and loads task categories, reporting each outcome to a weakly held
 * view. sendTask posts the task through request settings that override the defaults and passes the
 * whole response object to the view. getTaskCategoryList posts to the task-app category URL and
 * delivers the category content on success. Both methods hide the loading indicator on every
 * callback, though neither shows it. Both report failures through loadListSuccess(null), so that
 * single view method sees failures from either request.
 */
package com.jh.precisecontrolcom.taskengine.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreSendTaskInterface;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSendTask;
import com.jh.precisecontrolcom.taskengine.net.req.ReqTaskCategory;
import com.jh.precisecontrolcom.taskengine.net.res.ResSendTask;
import com.jh.precisecontrolcom.taskengine.net.res.ResTaCategory;

import java.lang.ref.WeakReference;

public class StoreSendTaskPresenter {

    private String storeId;
    private String storeName;
    private Context context;
    /**
     * The view is held weakly, so each callback fetches it again when it runs.
     */
    private WeakReference<StoreSendTaskInterface> weakReference;
    public StoreSendTaskPresenter(StoreSendTaskInterface view) {
        weakReference=new WeakReference<StoreSendTaskInterface>(view);
        // The context is read once here, so the view must be reachable at construction.
        context=weakReference.get().getViewContext();
    }
    public void sendTask(final ReqSendTask task) {
        // single attempt with a 60 s connect timeout
        JHRequestSettingParam jhRequestSettingParam=new JHRequestSettingParam();
        jhRequestSettingParam.setTryTimes(1);
        jhRequestSettingParam.setConnectTimeout(60000);
        // This overload takes the settings object, so the single-try and timeout values apply to
        // this request alone.
        HttpRequestUtils.postHttpData(task,jhRequestSettingParam, HttpUtils.TaskDefinitionOperationV2(),
                new ICallBack<ResSendTask>() {
                    @Override
                    public void success(ResSendTask obj) {
                        // The indicator is hidden before the null check; a null response hides it
                        // and reports nothing else.
                        weakReference.get().hiddenLoading();
                        if (null != obj) {
                            if (obj.isIsSuccess()) {
                                // Success passes the whole response rather than a list, and the
                                // server message is shown whether the submission was accepted or
                                // rejected.
                                weakReference.get().loadListSuccess(obj);
                                weakReference.get().showMessage(obj.getMessage());

                            } else {
                                // A rejected submission gives the view null before its message, so
                                // the view's handler must accept null.
                                weakReference.get().loadListSuccess(null);
                                weakReference.get().showMessage(obj.getMessage());
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        weakReference.get().hiddenLoading();
                        // A transport error shows its text first and then sends the same null that
                        // a rejected submission sends.
                        weakReference.get().showMessage(errMsg);
                        weakReference.get().loadListSuccess(null);
                    }
                }, ResSendTask.class);
    }

    /**
     * Fetches the task categories; unlike sendTask, this uses the default request settings.
     */
    public void getTaskCategoryList(final ReqTaskCategory task) {
        HttpRequestUtils.postHttpData(task, HttpUtils.GetTaskAppCategoryList(),
                new ICallBack<ResTaCategory>() {
                    @Override
                    public void success(ResTaCategory obj) {
                        weakReference.get().hiddenLoading();
                        if (null != obj) {
                            // This response type exposes isSuccess, and the content is passed on
                            // without a null check, so the view may receive null categories.
                            if (obj.isSuccess()) {
                                weakReference.get().loadCategorySuccess(obj.getContent());
                            } else {
                                // Failure here calls loadListSuccess(null), the same call sendTask
                                // uses, rather than the category callback.
                                weakReference.get().loadListSuccess(null);
                                weakReference.get().showMessage(obj.getMessage());
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        weakReference.get().hiddenLoading();
                        // A transport error reports its text and then the same null through
                        // loadListSuccess.
                        weakReference.get().showMessage(errMsg);
                        weakReference.get().loadListSuccess(null);
                    }
                }, ResTaCategory.class);
    }
    /**
     * The context must be an Activity, or the cast throws; the method returns the default
     * display's width in pixels.
     */
    public int getSyswidthPixels(Context mContext) {

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;

    }
}
