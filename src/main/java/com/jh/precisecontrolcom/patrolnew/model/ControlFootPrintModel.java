/*
 * Fetches one user's footprint data for a report date over HTTP and hands the result to the
 * listener given at construction. loadOpinionData keeps the last non-empty user id in a field, so
 * a later call with an empty id reuses it. A response with data is cached in footPrintDto,
 * readable through its getter, before the listener's success callback runs. Every other outcome
 * reaches onInteractionFail with code 200.
 */
package com.jh.precisecontrolcom.patrolnew.model;

import android.text.TextUtils;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrolnew.interfaces.FootPrintContract;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDayFootPrintDto;
import com.jh.precisecontrolcom.patrolnew.net.params.GetDayFootPrintParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

public class ControlFootPrintModel implements FootPrintContract.Model {
    private String param;//筛选参数
    boolean isInfo = false;

    GetDayFootPrintDto.DataBean footPrintDto;
    private FootPrintContract.InteractionListener<GetDayFootPrintDto.DataBean> mListener;
    /**
     * Starts empty and only changes when loadOpinionData gets a non-empty id, so a first call with
     * an empty id sends an empty user id.
     */
    private String userId = "";

    public ControlFootPrintModel(FootPrintContract.InteractionListener<GetDayFootPrintDto.DataBean> listener) {
        mListener = listener;
    }

    private void setParam(boolean isInfo, String param) {
        this.isInfo = isInfo;
        this.param = param;
    }

    public GetDayFootPrintDto.DataBean getFootPrintDto() {
        return footPrintDto;
    }

    public void setFootPrintDto(GetDayFootPrintDto.DataBean footPrintDto) {
        this.footPrintDto = footPrintDto;
    }

    @Override
    public void loadOpinionData(String ReportDate, String mUserId) {
        if (!TextUtils.isEmpty(mUserId)) {
            userId = mUserId;
        }
        // The app id comes from ParamUtils, while the user id and report date come from the
        // caller.
        GetDayFootPrintParams param = new GetDayFootPrintParams(ParamUtils.getAppId(), userId, ReportDate);
        HttpRequestUtils.postHttpData(param, HttpUtils.GetDayFootPrint(), new ICallBack<GetDayFootPrintDto>() {
            @Override
            public void success(GetDayFootPrintDto obj) {
                if (null != obj && null != obj.getData()) {
                    footPrintDto = obj.getData();
                    mListener.onInteractionSuccess(footPrintDto);
                } else {
                    // A response without data passes on its exception message, or an empty string
                    // when the response itself is null.
                    mListener.onInteractionFail(200, null != obj ? "" + obj.getExceptionMsg() : "");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mListener.onInteractionFail(200, errMsg);
            }
        }, GetDayFootPrintDto.class);
    }
}
