package com.pelmedor.shortvideo.videopublish;

import java.util.List;

/** What PublicActivityPresenter reports to the publish screen. */
public interface PublicActivityView {

    void getActivityInfoSuccess(ActivityInfoBean result);

    void getActivityInfoFail(boolean isNetwork, String err);

    void publishActivityInfoSuccess(ActivityPublishResponse result);

    void publishActivityInfoFail(boolean isNetwork, String err);

    /** flag is the number passed to uploadPhoto; result holds the uploaded files' addresses. */
    void uploadFileSuccess(int flag, List<String> result);

    void uploadFileFail(int flag, String errorMsg);
}
