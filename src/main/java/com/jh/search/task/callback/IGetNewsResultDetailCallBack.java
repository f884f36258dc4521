package com.jh.search.task.callback;

/**
 * The detail of a news search result, on the main thread.
 */
public interface IGetNewsResultDetailCallBack<T> {
    void success(T result);

    void fail(String errMsg);
}
