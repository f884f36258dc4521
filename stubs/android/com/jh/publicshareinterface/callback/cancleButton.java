/* Stand-in for another component's interface: the share view's cancel callback (share component). */
package com.jh.publicshareinterface.callback;

public interface cancleButton {
    void click();
}
