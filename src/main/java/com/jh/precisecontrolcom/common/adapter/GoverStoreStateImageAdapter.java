/*
 * Shows a grid of store-state images in which an item flagged as "add" opens the album picker and
 * every other item shows its local image with a delete button. Picking runs through gotoTake,
 * which asks the albums component for a single, auto-uploaded photo. On a successful upload it
 * builds a model holding the local file URI and a thumbnail of the web path, and passes that model
 * to the OnImageTake callback. The adapter never inserts the picked image into its own list.
 * Deleting edits the shared datas list directly, and a fresh add item is put back when the list
 * becomes empty.
 */
package com.jh.precisecontrolcom.common.adapter;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.common.model.StoreStataeImageModel;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.FrescoUtils;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.List;

public class GoverStoreStateImageAdapter extends BaseRecycleAdapter<StoreStataeImageModel> {
    int itemWidth;
    private OnImageTake onImageTake;

    public interface OnImageTake{
        void onImageSuccess(StoreStataeImageModel storeStataeImageModel);
    }
    public GoverStoreStateImageAdapter(Context context, List<StoreStataeImageModel> data, int layoutID) {
        super(context,data,layoutID);
        // Item size is one third of the screen width after 2dp is taken off, using integer
        // division. For example, a 1080 px screen at density 3 gives 1080 - 6 = 1074, and 1074 / 3
        // = 358 px square.
        itemWidth = context.getResources().getDisplayMetrics().widthPixels- TextUtil.dp2px(context,2);
        itemWidth= itemWidth/3;
        setItemWidthAndHeight(itemWidth,itemWidth);
    }

    @Override
    protected void onBindData(BaseRecycleHolder baseHolder, final StoreStataeImageModel storeStataeImageModel, final int postion) {
        ImageView imgCotnet = baseHolder.getView(R.id.patrol_list_image, ImageView.class);
        ImageView delete = baseHolder.getView(R.id.img_delete,ImageView.class);
        if(storeStataeImageModel.isAdd()){
            delete.setVisibility(View.GONE);
            imgCotnet.setImageResource(R.drawable.icon_gover_update_add_image);
            // Tapping the add item opens the picker, with the item size as the requested photo
            // size.
            baseHolder.getItemView().setOnClickListener(new PbClickListener() {
                @Override
                public void onClickView(View view) {
                    gotoTake(itemWidth,itemWidth);
                }
            });
        }else{
            delete.setVisibility(View.VISIBLE);
            // Clears any listener left over from a recycled holder that was bound to the add item,
            // so tapping an image does not open the picker.
            baseHolder.getItemView().setOnClickListener(null);
            delete.setOnClickListener(new PbClickListener() {
                @Override
                public void onClickView(View view) {
                    // Removes by the position captured at bind time. notifyDataSetChanged then
                    // rebinds every row, so the other delete listeners get their new positions.
                    datas.remove(postion);
                    // When the last image is deleted, an add placeholder is put back so the user
                    // can still pick a new one.
                    if(datas.size() == 0) {
                        StoreStataeImageModel  modelImage = new StoreStataeImageModel();
                        modelImage.setAdd(true);
                        datas.add(modelImage);
                    }
                    notifyDataSetChanged();
                }
            });
            JHImageLoader.with(context)
                    .url(storeStataeImageModel.getLocalUurl())
                    .toAdaptWidth(itemWidth)
                    .rectRoundCorner(4)
                    .placeHolder(R.drawable.ic_patrol_place_img)
                    .into(imgCotnet);
        }


    }


    private void gotoTake(final int width, final int height) {
        // Looks up the albums implementation through the component registry. When none is
        // registered, the tap does nothing.
        IStartAlbumsInterface mAlbums = (IStartAlbumsInterface) com.jh.component.getImpl.ImplerControl.getInstance().getImpl("jhalbums","IStartAlbumsInterface",null);
        if(mAlbums != null){
            AlbumsAttrs attrs=new AlbumsAttrs();
            // Only one photo can be chosen, and it is uploaded by the picker itself, so the result
            // already carries both a web path and a local path.
            attrs.isSingleChoose=true;
            attrs.max_choose_count=1;
            attrs.isAutoUpload=true;
            attrs.dialogType= AlbumsContants.AlbumsDialogType.All;
            attrs.scanAttrs.picPath= Environment.getExternalStorageDirectory().getPath();
            attrs.scanAttrs.fuzziness=8;
            attrs.isPhotoZoom=true;
            attrs.takePhotoHeight=height;
            attrs.takePhotoWidth=width;
            mAlbums.showAlbumsDialog(context, attrs, new IOnChoosePhotoFinishedListener() {
                @Override
                public void choosePhotoFinished(AlbumsAttrs albumsAttrs) {
                    List<PhotoModel> filePaths=albumsAttrs.selectedPhoto;
                    // Only the first selected photo is used. An empty or null selection shows the
                    // upload-failed toast.
                    if(filePaths != null && filePaths.size() > 0){
                        PhotoModel model=filePaths.get(0);
                        // When the photo reports no successful upload, this branch shows no toast
                        // and makes no callback.
                        if(model.isUploadSuccessed()){
                            String path=model.getWebPath();
                            String pathLocal = model.getLocalPath();
                            if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(pathLocal)){
                                // The thumbnail URL is sized to the width and height passed in,
                                // which is the item size from onBindData.
                                String image = FrescoUtils.getImageThumbnail(path,width,height);
                                StoreStataeImageModel modle = new StoreStataeImageModel();
                                modle.setLocalUurl("file://" + pathLocal);
                                modle.setUpLoadUrl(image);
                                modle.setAdd(false);
                                // With no OnImageTake set, the built model is dropped.
                                if(onImageTake != null){
                                    onImageTake.onImageSuccess(modle);
                                }
                            }else{
                                BaseToastV.getInstance(context).showToastShort("上传失败");
                            }
                        }
                    }else{
                        BaseToastV.getInstance(context).showToastShort("上传失败");
                    }

                }
                @Override
                public void choosePhotoCanceled() {

                }

                @Override
                public void cantTakePhoto(String s) {

                }
            });
        }

    }

    public void setOnImageTake(OnImageTake onImageTake){
        this.onImageTake = onImageTake;
    }

}
