/* Stand-in for another component's interface: asks the caller for the share content when the user shares (share component). */
package com.jh.publicshareinterface.callback;

public interface ShareContentEvent {
    /** The user chose to share; the caller sets the content and calls shareContentToOthers. */
    void getShareContent();
}
