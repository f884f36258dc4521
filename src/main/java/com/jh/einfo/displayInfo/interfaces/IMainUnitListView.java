/*
 * Callbacks for the maintenance unit directory request: the list on success, a message on failure.
 */
package com.jh.einfo.displayInfo.interfaces;

import com.jh.einfo.displayInfo.tasks.dtos.results.ResMaintainsList;

/** The maintenance unit directory. */
public interface IMainUnitListView {
    void getMainUnitListSuccess(ResMaintainsList result);

    void getMainUnitListError(String errMsg);
}
