package com.pelmedor.shortvideo.videoeditor;

import com.tencent.ugc.TXVideoEditer;

/** Hands the editor of a picked video, and the part of it kept, from one screen to the next. */
public class TCVideoEditerWrapper {
    private static TCVideoEditerWrapper instance;
    private TXVideoEditer editer;
    private long cutterStartTime;
    private long cutterEndTime;

    public static synchronized TCVideoEditerWrapper getInstance() {
        if (instance == null) {
            instance = new TCVideoEditerWrapper();
        }
        return instance;
    }

    public void setEditer(TXVideoEditer editer) {
        this.editer = editer;
    }

    public TXVideoEditer getEditer() {
        return editer;
    }

    /** The part kept, in milliseconds from the start. */
    public void setCutterStartTime(long startTime, long endTime) {
        cutterStartTime = startTime;
        cutterEndTime = endTime;
    }

    public long getCutterStartTime() {
        return cutterStartTime;
    }

    public long getCutterEndTime() {
        return cutterEndTime;
    }

    public void clear() {
        if (editer != null) {
            editer.release();
        }
        editer = null;
        cutterStartTime = 0;
        cutterEndTime = 0;
    }
}
