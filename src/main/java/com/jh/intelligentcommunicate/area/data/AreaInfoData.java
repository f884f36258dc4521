/*
 * Plain bean for one area. Areas form a tree in which parentCode holds another area's code, and
 * the two flags are set by the area selection view.
 */
package com.jh.intelligentcommunicate.area.data;

/**
 * One area (code, name, level, parent code); checked: the user may send to it; select: chosen now.
 */
public class AreaInfoData {
    private String code;
    private String name;
    /**
     * Level is kept as a string; AreaSelectLayout compares two levels as numbers when both parse,
     * and as text otherwise.
     */
    private String level;
    /**
     * Holds the code of the parent area, so an area whose code appears as some other area's
     * parentCode has sub-areas.
     */
    private String parentCode;
    private boolean checked;
    /**
     * AreaSelectLayout adds the area when this flag is true on a tap and drops it when it is
     * false.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String codeValue) {
        this.code = codeValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String nameValue) {
        this.name = nameValue;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String levelValue) {
        this.level = levelValue;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCodeValue) {
        this.parentCode = parentCodeValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checkedValue) {
        this.checked = checkedValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean selectValue) {
        this.select = selectValue;
    }
}
