/*
 * Holds a service reply listing the choices for a patrol's outcome. At the top are a success flag
 * and a message, then a list of named groups, and each group holds selectable titles. Data goes
 * one way, from the reply into DataBean groups and then into GroupListBean entries, and nothing
 * here computes or checks it. Each field starts as null or false until its setter runs, so callers
 * must check Data and each GroupList for null before looping over them.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import java.util.List;

/**
 * The outcome choices of a finished patrol, in groups (patrol / enforcement).
 */
public class ResInspectionresults {
    /**
     * An object never set reports false from isIsSuccess, the getter name the bean convention
     * gives a boolean field called IsSuccess.
     */
    private boolean IsSuccess;
    private String Message;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    /**
     * One named group of choices; GroupList is the list passed to setGroupList, stored as given,
     * so its order is the caller's.
     */
    public static class DataBean {
        private String GroupName;
        private List<GroupListBean> GroupList;

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String groupName) {
            this.GroupName = groupName;
        }

        public List<GroupListBean> getGroupList() {
            return GroupList;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.GroupList = groupList;
        }

        public static class GroupListBean {
            private String TitleId;
            private String TitleName;
            private String Description;
            /**
             * A per-entry flag a screen can flip with setSelect; it starts false for every entry.
             */
            private boolean Select;

            public String getTitleId() {
                return TitleId;
            }

            public void setTitleId(String titleId) {
                this.TitleId = titleId;
            }

            public String getTitleName() {
                return TitleName;
            }

            public void setTitleName(String titleName) {
                this.TitleName = titleName;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                this.Description = description;
            }

            public boolean isSelect() {
                return Select;
            }

            public void setSelect(boolean select) {
                this.Select = select;
            }
        }
    }
}
