/* Stand-in for the maker's framework: com.jh.jhpicture.imagezip.OnZipStateListener, told how compressing an image went. */
package com.jh.jhpicture.imagezip;

import java.io.File;

public interface OnZipStateListener {

    void onStart();

    /** The compressed file. */
    void onSuccess(File file);

    void onError(Throwable e);
}
