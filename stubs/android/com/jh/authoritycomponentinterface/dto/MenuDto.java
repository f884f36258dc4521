/* Stand-in for another component's interface: the authority component's context for a menu (the chosen store). */
package com.jh.authoritycomponentinterface.dto;

import java.io.Serializable;

public class MenuDto implements Serializable {
    private StoreInfoForAuthority storeInfo;

    public StoreInfoForAuthority getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoForAuthority storeInfo) {
        this.storeInfo = storeInfo;
    }
}
