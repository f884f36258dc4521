/* Stand-in for another component's interface: the photo picker's settings and results (albums component). */
package com.jh.albumsinterface.dto;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.comuploadinterface.constants.UploadConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Settings the caller fills before showing the picker; the picked photos come back in selectedPhoto. */
public class AlbumsAttrs implements Serializable {
    public String title = "";
    public AlbumsContants.AlbumsDialogType dialogType = AlbumsContants.AlbumsDialogType.All;
    /** Upload each picked photo through the upload component before answering. */
    public boolean isAutoUpload = false;
    /** Crop a taken photo to takePhotoWidth x takePhotoHeight. */
    public boolean isPhotoZoom = false;
    public boolean isSingleChoose = false;
    public int max_choose_count = 9;
    public int takePhotoWidth = 0;
    public int takePhotoHeight = 0;
    public UploadConstants.UploadType uploadType = UploadConstants.UploadType.Old;
    public String uploadUrl;
    public ScanAttrs scanAttrs = new ScanAttrs();
    public List<PhotoModel> selectedPhoto = new ArrayList<PhotoModel>();
}
