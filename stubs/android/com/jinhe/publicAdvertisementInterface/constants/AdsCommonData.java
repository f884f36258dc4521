/* Stand-in for another component's interface: the advertisement service's addresses. */
package com.jinhe.publicAdvertisementInterface.constants;

import com.jh.common.app.application.AddressConfig;

public class AdsCommonData {
    private static String base() {
        return AddressConfig.getInstance().getAddress("Advertisement");
    }

    /** The ads of a page: posts AdvertiseRequest, answers AdvertiseResponseBean. */
    public static final String GetPelmedorAds = base() + "Pelmedor.AMP.ADS.SV.AdvertiseSV.svc/GetPelmedorAds";

    /** Records a visit of an ad: posts AdvertiseVisit. */
    public static final String UserVisitAD = base() + "Pelmedor.AMP.ADS.SV.AdvertiseSV.svc/UserVisitAD";
}
