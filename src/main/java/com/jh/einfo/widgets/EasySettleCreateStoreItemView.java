/*
 * Card view that shows one logo image whose height follows the screen width, with its own tap
 * detection on that image. Touches on the image are consumed and turned into performClick only for
 * short, nearly stationary taps, so a swipe across the card does not count as a click. Touch
 * handling runs only when an OnViewpagerRecycleListener is registered or the image already has a
 * click listener.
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

public class EasySettleCreateStoreItemView extends LinearLayout implements View.OnTouchListener {
    private ImageView imageView;
    private EasySettleSuccessBean bean;

    public EasySettleCreateStoreItemView(Context context) {
        super(context);
        initView(context);
    }

    public EasySettleCreateStoreItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EasySettleCreateStoreItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Context mContext;
    private View view;
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private long startTime;
    private long endTime;
    private int move;

    public void initView(Context context) {
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_easy_create_store, this);
        imageView = (ImageView) view.findViewById(R.id.logo_view);
        imageView.setOnTouchListener(this);

        LinearLayout.LayoutParams itemParams = (LayoutParams) imageView.getLayoutParams();
        // The image width is the screen width minus 50 dp on each side, and the height keeps a
        // 735:1215 width-to-height ratio. E.g. on a 1080 px screen where 50 dp is 150 px, the
        // image is 780 px wide and 780 * 1215 / 735 = 1286 px tall after integer division.
        int width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 50) * 2;
        itemParams.height = (width * 1215) / 735;
        imageView.setLayoutParams(itemParams);

        // The tap tolerance is one fifteenth of the screen width, 72 px on a 1080 px screen.
        move = DeviceUtils.getScreenWidth(mContext) / 15;
    }

    public void setData(EasySettleSuccessBean bean) {
        this.bean = bean;
        // The bean's logo is used as a drawable resource id for the background.
        imageView.setBackgroundResource(bean.getLogo());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This listener is never called in this class; it and the image's click listener only
        // decide whether taps are tracked.
        if (listener != null || imageView.hasOnClickListeners()) {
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
                    // A tap needs less than move px of travel on each axis and at most 200 ms from
                    // down to up. With move at 72, a 30 px drift over 150 ms clicks, but an 80 px
                    // swipe does not. Other actions, such as MOVE or CANCEL, are ignored.
                    if(Math.abs(endX - startX) < move&&Math.abs(endY - startY) < move&&(endTime - startTime)<=200){
                        imageView.performClick();
                    }
                    break;
            }
        }
        // Returning true consumes every event, so the image's own onTouchEvent never runs and
        // clicks come only from performClick above.
        return true;
    }

    private OnViewpagerRecycleListener listener;

    public void setOnViewpagerRecycleListener(OnViewpagerRecycleListener listener) {
        this.listener = listener;
    }

    public interface OnViewpagerRecycleListener {
        public void OnViewpagerRecycle(boolean isRecycle);
    }
}
