/*
 * Plain response model with a success flag, a message and a ReportSetting payload. The payload
 * carries three strings: state, temporary task state and a notification book.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

public class PatrolCheckReportDto {
     private boolean IsSuccess;

    private ReportSetting Content;

    private String Message;
    /**
     * Inner rather than static class, so a ReportSetting can only be created through an enclosing
     * PatrolCheckReportDto instance.
     */
    public class ReportSetting {
        private String State;
        private String TemporaryTaskState;
        private String NotificationBook;
        public String getTemporaryTaskState() {
            return TemporaryTaskState;
        }

        public void setTemporaryTaskState(String temporaryTaskState) {
            TemporaryTaskState = temporaryTaskState;
        }

        public String getNotificationBook() {
            return NotificationBook;
        }

        public void setNotificationBook(String notificationBook) {
            NotificationBook = notificationBook;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }
    }

    /**
     * The name isIsSuccess keeps the field name IsSuccess intact after the is prefix.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public ReportSetting getContent() {
        return Content;
    }

    public void setContent(ReportSetting Content) {
        this.Content = Content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
