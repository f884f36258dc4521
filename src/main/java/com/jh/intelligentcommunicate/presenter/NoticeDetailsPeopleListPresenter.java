/*
 * Loads the paged list of people for a sent notice and resends the notice to chosen people,
 * posting each request through HttpRequestUtils and routing the reply to
 * IGetNoticeDetailsPeopleListView. Each reply leads to one of three view calls: success when
 * isIsSuccess is true, failure with the server message otherwise, or failure with a fixed text
 * when the reply is null.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.NoticeDetailsStoreListReq;
import com.jh.intelligentcommunicate.dto.request.ReSendNoticeToPeopleReq;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsPeopleListRes;
import com.jh.intelligentcommunicate.dto.result.ReSendNoticeToPeopleRes;
import com.jh.intelligentcommunicate.interfaces.IGetNoticeDetailsPeopleListView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

public class NoticeDetailsPeopleListPresenter {

    /**
     * Set once in the constructor and may be null. In that case both requests are still sent, but
     * their results are dropped.
     */
    private IGetNoticeDetailsPeopleListView view;

    public NoticeDetailsPeopleListPresenter(IGetNoticeDetailsPeopleListView view){
        this.view = view;
    }


    /**
     * 获取数据
     * @param releaseId
     */
    public void getPeopleList(String releaseId, int cutId, int currentPage, int pageSize){
        // The caller picks the page number and page size. This class keeps no paging state, so
        // moving to the next page is the caller's job.
        NoticeDetailsStoreListReq req = new NoticeDetailsStoreListReq(releaseId, cutId, currentPage, pageSize);
        HttpRequestUtils.postHttpData(req, HttpUtils.getNoticeDetailsPeopleList(), new ICallBack<NoticeDetailsPeopleListRes>() {
            @Override
            public void success(NoticeDetailsPeopleListRes obj) {
                if (view != null){
                    // Network-level errors come through fail with the real isNoNetWork flag; every
                    // failure raised inside this branch passes false.
                    if (obj != null){
                        if (obj.isIsSuccess()){
                            view.getNoticeDetailsPeopleList(obj);
                        }else {
                            view.getNoticeDetailsPeopleListFail(obj.getMessage(), false);
                        }
                    }else {
                        view.getNoticeDetailsPeopleListFail("获取信息失败", false);
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (view != null){
                    view.getNoticeDetailsPeopleListFail(errMsg, isNoNetWork);
                }
            }
        },NoticeDetailsPeopleListRes.class);
    }

    /**
     * 全选
     * @param allDataSelect
     * @param isAllPick
     * @return
     */
    public List<NoticeDetailsPeopleListRes.LinkListBean> setAllDataSelect(List<NoticeDetailsPeopleListRes.LinkListBean> allDataSelect, boolean isAllPick){
        // Marks every bean as selected in place and returns the same list. When isAllPick is false
        // the existing flags are left as they are rather than cleared, and a null input returns
        // null.
        if (allDataSelect == null){
            return null;
        }
        if (isAllPick){
            for (NoticeDetailsPeopleListRes.LinkListBean bean : allDataSelect){
                bean.setSelect(true);
            }
        }
        return allDataSelect;
    }

    /**
     * 重新发送通知
     * @param req
     */
    public void reSendNotice(ReSendNoticeToPeopleReq req){
        // The caller builds the full request, so which people receive the resend is decided before
        // this call.
        HttpRequestUtils.postHttpData(req, HttpUtils.reSendNoticeToPeople(), new ICallBack<ReSendNoticeToPeopleRes>() {
            @Override
            public void success(ReSendNoticeToPeopleRes obj) {
                if (view != null) {
                    if (obj != null) {
                        if (obj.isIsSuccess()) {
                            view.reSendNoticeSuccess(obj);
                        } else {
                            view.reSendNoticeFail(obj.getMessage(), false);
                        }
                    } else {
                        view.reSendNoticeFail("发送消息异常", false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (view != null) {
                    view.reSendNoticeFail(errMsg, isNoNetWork);
                }
            }
        }, ReSendNoticeToPeopleRes.class);
    }
}
