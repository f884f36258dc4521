/*
 * Holds three plain strings for one record, each set and returned unchanged with no checks.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 食安管控的一条记录（人员、体温、地点）
 */
public class LiveFoodSafeControlBean {

    private String name;
    /**
     * Stored as text, so it must be parsed before comparing against any numeric threshold.
     */
    private String num; // 体温
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
