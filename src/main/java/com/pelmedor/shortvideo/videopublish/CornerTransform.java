package com.pelmedor.shortvideo.videopublish;

import android.content.Context;

import com.jh.jhpicture.imageload.transform.RoundCornerTransformation;

/** Rounds an activity logo's corners by radius pixels when Glide loads it. */
public class CornerTransform extends RoundCornerTransformation {

    public CornerTransform(Context context, float radius) {
        super(context, radius);
    }
}
