/*
 * Holds a list of employee records together with a success flag, a message and a total count;
 * Content, Code and Detail are typed Object and carry whatever was set. Each DataBean entry is a
 * flat record of Strings plus one boolean and one int, with getters and setters that only copy
 * values in and out. No method derives one field from another, so related fields such as the two
 * hire-date forms agree only if the setters receive matching values.
 */
package com.jh.employeefiles.tasks.res;

import java.util.List;

public class GetEmployeeListByEntityIdRes {

        /**
         * Content, Code and Detail are Object, so a caller must check the runtime type before
         * casting. Code here is not a String, as it is in EmployeeCertificateListRes.
         */
        private Object Content;
        private Object Code;
        private Object Detail;
        /**
         * Nothing ties TotalCount to Data.size(). Setting TotalCount to 40 and Data to a list of
         * 10 leaves both values exactly as given.
         */
        private int TotalCount;
        private boolean IsSuccess;
        private String Message;
        private List<DataBean> Data;

        public Object getContent() {
            return Content;
        }

        public void setContent(Object Content) {
            this.Content = Content;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean IsSuccess) {
            this.IsSuccess = IsSuccess;
        }

        public Object getCode() {
            return Code;
        }

        public void setCode(Object Code) {
            this.Code = Code;
        }

        public Object getDetail() {
            return Detail;
        }

        public void setDetail(Object Detail) {
            this.Detail = Detail;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * DataBean is static, so entries can be built without an outer response instance.
         */
        public static class DataBean {

            /**
             * HiredateStr and Hiredate are independent Strings. Calling setHiredate does not
             * update HiredateStr, and calling setHiredateStr does not update Hiredate.
             */
            private String HiredateStr;
            private String Id;
            private String EmployeeId;
            private String Hiredate;
            private String UserId;
            private String DisplayRoleName;
            /**
             * IsForever is separate from the StartProfileDate, EndProfileDate and ValidityDate
             * strings, and nothing here clears or checks the dates when it is true.
             */
            private boolean IsForever;
            private String OrgId;
            private String StartProfileDate;
            private String EndProfileDate;
            private String ValidityDate;
            /**
             * CertifeState is a String and State an int; they are unrelated fields, and neither is
             * validated here.
             */
            private String CertifeState;
            private String GridId;
            /**
             * State reads 0 until set, so a value of 0 cannot tell an unset field from one
             * explicitly set to 0.
             */
            private int State;
            /**
             * Phone and IconPath are stored exactly as set, with no format check.
             */
            private String Phone;
            private String IconPath;
            private String UserName;

            public String getHiredateStr() {
                return HiredateStr;
            }

            public void setHiredateStr(String HiredateStr) {
                this.HiredateStr = HiredateStr;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getEmployeeId() {
                return EmployeeId;
            }

            public void setEmployeeId(String EmployeeId) {
                this.EmployeeId = EmployeeId;
            }

            public String getHiredate() {
                return Hiredate;
            }

            public void setHiredate(String Hiredate) {
                this.Hiredate = Hiredate;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getDisplayRoleName() {
                return DisplayRoleName;
            }

            public void setDisplayRoleName(String DisplayRoleName) {
                this.DisplayRoleName = DisplayRoleName;
            }

            public boolean isIsForever() {
                return IsForever;
            }

            public void setIsForever(boolean IsForever) {
                this.IsForever = IsForever;
            }

            public String getOrgId() {
                return OrgId;
            }

            public void setOrgId(String OrgId) {
                this.OrgId = OrgId;
            }

            public String getStartProfileDate() {
                return StartProfileDate;
            }

            public void setStartProfileDate(String StartProfileDate) {
                this.StartProfileDate = StartProfileDate;
            }

            public String getEndProfileDate() {
                return EndProfileDate;
            }

            public void setEndProfileDate(String EndProfileDate) {
                this.EndProfileDate = EndProfileDate;
            }

            public String getValidityDate() {
                return ValidityDate;
            }

            public void setValidityDate(String ValidityDate) {
                this.ValidityDate = ValidityDate;
            }

            public String getCertifeState() {
                return CertifeState;
            }

            public void setCertifeState(String CertifeState) {
                this.CertifeState = CertifeState;
            }

            public String getGridId() {
                return GridId;
            }

            public void setGridId(String GridId) {
                this.GridId = GridId;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getIconPath() {
                return IconPath;
            }

            public void setIconPath(String IconPath) {
                this.IconPath = IconPath;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }
        }
}
