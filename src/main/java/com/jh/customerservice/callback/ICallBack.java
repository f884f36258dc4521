package com.jh.customerservice.callback;

/** The answer of a customer-service task: the data it got, or what it had when it failed. */
public interface ICallBack<T> {
    void success(T result);

    void fail(T result);
}
