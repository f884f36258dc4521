/*
 * Callbacks for the pharmacy directory request: the list on success, a message on failure.
 */
package com.jh.einfo.displayInfo.interfaces;

import com.jh.einfo.displayInfo.tasks.dtos.results.ResDrugStores;

/** The pharmacy directory. */
public interface IMedicinalListView {
    void getMedicinalListSuccess(ResDrugStores result);

    void getMedicinalListError(String errMsg);
}
