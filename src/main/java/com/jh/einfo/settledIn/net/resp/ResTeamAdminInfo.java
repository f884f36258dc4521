/*
 * Holds the reply telling whether the signed-in user administers a store, next to the usual
 * success flag and message.
 */
package com.jh.einfo.settledIn.net.resp;

/** Whether the signed-in user administers a store. */
public class ResTeamAdminInfo {
    private boolean IsSuccess;
    private String Message;
    /**
     * A boolean field starts false, so until setIsTeamAdmin runs, isIsTeamAdmin answers false.
     */
    private boolean IsTeamAdmin;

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

    public boolean isIsTeamAdmin() {
        return IsTeamAdmin;
    }

    public void setIsTeamAdmin(boolean isTeamAdmin) {
        this.IsTeamAdmin = isTeamAdmin;
    }

}
