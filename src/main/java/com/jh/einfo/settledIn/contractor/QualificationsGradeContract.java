package com.jh.einfo.settledIn.contractor;

import android.app.Activity;

import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.GetQualityGradeReq;
import com.jh.einfo.settledIn.views.IView;

import java.util.ArrayList;
import java.util.List;

/** What the pharmacy grade form and its presenter say to each other. */
public interface QualificationsGradeContract {

    interface View<T> extends IView {
        Activity getActivity();

        void onInteractionSuccess(List<T> data);

        void onInteractionFail(int errorCode, String errorMsg, boolean isNoNetWork);

        void onInteractionGradeSuccess(ArrayList<DataModel> dataModels);

        void onInteractionClassSuccess(ArrayList<DataModel> dataModels);

        /** Shows the saved grade record. */
        void getQualityInfo(GetQualityGradeReq info);

        void licenceUploadSuccess(int businessType, String uri);

        void licenceUploadFail(int businessType);
    }
}
