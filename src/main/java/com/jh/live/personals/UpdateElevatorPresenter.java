/*
 * Sends elevator status data to the server and lets the user take or pick one photo for an
 * elevator report. The two requests post through HttpRequestUtils to URLs built by HttpUtils. Each
 * parsed result or error message goes to the UpdateElevatorStateCallBack given at construction,
 * and delivery is skipped when that callback is null. gotoTake works on its own: it opens the
 * albums component and hands the uploaded image back through its own OnPhotoCallBack.
 */
package com.jh.live.personals;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.personals.callbacks.UpdateElevatorStateCallBack;
import com.jh.live.tasks.dtos.requests.ReqElevatorStatusDto;
import com.jh.live.tasks.dtos.results.ElevatorImageModel;
import com.jh.live.tasks.dtos.results.ResElevatorStatusDto;
import com.jh.live.tasks.dtos.results.ResElevatorStopReasonDto;
import com.jh.live.utils.HttpUtils;
import com.jh.publicintelligentsupersion.utils.FrescoUtils;

import java.util.List;

/**
 * 处理电梯上报状态
 *
 */

public class UpdateElevatorPresenter {

  private UpdateElevatorStateCallBack mCallback;

  public UpdateElevatorPresenter(UpdateElevatorStateCallBack callBack) {
    this.mCallback = callBack;
  }

  /**
   * 获取电梯停靠原因
   */
  public void getElevatorStopReason() {
    String url = HttpUtils.GetElevatorStopReason();
    // Posts an empty string as the body; the reply is parsed into ResElevatorStopReasonDto before
    // success runs.
    HttpRequestUtils.postHttpData("", url, new ICallBack<ResElevatorStopReasonDto>() {
      @Override
      public void success(ResElevatorStopReasonDto obj) {
        if (mCallback != null) {
          mCallback.ElevatorStopReasonSuccess(obj);
        }
      }

      @Override
      public void fail(String errMsg, boolean isNoNetWork) {
        if (mCallback != null) {
          mCallback.ElevatorStopReasonFaild(errMsg, isNoNetWork);
        }
      }
    }, ResElevatorStopReasonDto.class);
  }


  /**
   * 提交电梯状态
   */

  public void UpdateElelvatorState(ReqElevatorStatusDto req) {
    String url = HttpUtils.UpdateElevatorStatus();
    // The request object is posted as given; a failure also reports whether it came from having no
    // network.
    HttpRequestUtils.postHttpData(req, url, new ICallBack<ResElevatorStatusDto>() {
      @Override
      public void success(ResElevatorStatusDto obj) {
        if (mCallback != null) {
          mCallback.UpdateElevatorStatusSuccess(obj);
        }
      }

      @Override
      public void fail(String errMsg, boolean isNoNetWork) {
        if (mCallback != null) {
          mCallback.UpdateElevatorStatusFaild(errMsg, isNoNetWork);
        }
      }
    }, ResElevatorStatusDto.class);

  }


  /**
   * 拍照
   */
  public void gotoTake(final Context context, int width, int height,final OnPhotoCallBack mCallBack) {
    IStartAlbumsInterface mAlbums = (IStartAlbumsInterface) ImplerControl
        .getInstance().getImpl("jhalbums", "IStartAlbumsInterface", null);
    // Final copies let the anonymous listener below use the requested size for the thumbnail,
    // since the parameters themselves are not final.
    final int takeWidth =width;
    final int takeHeight =height;
    // When the albums component is absent, the method returns without any feedback.
    if (mAlbums != null) {
      AlbumsAttrs attrs = new AlbumsAttrs();
      attrs.isSingleChoose = true;
      attrs.max_choose_count = 1;
      // With auto upload on, the listener below expects the chosen photo to carry an uploaded web
      // path as well as a local path.
      attrs.isAutoUpload = true;
      attrs.dialogType = AlbumsContants.AlbumsDialogType.All;
      attrs.scanAttrs.picPath = Environment
          .getExternalStorageDirectory().getPath();
      attrs.scanAttrs.fuzziness = 8;
      attrs.isPhotoZoom = false;
      attrs.takePhotoHeight =height;
      attrs.takePhotoWidth = width ;
      mAlbums.showAlbumsDialog(context, attrs,
          new IOnChoosePhotoFinishedListener() {
            @Override
            public void choosePhotoFinished(AlbumsAttrs attrs) {
              List<PhotoModel> photos = attrs.selectedPhoto;
              // Only the first photo is used, matching the single-choice limit of one set above; a
              // null or empty selection shows the upload failure toast.
              if (photos != null && photos.size() > 0) {
                PhotoModel model = photos.get(0);
                // A photo whose upload did not succeed is dropped without a toast; only missing
                // paths or an empty selection show one.
                if (model.isUploadSuccessed()) {
                  String path = model.getWebPath();
                  String pathLocal = model.getLocalPath();
                  if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(pathLocal)) {
                    // The uploaded image is requested as a thumbnail at the width and height
                    // passed to gotoTake, for example 300 by 300.
                    String image = FrescoUtils.getImageThumbnail(path, takeWidth, takeHeight);

                    ElevatorImageModel modle = new ElevatorImageModel();
                    modle.setLocalUurl("file://"+pathLocal);
                    modle.setUpLoadUrl(image);
                    modle.setAdd(true);
                    if(mCallBack != null){
                      mCallBack.onImageSuccess(modle);
                    }
                  } else {
                    BaseToastV.getInstance(context).showToastShort("上传失败");
                  }

                }
              } else {
                BaseToastV.getInstance(context).showToastShort("上传失败");
              }

            }

            @Override
            public void cantTakePhoto(String featureName) {

            }

            @Override
            public void choosePhotoCanceled() {

            }
          });
    }
  }

  /**
   * Receives the image model built in gotoTake once a photo has uploaded and has both paths
   * present.
   */
  public interface OnPhotoCallBack{
    void onImageSuccess(ElevatorImageModel model);
  }


}
