package com.jh.einfo.settledIn.contractor;

import android.app.Activity;

import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.SubmitContractor;
import com.jh.einfo.settledIn.net.resp.ContractorStoreLocationInfoDto;
import com.jh.einfo.settledIn.views.IView;

import java.util.ArrayList;
import java.util.List;

/** What the building (contractor) form and its presenter say to each other. */
public interface ContractorInfoContract {

    interface View<T> extends IView {
        Activity getActivity();

        void onInteractionSuccess(List<T> data);

        void onInteractionFail(String errorMsg, boolean isNoNetWork);

        /** Shows a saved building for editing. */
        void showContractorInfo(SubmitContractor info);

        /** Prefills the area, street and community of a new building from the store. */
        void showStoreLocationInfo(ContractorStoreLocationInfoDto.StoreLocation info);

        void showStreetList(ArrayList<DataModel> streetDatas);

        void showCommunityList(ArrayList<DataModel> communityDatas);

        /** The building was saved or deleted: the caller's list must be read again. */
        void setResult();
    }

    interface onItemClickListener {
        void onItemClick(ResBusinessReplyData data);
    }
}
