package com.jh.employeefiles.inter;

import com.jh.employeefiles.model.HealthCertificateModel;

/**
 * The claim screen of a health certificate: the certificate found, the settings that decide
 * whether training / a photo are asked for, and the outcome of the claim.
 */
public interface IClaimHealthCertificateView {
    void setHealthData(HealthCertificateModel model);

    /** code "1": a training exam must be passed first, at examUrl. */
    void setHealthTarinSetting(String code, String examUrl);

    /** code "1": a photo of the holder is asked for. */
    void setHealthPhotoSetting(String code);

    void submitSuccess(String message);

    void showLoading();

    void hiddenProgress();

    void showMessage(String message);

    void setState(boolean isShow, boolean isNet);
}
