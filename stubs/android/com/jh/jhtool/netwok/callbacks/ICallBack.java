/* Stand-in for the maker's framework: com.jh.jhtool.netwok.callbacks.ICallBack, the reply callback of HttpRequestUtils. */
package com.jh.jhtool.netwok.callbacks;

/**
 * Receives the outcome of one request on the main thread: the reply parsed into T, or the error
 * message (isNoNetWork true when the server could not be reached at all).
 */
public interface ICallBack<T> {

    void success(T t);

    void fail(String errMsg, boolean isNoNetWork);
}
