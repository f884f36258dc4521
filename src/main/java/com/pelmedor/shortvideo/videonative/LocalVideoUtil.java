package com.pelmedor.shortvideo.videonative;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tencent.ugc.TXVideoEditConstants;

import java.io.File;
import java.util.ArrayList;

/** Finds the video files on the phone through the media store, newest first. */
public class LocalVideoUtil {

    /**
     * Up to max videos that still exist as files, each with its path, name, length and size (the
     * thumbnail is read when the grid shows it).
     */
    public static ArrayList<VideoBean> getVideoBeansThumbnail(Context context, ContentResolver resolver, int max) {
        ArrayList<VideoBean> list = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext() && list.size() < max) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                VideoBean bean = new VideoBean();
                bean.setVideoNativePath(path);
                bean.setVideoName(cursor.getString(1));
                bean.setDuration(cursor.getLong(2));
                bean.setSize(cursor.getLong(3));
                if (bean.getDuration() > 0) {
                    TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
                    info.duration = bean.getDuration();
                    info.fileSize = bean.getSize();
                    bean.setVideoInfo(info);
                }
                list.add(bean);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
