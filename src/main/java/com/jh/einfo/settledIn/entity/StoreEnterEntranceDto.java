/*
 * Describes one entrance entry: its icon, name, level flag, the two level ids, an operation code
 * and a show flag. It is Serializable, so instances can be written with Java serialization.
 */
package com.jh.einfo.settledIn.entity;

import java.io.Serializable;

public class StoreEnterEntranceDto implements Serializable {

    /**
     * Icon : //统一规则，默认都有，前端可以才固定位置导入图标
     * Name : 基本进件
     * IsOneLevel : 1 一级，其他 二级
     * OneLevel : 看配置
     * TwoLevel : 看配置
     * OperMore : 1|2  //操作列表 1|查看和修改，2|编辑，全部权限，一级或者二级有权限，那么肯定全给了，单独给新增的时候加下这个字段，如果都不给那么就看下面两个的任意一个给了得，都没给就不显示，给权限先后顺序没关系，都给了取1个
     * Simple : 1 1显示， 0 隐藏
     */

    private String Icon;
    private String Name;
    private int IsOneLevel;
    private String OneLevel;
    private String TwoLevel;
    private int OperMore;
    private int Simple;

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getIsOneLevel() {
        return IsOneLevel;
    }

    public void setIsOneLevel(int isOneLevel) {
        IsOneLevel = isOneLevel;
    }

    public String getOneLevel() {
        return OneLevel;
    }

    public void setOneLevel(String oneLevel) {
        OneLevel = oneLevel;
    }

    public String getTwoLevel() {
        return TwoLevel;
    }

    public void setTwoLevel(String twoLevel) {
        TwoLevel = twoLevel;
    }

    /**
     * Picks the level id from IsOneLevel. A value of 1 returns OneLevel, and any other value,
     * including the default 0 or 2, returns TwoLevel.
     */
    public String getCurrentLevelId() {
        return IsOneLevel == 1 ? OneLevel : TwoLevel;
    }

    public int getOperMore() {
        return OperMore;
    }

    public void setOperMore(int operMore) {
        OperMore = operMore;
    }

    /**
     * Turns the stored int into a boolean. Only 1 gives true, so the default 0 and any other
     * number, such as after setSimple(2), read as false.
     */
    public boolean getSimple() {
        return Simple == 1 ? true : false;
    }

    public void setSimple(int simple) {
        Simple = simple;
    }
}
