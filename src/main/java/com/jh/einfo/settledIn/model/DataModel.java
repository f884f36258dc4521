/*
 * Holds one selectable item as id, code and name strings. Being Serializable, it can be passed
 * through Java serialization.
 */
package com.jh.einfo.settledIn.model;

import java.io.Serializable;

/** One choice of a selector: id, code and name. */
public class DataModel implements Serializable {
    private String Id;
    private String Code;
    private String Name;

    public DataModel() {
    }
    /**
     * Takes name before code, the reverse of the field order, and leaves Id null.
     */
    public DataModel(String name, String code) {
        this.Name = name;
        this.Code = code;
    }
    /**
     * Takes id, name, then code; all three are strings, so swapping name and code still compiles.
     */
    public DataModel(String id, String name, String code) {
        this.Id = id;
        this.Name = name;
        this.Code = code;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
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

}
