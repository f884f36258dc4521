/* Stand-in for another component's interface: what a playback controller reports (camera tool component). */
package com.jh.camlinterface.interfaces;

import java.util.List;

public interface IPlayBackControlCallBack {
    void getDataSuccess(List<String> files);

    void getDataNoData();

    void PlaySuccess(int position);

    void PlayError();
}
