/*
 * Holds one entry of the area picker. The no-argument constructor leaves the fields null, 0 and
 * false, while the three-argument one sets every field except the check mark.
 */
package com.jh.precisecontrolcom.taskengine.model;

/**
 * One area of the store filter's area picker: code, name and level (1 province .. 5 street).
 */
public class AreaLevel {
    private String Code;
    private String Name;
    private int Level;
    /**
     * The picker's check mark; no constructor sets it, so it starts false.
     */
    private boolean CheckEd;

    public AreaLevel() {
    }

    public AreaLevel(String code, String name, int level) {
        Code = code;
        Name = name;
        Level = level;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public boolean isCheckEd() {
        return CheckEd;
    }

    public void setCheckEd(boolean checkEd) {
        CheckEd = checkEd;
    }
}
