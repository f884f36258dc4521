/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.LocationImageUpLoadUtils */
package com.jh.publicintelligentsupersion.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.upload.UpLoadService;
import com.jh.common.upload.UploadListener;

import java.io.File;

/**
 * Uploads one local image to the file server as soon as it is made, and reports the image's
 * address on the server (or the failure) on the main thread.
 */
public class LocationImageUpLoadUtils {

    public LocationImageUpLoadUtils(Context context, String localPath, final ImageUpLoadSuccessedCallBack callBack) {
        if (TextUtils.isEmpty(localPath) || !new File(localPath).isFile()) {
            if (callBack != null) {
                callBack.upLoadFail("图片不存在");
            }
            return;
        }
        UpLoadService.getInstance().executeRetryUploadTask("", "", localPath, new File(localPath).getName(),
                new UploadListener() {
                    @Override
                    public void success(String filePath, String src) {
                        if (callBack != null) {
                            callBack.upLoadSuccess(src);
                        }
                    }

                    @Override
                    public void failed(String filePath, Exception e) {
                        if (callBack != null) {
                            callBack.upLoadFail(e == null ? "上传失败" : e.getMessage());
                        }
                    }

                    @Override
                    public void setUploadedSize(float size) {
                    }

                    @Override
                    public void setUpAllSize(float size) {
                    }
                });
    }

    public interface ImageUpLoadSuccessedCallBack {
        void upLoadSuccess(String imagepath);

        void upLoadFail(String errMsg);
    }
}
