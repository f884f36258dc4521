/*
 * Response wrapper for a list of chef entries that, unlike ResChefList, also carry each entry's
 * AppId and StoreId. It also holds Data and Detail typed as Object, whose shape is therefore not
 * fixed here. The Content list's field is declared below the TotalCount accessors. All members are
 * plain fields with getters and setters, and nothing is checked or derived.
 */
package com.jh.live.chefin.net.res;

import java.util.List;

public class ResChefSortList {

    /**
     * Object-typed, so whatever value is set is returned as it is, and callers must cast it
     * themselves.
     */
    private Object Data;
    private String Message;
    private boolean IsSuccess;
    private String Code;
    /**
     * Typed as Object here, whereas the other response classes type Detail as String.
     */
    private Object Detail;
    /**
     * An int, 0 when unset.
     */
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }
    /**
     * Declared after the TotalCount accessors, but a field's position does not change its
     * behaviour. It is null until set.
     */
    private List<ContentBean> Content;

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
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

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    /**
     * Has every field of ResChefList.Chef plus AppId and StoreId.
     */
    public static class ContentBean {

        private String StoreName;
        private String PositionName;
        private String GradeName;
        private String UserName;
        private String UserIcon;
        private String Abstract;
        private String UserId;
        private int BrowseNum;
        private int LikeNum;
        private String ArchivesId;
        private boolean IsLike;
        /**
         * AppId and StoreId travel with each entry, whereas the store chef list adapter takes its
         * store id and app ids once, in its constructor.
         */
        private String AppId;
        private String StoreId;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        /**
         * isLike/setLike and isIsLike/setIsLike both read and write the same IsLike field, so
         * either pair gives the same value.
         */
        public boolean isLike() {
            return IsLike;
        }

        public void setLike(boolean like) {
            IsLike = like;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getArchivesId() {
            return ArchivesId;
        }

        public void setArchivesId(String ArchivesId) {
            this.ArchivesId = ArchivesId;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAbstract() {
            return Abstract;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

        public int getBrowseNum() {
            return BrowseNum;
        }

        public void setBrowseNum(int BrowseNum) {
            this.BrowseNum = BrowseNum;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int LikeNum) {
            this.LikeNum = LikeNum;
        }

        public String getPositionName() {
            return PositionName;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        /**
         * A second accessor pair over IsLike, matching the names ResChefList.Chef uses.
         */
        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }
    }
}
