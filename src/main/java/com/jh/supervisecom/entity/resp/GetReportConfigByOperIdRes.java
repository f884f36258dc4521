/*
 * Carries one reply: a success flag, a message and a list of problem classes, each class holding
 * its own list of events, so the data form a two-level tree of class, then event. Every member is
 * a plain getter or setter with no checks or copies. The lists handed in are the ones handed back,
 * and every reference stays null until set.
 */
package com.jh.supervisecom.entity.resp;

import java.util.List;

/**
 * Problem classes a store can be told about, each with the events under it.
 */
public class GetReportConfigByOperIdRes {
    /**
     * False until setIsSuccess is called, so an object never filled in reads as a failure.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set; no empty list is put in its place.
     */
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
     * One problem class (dimension); Select is the screen's own choice mark.
     */
    public static class DataBean {
        private String ClassId;
        private String ClassName;
        private String ClassIcon;
        /**
         * The events under this class; null until set, like Data above.
         */
        private List<IncidListBean> IncidList;
        /**
         * Defaults to false, so every class starts unchosen.
         */
        private boolean Select;

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String classId) {
            this.ClassId = classId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            this.ClassName = className;
        }

        public String getClassIcon() {
            return ClassIcon;
        }

        public void setClassIcon(String classIcon) {
            this.ClassIcon = classIcon;
        }

        public List<IncidListBean> getIncidList() {
            return IncidList;
        }

        public void setIncidList(List<IncidListBean> incidList) {
            this.IncidList = incidList;
        }

        public boolean isSelect() {
            return Select;
        }

        public void setSelect(boolean select) {
            this.Select = select;
        }

        /**
         * One event of a problem class; Select is the screen's own choice mark.
         */
        public static class IncidListBean {
            private String IncidId;
            private String IncidName;
            /**
             * Defaults to false like the class's own mark and is kept apart from it: setting one
             * here never changes the other.
             */
            private boolean Select;

            public String getIncidId() {
                return IncidId;
            }

            public void setIncidId(String incidId) {
                this.IncidId = incidId;
            }

            public String getIncidName() {
                return IncidName;
            }

            public void setIncidName(String incidName) {
                this.IncidName = incidName;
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
