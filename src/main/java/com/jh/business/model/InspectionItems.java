package com.jh.business.model;

/**
 * An inspection item of a store record: its name, pictures (";" between them) and tag ("0" = failed).
 */
public class InspectionItems {
    private String ItemName;
    private String ItemPics;
    private String ItemTagCode;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public String getItemPics() {
        return ItemPics;
    }

    public void setItemPics(String itemPics) {
        this.ItemPics = itemPics;
    }

    public String getItemTagCode() {
        return ItemTagCode;
    }

    public void setItemTagCode(String itemTagCode) {
        this.ItemTagCode = itemTagCode;
    }
}
