package com.jh.qgpgoodscomponentnew.model;

import com.jh.qgp.goods.dto.CommodityStocks;
import com.jh.qgp.goods.dto.GoodsNotice;
import com.jh.qgp.goods.dto.MyPictures;

import java.io.Serializable;
import java.util.List;

/**
 * One goods as the goods page shows it, as the mall service answers it (GetCommodityDetail), and
 * where it was opened from; goods in a running discount package name it. State: 0 on sale, 1 off sale, 2 sold out, 3 deleted, 4 no longer valid.
 */
public class QGPGoodsDetailsModel implements Serializable {
    private String Id;
    private String AppId;
    private String StoreId;
    private String Name;
    private String Pic;
    private double Price;
    private double MarketPrice;
    private int Stock;
    private int State;
    private int MinSpecifications = 1;
    private boolean HasAttrs;
    private boolean SpecEnable;
    private List<MyPictures> Pictures;
    private List<CommodityStocks> CommodityStocks;
    private GoodsNotice GoodsNotice;
    private String DiscountPackageId;
    private String DiscountPackageName;
    private transient String goodsComeFrom;

    public String getCommodityId() {
        return Id;
    }

    public void setCommodityId(String id) {
        Id = id;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPic() {
        return Pic;
    }

    public double getPrice() {
        return Price;
    }

    public double getMarketPrice() {
        return MarketPrice;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    public int getGoodsState() {
        return State;
    }

    public void setGoodsState(int state) {
        State = state;
    }

    public boolean isHasAttrs() {
        return HasAttrs;
    }

    public boolean isSpecEnable() {
        return SpecEnable;
    }

    public List<MyPictures> getPictures() {
        return Pictures;
    }

    public List<CommodityStocks> getCommodityStocks() {
        return CommodityStocks;
    }

    public GoodsNotice getGoodsNotice() {
        return GoodsNotice;
    }

    public void setGoodsNotice(GoodsNotice goodsNotice) {
        GoodsNotice = goodsNotice;
    }

    /** The discount package (a goods of the mall) that these goods are sold in, or null. */
    public String getDiscountPackageId() {
        return DiscountPackageId;
    }

    public String getDiscountPackageName() {
        return DiscountPackageName;
    }

    /** The largest stock of the goods' specifications (the goods' own stock when it has none). */
    public int getMaxStockByModel() {
        if (CommodityStocks == null || CommodityStocks.isEmpty()) {
            return Stock;
        }
        int max = 0;
        for (CommodityStocks s : CommodityStocks) {
            max = Math.max(max, s.getStock());
        }
        return max;
    }

    /** The fewest that can be bought at once. */
    public int getMinSpecificationsByModel() {
        return Math.max(1, MinSpecifications);
    }

    /** Where the page was opened from (e.g. "0x006a"), for the action records. */
    public String getGoodsComeFrom() {
        return goodsComeFrom;
    }

    public void setGoodsComeFrom(String goodsComeFrom) {
        this.goodsComeFrom = goodsComeFrom;
    }
}
