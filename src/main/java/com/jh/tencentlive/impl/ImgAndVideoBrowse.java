/*
 * Opens the image-and-video browsing screen: it builds that screen's launch intent from the given
 * items and the delete flag, then starts it from the caller's context.
 */
package com.jh.tencentlive.impl;

import android.content.Context;

import com.jh.liveinterface.dto.ImgAndVideo;
import com.jh.liveinterface.interfaces.ImgAndVideoCallback;
import com.jh.tencentlive.activity.BrowseImgAndVideoActivity;

import java.util.ArrayList;

public class ImgAndVideoBrowse implements ImgAndVideoCallback {

    @Override
    public void startImgAndVideoActivity(Context context, ArrayList<ImgAndVideo> curr, boolean isShowDelete) {

        context.startActivity(BrowseImgAndVideoActivity.getIntent(context, curr, isShowDelete));
    }
}
