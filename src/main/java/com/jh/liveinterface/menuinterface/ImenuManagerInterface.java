package com.jh.liveinterface.menuinterface;

import com.jh.liveinterface.menu.bean.MenuListBean;
import java.util.ArrayList;

/**
 * Screens of the recommended-menu admin: add dishes from picked photos, edit one dish, and sort the dishes.
 */
public interface ImenuManagerInterface {
    void toAddMenuManagerActivity(String storeId, ArrayList<String> pics, String uploadUrl);

    void toUpdateMenuActivity(int pos, String storeId, MenuListBean.SpecialDishes menuResult);

    void toSortMenuActivity(String storeId, ArrayList<MenuListBean.SpecialDishes> menus);
}
