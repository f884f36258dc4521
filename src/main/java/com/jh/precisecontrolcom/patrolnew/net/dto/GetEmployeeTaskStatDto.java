package com.jh.precisecontrolcom.patrolnew.net.dto;

import java.util.List;

/**
 * A patrol person's card on the map: who, counts of checked, waiting and all tasks, and the tasks.
 */
public class GetEmployeeTaskStatDto {
    private DataBean Data;
    private boolean IsCompleted;
    private String ExceptionMsg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.ExceptionMsg = exceptionMsg;
    }
    public boolean getCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public static class DataBean {
        private EmployeeInfoBean EmployeeInfo;
        private int Checked;
        private int All;
        private int WaitCheck;
        private List<TaskListBean> TaskList;

        public EmployeeInfoBean getEmployeeInfo() {
            return EmployeeInfo;
        }

        public void setEmployeeInfo(EmployeeInfoBean employeeInfo) {
            this.EmployeeInfo = employeeInfo;
        }

        public int getChecked() {
            return Checked;
        }

        public void setChecked(int checked) {
            this.Checked = checked;
        }

        public int getAll() {
            return All;
        }

        public void setAll(int all) {
            this.All = all;
        }

        public int getWaitCheck() {
            return WaitCheck;
        }

        public void setWaitCheck(int waitCheck) {
            this.WaitCheck = waitCheck;
        }

        public List<TaskListBean> getTaskList() {
            return TaskList;
        }

        public void setTaskList(List<TaskListBean> taskList) {
            this.TaskList = taskList;
        }

        public static class EmployeeInfoBean {
            private String EmployeeId;
            private String EmployeeName;
            private String EmployeeMobile;
            private String EmployeeHeadIcon;

            public String getEmployeeId() {
                return EmployeeId;
            }

            public void setEmployeeId(String employeeId) {
                this.EmployeeId = employeeId;
            }

            public String getEmployeeName() {
                return EmployeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.EmployeeName = employeeName;
            }

            public String getEmployeeMobile() {
                return EmployeeMobile;
            }

            public void setEmployeeMobile(String employeeMobile) {
                this.EmployeeMobile = employeeMobile;
            }

            public String getEmployeeHeadIcon() {
                return EmployeeHeadIcon;
            }

            public void setEmployeeHeadIcon(String employeeHeadIcon) {
                this.EmployeeHeadIcon = employeeHeadIcon;
            }
        }

        public static class TaskListBean {
            private String TaskId;
            private String TaskName;
            private String StartTimeFormat;
            private String EndTimeFormat;
            private int TaskStatus;

            public String getTaskId() {
                return TaskId;
            }

            public void setTaskId(String taskId) {
                this.TaskId = taskId;
            }

            public String getTaskName() {
                return TaskName;
            }

            public void setTaskName(String taskName) {
                this.TaskName = taskName;
            }

            public String getStartTimeFormat() {
                return StartTimeFormat;
            }

            public void setStartTimeFormat(String startTimeFormat) {
                this.StartTimeFormat = startTimeFormat;
            }

            public String getEndTimeFormat() {
                return EndTimeFormat;
            }

            public void setEndTimeFormat(String endTimeFormat) {
                this.EndTimeFormat = endTimeFormat;
            }

            public int getTaskStatus() {
                return TaskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.TaskStatus = taskStatus;
            }
        }
    }
}
