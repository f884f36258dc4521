package com.jh.opencvlibraryinterface.interfaces;

/**
 * Receives the address a face-check page hands back to a web view page.
 */
public interface FaceNetUrlCallback {
    void getFaceNetUrl(String faceNetUrl);
}
