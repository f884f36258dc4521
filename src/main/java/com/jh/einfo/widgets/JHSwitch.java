/*
 * Draws an on/off switch from three bitmaps and lets the user toggle it by tapping or by dragging
 * the knob. The knob's left edge, mSlideLeft, runs from 0 (off) to MAX_LEFT (on), and onDraw
 * paints the background chosen by isOpen with the knob at that offset. onTouchEvent measures
 * horizontal drag. On ACTION_UP it either snaps the knob to the nearer end or marks the gesture as
 * a click. It then calls super.onTouchEvent, which runs the click listener from initView that
 * flips the state. Listeners are told about changes made by touch, but setChecked itself does not
 * notify them.
 */
package com.jh.einfo.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jh.einfo.R;

public class JHSwitch extends View { 
    
  
    private Bitmap mBitmapSlide;  
    
    private boolean isOpen;  
    
    /**
     * Knob travel in pixels: the background width minus the knob width, computed once in initView.
     */
    private int MAX_LEFT;  

   
    private int mSlideLeft;  
    
    private OnCheckChangeListener mListener;  
   
    private static final String NAMESPACE = "http://schemas.android.com/apk/res/com.jh.jhswitch";  
    
    /**
     * x of the last processed event, so each move step measures only the distance since the
     * previous event.
     */
    int startX = 0;
    
    /**
     * Total absolute horizontal travel of the current gesture; it is reset on ACTION_UP and
     * ACTION_CANCEL.
     */
    int moveX = 0;
    private Bitmap mBitmapSelectedBg;
    private Bitmap mBitmapBg;
    
    public JHSwitch(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        initView(); 
    }  
    
    
    public JHSwitch(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        initView();  
        
        // Only this constructor reads the checked attribute; the other two start in the off
        // position with the knob at 0.
        isOpen = attrs.getAttributeBooleanValue(NAMESPACE, "checked", false);  
        if (isOpen) {  
            mSlideLeft = MAX_LEFT;  
        } else {  
            mSlideLeft = 0;  
        }  
        
        invalidate(); 
    }  
  
    public JHSwitch(Context context) {  
        super(context);  
        initView();
    }
    
    public void setChecked(boolean isChecked) {  
    	isOpen = isChecked;  
    	if (isOpen) {  
    		mSlideLeft = MAX_LEFT;  
    	} else {  
    		mSlideLeft = 0;  
    	}  
    	invalidate();
    }  
  
    private void initView() {  
        mBitmapBg = BitmapFactory.decodeResource(getResources(),  
                R.drawable.switch_background);  
        mBitmapSelectedBg = BitmapFactory.decodeResource(getResources(),
                R.drawable.switch_background_selected_green); 
        mBitmapSlide = BitmapFactory.decodeResource(getResources(),  
                R.drawable.slide_button);  
        MAX_LEFT = mBitmapBg.getWidth() - mBitmapSlide.getWidth();
  
        setOnClickListener(new OnClickListener() {  
  
            @Override  
            public void onClick(View v) {  
            	// isClick is set in ACTION_UP before super.onTouchEvent triggers this click, so
            	// only a gesture that barely moved toggles here. A drag has already been settled
            	// by the snap logic.
            	if(isClick) {
            		if (isOpen) {
            			isOpen = false;
            			mSlideLeft = 0;
            		} else {
            			isOpen = true;
            			mSlideLeft = MAX_LEFT;  
            		}
            		invalidate();  
            		
            		if (mListener != null) {  
            			mListener.onCheckChanged(JHSwitch.this, isOpen);  
            		}  
            	}  
            }  
        });  
    }  
  
  
    
    boolean isClick;
    @Override  
    public boolean onTouchEvent(MotionEvent event){  
        switch (event.getAction()) {  
        case MotionEvent.ACTION_DOWN:
            startX = (int)event.getX(); 
            break;  
        case MotionEvent.ACTION_MOVE:  
            int  endX = (int)event.getX();  
            int dx = endX - startX;
             
            // Add the step, then clamp. With MAX_LEFT 60, a knob at 50 and a step of +20 give 70,
            // which is clamped to 60 and sets the state on. Between the ends isOpen keeps its
            // previous value, so the background changes only at a clamp or on release.
            mSlideLeft += dx;  
            moveX += Math.abs(dx);
             
             
            if (mSlideLeft < 0) {  
                mSlideLeft = 0;  
                isOpen = false;  
            }  
            if (mSlideLeft > MAX_LEFT) {  
                mSlideLeft = MAX_LEFT;  
                isOpen = true;  
            }  
            invalidate(); 
             
            startX = (int)event.getX(); 
            break;  
        case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture keeps the current state and clears its travel.
            moveX = 0;
            setChecked(isOpen);
            if (mListener != null) {
                mListener.onCheckChanged(JHSwitch.this, isOpen);
            }
            break;
        case MotionEvent.ACTION_UP:  
            // A touch with almost no movement is handled as a click
            if(moveX < 5) {
            	isClick = true;
            } else {
            	isClick = false;
            }
            
            moveX = 0;
            
            if(!isClick) {
            	// Snap to the nearer end: with MAX_LEFT 60 the split is 30, so 29 goes off and 30
            	// goes on. The listener is told even when the state ends where it began.
            	if (mSlideLeft < MAX_LEFT / 2) {  
            		mSlideLeft = 0;  
            		isOpen = false;  
            	} else {  
            		mSlideLeft = MAX_LEFT;  
            		isOpen = true;  
            	}  
            	invalidate();
            	 if (mListener != null) {  
                     mListener.onCheckChanged(JHSwitch.this, isOpen);  
                 }  
            }
             
            break;  
        }  
        // Passing the event on lets View detect the tap and call the click listener, which reads
        // the isClick value set just above.
        return super.onTouchEvent(event);  
    }  

    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // Size comes from the background bitmap alone; the measure specs passed in are ignored.
        setMeasuredDimension(mBitmapBg.getWidth(), mBitmapBg.getHeight());  
    }  
    
    @Override  
    protected void onDraw(Canvas canvas) {  
        if (isOpen) {
        	canvas.drawBitmap(mBitmapSelectedBg, 0.0f, 0.0f, null);
        } else {
        	canvas.drawBitmap(mBitmapBg, 0.0f, 0.0f, null);
        }
        canvas.drawBitmap(mBitmapSlide, mSlideLeft, 0.0f, null);  
    }  
  
    public void setOnCheckChangeListener(OnCheckChangeListener l) {  
        mListener = l;  
    }  
  
    public interface OnCheckChangeListener {  
    	void onCheckChanged(View v, boolean isChecked);  
    }  

}
