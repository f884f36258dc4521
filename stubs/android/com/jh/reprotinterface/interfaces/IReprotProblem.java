/* Stand-in for another component's interface: the city problem report component (not in this project; callers show "功能未开放" when no impl is registered). */
package com.jh.reprotinterface.interfaces;

import android.content.Context;

/** Looked up with ImplerControl.getImpl(ReportConstants.COMPONENTNAME, "IReprotProblem", null). */
public interface IReprotProblem {
    /** Opens a reported problem by id. */
    void startReprotDetailActivity(Context context, String id);

    /** Opens a reported problem by id (type 0 = take it over), with the user's address and position. */
    void startReprotDetailActivity(Context context, int type, String id, String address, String latitude, String longitude);

    /** Reports a problem of a place with photos (type, whether from the map, the place's id and kind, its position). */
    void startReportPhotoActivityDianTi(Context context, int type, boolean fromMap, String id, String mapType,
                                        double longitude, double latitude);

    /** Starts the position updates the report screens use. */
    void startLocationUtils(Context context);
}
