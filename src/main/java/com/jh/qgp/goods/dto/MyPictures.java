package com.jh.qgp.goods.dto;

import java.io.Serializable;

/** A picture of the goods page's header: Type 1 is the video, any other a picture. */
public class MyPictures implements Serializable {
    private String PicturesPath;
    private int Type;

    public String getPicturesPath() {
        return PicturesPath;
    }

    public void setPicturesPath(String picturesPath) {
        PicturesPath = picturesPath;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
