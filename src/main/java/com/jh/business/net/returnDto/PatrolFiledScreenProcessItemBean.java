package com.jh.business.net.returnDto;

/**
 * An enforcement step the filed tab filters by.
 */
public class PatrolFiledScreenProcessItemBean {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
