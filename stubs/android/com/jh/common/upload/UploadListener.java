/* Stand-in for the maker's framework: the answer of one file upload (com.jh.common.upload). */
package com.jh.common.upload;

public interface UploadListener {
    /** src is the file's address on the server. */
    void success(String filePath, String src);

    void failed(String filePath, Exception e);

    void setUploadedSize(float size);

    void setUpAllSize(float size);
}
