/* Stand-in for another component's interface: the photo picker's constants (albums component). */
package com.jh.albumsinterface.contants;

public class AlbumsContants {
    /** How the picker starts: a sheet with both choices, the camera at once, the gallery at once, or a scan. */
    public enum AlbumsDialogType {
        All, Take, Choose, Scan, ScanLand
    }
}
