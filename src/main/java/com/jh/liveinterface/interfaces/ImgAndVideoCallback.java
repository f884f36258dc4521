/*
 * Opens a browsing screen for an ArrayList of ImgAndVideo items, with a flag for showing deletion.
 */
package com.jh.liveinterface.interfaces;

import android.content.Context;

import com.jh.liveinterface.dto.ImgAndVideo;

import java.util.ArrayList;

/**
 * 图片、视频浏览
 */
public interface ImgAndVideoCallback {

    void startImgAndVideoActivity(Context context, ArrayList<ImgAndVideo> list, boolean isShowDelete);
}
