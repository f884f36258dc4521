/*
 * Loads the paged, filtered list of stores for a sent notice and resends the notice to stores,
 * posting through HttpRequestUtils and reporting to IGetNoticeDetailsStoreListView. Each reply
 * ends in one view call. It is success when isIsSuccess is true, and failure with the server
 * message when it is false. A null reply gives failure with a fixed text, and a failed request
 * gives failure with the transport's own isNoNetWork flag.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.NoticeDetailsPeopleListReq;
import com.jh.intelligentcommunicate.dto.request.ReSendNoticeToStoreReq;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;
import com.jh.intelligentcommunicate.dto.result.ReSendNoticeToPeopleRes;
import com.jh.intelligentcommunicate.interfaces.IGetNoticeDetailsStoreListView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

public class NoticeDetailsStoreListPresenter {

    /**
     * May be null. The callbacks check it, so results are dropped silently while the requests
     * themselves are still sent.
     */
    private IGetNoticeDetailsStoreListView view;

    public NoticeDetailsStoreListPresenter(IGetNoticeDetailsStoreListView view){
        this.view = view;
    }


    /**
     * 获取店铺列表
     * @param releaseId
     * @param state
     * @param currentPage
     * @param pageSize
     * @param filterType
     */
    public void getStoreList(String releaseId, int state, int currentPage, int pageSize, int filterType){
        // State, filterType and the paging values go into the request exactly as given. This class
        // keeps no page counter, so the caller advances currentPage itself.
        NoticeDetailsPeopleListReq req = new NoticeDetailsPeopleListReq(releaseId,state,currentPage,pageSize, filterType);
        HttpRequestUtils.postHttpData(req, HttpUtils.getNoticeDetailsStoreList(), new ICallBack<NoticeDetailsStoreListRes>() {
            @Override
            public void success(NoticeDetailsStoreListRes obj) {
                if (view != null){
                    if (obj != null){
                        if (obj.isIsSuccess()){
                            view.getNoticeDetailsStoreList(obj);
                        }else {
                            view.getNoticeDetailsStoreListFail(obj.getMessage(), false);
                        }
                    }else {
                        view.getNoticeDetailsStoreListFail("获取信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (view != null){
                    view.getNoticeDetailsStoreListFail(errMsg, isNoNetWork);
                }
            }
        },NoticeDetailsStoreListRes.class);
    }

    /**
     * 重发通知
     * @param req
     */
    public void reSendNotice(ReSendNoticeToStoreReq req){
        // The reply is parsed as ReSendNoticeToPeopleRes, the same type that the view's
        // reSendNoticeSuccess receives.
        HttpRequestUtils.postHttpData(req, HttpUtils.reSendNoticeToStore(), new ICallBack<ReSendNoticeToPeopleRes>() {
            @Override
            public void success(ReSendNoticeToPeopleRes obj) {
                if (view != null){
                    if (obj != null){
                        if (obj.isIsSuccess()){
                            view.reSendNoticeSuccess(obj);
                        }else {
                            view.reSendNoticeFail(obj.getMessage(), false);
                        }
                    }else {
                        view.reSendNoticeFail("获取信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (view != null){
                    view.reSendNoticeFail(errMsg, isNoNetWork);
                }
            }
        }, ReSendNoticeToPeopleRes.class);
    }

    /**
     * 全选
     * @param allDataSelect
     * @param isAllPick
     * @return
     */
    public List<NoticeDetailsStoreListRes.RelaListBean> setAllDataSelect(List<NoticeDetailsStoreListRes.RelaListBean> allDataSelect, boolean isAllPick){
        // Sets select on every store bean in place and returns the same list. Passing false
        // changes nothing, so deselecting is left to the caller, and a null input returns null.
        if (allDataSelect == null){
            return null;
        }
        if (isAllPick){
            for (NoticeDetailsStoreListRes.RelaListBean bean : allDataSelect){
                bean.setSelect(true);
            }
        }
        return allDataSelect;
    }
}
