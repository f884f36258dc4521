package com.pelmedor.guardian.transcoder.entity;

import java.util.List;

/**
 * 远程录像回放参数类: replay Count channels (ReplayParam: channel and stream type) in Mode
 * (1: by time) from StartTime to StopTime ("yyyy-MM-dd HH:mm:ssz08").
 */
public class RePlayEntity {
    public int Count;
    public int Mode;
    public String StartTime;
    public String StopTime;
    public List<ReplayParam> ReplayParam;

    public void setCount(int count) {
        Count = count;
    }

    public void setMode(int mode) {
        Mode = mode;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }

    public void setReplayParam(List<ReplayParam> replayParam) {
        ReplayParam = replayParam;
    }

    /** One channel to replay and its stream (1 main, 2 sub). */
    public static class ReplayParam {
        public int Channel;
        public int StreamType;

        public ReplayParam(int channel, int streamType) {
            Channel = channel;
            StreamType = streamType;
        }
    }
}
