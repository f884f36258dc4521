package com.jh.live.views.dtos;

import java.io.Serializable;

/**
 * 选择器中的一项：编码与名称
 */
public class DataModel implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
