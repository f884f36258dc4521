package com.jh.patrol.interfaces;

/**
 * A tap on a tag of a TipsGroupView: its position and the data item it shows. onClick1 is the
 * tap on a tag of a group marked as the second kind (initViews with isSecond true).
 */
public interface OnTipsGroupItemClick {
    void onClick(int position, Object t);

    void onClick1(int position, Object t);
}
