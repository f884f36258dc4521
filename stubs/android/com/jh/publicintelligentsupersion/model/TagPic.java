/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.model.TagPic */
package com.jh.publicintelligentsupersion.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture (eleUrl) with marked areas on it (picData), as BrowseImgActivity shows them.
 */
public class TagPic implements Serializable {

    private String eleUrl;
    private ArrayList<PicParams> picData = new ArrayList<PicParams>();

    public String getEleUrl() {
        return eleUrl;
    }

    public void setEleUrl(String eleUrl) {
        this.eleUrl = eleUrl;
    }

    public ArrayList<PicParams> getPicData() {
        return picData;
    }

    public void setPicData(ArrayList<PicParams> picData) {
        this.picData = picData == null ? new ArrayList<PicParams>() : picData;
    }

    /**
     * One marked area: left, top, width and height measured on a picture initWidth x initHeight
     * large, and the text shown at it.
     */
    public static class PicParams implements Serializable {

        private String attrTxt;
        private double initWidth;
        private double initHeight;
        private double width;
        private double height;
        private double left;
        private double top;

        private static double number(String s) {
            try {
                return s == null ? 0 : Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public String getAttrTxt() {
            return attrTxt;
        }

        public void setAttrTxt(String attrTxt) {
            this.attrTxt = attrTxt;
        }

        public double getInitWidth() {
            return initWidth;
        }

        public void setInitWidth(double initWidth) {
            this.initWidth = initWidth;
        }

        public void setInitWidth(String initWidth) {
            this.initWidth = number(initWidth);
        }

        public double getInitHeight() {
            return initHeight;
        }

        public void setInitHeight(double initHeight) {
            this.initHeight = initHeight;
        }

        public void setInitHeight(String initHeight) {
            this.initHeight = number(initHeight);
        }

        public double getWidth() {
            return width;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public void setWidth(String width) {
            this.width = number(width);
        }

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setHeight(String height) {
            this.height = number(height);
        }

        public double getLeft() {
            return left;
        }

        public void setLeft(double left) {
            this.left = left;
        }

        public void setLeft(String left) {
            this.left = number(left);
        }

        public double getTop() {
            return top;
        }

        public void setTop(double top) {
            this.top = top;
        }

        public void setTop(String top) {
            this.top = number(top);
        }
    }
}
