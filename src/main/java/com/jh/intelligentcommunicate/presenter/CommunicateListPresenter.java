/*
 * Shows locally stored communication messages and reports a user's state for a message to the
 * server. getDataBaseData reads every message through CommunicateMesOperate and either refreshes
 * the IMsgCommunicateList view or marks it empty. setCommunicateState updates local status, posts
 * the state request and answers through an OnStateChange listener.
 */
package com.jh.intelligentcommunicate.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.database.CommunicateMesOperate;
import com.jh.intelligentcommunicate.dto.request.SubmiteCommunicateStateReq;
import com.jh.intelligentcommunicate.dto.result.SubmiteCommunicateRes;
import com.jh.intelligentcommunicate.interfaces.IMsgCommunicateList;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

/**
 * 交流列表的
 */
public class CommunicateListPresenter {
    private Context context;
    private IMsgCommunicateList view;
    private CommunicateMesOperate operate;
    /**
     * The last list loaded by getDataBaseData; null until that method runs.
     */
    private List<MessageDTO> list;

    public CommunicateListPresenter(Context context, IMsgCommunicateList view) {
        this.context = context;
        this.view = view;
        operate = CommunicateMesOperate.getInstance(context);
    }

    public void getDataBaseData() {
        list = operate.getMsgAllDTO();
        // Null and empty results both give setNetState(true, false); a non-empty list gives
        // setNetState(false, false) before refreshData.
        if (list != null && list.size() > 0) {
            view.setNetState(false, false);
            view.refreshData(list);
        } else {
            view.setNetState(true, false);
        }
    }

    /**
     * 提交交流消息的状态
     *
     * @param releaseId 为空时使用全零 GUID
     * @param useId     为空时使用全零 GUID
     */
    public void setCommunicateState(String releaseId, String useId, String state, final OnStateChange onstate) {
        // Runs before the request is built, so this local update happens whether the server call
        // later succeeds or fails.
        operate.updateMessageStatus(1, null);

        final SubmiteCommunicateStateReq requst = new SubmiteCommunicateStateReq();
        requst.setAppId(AppSystem.getInstance().getAppId());
        if (TextUtils.isEmpty(releaseId)) {
            requst.setReleaseId("00000000-0000-0000-0000-000000000000");
        } else {
            requst.setReleaseId(releaseId);
        }
        if (TextUtils.isEmpty(useId)) {
            requst.setUserId("00000000-0000-0000-0000-000000000000");
        } else {
            requst.setUserId(useId);
        }
        // The link id is always the last user id from the login service, independent of useId.
        requst.setLinkId(ILoginService.getIntance().getLastUserId());
        requst.setState(state);
        HttpRequestUtils.postHttpData(requst, HttpUtils.setCommunicateState(),
                new ICallBack<SubmiteCommunicateRes>() {

                    @Override
                    public void success(SubmiteCommunicateRes obj) {
                        if (obj.getIsSuccess()) {
                            // Only state "2", compared ignoring case, leads to the second local
                            // update and onSure. Any other state is reported through
                            // onErrow(false), even when the server accepts it.
                            if (state.equalsIgnoreCase("2")) {
                                operate.updateMessageStatus(2, releaseId);
                                if (onstate != null) {
                                    onstate.onSure();
                                }
                            } else {
                                if (onstate != null) {
                                    onstate.onErrow(false);
                                }
                            }
                        } else {
                            if (onstate != null) {
                                onstate.onErrow(false);
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if (onstate != null) {
                            onstate.onErrow(isNoNetWork);
                        }
                    }
                }, SubmiteCommunicateRes.class);
    }

    /**
     * The listener for setCommunicateState. onErrow carries the network flag from the transport
     * failure, or false for a rejected or non-"2" result.
     */
    public interface OnStateChange {
        public void onErrow(boolean isNoNetWork);

        public void onSure();
    }

}
