package com.jh.precisecontrolcom.taskengine.net.req;

/**
 * Request of the areas one level below the area Code of level Level (HttpUtils.GetAreaByLevel).
 */
public class ReqAreaLeave {
    private String Level;
    private String Code;

    public ReqAreaLeave(String level, String code) {
        Level = level;
        Code = code;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
