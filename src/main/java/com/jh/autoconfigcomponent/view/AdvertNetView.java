package com.jh.autoconfigcomponent.view;

import com.jh.autoconfigcomponent.network.responsebody.ResponseAdver;
import com.jh.autoconfigcomponent.network.responsebody.ResponseStatistics;

/**
 * Receives the adverts of the advert section and the result of reporting an advert visit.
 */
public interface AdvertNetView {
    void onAdvertSuccess(ResponseAdver response);

    void onAdvertFail(boolean isNetwork, String err);

    void onStatisticsSuccess(ResponseStatistics response);

    void onStatisticsFail(boolean isNetwork, String err);
}
