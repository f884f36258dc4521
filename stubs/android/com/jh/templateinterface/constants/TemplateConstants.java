/* Stand-in for another component's interface: the template component's loaded menus. */
package com.jh.templateinterface.constants;

import com.jh.templateinterface.interfaces.PlacerTemplateStore;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;
import java.util.HashMap;

public class TemplateConstants {
    /** Second-level entries by layout id, as the placer serves them (null when no template is there). */
    public static HashMap<String, ArrayList<JHMenuItem>> menu = PlacerTemplateStore.menu();
    /** All entries of all layouts (null when no template is there). */
    public static ArrayList<JHMenuItem> items = PlacerTemplateStore.items();
}
