package com.jh.publiccontact.util;

import com.jh.common.app.application.AddressConfig;

/** Addresses of the contacts service. */
public class ContactHttpUtils {
    private static final String SV = "Pelmedor.AMP.Contact.SV.ContactSV.svc/";

    private static String getBase() {
        return AddressConfig.getInstance().getAddress("ContactAddress");
    }

    /** The user's contacts whose name or phone matches the keyword. */
    public static String searchContactsUrl() {
        return getBase() + SV + "SearchContacts";
    }

    /** The user's messages whose text matches the keyword. */
    public static String searchMessagesUrl() {
        return getBase() + SV + "SearchMessages";
    }
}
