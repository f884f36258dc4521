/*
 * Request bean that carries a single phone number.
 */
package com.jh.live.ad.network.requests;

import java.io.Serializable;

public class RequestScreen implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
