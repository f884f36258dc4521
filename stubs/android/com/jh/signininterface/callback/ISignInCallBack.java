/* Stand-in for another component's interface (store sign-in): result callback */
package com.jh.signininterface.callback;

public interface ISignInCallBack<T> {
    void success(T obj);

    void fail(String errMsg, boolean isNoNetWork);
}
