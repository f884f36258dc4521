package com.jh.patrol.util;

import android.content.Context;

import com.jh.patrol.interfaces.IPatrolImageUpLoadSuccessedCallBack;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;

/**
 * Uploads a photo for the patrol screens, started from the constructor, through the patrol upload
 * (com.jh.patrolupload.utils.FiveLocationImageUtils); the uploaded address goes to the callback.
 */
public class FiveLocationImageUtils {

    public FiveLocationImageUtils(Context context, String imagePath, final IPatrolImageUpLoadSuccessedCallBack callBack) {
        new com.jh.patrolupload.utils.FiveLocationImageUtils(context, imagePath, new ImageFileUpLoadInterface() {
            @Override
            public void upLoadSuccess(String filePath, String imageUrl, Object flag) {
                if (callBack != null) {
                    callBack.upLoadSuccess(imageUrl);
                }
            }

            @Override
            public void upLoadFaild(String filePath, Object flag) {
                if (callBack != null) {
                    callBack.upLoadFail(filePath);
                }
            }
        }, null);
    }
}
