/* Stand-in for the maker's framework: com.jh.framework.interfaces.InitViews, the three steps a view part sets itself up in. */
package com.jh.framework.interfaces;

/** Finds its views, fills them, then sets their listeners. */
public interface InitViews {
    void getViews();

    void setViews();

    void setListeners();
}
