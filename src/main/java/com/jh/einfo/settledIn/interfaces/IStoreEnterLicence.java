/*
 * Lets the licence step screen learn each upload result by business type and toggle a loading
 * message. It can also choose which modules to show, fill in food, business and base licence data,
 * and take device licence data and category tags. A last method reports the submit.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.settledIn.entity.BusinessLicenceDto;
import com.jh.einfo.settledIn.entity.DeviceBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.FoodBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.LicenceBaseInfoDto;
import com.jh.einfo.settledIn.net.resp.ResBusinessCategory;

import java.util.ArrayList;
import java.util.List;

/** The licence step. */
public interface IStoreEnterLicence {
    /**
     * businessType ties each upload result to the upload it belongs to.
     */
    void licenceUploadSuccess(int businessType, String uri);

    void licenceUploadFail(int businessType);

    void showLoadData(String name);

    void hidnLoadData();

    void contrlModuleShowStatus(List<String> mListModule);

    void showModuleDatas(FoodBusinessLicenceDto fbLicence, BusinessLicenceDto bLicence, LicenceBaseInfoDto baseInfo);

    void getDeviceBusinessLicence(DeviceBusinessLicenceDto deviceLicence);

    void getLicenceInfosFail(String message, boolean isNoNetWork);

    void getDeviceRangeListSuccess(ArrayList<ResBusinessCategory> categoryTags);

    /**
     * Success passes a store id rather than a reply object.
     */
    void submitLicenceInfosSuccess(String storeId);
}
