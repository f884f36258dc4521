/*
 * Pairs an area's code with its display name. Both are plain strings that are stored and returned
 * unchanged.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/** One area (province, city or district). */
public class DistrictInfoDto {
    private String Code;
    private String Name;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

}
