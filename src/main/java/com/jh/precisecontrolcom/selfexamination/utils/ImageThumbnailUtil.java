package com.jh.precisecontrolcom.selfexamination.utils;

//SKELETON
public class ImageThumbnailUtil {
    public static class SCAL {
    }
}
