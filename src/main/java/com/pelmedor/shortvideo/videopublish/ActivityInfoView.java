package com.pelmedor.shortvideo.videopublish;

/** What ActivityInfoPresenter reports: one activity's details, or the failure. */
public interface ActivityInfoView {

    void onActivityInfoSuccess(ActivityInfoBean response);

    void onActivityInfoFail(boolean isNetwork, String err);
}
