/*
 * Pairs a code with a name, both plain strings set and returned unchanged.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 摄像头位置名称
 */
public class LiveTitleInfo {

    /**
     * No lookup happens here; matching a code to its name is left to callers.
     */
    private String Code;
    private String Name;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
