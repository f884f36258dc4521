/*
 * Carries the check list settings reply: an OptionSetting in Content and two permission flags,
 * beside the usual success flag and message. Both flags default to false, so an object never set
 * reports no enforcement right and no signature picture setting.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import com.jh.precisecontrolcom.patrol.model.OptionSetting;

/**
 * The dictionary of the check list and the user's rights (enforcement, signature picture).
 */
public class PatrolCheckOptionSettingDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until setContent runs, so readers should check it before reading the dictionary.
     */
    private OptionSetting Content;
    private boolean HaveEnforceAuthority;
    private boolean SetSignaturePic;

    public boolean isIsSuccess() {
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

    public OptionSetting getContent() {
        return Content;
    }

    public void setContent(OptionSetting content) {
        this.Content = content;
    }

    public boolean isHaveEnforceAuthority() {
        return HaveEnforceAuthority;
    }

    public void setHaveEnforceAuthority(boolean haveEnforceAuthority) {
        this.HaveEnforceAuthority = haveEnforceAuthority;
    }

    public boolean isSetSignaturePic() {
        return SetSignaturePic;
    }

    /**
     * The doubled "Set" in setSetSignaturePic comes from the bean rule for a field named
     * SetSignaturePic.
     */
    public void setSetSignaturePic(boolean setSignaturePic) {
        this.SetSignaturePic = setSignaturePic;
    }
}
