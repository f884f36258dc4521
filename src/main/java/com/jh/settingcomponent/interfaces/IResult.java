package com.jh.settingcomponent.interfaces;

/**
 * The result of a settings task: the reply on success, the error text on failure.
 */
public interface IResult {
    void success(Object object);

    void fail(Object object);
}
