/*
 * An ImageView that, once switched to the VideoSelfImg type, draws a translucent black layer over
 * its image and then a resource bitmap centered on top. Clicks reach the listener only after
 * setmOnSelfExamineClickListener makes the view its own click handler, and each click reports the
 * current type together with the clicked view. The type starts as Image, and setViewType accepts
 * only the two video types, so this class offers no way to switch back to Image.
 */
package com.jh.precisecontrolcom.selfexamination.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jh.commonlib.precisecontrolcom.R;

public class CustomSelfExamineView extends ImageView implements View.OnClickListener {


    private OnSelfExamineClickListener mOnSelfExamineClickListener;

    private SelfExamineType mType = SelfExamineType.Image;

    public CustomSelfExamineView(Context context) {
        this(context, null);
    }

    public CustomSelfExamineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSelfExamineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private Context mContext;

    /**
     * Making this view its own click handler here replaces any click listener set on it earlier.
     */
    public void setmOnSelfExamineClickListener(OnSelfExamineClickListener listener){
        mOnSelfExamineClickListener = listener;
        this.setOnClickListener(this);
    }

    /**
     * @param type input SelfExamineType
     */
    public void setViewType(SelfExamineType type) {
        // Image, and any value other than the two video types, returns early without a redraw, so
        // the view keeps its current type.
        if (type == SelfExamineType.Image) {
            return;
        }
        if (type != SelfExamineType.VideoSelfImg && type != SelfExamineType.VideoExamineTable)
            return;
        mType = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only VideoSelfImg gets the overlay and cover; Image and VideoExamineTable show just the
        // image drawn by super. The overlay is drawn first so that the cover sits above it and is
        // not dimmed.
        if (mType == SelfExamineType.VideoSelfImg) {
            addFuzzy(canvas, 85);
            addCover(canvas);
            canvas.save();
        }
    }

    private void addCover(Canvas canvas) {
        Bitmap b = getCoverBitmap();
        if (b != null) {
            // Centers the bitmap: a 300px-wide view with a 100px-wide bitmap gives left
            // (300-100)/2 = 100, while a bitmap wider than the view gets a negative offset and is
            // cropped on both sides.
            int left = (this.getMeasuredWidth() - b.getWidth()) / 2;
            int top = (this.getMeasuredHeight() - b.getHeight()) / 2;
            canvas.drawBitmap(b, left, top, new Paint());
        }
    }

    private Bitmap getCoverBitmap() {
        Bitmap b = null;
        if (mType == SelfExamineType.VideoSelfImg) {
            // The bitmap is decoded anew on every call, which means on every draw.
            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_se_video_bn);
        } else if (mType == SelfExamineType.VideoExamineTable) {
            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_se_video_bn_small);
        }
        return b;
    }

    private void addFuzzy(Canvas canvas, int fuzzyDegree) {
        //Semi-transparent dark overlay
        Paint p = new Paint();
        p.setColor(Color.parseColor("#000000"));
        p.setAntiAlias(true);
        // Alpha runs from 0 to 255, so the 85 passed from onDraw paints black at about one third
        // opacity over the whole measured area.
        p.setAlpha(fuzzyDegree);
        Rect r = new Rect(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        canvas.drawRect(r, p);
    }

    @Override
    public void onClick(View v) {
        if(mOnSelfExamineClickListener!=null){
            mOnSelfExamineClickListener.onSelfExamineClick(mType,v);
        }
    }

    public interface OnSelfExamineClickListener{
        void onSelfExamineClick(SelfExamineType type, View v);
    }

    public enum SelfExamineType {
        Image,
        VideoSelfImg,
        VideoExamineTable,
    }
}
