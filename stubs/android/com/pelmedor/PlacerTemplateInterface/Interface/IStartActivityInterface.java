/* Stand-in for another component's interface: the placer template's screen starter. */
package com.pelmedor.PlacerTemplateInterface.Interface;

import android.content.Context;

/** Looked up with ImplerControl.getImpl("placerTemplate", "IStartActivityInterface", null). */
public interface IStartActivityInterface {
    /** Opens the home page of a school canteen store. */
    void startMySchoolActivity(Context context, String appId, String orgId, String orgName, String storeId,
                               String storeName, String storeUrl, String storeStatus);
}
