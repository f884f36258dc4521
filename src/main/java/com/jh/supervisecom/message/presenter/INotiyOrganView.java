package com.jh.supervisecom.message.presenter;

import com.jh.supervisecom.message.message.MessageDTO;

import java.util.List;

/**
 * The supervise notice screen as NotityOrganPresenter drives it.
 */
public interface INotiyOrganView {
    void refreshData(List<MessageDTO> list);

    /**
     * Shows the no-data / no-network state (isShowState true) or the list.
     *
     * @param isNet true: no network; false: no data
     */
    void setNetState(boolean isShowState, boolean isNet);
}
