/*
 * Fetches search suggestions with a GET request to a URL built by a subclass, for a search type
 * fixed at construction. doTask downloads the text, URL-decodes it as GBK, parses it into
 * SearchHintResultDTO and keeps its content list in mResult. success passes that list to the
 * callback, and fail passes the message along with the no-network flag. Without a callback,
 * failures go to the base class instead.
 */
package com.jh.search.task;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.net.IHttpRetryService;
import com.jh.net.JHHttpClient;
import com.jh.net.NoNetWorkException;
import com.jh.search.dto.SearchHintDTO;
import com.jh.search.dto.SearchHintResultDTO;
import com.jh.search.task.callback.ISearchCallBack;
import com.jh.searchinterface.contants.SearchEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public abstract class SearchHintTask extends BaseTask {

    private ISearchCallBack<List<SearchHintDTO>> mCallBack;

    private List<SearchHintDTO> mResult;
    private final String ERRORMESSAGE = "获取搜索提示失败";
    private boolean mIsNoNetWork = false;

    private SearchEnum.SearchType mSearchType;

    public SearchHintTask(ISearchCallBack<List<SearchHintDTO>> callBack,
                          SearchEnum.SearchType type) {
        this.mCallBack = callBack;
        this.mSearchType = type;
    }

    /**
     * Gives initReqUrl implementations the type passed at construction; nothing else in this class
     * reads it.
     */
    public SearchEnum.SearchType getSearchType() {
        return mSearchType;
    }

    @Override
    public void doTask() throws JHException {
        try {
            // 初始化请求所需数据
            String reqUrl = initReqUrl();
            JHHttpClient client = ContextDTO.getWebClient();
            // 请求数据
            String response = client.getData(reqUrl);
            // Percent-escaped bytes are read as GBK and a plus sign becomes a space, so "a+b"
            // becomes "a b". An unsupported charset name raises the exception handled below.
            response = URLDecoder.decode(response, IHttpRetryService.JHChaset.GBK.toString());
            // 解析回调数据
            SearchHintResultDTO returnDto = GsonUtils.parseMessage(response,
                    SearchHintResultDTO.class);
            mResult = returnDto.getJcontent();
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException(ERRORMESSAGE);
        } catch (NoNetWorkException e) {
            // Only this path sets the flag, which fail forwards to the callback.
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
            super.fail(errorMessage);
        }
    }

    /**
     * 初始化请求的Url地址
     */
    public abstract String initReqUrl();

}
