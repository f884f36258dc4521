/*
 * Mirrors INewStoreInfoViewCallback for the presenter: the same five kinds of reply, under submit
 * and getStreetInfo names, so a presenter can pass each result to the matching screen method.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResNewStoreInfoDto;
import com.jh.einfo.settledIn.net.resp.ResAuserAdmin;
import com.jh.einfo.settledIn.net.resp.ResCreateClaimDto;
import com.jh.einfo.settledIn.net.resp.ResStreetInfoDto;
import com.jh.einfo.settledIn.net.resp.ResTeamAdminInfo;

/** Told the results of the temporary store requests. */
public interface INewStoreTempInfoCallback extends IBasePresenterCallback {
    /**
     * Takes the same reply type as the screen's infoSuccessed.
     */
    void submitSuccessed(ResNewStoreInfoDto dto);

    void submitFailed(String errMsg, boolean isNoNetWork);

    void getStreetInfoSuccessed(ResStreetInfoDto dto);

    void getStreetInfoFailed(String errMsg, boolean isNoNetWork);

    void createClaimSuccessEd(ResCreateClaimDto dto);

    void checkIdentityTeamAdmin(ResTeamAdminInfo dto);

    void calimStore(ResAuserAdmin obj);
}
