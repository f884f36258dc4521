package com.jh.precisecontrolinterface.event;

import com.jh.precisecontrolinterface.model.OptionCheck;

import java.util.List;

/**
 * The check items chosen for a store's patrol, posted when the choice list is confirmed.
 */
public class PatrolCheckTaskEvent {
    private List<OptionCheck> options;
    private String storeId;

    public PatrolCheckTaskEvent(List<OptionCheck> options, String storeId) {
        this.options = options;
        this.storeId = storeId;
    }

    public List<OptionCheck> getOptions() {
        return options;
    }

    public String getStoreId() {
        return storeId;
    }
}
