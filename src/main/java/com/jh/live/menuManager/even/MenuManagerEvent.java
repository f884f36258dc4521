package com.jh.live.menuManager.even;

/**
 * Posted when a recommended dish was added (type 1), edited (type 2, at pos, with the changed
 * fields) or the order changed (type 3).
 */
public class MenuManagerEvent {

    private boolean success;
    private int type;
    private int pos;
    private String imageUrl;
    private String name;
    private String price;

    public MenuManagerEvent(boolean success, int type) {
        this.success = success;
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
