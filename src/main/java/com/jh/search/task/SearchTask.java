/*
 * Runs one search as a GET request to a subclass-built URL and assembles a SearchResultDTO from
 * three fields of the JSON reply. Head is parsed with Gson, while ObjA_Price and Paragraph are
 * kept as raw strings. When the head carries non-empty bury-point data, it is reported through
 * CoreApi before doTask returns. Every failure is reduced to the same fixed message, and only a
 * NoNetWorkException also sets the no-network flag.
 */
package com.jh.search.task;

import android.text.TextUtils;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.net.JHHttpClient;
import com.jh.net.NoNetWorkException;
import com.jh.qgp.core.CoreApi;
import com.jh.search.task.callback.ISearchCallBack;
import com.jh.searchinterface.dto.ResultHeadDTO;
import com.jh.searchinterface.dto.SearchResultDTO;

import org.json.JSONObject;

/**
 * 搜索task
 * 
 */
public abstract class SearchTask extends BaseTask {

    private ISearchCallBack<SearchResultDTO> mCallBack;

    private SearchResultDTO mResult;
    private final String ERRORMESSAGE = "搜索失败";
    private boolean mIsNoNetWork = false;

    public SearchTask(ISearchCallBack<SearchResultDTO> callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        try {
            String reqUrl = initReqUrl();
            // An empty or null URL stops the task before any client lookup or request.
            if(TextUtils.isEmpty(reqUrl)){
                throw new JHException(ERRORMESSAGE);
            }
            JHHttpClient client = ContextDTO.getWebClient();
            String response = client.getData(reqUrl);
            JSONObject obj = new JSONObject(response);
            mResult = new SearchResultDTO();
            // getString fails when a key is absent, and the general handler below turns that into
            // the fixed message.
            mResult.setHead(GsonUtils.parseMessage(obj.getString("Head"), ResultHeadDTO.class));
            mResult.setObjA_Price(obj.getString("ObjA_Price"));
            mResult.setParagraph(obj.getString("Paragraph"));
            // 有埋点信息时上报搜索数据
            if (mResult.getHead() != null
                    && !TextUtils.isEmpty(mResult.getHead().getBuryPoint())) {
                CoreApi.getInstance()
                        .collectDataNew("0x006a", null, "0x004a", "0x019a",
                                mResult.getHead().getBuryPoint());
            }
        } catch (NoNetWorkException e) {
            mIsNoNetWork = true;
            e.printStackTrace();
            throw new JHException(ERRORMESSAGE);
        } catch (Exception e) {
            e.printStackTrace();
            throw new JHException(ERRORMESSAGE);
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
            // The incoming message is ignored; the callback and the base class both always get the
            // fixed text.
            mCallBack.fail(ERRORMESSAGE, mIsNoNetWork);
        } else {
            super.fail(ERRORMESSAGE);
        }
    }

    /**
     * 拼接请求Url
     */
    public abstract String initReqUrl();

}
