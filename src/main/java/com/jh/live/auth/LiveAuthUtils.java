/*
 * Keeps, in the instance getInstance creates on its first call, a cache of the signed-in user's
 * store-wide permission and role groups. getUserAuth and getGroupsOfUser fill the cache and
 * clearUserAuth empties it. checkLiveAuth decides at once from a permission it is handed or from
 * the cache. refreshAuth first posts a GetLiveAuth request for one live, fetches the groups as
 * well when neither the caller nor the cache has them, and then reports the decision. Both paths
 * end in the static check. Cache fields are read and written under the instance lock, and each
 * request keeps the generation it started in so that replies arriving after clearUserAuth are
 * dropped.
 */
package com.jh.live.auth;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.auth.callbacks.ICheckLiveAuthCallback;
import com.jh.live.auth.callbacks.IGetLiveAuthCallback;
import com.jh.live.auth.callbacks.IRefreshAuthCallback;
import com.jh.live.auth.dtos.result.ResGroupsOfUserDto;
import com.jh.live.auth.dtos.result.ResLiveAuthDto;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the signed-in user may watch a live. A live that needs no permission plays for anyone;
 * otherwise the user may watch it when the server's permission (GetLiveAuth) lists it, or when one
 * of the user's role groups (GetGroupsOfUser) is among the groups the live is opened to. Nothing
 * else opens a live.
 */
public class LiveAuthUtils {

    /** Not known yet: the permission has to be fetched (refreshAuth). */
    public static final int AUTH_UNKNOWN = 0;
    public static final int AUTH_HAVE_AUTH = 1;
    /**
     * The fetched permission does not list the live and no group of the user opens it.
     */
    public static final int AUTH_NO_AUTH = 2;
    /**
     * The permission reply was unsuccessful, or, after refreshAuth, the result is still undecided.
     */
    public static final int AUTH_ERROR = 3;

    private static LiveAuthUtils instance;

    /** The user's own permission over all stores, fetched at sign-in. */
    private ResLiveAuthDto mUserAuth;
    /**
     * Null means not fetched yet, while an empty list means fetched with no groups. refreshAuth
     * relies on this difference and fetches groups only when this is null.
     */
    private List<ResGroupsOfUserDto.ContentBean> mUserGroups;
    /** Bumped at each sign-out so that replies to earlier requests are not kept. */
    private int mAuthGeneration;

    /**
     * Synchronized, so two threads calling at once for the first time get the same instance.
     */
    public static synchronized LiveAuthUtils getInstance() {
        if (instance == null) {
            instance = new LiveAuthUtils();
        }
        return instance;
    }

    public static String getLiveAuthUrl() {
        return HttpUtils.getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveAuthSV.svc/GetLiveAuth";
    }

    public static String getGroupsOfUserUrl() {
        return HttpUtils.getIuStoreAddress() + "Pelmedor.AMP.Store.SV.LiveAuthSV.svc/GetGroupsOfUser";
    }

    /** Forgets the signed-out user's permission and groups. */
    public synchronized void clearUserAuth() {
        mUserAuth = null;
        mUserGroups = null;
        // Requests already in flight captured the old number, so their replies no longer match and
        // are not cached.
        mAuthGeneration++;
    }

    private synchronized ResLiveAuthDto getCachedUserAuth() {
        return mUserAuth;
    }

    private synchronized List<ResGroupsOfUserDto.ContentBean> getCachedUserGroups() {
        return mUserGroups;
    }

    private synchronized int getAuthGeneration() {
        return mAuthGeneration;
    }

