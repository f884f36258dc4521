/* Stand-in for another component's interface: uploads files behind a progress dialog (upload component). */
package com.jh.comuploadinterface.interfaces;

import android.content.Context;

import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;

import java.util.List;

/**
 * Looked up with ImplerControl.getImpl("upload", "IUpLoadDialogManager", null). Callers call
 * initUploadDialog first, then set the type, URL and listener; addUploadFiles starts the upload.
 */
public interface IUpLoadDialogManager {
    void initUploadDialog(Context context);

    void setUploadType(UploadConstants.UploadType uploadType);

    void setUploadUrl(String uploadUrl);

    void setUploadResultListener(IUploadResultListener listener);

    void setCanceledOnTouchOutside(boolean cancel);

    void addUploadFiles(List<UploadFileInfo> files);

    void showUploadDialog();

    void dismissUploadDialog(Context context);
}
