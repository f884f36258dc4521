/* Stand-in for another component's interface: the immediate-location reminder messages (JHMsgRemindMessage). */
package com.jh.immediatelocationinterface.interfaces;

import com.jh.immediatelocationinterface.model.LocationMessage;

public interface ILocationLocationInterface {
    /** The newest reminder message, or null. */
    LocationMessage getMsgLastLocationMessage();

    /** The message-centre id of the reminders. */
    String getImmedIateLocationMessageId();

    /** Deletes every stored reminder. */
    void deleteAllDate();
}
