package com.jh.albums.impl;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.jh.albums.activity.fragment.AlbumsDialogFragment;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;

/**
 * The albums component's entry: shows the take/choose-photo dialog (AlbumsDialogFragment) on the
 * screen, which crops and uploads as the attrs say and answers through the listener.
 */
public class AlbumsDialogImpl implements IStartAlbumsInterface {

    @Override
    public void showAlbumsDialog(Context context, AlbumsAttrs attrs, IOnChoosePhotoFinishedListener listener) {
        if (!(context instanceof FragmentActivity)) {
            if (listener != null) {
                listener.cantTakePhoto("\u65e0\u6cd5\u6253\u5f00\u76f8\u518c");
            }
            return;
        }
        AlbumsDialogFragment dialog = new AlbumsDialogFragment(attrs, listener);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "AlbumsDialogFragment");
    }
}
