/* Stand-in for the maker's framework: the embedded watermark camera view; a plain device stand-in whose shutter asks CameraImpl for the picture. */
package com.jh.utils.watermark;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MFragment_Photograph extends Fragment {
    /** The kind of picture, handed back with it. */
    public int photograph_type;
    /** The owner's tag, handed back with the picture. */
    public Object tag;

    private CameraImpl camera;
    private String[] watermark;

    void bind(CameraImpl camera, String[] watermark) {
        this.camera = camera;
        this.watermark = watermark;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView preview = new TextView(getActivity());
        preview.setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
        preview.setTextColor(Color.LTGRAY);
        preview.setGravity(Gravity.CENTER);
        preview.setText("相机");
        return preview;
    }

    /** The shutter: takes a picture for the current tag. */
    public void photoBtnClick() {
        if (camera != null) {
            camera.shoot(photograph_type, watermark, tag);
        }
    }

    /** Back to the live view, for taking the picture again. */
    public void modifyPhotoUI() {
        if (camera != null) {
            camera.previewAgain();
        }
    }

    public void modifyTaskTag(Object tag) {
        this.tag = tag;
    }

    /** Removes this view from its activity. */
    public void destoryFragment() {
        camera = null;
        if (getFragmentManager() != null && isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