    /** Fetches the signed-in user's permission over all stores and keeps it. */
    public void getUserAuth() {
        // Without a signed-in user nothing is requested and the cache keeps its current value.
        if (!ILoginService.getIntance().isUserLogin()) {
            return;
        }
        final int generation = getAuthGeneration();
        // Sends an empty storeId and an empty liveIds array.
        requestAuth(null, null, new ICallBack<ResLiveAuthDto>() {
            @Override
            public void success(ResLiveAuthDto obj) {
                // Failures and unsuccessful replies are ignored and leave the cache as it was.
                // While it stays null, check returns AUTH_UNKNOWN for any live that needs
                // permission and that no group opens.
                if (obj != null && obj.isIsSuccess()) {
                    synchronized (LiveAuthUtils.this) {
                        // Compared under the lock with the generation captured before the request,
                        // so a sign-out in between discards this reply.
                        if (generation == mAuthGeneration) {
                            mUserAuth = obj;
                        }
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
            }
        });
    }

    /** Fetches the signed-in user's role groups and keeps them. */
    public void getGroupsOfUser() {
        getGroupsOfUser(null);
    }

    /**
     * When no user is signed in, this returns without calling done. refreshAuth checks sign-in
     * itself before it can reach this point.
     */
    private void getGroupsOfUser(final ICallBack<List<ResGroupsOfUserDto.ContentBean>> done) {
        if (!ILoginService.getIntance().isUserLogin()) {
            return;
        }
        JsonObject req = new JsonObject();
        req.addProperty("userId", ContextDTO.getCurrentUserId());
        req.addProperty("appId", AppSystem.getInstance().getAppId());
        final int generation = getAuthGeneration();
        HttpRequestUtils.postHttpData(req.toString(), getGroupsOfUserUrl(), new ICallBack<ResGroupsOfUserDto>() {
            @Override
            public void success(ResGroupsOfUserDto obj) {
                if (obj != null && obj.isIsSuccess()) {
                    List<ResGroupsOfUserDto.ContentBean> groups = obj.getContent() == null
                            ? new ArrayList<ResGroupsOfUserDto.ContentBean>() : obj.getContent();
                    synchronized (LiveAuthUtils.this) {
                        if (generation == mAuthGeneration) {
                            mUserGroups = groups;
                        }
                    }
                    // done receives the groups even when a sign-out meanwhile kept them out of the
                    // cache.
                    if (done != null) {
                        done.success(groups);
                    }
                } else if (done != null) {
                    // A null reply reports an empty message.
                    done.fail(obj == null ? "" : obj.getMessage(), false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (done != null) {
                    done.fail(errMsg, isNoNetWork);
                }
            }
        }, ResGroupsOfUserDto.class);
    }

    /**
     * Asks the server which of the caller's lives the user may watch.
     */
    public void getLiveAuth(final IGetLiveAuthCallback callback) {
        // Without a callback nothing is requested.
        if (callback == null) {
            return;
        }
        requestAuth(callback.getStoreId(), callback.getLiveIds(), new ICallBack<ResLiveAuthDto>() {
            @Override
            public void success(ResLiveAuthDto obj) {
                if (obj != null && obj.isIsSuccess()) {
                    callback.getSuccessed(obj);
                } else {
                    // A null reply gives the fixed failure text, while an unsuccessful one passes
                    // on the server's Message.
                    callback.getFailed(obj == null ? "获取直播权限失败" : obj.getMessage(), false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callback.getFailed(errMsg, isNoNetWork);
            }
        });
    }

    /**
     * Checks one live against the permission the caller holds (or the user's own) and the user's
     * groups; AUTH_UNKNOWN when the permission has not been fetched yet.
     */
    public void checkLiveAuth(ResLiveAuthDto auth, String liveId, LiveStoreVideoModel.Datas liveInfo,
                              String storeAppId, ICheckLiveAuthCallback callback) {
        // A permission passed in takes precedence over the cached one, but the groups always come
        // from the cache. The result is handed to the callback before this method returns. For
        // example: nothing passed, nothing cached, the live needs permission and no group matches
        // gives AUTH_UNKNOWN.
        int result = check(auth != null ? auth : getCachedUserAuth(), liveId, liveInfo, getCachedUserGroups());
        if (callback != null) {
            callback.onCheckLiveAuth(result);
        }
    }

    /**
     * Fetches the permission for the caller's live (and the groups when unknown) and checks again.
     */
    public void refreshAuth(final IRefreshAuthCallback callback, final LiveStoreVideoModel.Datas liveInfo) {
        if (callback == null) {
            return;
        }
        // Without a signed-in user, refreshFailedByNoLogin is called and nothing is requested.
        if (!ILoginService.getIntance().isUserLogin()) {
            callback.refreshFailedByNoLogin();
            return;
        }
        final List<String> liveIds = new ArrayList<>();
        // An empty live id sends an empty liveIds array, and check then cannot match by id, so
        // only the groups can open the live.
        if (!TextUtils.isEmpty(callback.getLiveId())) {
            liveIds.add(callback.getLiveId());
        }
        requestAuth(callback.getStoreId(), liveIds, new ICallBack<ResLiveAuthDto>() {
            @Override
            public void success(final ResLiveAuthDto auth) {
                if (auth == null || !auth.isIsSuccess()) {
                    callback.refreshFailed(auth == null ? "" : auth.getMessage(), false);
                    return;
                }
                List<ResGroupsOfUserDto.ContentBean> groups = callback.getUserGroups() != null
                        ? callback.getUserGroups() : getCachedUserGroups();
                if (groups != null) {
                    callback.refreshSuccessed(checkOrError(auth, callback.getLiveId(), liveInfo, groups), auth, groups);
                    return;
                }
                getGroupsOfUser(new ICallBack<List<ResGroupsOfUserDto.ContentBean>>() {
                    @Override
                    public void success(List<ResGroupsOfUserDto.ContentBean> fetched) {
                        callback.refreshSuccessed(checkOrError(auth, callback.getLiveId(), liveInfo, fetched), auth, fetched);
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        callback.refreshFailed(errMsg, isNoNetWork);
                    }
                });
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callback.refreshFailed(errMsg, isNoNetWork);
            }
        });
    }

    private int checkOrError(ResLiveAuthDto auth, String liveId, LiveStoreVideoModel.Datas liveInfo,
                             List<ResGroupsOfUserDto.ContentBean> groups) {
        int result = check(auth, liveId, liveInfo, groups);
        // Turns AUTH_UNKNOWN into AUTH_ERROR, so a refresh never reports the code that asks for
        // another refresh.
        return result == AUTH_UNKNOWN ? AUTH_ERROR : result;
    }

    /**
     * The rule: no permission needed, or the permission lists the live, or a group of the user
     * is among the live's open groups (InAuthIds when InAuth is on, OnAuthIds when OnAuth is on,
     * SuperRoleIds always).
     */
    static int check(ResLiveAuthDto auth, String liveId, LiveStoreVideoModel.Datas liveInfo,
                     List<ResGroupsOfUserDto.ContentBean> groups) {
        // The order matters. A live without NeedAuth opens without any permission lookup. A group
        // match opens it before auth is checked for null, so a user in an open group gets in even
        // when no permission was fetched.
        if (liveInfo != null && !liveInfo.getNeedAuth()) {
            return AUTH_HAVE_AUTH;
        }
        if (liveInfo != null && groups != null) {
            // For example, with InAuth 1 and InAuthIds "a, b", a group with id "B" matches,
            // because pieces are trimmed and compared ignoring case. With InAuth 0 the same ids
            // are ignored, while SuperRoleIds are checked regardless of either flag.
            if ((liveInfo.getInAuth() == 1 && inGroups(liveInfo.getInAuthIds(), groups))
                    || (liveInfo.getOnAuth() == 1 && inGroups(liveInfo.getOnAuthIds(), groups))
                    || inGroups(liveInfo.getSuperRoleIds(), groups)) {
                return AUTH_HAVE_AUTH;
            }
        }
        if (auth == null) {
            return AUTH_UNKNOWN;
        }
        // An unsuccessful reply gives AUTH_ERROR even if its Content lists the live.
        if (!auth.isIsSuccess()) {
            return AUTH_ERROR;
        }
        if (!TextUtils.isEmpty(liveId) && auth.getContent() != null) {
            for (String id : auth.getContent()) {
                // Live ids are compared ignoring case.
                if (liveId.equalsIgnoreCase(id)) {
                    return AUTH_HAVE_AUTH;
                }
            }
        }
        // Also reached when liveId is empty or Content is null.
        return AUTH_NO_AUTH;
    }

    private static boolean inGroups(String ids, List<ResGroupsOfUserDto.ContentBean> groups) {
        if (TextUtils.isEmpty(ids) || groups == null) {
            return false;
        }
        // Pieces left empty by ",," are skipped by the isEmpty test.
        for (String id : ids.split(",")) {
            for (ResGroupsOfUserDto.ContentBean g : groups) {
                // A group with a null id never matches, since equalsIgnoreCase(null) is false.
                if (g != null && !TextUtils.isEmpty(id) && id.trim().equalsIgnoreCase(g.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void requestAuth(String storeId, List<String> liveIds, ICallBack<ResLiveAuthDto> callBack) {
        JsonObject req = new JsonObject();
        req.addProperty("userId", ContextDTO.getCurrentUserId());
        req.addProperty("appId", AppSystem.getInstance().getAppId());
        // A null storeId is sent as an empty string. liveIds is always sent as an array, which may
        // be empty.
        req.addProperty("storeId", storeId == null ? "" : storeId);
        JsonArray ids = new JsonArray();
        if (liveIds != null) {
            for (String id : liveIds) {
                ids.add(id);
            }
        }
        req.add("liveIds", ids);
        HttpRequestUtils.postHttpData(req.toString(), getLiveAuthUrl(), callBack, ResLiveAuthDto.class);
    }
}
