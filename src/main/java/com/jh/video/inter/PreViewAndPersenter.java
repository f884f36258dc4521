package com.jh.video.inter;

import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.PreviewModel;

/** The preview screen and its presenter: upload the recorded files, then save the five-info record. */
public class PreViewAndPersenter {

    public interface IPreView {
        void upLoadFail(String msg);

        /** isSuccess: every file is on the server. */
        void upLoadSuccess(boolean isSuccess);

        /** The record was saved (saveId its id) or not. */
        void saveCallbackState(boolean isSuccess, String saveId);
    }

    public interface IPreViewPersenter {
        void upLoadVideo(PreviewModel.VideoModel videoModel, boolean isNeedFive);

        void upLoadPicture(PreviewModel.PictureModel pictureModel);

        void saveUpdateData(boolean isVideo, PreviewModel.VideoModel videoModel,
                            PreviewModel.PictureModel pictureModel, long fileLength, FiveVideoStartParam startParam);
    }
}
