package com.jh.einfo.settledIn.entity;

/** One area of the quick form's area picker: code, name and level (0 province .. 3 street). */
public class AreaLevel {
    private String Code;
    private String Name;
    private int Level;
    private boolean Select;
    private boolean Back;

    public AreaLevel() {
    }
    public AreaLevel(String code, String name, int level) {
        this.Code = code;
        this.Name = name;
        this.Level = level;
    }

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

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        this.Level = level;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        this.Select = select;
    }

    public boolean isBack() {
        return Back;
    }

    public void setBack(boolean back) {
        this.Back = back;
    }

}
