/*
 * Converts menu items between JHMenuItem and MyMenuItem by calling each setter of the new object
 * with the matching getter of the source. The two methods mirror each other line for line and copy
 * the same fixed set of fields. Only fields named here carry across, so a property added to both
 * classes must be added to both methods.
 */
package com.jh.autoconfigcomponent.utils;

import com.jh.autoconfigcomponent.find.MyMenuItem;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

/**
 * Only static conversion methods. Each call returns a newly created item and does not change the
 * source.
 */
public class ChangeBeanUtil {

    /**
     * 转换菜单类
     */
    public static MyMenuItem getMyMenuItem(JHMenuItem jhMenuItem) {
        // A null source throws NullPointerException at the first getter call.
        MyMenuItem menuItem = new MyMenuItem();
        menuItem.setAppnum(jhMenuItem.getAppnum());
        menuItem.setAuthority(jhMenuItem.getAuthority());
        menuItem.setAuthorityHide(jhMenuItem.isAuthorityHide());
        menuItem.setBusiness(jhMenuItem.getBusiness());
        menuItem.setCode(jhMenuItem.getCode());
        menuItem.setConstructor(jhMenuItem.getConstructor());
        // Boolean properties are read through is-getters, and the rest through get-getters.
        menuItem.setCustomValues(jhMenuItem.getCustomValues());


        menuItem.setDefaultLoad(jhMenuItem.isDefaultLoad());
        menuItem.setExtended(jhMenuItem.getExtended());
        menuItem.setHascontent(jhMenuItem.getHascontent());
        menuItem.setIcon(jhMenuItem.getIcon());
        menuItem.setIconUrl(jhMenuItem.getIconUrl());
        menuItem.setIconum(jhMenuItem.getIconum());
        menuItem.setId(jhMenuItem.getId());
        // Both invokeActivity and invokeClassName are set from the source's invoke class name, so
        // after conversion the two fields hold the same value.
        menuItem.setInvokeActivity(jhMenuItem.getInvokeClassName());
        menuItem.setInvokeClassName(jhMenuItem.getInvokeClassName());
        menuItem.setJumpType(jhMenuItem.getJumpType());
        menuItem.setLocalUrl(jhMenuItem.getLocalUrl());
        menuItem.setLevel(jhMenuItem.getLevel());
        menuItem.setMenuAuthority(jhMenuItem.getMenuAuthority());
        menuItem.setMenuCancel(jhMenuItem.isMenuCancel());
        menuItem.setMenuDto(jhMenuItem.getMenuDto());
        menuItem.setMenuLevel(jhMenuItem.getMenuLevel());
        menuItem.setModular(jhMenuItem.getModular());
        menuItem.setMoreentry(jhMenuItem.getMoreentry());
        menuItem.setMsgType(jhMenuItem.getMsgType());
        menuItem.setName(jhMenuItem.getName());
        menuItem.setNavigateNote(jhMenuItem.getNavigateNote());
        menuItem.setNewsCancel(jhMenuItem.isNewsCancel());
        // noReadCount is set here and again further down with the same value, so the result is the
        // same.
        menuItem.setNoReadCount(jhMenuItem.getNoReadCount());
        menuItem.setOrder(jhMenuItem.getOrder());
        menuItem.setPackage(jhMenuItem.getPackage());
        menuItem.setParentflag(jhMenuItem.getParentflag());
        menuItem.setParentid(jhMenuItem.getParentid());
        menuItem.setRedpoint(jhMenuItem.isRedpoint());
        menuItem.setRelationId(jhMenuItem.getRelationId());
        menuItem.setNoReadCount(jhMenuItem.getNoReadCount());
        menuItem.setShowTitleLine(jhMenuItem.isShowTitleLine());
        menuItem.setSideiItemDtos(jhMenuItem.getSideiItemDtos());
        menuItem.setTextBackground(jhMenuItem.getTextBackground());
        menuItem.setTextColor(jhMenuItem.getTextColor());
        menuItem.setTextSize(jhMenuItem.getTextSize());
        menuItem.setTurnViewType(jhMenuItem.getTurnViewType());
        menuItem.setType(jhMenuItem.getType());
        menuItem.setUpdate(jhMenuItem.isUpdate());
        menuItem.setURL(jhMenuItem.getURL());
        // The returned item is a new MyMenuItem.
        return menuItem;

    }

