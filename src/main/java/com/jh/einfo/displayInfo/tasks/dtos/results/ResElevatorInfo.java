package com.jh.einfo.displayInfo.tasks.dtos.results;

/** One elevator's record. */
public class ResElevatorInfo {
    private boolean IsSuccess;
    private String Message;
    private ElevatorInfo Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isSuccess() {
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

    public ElevatorInfo getData() {
        return Data;
    }

    public void setData(ElevatorInfo data) {
        this.Data = data;
    }

    public static class ElevatorInfo {
        private String Id;
        private String Name;
        private String RegisterDate;
        private String LastMaintainDate;
        private String BuildName;
        private String DeviceCode;
        private String Type;
        private String Breed;
        private String Region;
        private String Address;
        private String InstallAddress;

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

        public String getRegisterDate() {
            return RegisterDate;
        }

        public void setRegisterDate(String registerDate) {
            this.RegisterDate = registerDate;
        }

        public String getLastMaintainDate() {
            return LastMaintainDate;
        }

        public void setLastMaintainDate(String lastMaintainDate) {
            this.LastMaintainDate = lastMaintainDate;
        }

        public String getBuildName() {
            return BuildName;
        }

        public void setBuildName(String buildName) {
            this.BuildName = buildName;
        }

        public String getDeviceCode() {
            return DeviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.DeviceCode = deviceCode;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            this.Type = type;
        }

        public String getBreed() {
            return Breed;
        }

        public void setBreed(String breed) {
            this.Breed = breed;
        }

        public String getRegion() {
            return Region;
        }

        public void setRegion(String region) {
            this.Region = region;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            this.Address = address;
        }

        public String getInstallAddress() {
            return InstallAddress;
        }

        public void setInstallAddress(String installAddress) {
            this.InstallAddress = installAddress;
        }

    }

}
