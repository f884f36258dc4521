/* Stand-in for another component's interface: the message centre tells receivers it started. */
package com.jh.messagecentercomponentinterface.event;

public class MessageCenterInitEvent {
}
