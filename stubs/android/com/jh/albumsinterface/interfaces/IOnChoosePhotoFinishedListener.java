/* Stand-in for another component's interface: the photo picker's answer (albums component). */
package com.jh.albumsinterface.interfaces;

import com.jh.albumsinterface.dto.AlbumsAttrs;

public interface IOnChoosePhotoFinishedListener {
    /** The photos picked are in attrs.selectedPhoto (uploaded when attrs.isAutoUpload). */
    void choosePhotoFinished(AlbumsAttrs attrs);

    void choosePhotoCanceled();

    /** The camera could not be used; msg says why. */
    default void cantTakePhoto(String msg) {
    }
}
