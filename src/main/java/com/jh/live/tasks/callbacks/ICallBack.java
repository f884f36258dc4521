package com.jh.live.tasks.callbacks;

/**
 * Outcome of one live task: the parsed reply, or the error message (isNoNetWork true when offline).
 */
public interface ICallBack<T> {
    void success(T t);

    void fail(String errMsg, boolean isNoNetWork);
}
