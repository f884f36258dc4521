package com.jh.device.model;

import java.io.Serializable;

/**
 * A place of the store where a device can be put: its id and name.
 */
public class DeviceAddress implements Serializable {
    private static final long serialVersionUID = 1L;
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        return Name;
    }
}
