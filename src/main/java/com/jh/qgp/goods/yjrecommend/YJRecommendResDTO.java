/*
 * Wraps a recommendation reply: a success flag plus a list of recommended goods, each with id, app
 * id, name, picture and price. Both classes only have getters, so their values come from however
 * the objects were filled.
 */
package com.jh.qgp.goods.yjrecommend;

import java.io.Serializable;
import java.util.List;

/** Goods recommended with the goods shown. */
public class YJRecommendResDTO implements Serializable {
    private boolean IsSuccess;
    /**
     * Null when the data was never filled, so callers check it before looping.
     */
    private List<YJRecommendDTO> Data;

    /**
     * The getter is named isIsSuccess; it returns false until the object is filled.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public List<YJRecommendDTO> getData() {
        return Data;
    }

    /** One recommended goods. */
    public static class YJRecommendDTO implements Serializable {
        private String Id;
        private String AppId;
        private String Name;
        private String Pic;
        private double Price;

        public String getId() {
            return Id;
        }

        public String getAppId() {
            return AppId;
        }

        public String getName() {
            return Name;
        }

        public String getPic() {
            return Pic;
        }

        public double getPrice() {
            return Price;
        }
    }
}
