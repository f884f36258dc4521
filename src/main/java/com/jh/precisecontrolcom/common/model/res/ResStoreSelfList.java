package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * Reply of the "my own stores" query of the self-inspection home (HttpUrls.getShopSelfStore):
 * IsSuccess and the stores in Data; the first store becomes the current one.
 */
public class ResStoreSelfList {
    private boolean IsSuccess;
    private String Message;
    private List<Data> Data;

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

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> data) {
        this.Data = data;
    }

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public static class Data {
        private String StoreId;
        private String StoreName;
        private String StoreAppId;
        private String StoreImg;
        private String OrgId;
        private String OperateId;
        private String OperateName;
        private String Latitude;
        private String Longitude;
        private String Distance;
        private String CreateTime;
        private String Address;
        private String Name;
        private int Status;
        private int EquipmentState;
        private int IsFormal;
        private boolean IsAdmin;
        private boolean Select;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            this.StoreId = storeId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            this.StoreName = storeName;
        }

        public String getStoreAppId() {
            return StoreAppId;
        }

        public void setStoreAppId(String storeAppId) {
            this.StoreAppId = storeAppId;
        }

        public String getStoreImg() {
            return StoreImg;
        }

        public void setStoreImg(String storeImg) {
            this.StoreImg = storeImg;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String orgId) {
            this.OrgId = orgId;
        }

        public String getOperateId() {
            return OperateId;
        }

        public void setOperateId(String operateId) {
            this.OperateId = operateId;
        }

        public String getOperateName() {
            return OperateName;
        }

        public void setOperateName(String operateName) {
            this.OperateName = operateName;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            this.Latitude = latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            this.Longitude = longitude;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String distance) {
            this.Distance = distance;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            this.Address = address;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            this.Status = status;
        }

        public int getEquipmentState() {
            return EquipmentState;
        }

        public void setEquipmentState(int equipmentState) {
            this.EquipmentState = equipmentState;
        }

        public int getIsFormal() {
            return IsFormal;
        }

        public void setIsFormal(int isFormal) {
            this.IsFormal = isFormal;
        }

        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean isAdmin) {
            this.IsAdmin = isAdmin;
        }

        public boolean isSelect() {
            return Select;
        }

        public void setSelect(boolean select) {
            this.Select = select;
        }
    
        public boolean getIsAdmin() {
            return IsAdmin;
        }
    }
}
