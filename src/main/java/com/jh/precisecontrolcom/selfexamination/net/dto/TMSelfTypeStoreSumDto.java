/*
 * Reports how many stores fall into each self-inspection type as five int counters inside a single
 * ContentDto, next to the success flag and message.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

/**
 * Reply of the store counts per self-inspection task type: {IsSuccess, Message, Content:{counts}}.
 */
public class TMSelfTypeStoreSumDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so getContent can return null when no counts were filled in.
     */
    private ContentDto Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Reads the same field as isIsSuccess.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public ContentDto getContent() {
        return Content;
    }

    public void setContent(ContentDto content) {
        Content = content;
    }

    /** Stores by type: normal (2), over the task (3), suggested for supervision (1) or patrol (0), without a task (4). */
    public static class ContentDto {
        /**
         * The counters are plain ints and default to 0, so a counter that was never filled reads
         * as zero rather than null.
         */
        private int NormalCount;
        private int OverTaskCount;
        private int SuggestSupervise;
        private int SuggestPatrol;
        private int NoTask;

        public int getNormalCount() {
            return NormalCount;
        }

        public int getOverTaskCount() {
            return OverTaskCount;
        }

        public int getSuggestSupervise() {
            return SuggestSupervise;
        }

        public int getSuggestPatrol() {
            return SuggestPatrol;
        }

        public int getNoTask() {
            return NoTask;
        }
    }
}
