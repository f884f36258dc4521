/* Stand-in for another component's interface: the message centre's unread total, for badges. */
package com.jh.messagecentercomponentinterface.event;

public class CommunicateEvent {
    /** Unread messages in all groups. */
    public int mum;

    public CommunicateEvent() {
    }

    public CommunicateEvent(int mum) {
        this.mum = mum;
    }
}
