package com.jh.autoconfigcomponent.itemtouchhelperdemo.demochannel;

/**
 * A channel of the channel demo: its name.
 */
public class ChannelEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
