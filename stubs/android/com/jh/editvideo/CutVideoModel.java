/* Stand-in for the video-editing component: com.jh.editvideo.CutVideoModel, one clip to cut from a video. */
package com.jh.editvideo;

/** A clip: the part startTimeMs..endTimeMs of input, written to output. */
public class CutVideoModel {
    private String input;
    private String output;
    private long startTimeMs;
    private long endTimeMs;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }

    public void setStartTimeMs(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public void setEndTimeMs(long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }
}
