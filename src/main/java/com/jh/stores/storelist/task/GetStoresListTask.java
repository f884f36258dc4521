package com.jh.stores.storelist.task;

import com.jh.app.util.BaseTask;
import com.jh.app.util.IResultCallBack;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.net.JHHttpClient;
import com.jh.stores.storelist.dto.GetStoresListReq;
import com.jh.stores.storelist.dto.GetStoresListRes;
import com.jh.stores.utils.HttpUtils;

/**
 * 得到门店列表任务类
 */
public class GetStoresListTask extends BaseTask {
    private GetStoresListReq getStoresListReq;
    private IResultCallBack<GetStoresListRes> callback;
    private GetStoresListRes getStoresListRes;

    public GetStoresListTask(GetStoresListReq getStoresListReq, IResultCallBack<GetStoresListRes> callback) {
        this.callback = callback;
        this.getStoresListReq = getStoresListReq;

    }

    /**
     * Every exception is caught, printed and thrown again as a JHException with its message, so
     * BaseTask passes that message to fail. A null body leaves getStoresListRes null.
     */
    @Override
    public void doTask() throws JHException {
        try {

            JHHttpClient client = ContextDTO.getWebClient();
            // The request object is sent as a JSON string to the store-by-location address.
            String resultData = client.request(HttpUtils.GetStoreByLocation(), GsonUtils.format(getStoresListReq));
            if (resultData != null) {
                getStoresListRes = GsonUtils.parseMessage(resultData, GetStoresListRes.class);
            }
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException(e.getMessage());
        } catch (NullPointerException e) {
            e.printStackTrace();
            throw new JHException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new JHException(e.getMessage());
        }
    }

    /**
     * getStoresListRes may be null here when the request returned nothing, so callbacks must
     * handle null.
     */
    @Override
    public void success() {
        super.success();
        if (callback != null) {
            callback.success(getStoresListRes);
        }
    }

    @Override
    public void fail(String errorMessage) {
        super.fail(errorMessage);
        if (callback != null) {
            callback.fail(errorMessage);
        }
    }
}
