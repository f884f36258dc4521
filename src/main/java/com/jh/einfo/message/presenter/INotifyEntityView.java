package com.jh.einfo.message.presenter;

import com.jh.einfo.message.modle.MessageDTO;

import java.util.List;

/** The notice list screens of elevators and pharmacies. */
public interface INotifyEntityView {
    void refreshData(List<MessageDTO> list);

    /** isFail shows the state view; isNet tells a network failure from an empty list. */
    void setNetState(boolean isFail, boolean isNet);
}
