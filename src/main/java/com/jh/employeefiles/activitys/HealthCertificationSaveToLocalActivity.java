/*
 * Renders one health certificate model into two stacked certificate views and, when the save
 * button is pressed, writes their container to a JPEG in the public Pictures folder. The model
 * arrives as an Intent extra set by startActivity. onCreate reads it, finds the views, then binds
 * the model to them. The container's size is captured after layout and handed to a worker thread,
 * which draws and writes the image and then posts the result toast back to the main thread through
 * the Handler.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.employeefiles.R;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.views.HealthCertificateView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * des:个人健康证下载到手机
 */
public class HealthCertificationSaveToLocalActivity extends JHFragmentActivity implements JHTitleBar.OnViewClickListener {
    private JHTitleBar titleBar;
    private LinearLayout health_view;
    private HealthCertificateView health_view_up,health_view_dowm;
    private TextView save_pic;
    private HealthCertificateModel healthCertificateModel;

    /**
     * Pixel size of health_view, filled in by the post in initView once layout has run; both stay
     * 0 until then and become the size of the saved bitmap.
     */
    private int picWith = 0;
    private int picHeight = 0;
    /**
     * Created during field initialisation on the UI thread, so it is tied to the main looper;
     * MySavePicThread uses it to get back to the main thread.
     */
    private Handler handler = new Handler();
    public static void startActivity(Context mContext, HealthCertificateModel healthCertificateModel) {
        Intent intent = new Intent(mContext, HealthCertificationSaveToLocalActivity.class);
        // initIntentData reads the model back under the same key, so the two must match.
        intent.putExtra("save_pic_data",healthCertificateModel);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_certification_save_to_local);
        // Order matters: the model must be read and the views found before setData uses both.
        initIntentData();
        initView();
        setData();
    }

    private void setData(){
        // A missing extra leaves both views unbound and only shows a toast; the screen stays open.
        if(healthCertificateModel==null){
            BaseToast.getInstance(this,"数据异常").show();
            return;
        }
        // Both views get the same visibility flags and the same model; only the showHealthUI
        // argument differs, true for the upper view and false for the lower one.
        health_view_up.setShowView(false,true,false,false,false,false);
        health_view_up.showHealthUI(true);

        health_view_dowm.setShowView(false,true,false,false,false,false);
        health_view_dowm.showHealthUI(false);
        health_view_up.setModel(healthCertificateModel);
        health_view_dowm.setModel(healthCertificateModel);
    }

    private void initIntentData(){
        if(getIntent()!=null&&getIntent().getExtras().containsKey("save_pic_data")){
            healthCertificateModel = (HealthCertificateModel)getIntent().getExtras().get("save_pic_data");
        }
    }


    private void initView() {
        titleBar = (JHTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitleText("下载健康证");
        titleBar.setOnViewClick(this);

        health_view = findViewById(R.id.health_view);
        health_view_up = findViewById(R.id.health_view_up);
        health_view_dowm = findViewById(R.id.health_view_dowm);
        save_pic = findViewById(R.id.save_pic);
        // post runs after the view has been laid out, so getWidth and getHeight return the
        // measured size rather than 0.
        health_view.post(new Runnable() {
            @Override
            public void run() {
                picWith = health_view.getWidth();
                picHeight = health_view.getHeight();
            }
        });
        save_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // The picWith and picHeight values at click time are copied into the thread.
                new MySavePicThread(health_view,picWith,picHeight).start();
            }
        });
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


    /**
     * Draws the view onto a white-filled bitmap of the given size. The white fill matters because
     * JPEG has no alpha, so transparent areas would otherwise come out black. Returns true once
     * the JPEG is written and closed, even if adding it to the gallery then fails.
     */
    public boolean saveBitmap(View view, String bitName, int viewWith, int viewHeight) {
        Bitmap bitmap = Bitmap.createBitmap(viewWith, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // The target is <external storage>/Pictures/<bitName>, and any file already at that path
        // is replaced.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + bitName);
        // 如果文件存在则删除文件;
        if (file.exists()) {
            file.delete();
        }
        boolean saved = false;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // Clearing out stops the finally block from closing the stream a second time.
                out = null;
                saved = true;
                // Runs only after a successful compress and close, so the gallery entry points at
                // a complete file.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 发送广播，通知刷新图库的显示;
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        return saved;
    }

    /**
     * Worker that does the drawing and the file write away from the click handler, keeping its own
     * copies of the view and size passed to it.
     */
    class MySavePicThread extends Thread{
        private View view;
        private int viewWith;
        private int viewHeight;
        public MySavePicThread(View view,int viewWith,int viewHeight){
            this.view = view;
            this.viewWith = viewWith;
            this.viewHeight = viewHeight;
        }
        @Override
        public void run() {
            super.run();
            // The current time in milliseconds gives each save its own file name.
            final boolean saved = saveBitmap(view,"JH-HealthCertification-"+System.currentTimeMillis()+".jpg",viewWith,viewHeight);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main looper through handler, where the toast and the loading
                    // dialog belong.
                    BaseToast.getInstance(HealthCertificationSaveToLocalActivity.this,saved ? "健康证已经保存" : "健康证保存失败").show();
                    hideLoading();
                }
            });
        }
    }
}
