/*
 * Shows one attachment tile for a picture, video or audio item: an image with a delete mark, a
 * fail icon, media-type icons and a progress bar laid over it in an inflated FrameLayout. A caller
 * fills the image with setImage, then calls setHiddenAndShow whenever the upload status or
 * progress changes, and may call setAddImageMargin to pull the image away from the delete mark.
 * Taps on the image or on the delete mark go to the two nested listener interfaces, each receiving
 * this whole view. Bitmaps built here for audio and video are kept in cacheMap by path, so
 * repeated setImage calls reuse them.
 */
package com.jh.patrol.upload.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.patrol.upload.model.PatrolCompressImageLiveBean;
import com.pelmedor.commonlib.R;

import java.util.HashMap;

public class PatrolPicLiveView extends FrameLayout implements View.OnClickListener {

    /**
     * The chosen value picks the branch in setImage and the icon set in setHiddenAndShow.
     */
    public static enum PublishAttachType {
        TYPE_PIC, TYPE_VED, TYPE_AUD
    }
    /**
     * Only uploaded and failed hide the progress bar; pre and uploading show it. In setImage the
     * audio branch only asks whether the status is uploaded.
     */
    public static enum UploadStatus{
        pre, uploading, uploaded, failed
    }

    /**
     * Used for inflating, for JHImageLoader and for resource decoding in toGrayImage(int).
     */
    private final Context context;
    private LayoutInflater inflater;
    private DeletePicListener deletePicListener;
    private OnClickImageListener onClickImageListener;
    private ImageView mImageView;
    private ImageView imageFork;
    private View view;
    /**
     * Holds the bitmap last shown by setFirstImage.
     */
    private Bitmap firstImage;
    private ProgressBar progressBar;
    private ImageView iv_vedio, iv_fail, iv_audio;
    /**
     * Keyed by local path or cover path, and entries are only added in this class, so a path keeps
     * its first bitmap for the life of the view. The audio branch stores a desaturated background
     * here; the video branch stores a thumbnail or a decoded cover.
     */
    private HashMap<String, Bitmap> cacheMap = new HashMap<String, Bitmap>();

    /**
     * Replaces whatever setImage loaded with a fixed drawable.
     */
    public void setImageBackground(int resId){
        if (mImageView != null){
            mImageView.setImageResource(resId);
        }
    }
    public void setImageScaleType(ImageView.ScaleType scaleType){
        if (mImageView != null){
            mImageView.setScaleType(scaleType);
        }
    }

