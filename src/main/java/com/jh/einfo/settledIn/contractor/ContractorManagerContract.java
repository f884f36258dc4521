package com.jh.einfo.settledIn.contractor;

import android.app.Activity;

import com.jh.einfo.settledIn.net.resp.ContractorListDto;
import com.jh.einfo.settledIn.views.IView;

import java.util.List;

/** What the building (contractor) list and its presenter say to each other. */
public interface ContractorManagerContract {

    interface View<T> extends IView {
        Activity getActivity();

        void onInteractionSuccess(List<T> data);

        void onInteractionFail(String errorMsg, boolean isNoNetWork);
    }

    interface onItemClickListener {
        void onItemClick(ContractorListDto.Contractor data);
    }
}
