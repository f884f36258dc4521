/*
 * One call fetches the user's stores and reports through IGetStoreList. Others open the list
 * screen, either plainly or for a result with a request code. The current store is saved and read
 * back either as a single value or keyed by a business type string.
 */
package com.jh.liveinterface.interfaces;

import android.content.Context;

import com.jh.liveinterface.dto.StoreBaseInfo;

/**
 * 选择“我的门店”：门店列表界面与当前门店的保存、读取
 */
public interface ISelectStoreCallback {

    /**
     * 请求当前用户的门店；只有一家时直接回调，否则打开门店列表让用户选择
     */
    void startNetStoreListActivity(Context context, String title, boolean isAdd, boolean isItemState,
                                   int httpState, IGetStoreList callback);

    void startStoreListActivity(int whereIn);

    void startStoreListActivityForResult(String appId, int whereIn, int reqCode);

    void saveStoreInfo(StoreBaseInfo info);

    StoreBaseInfo getStoreInfo();

    void saveStoreInfoByType(StoreBaseInfo info, String businessType);

    /**
     * Read with the same businessType string that was passed to saveStoreInfoByType.
     */
    StoreBaseInfo getStoreInfoByType(String businessType);
}
