/*
 * Serializable key/value pair that ILiveView.setLiveKeys and changeLiveUrl take as stream
 * parameters. It has the same two String fields as ResLiveKeysDto, so moving data between them is
 * a field-by-field copy.
 */
package com.jh.liveinterface.businterface;

import java.io.Serializable;

/**
 * 交给播放器的直播参数：键名与值
 */
public class LiveKeysDTO implements Serializable {

    private String keyName;
    private String keyValue;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }
}
