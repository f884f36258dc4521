package com.jh.intelligentcommunicate.interfaces;

/**
 * Outcome of downloading an attachment for preview.
 */
public interface IDownloadFileCallback {
    void downloadComplete(String localUrl);

    void downloadFail();
}
