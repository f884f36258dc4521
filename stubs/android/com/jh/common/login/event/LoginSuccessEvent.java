/* Stand-in for the maker's framework: the event posted on the framework's event bus after a sign-in. */
package com.jh.common.login.event;

public class LoginSuccessEvent {
    private final String userId;

    public LoginSuccessEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
