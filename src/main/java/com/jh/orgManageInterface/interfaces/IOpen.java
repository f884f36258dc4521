package com.jh.orgManageInterface.interfaces;

import android.content.Context;

/**
 * Entry of the organisation-management component (registered as "OrgManager" / "IOpen"): opens
 * the staff management of a store's organisation.
 */
public interface IOpen {
    void startOrgManage(Context context, String orgId, String storeName, String storeId);
}
