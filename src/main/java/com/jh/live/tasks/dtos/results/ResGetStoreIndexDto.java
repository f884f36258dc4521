/*
 * Holds a nested result: the outer object wraps one SCaterBean, which carries counters, a paging
 * value, a status code and a message, plus a DataBean holding two lists of score entries. No
 * method here computes or checks anything: each setter stores its argument and each getter returns
 * it. A caller therefore fills the tree level by level, building each inner object and passing it
 * to the setter of the level above. Unset int and double fields read as 0, and unset references
 * read as null.
 */
package com.jh.live.tasks.dtos.results;

import com.jh.live.tasks.dtos.BaseDto;

import java.util.List;

/**
 * The only state at this level is the single SCater reference, so getSCater returns null on a new
 * instance until setSCater is called; readers must check for null before reaching the nested
 * counters.
 */
public class ResGetStoreIndexDto extends BaseDto {

    private SCaterBean SCater;

    /**
     * Under the JavaBeans naming rule, a name whose first two letters are capitals is kept as is,
     * so this getter and its setter form the property "SCater", not "sCater".
     */
    public SCaterBean getSCater() {
        return SCater;
    }

    public void setSCater(SCaterBean SCater) {
        this.SCater = SCater;
    }

    /**
     * As a static nested class it can be built without an outer instance; none of its int counters
     * has a range check, so negative values are stored as given.
     */
    public static class SCaterBean {

        private String EndAppId;

        private int PageNum;

        private int TotalCount;

        private int TotalCommodityCount;

        private int TotalOrderCount;

        /**
         * Held as an int, so a fractional amount cannot be kept, and a total above
         * Integer.MAX_VALUE (2147483647) cannot be stored.
         */
        private int TotalPayMoney;

        /**
         * Holds the list-bearing part of the result; while it is null, neither of the two lists in
         * DataBean can be reached.
         */
        private DataBean Data;
        private int TotalIpNum;
        private int AllNum;
        private int AllLight;
        private int PartLight;
        private int CompanyNum;
        private int CityNum;
        /**
         * Typed as Object, so whatever value is set comes back unconverted, and callers must test
         * its runtime type before treating it as a time.
         */
        private Object newestTime;
        /**
         * Code sits beside the counters in the same object; because an unset int also reads 0, a
         * Code of 0 alone cannot show whether a code was ever set.
         */
        private int Code;
        private String Message;

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        public int getTotalIpNum() {
            return TotalIpNum;
        }

        public void setTotalIpNum(int TotalIpNum) {
            this.TotalIpNum = TotalIpNum;
        }

        public int getAllNum() {
            return AllNum;
        }

        public void setAllNum(int AllNum) {
            this.AllNum = AllNum;
        }

        public int getAllLight() {
            return AllLight;
        }

        public void setAllLight(int AllLight) {
            this.AllLight = AllLight;
        }

        public int getPartLight() {
            return PartLight;
        }

        public void setPartLight(int PartLight) {
            this.PartLight = PartLight;
        }

        public int getCompanyNum() {
            return CompanyNum;
        }

        public void setCompanyNum(int CompanyNum) {
            this.CompanyNum = CompanyNum;
        }

        public int getCityNum() {
            return CityNum;
        }

        public void setCityNum(int CityNum) {
            this.CityNum = CityNum;
        }

        public Object getNewestTime() {
            return newestTime;
        }

        public void setNewestTime(Object newestTime) {
            this.newestTime = newestTime;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getEndAppId() {
            return EndAppId;
        }

        public void setEndAppId(String EndAppId) {
            this.EndAppId = EndAppId;
        }

        public int getPageNum() {
            return PageNum;
        }

        public void setPageNum(int PageNum) {
            this.PageNum = PageNum;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getTotalCommodityCount() {
            return TotalCommodityCount;
        }

        public void setTotalCommodityCount(int TotalCommodityCount) {
            this.TotalCommodityCount = TotalCommodityCount;
        }

        public int getTotalOrderCount() {
            return TotalOrderCount;
        }

        public void setTotalOrderCount(int TotalOrderCount) {
            this.TotalOrderCount = TotalOrderCount;
        }

        public int getTotalPayMoney() {
            return TotalPayMoney;
        }

        public void setTotalPayMoney(int TotalPayMoney) {
            this.TotalPayMoney = TotalPayMoney;
        }

        /**
         * Groups the two lists; setters keep the caller's list reference and getters return that
         * same reference, so adding to a list obtained from a getter changes what every later
         * reader sees.
         */
        public static class DataBean {

            /**
             * The underscore in this field name carries into the accessor names below, so the
             * JavaBeans property is "foodSafetyIndex_PrimaryIndexNameList".
             */
            private List<FoodSafetyIndexPrimaryIndexNameListBean> FoodSafetyIndex_PrimaryIndexNameList;

            private List<FoodSafetyIndexStoreListBean> FoodSafetyIndex_StoreList;

            public List<FoodSafetyIndexStoreListBean> getFoodSafetyIndex_StoreList() {
                return FoodSafetyIndex_StoreList;
            }

            public void setFoodSafetyIndex_StoreList(List<FoodSafetyIndexStoreListBean> FoodSafetyIndex_StoreList) {
                this.FoodSafetyIndex_StoreList = FoodSafetyIndex_StoreList;
            }

            public List<FoodSafetyIndexPrimaryIndexNameListBean> getFoodSafetyIndex_PrimaryIndexNameList() {
                return FoodSafetyIndex_PrimaryIndexNameList;
            }

            public void setFoodSafetyIndex_PrimaryIndexNameList(List<FoodSafetyIndexPrimaryIndexNameListBean> FoodSafetyIndex_PrimaryIndexNameList) {
                this.FoodSafetyIndex_PrimaryIndexNameList = FoodSafetyIndex_PrimaryIndexNameList;
            }

            public static class FoodSafetyIndexPrimaryIndexNameListBean {
                private String PrimaryIndexName;
                private double Score;

                public String getPrimaryIndexName() {
                    return PrimaryIndexName;
                }

                public void setPrimaryIndexName(String PrimaryIndexName) {
                    this.PrimaryIndexName = PrimaryIndexName;
                }

                public double getScore() {
                    return Score;
                }

                public void setScore(double Score) {
                    this.Score = Score;
                }
            }

            /**
             * Each entry pairs display text (IndexNameText, RankText, AreaName) with the numbers
             * Score and RankNum; these are set independently, so nothing keeps RankText in step
             * with RankNum.
             */
            public static class FoodSafetyIndexStoreListBean {
                private String IndexNameText;
                private String RankText;
                private double Score;
                private String AreaName;
                private int RankNum;

                public String getIndexNameText() {
                    return IndexNameText;
                }

                /**
                 * Assigns without "this." because the lower-case parameter name does not shadow
                 * the upper-case field.
                 */
                public void setIndexNameText(String indexNameText) {
                    IndexNameText = indexNameText;
                }

                public String getRankText() {
                    return RankText;
                }

                public void setRankText(String rankText) {
                    RankText = rankText;
                }

                public double getScore() {
                    return Score;
                }

                public void setScore(double Score) {
                    this.Score = Score;
                }

                public String getAreaName() {
                    return AreaName;
                }

                public void setAreaName(String AreaName) {
                    this.AreaName = AreaName;
                }

                public int getRankNum() {
                    return RankNum;
                }

                public void setRankNum(int RankNum) {
                    this.RankNum = RankNum;
                }
            }
        }
    }
}
