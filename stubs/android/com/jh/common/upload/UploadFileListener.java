/* Stand-in for the maker's framework: the answer of one multipart file upload (com.jh.common.upload). */
package com.jh.common.upload;

public interface UploadFileListener extends UploadListener {
    /** Called after success(filePath, netUrl) with the server's record of the file. */
    void success(String fileId, UploadResultEntity entity);
}
