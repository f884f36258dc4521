/* Stand-in for the maker's framework: the file download service (the caller only ever stops downloads). */
package com.jh.common.download;

public class DownloadService {
    /** Stops the download of url; this stand-in starts none, so there is nothing to stop. */
    public void stopDownload(String url) {
    }
}
