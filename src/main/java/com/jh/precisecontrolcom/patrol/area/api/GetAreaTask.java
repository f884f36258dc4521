/*
 * Fetches the current app's areas down to a requested level and hands them to a callback. doTask
 * checks connectivity, posts AppId and Level as JSON to the area-list address, and parses the
 * reply into an AreaInfoMessage kept in mResult. success then passes that result to the callback,
 * and fail passes the error text on. success reads the mResult that doTask stored, so it carries
 * data only after doTask has run.
 */
package com.jh.precisecontrolcom.patrol.area.api;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the areas of the app down to the given level ("api/Area/GetAreaList").
 */
public class GetAreaTask extends BaseTask {
    private final GetAreaInfoCallBack mCallBack;
    private final int mLevel;
    private final Context mContext;
    private AreaInfoMessage mResult;

    public GetAreaTask(GetAreaInfoCallBack callBack, int level, Context context) {
        this.mCallBack = callBack;
        this.mLevel = level;
        this.mContext = context;
    }

    public static String getUrl() {
        return HttpUrls.getBaseRipxAddress() + "api/Area/GetAreaList";
    }

    @Override
    public void doTask() throws JHException {
        // A null context skips the network check and the request is tried anyway; with a context
        // and no network, the task fails with a network-error message.
        if (mContext != null && !NetStatus.hasNet(mContext)) {
            throw new JHException("网络异常");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("AppId", ParamUtils.getAppId());
        param.put("Level", mLevel);
        String result = ContextDTO.getWebClient().request(getUrl(), GsonUtil.format(param));
        mResult = GsonUtil.parseMessage(result, AreaInfoMessage.class);
    }

    @Override
    public void success() {
        // Without a callback the result is dropped silently; the same holds for fail.
        if (mCallBack != null) {
            mCallBack.success(mResult);
        }
    }

    @Override
    public void fail(String errorMessage) {
        if (mCallBack != null) {
            mCallBack.fail(errorMessage);
        }
    }
}
