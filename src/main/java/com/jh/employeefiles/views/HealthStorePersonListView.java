package com.jh.employeefiles.views;

import com.jh.employeefiles.model.HealthCertificateModel;

import java.util.List;

/**
 * The people of a store with their health certificates.
 */
public interface HealthStorePersonListView {
    void storePersonListSuccess(List<HealthCertificateModel> list);

    void storePersonListFail(boolean isShow, boolean isNet);
}
