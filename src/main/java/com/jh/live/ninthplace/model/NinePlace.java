/*
 * Holder of one grid cell's four String settings with plain getters and setters; ModelIcon carries
 * the cell's icon value, whose form this class does not check.
 */
package com.jh.live.ninthplace.model;

/**
 * 九宫格的一格：模块编码（选哪种格子）、名称与点开的页面地址
 */
public class NinePlace {
    /**
     * Stays null when not set; nothing in this class maps a code to a cell kind.
     */
    private String ModelCode;
    private String ModelName;
    private String ModelUrl;
    private String ModelIcon;

    public String getModelCode() {
        return ModelCode;
    }

    public void setModelCode(String modelCode) {
        this.ModelCode = modelCode;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        this.ModelName = modelName;
    }

    public String getModelUrl() {
        return ModelUrl;
    }

    public void setModelUrl(String modelUrl) {
        this.ModelUrl = modelUrl;
    }

    public String getModelIcon() {
        return ModelIcon;
    }

    public void setModelIcon(String modelIcon) {
        this.ModelIcon = modelIcon;
    }
}
