/* Stand-in for the maker's framework: the watermark camera; a plain device stand-in that makes the picture (a plain background with the watermark lines drawn on it) instead of using camera hardware. */
package com.jh.utils.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.jh.app.util.MainHandler;

/**
 * photograph... calls make a 1280x960 picture whose lower part carries the watermark lines
 * (time, user, tag, store, address ...) and hand it to the owner's setPhotograph on the main
 * thread. With an MFragment_Photograph the picture is taken when the fragment's shutter
 * (photoBtnClick) is pressed; otherwise at once.
 */
public class CameraImpl {
    static final int WIDTH = 1280;
    static final int HEIGHT = 960;

    private Context context;
    private ICameraService service;
    private ICameraChangeInterface change;

    public static CameraImpl newInstance() {
        return new CameraImpl();
    }

    public CameraImpl register(Context context, ICameraService service) {
        return register(context, service, null);
    }

    public CameraImpl register(Context context, ICameraService service, ICameraChangeInterface change) {
        this.context = context;
        this.service = service;
        this.change = change;
        return this;
    }

    public void resetListener(Context context, ICameraService service, ICameraChangeInterface change) {
        register(context, service, change);
    }

    /** Releases the owner; later pictures go nowhere. */
    public void unregister() {
        context = null;
        service = null;
        change = null;
    }

    public void photograph(int photographType, String[] watermark, Object tag) {
        shoot(photographType, watermark, tag);
    }

    public void photographByNewInterfaceFaceRecognition(int photographType, String[] watermark, Object tag) {
        shoot(photographType, watermark, tag);
    }

    /** Binds the fragment's shutter: each press takes a picture with these lines. */
    public void photographByNewInterfaceFaceRecognition1(MFragment_Photograph fragment, int photographType,
                                                       String[] watermark, Object tag, boolean customized) {
        if (fragment == null) {
            shoot(photographType, watermark, tag);
            return;
        }
        fragment.bind(this, watermark);
        fragment.photograph_type = photographType;
        fragment.tag = tag;
    }

    void shoot(final int photographType, final String[] watermark, final Object tag) {
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ICameraService owner = service;
                if (owner == null) {
                    return;
                }
                String address = watermark == null || watermark.length == 0 ? "" : watermark[watermark.length - 1];
                owner.setPhotograph(makePicture(watermark), address, tag, photographType);
                if (change != null) {
                    change.onPhotoChange(1);
                }
            }
        });
    }

    void previewAgain() {
        if (change != null) {
            change.onPhotoChange(0);
        }
    }

    static Bitmap makePicture(String[] lines) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0x6B, 0x7B, 0x8C));
        if (lines == null || lines.length == 0) {
            return bitmap;
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(36);
        float lineHeight = 48;
        float top = HEIGHT - lineHeight * lines.length - 24;
        Paint band = new Paint();
        band.setColor(Color.argb(0x80, 0, 0, 0));
        canvas.drawRect(0, top - 12, WIDTH, HEIGHT, band);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i] == null ? "" : lines[i], 24, top + lineHeight * (i + 1) - 12, text);
        }
        return bitmap;
    }
}
