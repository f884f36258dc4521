package com.jh.qgp.goods.dto;

import java.io.Serializable;

/**
 * The arrival reminder of sold-out goods: State 0 can be set, 3 is set (can be cleared), 4 none
 * possible; Content is the button's text.
 */
public class GoodsNotice implements Serializable {
    private int State;
    private String Content;

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
