package com.jh.qgp.qgppubliccomponentinterface.interfaces;

/** The shop component's cart and messages, registered as ("qgppubliccomponent", "IAddShoppingCart"). */
public interface IAddShoppingCart {
    /** The number of unread shop messages of the given kind (0: all). */
    int getUnRedMsgCount(int type);
}
