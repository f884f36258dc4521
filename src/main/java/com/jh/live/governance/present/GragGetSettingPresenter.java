/*
 * Loads the drag-box setting list for the current app, user and organization, and reports it to a
 * view held through a weak reference. The constructor reads the view's context at once, so the
 * view must be non-null when it is passed in. loadDragSetting shows a loading indicator before it
 * posts the request. Each callback hides that indicator only while the view is still alive, then
 * delivers the content, or null together with a message. getSyswidthPixels is a separate helper
 * that measures the screen width.
 */
package com.jh.live.governance.present;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.governance.interfaces.GetGargSettingInterface;
import com.jh.live.governance.net.ReqDargSetting;
import com.jh.live.governance.net.ResDragSettingListDto;
import com.jh.live.utils.HttpUtils;

import java.lang.ref.WeakReference;

/**
 * 获取拖动框的设置
 */
public class GragGetSettingPresenter {
    private Context context;
    private WeakReference<GetGargSettingInterface> weakReference;

    public GragGetSettingPresenter(GetGargSettingInterface view) {
        weakReference = new WeakReference<GetGargSettingInterface>(view);
        // The view is dereferenced here straight away, so a null view throws during construction.
        this.context = weakReference.get().getViewContext();
    }

    public void loadDragSetting() {
        ReqDargSetting setting = new ReqDargSetting();
        setting.setAppId(AppSystem.getInstance().getAppId());// 应用id
        setting.setUserId(ContextDTO.getCurrentUserId());// 用户id
        // The organization id comes from appId.xml in assets, not from the user context.
        setting.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        weakReference.get().showLoading();
        HttpRequestUtils.postHttpData(setting,
                HttpUtils.GetAuditPicIntegralSetInfo(),
                new ICallBack<ResDragSettingListDto>() {

                    @Override
                    public void success(ResDragSettingListDto obj) {
                        // If the view has been collected, the callback does nothing, including not
                        // hiding the loading indicator.
                        if (weakReference.get() != null) {
                            // The indicator is hidden before the null check on the response, so a
                            // null response still clears it.
                            weakReference.get().hiddenLoading();
                            if (obj != null) {
                                // A success flag with null content is handled as a failure.
                                if (obj.isIsSuccess() && obj.getContent() != null) {
                                    weakReference.get().loadListSuccess(obj.getContent());


                                } else {
                                    weakReference.get().loadListSuccess(null);
                                    weakReference.get().showMessage(obj.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if (weakReference.get() != null) {
                            weakReference.get().hiddenLoading();
                            weakReference.get().showMessage(errMsg);
                            // Here the message is shown before null is delivered, the reverse of
                            // the order used in the rejected-response branch.
                            weakReference.get().loadListSuccess(null);
                        }

                    }

                }, ResDragSettingListDto.class);
    }

    /**
     * 获取屏幕宽度
     *
     * @param mContext
     * @return
     */
    public int getSyswidthPixels(Context mContext) {
        // The context must be an Activity, otherwise the cast throws ClassCastException; the
        // result is the default display's width in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
