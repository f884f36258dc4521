package com.jh.patrolupload.interfaces;

/**
 * Result of a picture upload: upLoadSuccess gives the local file, the uploaded address and the
 * tag the upload was started with; upLoadFaild the local file (or the error) and the tag.
 */
public interface ImageFileUpLoadInterface {
    void upLoadSuccess(String filePath, String imageUrl, Object flag);

    void upLoadFaild(String filePath, Object flag);
}
