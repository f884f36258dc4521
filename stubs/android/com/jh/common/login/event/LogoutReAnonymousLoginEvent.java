/* Stand-in for the maker's framework: the event posted on the framework's event bus after a sign-out. */
package com.jh.common.login.event;

public class LogoutReAnonymousLoginEvent {
    private final String userId;

    public LogoutReAnonymousLoginEvent(String userId) {
        this.userId = userId;
    }

    /** The id of the user who signed out. */
    public String getUserId() {
        return userId;
    }
}