    public PatrolPicLiveView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PatrolPicLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PatrolPicLiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Inflating with this as root attaches the layout's children to this FrameLayout, so the
     * lookups after it find them. The delete mark starts hidden until setDeleteShow or
     * setAddImageMargin shows it.
     */
    private void initView() {
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.patrol_publish_pic_live_view, this);
        mImageView = (ImageView) view.findViewById(R.id.item_image);
        imageFork = (ImageView) view.findViewById(R.id.item_fork);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        iv_vedio = (ImageView) view.findViewById(R.id.iv_vedio);
        iv_fail = (ImageView) view.findViewById(R.id.iv_fail);
        iv_audio = (ImageView) view.findViewById(R.id.iv_audio);
        mImageView.setOnClickListener(this);
        imageFork.setOnClickListener(this);
        imageFork.setVisibility(View.GONE);
    }

    /**
     * Both listeners get this tile, not the tapped child, so a handler holding several tiles can
     * tell which one was tapped. With no listener set, a tap does nothing.
     */
    @Override
    public void onClick(View view) {
        if (mImageView == view) {
            if (onClickImageListener != null) {
                onClickImageListener.onClick(this);
            }
        } else if (imageFork == view) {
            if (deletePicListener != null) {
                deletePicListener.deletPic(this);
            }
        }
    }

    /**
     * Fires the same delete callback as a tap on the mark, even while the mark is hidden.
     */
    public void delPic(){
        if(deletePicListener != null){
            deletePicListener.deletPic(this);
        }

    }
    
    /**
     * 获取删除事件监听
     * @return
     */
    public DeletePicListener getDeletePicListener() {
        return deletePicListener;
    }
    
    /**
     * 设置删除事件监听
     * @param deletePicListener
     */
    public void setDeletePicListener(DeletePicListener deletePicListener) {
        this.deletePicListener = deletePicListener;
    }
    
    /**
     * 隐藏删除按钮
     */
    public void setDeleteDismiss() {
        imageFork.setVisibility(View.GONE);
    }
    /**
     * 显示删除按钮
     */
    public void setDeleteShow() {
        imageFork.setVisibility(View.VISIBLE);
    }
    
    public OnClickImageListener getOnClickImageListener() {
        return onClickImageListener;
    }
    
    public void setOnClickImageListener(OnClickImageListener onClickImageListener) {
        this.onClickImageListener = onClickImageListener;
    }
    
    /**
     * Puts in the empty-picture drawable; an exception while setting it is only printed.
     */
    public void setImageEmpty(int with, int height) {
        try { 
            mImageView.setImageResource(R.drawable.friends_sends_pictures_no);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDefaultImage(){
        mImageView.setImageResource(R.drawable.patrol_addimg_photo);
    }

    /**
     * Flag "-1" shows a fixed default drawable with no loading; any other flag uses the local path
     * according to the type. Pictures load asynchronously through JHImageLoader with 4-unit
     * rounded corners and the store default drawable as placeholder and error image. Overlays are
     * left alone here and are set by setHiddenAndShow.
     */
    public void setImage(PatrolCompressImageLiveBean patrolImageView,
            PublishAttachType publishAttachType,UploadStatus uploadStatus, int with, int height) {

    	if("-1".equals(patrolImageView.getImageFlag())){
    		mImageView.setImageResource(R.drawable.patrol_store_livedefault);
    	}else{
    		String url = patrolImageView.getLocalPath();
    		
    		if(publishAttachType == PublishAttachType.TYPE_PIC){
    			JHImageLoader.with(context)
    			.url(url)
    			.rectRoundCorner(4)
    			.scale(1)// 指定将uri超出指定宽高的属性
    			.placeHolder(R.drawable.patrol_store_defult_image)// 占位图,可以为资源文件
    			.error(R.drawable.patrol_store_defult_image)// 失败显示的图片,可以为资源文件
    			.into(mImageView);
    		}else if(publishAttachType == PublishAttachType.TYPE_AUD){
    			// Before the audio is uploaded, the tile shows a desaturated radio background,
    			// built once per path and then read from cacheMap. Once uploaded, the path is
    			// loaded just like a picture.
    			if(UploadStatus.uploaded != uploadStatus){
    				Bitmap bitmap;
    				if(cacheMap.containsKey(url)){
    					bitmap = cacheMap.get(url);
    				}else{
    					bitmap = toGrayImage(R.drawable.publish_radio_background);
    					cacheMap.put(url, bitmap);
    				}
    				mImageView.setImageBitmap(bitmap);
    			}else{
    				JHImageLoader.with(context)
    				.url(url)
    				.rectRoundCorner(4)
    				.scale(1)// 指定将uri超出指定宽高的属性
    				.placeHolder(R.drawable.patrol_store_defult_image)// 占位图,可以为资源文件
    				.error(R.drawable.patrol_store_defult_image)// 失败显示的图片,可以为资源文件
    				.into(mImageView);
    			}
    		}else if(publishAttachType == PublishAttachType.TYPE_VED){
    			// Video takes its cover from the MVP image URL, or from the local video when that
    			// URL is empty.
    			String coverUrl = patrolImageView.getMVPImageUrl();
    			// Trace: cover empty and path "a.mp4" builds a thumbnail under "a.mp4", sets
    			// coverUrl to "a.mp4", and setFirstImage then hits the cache. With a non-empty
    			// cover, setFirstImage decodes that cover as a file. With both empty, the empty
    			// string is passed on.
    			if(TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(url)){
    				if(!cacheMap.containsKey(url)){
    					cacheMap.put(url, ThumbnailUtils.createVideoThumbnail(url, MediaStore.Video.Thumbnails.MINI_KIND));
    				}
    				coverUrl = url;
    			}
    			setFirstImage(coverUrl,uploadStatus);
    		}
    	}
    }

    /**
     * Flags "4" and "-1" show the delete mark and give the image a 30-pixel top and right margin,
     * so the mark sits on the corner beside the picture. The progress bar gets the same right
     * margin to stay lined up. Every other flag resets both to 0 and hides the mark. The casts
     * require a LinearLayout parent for both views, or they throw ClassCastException.
     */
    public void setAddImageMargin(String imageFlag){
    	// 修正删除按钮位置
        if("4".equals(imageFlag) || "-1".equals(imageFlag)){
        	// Flag "-1" also switches to the add-photo drawable, covering the default set by
        	// setImage.
        	if("-1".equals(imageFlag)){
        		mImageView.setImageResource(R.drawable.patrol_addimg_photo);
        	}
        	imageFork.setVisibility(View.VISIBLE);
        	LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) mImageView.getLayoutParams();  
            margin.topMargin=30;
            margin.rightMargin=30;
            mImageView.setLayoutParams(margin);

            LinearLayout.LayoutParams progressMargin = (LinearLayout.LayoutParams) progressBar.getLayoutParams();  
            progressMargin.rightMargin=30;
            progressBar.setLayoutParams(progressMargin);
        }else{
        	LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) mImageView.getLayoutParams();  
            margin.topMargin=0;
            margin.rightMargin=0;
            mImageView.setLayoutParams(margin);

            LinearLayout.LayoutParams progressMargin = (LinearLayout.LayoutParams) progressBar.getLayoutParams();  
            progressMargin.rightMargin=0;
            progressBar.setLayoutParams(progressMargin);
            imageFork.setVisibility(View.GONE);
        }
    }
    
    /**
     * Decodes the file and, after an OutOfMemoryError, decodes again at half width and height, so
     * a quarter of the pixels. It returns a desaturated copy and recycles the decoded source,
     * leaving only the copy in memory. If decoding gives null, recycling is skipped and the result
     * is null.
     */
    public Bitmap toGrayImage(String imagePath){
        Bitmap bitmap;
        try{
            bitmap = BitmapFactory.decodeFile(imagePath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inSampleSize = 2;
            bitmap = BitmapFactory.decodeFile(imagePath, option);
        }
        Bitmap newBitmap = toGrayImage(bitmap);
        if (bitmap != null) {
            bitmap.recycle();
        }
        return newBitmap;        
    }
    
    /**
     * The same steps for a drawable resource; the audio branch of setImage uses this one.
     */
    public Bitmap toGrayImage(int ResId){
        Bitmap bitmap;
        try{
            bitmap = BitmapFactory.decodeResource(context.getResources(), ResId);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inSampleSize = 2;
            bitmap = BitmapFactory.decodeResource(context.getResources(), ResId, option);
        }
        Bitmap newBitmap = toGrayImage(bitmap);
        bitmap.recycle();
        return newBitmap;
         
    }
    
    /**
     * Draws the source through a colour matrix with saturation 0.2, keeping a fifth of the colour
     * rather than full gray, onto a new ARGB_8888 bitmap of the same size. Any exception,
     * including a null source, leaves the result null.
     */
    public Bitmap toGrayImage(Bitmap bitmap){

        Bitmap faceIconGreyBitmap = null;
        try {
            int width, height;
            height = bitmap.getHeight();
            width = bitmap.getWidth();
    
            faceIconGreyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(faceIconGreyBitmap);
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.2f);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(f);
            c.drawBitmap(bitmap, 0, 0, paint);
        } catch (Exception e) {
            e.getMessage();
        }
        return faceIconGreyBitmap;
    }

    /**
     * On a cache hit the stored bitmap is reused. Otherwise an empty url goes to the video
     * thumbnail call and a non-empty url is decoded as an image file. The result is cached even
     * when null, so later calls with that key skip decoding.
     */
    public void setFirstImage(String url,UploadStatus uploadStatus) {
        if(cacheMap.containsKey(url)){
            firstImage = cacheMap.get(url);
        }else{
        	if(TextUtils.isEmpty(url)){
        		firstImage = ThumbnailUtils.createVideoThumbnail(url, MediaStore.Video.Thumbnails.MINI_KIND);
        	}else{
        		firstImage = BitmapFactory.decodeFile(url);
        	}
            cacheMap.put(url, firstImage);
        }
        mImageView.setImageBitmap(firstImage);
    }

    /**
     * Each type first sets its type icons, then calls setFailStatus, which on failure hides both
     * type icons and shows the fail icon. So TYPE_VED with a failure ends with the video icon
     * hidden. The progress bar is then shown or hidden by status and given the progress value.
     */
    public void setHiddenAndShow(PublishAttachType publishAttachType,
            boolean uploadIsFailed,int uploadProgress,UploadStatus uploadStatus){
        switch (publishAttachType) {
        case TYPE_PIC:
            iv_vedio.setVisibility(View.GONE);
            iv_audio.setVisibility(View.GONE);
            setFailStatus(uploadIsFailed);
            setProgressBarByUpload(uploadStatus);
            setProgressStatus(uploadProgress);
            break;
        case TYPE_VED:
            iv_vedio.setVisibility(View.VISIBLE);
            iv_audio.setVisibility(View.GONE);
            setFailStatus(uploadIsFailed);
            setProgressBarByUpload(uploadStatus);
            setProgressStatus(uploadProgress);
            break;
        case TYPE_AUD:
            iv_audio.setVisibility(View.VISIBLE);
            iv_vedio.setVisibility(View.GONE);
            setFailStatus(uploadIsFailed);
            setProgressBarByUpload(uploadStatus);
            setProgressStatus(uploadProgress);
            break;
        default:
            break;
        }
    }

    /**
     * Example: uploaded or failed gives true, which hides the bar; pre or uploading gives false,
     * which shows it.
     */
    public void setProgressBarByUpload(UploadStatus uploadStatus) {
        if (uploadStatus == UploadStatus.uploaded ||uploadStatus==UploadStatus.failed) {
            setProgressBarStatus(true);
        } else {
            setProgressBarStatus(false);
        }
    }

    /**
     * True means the upload is finished, so true hides the bar and false shows it.
     */
    public void setProgressBarStatus(boolean status) {
        if (status) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The value goes straight to ProgressBar, which clamps it to the bar's range.
     */
    public void setProgressStatus(int status) {
        progressBar.setProgress(status);
    }

    /**
     * True shows the fail icon and hides both type icons. False only hides the fail icon and
     * leaves the type icons as they were, which is why setHiddenAndShow sets them before calling
     * this.
     */
    public void setFailStatus(boolean status) {
        if (status) {
            iv_fail.setVisibility(View.VISIBLE);
            iv_vedio.setVisibility(View.GONE);
            iv_audio.setVisibility(View.GONE);
        } else {
            iv_fail.setVisibility(View.GONE);
        }
    }
    
    /**
     * Called with the tapped tile.
     */
    public static interface OnClickImageListener{
        
        void onClick(View view);
        
    }
    
    /**
     * Called with the tile to remove, both from a tap on the delete mark and from delPic.
     */
    public static interface DeletePicListener{
        
        void deletPic(View view);
        
    }
}
