/*
 * Single callback that receives the true or false result of a camera playback permission check.
 */
package com.jh.liveinterface.interfaces;

/**
 * 摄像头播放权限的判断结果
 */
public interface ICameraAuthorityCallBack {

    void cameraAuthorityCallBack(boolean isAuthority);
}
