package com.jh.foodorigin.interfaces.callback;

/** The answer of a food-origin request: the parsed reply, or why it failed. */
public interface FoodsCallBack<T> {
    void success(T obj);

    void fail(String errMsg);
}
