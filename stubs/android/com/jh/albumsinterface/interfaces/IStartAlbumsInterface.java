/* Stand-in for another component's interface: starts the photo picker (albums component). */
package com.jh.albumsinterface.interfaces;

import android.content.Context;

import com.jh.albumsinterface.dto.AlbumsAttrs;

/** Looked up with ImplerControl.getImpl("jhalbums", "IStartAlbumsInterface", null). */
public interface IStartAlbumsInterface {
    void showAlbumsDialog(Context context, AlbumsAttrs attrs, IOnChoosePhotoFinishedListener listener);
}
