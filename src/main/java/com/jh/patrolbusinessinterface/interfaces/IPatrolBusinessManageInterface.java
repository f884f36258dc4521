package com.jh.patrolbusinessinterface.interfaces;

import android.content.Context;

/**
 * Entry of the patrol-business component: the patrol information of a store, the on-line check
 * at a place and the list of a store's safety promises.
 */
public interface IPatrolBusinessManageInterface {
    void gotoPatrolStoreInfoInfoActivity(Context context, String storeId, String storeName);

    void gotoPatrolCheckOnLine(String storeId, String latitude, String longitude, String address);

    void goToPromiseListActivity(Context context, String storeId);
}
