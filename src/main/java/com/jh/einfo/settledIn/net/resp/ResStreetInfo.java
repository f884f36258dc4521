/*
 * Holds the reply listing the streets of a district as StreetInfo entries, each a code and a name,
 * next to the success flag and message.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

/** The streets of a district. */
public class ResStreetInfo {
    private boolean IsSuccess;
    private String Message;
    /**
     * Called Infos here, where the other replies use Data; it stays null until setInfos runs.
     */
    private List<StreetInfo> Infos;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<StreetInfo> getInfos() {
        return Infos;
    }

    public void setInfos(List<StreetInfo> infos) {
        this.Infos = infos;
    }

}
