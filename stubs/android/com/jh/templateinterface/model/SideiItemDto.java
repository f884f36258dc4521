/* Stand-in for another component's interface: a side item of a template menu entry. */
package com.jh.templateinterface.model;

import java.io.Serializable;

/** Carried along with a menu entry (JHMenuItem.getSideiItemDtos); the template hands it to IShowFragment. */
public class SideiItemDto implements Serializable {
}
