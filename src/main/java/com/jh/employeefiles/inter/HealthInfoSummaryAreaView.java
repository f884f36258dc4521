package com.jh.employeefiles.inter;

import com.jh.employeefiles.tasks.bean.HealthAreaBean;

import java.util.List;

/**
 * The areas a regulator can look at the health certificates of.
 */
public interface HealthInfoSummaryAreaView {
    void onAreaSuccess(List<HealthAreaBean> list);

    /** isShow: show the empty state; isNet: because the network failed. */
    void onAreaFail(boolean isShow, boolean isNet);
}
