/* Stand-in for the maker's framework: the listener told about sign-in and sign-out. */
package com.jh.common.login.callback;

public interface LoginCallback {
    void login(String userId, boolean isAnonymous);

    void logout(String userId);

    void loginCancel();
}
