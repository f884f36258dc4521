/*
 * Carries a name search over pharmacy chains, with AppId and EmId as the other two values. All
 * three are plain strings: an unset one stays null, and nothing trims the name.
 */
package com.jh.einfo.settledIn.net.req;

/** Searches the pharmacy chains by name. */
public class ReqChainDrugList {
    private String AppId;
    private String Name;
    private String EmId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getEmId() {
        return EmId;
    }

    public void setEmId(String emId) {
        this.EmId = emId;
    }

}
