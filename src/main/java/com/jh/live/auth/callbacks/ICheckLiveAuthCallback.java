package com.jh.live.auth.callbacks;

/**
 * Result of checking one live against the known permission: one of LiveAuthUtils' AUTH_ codes.
 */
public interface ICheckLiveAuthCallback {
    void onCheckLiveAuth(int auth);
}
