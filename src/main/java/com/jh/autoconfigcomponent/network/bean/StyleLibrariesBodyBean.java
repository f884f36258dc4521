/*
 * Holds a section's style attributes as a plain data object: one nested ImgBean with the picture's
 * url, width and height, each read and written through getters and setters with no checks or
 * conversions.
 */
package com.jh.autoconfigcomponent.network.bean;

/**
 * The style attributes of a section (SLAttributes JSON): its picture with size and address.
 */
public class StyleLibrariesBodyBean {
    private ImgBean img;

    public static class ImgBean {
        private String url;
        /**
         * Width and height stay as text, exactly as set; any numeric parsing is left to the code
         * that reads them.
         */
        private String width;
        private String height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String urlValue) {
            this.url = urlValue;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String widthValue) {
            this.width = widthValue;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String heightValue) {
            this.height = heightValue;
        }
    }

    public ImgBean getImg() {
        return img;
    }

    public void setImg(ImgBean imgValue) {
        this.img = imgValue;
    }
}
