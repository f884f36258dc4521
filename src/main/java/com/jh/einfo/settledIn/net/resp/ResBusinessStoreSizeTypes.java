/*
 * Pairs an int Key with a String Value; a new object reads Key 0 and Value null until the setters
 * run.
 */
package com.jh.einfo.settledIn.net.resp;

/** One choice of restaurant size. */
public class ResBusinessStoreSizeTypes {
    private int Key;
    private String Value;

    public int getKey() {
        return Key;
    }

    public void setKey(int key) {
        this.Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

}
