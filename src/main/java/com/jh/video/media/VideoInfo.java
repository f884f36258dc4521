package com.jh.video.media;

import java.io.Serializable;

/** A video file's path, rotation (degrees), frame size and length (ms). */
public class VideoInfo implements Serializable {
    public String path;
    public int rotation;
    public int width;
    public int height;
    public int duration;
}
