/* Stand-in for another component's interface: what a playback view reports (camera tool component). */
package com.jh.camlinterface.interfaces;

import java.util.List;

public interface IPlayBackViewCallBack {
    /** The recordings of the chosen day. */
    void getDataSuccess(List<String> files);

    void getDataNoData();

    void PlaySuccess(int position);

    void PlayError();
}
