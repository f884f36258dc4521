/*
 * Shows one logo image sized to the screen and turns short, nearly stationary touches on it into
 * clicks. initView inflates the layout into this view and registers this view as the image's touch
 * listener. setData then sizes the image and sets its background from the bean. onTouch records
 * the press position and time on ACTION_DOWN and compares them on ACTION_UP, but only while a
 * listener has been registered through setOnViewpagerRecycleListener.
 */
package com.jh.einfo.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.EasySettleSuccessBean;
import com.jh.einfo.utils.DeviceUtils;

public class EasySettleSuccessItemView extends LinearLayout implements View.OnTouchListener {
    private Context mContext;
    private View view;
    private EasySettleSuccessBean bean;

    private ImageView imageView;
    private int startX;
    private int endX;
    private int startY;
    private int endY;
    /**
     * Pixel tolerance for the click test, set in initView to one fifteenth of the screen width,
     * for example 72 px on a 1080 px wide screen.
     */
    private int move;
    private long startTime;
    private long endTime;
    private OnViewpagerRecycleListener listener;

    public EasySettleSuccessItemView(Context context) {
        super(context);
        initView(context);
    }

    public EasySettleSuccessItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EasySettleSuccessItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_easy_settle_success, this);
        imageView = (ImageView) view.findViewById(R.id.logo_view);
        imageView.setOnTouchListener(this);
        move = DeviceUtils.getScreenWidth(mContext) / 15;
    }

    public void setData(EasySettleSuccessBean bean) {
        this.bean = bean;
        // The cast requires the logo view's parent to be a LinearLayout, so its params are
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams itemParams = (LayoutParams) imageView.getLayoutParams();
        // Available width is the screen width minus twice the pixel value DeviceUtils.dip2px
        // returns for 30 dp.
        int width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 30.0F) * 2;
        // Height keeps a 735 to 651 width-to-height ratio, and multiplying before dividing keeps
        // integer precision: a width of 900 gives 900 * 651 / 735 = 797 after truncation.
        itemParams.height = width * 651 / 735;
        imageView.setLayoutParams(itemParams);
        imageView.setBackgroundResource(bean.getLogo());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no listener set, nothing is tracked and no click is produced, but the touch is
        // still consumed by the return below.
        if (listener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = (int) event.getX();
                    startY = (int) event.getY();
                    startTime = System.currentTimeMillis();
                    Log.i("aaaaaaaaaaaa", "imageview点击");
                    break;
                case MotionEvent.ACTION_UP:
                    endX = (int) event.getX();
                    endY = (int) event.getY();
                    endTime = System.currentTimeMillis();
                    Log.i("aaaaaaaaaaaa", "imageview弹起");
                    // Treat a short, nearly stationary touch as a click
                    if (Math.abs(endX - startX) < move && Math.abs(endY - startY) < move && (endTime - startTime) <= 200) {
                        // Reached only when both offsets are under move and the press lasted at
                        // most 200 ms; with move 72, a 40 px drift in 150 ms clicks but an 80 px
                        // drift does not. The click is fired here because returning true keeps the
                        // image from detecting it on its own.
                        imageView.performClick();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
            }
        }
        return true;
    }

    public void setOnViewpagerRecycleListener(OnViewpagerRecycleListener listener) {
        this.listener = listener;
    }

    /**
     * Callback type stored by this view; registering any non-null instance is what switches touch
     * tracking on.
     */
    public interface OnViewpagerRecycleListener {
        void OnViewpagerRecycle(boolean flag);
    }
}
