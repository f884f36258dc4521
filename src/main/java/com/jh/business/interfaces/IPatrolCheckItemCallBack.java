package com.jh.business.interfaces;

/**
 * A check option's state was changed in the check list (status and its row).
 */
public interface IPatrolCheckItemCallBack {
    void checkItemCallBack(String status, int position);
}
