package com.jh.einfo.displayInfo.tasks.dtos.results;

/** One key of a live source (name and value), as the player needs it. */
public class ResLiveKeysDto {
    private String keyName;
    private String keyValue;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyNameValue) {
        this.keyName = keyNameValue;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValueValue) {
        this.keyValue = keyValueValue;
    }

}
