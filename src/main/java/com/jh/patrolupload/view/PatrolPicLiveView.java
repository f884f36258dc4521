/*
 * A framed tile for one upload attachment. It inflates a layout holding the main image, a delete
 * cross, a progress bar and video, audio and failure badges, and it passes clicks on the image or
 * the cross to listeners the host registers. The host calls setImage to draw the thumbnail for the
 * attachment type, and setHiddenAndShow to show the type badge, the failure mark and upload
 * progress. Pictures load through the image loader, video tiles show a rounded first frame, and
 * audio tiles show a desaturated background until they are uploaded. Generated bitmaps are cached
 * per local path in an instance map, so binding the same path again reuses them.
 */
package com.jh.patrolupload.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.patrol.upload.model.PatrolCompressImageLiveBean;
import com.jh.patrolupload.utils.BitmapFillet;
import com.pelmedor.commonlib.R;

import java.util.HashMap;

public class PatrolPicLiveView extends FrameLayout implements View.OnClickListener {

    private Bitmap firstImage;
    private ImageView iv_audio, iv_vedio, iv_fail;
    private ProgressBar progressBar;
    private LayoutInflater inflater;
    private View view;
    private ImageView mImageView;
    private Context context;
    private ImageView imageFork;
    private DeletePicListener deletePicListener;
    private OnClickImageListener onClickImageListener;
    // 缓存视频第一帧图片缓存
    private HashMap<String, Bitmap> cacheMap = new HashMap<String, Bitmap>();

    /**
     * Every constructor stores the context before initView, which needs it to inflate the layout.
     */
    public PatrolPicLiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public PatrolPicLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PatrolPicLiveView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setImageBackground(int res) {
        if (mImageView != null) {
            // The resource serves as source, placeholder and error image, so the tile shows it
            // whatever the load outcome.
            JHImageLoader.with(context).url(res)
                    .rectRoundCorner(4).scale(2)
                    .placeHolder(res).error(res).into(mImageView);
        }
    }

    public void setImageScaleType(ImageView.ScaleType CENTER_CROP) {
        if (mImageView != null) {
            mImageView.setScaleType(CENTER_CROP);
        }
    }

    private void initView() {
        /*初始化布局*/
        inflater = LayoutInflater.from(context);
        // Inflating with this frame as root attaches the layout directly, so all child lookups
        // below run against the attached views.
        view = inflater.inflate(R.layout.patrol_up_publish_pic_live_view, this);

        mImageView = (ImageView) view.findViewById(R.id.item_image);
        imageFork = (ImageView) view.findViewById(R.id.item_fork);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        iv_vedio = (ImageView) view.findViewById(R.id.iv_vedio);
        iv_fail = (ImageView) view.findViewById(R.id.iv_fail);
        iv_audio = (ImageView) view.findViewById(R.id.iv_audio);
        mImageView.setOnClickListener(this);
        imageFork.setOnClickListener(this);

        // The delete cross starts hidden; setDeleteShow or setAddImageMargin can reveal it.
        imageFork.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // Both listeners receive this tile rather than the clicked child, so the host can find the
        // tile among its own views.
        if (mImageView == v) {
            if (onClickImageListener != null) {
                onClickImageListener.onClick(PatrolPicLiveView.this);
            }
        } else if (imageFork == v) {
            if (deletePicListener != null) {
                deletePicListener.deletPic(PatrolPicLiveView.this);
            }
        }
    }


    /**
     * Takes the same path as tapping the cross, for callers that delete without a click.
     */
    public void delPic() {
        if (deletePicListener != null) {
            deletePicListener.deletPic(PatrolPicLiveView.this);
        }


    }

    public DeletePicListener getDeletePicListener() {
        return deletePicListener;
    }

    public void setDeletePicListener(DeletePicListener deletePicListener) {
        this.deletePicListener = deletePicListener;
    }

    /**
     * 隐藏自己
     */
    public void setDeleteDismiss() {
        imageFork.setVisibility(View.GONE);
    }

    public void setDeleteShow() {
        imageFork.setVisibility(View.VISIBLE);
    }

    public interface DeletePicListener {
        void deletPic(View view);
    }

    public interface OnClickImageListener {
        void onClick(View view);
    }

    public OnClickImageListener getOnClickImageListener() {
        return onClickImageListener;
    }

    /**
     * @param onClickImageListener
     */
    public void setOnClickImageListener(
            OnClickImageListener onClickImageListener) {
        this.onClickImageListener = onClickImageListener;
    }

    /**
     * Only uploaded and failed hide the progress bar; pre and uploading leave it visible.
     */
    public enum UploadStatus {
        pre, uploading, uploaded, failed;
    }

