/*
 * Response wrapper around one ChefInfo, with a success flag, code, message, detail and total
 * count. ChefInfo holds store name, browse and like counts and an IsLike flag alongside the name,
 * icon, position, grade, abstract and ids. All members are plain fields with getters and setters
 * and no logic.
 */
package com.jh.live.chefin.net.res;

public class ResChefInfo {
    /**
     * One ChefInfo, not a list, and null until it is set.
     */
    private ChefInfo Content;
    private String Message;
    /**
     * Read through isIsSuccess. Like any boolean field, it is false when never set.
     */
    private boolean IsSuccess;
    private String Code;
    private String Detail;
    /**
     * An int, so it is 0 when never set.
     */
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public ChefInfo getContent() {
        return Content;
    }

    public void setContent(ChefInfo content) {
        Content = content;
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

    /**
     * Static nested, so it exists without an enclosing ResChefInfo. Its fields are the same set as
     * ResChefList.Chef's, and only some accessor names differ.
     */
    public static class ChefInfo {

        /**
         * Accessed through isLike and setLike here, while ResChefList.Chef names its accessors for
         * the same flag isIsLike and setIsLike.
         */
        private boolean IsLike;
        private String PositionName;
        private String GradeName;
        private String StoreName;
        private String UserName;
        private String UserIcon;
        private String Abstract;
        /**
         * ArchivesId and UserId are separate ids, and StoreChefInfo keeps both.
         */
        private String ArchivesId;
        private String UserId;
        /**
         * The counts are ints that default to 0. ResChefList.Chef and the sort list bean carry the
         * same two counts.
         */
        private int BrowseNum;
        private int LikeNum;

        public boolean isLike() {
            return IsLike;
        }

        public void setLike(boolean like) {
            IsLike = like;
        }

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
    }
}
