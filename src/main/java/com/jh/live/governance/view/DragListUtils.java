/*
 * Keeps one shared list of CoImage objects behind a lazily created static instance, so screens can
 * pass an image list to each other through getInstance.
 */
package com.jh.live.governance.view;

import com.jh.live.governance.model.CoImage;

import java.util.ArrayList;
import java.util.List;

public class DragListUtils {

    private static DragListUtils dragListUtils = null;

    public static DragListUtils getInstance(){
        if(dragListUtils == null){
            dragListUtils = new DragListUtils();
        }
        return dragListUtils;
    }

    private List<CoImage> imageList;

    public List<CoImage> getImageList() {
        return imageList;
    }

    public void setImageList(List<CoImage> imageList) {
        this.imageList = imageList;
    }

    public DragListUtils() {
        this.imageList = new ArrayList<>();
    }

    /**
     * Replaces the contents in place, so the shared list object stays the same and a null argument
     * simply empties it.
     */
    public void addImageList(List<CoImage> mImageList) {
        imageList.clear();
        if (mImageList != null) {
            imageList.addAll(mImageList);
        }
    }
}
