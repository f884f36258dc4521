package com.jh.precisecontrolcom.selfexamination.interfaces;

/**
 * Result of a background task of this component: the parsed reply, or the error text.
 */
public interface IInspectPatrolCallBack<T> {
    void success(T result);

    void fail(String errorMessage);
}
