/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.task.callbacks.ICallBack */
package com.jh.publicintelligentsupersion.task.callbacks;

/**
 * Outcome of one HttpUtil request, on the main thread: the reply parsed into T, or the error
 * message (isNoNetWork true when the server could not be reached).
 */
public interface ICallBack<T> {

    void success(T t);

    void fail(String errMsg, boolean isNoNetWork);
}
