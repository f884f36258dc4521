/*
 * Carries a list of certificate kinds together with a success flag, a message and a numeric result
 * code. Each DataBean entry implements IPickerViewData by handing back its Name, so the list can
 * go straight to code that works with that interface. Every accessor only reads or writes its
 * field, with no checks or defaults: unset booleans stay false, ints stay 0 and objects stay null.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.publicintelligentsupersion.views.pickview.wheelview.interfaces.IPickerViewData;

import java.util.ArrayList;

public class EmployeeCerKindRes {

        /**
         * IsSuccess, Message and ResultCode are independent fields, and nothing here keeps the
         * flag consistent with the code, so callers decide which one to trust.
         */
        private boolean IsSuccess;
        private String Message;
        private int ResultCode;
        /**
         * getData hands out the stored ArrayList itself, so changes a caller makes to it show up
         * in this object. It stays null until setData is called.
         */
        private ArrayList<DataBean> Data;

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean IsSuccess) {
            this.IsSuccess = IsSuccess;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public int getResultCode() {
            return ResultCode;
        }

        public void setResultCode(int ResultCode) {
            this.ResultCode = ResultCode;
        }

        public ArrayList<DataBean> getData() {
            return Data;
        }

        public void setData(ArrayList<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * DataBean is a static nested class, so it can be created without an enclosing
         * EmployeeCerKindRes. Its Code, Desc, ModifiedBy, SubCode and SubName fields are typed
         * Object, so callers must check the runtime type before casting them.
         */
        public static class DataBean implements IPickerViewData {

            private String Id;
            private Object Code;
            private String Name;
            private Object Desc;
            private Object ModifiedBy;
            /**
             * ModifiedOn and SubTime are kept as raw Strings, and nothing here parses or validates
             * them as times.
             */
            private String ModifiedOn;
            private Object SubCode;
            private Object SubName;
            private String SubTime;
            /**
             * EntityState and Version are plain ints with no range checks; they read as 0 until
             * set.
             */
            private int EntityState;
            private int Version;
            /**
             * IsValidate and IsValidated are separate flags, and setting one leaves the other
             * untouched.
             */
            private boolean IsValidate;
            private boolean IsValidated;
            private String SubId;
            private String ModifiedId;
            private String AppId;
            private boolean IsEnable;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public Object getCode() {
                return Code;
            }

            public void setCode(Object Code) {
                this.Code = Code;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getDesc() {
                return Desc;
            }

            public void setDesc(Object Desc) {
                this.Desc = Desc;
            }

            public Object getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(Object ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public String getModifiedOn() {
                return ModifiedOn;
            }

            public void setModifiedOn(String ModifiedOn) {
                this.ModifiedOn = ModifiedOn;
            }

            public Object getSubCode() {
                return SubCode;
            }

            public void setSubCode(Object SubCode) {
                this.SubCode = SubCode;
            }

            public Object getSubName() {
                return SubName;
            }

            public void setSubName(Object SubName) {
                this.SubName = SubName;
            }

            public String getSubTime() {
                return SubTime;
            }

            public void setSubTime(String SubTime) {
                this.SubTime = SubTime;
            }

            public int getEntityState() {
                return EntityState;
            }

            public void setEntityState(int EntityState) {
                this.EntityState = EntityState;
            }

            public int getVersion() {
                return Version;
            }

            public void setVersion(int Version) {
                this.Version = Version;
            }

            public boolean isIsValidate() {
                return IsValidate;
            }

            public void setIsValidate(boolean IsValidate) {
                this.IsValidate = IsValidate;
            }

            public boolean isIsValidated() {
                return IsValidated;
            }

            public void setIsValidated(boolean IsValidated) {
                this.IsValidated = IsValidated;
            }

            public String getSubId() {
                return SubId;
            }

            public void setSubId(String SubId) {
                this.SubId = SubId;
            }

            public String getModifiedId() {
                return ModifiedId;
            }

            public void setModifiedId(String ModifiedId) {
                this.ModifiedId = ModifiedId;
            }

            public String getAppId() {
                return AppId;
            }

            public void setAppId(String AppId) {
                this.AppId = AppId;
            }

            public boolean isIsEnable() {
                return IsEnable;
            }

            public void setIsEnable(boolean IsEnable) {
                this.IsEnable = IsEnable;
            }

                /**
                 * getPickerViewText returns Name unchanged, so the text seen by IPickerViewData
                 * consumers follows setName directly. If Name was never set, null is returned
                 * rather than an empty string.
                 */
                @Override
                public String getPickerViewText() {
                    return Name;
                }
            }
    }
