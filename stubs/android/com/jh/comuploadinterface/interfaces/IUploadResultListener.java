/* Stand-in for another component's interface: the answer of an upload (upload component). */
package com.jh.comuploadinterface.interfaces;

import com.jh.comuploadinterface.dto.UploadFileInfo;

import java.util.List;

public interface IUploadResultListener {
    /** Every file added was uploaded; each carries its address in getFileNetUrl(). */
    void onSuccess(List<UploadFileInfo> successFiles);

    void onFail(String errorMsg);

    void onCancle();
}
