/*
 * Maps a device-type code to a playback view: 0 gives a camera playback view, 1 gives a
 * transcoding view bound to the mainboard channel, and any other code gives null, so callers must
 * check the result.
 */
package com.pelmedor.guardian.impl;

import android.content.Context;

import com.jh.camlinterface.interfaces.IGetPlayBackView;
import com.jh.camlinterface.interfaces.IPlayBackView;
import com.pelmedor.guardian.transcoder.PlayBackTranscoderView;
import com.pelmedor.guardian.view.JHPlayBackView;

public class LivePlayBack implements IGetPlayBackView {
    /**
     * 获取回放view对象
     * @param context 当前上下文
     * @param equipment 设备类型 0 是  摄像头 ；1是主板
     * @param channel 主板的通道号
     * @return 回放view，未知设备类型时为null
     */
    @Override
    public IPlayBackView getPlayBackView(Context context, int equipment,int channel) {
        IPlayBackView iLiveView = null;
        switch (equipment) {
            case 0://摄像设备
                iLiveView = new JHPlayBackView(context);
                break;
            case 1:
                // Only this branch uses channel; the camera view ignores it.
                iLiveView = new PlayBackTranscoderView(context,channel);
                break;
            default:
                break;
        }
        return iLiveView;
    }
}
