/*
 * Entry points the live component offers to other components. Most members open a screen from
 * positional arguments. getLiveSourcesView returns a view, and the getLiveDetailView and
 * getResponsibilityCompanyView overloads return nothing and hand their view back through a
 * callback. Many overloads differ only by trailing parameters, so the argument count and types
 * decide which one runs.
 */
package com.jh.liveinterface.interfaces;

import android.app.Activity;
import android.content.Context;

import com.jh.liveinterface.businterface.IStoreDetailViewCallback;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.liveinterface.dto.StartNaviDetailParams;
import com.jh.view.IListView;

/**
 * 直播组件对外提供的界面入口
 */
public interface IStartLiveInterface {

    /**
     * Returns an IListView for the caller to place, instead of opening a screen.
     */
    IListView getLiveSourcesView(Context context);

    /**
     * liveType is a plain int here, not the LiveEnum.LiveType that ILivePlayerView.setData takes.
     */
    void startFullScreenActivity(Context context, int liveType, String url);

    void startLiveDetailActivity(Context context, StartNaviDetailParams params);

    /**
     * No overload of startLiveStoreDetailActivity takes a Context. All of them share these first
     * eight parameters, and later overloads only append parameters.
     */
    void startLiveStoreDetailActivity(String storeId, String shopAppId, String shopId, String shopPic, String storeMap,
                                      String latitude, int isLike, String storeName);

    void startLiveStoreDetailActivity(String storeId, String shopAppId, String shopId, String shopPic, String storeMap,
                                      String latitude, int isLike, String storeName, boolean isFromeMerchant);

    /**
     * Two booleans in a row: fromeStoreHomPage comes before isFromeMerchant, and swapping them
     * still compiles.
     */
    void startLiveStoreDetailActivity(String storeId, String shopAppId, String shopId, String shopPic, String storeMap,
                                      String latitude, int isLike, String storeName, boolean fromeStoreHomPage,
                                      boolean isFromeMerchant);

    /**
     * Differs from the isFromeMerchant overload only by an int instead of a boolean in the last
     * place.
     */
    void startLiveStoreDetailActivity(String storeId, String shopAppId, String shopId, String shopPic, String storeMap,
                                      String latitude, int isLike, String storeName, int whereIn);

    /**
     * Appends operId and mapType.
     */
    void startLiveStoreDetailActivity(String storeId, String shopAppId, String shopId, String shopPic, String storeMap,
                                      String latitude, int isLike, String storeName, String operId, int mapType);

    /**
     * Separate name instead of another overload; it takes the whereIn form plus storeSecTypeId.
     */
    void startLiveStoreDetailActivityNew(String storeId, String shopAppId, String shopId, String shopPic, String storeMap,
                                         String latitude, int isLike, String storeName, int whereIn, String storeSecTypeId);

    void startStoreSunShineActivity(Context context, String storeId, String operId, String storeAppId);

    void startIntegralStoreActivity(Context context);

    /**
     * Returns nothing, so the detail view comes back through callback.
     */
    void getLiveDetailView(Context context, String shopAppId, String storeId, int status, int mapType,
                           IStoreDetailViewCallback callback);

    /**
     * configCodeVersion, status and mapType are adjacent ints, so a transposition compiles
     * silently.
     */
    void getLiveDetailView(Context context, String storeAppId, String storeId, int configCodeVersion, int status,
                           int mapType, String operId, IStoreDetailViewCallback callback);

    /**
     * Differs from the overload two below only in the callback type: IStoreDetailViewCallback
     * here, ILiveViewCallback there.
     */
    void getResponsibilityCompanyView(Context context, String storeAppId, String storeId, int configCodeVersion,
                                      int status, int mapType, String operId, String appId,
                                      IStoreDetailViewCallback callback);

    void getResponsibilityCompanyView(Context context, String storeAppId, String storeId, int status,
                                      ILiveViewCallback callback);

    void getResponsibilityCompanyView(Context context, String storeAppId, String storeId, int configCodeVersion,
                                      int status, int mapType, String operId, String appId, ILiveViewCallback callback);

    void toPlayBackActivity(Context context, String deviceId, String mac, String iflySn, int type);

    /**
     * Takes an Activity where its neighbours take a Context.
     */
    void toUpdateElevatorStateActivity(Activity context, int pageType, String id, int equipmentStatus);

    /**
     * The two toCommonAreaActivity overloads differ after storeId: checkMapType here, showCount
     * and whereIn below. Both end with operId.
     */
    void toCommonAreaActivity(Context context, String storeName, String shopAppId, String storeId, int checkMapType,
                              String operId);

    void toCommonAreaActivity(Context context, String storeName, String shopAppId, String storeId, int showCount,
                              int whereIn, String operId);

    void toStartDemonActivity(Context context, String storeId, String lat, String lng,
                              ChangeMapCommonData changeMapCommonData);
}
