/* Stand-in for another component's interface: hands out playback views (camera tool component). */
package com.jh.camlinterface.interfaces;

import android.content.Context;

public interface IGetPlayBackView {
    /** equipment 0: a camera, 1: a recorder board (channel is its channel); null for others. */
    IPlayBackView getPlayBackView(Context context, int equipment, int channel);
}
