package com.jh.live.personals.callbacks;

/**
 * Result of praising a live.
 */
public interface ILivePraiseCallback {
    void praiseSuccessed(boolean isPraise);

    void praiseFailed(String errMsg, boolean isNoNetWork);
}
