/*
 * Shows a success screen after a store's simple registration, built around a looping pager of
 * benefit cards whose texts are mirrored in three header text views. onCreate reads the entrance
 * DTO and store id from the intent, builds five fixed beans, and setView turns them into item
 * views, adapter content and a row of indicator dots. A java.util.Timer fires every three seconds
 * on its own thread and sends a message to mHandler, which advances the pager on the UI thread.
 * onPageSelected then updates the dots and texts. Touch, recycle and lifecycle callbacks stop and
 * restart the timer through onTimePause and onTimeResume, and isStartTime keeps a second timer
 * from starting.
 */
package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.adapter.EasySettleSuccessAdapter;
import com.jh.einfo.settledIn.entity.EasySettleSuccessBean;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.einfo.utils.DeviceUtils;
import com.jh.einfo.widgets.DefaultPageTransformer;
import com.jh.einfo.widgets.EasySettleSuccessItemView;
import com.jh.einfo.widgets.XLoopViewPager;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.liveinterface.contants.StoreType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 简单入驻成功页
 */

public class EasySettleSuccessActivity extends JHFragmentActivity implements View.OnClickListener,ViewPager.OnPageChangeListener,
        EasySettleSuccessItemView.OnViewpagerRecycleListener,XLoopViewPager.AutoPlayDelegate,XLoopViewPager.OnViewPagerTouchEvent{
    /**
     * Minimum number of item views for the timer; with fewer pages both onTimeResume and
     * onTimePause do nothing.
     */
    public static int RECYCLECOUNT = 2;
    private TextView descView;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private LinearLayout perfectView;
    private XLoopViewPager viewPager;
    private EasySettleSuccessAdapter mAdapter;
    private List<EasySettleSuccessBean> srcList;
    /**
     * Raw pager position from the last onPageSelected, not reduced by the page count, so the
     * handler advances straight from it.
     */
    private int currentPosition;

    private LinearLayout inditorContainer;
    private JHTitleBar titlebar;
    private LinearLayout contentContainer;
    private List<EasySettleSuccessItemView> views;
    /**
     * task and timer are non-null only while isStartTime is true; onTimePause sets both back to
     * null.
     */
    private MyTimerTask task ;
    private Timer timer;
    private boolean isStartTime;

    /**
     * Receives the timer's empty messages, so the page change runs on the handler's thread rather
     * than on the Timer thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Asks the pager for the item after the last selected one; for example,
            // currentPosition 4 requests item 5.
            viewPager.setCurrentItem(currentPosition+1);
        }
    };

    /**
     * Builds the launch intent; the extra keys must match the ones onCreate reads.
     */
    public static Intent getIntent(Context activity, StoreEnterEntranceDto currentEntrance,String storeId) {
        Intent intent = new Intent(activity, EasySettleSuccessActivity.class);
        intent.putExtra("currentEntrance", currentEntrance);
        intent.putExtra("storeId", storeId);
        return intent;
    }

    private StoreEnterEntranceDto currentEntrance;
    private String storeId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_settle_success);
        storeId = getIntent().getStringExtra("storeId");
        currentEntrance = (StoreEnterEntranceDto) getIntent().getSerializableExtra("currentEntrance");
        // A missing extra is replaced with an empty DTO, so the click handlers can call getters on
        // currentEntrance without a null check.
        if(currentEntrance == null){
            currentEntrance = new StoreEnterEntranceDto();
        }
        titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleText("入驻成功");
        titlebar.setOnViewClick(new JHTitleBar.OnViewClickListener(){
            @Override
            public void onLeftClick() {
                // The title-bar left button behaves like the cancel view and the back key: it
                // opens the list screen and finishes this one.
                startActivity(EasySettleListActivity.getIntent(EasySettleSuccessActivity.this,null,currentEntrance));
                finish();
            }
            @Override
            public void onRightClick() {

            }
            @Override
            public void onCenterClick() {

            }
        });

        descView = (TextView) findViewById(R.id.desc_view);
        titleView = (TextView) findViewById(R.id.title_view);
        contentView = (TextView) findViewById(R.id.content_view);
        cancelView = (TextView) findViewById(R.id.cancel_view);
        perfectView = (LinearLayout) findViewById(R.id.perfect_view);
        contentContainer = (LinearLayout) findViewById(R.id.content_container);

        inditorContainer = (LinearLayout) findViewById(R.id.inditor_container);
        viewPager = (XLoopViewPager) findViewById(R.id.viewPager);
        viewPager.setPageTransformer(false, new DefaultPageTransformer());
        viewPager.setScrollDuration(1500);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The pager's own auto-play is cleared; auto-advance comes only from this activity's
        // timer.
        viewPager.setAutoPlayDelegate(null);
        // Touch events reach onTouchDown and onTouchUp, which pause and resume the timer.
        viewPager.setOnViewPagerTouchEventListener(this);
        mAdapter = new EasySettleSuccessAdapter(this);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);
        cancelView.setOnClickListener(this);
        perfectView.setOnClickListener(this);
        srcList = getData();
        setView(srcList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pausing first drops any running timer, so resume always starts a fresh 3-second delay;
        // otherwise isStartTime being true would skip the restart.
        onTimePause();
        onTimeResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer, so no page-advance messages arrive while the screen is paused.
        onTimePause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onTimePause();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_view) {
            startActivity(EasySettleListActivity.getIntent(this,null,currentEntrance));
            finish();
        } else if (id == R.id.perfect_view) {
            // Opens the step screen for more store information, passing level values from
            // currentEntrance plus a fixed audit state, label and step constant.
            StoreEnterStepActivity.startActivity(this,storeId,currentEntrance.getIsOneLevel(),currentEntrance.getCurrentLevelId(), StoreType.AUDIT.getState(),"单位信息维护",3);
        }
    }

    /**
     * The five beans each hold desc, title, content text and a drawable; their order sets the page
     * order and the dot order.
     */
    private List<EasySettleSuccessBean> getData(){
        List<EasySettleSuccessBean> list =new ArrayList<>();
        list.add(new EasySettleSuccessBean("补充资质材料，即可享受以下权益","门店查找","让用户轻松找到你", R.drawable.settle_succese_store_find));
        list.add(new EasySettleSuccessBean("补充资质材料，即可享受以下权益","阳光直播","让我们了解彼此", R.drawable.settle_success_sun_live));
        list.add(new EasySettleSuccessBean("补充资质材料，即可享受以下权益","门店首页展示","店铺展示，提升店铺形象", R.drawable.settle_succese_store_info));
        list.add(new EasySettleSuccessBean("完善信息，即可享受以下权益","地点查找","维护信息，地址、电话，让我们不再错过", R.drawable.settle_succese_address_find));
        list.add(new EasySettleSuccessBean("补充资质材料，即可享受以下权益","提升门店分数","提升分数，做更好的自己", R.drawable.settle_success_store_score));
        return list;
    }

    private void setView(List<EasySettleSuccessBean> itemBeans) {
        // A null or empty list leaves the container untouched and views null, which also keeps the
        // timer from starting.
        if (itemBeans != null && itemBeans.size() != 0) {
            contentContainer.setVisibility(View.VISIBLE);
            // 设置轮播显示比例
            LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            // Width is the screen width minus 30dp on each side, and height scales it by 651/735
            // with integer division; for example, a width of 1020px gives 1020*651/735 = 903px.
            int width = DeviceUtils.getScreenWidth(this)- DeviceUtils.dip2px(this,30)*2;
            itemParams.height = width * 651 /735;
            viewPager.setLayoutParams(itemParams);
            views = new ArrayList<>();
            for (int i = 0; i < itemBeans.size(); i++){
                EasySettleSuccessItemView itemView = new EasySettleSuccessItemView(this);
                // The header texts start with the first bean, matching the first dot, which is
                // drawn as selected.
                if(i == 0){
                    descView.setText(srcList.get(i).getDesc());
                    titleView.setText(srcList.get(i).getTitle());
                    contentView.setText(srcList.get(i).getContent());
                }
                itemView.setData(itemBeans.get(i));
                views.add(itemView);
            }
            mAdapter.setList(views);
            mAdapter.notifyDataSetChanged();
            // 设置轮播显示指示器
            inditorContainer.removeAllViews();
            for(int i = 0; i < itemBeans.size(); i++){
                ImageView imageView = new ImageView(this);
                imageView.setBackground(getResources().getDrawable(R.drawable.settle_inditor_bg));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                inditorContainer.addView(imageView);
                // The params are read after addView, because a freshly created view has no layout
                // params until the container assigns LinearLayout params.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.height = DeviceUtils.dip2px(this,5);
                params.leftMargin = DeviceUtils.dip2px(this,2);
                params.rightMargin = DeviceUtils.dip2px(this,2);
                // The selected dot is 15dp wide and the others are 5dp; onPageSelected uses the
                // same widths.
                if(i == 0){
                    imageView.setSelected(true);
                    params.width = DeviceUtils.dip2px(this,15);
                }else {
                    imageView.setSelected(false);
                    params.width = DeviceUtils.dip2px(this,5);
                }
                imageView.setLayoutParams(params);
            }
            // A single page shows no dots.
            if(inditorContainer.getChildCount() > 1){
                inditorContainer.setVisibility(View.VISIBLE);
            }else {
                inditorContainer.setVisibility(View.GONE);
            }
        }
        }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        for(int i = 0; i < inditorContainer.getChildCount(); i++){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inditorContainer.getChildAt(i).getLayoutParams();
            // The looping position is reduced modulo the dot count; with 5 dots, position 7
            // selects dot 2 and shows srcList item 2. Because srcList is indexed with i, srcList
            // and the dots must stay the same length.
            if(i == position % inditorContainer.getChildCount()){
                inditorContainer.getChildAt(i).setSelected(true);
                params.width = DeviceUtils.dip2px(this,15);
                descView.setText(srcList.get(i).getDesc());
                titleView.setText(srcList.get(i).getTitle());
                contentView.setText(srcList.get(i).getContent());
            }else {
                inditorContainer.getChildAt(i).setSelected(false);
                params.width = DeviceUtils.dip2px(this,5);
            }
            inditorContainer.getChildAt(i).setLayoutParams(params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

        @Override
        public void handleAutoPlayActionUpOrCancel(float xVelocity) {
           // Releasing after a drag or fling restarts the timer.
           onTimeResume();
        }

        @Override
        public void onTouchDown() {
        Log.i("aaaaaaaaaaaa","viewpager点击");
            // Touch down stops the timer, so auto-advance does not move the page during the user's
            // drag.
            onTimePause();
        }

        @Override
        public void onTouchUp() {
            Log.i("aaaaaaaaaaaa","viewpager弹起");
            onTimeResume();
        }

    @Override
    public void OnViewpagerRecycle(boolean isStop) {
            if(isStop){
                onTimePause();
            }else{
                onTimeResume();
            }
    }

    private void onTimeResume(){
        // This guard stops a second Timer from starting when resume is called while one is already
        // running, for example onTouchUp followed by onResume.
        if(!isStartTime){
            if(views !=null && views.size()>=RECYCLECOUNT){
                isStartTime =true;
                timer=new Timer();
                task=new MyTimerTask();
                // The first tick comes after 3 seconds, then one every 3 seconds until cancelled.
                timer.schedule(task, 3000,3000);
            }
        }
    }

    private void onTimePause(){
        if(timer!=null && isStartTime){
            if(views !=null && views.size()>=RECYCLECOUNT){
                isStartTime =false;
                timer.cancel();
                timer =null;
                task.cancel();
                task =null;
                // Removes advance messages the timer has already queued, so the page does not move
                // after pausing.
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }
     /**
      * Runs on the Timer's background thread and only posts a message; it never touches views.
      */
     private class MyTimerTask extends TimerTask {
         @Override
         public void run() {
             mHandler.sendEmptyMessage(0);
         }
     }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, after opening the list screen, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(EasySettleListActivity.getIntent(this,null,currentEntrance));
            finish();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
