/*
 * A custom view that shows a paged grid of type items fetched for the user's selected role.
 * setViewData stores the section data and, when the user info has a role list, asks
 * MineTypePresenter for the types; an OrgAndStoreBean event does the same after a role change and
 * marks the view for a reset. The presenter answers through onTypeSuccess, which splits the list
 * into pages of LINE × COLUMN items, sizes the ViewPager, gives the adapter one TypeItemView per
 * page and builds a row of indicator dots that onPageSelected keeps in step with the current page.
 * initView must run before any data arrives, because it inflates the layout, creates the presenter
 * and registers for events; onViewDestory unregisters.
 */
package com.jh.autoconfigcomponent.viewcontainer.flexible_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.bean.TypeItemBean;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.network.responsebody.OrgAndStoreBean;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.ResponseType;
import com.jh.autoconfigcomponent.network.responsebody.ResponseTypeData;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.presenter.MineTypePresenter;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.autoconfigcomponent.view.TypeNetView;
import com.jh.autoconfigcomponent.viewcontainer.adapter.MineTypeViewAdapter;
import com.jh.autoconfigcomponent.weight.TypeItemView;
import com.jh.eventControler.EventControler;

import java.util.ArrayList;
import java.util.List;

public class MineTypeView extends BaseView implements ViewPager.OnPageChangeListener, TypeNetView {
    /**
     * Pager heights in dp, converted with dip2px in onTypeSuccess: MINHEIGHT for a single short
     * page or one-row pages, MAXHEIGHT otherwise; DEFAULTHEIGHT works out to 138.
     */
    private static int MINHEIGHT = 74;
    private static int MAXHEIGHT = 140;
    private static int DEFAULTHEIGHT = MINHEIGHT + 64;
    private RelativeLayout contentContainer;
    private ViewPager viewPager;
    private LinearLayout inditorContainer;
    private MineTypeViewAdapter mAdapter;
    private View v;
    private LinearLayout defaultContainer;
    /**
     * Last section data from setViewData; its FWSID goes into every type request, and no request
     * is sent while it is null.
     */
    private ResponseSectionGet.DataBean tempData;
    private RoleBean roleBean;
    private UserInfoBean userInfoBean;
    private MineTypePresenter presenter;
    /**
     * Set by the role-change event so that the next onTypeSuccess gives the pager a fresh adapter
     * and clears the indicator before building pages.
     */
    private boolean isReset = false;
    private String modularId;
    /**
     * Pages built by the last successful load; setBackGround walks this list.
     */
    private List<TypeItemView> views;

    public MineTypeView(@NonNull Context context, String modularId, UserInfoBean userInfoBean) {
        super(context);
        this.modularId = modularId;
        this.userInfoBean = userInfoBean;
    }


    public static MineTypeView getInstance(Context context, String modularId, UserInfoBean userInfoBean) {
        return new MineTypeView(context, modularId, userInfoBean);
    }

