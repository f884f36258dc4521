package com.jh.einfo.settledIn.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.einfo.settledIn.entity.ResChainDrugListDto;
import com.jh.einfo.settledIn.interfaces.view.ISearchChainDrugCallBack;
import com.jh.einfo.settledIn.net.req.ReqChainDrugList;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * Searches the pharmacy chains by name for the chain picker. A new search cancels the one still
 * running, so only the answer to the last text reaches the screen.
 */
public class ChainDrugPresenter {

    private final Context mContext;
    private final ISearchChainDrugCallBack mCallBack;
    private CommonHttpTask mTask;

    public ChainDrugPresenter(Context context, ISearchChainDrugCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    /** The chains whose name holds drugName; emId is the entity the chain will be linked to. */
    public void getChainDrugList(String drugName, String emId) {
        if (mTask != null) {
            mTask.cancleTask();
        }
        ReqChainDrugList req = new ReqChainDrugList();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setName(drugName);
        req.setEmId(emId);
        mTask = HttpRequestUtils.postHttpData(req, HttpUtils.getChainDrugList(), new ICallBack<ResChainDrugListDto>() {
            @Override
            public void success(ResChainDrugListDto dto) {
                if (mCallBack == null) {
                    return;
                }
                if (dto != null && dto.isIsSuccess()) {
                    mCallBack.getChainDrugListSuccess(dto);
                } else {
                    mCallBack.getChainDrugListError(dto == null ? "" : dto.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallBack != null) {
                    mCallBack.getChainDrugListError(errMsg);
                }
            }
        }, ResChainDrugListDto.class);
    }
}
