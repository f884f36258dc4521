/*
 * Lets the screen that builds or claims a store from temporary data receive each reply: the store
 * info, street data, the created claim, a team-admin identity check and an admin lookup for
 * claiming.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResNewStoreInfoDto;
import com.jh.einfo.settledIn.net.resp.ResAuserAdmin;
import com.jh.einfo.settledIn.net.resp.ResCreateClaimDto;
import com.jh.einfo.settledIn.net.resp.ResStreetInfoDto;
import com.jh.einfo.settledIn.net.resp.ResTeamAdminInfo;

/** The screen creating or claiming a store from temporary information. */
public interface INewStoreInfoViewCallback extends IBaseViewCallback {
    void infoSuccessed(ResNewStoreInfoDto dto);

    /**
     * Both failure methods here take isNoNetWork to mark a missing connection.
     */
    void infoFailed(String errMsg, boolean isNoNetWork);

    void requestMedicineSuccessed(ResStreetInfoDto dto);

    void requestMedicineFailed(String errMsg, boolean isNoNetWork);

    void createClaimSuccessed(ResCreateClaimDto dto);

    /**
     * Has no failure counterpart in this interface, unlike the info and street requests.
     */
    void checkIdentityTeamAdmin(ResTeamAdminInfo dto);

    void calimStore(ResAuserAdmin obj);
}
