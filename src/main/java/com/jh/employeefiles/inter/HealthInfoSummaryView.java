package com.jh.employeefiles.inter;

import com.jh.employeefiles.tasks.bean.HealthInfoSummaryData;

/**
 * The health certificate figures of an area or a store.
 */
public interface HealthInfoSummaryView {
    void infoSummarySuccess(HealthInfoSummaryData data);

    /** isShow: show the empty state; isNet: because the network failed. */
    void infoSummaryFail(boolean isShow, boolean isNet);
}
