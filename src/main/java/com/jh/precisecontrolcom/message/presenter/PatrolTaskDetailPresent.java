/*
 * Fetches one patrol task's detail by task id over HTTP and hands the returned data to an
 * ITaskDetailView, showing a progress indicator for the length of the request.
 */
package com.jh.precisecontrolcom.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.utils.MapViewUtils;
import com.jh.precisecontrolcom.message.interfaces.ITaskDetailView;
import com.jh.precisecontrolcom.message.task.ReqTaskDetailDto;
import com.jh.precisecontrolcom.message.task.ResTaskDetailDto;

public class PatrolTaskDetailPresent {

    private Context context;

    private ITaskDetailView mView;

    public PatrolTaskDetailPresent(ITaskDetailView mView, Context context) {
        this.mView = mView;
        this.context = context;
    }

    /**
     * showProgress runs before posting, and both callbacks call dismiss first, so the indicator is
     * closed whether the request succeeds or fails.
     */
    public void getHttpData(String taskId) {
        mView.showProgress();
        ReqTaskDetailDto reqTaskDetailDto = new ReqTaskDetailDto();
        reqTaskDetailDto.setTaskId(taskId);
        HttpRequestUtils.postHttpData(reqTaskDetailDto, HttpUrls.getPatrolMsgDetailUrl(), new ICallBack<ResTaskDetailDto>() {
            @Override
            public void success(ResTaskDetailDto obj) {
                mView.dismiss();
                // Data reaches the view only when the response is non-null, reports success and
                // carries data; otherwise the server message is toasted, or the fallback text when
                // that message is empty or the response is null.
                if (obj != null && obj.isIsSuccess() && obj.getData() != null) {
                    ResTaskDetailDto.DataBean object = obj.getData();
                    mView.setMsgData(object);
                } else {
                    BaseToast.getInstance(context, (obj != null && !TextUtils.isEmpty(obj.getMessage())) ? obj.getMessage() : "未获取到数据").show();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mView.dismiss();
                // Transport failures get no toast of their own here; isNoNetWork is passed on so
                // MapViewUtils can choose what to show.
                MapViewUtils.showNetState(context, isNoNetWork);
            }
        }, ResTaskDetailDto.class);
    }
}
