package com.jh.einfo.utils;

import android.text.TextUtils;

import com.jh.common.login.ILoginService;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.util.GsonUtil;

/**
 * 门店工具类（主要提供默认门店）
 */
public class DefaultStoreUtils {
    private static StoreBaseInfo storeInfo = null;
    private static String storeUserId = null;

    /**
     * 获取当前门店id
     *
     * @return
     */
    public static String getDefaultStore() {
        // Once a store is parsed it stays cached for the process and is re-read only when a
        // different user logs in later.
        String userId = ILoginService.getIntance().getLastUserId();
        if (storeInfo == null || !TextUtils.equals(userId, storeUserId)) {
            storeInfo = null;
            storeUserId = userId;
            //缓存的参数
            PBSharedUtils pbSharedUtils = PBSharedUtils.getInstance();
            // The cache key is per user: "store_cache_" plus the last user id.
            String st = pbSharedUtils.getObject("store_cache_" + userId, null, String.class);
            if (!TextUtils.isEmpty(st)) {
                storeInfo = GsonUtil.fromJson(st, StoreBaseInfo.class);
            }
        }
        // Returns an empty string when nothing is cached or the JSON does not parse.
        return storeInfo != null ? storeInfo.getStoreId() : "";
    }
}
