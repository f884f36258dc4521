/* Stand-in for the maker's framework: the base of the components' push message handlers. */
package com.jh.common.messagecenter;

import android.util.Log;

/** Subclasses handle the packets of their product types and then call super, which logs the packet. */
public class DefaultMessageHandler {
    public void handleMessage(MessagePacket packet) {
        if (packet != null) {
            Log.d("MessageHandler", "packet " + packet.getProductType() + "/" + packet.getProductSecondType()
                    + ", " + packet.getMessages().size() + " message(s)");
        }
    }
}
