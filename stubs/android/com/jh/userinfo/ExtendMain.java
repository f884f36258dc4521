/* Stand-in for the maker's framework: one extended field of the user's profile. */
package com.jh.userinfo;

public class ExtendMain {
    private String Code;
    private String Name;
    private String ExValue;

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

    public String getExValue() {
        return ExValue;
    }

    public void setExValue(String exValue) {
        ExValue = exValue;
    }
}
