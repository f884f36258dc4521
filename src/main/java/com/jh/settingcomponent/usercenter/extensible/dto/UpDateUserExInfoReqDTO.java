package com.jh.settingcomponent.usercenter.extensible.dto;

import java.util.List;

/**
 * Saves the user's extended fields.
 */
public class UpDateUserExInfoReqDTO {
    private List<AddUserExInfoDTO> UserExInfos;

    public List<AddUserExInfoDTO> getUserExInfos() {
        return UserExInfos;
    }

    public void setUserExInfos(List<AddUserExInfoDTO> userExInfos) {
        this.UserExInfos = userExInfos;
    }
}
