/*
 * Holds one street as a code and a display name; these are the entries of ResStreetInfo's list.
 */
package com.jh.einfo.settledIn.net.resp;

/** One street. */
public class StreetInfo {
    private String StreetCode;
    private String StreetName;

    public String getStreetCode() {
        return StreetCode;
    }

    public void setStreetCode(String streetCode) {
        this.StreetCode = streetCode;
    }

    public String getStreetName() {
        return StreetName;
    }

    public void setStreetName(String streetName) {
        this.StreetName = streetName;
    }

}