    /**
     * The reverse of getMyMenuItem: the parameter holds a MyMenuItem even though it is named
     * jhMenuItem, and a new JHMenuItem is returned.
     */
    public static JHMenuItem getJHMenuItem(MyMenuItem jhMenuItem) {
        JHMenuItem menuItem = new JHMenuItem();
        menuItem.setAppnum(jhMenuItem.getAppnum());
        menuItem.setAuthority(jhMenuItem.getAuthority());
        menuItem.setAuthorityHide(jhMenuItem.isAuthorityHide());
        menuItem.setBusiness(jhMenuItem.getBusiness());
        menuItem.setCode(jhMenuItem.getCode());
        menuItem.setConstructor(jhMenuItem.getConstructor());
        menuItem.setCustomValues(jhMenuItem.getCustomValues());


        menuItem.setDefaultLoad(jhMenuItem.isDefaultLoad());
        menuItem.setExtended(jhMenuItem.getExtended());
        menuItem.setHascontent(jhMenuItem.getHascontent());
        menuItem.setIcon(jhMenuItem.getIcon());
        menuItem.setIconUrl(jhMenuItem.getIconUrl());
        menuItem.setIconum(jhMenuItem.getIconum());
        menuItem.setId(jhMenuItem.getId());
        // As in the other direction, invokeActivity takes the source's invoke class name.
        menuItem.setInvokeActivity(jhMenuItem.getInvokeClassName());
        menuItem.setInvokeClassName(jhMenuItem.getInvokeClassName());
        menuItem.setJumpType(jhMenuItem.getJumpType());
        menuItem.setLocalUrl(jhMenuItem.getLocalUrl());
        menuItem.setLevel(jhMenuItem.getLevel());
        menuItem.setMenuAuthority(jhMenuItem.getMenuAuthority());
        menuItem.setMenuCancel(jhMenuItem.isMenuCancel());
        menuItem.setMenuDto(jhMenuItem.getMenuDto());
        menuItem.setMenuLevel(jhMenuItem.getMenuLevel());
        menuItem.setModular(jhMenuItem.getModular());
        menuItem.setMoreentry(jhMenuItem.getMoreentry());
        menuItem.setMsgType(jhMenuItem.getMsgType());
        menuItem.setName(jhMenuItem.getName());
        menuItem.setNavigateNote(jhMenuItem.getNavigateNote());
        menuItem.setNewsCancel(jhMenuItem.isNewsCancel());
        menuItem.setNoReadCount(jhMenuItem.getNoReadCount());
        menuItem.setOrder(jhMenuItem.getOrder());
        menuItem.setPackage(jhMenuItem.getPackage());
        menuItem.setParentflag(jhMenuItem.getParentflag());
        menuItem.setParentid(jhMenuItem.getParentid());
        menuItem.setRedpoint(jhMenuItem.isRedpoint());
        menuItem.setRelationId(jhMenuItem.getRelationId());
        menuItem.setNoReadCount(jhMenuItem.getNoReadCount());
        menuItem.setShowTitleLine(jhMenuItem.isShowTitleLine());
        menuItem.setSideiItemDtos(jhMenuItem.getSideiItemDtos());
        menuItem.setTextBackground(jhMenuItem.getTextBackground());
        menuItem.setTextColor(jhMenuItem.getTextColor());
        menuItem.setTextSize(jhMenuItem.getTextSize());
        menuItem.setTurnViewType(jhMenuItem.getTurnViewType());
        menuItem.setType(jhMenuItem.getType());
        menuItem.setUpdate(jhMenuItem.isUpdate());
        menuItem.setURL(jhMenuItem.getURL());
        // A null source throws NullPointerException here too, at the first getter.
        return menuItem;

    }
}
