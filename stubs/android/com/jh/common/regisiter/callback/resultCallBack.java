/* Stand-in for the maker's framework: the result callback of the account (register/password) calls. */
package com.jh.common.regisiter.callback;

public interface resultCallBack<T> {
    void success(T result);

    void failed(String errorCode);
}
