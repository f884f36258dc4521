/*
 * Screen for choosing who receives a notice. On open, a filter panel slides up from below the
 * screen, and the title bar's right button toggles it. When a SendChooseTypeDataEventBusBean
 * arrives on the event bus, the panel is hidden and either a store list or a people list fragment
 * is shown in content_container. isShowing gates showDialog and hideDialog so their animations run
 * only when the state actually changes, and isInit delays the panel's one-time setup until the
 * views have been laid out. The activity stays registered with EventControler from initView until
 * onDestroy.
 */
package com.jh.intelligentcommunicate.activitys;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.eventbus.FinishCommunicateChooseStoreNewActivity;
import com.jh.intelligentcommunicate.eventbus.SendChooseTypeDataEventBusBean;
import com.jh.intelligentcommunicate.fragments.PeopleResultFragment;
import com.jh.intelligentcommunicate.fragments.StroeResultFragment;
import com.jh.intelligentcommunicate.views.CommunicateChooseDialogView;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

/**
 * 新的选择通知对象的页面
 */
public class CommunicateChooseStoreNewActivity extends JHFragmentActivity implements View.OnClickListener{

    private JHTitleBar jb_head;
    private View frame_bg;//布局背景
    private CommunicateChooseDialogView communicate_view;//弹窗筛选布局
    private TextView tv_no_data;
    /**
     * Flipped as soon as an animation starts, not when it ends, so a second tap during the 400 ms
     * animation reverses it at once.
     */
    boolean isShowing = false;//是否正显示弹窗，默认不显示
    boolean isInit = false;//初始化标志
    /**
     * Duration in milliseconds shared by the slide and fade animations in both directions.
     */
    private int animTime = 400;
    private FrameLayout content_container;
    /**
     * Set after the first choice event; from then on onNewIntent no longer reopens the panel.
     */
    private boolean isSelected;
    private PeopleResultFragment peopleResultFragment;
    private StroeResultFragment stroeResultFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Base_Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_people_new);
        initView();
        setListener();
    }


    private void initView() {
        jb_head = (JHTitleBar) findViewById(R.id.jb_head);
        frame_bg = findViewById(R.id.frame_bg);
        communicate_view = (CommunicateChooseDialogView) findViewById(R.id.communicate_view);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        content_container = (FrameLayout) findViewById(R.id.content_container);

        // Posting defers showDialog until after layout, so communicate_view.init receives the real
        // heights of jb_head and tv_no_data; called directly here, both heights would still be 0.
        tv_no_data.post(new Runnable() {
            @Override
            public void run() {
                showDialog();
            }
        });

        UmengUtils.onEvent(this, UmengConstant.intelligent_communicate_task, UmengConstant.intelligent_communicate_select_notity_person);
        // Registration is what lets the two onEventMainThread methods receive events; it is undone
        // in onDestroy.
        EventControler.getDefault().register(this);
    }

    private void setListener() {
        // Places the panel one screen height down so it starts off-screen; showDialog animates
        // translationY back to 0 and hideDialog animates it to the screen height again.
        communicate_view.setY(DisplayUtils.getHeight(this));
        jb_head.setTitleText("选择通知对象");
        jb_head.setRightImg(R.drawable.icon_communicate_choose,true);

        jb_head.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onRightClick() {
                hideKeyBoard(CommunicateChooseStoreNewActivity.this, jb_head);
                if (isShowing) {
                    hideDialog();
                } else {
                    showDialog();
                }
            }

            @Override
            public void onLeftClick() {
                // While the panel is open, the left button does nothing, so the user must close
                // the panel before leaving.
                if(!isShowing){
                    jumpToCreateNoticeActivity();
                }
            }

            @Override
            public void onCenterClick() {

            }
        });
    }

    /**
     * 跳转到发布通知页
     */
    private void jumpToCreateNoticeActivity(){
        NewlyNoticeActivity.startActivity(CommunicateChooseStoreNewActivity.this);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }
    /**
     * 调用当前页面
     *
     * @param context
     */
    public static void startChoosePeopleActivity(Context context) {
        Intent intent = new Intent(context, CommunicateChooseStoreNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示弹窗
     */
    private void showDialog() {
        // Runs only on the first show. The offset passed is the title bar height plus the
        // placeholder text height, for example 144 + 60 = 204 px.
        if (!isInit) {
            isInit = true;
            communicate_view.init(CommunicateChooseStoreNewActivity.this, jb_head.getHeight() + tv_no_data.getHeight());
        }

        if (!isShowing) {
            isShowing = !isShowing;
            // Both animations start from the view's current values, so an interrupted hide is
            // reversed smoothly.
            ObjectAnimator translationAnim = ObjectAnimator.ofFloat(communicate_view, "translationY", 0);
            translationAnim.setDuration(animTime);
            translationAnim.start();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(frame_bg, "alpha", 1);
            alphaAnim.setDuration(animTime);
            alphaAnim.start();
        }
    }

    /**
     * 隐藏弹窗
     */
    private void hideDialog() {
        if (isShowing) {
            isShowing = !isShowing;
            ObjectAnimator translationAnim = ObjectAnimator.ofFloat(communicate_view, "translationY", DisplayUtils.getHeight(CommunicateChooseStoreNewActivity.this));
            translationAnim.setDuration(animTime);
            translationAnim.start();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(frame_bg, "alpha", 0);
            alphaAnim.setDuration(animTime);
            alphaAnim.start();
        }
    }
    /**
     * @MethodName 当页面退出的时候，会通过该方法结束本界面。
     * @Description
     * @Params [closeCommunicateChooseStoreNewActivity]
     * @Return void
     */
    public void onEventMainThread(FinishCommunicateChooseStoreNewActivity closeCommunicateChooseStoreNewActivity) {
        finish();
    }
    /**
     * @MethodName 当弹框选择了之后，会通过该方法刷新界面。
     * @Description
     * @Params [sendChooseTypeDataEventBusBean]
     * @Return void
     */
    public void onEventMainThread(SendChooseTypeDataEventBusBean sendChooseTypeDataEventBusBean) {
        if (sendChooseTypeDataEventBusBean!=null){
            tv_no_data.setVisibility(View.GONE);
            content_container.setVisibility(View.VISIBLE);
            hideDialog();
           // Type 1 selects the store list; every other value, including 0, falls through to the
           // people list.
           if (sendChooseTypeDataEventBusBean.getType() == 1){//选择门店
              showChooseStoreFragment();
           }else {//选择人员
              showChoosePeopleFragment();
           }
            // Prevents onNewIntent from popping the panel up over an existing result.
            isSelected = true;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean status;
        // Checking repeatCount == 0 makes a held back key act only once instead of repeatedly
        // launching the notice screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!isShowing){
                jumpToCreateNoticeActivity();
            }else {
                hideDialog();
            }
            // super.onKeyDown is not called on this path, so the default back behaviour of
            // finishing the activity never runs; leaving happens only through
            // jumpToCreateNoticeActivity.
            status = false;
        } else {
            status = super.onKeyDown(keyCode, event);
        }
        return status;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * 键盘收起
     *
     * @param context
     * @param view
     */
    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }
    /**
     * 展示门店list布局
     */
    private void showChooseStoreFragment() {
        // Hides the other list and adds the store fragment on first use only. Later calls just
        // show the same instance, so switching back and forth never adds a duplicate fragment to
        // the container.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (peopleResultFragment!=null){
            fragmentTransaction.hide(peopleResultFragment);
        }
        if (stroeResultFragment==null){
            stroeResultFragment = StroeResultFragment.getInstance();
            fragmentTransaction.add(R.id.content_container,stroeResultFragment);
        }else {
            fragmentTransaction.show(stroeResultFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * 展示人员list布局
     */
    private void showChoosePeopleFragment(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (stroeResultFragment!=null){
            fragmentTransaction.hide(stroeResultFragment);
        }
        if (peopleResultFragment==null){
            peopleResultFragment = PeopleResultFragment.getInstance();
            fragmentTransaction.add(R.id.content_container,peopleResultFragment);
        }else {
            fragmentTransaction.show(peopleResultFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reopens the panel when the activity is brought back with a new intent, but only if
        // nothing has been chosen yet.
        if (!isSelected){
            showDialog();
        }
    }
}
