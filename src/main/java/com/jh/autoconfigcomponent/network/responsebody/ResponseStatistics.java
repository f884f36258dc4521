/*
 * A minimal status response holding a Ret flag, Msg and Obj text, and an int Status code, all
 * passed through unchanged accessors.
 */
package com.jh.autoconfigcomponent.network.responsebody;

public class ResponseStatistics {

    /**
     * Msg :
     * Obj :
     * Ret : true
     * Status : 0
     */

    private String Msg;
    private String Obj;
    private boolean Ret;
    /**
     * Status is an int here but a String in ResponseAdver, so the two envelopes cannot share one
     * status reader.
     */
    private int Status;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getObj() {
        return Obj;
    }

    public void setObj(String Obj) {
        this.Obj = Obj;
    }

    public boolean isRet() {
        return Ret;
    }

    public void setRet(boolean Ret) {
        this.Ret = Ret;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
