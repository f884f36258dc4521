/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.BrowseImgControl */
package com.jh.publicintelligentsupersion.utils;

import android.content.Context;

/**
 * Starts retaking a picture or video of a self-inspection item through the inspection component.
 * When the new one is saved the component posts a RefreshExamineImg with the same index and id.
 */
public class BrowseImgControl {

    private final Context context;

    public BrowseImgControl(Context context) {
        this.context = context;
    }

    /** Retakes the video at index (its id and current address). */
    public void toUpdateVideo(int index, String id, String videoPath) {
        InspectBridge.retakeExamine(context, InspectBridge.examineImg(index, id, videoPath, 2));
    }

    /** Retakes the photo at index (its id and current address). */
    public void toUpdateImg(int index, String id, String imgUrl) {
        InspectBridge.retakeExamine(context, InspectBridge.examineImg(index, id, imgUrl, 1));
    }
}
