package com.jh.precisecontrolcom.patrolnew.net.dto;

import java.util.List;

/**
 * The departments a person list can be filtered by.
 */
public class GetDepartmentListDto {
    private List<DataBean> Data;
    private boolean IsCompleted;
    private String ExceptionMsg;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.IsCompleted = isCompleted;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.ExceptionMsg = exceptionMsg;
    }

    public static class DataBean {
        private String Id;
        private String Name;
        private boolean Selected;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean selected) {
            this.Selected = selected;
        }
    }
}
