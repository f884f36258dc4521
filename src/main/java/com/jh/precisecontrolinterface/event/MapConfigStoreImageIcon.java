package com.jh.precisecontrolinterface.event;

import com.jh.publicintelligentsupersion.utils.PbClickListener;

/**
 * The map's store card: receives the action icon (0 = none) and its click for the shown store.
 */
public interface MapConfigStoreImageIcon {
    void setStoreDetailView(int iconRes, PbClickListener listener, boolean show);
}
