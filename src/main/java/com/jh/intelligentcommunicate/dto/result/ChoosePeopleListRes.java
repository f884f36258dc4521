/*
 * Returns the groups a notice can go to, with a success flag and a message. Each DataBean has an
 * id, a name, an int count and a select mark that defaults to false. The success flag has two
 * readers, isIsSuccess and isSuccess, and both return the same field.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * The groups (roles) of people a notice can be sent to.
 */
public class ChoosePeopleListRes {
    private boolean IsSuccess;
    private String Message;
    private List<DataBean> data;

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
        return data;
    }

    public void setData(List<DataBean> dataValue) {
        this.data = dataValue;
    }
    /**
     * Reads the same field as isIsSuccess, so the two can never differ.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    /**
     * One group: its id, name and member count; select is the screen's own mark.
     */
    public static class DataBean {
        private String id;
        private String name;
        /**
         * count is an int, so a missing count reads 0; nothing here ties it to the length of any
         * list.
         */
        private int count;
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String idValue) {
            this.id = idValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String nameValue) {
            this.name = nameValue;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int countValue) {
            this.count = countValue;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean selectValue) {
            this.select = selectValue;
        }
    }
}