    @Override
    public void initView() {
        v = LayoutInflater.from(getContext()).inflate(R.layout.mine_type_view, null);
        contentContainer = v.findViewById(R.id.content_container);
        viewPager = v.findViewById(R.id.viewPager);
        inditorContainer = v.findViewById(R.id.inditor_container);
        defaultContainer = v.findViewById(R.id.mine_type_default);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) defaultContainer.getLayoutParams();
        // The placeholder spans the screen width minus an 11 dp margin on each side.
        params.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 11) * 2;
        defaultContainer.setLayoutParams(params);


        mAdapter = new MineTypeViewAdapter(mContext);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);
        addView(v);
        // The presenter is needed by setData and onEventMainThread, so both depend on initView
        // having run.
        presenter = new MineTypePresenter(mContext, this);
        // Paired with the unregister in onViewDestory; OrgAndStoreBean events arrive in
        // onEventMainThread.
        EventControler.getDefault().register(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Sends no request when the user info, its client or its role list is missing or empty. The
     * loop stops at the first selected role; if no role is selected it ends on the last role in
     * the list, and that role is used.
     */
    private void setData(UserInfoBean userInfoBean) {
        if (userInfoBean == null || userInfoBean.getmUserClient() == null || userInfoBean.getmRoleBean() == null
                || userInfoBean.getmRoleBean().size() == 0) {
            return;
        }
        RoleBean roleBean = null;
        for (int i = 0; i < userInfoBean.getmRoleBean().size(); i++) {
            roleBean = userInfoBean.getmRoleBean().get(i);
            if (roleBean.isSelect()) {
                break;
            }
        }
        if (roleBean != null && tempData != null) {
            presenter.getType(modularId, userInfoBean
                    .getFwid(), roleBean
                    .getStoreId(), roleBean
                    .getName(), roleBean.getUserType(), tempData
                    .getFWSID());
        }
    }

    /**
     * Storing the data before calling setData matters, because setData will not request types
     * while tempData is null.
     */
    @Override
    public void setViewData(ResponseSectionGet.DataBean data) {
        tempData = data;
        setData(userInfoBean);
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewDestory() {
        EventControler.getDefault().unregister(this);
    }

    /**
     * Re-reads the selected role into the roleBean field, sets isReset so the next result rebuilds
     * the pager, and requests again with the same modularId and FWSID.
     */
    public void onEventMainThread(OrgAndStoreBean event) {
        if (event == null) {
            return;
        }
        for (int i = 0; i < userInfoBean.getmRoleBean().size(); i++) {
            roleBean = userInfoBean.getmRoleBean().get(i);
            if (roleBean.isSelect()) {
                break;
            }
        }
        isReset = true;
        if (roleBean != null && tempData != null) {
            presenter.getType(modularId, userInfoBean
                    .getFwid(), roleBean
                    .getStoreId(), roleBean
                    .getName(), roleBean.getUserType(), tempData
                    .getFWSID());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Widens the dot at the new position to 15 dp and marks it selected, and shrinks all others to
     * 5 dp, matching the dots built in onTypeSuccess.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < inditorContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inditorContainer.getChildAt(i).getLayoutParams();
            if (i == position) {
                params.width = DeviceUtils.dip2px(mContext, 15);
                inditorContainer.getChildAt(i).setSelected(true);
            } else {
                params.width = DeviceUtils.dip2px(mContext, 5);
                inditorContainer.getChildAt(i).setSelected(false);
            }
            inditorContainer.getChildAt(i).setLayoutParams(params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTypeSuccess(ResponseType response) {
        // A failed or empty response hides both the content and the placeholder, so the module
        // takes up no space.
        if (response == null || !response.isSuccess() || response.getData() == null || response.getData().getList() == null || response.getData().getList().size() == 0) {
            contentContainer.setVisibility(View.GONE);
            defaultContainer.setVisibility(View.GONE);
            return;
        }
        contentContainer.setVisibility(View.VISIBLE);
        defaultContainer.setVisibility(View.GONE);
        // Puts the current pager back on its first page before the pages are replaced.
        if (mAdapter.getCount() > 0) {
            viewPager.setCurrentItem(0);
        }
        int LINE = response.getData().getLINE();
        int COLUMN = response.getData().getCOLUMN();
        List<TypeItemBean> list = response.getData().getList();
        //页数
        int page = list.size() / (COLUMN * LINE);
        int remainder = list.size() % (COLUMN * LINE);
        if (remainder > 0) {
            page++;
        }
        int height;
        //当选择角色重置界面
        if (isReset) {
            // Detaching the old adapter and listener, then attaching a new adapter, drops the page
            // views left from the previous role; the dots are cleared as well.
            viewPager.setAdapter(null);
            viewPager.setOnPageChangeListener(null);
            viewPager = null;
            viewPager = v.findViewById(R.id.viewPager);
            mAdapter = new MineTypeViewAdapter(mContext);
            viewPager.setAdapter(mAdapter);
            viewPager.setOnPageChangeListener(this);
            inditorContainer.removeAllViews();
        }
        //   设置ViewPager的高度
        RelativeLayout.LayoutParams pageParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // On a single page, 1 to 4 leftover items get MINHEIGHT, while a full page (remainder 0)
        // or 5 or more items get MAXHEIGHT, and the indicator is hidden. For example, 3 items on a
        // 2 × 4 grid give page 1 with remainder 3, so MINHEIGHT.
        if (page == 1) {
            if (remainder > 0 && remainder < 5) {
                height = DeviceUtils.dip2px(mContext, MINHEIGHT);
            } else {
                height = DeviceUtils.dip2px(mContext, MAXHEIGHT);
            }
            inditorContainer.setVisibility(View.GONE);
        } else {
            // With several pages, the height depends only on the number of rows.
            if (LINE == 1) {
                height = DeviceUtils.dip2px(mContext, MINHEIGHT);
            } else {
                height = DeviceUtils.dip2px(mContext, MAXHEIGHT);
            }
            inditorContainer.setVisibility(View.VISIBLE);
        }
        pageParams.height = height;
        viewPager.setLayoutParams(pageParams);
        //  添加每页的视图
        views = new ArrayList<>();
        for (int i = 0; i < page; i++) {
            TypeItemView view = new TypeItemView(mContext);
            view.setRecyclerSpanCount(COLUMN);
            view.setRecyclerHeight(height);
            // The last page takes whatever remains. With 10 items on a 2 × 4 grid, page 0 gets
            // items 0 to 8 and page 1 gets items 8 to 10.
            if (i == page - 1) {
                view.setData(list.subList(COLUMN * LINE * i, list.size()));
            } else {
                view.setData(list.subList(COLUMN * LINE * i, COLUMN * LINE * (i + 1)));
            }
            views.add(view);
        }
        mAdapter.setList(views);
        mAdapter.notifyDataSetChanged();
        // Clearing first makes the number of dots equal the new page count.
        inditorContainer.removeAllViews();
        for (int i = 0; i < page; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setBackground(getResources().getDrawable(R.drawable.type_inditor_bg));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            inditorContainer.addView(imageView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.height = DeviceUtils.dip2px(mContext, 5);
            params.leftMargin = DeviceUtils.dip2px(mContext, 2);
            params.rightMargin = DeviceUtils.dip2px(mContext, 2);
            // The first dot starts wide and selected, to match the pager showing its first page.
            if (i == 0) {
                params.width = DeviceUtils.dip2px(mContext, 15);
                imageView.setSelected(true);
            } else {
                params.width = DeviceUtils.dip2px(mContext, 5);
                imageView.setSelected(false);
            }
            imageView.setLayoutParams(params);
        }
    }

    /**
     * A failure leaves the current view state unchanged.
     */
    @Override
    public void onTypeFail(boolean isNetwork, String msg) {
    }

    /**
     * Builds a successful response holding eight placeholder items flagged as default, with no
     * LINE or COLUMN set.
     */
    private ResponseType getDefaultData() {
        ResponseType responseType = new ResponseType();
        responseType.setSuccess(true);
        ResponseTypeData typeData = new ResponseTypeData();
        List<TypeItemBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            TypeItemBean itemBean = new TypeItemBean();
            itemBean.setDefault(true);
            list.add(itemBean);
        }
        typeData.setList(list);
        responseType.setData(typeData);
        return responseType;
    }


    /**
     * Applies only to pages from the last successful load, and does nothing before one exists.
     */
    public void setBackGround(int backGround) {
        if (views == null || views.size() == 0) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setBackGround(backGround);
        }
    }

    /**
     * Swaps the pager content for the placeholder container.
     */
    public void setLayout() {
        contentContainer.setVisibility(View.GONE);
        defaultContainer.setVisibility(View.VISIBLE);
    }
}
