/*
 * Serializable pair of strings, jhmac and jhno, each with a plain getter and setter and null until
 * set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqJHLiveAuthKeyDto implements Serializable {
    private String jhmac;
    private String jhno;

    public String getJhmac() {
        return jhmac;
    }

    public void setJhmac(String jhmac) {
        this.jhmac = jhmac;
    }

    public String getJhno() {
        return jhno;
    }

    public void setJhno(String jhno) {
        this.jhno = jhno;
    }
}
