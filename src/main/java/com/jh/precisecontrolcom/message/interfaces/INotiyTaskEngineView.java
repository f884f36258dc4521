package com.jh.precisecontrolcom.message.interfaces;

import com.jh.precisecontrolcom.message.message.TaskEngineDTO;

import java.util.List;

/**
 * The task-engine message lists (business and government side).
 */
public interface INotiyTaskEngineView {
    /** isFail: nothing to show (isNet: because of the network). */
    void setNetState(boolean isFail, boolean isNet);

    void refreshData(List<TaskEngineDTO> list);
}