    public void setImageEmpty(int imageWidth, int imageHeight) {
        try {
            // override fixes the decode size, so the placeholder fills the tile at the given
            // dimensions.
            JHImageLoader.with(context).override(imageWidth, imageHeight)
                    .url(R.drawable.friends_sends_pictures_no).rectRoundCorner(4)
                    .scale(2)
                    .placeHolder(R.drawable.friends_sends_pictures_no).error(R.drawable.friends_sends_pictures_no)
                    .into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDefaultImage() {
        // The icon is first set directly so it appears at once; the loader then reapplies it with
        // rounded corners.
        mImageView.setImageResource(R.drawable.patrol_addimg_photo);
        JHImageLoader.with(context).url(R.drawable.patrol_addimg_photo)
                .rectRoundCorner(4).scale(2)
                .placeHolder(R.drawable.patrol_addimg_photo).error(R.drawable.patrol_addimg_photo)
                .into(mImageView);
    }

    public void setImage(PatrolCompressImageLiveBean imageLive, PublishAttachType type, UploadStatus state,
                         int imageWidth, int imageHeight) {

        // Flag "-1" marks the add slot: the add-photo icon is shown whatever the type and path.
        if ("-1".equals(imageLive.getImageFlag())) {
            JHImageLoader.with(context).url(R.drawable.patrol_addimg_photo)
                    .rectRoundCorner(4).scale(2)
                    .placeHolder(R.drawable.patrol_addimg_photo).error(R.drawable.patrol_addimg_photo)
                    .into(mImageView);

        } else {
            String localPath = imageLive.getLocalPath();
            if (type == PublishAttachType.TYPE_PIC) {
                JHImageLoader.with(context).url(localPath)
                        .rectRoundCorner(4).override(imageWidth, imageHeight)
                        .scale(2)
                        .placeHolder(R.drawable.friends_sends_pictures_no).error(R.drawable.friends_sends_pictures_no)
                        .into(mImageView);
            } else if (type == PublishAttachType.TYPE_AUD) {
                // Until the upload completes, an audio tile shows its background desaturated. The
                // gray bitmap is cached under the attachment's path, so each path keeps its own
                // copy.
                if (UploadStatus.uploaded != state) {
                    Bitmap grayBitmap = null;
                    if (cacheMap.containsKey(localPath)) {
                        grayBitmap = cacheMap.get(localPath);
                    } else {
                        grayBitmap = toGrayImage(R.drawable.publish_radio_background);
                        cacheMap.put(localPath, grayBitmap);
                    }
                    // Corner radius 4 matches the rounded corners the loader applies on the other
                    // tiles.
                    Bitmap bt = BitmapFillet.toRoundBitmap(grayBitmap, 4.0F);
                    mImageView.setImageBitmap(bt);

                } else {
                    // Once uploaded, the same background is loaded in full colour through the
                    // loader.
                    JHImageLoader.with(context).url(R.drawable.publish_radio_background)
                            .rectRoundCorner(4).override(imageWidth, imageHeight)
                            .scale(2)
                            .placeHolder(R.drawable.publish_radio_background).error(R.drawable.publish_radio_background)
                            .into(mImageView);

                }
            } else if (type == PublishAttachType.TYPE_VED) {
                // Video tiles bypass the loader: a frame is pulled from the local file instead.
                setFirstImage(localPath, state);
            }
        }
    }

    public enum PublishAttachType {
        TYPE_PIC, TYPE_VED, TYPE_AUD
    }

    /**
     * 设置图片边距
     *
     * @param imageFlag
     */
    public void setAddImageMargin(String imageFlag) {
        // The add slot also gets its add-photo icon reloaded here.
        if ("-1".equals(imageFlag)) {
            JHImageLoader.with(context).url(R.drawable.patrol_addimg_photo)
                    .rectRoundCorner(4).scale(2)
                    .placeHolder(R.drawable.patrol_addimg_photo).error(R.drawable.patrol_addimg_photo)
                    .into(mImageView);
        }
        // Flags "4" and "-1" show the cross and set the image's top and right margins to 30 px to
        // make room for it, and the progress bar's right margin to the same 30 px. Other flags
        // reset these margins to 0 and hide the cross. The casts require a LinearLayout parent, or
        // a ClassCastException is thrown.
        if ("4".equals(imageFlag) || "-1".equals(imageFlag)) {
            imageFork.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams imageMargin = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            imageMargin.topMargin = 30;
            imageMargin.rightMargin = 30;
            mImageView.setLayoutParams(imageMargin);

            LinearLayout.LayoutParams progressMargin = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            progressMargin.rightMargin = 30;
            progressBar.setLayoutParams(progressMargin);
        } else {
            LinearLayout.LayoutParams imageMargin = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            imageMargin.topMargin = 0;
            imageMargin.rightMargin = 0;
            mImageView.setLayoutParams(imageMargin);

            LinearLayout.LayoutParams progressMargin = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            progressMargin.rightMargin = 0;
            progressBar.setLayoutParams(progressMargin);
            imageFork.setVisibility(View.GONE);
        }
    }

    /**
     * 根据源文件路径把图像转换彩色为黑白
     *
     * @param srcPath
     * @return
     */
    public Bitmap toGrayImage(String srcPath) {
        Bitmap img = null;
        try {
            // If the full decode runs out of memory, it retries at half width and half height, a
            // quarter of the pixels: a 4000x3000 image decodes as 2000x1500.
            img = BitmapFactory.decodeFile(srcPath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inSampleSize = 2; // 图片的长宽都是原来的1/2
            img = BitmapFactory.decodeFile(srcPath, op);
        }
        Bitmap convertImg = toGrayImage(img);
        // The source is recycled after conversion, since the gray result is a separate bitmap.
        img.recycle();
        return convertImg;
    }

    /**
     * 根据资源ID把图像转换彩色为黑白
     *
     * @param resouceID
     * @return
     */
    public Bitmap toGrayImage(int resouceID) {
        Bitmap img = null;
        try {
            // Uses the same half-size retry as the path variant.
            img = BitmapFactory.decodeResource(context.getResources(), resouceID);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inSampleSize = 2; // 图片的长宽都是原来的1/2
            img = BitmapFactory.decodeResource(context.getResources(), resouceID, op);
        }
        Bitmap convertImg = toGrayImage(img);
        img.recycle();
        return convertImg;
    }

    /**
     * 转换彩色为黑白
     *
     * @param grayImg
     * @return
     */
    public Bitmap toGrayImage(Bitmap grayImg) {
        Bitmap bmpGray = null;
        try {
            int width = grayImg.getWidth();
            int height = grayImg.getHeight();
            // The filtered draw goes into a new ARGB_8888 bitmap of the same size, so the source
            // bitmap stays untouched.
            bmpGray = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmpGray);
            Paint paint = new Paint();
            // 使用一个颜色矩阵，ColorMatrix
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0.2 keeps a fifth of the colour rather than pure gray; 0 would give full
            // grayscale and 1 would leave the colours unchanged.
            cm.setSaturation(0.2F);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            c.drawBitmap(grayImg, 0, 0, paint);
        } catch (Exception e) {
            e.getMessage();
        }
        // Null when drawing threw, since the exception is swallowed above.
        return bmpGray;
    }

    public void setFirstImage(String path, UploadStatus state) {
        // A cache hit avoids decoding the video again. MINI_KIND asks the platform for a small
        // thumbnail, and a failed extraction returns null, which is cached as well.
        if (cacheMap.containsKey(path)) {
            firstImage = cacheMap.get(path);
        } else {
            firstImage = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            cacheMap.put(path, firstImage);
        }
        Bitmap bt = BitmapFillet.toRoundBitmap(firstImage, 4.0F);
        mImageView.setImageBitmap(bt);
    }

    public void setHiddenAndShow(PublishAttachType attachType, boolean fail, int pro, UploadStatus state) {
        // Each case shows its own badge and hides the other one, then applies the failure mark,
        // progress-bar visibility and progress in that order. Because setFailStatus(true) hides
        // both badges again, failure overrides the type badge.
        switch (attachType) {
            case TYPE_PIC:
                iv_vedio.setVisibility(View.GONE);
                iv_audio.setVisibility(View.GONE);

                setFailStatus(fail);
                setProgressBarByUpload(state);
                setProgressStatus(pro);

                break;
            case TYPE_VED:
                iv_vedio.setVisibility(View.VISIBLE);
                iv_audio.setVisibility(View.GONE);

                setFailStatus(fail);
                setProgressBarByUpload(state);
                setProgressStatus(pro);

                break;
            case TYPE_AUD:
                iv_audio.setVisibility(View.VISIBLE);
                iv_vedio.setVisibility(View.GONE);

                setFailStatus(fail);
                setProgressBarByUpload(state);
                setProgressStatus(pro);
                break;
        }
    }

    public void setProgressBarByUpload(UploadStatus upload) {
        // For example, state uploading passes false, which shows the bar, while failed passes
        // true, which hides it.
        if (upload == UploadStatus.uploaded || upload == UploadStatus.failed) {
            setProgressBarStatus(true);
        } else {
            setProgressBarStatus(false);
        }
    }

    public void setProgressBarStatus(boolean up) {
        if (up) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void setProgressStatus(int pro) {
        // The value is set even while the bar is hidden, so it is already current when the bar is
        // shown again.
        progressBar.setProgress(pro);
    }

    public void setFailStatus(boolean fail) {
        // Failure hides both type badges; clearing the failure does not bring them back, which is
        // why setHiddenAndShow sets the badges first.
        if (fail) {
            iv_fail.setVisibility(View.VISIBLE);
            iv_vedio.setVisibility(View.GONE);
            iv_audio.setVisibility(View.GONE);
        } else {
            iv_fail.setVisibility(View.GONE);
        }
    }

}
