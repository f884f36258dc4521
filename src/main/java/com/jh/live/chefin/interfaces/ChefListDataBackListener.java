/*
 * One callback telling whether a chef list fetch returned any entries.
 */
package com.jh.live.chefin.interfaces;

/**
 * 厨师列表取回后告诉模块有没有数据（没有时模块隐藏自己）
 */
public interface ChefListDataBackListener {

    void isHaveList(boolean isHaveData);
}
