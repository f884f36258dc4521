package com.jh.einfo.settledIn.contractor;

import android.app.Activity;

import com.jh.einfo.settledIn.net.resp.PharmacisListDto;
import com.jh.einfo.settledIn.views.IView;

import java.util.List;

/** What the pharmacist directory (own store and chain) and its presenter say to each other. */
public interface PharmacistManagerContract {

    interface View<T> extends IView {
        Activity getActivity();

        void onInteractionSuccess(List<T> data);

        void onInteractionFail(String errorMsg, boolean isNoNetWork);

        void onChainPharmacistSuccess(List<T> data);

        void onChainPharmacistFail(String errorMsg, boolean isNoNetWork);
    }

    interface onItemClickListener {
        void onItemClick(PharmacisListDto.Pharmacis data);
    }
}
