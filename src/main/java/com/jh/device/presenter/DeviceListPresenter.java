/*
 * Drives the device list screen by sending three kinds of requests: the filtered device list, the
 * device type list and the deletion of one device. Each request method builds a parameter object,
 * shows the view's progress dialog, and posts through HttpRequestUtils to an endpoint from
 * PatrolManagerContants. Either callback first hides the dialog, then passes the parsed DTO or the
 * error text back to the view. The view is held only through a weak reference, and its context is
 * read once at construction. A separate helper reports the screen width in pixels.
 */
package com.jh.device.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.common.bean.ContextDTO;
import com.jh.device.interfaces.DeviceListInterface;
import com.jh.device.net.PatrolManagerContants;
import com.jh.device.net.param.BaseParam;
import com.jh.device.net.param.CommonParam;
import com.jh.device.net.param.DeviceDeleteOneParam;
import com.jh.device.net.param.DeviceListNewParam;
import com.jh.device.net.returndto.BaseReturnDto;
import com.jh.device.net.returndto.DeviceListDto;
import com.jh.device.net.returndto.DeviceTypeListDto;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.system.application.AppSystem;

import java.lang.ref.WeakReference;

/**
 * 设备列表相关处理Presenter
 */
public class DeviceListPresenter {

    /**
     * A weak reference does not by itself keep the view reachable, and every use below calls get()
     * again when it runs, including inside the network callbacks.
     */
    private WeakReference<DeviceListInterface> weakReference;// 界面接口持有
    private Context context; // 上下文

    //跳转进来的参数
    private String storeId;
    private String storeName;


    public DeviceListPresenter(DeviceListInterface view) {
        weakReference = new WeakReference<DeviceListInterface>(view);
        // The context is taken from the view once, here, so the constructor needs a view that is
        // not null.
        context = weakReference.get().getContext();
    }

    /**
     * 获取智能设备列表
     * store_id 门店id
     * organization_id 组织id
     * device_type_id 设备类型id
     */
    public void getList(String store_id, String organization_id, String device_type_id) {
        // The three filters pass through as given, while the app id and the current user id come
        // from global app and user context, not from the caller.
        DeviceListNewParam experienceReleaseReq = new DeviceListNewParam();
        experienceReleaseReq.setAppId(AppSystem.getInstance().getAppId());
        experienceReleaseReq.setDeviceTypeId(device_type_id);
        experienceReleaseReq.setOrgId(organization_id);
        experienceReleaseReq.setStoreId(store_id);
        experienceReleaseReq.setUserId(ContextDTO.getCurrentUserId());
        // The dialog is shown before posting, and both callbacks hide it first, so success and
        // failure each leave it closed.
        weakReference.get().showDialog();
        // The response body is parsed into the class passed as the last argument and handed
        // unchanged to the view.
        HttpRequestUtils.postHttpData(experienceReleaseReq, PatrolManagerContants.GetIntelligentDeviceList(), new ICallBack<DeviceListDto>() {
            @Override
            public void success(DeviceListDto obj) {
                weakReference.get().hiddenDialog();
                weakReference.get().onDeviceListFinished(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // On failure the view gets only the error text, and the no-network flag is not
                // read.
                weakReference.get().hiddenDialog();
                weakReference.get().showMessage(errMsg);
            }
        }, DeviceListDto.class);

    }

    public void getTypeList() {
        // The type list takes no filter, so the body is just the shared common parameters wrapped
        // in BaseParam.
        BaseParam<CommonParam> experienceReleaseReq = new BaseParam<CommonParam>(CommonParam.getCommonParam());
        weakReference.get().showDialog();
        HttpRequestUtils.postHttpData(experienceReleaseReq, PatrolManagerContants.GetDeviceTypeList(), new ICallBack<DeviceTypeListDto>() {
            @Override
            public void success(DeviceTypeListDto obj) {
                weakReference.get().hiddenDialog();
                weakReference.get().onDeviceTypeListFinished(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                weakReference.get().hiddenDialog();
                weakReference.get().showMessage(errMsg);
            }
        }, DeviceTypeListDto.class);

    }

    public void delDevice(String deviceId) {
        // The single device id is wrapped in the delete parameter object, which in turn is wrapped
        // in BaseParam.
        BaseParam<DeviceDeleteOneParam> experienceReleaseReq = new BaseParam<DeviceDeleteOneParam>(DeviceDeleteOneParam.getCommonStoreParam(deviceId));
        weakReference.get().showDialog();
        HttpRequestUtils.postHttpData(experienceReleaseReq, PatrolManagerContants.DeleteIntelligentDeviceById(), new ICallBack<BaseReturnDto>() {
            @Override
            public void success(BaseReturnDto obj) {
                weakReference.get().hiddenDialog();
                // There are three outcomes: a null body shows a generic failure text, a body with
                // isIsSuccess false shows the server's message, and only a successful body
                // notifies the view and then shows a success text.
                if (obj != null) {
                    if (obj.isIsSuccess()) {
                        weakReference.get().onDeviceDeleteFinished(obj);
                        weakReference.get().showMessage("删除成功");
                    } else {
                        weakReference.get().showMessage(obj.getMessage());
                    }
                } else {
                    weakReference.get().showMessage("删除失败");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                weakReference.get().hiddenDialog();
                weakReference.get().showMessage(errMsg);
            }
        }, BaseReturnDto.class);

    }

    /**
     * The context is cast to Activity, so an Activity context is required; the result is the
     * default display's current width in pixels.
     */
    public int getSyswidthPixels(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

}
