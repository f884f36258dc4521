/*
 * Shows one demonstration area's details in a store-view panel: name, opening time, distance,
 * address and an optional remark. The full constructor stores its arguments and then builds the
 * layout, because initView reads them. When a remark exists, tapping the panel toggles the remark
 * section and rotates an arrow. A separate navigation row looks up a map component and asks it to
 * navigate to the stored coordinates.
 */
package com.jh.live.demon.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.utils.JHViewUtils;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.storescomponentinterface.interfaces.IShowMapView;
import com.pelmedor.commonlib.R;

import java.text.DecimalFormat;

public class LiveDemonDetailView extends ALiveStoreView {
    private ChangeMapCommonData.DemoAreaInfoBean demonDes;
    private Context context;
    private String mLat;
    private String mLng;
    private String title;

    public LiveDemonDetailView(Context context) {
        super(context);
    }

    /**
     * Fields must be assigned before initView runs, since it reads context, title and demonDes;
     * type and hight are inherited fields.
     */
    public LiveDemonDetailView(Context context, int hight, int type, ChangeMapCommonData.DemoAreaInfoBean demonDes, String mLat, String mLng, String title) {
        this(context);
        this.context = context;
        this.mLat = mLat;
        this.mLng = mLng;
        this.demonDes = demonDes;
        this.type = type;
        this.hight = hight;
        this.title = title;
        initView();
    }
    /**
     * Same formatting as the adapter's distance text, but takes a number that is already parsed:
     * 850.4 gives "850m", 1234 gives "1.2km".
     */
    private String changeDiatanceNew(double parseDouble) {
        String realDistance = null;
        if (parseDouble < 1000) {
            DecimalFormat zheng = new DecimalFormat("0");
            realDistance = zheng.format(parseDouble) + "m";
        } else if (parseDouble >= 1000) {
            DecimalFormat xiao = new DecimalFormat("0.0");
            realDistance = xiao.format(parseDouble / 1000) + "km";
        }
        return realDistance;
    }
    /**
     * Rotates the view about its own center over 200 ms at constant speed; setFillAfter keeps the
     * end angle so the arrow stays turned after the animation stops.
     */
    public void setViewAnima(View imageview, float valueb, float valuea) {
        RotateAnimation anima = new RotateAnimation(valueb, valuea,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anima.setFillAfter(true);
        anima.setDuration(200);
        anima.setRepeatCount(0);
        LinearInterpolator lin = new LinearInterpolator();
        anima.setInterpolator(lin);
        imageview.startAnimation(anima);
    }
    /**
     * Tracks whether the remark panel is open and is flipped after each tap.
     */
    private boolean isShow = false;
    private void initView() {
        // Inflates straight into this view, so the findViewById calls below search its children.
        LayoutInflater.from(context).inflate(R.layout.demon_detail_layout, this, true);
        TextView textView = (TextView) findViewById(R.id.text_content);
        final View view = findViewById(R.id.llayout_des);
        TextView textView1 = (TextView) findViewById(R.id.text_title);
        // With an empty title the layout's own text stays.
        if(!TextUtils.isEmpty(title)) {
            textView1.setText(title);
        }
        TextView tv_open_time = (TextView) findViewById(R.id.tv_open_time);
        TextView tv_open_distance = (TextView) findViewById(R.id.tv_open_distance);
        TextView tv_open_address = (TextView) findViewById(R.id.tv_open_address);
        TextView tv_demonstration_name = (TextView) findViewById(R.id.tv_demonstration_name);
        JHViewUtils.setTextViewValue(tv_demonstration_name, demonDes.getDemoName(), "");
        JHViewUtils.setTextViewValue(tv_open_time, demonDes.getBusTime(), "");
        JHViewUtils.setTextViewValue(tv_open_distance, changeDiatanceNew(demonDes.getDistance()), "");
        JHViewUtils.setTextViewValue(tv_open_address, demonDes.getAddress(), "");
        final View rotate = findViewById(R.id.btn_select);
        String remark = demonDes.getRemark();
        if(!TextUtils.isEmpty(remark)) {
            textView.setText(remark);
            // toggle the description panel and rotate the arrow
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing turns the arrow from 180 back to 0; opening turns it from 0 to 180
                    // and shows the panel.
                    if (isShow){
                        view.setVisibility(View.GONE);
                        LiveDemonDetailView.this.setViewAnima(rotate,180f,0f);
                    }else {
                        LiveDemonDetailView.this.setViewAnima(rotate,0f,180f);
                        view.setVisibility(View.VISIBLE);
                    }
                    isShow = !isShow;
                }
            });
        }else {
            // Without a remark, both the remark row and the remark text are hidden and no tap
            // handler is set, so the panel cannot be opened.
            findViewById(R.id.llayout_demon_des).setVisibility(View.GONE);
            textView.setVisibility(GONE);
        }
        findViewById(R.id.llayout_nav).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map component is looked up on each tap; when no implementation is registered
                // the tap does nothing.
                IShowMapView mShowMapView = (IShowMapView) ImplerControl
                        .getInstance().getImpl("StoreInfo", "IShowMapView", null);
                if (null != mShowMapView){
                    try {
                        // Longitude is passed before latitude here. A null or non-numeric
                        // coordinate makes Double.valueOf throw, and the empty catch absorbs that,
                        // so the tap has no effect.
                        mShowMapView.showNaviView(context, Double.valueOf(mLng),
                                Double.valueOf(mLat), "", "");
                    }catch (Exception e){

                    }
                }
            }
        });
    }



    /**
     * None of the lifecycle callbacks below does any work.
     */
    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestory() {

    }
}
