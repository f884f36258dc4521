/*
 * Fetches a hot-keyword list with a GET request to a URL supplied by a subclass and reports it to
 * an optional callback. doTask downloads the raw text, URL-decodes it as GBK, parses it with Gson
 * into HotKeyResultDTO and keeps its content list in mResult. success later hands that list to the
 * callback, so doTask has to finish first. Each handled failure becomes a JHException, and a lost
 * network also sets mIsNoNetWork for fail to pass on.
 */
package com.jh.search.task;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.net.IHttpRetryService;
import com.jh.net.JHHttpClient;
import com.jh.net.NoNetWorkException;
import com.jh.search.dto.HotKeyResultDTO;
import com.jh.search.dto.HotKeyWordDTO;
import com.jh.search.task.callback.ISearchCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public abstract class GetHotKeyWordTask extends BaseTask {

    private ISearchCallBack<List<HotKeyWordDTO>> mCallBack;

    private List<HotKeyWordDTO> mResult;
    private final String ERRORMESSAGE = "获取热词失败";
    /**
     * True only after a NoNetWorkException in doTask; fail passes it to the callback so the caller
     * can tell a missing network apart from other errors.
     */
    private boolean mIsNoNetWork = false;

    public GetHotKeyWordTask(ISearchCallBack<List<HotKeyWordDTO>> callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        try {
            // 初始化请求所需数据
            String reqUrl = initReqUrl();
            JHHttpClient client = ContextDTO.getWebClient();
            // 请求数据
            String response = client.getData(reqUrl);
            // Percent-escapes are read back as GBK bytes and a plus sign becomes a space, so "a+b"
            // arrives as "a b".
            response = URLDecoder.decode(response, IHttpRetryService.JHChaset.GBK.toString());
            // 解析回调数据
            HotKeyResultDTO returnDto = GsonUtils.parseMessage(response, HotKeyResultDTO.class);
            mResult = returnDto.getJContent();
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException(ERRORMESSAGE);
        } catch (NoNetWorkException e) {
            mIsNoNetWork = true;
            e.printStackTrace();
            throw new JHException(ERRORMESSAGE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new JHException("服务器返回数据编码错误");
        }
    }

    @Override
    public void success() {
        if (mCallBack != null) {
            mCallBack.success(mResult);
        }
    }

    @Override
    public void fail(String errorMessage) {
        if (mCallBack != null) {
            mCallBack.fail(errorMessage, mIsNoNetWork);
        } else {
            // With no callback, the failure goes to the base class handling instead.
            super.fail(errorMessage);
        }
    }

    /**
     * 初始化请求的Url地址
     */
    public abstract String initReqUrl();

}
