/*
 * Holds one advertisement entry inside ResponseAdver.Data: its channel, config text, id, page
 * slot, position, product type, content text, image path, display name and link. Each value is
 * stored and returned exactly as given.
 */
package com.jh.autoconfigcomponent.network.responsebody;

public class ResponseAdverBean {
    /**
     * ADChannel : 4
     * ADConfig : {"ADContentType":1}
     * ADId : 11404d06-fd71-4940-8702-2f9cb3fa478c
     * AdPageCode : IndexLeft
     * AdPosition : 1
     * AdProductType : 2
     * Content : 国庆培训
     * ImageUrl : S:/static/adfile/ff52b585-cbb1-4b80-9048-664cb729e5ac.png
     * Name : 发布标题
     * URL : baidu.com
     */

    private int ADChannel;
    /**
     * ADConfig holds a JSON object encoded as a string (the outer sample escapes its quotes).
     * Reading a key such as ADContentType therefore needs a second parse of this string.
     */
    private String ADConfig;
    private String ADId;
    /**
     * AdPageCode names the page slot, and the two sample entries use IndexLeft and IndexRight.
     */
    private String AdPageCode;
    /**
     * AdPosition and AdProductType are ints, and both samples carry 1 and 2 respectively.
     */
    private int AdPosition;
    private int AdProductType;
    private String Content;
    /**
     * The sample image paths start with a short prefix followed by a relative path rather than a
     * full http address. Nothing in this class resolves or normalises them.
     */
    private String ImageUrl;
    private String Name;
    /**
     * The URL value is stored as given, and the sample links have no scheme.
     */
    private String URL;

    public int getADChannel() {
        return ADChannel;
    }

    public void setADChannel(int ADChannel) {
        this.ADChannel = ADChannel;
    }

    public String getADConfig() {
        return ADConfig;
    }

    public void setADConfig(String ADConfig) {
        this.ADConfig = ADConfig;
    }

    public String getADId() {
        return ADId;
    }

    public void setADId(String ADId) {
        this.ADId = ADId;
    }

    public String getAdPageCode() {
        return AdPageCode;
    }

    public void setAdPageCode(String AdPageCode) {
        this.AdPageCode = AdPageCode;
    }

    public int getAdPosition() {
        return AdPosition;
    }

    public void setAdPosition(int AdPosition) {
        this.AdPosition = AdPosition;
    }

    public int getAdProductType() {
        return AdProductType;
    }

    public void setAdProductType(int AdProductType) {
        this.AdProductType = AdProductType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
