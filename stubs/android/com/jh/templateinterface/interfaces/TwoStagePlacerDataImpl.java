/* Stand-in for another component's implementation: the template component's placer (second-level menus). */
package com.jh.templateinterface.interfaces;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;
import com.jh.templateinterface.menu.clickbinder.MenuClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Register as ImplerControl ("placerTemplate", "IrectangleTwoStagePlacerData"). Serves the entries of
 * assets/placerTemplate.json (PlacerTemplateStore), copies in the file's order. With a MenuDto whose
 * store info names roles ("S1|S2|"), an entry that lists roles in authority (or menuAuthority,
 * separated by '|' or ',') is kept only when one of them is among the store's; the entry carries
 * the MenuDto. Clicks open the entry (MenuClick).
 */
public class TwoStagePlacerDataImpl implements IrectangleTwoStagePlacerData {
    private final Gson gson = new Gson();

    @Override
    public ArrayList<JHMenuItem> getTwoStagePlacerData(String layoutId) {
        return getTwoStagePlacerData(layoutId, null);
    }

    @Override
    public ArrayList<JHMenuItem> getTwoStagePlacerData(String layoutId, MenuDto menuDto) {
        ArrayList<JHMenuItem> result = new ArrayList<JHMenuItem>();
        Map<String, ArrayList<JHMenuItem>> layouts = PlacerTemplateStore.layouts();
        if (layouts == null || layoutId == null) {
            return result;
        }
        List<JHMenuItem> items = layouts.get(layoutId.trim());
        if (items == null) {
            return result;
        }
        String roles = menuDto == null || menuDto.getStoreInfo() == null ? null : menuDto.getStoreInfo().getRole();
        for (JHMenuItem item : items) {
            if (item == null || !allowed(item, roles)) {
                continue;
            }
            JHMenuItem copy = gson.fromJson(gson.toJson(item), JHMenuItem.class);
            if (menuDto != null) {
                copy.setMenuDto(menuDto);
            }
            result.add(copy);
        }
        return result;
    }

    private static boolean allowed(JHMenuItem item, String roles) {
        String need = TextUtils.isEmpty(item.getAuthority()) ? item.getMenuAuthority() : item.getAuthority();
        if (TextUtils.isEmpty(need) || TextUtils.isEmpty(roles)) {
            return true;
        }
        String[] have = roles.split("[|,]");
        for (String n : need.split("[|,]")) {
            for (String h : have) {
                if (!n.trim().isEmpty() && n.trim().equalsIgnoreCase(h.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setClickListener(View view, final JHMenuItem item) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuClick.open(v.getContext(), item);
            }
        });
    }
}
