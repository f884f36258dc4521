/*
 * Shows a swipeable pager with one edit page per image, and removes pages when asked by an event.
 * The caller passes the start index in the intent and the image list through the DragListUtils
 * holder, and onCreate reads both back. If the list has items, the presenter loads a drag setting.
 * Only when loadListSuccess receives that setting is one fragment built per image and the pager
 * set up. The imageList and fragmentList stay index-aligned, and nowPosition points into both;
 * onEventMainThread relies on that when it removes a page.
 */
package com.jh.live.governance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jh.common.dialog.ProgressDialog;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.governance.interfaces.GetGargSettingInterface;
import com.jh.live.governance.model.CoImage;
import com.jh.live.governance.model.VpCoImageRemove;
import com.jh.live.governance.net.ResDragSettingListDto;
import com.jh.live.governance.present.GragGetSettingPresenter;
import com.jh.live.governance.view.DragListUtils;
import com.jh.live.governance.view.PageAnimation;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class CoGovernanceManagerEditActivity extends JHBaseSkinFragmentActivity implements JHTitleBar.OnViewClickListener,GetGargSettingInterface {
    private static final String TAG = "CoGovernanceManagerEditActivity";

    /**
     * Entry i of this list is the image that fragment i of fragmentList was built from, so both
     * lists must grow and shrink at the same indexes.
     */
    List<CoImage> imageList = new ArrayList<>();
    private JHTitleBar drag_titlebar;
    List<CoGovernanceImgEditMainFragment> fragmentList = new ArrayList<>();
    private ViewPager mViewPager;
    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Index of the page that was selected before the current one; its fragment's endLive is called
     * when another page becomes selected.
     */
    private int lastPositionVideo = 0;
    /**
     * Current page index: it starts from the intent extra, is updated on every page selection, and
     * is the index removed on a VpCoImageRemove event.
     */
    private int nowPosition =0;
    ProgressDialog progressDialog =null;
    public static void startActivity(Context mContext, int nowPosition, List<CoImage> imageList) {
        Intent tent = new Intent(mContext, CoGovernanceManagerEditActivity.class);
        tent.putExtra("nowPosition", nowPosition);
        // the list is handed over through a shared holder instead of the intent
        DragListUtils.getInstance().addImageList(imageList);
        mContext.startActivity(tent);
    }
    GragGetSettingPresenter settingPresenter;
    private ResDragSettingListDto.DragSetting dragSetting;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_drag_manager);
        EventControler.getDefault().register(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Falls back to the first page when the extra is absent.
        nowPosition = getIntent().getIntExtra("nowPosition",0);
        imageList = DragListUtils.getInstance().getImageList();
        // With no images the activity toasts and finishes, so the presenter, title bar and pager
        // are never set up for it.
        if(imageList == null || imageList.size() == 0){
            JHToastUtils.showShortToast("数据异常");
            finish();
        }else{
            settingPresenter = new GragGetSettingPresenter(this);
            drag_titlebar = (JHTitleBar) findViewById(R.id.manager_titlebar);
            // Only the first item's picType picks the title: value 1 gives one title, and any
            // other value gives the other.
            drag_titlebar.setTitleText(imageList.get(0).getPicType() == 1?"自查照片":"自查监控");
            drag_titlebar.setOnViewClick(this);

            mViewPager = (ViewPager) findViewById(R.id.vp_manager);
            // Runs after drag_titlebar is assigned, so the title bar's skin refresh inside
            // applySkin is not skipped by its null check.
            applySkin();

            // The pager is not built here; it waits for the setting that this load delivers to
            // loadListSuccess.
            initData();
        }
    }

    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter reads fragmentList live, so additions and removals show up once
        // notifyDataSetChanged is called.
        pagerAdapter = new FragmentStatePagerAdapter(fragmentManager) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }

            @Override
            public int getItemPosition(Object object) {
                // forces pages to be rebuilt after an item is removed
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                nowPosition = position;
                // A removal can leave this index past the end; for example, if page 2 of 3 is
                // removed, the size becomes 2 and fragment 2 is not touched.
                if (lastPositionVideo < fragmentList.size()) {
                    CoGovernanceImgEditMainFragment mblFragment = fragmentList.get(lastPositionVideo);
                    mblFragment.endLive();
                }
                if (lastPositionVideo >= fragmentList.size()) {
                    lastPositionVideo = fragmentList.size() - 1;
                }
                if (lastPositionVideo < 0) {
                    lastPositionVideo = 0;
                }
                lastPositionVideo = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps one neighbouring page on each side alive besides the visible one.
        mViewPager.setOffscreenPageLimit(1);
        // Opens on the page the caller asked for.
        mViewPager.setCurrentItem(nowPosition);
        mViewPager.setPageTransformer(false, new PageAnimation());
        // Leaves a 7dp gap between pages.
        mViewPager.setPageMargin(dip2px(7));
    }
    private void initData(){
        settingPresenter.loadDragSetting();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }
    private int dip2px(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Converts dp to pixels and rounds to the nearest whole pixel by adding 0.5 before
        // truncating, e.g. 7dp at density 1.5 gives 10.5 + 0.5 = 11.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void loadListSuccess(ResDragSettingListDto.DragSetting mDragSettingDto) {
        if(this !=null && !isFinishing() && !isDestroyed()) {
            dragSetting = mDragSettingDto;
            if(dragSetting == null){
                finish();
            }else {

                for (int i = 0; i < imageList.size(); i++) {
                    // Every fragment gets the same setting plus its own image and index.
                    fragmentList.add(CoGovernanceImgEditMainFragment.newInstance(imageList.get(i), dragSetting, i));
                }
                // The pager is set up only after fragmentList is filled, because the adapter's
                // count comes from its size.
                initView();
            }
        }
    }

    /**
     * Removes the image and fragment at the current page from both lists together; when only one
     * page is left, the activity finishes instead of showing an empty pager.
     */
    public void onEventMainThread(VpCoImageRemove event) {
        try {
            if (imageList != null && nowPosition < imageList.size()) {
                if(fragmentList.size() == 1){
                    finish();
                    return;
                }
                imageList.remove(nowPosition);
                fragmentList.remove(nowPosition);
            }
        } catch (Exception e) {

        }
        // Refreshes the pager so the removed page goes away and the remaining pages shift into its
        // place.
        pagerAdapter.notifyDataSetChanged();
    }
    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void hiddenLoading() {
        // Only hides the dialog so that showLoading can show it again; it is dismissed in
        // onDestroy.
        progressDialog.hide();
    }
    @Override
    public void showLoading() {
        if(this !=null && !isFinishing() && !isDestory()) {
            // The dialog is created once and reused on later loads.
            if (progressDialog == null) {
                progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
            }
            progressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that the event bus no longer delivers to
        // this activity.
        EventControler.getDefault().unregister(this);
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void applySkin() {
        super.applySkin();
        if (drag_titlebar != null) {
            drag_titlebar.refrushSkinView(this);
        }
    }

    @Override
    public void showMessage(String message) {
        JHToastUtils.showShortToast(message);
    }
}
