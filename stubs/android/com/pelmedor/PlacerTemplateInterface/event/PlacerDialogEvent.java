/* Stand-in for another component's interface: the placer template's event asking it to show a menu's "more" dialog. */
package com.pelmedor.PlacerTemplateInterface.event;

import com.jh.authoritycomponentinterface.dto.MenuDto;

/** Posted through EventControler; size and position in dp. */
public class PlacerDialogEvent {
    public int width;
    public int height;
    public int x;
    public int y;
    public MenuDto menuDto;
    public String id;
}
