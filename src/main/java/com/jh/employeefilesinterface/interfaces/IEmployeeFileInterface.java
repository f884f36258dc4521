package com.jh.employeefilesinterface.interfaces;

import android.content.Context;

/**
 * Entry of the staff-files component (registered as "employeefiles" / "IEmployeeFileInterface"):
 * staff lists of a store, a person's file, the government list and the health certificates.
 */
public interface IEmployeeFileInterface {
    void startFileListActivity(Context toActivity);

    void startFileListActivity(Context toActivity, String storeId, String orgId, String storeName, int whereFrame);

    void startFileDetailActivity(Context context, int where, String useId, String orgId, String name,
                                 String storeId, int whereFrame);

    void startEmployeeGoverListActivity(Context toActivity);

    void startEmployeeStoreListActivity(Context toActivity);

    void toHealthManagerActivity(Context context);
}
