package com.jh.einforinterface.interfaces;

import android.app.Activity;
import android.content.Context;

/**
 * Entry of the entity-information component (registered as "EntityInformationCom" /
 * "IEntityInformationInterface"): the settle-in steps of a store, the platform entry, the
 * supplier and responsible-person screens.
 */
public interface IEntityInformationInterface {
    void toMainPersionListActivity(Context context, String storeId);

    void toPlatformActivity(Context context);

    void toStoreEnterStepActivity(Context context, String storeId, int isOneLevel, String levelId,
                                  int storeTypeState, String name, int comFrom);

    void startStoreEnterStepForResultActivity(Activity context, int reqCode, String storeId, int isOneLevel,
                                              String levelId, int storeType, String name, int comFrom);

    void toSupplierBusinessInfoActivity(Context context, String storeId, int storeStatus);

    void toStoreEnterEntrancesActivity(Context context);

    void toStoreExamineFailActivity(Context context, String storeName, String storeAddress);

    void toStoreSetUpActivity(Context context, int type);
}
