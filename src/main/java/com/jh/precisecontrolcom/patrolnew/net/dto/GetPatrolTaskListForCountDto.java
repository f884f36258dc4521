package com.jh.precisecontrolcom.patrolnew.net.dto;

/**
 * How many of a person's patrol tasks wait, are not checked or are checked.
 */
public class GetPatrolTaskListForCountDto {
    private boolean IsSuccess;
    private String Message;
    private Content Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public Content getContent() {
        return Content;
    }

    public void setContent(Content content) {
        this.Content = content;
    }

    public static class Content {
        private int WaitCheck;
        private int NoCheck;
        private int Checked;

        public int getWaitCheck() {
            return WaitCheck;
        }

        public void setWaitCheck(int waitCheck) {
            this.WaitCheck = waitCheck;
        }

        public int getNoCheck() {
            return NoCheck;
        }

        public void setNoCheck(int noCheck) {
            this.NoCheck = noCheck;
        }

        public int getChecked() {
            return Checked;
        }

        public void setChecked(int checked) {
            this.Checked = checked;
        }
    }
}
