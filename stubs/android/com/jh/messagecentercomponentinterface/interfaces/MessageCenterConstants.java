/* Stand-in for another component's interface: the message centre's constants. */
package com.jh.messagecentercomponentinterface.interfaces;

public class MessageCenterConstants {
    /** Component name the message centre is registered under in ImplerControl. */
    public static final String ComponentName = "messagecenter";
}
