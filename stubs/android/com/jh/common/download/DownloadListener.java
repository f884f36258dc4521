/* Stand-in for the maker's framework: the listener of a file download. */
package com.jh.common.download;

public interface DownloadListener {
    void success(String url, String saveLocation);

    void setDownloadedSize(float downloadedSize);

    void setDownAllSize(float downLoadAllSize);

    void failed(String url, Exception e);
}
