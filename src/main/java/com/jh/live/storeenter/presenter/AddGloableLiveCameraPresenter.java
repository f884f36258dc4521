/*
 * Drives the screen that adds cameras by serial number, calling the activity directly rather than
 * through a view interface. getGlobalSipInfo posts the serial number, device type and count.
 * Through resultData, it then either hands the returned SIP camera list to frushUi or flags an
 * error state with setNetState. getGbDvrAisleData checks that a serial number was entered, posts
 * it, and on success opens the channel list with turnToSvnList. Each request shows the loading
 * view first and hides it in both of its callbacks.
 */
package com.jh.live.storeenter.presenter;

import android.text.TextUtils;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.storeenter.activity.ShowGloableLiveCameraActivity;
import com.jh.live.storeenter.dto.entity.AddGloableCamera;
import com.jh.live.storeenter.dto.resp.AddGloableCameraInfoRes;
import com.jh.live.storeenter.utils.HttpsLiveUtils;
import com.jh.live.tasks.dtos.requests.ReqLiveBoxCameras;
import com.jh.live.tasks.dtos.results.ResGbLiveBoxChannel;
import com.jh.live.utils.HttpUtils;

import java.util.List;

public class AddGloableLiveCameraPresenter {
    ShowGloableLiveCameraActivity liveCameraActivity;
    public AddGloableLiveCameraPresenter(ShowGloableLiveCameraActivity liveCameraActivity) {
        this.liveCameraActivity=liveCameraActivity;
    }
    /**
     * 获取视频
     * @param deviceType 设备类型
     * @param liveNum 设备数量
     */
    public void getGlobalSipInfo(String sn,int deviceType,String liveNum){
        liveCameraActivity.showLoading();
        AddGloableCamera gloable=new AddGloableCamera();
        gloable.setSn(sn);
        // The integer device type is sent as decimal text; for example, 3 becomes "3".
        gloable.setDeviceType(""+deviceType);
        if(!TextUtils.isEmpty(liveNum)){
            gloable.setDeviceCount(liveNum);
        }
        gloable.setDeviceCount(liveNum);
        HttpRequestUtils.postHttpData(gloable, HttpsLiveUtils.getGbDeviceSip(), new ICallBack<AddGloableCameraInfoRes>() {
            @Override
            public void success(AddGloableCameraInfoRes obj) {
                if(liveCameraActivity!=null) {
                    liveCameraActivity.hideLoading();
                    resultData(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(liveCameraActivity!=null) {
                    liveCameraActivity.hideLoading();
                    liveCameraActivity.setNetState(true, isNoNetWork);
                }
            }
        },AddGloableCameraInfoRes.class);

    }

    /**
     * 回调结果
     */
    private void resultData(AddGloableCameraInfoRes obj) {
        // Success needs a non-null reply, a true success flag and a non-null SIP list. Anything
        // else, including a successful reply without a list, shows the error state. Across this
        // class, setNetState's first argument is true on every error path and false only here. Its
        // second argument can be true only for a transport failure.
        if(obj!=null&&obj.isSuccess()&&obj.getSipInfo()!=null){
            liveCameraActivity.setNetState(false,false);
            List<AddGloableCameraInfoRes.SipCameraInfo> info = obj.getSipInfo();
            liveCameraActivity.frushUi(info);
        }else{
            liveCameraActivity.setNetState(true,false);
        }
    }
    private String getResourceStr(int resultId) {
        return liveCameraActivity.getResources().getString(resultId);
    }
    public void getGbDvrAisleData(String sn) {
        String message = "";
        // An empty serial number shows a prompt to enter the recorder's SER NO and returns without
        // a request or loading view.
        if(TextUtils.isEmpty(sn)) {
            message = "请输入硬盘录像机上的SER NO号！";
        }
        if(!TextUtils.isEmpty(message)) {
            liveCameraActivity.showMessage(message);
            return;
        }
        liveCameraActivity.showLoading();
        ReqLiveBoxCameras cameras = new ReqLiveBoxCameras();
        cameras.setSn(sn);
        HttpRequestUtils.postHttpData(cameras, HttpUtils.GetGbDeviceList(), new ICallBack<ResGbLiveBoxChannel>() {
            @Override
            public void success(ResGbLiveBoxChannel obj) {
                if(liveCameraActivity!=null) {
                    liveCameraActivity.hideLoading();
                    // A null reply gets a generic network-or-data message. A reply whose success
                    // flag is false shows the server's own message instead.
                    if (obj == null) {
                        liveCameraActivity.showMessage("网络或者数据异常");
                    } else {
                        if (obj.isIsSuccess()) {
                            liveCameraActivity.turnToSvnList(obj);
                        } else {
                            liveCameraActivity.showMessage(obj.getMessage());
                        }
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(liveCameraActivity!=null) {
                    liveCameraActivity.hideLoading();
                    // An empty error message is replaced by a default saying no such recorder was
                    // found.
                    liveCameraActivity.showMessage(TextUtils.isEmpty(errMsg) ? "当前并没有此硬盘录像带" : errMsg);
                }
            }
        }, ResGbLiveBoxChannel.class);
    }
}
