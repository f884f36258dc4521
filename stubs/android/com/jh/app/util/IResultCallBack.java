/* Stand-in for the maker's framework: the result callback of a task. */
package com.jh.app.util;

public interface IResultCallBack<T> {
    void success(T result);

    void fail(String errorMessage);
}
