package com.jh.employeefiles.inter;

import com.jh.employeefiles.tasks.bean.OverdueBean;

import java.util.List;

/**
 * The stores of an area with certificates of one kind (e.g. overdue).
 */
public interface HealthOverdueStoreView {
    void overdueStoreSuccess(List<OverdueBean> list);

    void overdueStoreFail(boolean isShow, boolean isNet);
}
