/* Stand-in for another component's interface: the photo picker's scan settings (albums component). */
package com.jh.albumsinterface.dto;

import java.io.Serializable;

/** Where a scanned page is written and how blurred a frame may be before it is refused. */
public class ScanAttrs implements Serializable {
    public String picPath;
    public int fuzziness;
}
