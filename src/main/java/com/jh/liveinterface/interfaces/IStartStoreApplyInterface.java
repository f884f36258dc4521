/*
 * Starters for the store screens: store entry, supplier business info, picture lists, comment list
 * and detail, publishing a comment and report detail. Each takes a Context or an Activity plus
 * identifiers and returns nothing.
 */
package com.jh.liveinterface.interfaces;

import android.app.Activity;
import android.content.Context;
import com.jh.liveinterface.dto.LiveDetailCommentTag;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;
import java.util.List;

/**
 * Store pages other components open: store entry, pictures, comments, publishing a comment and report details.
 */
public interface IStartStoreApplyInterface {
    void startStoreApplyActivity(Context context);

    void startSupplierBusinessInfoActivity(Context context, String storeId, int storeStatus);

    void startLiveStorePicListActivity(Context context, String picPublishId);

    void startLiveStorePicSubListActivity(Context context, String brandId, String storeId);

    /**
     * Longest signature here: six Strings in a row (commentIsLabel is a String, not a boolean),
     * the tag list, an int and two booleans for comment and reply permission. A shift in order
     * compiles unnoticed.
     */
    void startLiveStoreCommentListActivity(Context context, String storeId, String shopId, String title, String pic,
                                           String title1, String commentIsLabel, List<LiveDetailCommentTag> tags,
                                           int whereFrom, boolean permissionComment, boolean permissionReply);

    /**
     * Takes an Activity and a whole LiveStoreCommentDetail rather than ids.
     */
    void startCommentDetailActivity(Activity context, String title, String title1, LiveStoreCommentDetail detail,
                                    int whereForm);

    void startPublishCommentActivity(Context context, String storeClass, String title, String storeName,
                                     String shopPic, int whereFrom);

    /**
     * isStoreMaster travels with the ids.
     */
    void startReportDetailActivity(Context context, String storeId, String shopId, String reportId,
                                   boolean isStoreMaster);
}
