/*
 * Models a nested result: the top level holds a success flag, four Object-typed fields and a
 * ContentBean; ContentBean holds MapId, an Object StoreFilter and a list of
 * MapAnnotationInfoListBean groups; each group holds a count, two int codes and a list of
 * MapAnnotationListBean entries carrying location, display and numeric fields. A reader walks
 * getContent(), then getMapAnnotationInfoList(), then each group's getMapAnnotationList(), and
 * every step can return null because no constructor fills anything. All three nested classes are
 * static and only store values.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

public class ResFoodSortList {

    /**
     * Null until setContent is called; getContent().getMapId() on a fresh object throws
     * NullPointerException.
     */
    private ContentBean Content;
    /**
     * Message, Code, Data and Detail are all Object, so any value type can be stored and readers
     * must test with instanceof before casting.
     */
    private Object Message;
    /**
     * Defaults to false; exposed as isIsSuccess and setIsSuccess.
     */
    private boolean IsSuccess;
    private Object Code;
    private Object Data;
    private Object Detail;

    /**
     * Returns the held ContentBean reference directly, so changes made through it show up in this
     * object.
     */
    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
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

    /**
     * Declared at the top level of ResFoodSortList but used as the element type of the list in
     * ContentBean.MapAnnotationInfoListBean; being static, it is built with new
     * ResFoodSortList.MapAnnotationListBean().
     */
    public static class MapAnnotationListBean {

        private String AppId;
        private String AnnotationId;
        private String Address;//地址

        /**
         * Longitude and Latitude are primitive doubles, so an unset entry reads 0.0, 0.0 rather
         * than null and cannot be told apart from a real zero coordinate.
         */
        private double Longitude;
        private double Latitude;
        /**
         * TimeInfo and NumberInfo are free-form Strings, not parsed or checked.
         */
        private String TimeInfo;
        private String NumberInfo;
        /**
         * Status, SelectType, Proportion, OperateType, JumpPageType and PopType are plain ints
         * with no range check; unset ones read 0.
         */
        private int Status;
        /**
         * BigIcon, SmallIcon, SelectIcon, OpenUrl and LogoBackImage are Object-typed, so their
         * getters need a cast before use.
         */
        private Object BigIcon;
        private Object SmallIcon;
        private int SelectType;
        private Object SelectIcon;
        private int Proportion;
        private int OperateType;
        private Object OpenUrl;
        /**
         * Logo is a String while LogoBackImage is an Object; IsShowLogo is stored separately and
         * neither clears nor requires Logo.
         */
        private String Logo;
        private String StoreSecTypeId;
        private String EntityTypeCode;
        private int JumpPageType;
        /**
         * IsRecommend and the later Is* ints are stored as int, not boolean, so any int can be
         * held; only IsLoadEffect and IsShowLogo are real booleans.
         */
        private int IsRecommend;
        /**
         * These boolean fields get isIsLoadEffect and isIsShowLogo getters, doubling the Is
         * prefix.
         */
        private boolean IsLoadEffect;
        private boolean IsShowLogo;
        private Object LogoBackImage;
        private int PopType;
        private String EmImage;
        private String EmName;
        /**
         * A stored value, never computed from Longitude and Latitude here; setting both
         * coordinates leaves Distance at its previous value, 0.0 if never set.
         */
        private double Distance;
        private String EmArea;
        /**
         * WatchNum and PraiseNum are ints, so values beyond 2147483647 cannot be held.
         */
        private int WatchNum;
        private int PraiseNum;
        /**
         * Level, EmType and RestaurantType are Strings with no fixed set of allowed values in this
         * class.
         */
        private String Level;
        private String EmType;
        private String RestaurantType;
        private int LiveType;
        /**
         * LiveType and LiveId are independent: setting LiveType leaves LiveId null if it was never
         * set.
         */
        private String LiveId;
        private int IsHasEquipment;
        private int IsGroupMeals;
        private int IsCanUseCoupon;
        private int IsCanUseConsumerCoupon;
        private String Consume;//人均价格
        private int IsOldBrand;
        /**
         * WarningScore is a double and Warning an int; setting one does not update the other.
         */
        private double WarningScore;
        private int Warning;

        /**
         * The Address and Consume accessors sit ahead of the rest but behave like every other
         * getter and setter here.
         */
        public String getAddress() {
            return Address;
        }

        /**
         * Consume is a String, so numeric use needs parsing, and a null or non-numeric value has
         * to be handled by the caller.
         */
        public String getConsume() {
            return Consume;
        }

        public void setConsume(String consume) {
            Consume = consume;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getAnnotationId() {
            return AnnotationId;
        }

        public void setAnnotationId(String AnnotationId) {
            this.AnnotationId = AnnotationId;
        }

        public double getLongitude() {
            return Longitude;
        }

        /**
         * Setters store any double, including NaN or values outside normal coordinate ranges;
         * nothing checks them.
         */
        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public String getTimeInfo() {
            return TimeInfo;
        }

        public void setTimeInfo(String TimeInfo) {
            this.TimeInfo = TimeInfo;
        }

        public String getNumberInfo() {
            return NumberInfo;
        }

        public void setNumberInfo(String NumberInfo) {
            this.NumberInfo = NumberInfo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public Object getBigIcon() {
            return BigIcon;
        }

        public void setBigIcon(Object BigIcon) {
            this.BigIcon = BigIcon;
        }

        public Object getSmallIcon() {
            return SmallIcon;
        }

        public void setSmallIcon(Object SmallIcon) {
            this.SmallIcon = SmallIcon;
        }

        public int getSelectType() {
            return SelectType;
        }

        public void setSelectType(int SelectType) {
            this.SelectType = SelectType;
        }

        public Object getSelectIcon() {
            return SelectIcon;
        }

        public void setSelectIcon(Object SelectIcon) {
            this.SelectIcon = SelectIcon;
        }

        public int getProportion() {
            return Proportion;
        }

        public void setProportion(int Proportion) {
            this.Proportion = Proportion;
        }

        public int getOperateType() {
            return OperateType;
        }

        public void setOperateType(int OperateType) {
            this.OperateType = OperateType;
        }

        public Object getOpenUrl() {
            return OpenUrl;
        }

        public void setOpenUrl(Object OpenUrl) {
            this.OpenUrl = OpenUrl;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getStoreSecTypeId() {
            return StoreSecTypeId;
        }

        public void setStoreSecTypeId(String StoreSecTypeId) {
            this.StoreSecTypeId = StoreSecTypeId;
        }

        public String getEntityTypeCode() {
            return EntityTypeCode;
        }

        public void setEntityTypeCode(String EntityTypeCode) {
            this.EntityTypeCode = EntityTypeCode;
        }

        public int getJumpPageType() {
            return JumpPageType;
        }

        public void setJumpPageType(int JumpPageType) {
            this.JumpPageType = JumpPageType;
        }

        public int getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(int IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public boolean isIsLoadEffect() {
            return IsLoadEffect;
        }

        public void setIsLoadEffect(boolean IsLoadEffect) {
            this.IsLoadEffect = IsLoadEffect;
        }

        public boolean isIsShowLogo() {
            return IsShowLogo;
        }

        public void setIsShowLogo(boolean IsShowLogo) {
            this.IsShowLogo = IsShowLogo;
        }

        public Object getLogoBackImage() {
            return LogoBackImage;
        }

        public void setLogoBackImage(Object LogoBackImage) {
            this.LogoBackImage = LogoBackImage;
        }

        public int getPopType() {
            return PopType;
        }

        public void setPopType(int PopType) {
            this.PopType = PopType;
        }

        public String getEmImage() {
            return EmImage;
        }

        public void setEmImage(String EmImage) {
            this.EmImage = EmImage;
        }

        public String getEmName() {
            return EmName;
        }

        public void setEmName(String EmName) {
            this.EmName = EmName;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }

        public String getEmArea() {
            return EmArea;
        }

        public void setEmArea(String EmArea) {
            this.EmArea = EmArea;
        }

        public int getWatchNum() {
            return WatchNum;
        }

        public void setWatchNum(int WatchNum) {
            this.WatchNum = WatchNum;
        }

        public int getPraiseNum() {
            return PraiseNum;
        }

        public void setPraiseNum(int PraiseNum) {
            this.PraiseNum = PraiseNum;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public String getEmType() {
            return EmType;
        }

        public void setEmType(String EmType) {
            this.EmType = EmType;
        }

        public String getRestaurantType() {
            return RestaurantType;
        }

        public void setRestaurantType(String RestaurantType) {
            this.RestaurantType = RestaurantType;
        }

        public int getLiveType() {
            return LiveType;
        }

        public void setLiveType(int LiveType) {
            this.LiveType = LiveType;
        }

        public String getLiveId() {
            return LiveId;
        }

        public void setLiveId(String LiveId) {
            this.LiveId = LiveId;
        }

        public int getIsHasEquipment() {
            return IsHasEquipment;
        }

        public void setIsHasEquipment(int IsHasEquipment) {
            this.IsHasEquipment = IsHasEquipment;
        }

        public int getIsGroupMeals() {
            return IsGroupMeals;
        }

        public void setIsGroupMeals(int IsGroupMeals) {
            this.IsGroupMeals = IsGroupMeals;
        }

        public int getIsCanUseCoupon() {
            return IsCanUseCoupon;
        }

        public void setIsCanUseCoupon(int IsCanUseCoupon) {
            this.IsCanUseCoupon = IsCanUseCoupon;
        }

        public int getIsCanUseConsumerCoupon() {
            return IsCanUseConsumerCoupon;
        }

        public void setIsCanUseConsumerCoupon(int IsCanUseConsumerCoupon) {
            this.IsCanUseConsumerCoupon = IsCanUseConsumerCoupon;
        }

        public int getIsOldBrand() {
            return IsOldBrand;
        }

        public void setIsOldBrand(int IsOldBrand) {
            this.IsOldBrand = IsOldBrand;
        }

        public double getWarningScore() {
            return WarningScore;
        }

        public void setWarningScore(double WarningScore) {
            this.WarningScore = WarningScore;
        }

        public int getWarning() {
            return Warning;
        }

        public void setWarning(int Warning) {
            this.Warning = Warning;
        }
    }

    /**
     * Static nested holder reached through ResFoodSortList.getContent(); it owns the list of
     * MapAnnotationInfoListBean groups.
     */
    public static class ContentBean {

        private String MapId;
        /**
         * StoreFilter is Object-typed, so its shape is decided by whoever sets it.
         */
        private Object StoreFilter;
        /**
         * Null until set; a caller iterating it must check for null first, and an empty list
         * simply yields no groups.
         */
        private List<MapAnnotationInfoListBean> MapAnnotationInfoList;

        public String getMapId() {
            return MapId;
        }

        public void setMapId(String MapId) {
            this.MapId = MapId;
        }

        public Object getStoreFilter() {
            return StoreFilter;
        }

        public void setStoreFilter(Object StoreFilter) {
            this.StoreFilter = StoreFilter;
        }

        /**
         * Returns the stored list itself, so adding to the result changes this bean's contents
         * when the list is modifiable.
         */
        public List<MapAnnotationInfoListBean> getMapAnnotationInfoList() {
            return MapAnnotationInfoList;
        }

        public void setMapAnnotationInfoList(List<MapAnnotationInfoListBean> MapAnnotationInfoList) {
            this.MapAnnotationInfoList = MapAnnotationInfoList;
        }

        /**
         * Nested inside ContentBean yet holds entries of the outer MapAnnotationListBean type;
         * static, so it needs no ContentBean instance.
         */
        public static class MapAnnotationInfoListBean {

            /**
             * Count is set on its own and is not derived from MapAnnotationList; setCount(5) with
             * a 3-entry list still returns 5.
             */
            private int Count;
            /**
             * MapBodyStatis is Object-typed and needs a cast when read.
             */
            private Object MapBodyStatis;
            private List<MapAnnotationListBean> MapAnnotationList;
            /**
             * MapDataType and RoleCode are ints with no range check; both read 0 until set.
             */
            private int MapDataType;
            private int RoleCode;

            public int getMapDataType() {
                return MapDataType;
            }

            public void setMapDataType(int mapDataType) {
                MapDataType = mapDataType;
            }

            public int getRoleCode() {
                return RoleCode;
            }

            public void setRoleCode(int roleCode) {
                RoleCode = roleCode;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public Object getMapBodyStatis() {
                return MapBodyStatis;
            }

            public void setMapBodyStatis(Object MapBodyStatis) {
                this.MapBodyStatis = MapBodyStatis;
            }

            /**
             * Returns the stored list reference, or null if setMapAnnotationList was never called.
             */
            public List<MapAnnotationListBean> getMapAnnotationList() {
                return MapAnnotationList;
            }

            public void setMapAnnotationList(List<MapAnnotationListBean> MapAnnotationList) {
                this.MapAnnotationList = MapAnnotationList;
            }

        }
    }
}
