package com.jh.employeefiles.inter;

import com.jh.employeefiles.model.HealthCertificateModel;

import java.util.List;

/**
 * One's own health certificates, and the outcome of unbinding one.
 */
public interface ISelfHealthCertificateListView {
    void setHealthData(List<HealthCertificateModel> modelList);

    void setDeBindDataSuccess();

    void showLoading();

    void hideLoading();

    void hiddenProgress();

    void showMessage(String message);

    void setState(boolean showState, boolean isNetWork);
}
