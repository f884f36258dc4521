/*
 * Serializable request holding a user id and account; both stay null until their setters are
 * called.
 */
package com.jh.live.tasks.dtos;

import java.io.Serializable;

public class ReqCameraDatas implements Serializable {
    private String userId;
    private String account;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
