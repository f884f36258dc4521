/* Stand-in for another component's interface: opens a camera's pan-tilt control (camera tool component). */
package com.jh.camlinterface.interfaces;

import android.content.Context;

import java.util.HashMap;

public interface IGetMyCamera {
    void gotoYunTai(Context context, String ppid, String mac, String channelNo, String serialNumber,
                    String deviceName, String devicePwd, String deviceModel, HashMap<String, Object> liveData);
}
