/*
 * Models a reply of tasks, each with an id, a name and a list of option entries, under the usual
 * success flag and message. Data runs from Content to each ContentBean and on to its
 * TaskOpetionListBean list, and both lists are null until their setters run. No field is checked
 * or derived, so these classes only carry values.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import java.util.List;

/**
 * Patrol tasks (check classes) with their items, as the task choice screen lists them.
 */
public class ResPatrolTask {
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
     * One task. TaskOpetionList keeps its spelling, and its getter and setter names follow that
     * spelling, so renaming the field also changes the bean property name.
     */
    public static class ContentBean {
        private String TaskId;
        private String Name;
        private List<TaskOpetionListBean> TaskOpetionList;

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String taskId) {
            this.TaskId = taskId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public List<TaskOpetionListBean> getTaskOpetionList() {
            return TaskOpetionList;
        }

        public void setTaskOpetionList(List<TaskOpetionListBean> taskOpetionList) {
            this.TaskOpetionList = taskOpetionList;
        }

        /**
         * A single option of a task, identified by OptionId and labelled by Name.
         */
        public static class TaskOpetionListBean {
            private String OptionId;
            private String Name;

            public String getOptionId() {
                return OptionId;
            }

            public void setOptionId(String optionId) {
                this.OptionId = optionId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                this.Name = name;
            }
        }
    }
}
