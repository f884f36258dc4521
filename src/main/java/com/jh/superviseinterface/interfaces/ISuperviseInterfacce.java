/*
 * Declares the operations a host calls to open the supervision screens: letters to the boss, store
 * exposure, complaints and the user's letter lists, plus a factory for the letter-list fragment.
 * It holds no state, so callers pass the store and location arguments on every call.
 */
package com.jh.superviseinterface.interfaces;

import android.content.Context;

/**
 * Entry of the supervision component (registered under SuperviseContants.SUPERVISECONTANTS /
 * "ISuperviseInterfacce"): letters to the boss, exposure, complaints and the letter lists.
 */
public interface ISuperviseInterfacce {
    void startDirectBossActivity(Context context, String storeAppId, String storeId, String shopAppId,
                                 double lat, double lng, String localUrl);

    /**
     * Overload of the method above that also takes an int code.
     */
    void startDirectBossActivity(Context context, int code, String storeAppId, String storeId, String shopAppId,
                                 double lat, double lng, String localUrl);

    void startStoreExposureActivity(Context context, String storeAppId, String storeId, String storeName);

    void startMyLetterActivity(Context context);

    void startUserLetterListActivity(Context context, String storeAppId, String storeId, String shopAppId);

    IUserLettersFragment getUserLettersFragment(Context context);

    void startUserComplaintActivity(Context context, String storeId);
}
