package com.jh.supervisecom.entity.dto;

/**
 * One labelled value of a letter row ("问题", "报告时间", ...).
 */
public class MyLetterKeyValueDto {
    private String KeyName;
    private String KeyText;

    public String getKeyName() {
        return KeyName;
    }

    public void setKeyName(String keyName) {
        this.KeyName = keyName;
    }

    public String getKeyText() {
        return KeyText;
    }

    public void setKeyText(String keyText) {
        this.KeyText = keyText;
    }
}
