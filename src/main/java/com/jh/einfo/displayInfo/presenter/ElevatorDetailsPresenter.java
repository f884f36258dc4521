/*
 * Loads three separate views of one elevator: details, extended information and factory
 * information. Each has its own POST to a URL from HttpUtils, and all three are built from the
 * same id-only request. The three methods are independent and may be called in any order or
 * together; each reports to the matching success or error method of the view given at
 * construction. Server refusals forward the server's message, while transport failures replace it
 * with the app's generic entity_getdata_error string.
 */
package com.jh.einfo.displayInfo.presenter;

import android.content.Context;

import com.jh.einfo.R;
import com.jh.einfo.displayInfo.interfaces.IElevatorDetailsView;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqElevatorInfo;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorExtendInfo;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorInfo;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorOutFacotry;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class ElevatorDetailsPresenter {

    private Context context;
    /**
     * View that receives all results; success calls are skipped when it is null.
     */
    private IElevatorDetailsView callBack;

    public ElevatorDetailsPresenter(Context context, IElevatorDetailsView callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * 获取电梯详情
     * @param id
     */
    public void requestElevatorDetails(String id){
        ReqElevatorInfo reqElevatorInfo = new ReqElevatorInfo();
        // Only the id is set; the same request type is reused for the extend and factory lookups
        // below.
        reqElevatorInfo.setId(id);
        HttpRequestUtils.postHttpData(reqElevatorInfo, HttpUtils.getElevatorInfo(), new ICallBack<ResElevatorInfo>() {
            @Override
            public void success(ResElevatorInfo obj) {
                // The isIsSuccess flag alone picks the branch; on refusal the reply's own message
                // is what the view gets.
                if (obj.isIsSuccess()){
                    if (callBack != null){
                        callBack.getElevatorDetailsSuccess(obj);
                    }
                }else {
                    callBack.getElevatorDetailsError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callBack != null){
                    // The library's errMsg and isNoNetWork are dropped here, so the view gets the
                    // same localized text for an offline device and a server error.
                    callBack.getElevatorDetailsError(context.getString(R.string.entity_getdata_error));
                }
            }
        },ResElevatorInfo.class);
    }

    /**
     *  获取 扩展信息
     * @param id
     */
    public void requestElevatorExtend(String id){
        ReqElevatorInfo reqElevatorInfo = new ReqElevatorInfo();
        reqElevatorInfo.setId(id);
        // Same flow as the detail request; only the URL, the reply type and the view methods
        // differ.
        HttpRequestUtils.postHttpData(reqElevatorInfo, HttpUtils.getElevatorExtendInfo(), new ICallBack<ResElevatorExtendInfo>() {
            @Override
            public void success(ResElevatorExtendInfo obj) {
                if (obj.isIsSuccess()){
                    if (callBack != null){
                        callBack.getElevatorExtendSuccess(obj);
                    }
                }else {
                    callBack.getElevatorExtendError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callBack != null){
                    callBack.getElevatorExtendError(context.getString(R.string.entity_getdata_error));
                }
            }
        },ResElevatorExtendInfo.class);
    }

    /**
     * 获取出厂信息
     * @param id
     */
    public void requestElevatorOutFactory(String id){
        ReqElevatorInfo reqElevatorInfo = new ReqElevatorInfo();
        reqElevatorInfo.setId(id);
        // Same flow again for factory data, posted to the out-factory URL and parsed into its own
        // reply type.
        HttpRequestUtils.postHttpData(reqElevatorInfo, HttpUtils.getElevatorOutFactoryInfo(), new ICallBack<ResElevatorOutFacotry>() {
            @Override
            public void success(ResElevatorOutFacotry obj) {
                if (obj.isIsSuccess()){
                    if (callBack != null){
                        callBack.getElevatorOutFactorySuccess(obj);
                    }
                }else {
                    callBack.getElevatorOutFactoryError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callBack != null){
                    callBack.getElevatorOutFactoryError(context.getString(R.string.entity_getdata_error));
                }
            }
        },ResElevatorOutFacotry.class);
    }

}
