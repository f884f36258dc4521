/*
 * Response wrapper around a List of Chef, with a success flag, code, message, detail and total
 * count. StoreInfoChefListAdapter binds each Chef to a row showing name, icon, counts, position,
 * grade and abstract. On a tap it copies the chef's store name, icon, user id, archive id and user
 * name into a StoreChefInfo.
 */
package com.jh.live.chefin.net.res;

import java.util.List;

public class ResChefList {
    private String Message;
    private boolean IsSuccess;
    private String Code;
    private String Detail;
    /**
     * Null until it is set. StoreInfoChefListAdapter.setData ignores a null list and keeps its
     * previous one.
     */
    private List<Chef> Content;
    /**
     * An int separate from the list's size, defaulting to 0.
     */
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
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

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public List<Chef> getContent() {
        return Content;
    }

    public void setContent(List<Chef> content) {
        Content = content;
    }

    /**
     * Static nested so that list entries need no outer instance. Its like flag is read and written
     * through isIsLike and setIsLike.
     */
    public static class Chef {
        /**
         * The adapter does not display StoreName. It only copies the value into StoreChefInfo when
         * a row is tapped.
         */
        private String StoreName;
        private String PositionName;
        private String GradeName;
        private String UserName;
        private String UserIcon;
        private String Abstract;
        private String UserId;
        /**
         * The adapter does not display ArchivesId either. It only passes the value on to
         * StoreChefInfo for the detail screen.
         */
        private String ArchivesId;
        /**
         * Kept as ints. The adapter converts them to strings before putting them in TextViews.
         */
        private int BrowseNum;
        private int LikeNum;
        private boolean IsLike;


        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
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


        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }
    }
}
