/*
 * Holds a success flag and message plus a list of StreetInfo entries, with plain accessors.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

public class ResStreetInfoDto {
    private String Message;
    private boolean IsSuccess;
    /**
     * Null until setInfos runs; the setter stores the given list reference, so later changes the
     * caller makes to that list show through getInfos.
     */
    private List<StreetInfo> infos;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public List<StreetInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<StreetInfo> infos) {
        this.infos = infos;
    }
}
