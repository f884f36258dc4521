package com.jh.live.personals.callbacks;

/**
 * The player's praise state, as its presenter works it out.
 */
public interface ILiveOperateCallback {
    void setPraiseResource(int resId);

    void setPraiseNum(boolean isPraise);
}
