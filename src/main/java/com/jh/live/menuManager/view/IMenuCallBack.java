package com.jh.live.menuManager.view;

/**
 * Outcome of a menu request or upload of the given type: the reply (text or uploaded URLs), or the error.
 */
public interface IMenuCallBack {
    void success(int type, Object result);

    void fail(int type, String errMsg);
}
