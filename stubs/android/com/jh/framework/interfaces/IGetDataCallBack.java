/* Stand-in for the maker's framework: com.jh.framework.interfaces.IGetDataCallBack, the answer of a data task. */
package com.jh.framework.interfaces;

/** The data a task got (with the caller's tag, may be null), or why it failed. */
public interface IGetDataCallBack<T> {
    void getDataSuccess(T data, String tag);

    void getDataFailed(String errorMessage, String tag);
}
