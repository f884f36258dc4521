package com.jh.precisecontrolcom.randomexamine.interfaces;

/**
 * Answer of a random-inspection request, on the main thread.
 */
public interface INetworkCallBack<T> {
    void onSuccess(T result);

    void onFail(String errMsg);
}
