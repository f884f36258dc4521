/*
 * Plain holder for one letter row sent to a store: sender text, picture, an int state and a list
 * of labelled values, with no logic beyond getters and setters.
 */
package com.jh.supervisecom.entity.dto;

import java.util.List;

/**
 * A letter to a store as the older list shows it: sender, picture, state and labelled values.
 */
public class PosList {
    private String AccText;
    private String PosImg;
    /**
     * An int that defaults to 0 when it is not set.
     */
    private int PosState;
    /**
     * The row's labelled values in list order; it stays null until set.
     */
    private List<MyLetterKeyValueDto> KeyList;

    public String getAccText() {
        return AccText;
    }

    public void setAccText(String accText) {
        this.AccText = accText;
    }

    public String getPosImg() {
        return PosImg;
    }

    public void setPosImg(String posImg) {
        this.PosImg = posImg;
    }

    public int getPosState() {
        return PosState;
    }

    public void setPosState(int posState) {
        this.PosState = posState;
    }

    public List<MyLetterKeyValueDto> getKeyList() {
        return KeyList;
    }

    public void setKeyList(List<MyLetterKeyValueDto> keyList) {
        this.KeyList = keyList;
    }
}
