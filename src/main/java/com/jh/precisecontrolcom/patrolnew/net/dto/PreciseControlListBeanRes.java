/*
 * Wraps a paged list of reported question events. Data holds the total Count, the PageCount and
 * the Datas list. Each DatasBean describes one event with its classification, status, submit and
 * close times, area, description, icon addresses, reporter, fixed location and coordinates, and
 * the person in charge. The call id, completion flag and error message sit alongside Data. Every
 * accessor reads or writes one field unchanged, so no paging arithmetic, date parsing or
 * coordinate check happens here, and callers work from the raw values.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

import java.util.List;

public class PreciseControlListBeanRes {

    /**
     * Null until setData is called, so callers reading Count or Datas must first go through a
     * holder that may be null.
     */
    private DataBean Data;
    private String InvokeId;
    private boolean IsCompleted;
    private String ExceptionMsg;

    /**
     * Returns the holder object itself, not a copy, so changes made through it are seen by every
     * other reader of this reply.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String InvokeId) {
        this.InvokeId = InvokeId;
    }

    /**
     * The flag is read through isIsCompleted and written through setIsCompleted. Unlike
     * GetTaskDeptDto, there is no isCompleted pair here.
     */
    public boolean isIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(boolean IsCompleted) {
        this.IsCompleted = IsCompleted;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String ExceptionMsg) {
        this.ExceptionMsg = ExceptionMsg;
    }

    /**
     * Static nested class, so a page holder can be built without an outer reply object.
     */
    public static class DataBean {

        /**
         * Count and PageCount are ints and default to 0 when never set, so a missing figure reads
         * as zero rather than null.
         */
        private int Count;
        private int PageCount;
        /**
         * getDatas hands back this list object itself, so edits to it change the DTO directly.
         */
        private List<DatasBean> Datas;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<DatasBean> getDatas() {
            return Datas;
        }

        public void setDatas(List<DatasBean> Datas) {
            this.Datas = Datas;
        }

        /**
         * One event entry. Each of its fields has exactly one getter and one setter, all of which
         * read or write the field unchanged.
         */
        public static class DatasBean {


            /**
             * Id : 61cb1588a5034597b5b77fb8b94496a2
             * ClassifyId : 61cb1588a5034597b5b77fb8b94496a2
             * ClassifyName : 公共治安
             * EventName : 事件名称
             * QuestionStatus : 1
             * QuestionSubDate : 2017-11-08 10:33:31
             * QuestionOffDate : 2017-11-08 10:33:31
             * OperationName : 呼叫
             * OperationDate : 2017-11-08 10:40:32
             */
            private String EventId;
            /**
             * EventId and AppId are held apart from Id further down. None of these ids is checked
             * against or derived from another.
             */
            private String AppId;

            /**
             * QuestionSubDateFormat : 2018-06-28T11:15:00
             * QuestionOffDateFormat : 2017-11-08T10:40:32
             * QuestionAreaName : 蜀山政务区
             */

            private String QuestionSubDateFormat;//": "2018-06-28T11:15:00",
            /**
             * The Format fields keep date and time joined by a T, as the sample above shows.
             * QuestionSubDate and QuestionOffDate further down use a space between them. Both
             * forms stay as text, so choosing one form and parsing it is left to the caller.
             */
            private String QuestionOffDateFormat;//": "2017-11-08T10:40:32",
            private String QuestionAreaName;//": "蜀山政务区",
            private String QuestionDesc;//": "检查计算机切换。",
            /**
             * The icon fields hold server addresses as plain text. Nothing here resolves them or
             * checks their form.
             */
            private String QuestionIcon;//:”http：//ip:port/userfiles/sns/images/patrol_business.png”,
            private String QuestionLocationIcon;//:”http://ip:port/userfiles/sns/images/pp_position.png”,
            /**
             * Reporter code and name are set separately, so one can be present without the other.
             */
            private String QuestionReporterCode;
            private String QuestionReporterName;
            private String QuestionFixedLocation;
            /**
             * Longitude and latitude are primitive doubles. A coordinate that was never set reads
             * as 0.0, not null, so an unset point cannot be told apart from a real point at 0,0.
             */
            private double QuestionFixedLongitude;
            private double QuestionFixedLatitude;
            private String ChargeName;

            public String getQuestionSubDateFormat() {
                return QuestionSubDateFormat;
            }

            public void setQuestionSubDateFormat(String questionSubDateFormat) {
                QuestionSubDateFormat = questionSubDateFormat;
            }

            public String getQuestionOffDateFormat() {
                return QuestionOffDateFormat;
            }

            public void setQuestionOffDateFormat(String questionOffDateFormat) {
                QuestionOffDateFormat = questionOffDateFormat;
            }

            public String getChargeName() {
                return ChargeName;
            }

            public void setChargeName(String chargeName) {
                ChargeName = chargeName;
            }

            /**
             * Second group of fields, described by the sample at the top of the class.
             * OperationDate uses the same space-separated date and time form as QuestionSubDate.
             */
            private String OperationDate;
            private String Id;
            private String ClassifyId;
            private String ClassifyName;
            private String EventName;
            private String OperationName;
            /**
             * QuestionStatus is an int and defaults to 0 when unset, so a status of 0 cannot be
             * told apart from a missing one. The sample shows a value of 1.
             */
            private int QuestionStatus;
            private String QuestionSubDate;
            private String QuestionOffDate;

            public String getOperationDate() {
                return OperationDate;
            }

            public void setOperationDate(String operationDate) {
                OperationDate = operationDate;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getClassifyId() {
                return ClassifyId;
            }

            public void setClassifyId(String ClassifyId) {
                this.ClassifyId = ClassifyId;
            }

            public String getClassifyName() {
                return ClassifyName;
            }

            public void setClassifyName(String ClassifyName) {
                this.ClassifyName = ClassifyName;
            }

            public String getEventName() {
                return EventName;
            }

            public void setEventName(String EventName) {
                this.EventName = EventName;
            }

            /**
             * Returns the raw status number. Turning it into a label is left to the caller.
             */
            public int getQuestionStatus() {
                return QuestionStatus;
            }

            public void setQuestionStatus(int QuestionStatus) {
                this.QuestionStatus = QuestionStatus;
            }

            public String getQuestionSubDate() {
                return QuestionSubDate;
            }

            public void setQuestionSubDate(String QuestionSubDate) {
                this.QuestionSubDate = QuestionSubDate;
            }

            public String getQuestionOffDate() {
                return QuestionOffDate;
            }

            public void setQuestionOffDate(String QuestionOffDate) {
                this.QuestionOffDate = QuestionOffDate;
            }

            public String getOperationName() {
                return OperationName;
            }

            public void setOperationName(String OperationName) {
                this.OperationName = OperationName;
            }

            public String getAppId() {
                return AppId;
            }

            public void setAppId(String AppId) {
                this.AppId = AppId;
            }

            public String getEventId() {
                return EventId;
            }

            public void setEventId(String EventId) {
                this.EventId = EventId;
            }

            public String getQuestionDesc() {
                return QuestionDesc;
            }

            public void setQuestionDesc(String QuestionDesc) {
                this.QuestionDesc = QuestionDesc;
            }

            public String getQuestionIcon() {
                return QuestionIcon;
            }

            public void setQuestionIcon(String QuestionIcon) {
                this.QuestionIcon = QuestionIcon;
            }

            public String getQuestionLocationIcon() {
                return QuestionLocationIcon;
            }

            public void setQuestionLocationIcon(String QuestionLocationIcon) {
                this.QuestionLocationIcon = QuestionLocationIcon;
            }

            public String getQuestionReporterCode() {
                return QuestionReporterCode;
            }

            public void setQuestionReporterCode(String QuestionReporterCode) {
                this.QuestionReporterCode = QuestionReporterCode;
            }

            public String getQuestionReporterName() {
                return QuestionReporterName;
            }

            public void setQuestionReporterName(String QuestionReporterName) {
                this.QuestionReporterName = QuestionReporterName;
            }

            public String getQuestionAreaName() {
                return QuestionAreaName;
            }

            public void setQuestionAreaName(String QuestionAreaName) {
                this.QuestionAreaName = QuestionAreaName;
            }

            public String getQuestionFixedLocation() {
                return QuestionFixedLocation;
            }

            public void setQuestionFixedLocation(String QuestionFixedLocation) {
                this.QuestionFixedLocation = QuestionFixedLocation;
            }

            public double getQuestionFixedLongitude() {
                return QuestionFixedLongitude;
            }

            public void setQuestionFixedLongitude(double QuestionFixedLongitude) {
                this.QuestionFixedLongitude = QuestionFixedLongitude;
            }

            public double getQuestionFixedLatitude() {
                return QuestionFixedLatitude;
            }

            public void setQuestionFixedLatitude(double QuestionFixedLatitude) {
                this.QuestionFixedLatitude = QuestionFixedLatitude;
            }
        }
    }
}
