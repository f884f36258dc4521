/*
 * Posts a JSON body built by a subclass to the news-detail URL and delivers the parsed
 * NewsResultResDTO through a callback. doTask checks connectivity first and throws the localized
 * no-network string before any request is made. It then requires a non-null request DTO, a
 * non-null response, a non-null parse result and a true success flag, throwing JHException at the
 * first check that fails. The parsed object stays in returnInfo for success to deliver.
 */
package com.jh.search.task;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.search.dto.NewsResultReqDTO;
import com.jh.search.dto.NewsResultResDTO;
import com.jh.search.task.callback.IGetNewsResultDetailCallBack;
import com.jh.search.utils.HttpUtils;
import com.pelmedor.commonlib.R;

public abstract class GetNewsResultDetailTask extends BaseTask {

	private IGetNewsResultDetailCallBack<NewsResultResDTO> callback;
	private Context mContext;
	private final String ERRORMESSAGE = "获取详细数据失败";
	private NewsResultReqDTO reqDto;
	private NewsResultResDTO returnInfo;

    public GetNewsResultDetailTask(Context context,
			IGetNewsResultDetailCallBack<NewsResultResDTO> callback) {
		mContext = context;
		this.callback = callback;
	}

	@Override
    public void doTask() throws JHException {
		if (!NetStatus.hasNet(mContext)) {
			throw new JHException(mContext.getString(R.string.no_work_no_regist));
		}
		
		// Called on each doTask run; a null result ends the task with the default message.
		reqDto = initReqDto();

        try {
            JHHttpClient client = ContextDTO.getWebClient();
            if (reqDto == null) {
                throw new JHException(ERRORMESSAGE);
            }
            // 请求数据
            String response = client.request(HttpUtils.getNewsDetailDataUrl(), GsonUtils.format(reqDto));
            if (response == null) {
                throw new JHException(ERRORMESSAGE);
            }
            // 解析回调数据
            returnInfo = GsonUtils.parseMessage(response, NewsResultResDTO.class);
            if (returnInfo == null) {
                throw new JHException(ERRORMESSAGE);
            }
            if (!returnInfo.isIsSuccess()) {
                // A server-supplied error text is preferred; a null or empty one falls back to the
                // default message.
                if (!TextUtils.isEmpty(returnInfo.getErrorMessage())) {
                    throw new JHException(returnInfo.getErrorMessage());
                }
                throw new JHException(ERRORMESSAGE);
            }
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException(ERRORMESSAGE);
        }
	}

    @Override
    public void success() {
        // Unlike the other search tasks, the base class handler runs before the callback here, in
        // both success and fail.
        super.success();
        if (callback != null) {
            callback.success(returnInfo);
        }
    }

    @Override
    public void fail(String errorMessage) {
        super.fail(errorMessage);
        if (callback != null) {
            // An empty message is replaced with the default, so the callback never receives an
            // empty string.
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = ERRORMESSAGE;
            }
            callback.fail(errorMessage);
        }
    }

	/**
	 * 初始化请求的Dto数据
	 */
	public abstract NewsResultReqDTO initReqDto();
}
