package com.jh.employeefiles.tasks.bean;

/**
 * An area the regulator may look at: code ("level-code"), name, level (1 province ... 4 district); selecte is the screen's own mark.
 */
public class HealthAreaBean {
    private String Code;
    private String Name;
    private int Level;
    private boolean Selecte;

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

    public boolean isSelecte() {
        return Selecte;
    }

    public void setSelecte(boolean selecte) {
        this.Selecte = selecte;
    }
}
