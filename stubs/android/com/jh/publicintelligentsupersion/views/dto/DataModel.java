/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.dto.DataModel */
package com.jh.publicintelligentsupersion.views.dto;

/**
 * One choice of a wheel or filter: its code and its shown name.
 */
public class DataModel {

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
