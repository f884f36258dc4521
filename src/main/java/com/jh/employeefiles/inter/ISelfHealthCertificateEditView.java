package com.jh.employeefiles.inter;

import com.jh.employeefiles.model.HealthCertificateModel;

import java.util.List;

/**
 * Editing one's own health certificate: its data, the photo setting, and the outcome of saving.
 */
public interface ISelfHealthCertificateEditView {
    void setHealthData(List<HealthCertificateModel> modelList);

    void setHealthHeadData(HealthCertificateModel headModel);

    void setHealthPhotoSetting(String code);

    void submitSuccess(String message);

    void showLoading();

    void hideLoading();

    void hiddenProgress();

    void showMessage(String message);

    void setState(boolean isShow, boolean isNet);
}
