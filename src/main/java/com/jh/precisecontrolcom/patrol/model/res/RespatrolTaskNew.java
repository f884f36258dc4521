/*
 * Holds a reply of check classifications, each with an id, a name and a list of check options,
 * wrapped in the usual success flag and message. Content feeds ContentBean entries, and each of
 * those feeds its own InspectOptionItemRestListBean list. The shape matches ResPatrolTask, but the
 * field names differ, so one cannot stand in for the other without mapping. Both lists stay null
 * until set.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import java.util.List;

/**
 * Check classes with their items, as the task service answers.
 */
public class RespatrolTaskNew {
    private boolean IsSuccess;
    private String Message;
    private List<ContentBean> Content;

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

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        this.Content = content;
    }

    /**
     * One classification; ClassificationId and ClassificationName are an id and label pair, like
     * the ones in ResTaskByDate's rows.
     */
    public static class ContentBean {
        private String ClassificationId;
        private String ClassificationName;
        private List<InspectOptionItemRestListBean> InspectOptionItemRestList;

        public String getClassificationId() {
            return ClassificationId;
        }

        public void setClassificationId(String classificationId) {
            this.ClassificationId = classificationId;
        }

        public String getClassificationName() {
            return ClassificationName;
        }

        public void setClassificationName(String classificationName) {
            this.ClassificationName = classificationName;
        }

        public List<InspectOptionItemRestListBean> getInspectOptionItemRestList() {
            return InspectOptionItemRestList;
        }

        public void setInspectOptionItemRestList(List<InspectOptionItemRestListBean> inspectOptionItemRestList) {
            this.InspectOptionItemRestList = inspectOptionItemRestList;
        }

        /**
         * A check option inside a classification, given by InspectOptionId and InspectOptionName;
         * both stay null until set.
         */
        public static class InspectOptionItemRestListBean {
            private String InspectOptionId;
            private String InspectOptionName;

            public String getInspectOptionId() {
                return InspectOptionId;
            }

            public void setInspectOptionId(String inspectOptionId) {
                this.InspectOptionId = inspectOptionId;
            }

            public String getInspectOptionName() {
                return InspectOptionName;
            }

            public void setInspectOptionName(String inspectOptionName) {
                this.InspectOptionName = inspectOptionName;
            }
        }
    }
}
