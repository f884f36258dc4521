/*
 * Fetches one user's footprint for a report date from the server and passes the result to the
 * listener given at construction. loadOpinionData builds GetDayFootPrintParams from the app id,
 * the user id and the date, and posts them with HttpRequestUtils. The callback either caches the
 * returned DataBean and reports success, or reports failure.
 */
package com.jh.precisecontrolcom.patrolnew.net;

import android.text.TextUtils;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrolnew.interfaces.FootPrintContract;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDayFootPrintDto;
import com.jh.precisecontrolcom.patrolnew.net.params.GetDayFootPrintParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

/**
 * 数据请求处理器
 */
public class ControlFootPrintModel implements FootPrintContract.Model {

  private String param;
  boolean isInfo = false;
  /**
   * Holds the last successfully loaded data. It is null until a request succeeds, and a failed
   * request leaves the previous value in place.
   */
  GetDayFootPrintDto.DataBean footPrintDto;
  /**
   * Kept between calls: loadOpinionData replaces it only with a non-empty id, so a later call with
   * an empty id reuses the last one.
   */
  private String userId = "";

  private FootPrintContract.InteractionListener<GetDayFootPrintDto.DataBean> mListener;

  public ControlFootPrintModel(FootPrintContract.InteractionListener<GetDayFootPrintDto.DataBean> listener) {
    this.mListener = listener;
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

  /**
   * Asynchronous: the result reaches mListener from the HttpRequestUtils callback rather than as a
   * return value.
   */
  @Override
  public void loadOpinionData(String ReportDate, String mUserId) {
    if (!TextUtils.isEmpty(mUserId)) {
      userId = mUserId;
    }
    GetDayFootPrintParams param = new GetDayFootPrintParams(ParamUtils.getAppId(), userId, ReportDate);
    HttpRequestUtils.postHttpData(param, HttpUtils.GetDayFootPrint(), new ICallBack<GetDayFootPrintDto>() {
      @Override
      public void success(GetDayFootPrintDto obj) {
        if (obj != null && obj.getData() != null) {
          footPrintDto = obj.getData();
          mListener.onInteractionSuccess(footPrintDto);
        } else {
          // Both failure paths report code 200. A missing response gives an empty message, and a
          // null ExceptionMsg becomes the text null through the string concatenation.
          mListener.onInteractionFail(200, obj != null ? obj.getExceptionMsg() + "" : "");
        }
      }

      @Override
      public void fail(String errMsg, boolean isNoNetWork) {
        mListener.onInteractionFail(200, errMsg);
      }
    }, GetDayFootPrintDto.class);

  }
}
