/* Stand-in for another component's interface: the template component's second-level menus (placer). */
package com.jh.templateinterface.interfaces;

import android.view.View;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;

/** Looked up with ImplerControl.getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null). */
public interface IrectangleTwoStagePlacerData {
    /** The entries under the first-level layout layoutId; empty when it has none. */
    ArrayList<JHMenuItem> getTwoStagePlacerData(String layoutId);

    /** The same, limited to what the store roles in menuDto may see (all when menuDto is null). */
    ArrayList<JHMenuItem> getTwoStagePlacerData(String layoutId, MenuDto menuDto);

    /** A click on view opens the entry. */
    void setClickListener(View view, JHMenuItem item);
}
