package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.intelligentcommunicate.presenter.CommunicateListPresenter;

import java.util.List;

/**
 * The notice inbox: the stored notices, the empty state, confirming a notice and opening an
 * attachment.
 */
public interface IMsgCommunicateList {
    void refreshData(List<MessageDTO> messageList);

    /** isShowState: show the empty state; isNet: because the network failed. */
    void setNetState(boolean isShowState, boolean isNet);

    void setCommunicateStateView(String releaseId, String userId, String state,
                                 CommunicateListPresenter.OnStateChange onStateChange);

    void onitemClick(String attachName, String attachType, String attachLink, String groupID);

    void startFileActivity(String fileName);
}
