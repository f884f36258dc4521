package com.pelmedor.shortvideointerface.interfaces;

import android.content.Context;

import com.pelmedor.shortvideointerface.bean.TCVideoInfo;

import java.util.ArrayList;

/**
 * Entry of the short-video component (registered under ShortVideoConstants.COMPONENTNAME /
 * "IStartPlayerActivity"): video lists, a store's videos, publishing, recording and the player.
 */
public interface IStartPlayerActivity {
    void startPlayerActivity(Context context);

    void toStartVideoListActivity(Context context);

    void toStartVideoListForStoreActivity(Context context, String storeId, String storeName, String storeLogo);

    void toStartPublicAvActivity(Context context);

    void toStartPublicAvActivity(Context context, String userId);

    void toStartMinePublishActivity(Context context);

    void toRecordVideoActivity(Context context, String storeId, String storeName, String storeLogo);

    void toPlayerActivity(Context context, ArrayList<TCVideoInfo> mTCLiveInfoList, int index, int pageStatus,
                          String acitivtyId, String storeId, String storeName);
}
