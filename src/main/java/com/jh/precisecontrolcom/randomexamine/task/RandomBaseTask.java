package com.jh.precisecontrolcom.randomexamine.task;

import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.randomexamine.interfaces.INetworkCallBack;
import com.jh.util.GsonUtil;

/**
 * A random-inspection request: posts initParams() as JSON to the random-inspection service
 * ("api/RandomPatrol/" + method) and hands the parsed reply to the callback.
 */
public abstract class RandomBaseTask<Q, R> extends JHBaseTask {
    private final Context mContext;
    private final INetworkCallBack<R> mCallBack;
    private final Class<R> mResultClass;
    private final String mMethod;
    private R mResult;

    protected RandomBaseTask(Context context, INetworkCallBack<R> callBack, Class<R> resultClass, String method) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.mResultClass = resultClass;
        this.mMethod = method;
    }

    public abstract Q initParams();

    public static String getUrl(String method) {
        return PatrolManagerContants.GetPIPCheckAddress() + "api/RandomPatrol/" + method;
    }

    @Override
    public void doTask() throws JHException {
        if (mContext != null && !NetStatus.hasNet(mContext)) {
            throw new JHException("网络异常");
        }
        String result = ContextDTO.getWebClient().request(getUrl(mMethod), GsonUtil.format(initParams()));
        mResult = GsonUtil.parseMessage(result, mResultClass);
        if (mResult == null) {
            throw new JHException("获取数据失败");
        }
    }

    @Override
    public void success() {
        if (mCallBack != null) {
            mCallBack.onSuccess(mResult);
        }
    }

    @Override
    public void fail(String errorMessage) {
        if (mCallBack != null) {
            mCallBack.onFail(errorMessage);
        }
    }
}
