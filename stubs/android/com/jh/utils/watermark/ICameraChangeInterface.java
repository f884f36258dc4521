/* Stand-in for the maker's framework: told when the watermark camera's view changes. */
package com.jh.utils.watermark;

public interface ICameraChangeInterface {
    /** flag 0: the camera shows its live view again (no picture on screen); 1: a picture was taken. */
    void onPhotoChange(int flag);
}
