/*
 * Holds a response made of a success flag, a message, a string code, two untyped slots and a list
 * of ContentBean entries, each carrying its own list of DeviceDataBean readings. Every setter
 * stores its argument unchanged and every getter returns it, and no method validates, converts or
 * combines fields. A caller builds the tree bottom-up: it fills the DeviceDataBean items, puts
 * them in a list, passes that list to a ContentBean, and collects those beans into Content.
 */
package com.jh.live.tasks.dtos.results;

import com.jh.live.tasks.dtos.BaseDto;

import java.util.List;

public class ResIntelligenKitchenDto extends BaseDto {

    private String Message;
    /**
     * The getter is named isIsSuccess, which under the JavaBeans rule gives the property
     * "isSuccess"; an unset flag reads false.
     */
    private boolean IsSuccess;
    /**
     * Code is a String here, unlike the int Code in ResGetStoreIndexDto, so comparisons need
     * equals rather than ==.
     */
    private String Code;
    /**
     * Data and Detail are typed as Object; their values come back unchanged, and the caller must
     * check the type before casting.
     */
    private Object Data;
    private Object Detail;

    /**
     * Content stays null until setContent is called; the setter keeps the caller's list, so later
     * changes to that list appear here too.
     */
    private List<ContentBean> Content;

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

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    public static class ContentBean {
        private String SN;
        private String Name;
        private String LegendPic;
        /**
         * Kept as text with no parsing, so whatever format the setter receives is returned as is.
         */
        private String CollectDate;
        private String NormalPrompt;
        private String AbnormalPrompt;
        /**
         * An int rather than a boolean, so any integer is accepted; because the default is 0, an
         * entry that was never set reads the same as one explicitly given 0.
         */
        private int IsOnline;
        private int DisinfectionNum;
        /**
         * State is an int, and StateName is a separate string; they are set independently, so
         * nothing keeps the name matching the number.
         */
        private int State;
        private String StateName;
        private String DeviceTypeId;
        private String DeviceTypeName;
        private int CalculateType;

        private List<DeviceDataBean> DeviceData;

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getLegendPic() {
            return LegendPic;
        }

        public void setLegendPic(String LegendPic) {
            this.LegendPic = LegendPic;
        }

        public String getCollectDate() {
            return CollectDate;
        }

        public void setCollectDate(String CollectDate) {
            this.CollectDate = CollectDate;
        }

        public String getNormalPrompt() {
            return NormalPrompt;
        }

        public void setNormalPrompt(String normalPrompt) {
            NormalPrompt = normalPrompt;
        }

        public String getAbnormalPrompt() {
            return AbnormalPrompt;
        }

        public void setAbnormalPrompt(String AbnormalPrompt) {
            this.AbnormalPrompt = AbnormalPrompt;
        }

        public int getIsOnline() {
            return IsOnline;
        }

        public void setIsOnline(int isOnline) {
            IsOnline = isOnline;
        }

        public int getDisinfectionNum() {
            return DisinfectionNum;
        }

        public void setDisinfectionNum(int disinfectionNum) {
            DisinfectionNum = disinfectionNum;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getDeviceTypeId() {
            return DeviceTypeId;
        }

        public void setDeviceTypeId(String DeviceTypeId) {
            this.DeviceTypeId = DeviceTypeId;
        }

        public String getDeviceTypeName() {
            return DeviceTypeName;
        }

        public void setDeviceTypeName(String DeviceTypeName) {
            this.DeviceTypeName = DeviceTypeName;
        }

        public int getCalculateType() {
            return CalculateType;
        }

        public void setCalculateType(int calculateType) {
            CalculateType = calculateType;
        }

        public List<DeviceDataBean> getDeviceData() {
            return DeviceData;
        }

        public void setDeviceData(List<DeviceDataBean> DeviceData) {
            this.DeviceData = DeviceData;
        }

        /**
         * One reading per sensor; SensorData and Reference are strings, so numeric comparisons
         * need the caller to parse them, and text that does not parse fails at that point, not
         * here.
         */
        public static class DeviceDataBean {
            private String Reference;
            private String SensorID;
            /**
             * This State belongs to the reading and is separate from the State of the enclosing
             * ContentBean; neither is computed from the other.
             */
            private int State;
            private String ShowValueName;
            private String Unit;
            private String SensorData;

            public String getReference() {
                return Reference;
            }

            public void setReference(String reference) {
                Reference = reference;
            }

            public String getSensorID() {
                return SensorID;
            }

            public void setSensorID(String SensorID) {
                this.SensorID = SensorID;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getShowValueName() {
                return ShowValueName;
            }

            public void setShowValueName(String ShowValueName) {
                this.ShowValueName = ShowValueName;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getSensorData() {
                return SensorData;
            }

            public void setSensorData(String SensorData) {
                this.SensorData = SensorData;
            }
        }
    }
}
