/*
 * Runs two requests for the drag-box marking screen, submitting a marking and fetching a video
 * location by id, and reports both to one weakly held view. Each method shows a loading indicator
 * first. Its callbacks hide the indicator only if the view still exists. SubmitData returns the
 * whole response on success or null otherwise, and shows the server message in both cases.
 * getVideoUrl passes on only the location image path, or null. getSyswidthPixels measures the
 * screen width and needs an Activity.
 */
package com.jh.live.governance.present;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.governance.interfaces.GetSubmitDataInterface;
import com.jh.live.governance.net.ReqDargMarkSubmit;
import com.jh.live.governance.net.ReqVideoUrl;
import com.jh.live.governance.net.ResDragSubmitDataDto;
import com.jh.live.governance.net.ResDragVideoDataDto;
import com.jh.live.utils.HttpUtils;

import java.lang.ref.WeakReference;

/***
 * 拖动框提交标注的数据
 */
public class GragSubmitDataPresenter {
    private Context context;
    private WeakReference<GetSubmitDataInterface> weakReference;

    public GragSubmitDataPresenter(GetSubmitDataInterface view) {
        weakReference = new WeakReference<GetSubmitDataInterface>(view);
        // The view must be non-null, because its context is read right away.
        this.context = weakReference.get().getViewContext();
    }

    /**
     * The request is sent exactly as given; unlike getVideoUrl, no app, user or organization
     * fields are filled in here.
     */
    public void SubmitData(ReqDargMarkSubmit markSubmit) {
        weakReference.get().showLoading();
        HttpRequestUtils.postHttpData(markSubmit, HttpUtils.SingleSubmit(),
                new ICallBack<ResDragSubmitDataDto>() {

                    @Override
                    public void success(ResDragSubmitDataDto obj) {
                        if (weakReference.get() != null) {
                            weakReference.get().hiddenLoading();
                            if (obj != null) {
                                // Only the success flag is checked, so a successful response is
                                // passed on whole even when some of its fields are empty.
                                if (obj.isIsSuccess()) {
                                    weakReference.get().submitDataSuccess(obj);


                                } else {
                                    weakReference.get().submitDataSuccess(null);
                                }
                                // This sits outside the if/else, so the server message is shown
                                // after success as well as after rejection.
                                weakReference.get().showMessage(obj.getMessage());
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if (weakReference.get() != null) {
                            weakReference.get().hiddenLoading();
                            weakReference.get().showMessage(errMsg);
                            // For a network failure, the message comes before the null result,
                            // which is the reverse of the order in the success callback.
                            weakReference.get().submitDataSuccess(null);
                        }

                    }

                }, ResDragSubmitDataDto.class);
    }

    /**
     * 获取视频url
     */
    public void getVideoUrl(String id) {
        ReqVideoUrl req = new ReqVideoUrl();
        req.setAppId(AppSystem.getInstance().getAppId());// 应用id
        req.setUserId(ContextDTO.getCurrentUserId());// 用户id
        // The organization id is read from appId.xml in assets, the same way as in the setting
        // request.
        req.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        req.setId(id);
        weakReference.get().showLoading();
        HttpRequestUtils.postHttpData(req, HttpUtils.getVideoUrl(),
                new ICallBack<ResDragVideoDataDto>() {

                    @Override
                    public void success(ResDragVideoDataDto obj) {
                        if (weakReference.get() != null) {
                            weakReference.get().hiddenLoading();
                            if (obj != null) {
                                // Success also requires a non-null data object; only its location
                                // image path is passed on, and that path itself may be null.
                                if (obj.isIsSuccess() && obj.getData() != null) {
                                    weakReference.get().getVideoUrl(obj.getData()
                                            .getFlLocationImagePath());

                                } else {
                                    // For a rejected response, the message is shown before null is
                                    // delivered.
                                    weakReference.get().showMessage(obj.getMessage());
                                    weakReference.get().getVideoUrl(null);

                                }
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        // A collected view means the failure is ignored and the indicator is left
                        // unchanged.
                        if (weakReference.get() != null) {
                            weakReference.get().hiddenLoading();
                            weakReference.get().showMessage(errMsg);
                            weakReference.get().getVideoUrl(null);
                        }

                    }

                }, ResDragVideoDataDto.class);
    }

    /**
     * 获取屏幕宽度
     *
     * @param mContext
     * @return
     */
    public int getSyswidthPixels(Context mContext) {
        // The context must be an Activity; the returned value is the default display's width in
        // pixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
