/*
 * Builds a screen with a rotating banner of two local drawables above a two-page ViewPager, where
 * two tab labels switch between CoGovernanceImgListFragment pages created with 1 and 2.
 * onViewCreated runs a fixed order: presenter, views, listeners, then initial data. Views must
 * come after the presenter because setViewPager reads its current area. The child pages reach back
 * through RefreshInterface to drive the shared SwipeRefreshLayout, and a pull-to-refresh is
 * forwarded only to the visible page. An area chosen in ChangeAreaActivity comes back through
 * onActivityResult and is pushed to the label, the presenter and both pages.
 */
package com.jh.live.governance.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.collect.BaseCollectFragment;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.activitys.ChangeAreaActivity;
import com.jh.live.governance.activity.CoGovernanceImgListActivity;
import com.jh.live.governance.adapter.CoGovernanceImgPagerAdapter;
import com.jh.live.governance.interfaces.RefreshInterface;
import com.jh.live.governance.present.CoGovernanceImgPresenter;
import com.jh.live.governance.view.MyNestedScrollView;
import com.jh.live.governance.view.NoScrollViewPager;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.publicintelligentsupersion.views.banner.CustomBanner;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class CoGovernanceImgListImgListShowFragment extends BaseCollectFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshInterface
{

    private CustomBanner<Integer> banner;
    private NoScrollViewPager mViewPager;
    private TextView tv_check_img, tv_check_video;
    private ImageView iv_change_list_type;
    private LinearLayout ll_tab;
    private MyNestedScrollView my_scroll_view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout ll_current_area;
    private TextView tv_current_area;
    private CoGovernanceImgPresenter mPresenter;
    private List<Fragment> fragments = new ArrayList<>();
    private CoGovernanceImgListFragment imgFragment;
    private CoGovernanceImgListFragment videoFragment;
    private ImageView iv_back;
    private View space;
    /**
     * Read once in initView, so setIsShowReturn only takes effect if it is called before the view
     * is created.
     */
    private boolean mIsShowReturn = false;

    /**
     * Opens CoGovernanceImgListActivity from any Context and does not use a fragment instance.
     */
    public static void startActivity(Context mContext)
    {
        Intent intent = new Intent(mContext, CoGovernanceImgListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // With a null parent, the root's layout_ attributes from the XML are not applied by the
        // inflater.
        return inflater.inflate(R.layout.fragment_show_co_manager_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before initView, because setViewPager and initData call
        // mPresenter.getCurrArea().
        initPresent();
        initView(view);
        setListener();
        initData();
    }

    private void initPresent()
    {
        mPresenter = new CoGovernanceImgPresenter();
    }

    private void setListener()
    {
        tv_check_img.setOnClickListener(this);
        tv_check_video.setOnClickListener(this);
        iv_change_list_type.setOnClickListener(this);
        ll_current_area.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The argument is in pixels, so the pull needed to trigger a refresh varies with screen
        // density.
        swipeRefreshLayout.setDistanceToTriggerSync(500);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        setBanner();
    }

    private void setBanner()
    {
        // The list holds drawable resource ids, and the banner passes a page position that indexes
        // into it.
        final List<Integer> bannerImg = new ArrayList<Integer>(2);
        bannerImg.add(R.drawable.icon_live_co_governance_banner_one);
        bannerImg.add(R.drawable.icon_live_co_governance_banner_two);
        banner.setIndicatorMargin(10).setPages(
                new CustomBanner.ViewCreator<Integer>()
                {
                    @Override
                    public View createView(Context context, int position)
                    {
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        // The image is loaded here once per page, which is why updateUI is left
                        // empty.
                        JHImageLoader.with(getActivity()).url(bannerImg.get(position)).into(imageView);
                        return imageView;
                    }

                    @Override
                    public void updateUI(Context context, View view, int position, Integer data)
                    {
                    }
                }, bannerImg).setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY).setIndicatorRes(R.drawable.shape_live_co_governance_indicator_selected, R.drawable.shape_live_co_governance_indicator_no_selected).setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER).setIndicatorInterval(10).startTurning(4000);
    }

    private void initView(View view)
    {
        banner = view.findViewById(R.id.banner);
        mViewPager = view.findViewById(R.id.viewpager);
        tv_check_img = view.findViewById(R.id.tv_check_img);
        tv_check_video = view.findViewById(R.id.tv_check_video);
        iv_change_list_type = view.findViewById(R.id.iv_change_list_type);
        ll_tab = view.findViewById(R.id.ll_tab);
        my_scroll_view = view.findViewById(R.id.my_scroll_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        ll_current_area = view.findViewById(R.id.ll_current_area);
        tv_current_area = view.findViewById(R.id.tv_current_area);
        iv_back = view.findViewById(R.id.iv_back);
        space = view.findViewById(R.id.space);
        iv_back.setVisibility(mIsShowReturn ? View.VISIBLE : View.GONE);
        space.setVisibility(mIsShowReturn ? View.GONE : View.VISIBLE);
        setViewPager();
        // Posting defers the sizing until after layout, when the scroll view and tab bar report
        // real heights instead of 0.
        mViewPager.post(new Runnable()
        {
            @Override
            public void run()
            {
                setViewPagerHeigh();
            }
        });
    }

    //设置ViewPager的高度
    private void setViewPagerHeigh()
    {
        // The pager fills the scroll view minus the tab bar, plus 2; for example, a 1200 scroll
        // view with a 100 tab bar gives 1102.
        int high = my_scroll_view.getHeight() - ll_tab.getHeight() + 2;
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.height = high;
        mViewPager.requestLayout();
    }

    private void setViewPager()
    {
        // Each page gets the listener and the presenter's area before the adapter attaches it.
        imgFragment = CoGovernanceImgListFragment.getInstance(1);
        imgFragment.setRefreshListener(this);
        imgFragment.setCurrArea(mPresenter.getCurrArea());

        videoFragment = CoGovernanceImgListFragment.getInstance(2);
        videoFragment.setRefreshListener(this);
        videoFragment.setCurrArea(mPresenter.getCurrArea());

        // Clearing first keeps the list at exactly two pages if this method runs again.
        fragments.clear();
        fragments.add(imgFragment);
        fragments.add(videoFragment);
        CoGovernanceImgPagerAdapter mAdapter = new CoGovernanceImgPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both pages alive.
        mViewPager.setOffscreenPageLimit(1);
        // In this class, page changes go through setCurrentItem calls in onClick.
        mViewPager.setScroll(false);
    }

    private void initData()
    {
        iv_change_list_type.setSelected(false);
        // The first tab is highlighted to match setCurrentItem(0) in setViewPager.
        setTabViewSelect(tv_check_img, true);
        tv_current_area.setText(mPresenter.getCurrArea().getName());
    }


    /**
     * 根据tab设置选中背景
     */
    private void setTabViewSelect(TextView view, boolean isLeft)
    {
        // Both tabs are reset to unselected at 14sp, then only the chosen one becomes selected at
        // 16sp; isLeft picks the tab bar background for that side.
        tv_check_img.setSelected(false);
        tv_check_video.setSelected(false);
        tv_check_img.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_check_video.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setSelected(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ll_tab.setBackground(getActivity().getDrawable(isLeft ? R.drawable.icon_live_do_task_tab_left_bg : R.drawable.icon_live_do_task_tab_right_bg));
    }

    @Override
    public void onClick(View view)
    {
        if (R.id.iv_back == view.getId())
        {
            getActivity().finish();
        }
        else if (R.id.tv_check_img == view.getId())
        {
            // Tapping the tab that is already selected does nothing, so the page and style are not
            // reapplied.
            if (!tv_check_img.isSelected())
            {
                setTabViewSelect(tv_check_img, true);
                mViewPager.setCurrentItem(0);
            }
        }
        else if (R.id.tv_check_video == view.getId())
        {
            if (!tv_check_video.isSelected())
            {
                setTabViewSelect(tv_check_video, false);
                mViewPager.setCurrentItem(1);
            }
        }
        else if (R.id.iv_change_list_type == view.getId())
        {
            // Toggles are ignored while a refresh is running. Each page receives the inverse of
            // the new state: starting from unselected, the first tap selects the icon and passes
            // false to both pages.
            if (!swipeRefreshLayout.isRefreshing())
            {
                iv_change_list_type.setSelected(!iv_change_list_type.isSelected());
                if (imgFragment != null)
                {
                    imgFragment.setListTypeChange(!iv_change_list_type.isSelected());
                }
                if (videoFragment != null)
                {
                    videoFragment.setListTypeChange(!(iv_change_list_type.isSelected()));
                }
            }
        }
        else if (R.id.ll_current_area == view.getId())
        {
            gotoChangeArea();
        }
    }

    @Override
    public void finishRefresh()
    {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startRefresh()
    {
        // Turns the spinner on, then follows the same path as a user pull, so callers get both the
        // visual state and the reload.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh()
    {
        if (mViewPager != null)
        {
            // Only the page at the current index is refreshed; the other page keeps its data until
            // its own refresh.
            if (mViewPager.getCurrentItem() == 0 && imgFragment != null)
            {
                imgFragment.onRefresh();
            }
            else if (mViewPager.getCurrentItem() == 1 && videoFragment != null)
            {
                videoFragment.onRefresh();
            }
        }
    }

    /**
     * 跳转到切换区域
     */
    private void gotoChangeArea()
    {
        Intent intent = new Intent(getActivity(), ChangeAreaActivity.class);
        intent.putExtra("isShowAllArea", false);
        intent.putExtra("currentAreaCode", mPresenter.getCurrArea().getCode());
        intent.putExtra("isSaveHistoryArea", false);
        // Request code 1 is the code onActivityResult checks to recognise the returned area.
        startActivityForResult(intent, 1);
    }

    /**
     * 切换区域
     */
    private void changeArea(AreaDto area)
    {
        // The label and presenter are updated before the pages reload, so later getCurrArea calls
        // see the new area.
        tv_current_area.setText(area.getName());
        mPresenter.setCurrArea(area);
        refreshData(area);
    }

    private void refreshData(AreaDto current)
    {
        // Both pages reload with the new area, but only the visible one shows a loading state.
        if (imgFragment != null)
        {
            imgFragment.setCurrArea(current);
            if (mViewPager.getCurrentItem() == 0)
            {
                imgFragment.showLoading();
            }
            imgFragment.onRefresh();
        }

        if (videoFragment != null)
        {
            videoFragment.setCurrArea(current);
            if (mViewPager.getCurrentItem() == 1)
            {
                videoFragment.showLoading();
            }
            videoFragment.onRefresh();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A result is only used when it is RESULT_OK with request code 1 and carries a non-null
        // area; other results are ignored.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 1)
            {
                // This reads data without a null check, so an OK result is expected to carry an
                // Intent.
                AreaDto area = (AreaDto) data.getSerializableExtra(LiveContants.RESULT_CHANGE_AREA);
                if (area != null)
                {
                    changeArea(area);
                }
            }
        }
        // The base class is called after the area handling, for every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Must be called before onViewCreated, because initView reads this flag when it sets up the
     * back button and the spacer.
     */
    public void setIsShowReturn(boolean isShowReturn)
    {
        mIsShowReturn = isShowReturn;
    }
}
