/*
 * Loads one page of a list for a fragment and picks the backend by type: "0" requests questions by
 * status, and any other value requests patrol tasks. Page size, status, app id and org id are
 * fixed at construction, while the page index and user come with each call. Both callbacks follow
 * the same rules. A non-empty result clears the empty state and is delivered. An empty or null
 * response shows the "no data" state only on page 1. A failure shows the empty state with the
 * no-network flag.
 */
package com.jh.precisecontrolcom.patrolnew.presenter;

import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.patrolnew.iml.IViewPreciseControlFragmentPresent;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetPatrolTaskListDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.PreciseControlListBeanRes;
import com.jh.precisecontrolcom.patrolnew.net.params.GetPatrolTaskListParams;
import com.jh.precisecontrolcom.patrolnew.net.params.PreciseControlListBeanReq;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class PreciseControlListFragmentPresent implements IViewPreciseControlFragmentPresent.IPreciseControlFragmentListPersenter {
    private IViewPreciseControlFragmentPresent.IPreciseControlFragmentListView mView;
    private int PageSize;
    private int QuestionStatus;
    private String AppId;
    private String OrgId;
    private String LoginUserId;

    public PreciseControlListFragmentPresent(IViewPreciseControlFragmentPresent.IPreciseControlFragmentListView mView, int PageSize, int QuestionStatus, String AppId, String OrgId, String LoginUserId) {
        this.mView = mView;
        this.PageSize = PageSize;
        this.QuestionStatus = QuestionStatus;
        this.AppId = AppId;
        this.OrgId = OrgId;
        this.LoginUserId = LoginUserId;
    }

    @Override
    public void getHttpData(String type, int PageIndex, String chooseUserId) {
        // With the literal first, a null type does not throw and falls to the patrol-task branch.
        if ("0".equalsIgnoreCase(type)) {
            PreciseControlListBeanReq req = new PreciseControlListBeanReq();
            req.setPageSize(PageSize);
            req.setQuestionStatus(QuestionStatus);
            req.setQuestionSource(0);
            req.setAppId(AppId);
            req.setOrgId(OrgId);
            // The request's login user is set from chooseUserId, not from the LoginUserId given at
            // construction.
            req.setLoginUserId(chooseUserId);
            req.setPageIndex(PageIndex);
            HttpUtil.getHttpData(req, HttpUrls.getByQuestionStatusUrl(), new ICallBack<PreciseControlListBeanRes>() {
                @Override
                public void success(PreciseControlListBeanRes obj) {
                    if (obj != null) {
                        if (obj.getData() != null && obj.getData().getDatas().size() > 0) {
                            mView.setPreciseFragmentViewState(false, false, "");
                            // This branch delivers the page wrapper obj.getData(), whereas the
                            // task branch delivers the content list itself.
                            mView.setPreciseFragmentViewData(obj.getData());
                        } else {
                            // An empty page after the first makes no view call at all. For
                            // example, if page 3 returns nothing, the view is left exactly as page
                            // 2 set it.
                            if (PageIndex == 1) {
                                mView.setPreciseFragmentViewState(true, false, "暂无数据");
                            }
                        }
                    } else {
                        if (PageIndex == 1) {
                            mView.setPreciseFragmentViewState(true, false, "暂无数据");
                        }
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    // The error text is not forwarded; the view gets the empty state, an empty
                    // message and isNoNetWork to choose its display.
                    mView.setPreciseFragmentViewState(true, isNoNetWork, "");
                }
            }, PreciseControlListBeanRes.class);
        } else {
            GetPatrolTaskListParams params = new GetPatrolTaskListParams();
            params.setPageSize(PageSize);
            // The status given at construction is reused here as the task state.
            params.setTaskState(QuestionStatus);
            params.setAppId(AppId);
            params.setOrgId(OrgId);
            params.setUserId(chooseUserId);
            params.setPageIndex(PageIndex);
            // chooseUserId is both the user id and the single entry of the completing-user list.
            List<String> strings = new ArrayList<>();
            strings.add(chooseUserId);
            params.setCompleteUserIds(strings);
            HttpUtil.getHttpData(params, HttpUrls.GetPatrolTaskList(), new ICallBack<GetPatrolTaskListDto>() {
                @Override
                public void success(GetPatrolTaskListDto obj) {
                    if (obj != null) {
                        if (obj.getContent() != null && obj.getContent().size() > 0) {
                            mView.setPreciseFragmentViewState(false, false, "");
                            mView.setPreciseFragmentViewData(obj.getContent());
                        } else {
                            if (PageIndex == 1) {
                                mView.setPreciseFragmentViewState(true, false, "暂无数据");
                            }
                        }
                    } else {
                        if (PageIndex == 1) {
                            mView.setPreciseFragmentViewState(true, false, "暂无数据");
                        }
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    mView.setPreciseFragmentViewState(true, isNoNetWork, "");
                }
            }, GetPatrolTaskListDto.class);
        }
    }

}
