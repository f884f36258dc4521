package com.jh.employeefiles.inter;

import com.jh.employeefiles.tasks.bean.OverdueBean;

import java.util.List;

/**
 * The stores whose name matches a search, with their certificate figures.
 */
public interface HealthSearchStoreView {
    void searchSuccess(List<OverdueBean> list);

    void searchFail(boolean isShow, boolean isNet);
}
