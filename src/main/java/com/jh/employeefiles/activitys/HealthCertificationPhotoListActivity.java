/*
 * Shows a three-page ViewPager of bundled guide images for taking a certificate photo. Only the
 * last page responds to taps, opening the albums picker for one photo. A valid selected photo
 * path, or a non-empty uploaded URL, is posted through EventControler as a HealthImgChangeModel
 * and the screen finishes, so the registered edit screen receives the image. An invalid pick or a
 * failed upload shows a toast and keeps the screen open.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.CertificateViewPagerAdapter;
import com.jh.employeefiles.model.HealthImgChangeModel;
import com.jh.employeefiles.utils.StringUtils;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.patrolupload.view.CustomerDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthCertificationPhotoListActivity extends JHFragmentActivity implements IOnChoosePhotoFinishedListener,
        ImageFileUpLoadInterface, JHTitleBar.OnViewClickListener {
    private JHTitleBar titleBar;
    private ViewPager health_photo;
    /**
     * Sets the page order of the guide; the last entry is the page that starts the picker.
     */
    private static int[] imgs = new int[]{
            R.drawable.icon_health_photo_one,
            R.drawable.icon_health_photo_two,
            R.drawable.icon_health_photo_three
    };
    private IStartAlbumsInterface iStartAlbumsInterface;
    private ArrayList<ImageView> imageViews;
    private CertificateViewPagerAdapter opinionAdapter;

    public static void startActivity(Context mContext) {
        Intent tent = new Intent(mContext, HealthCertificationPhotoListActivity.class);
        mContext.startActivity(tent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_certification_photo_list);
        initView();
    }

    private void initView() {
        titleBar = (JHTitleBar) findViewById(R.id.titleBar);
        titleBar.setOnViewClick(this);
        titleBar.setTitleText("证件拍照");
        health_photo = (ViewPager) findViewById(R.id.health_photo);
        ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
        imageViews = new ArrayList<>();
        // Each page gets a new ImageView that shares the same layout params and is cropped to
        // fill.
        for (int i = 0; i < imgs.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setImageResource(imgs[i]);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(iv);
            // Only the final page gets a click listener.
            if (i == imgs.length - 1) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startChoiceImg();
                    }
                });
            }

        }
        opinionAdapter = new CertificateViewPagerAdapter(imageViews);
        health_photo.setAdapter(opinionAdapter);
    }


    /**
     * Resolves the albums implementation lazily and caches it; if the lookup returns null, the tap
     * does nothing. At most one photo can be picked, with auto upload on.
     */
    public void startChoiceImg() {
        if (iStartAlbumsInterface == null) {
            iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl(
                    "jhalbums", "IStartAlbumsInterface", null);
        }
        if (iStartAlbumsInterface != null) {
            AlbumsAttrs alattrs = new AlbumsAttrs();
            alattrs.isAutoUpload = true;
            alattrs.isSingleChoose = false;
            alattrs.isPhotoZoom = false;
            alattrs.max_choose_count = 1;
            iStartAlbumsInterface.showAlbumsDialog(this, alattrs,
                    this);
        }
    }

    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message) && this != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both loading hooks do nothing; the upload callbacks close the shared progress dialog
     * instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void choosePhotoFinished(AlbumsAttrs attrs) {
        List<PhotoModel> photos = attrs.selectedPhoto;
        // Only the first photo's web path is checked and sent.
        if (photos != null && photos.size() > 0) {
            ArrayList<String> pics = new ArrayList<>();
            for (PhotoModel model : photos) {
                pics.add(model.getWebPath());
            }
            if (!StringUtils.isAvilablePic(this, pics.get(0))) {
                showMessage("图片上传失败");
            } else {
                // Posting before finish hands the path to the registered edit screen, which
                // applies it in its onEventMainThread.
                EventControler.getDefault().post(new HealthImgChangeModel(pics.get(0)));
                finish();
            }
        }
    }

    @Override
    public void choosePhotoCanceled() {

    }

    @Override
    public void cantTakePhoto(String message) {

    }

    @Override
    public void upLoadSuccess(String fileId, String imageUrl, Object flag) {
        CustomerDialogUtils.hiddenDialogProgress();
        if (!TextUtils.isEmpty(imageUrl)) {
            EventControler.getDefault().post(new HealthImgChangeModel(imageUrl));
            finish();
        }
    }

    @Override
    public void upLoadFaild(String fileId, Object flag) {
        CustomerDialogUtils.hiddenDialogProgress();
        showMessage("图片上传失败");
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }
}
