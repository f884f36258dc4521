/*
 * Holds one reply page of the people in a group, one level deeper than the other lists: the
 * reply's data holds a count and the datas list. Readers go through res.getData().getDatas(), and
 * either step can be null because nothing here creates them.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * One page of the people in a group.
 */
public class PeopleListDetailsRes {
    private boolean IsSuccess;
    private String Message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean dataValue) {
        this.data = dataValue;
    }

    public static class DataBean {
        /**
         * Set separately from datas; nothing here ties it to datas.size().
         */
        private int count;
        /**
         * May be null; it holds only the people of this page.
         */
        private List<DatasBean> datas;

        public int getCount() {
            return count;
        }

        public void setCount(int countValue) {
            this.count = countValue;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datasValue) {
            this.datas = datasValue;
        }

        /**
         * One person; select is the screen's own mark.
         */
        public static class DatasBean {
            private String userId;
            private String name;
            private String loginAccount;
            /**
             * Starts false on each new object; only setSelect changes it.
             */
            private boolean select;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userIdValue) {
                this.userId = userIdValue;
            }

            public String getName() {
                return name;
            }

            public void setName(String nameValue) {
                this.name = nameValue;
            }

            public String getLoginAccount() {
                return loginAccount;
            }

            public void setLoginAccount(String loginAccountValue) {
                this.loginAccount = loginAccountValue;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean selectValue) {
                this.select = selectValue;
            }
        }
    }
}
