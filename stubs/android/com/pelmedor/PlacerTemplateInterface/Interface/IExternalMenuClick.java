/* Stand-in for another component's interface: the placer template's handler for menu entries that name an outside address. */
package com.pelmedor.PlacerTemplateInterface.Interface;

/** Looked up with ImplerControl.getImpl("placerTemplate", "IExternalMenuClick", null). */
public interface IExternalMenuClick {
    /** Opens the outside address of a menu entry. */
    void onExternalClick(String url);
}
