/*
 * Shows the management entries for the current role as pages in a ViewPager, with a row of
 * indicators below. The constructor picks the role and loads the menu configuration. setViewData
 * then requests the entry list, and onGetMenuVerticalSuccess filters it by URL type, role type and
 * the configured C group. B and G roles add a permission step; its callbacks filter the same
 * itemBeans list further before setView builds one MineManageHorizontalItemView per entry. Every
 * filter removes elements from itemBeans in place and iterates backwards, so a removal never
 * shifts an element that has not yet been visited.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.authoritycomponentinterface.dto.StoreInfoForAuthority;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.bean.ManageItemBean;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.find.FindAuthorityPresenter;
import com.jh.autoconfigcomponent.find.FindAuthorityView;
import com.jh.autoconfigcomponent.find.MenuGroupItem;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManageNormal;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.presenter.ManageVerticalPresenter;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.autoconfigcomponent.utils.ManagerXMLUtil;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.autoconfigcomponent.view.ManageVerticalView;
import com.jh.autoconfigcomponent.viewcontainer.adapter.MineManageHorizontalAdapter;
import com.jh.eventControler.EventControler;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MineManageHorizontalView extends BaseView implements FindAuthorityView, ManageVerticalView, ViewPager.OnPageChangeListener {
    private View rootView;
    private LinearLayout contentContainer;
    private LinearLayout inditorContainer;
    private ViewPager viewPager;
    private MineManageHorizontalAdapter mAdapter;
    /**
     * Page views, rebuilt on every setView call and handed to the adapter.
     */
    private List<MineManageHorizontalItemView> views;
    private String modularId;

    private int scode;

    /**
     * Role chosen in setData; it stays null when the user info has no client or no roles, and then
     * no menu request is made.
     */
    private RoleBean roleBean;
    /**
     * Menu configuration for the chosen role's user type; it is created together with roleBean, so
     * it is non-null whenever roleBean is.
     */
    private ManagerXMLUtil xmlUtil;
    private FindAuthorityPresenter authorityPresenter;
    /**
     * The list object taken from the menu response, which the success and permission callbacks
     * filter in place.
     */
    private List<ManageItemBean> itemBeans;
    private String SLID, FWSID;
    private UserInfoBean userInfoBean;

    public static MineManageHorizontalView getInstance(Context mContext,String modularId,int scode, UserInfoBean userInfoBean){
        return new MineManageHorizontalView(mContext,modularId,scode,userInfoBean);
    }

    public MineManageHorizontalView(@NonNull Context context, String modularId, int scode, UserInfoBean userInfoBean) {
        super(context);
        this.modularId = modularId;
        this.scode = scode;
        this.userInfoBean = userInfoBean;
        setData(userInfoBean);
    }

    @Override
    public void initView() {
        // Inflated with a null parent and attached by addView at the end of this method. Pages are
        // spaced 10dp apart. The EventControler registration is undone in onViewDestory.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.mine_manage_horizontal_view, null);
        contentContainer = rootView.findViewById(R.id.content_container);
        inditorContainer = rootView.findViewById(R.id.inditor_container);
        viewPager = rootView.findViewById(R.id.viewPager);
        mAdapter = new MineManageHorizontalAdapter(mContext);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setPageMargin(DeviceUtils.dip2px(mContext,10));
        EventControler.getDefault().register(this);
        addView(rootView);
    }

    @Override
    public void initData() {

    }

    private void setData(UserInfoBean userInfoBean){
        // Uses the first role marked as selected; when none is selected, the loop ends with
        // roleBean holding the last role in the list. A null role in that position is replaced by
        // an empty RoleBean. If the user info has no client or no roles, neither roleBean nor
        // xmlUtil is set.
        if (userInfoBean != null && userInfoBean.getmUserClient() != null && userInfoBean.getmRoleBean() != null && userInfoBean.getmRoleBean().size() != 0) {
            for (int i = 0; i < userInfoBean.getmRoleBean().size(); i++) {
                roleBean = userInfoBean.getmRoleBean().get(i);
                if (roleBean.isSelect()) {
                    break;
                }
            }
            if (roleBean == null){
                roleBean = new RoleBean();
            }
            xmlUtil = new ManagerXMLUtil(mContext, roleBean.getUserType());
            xmlUtil.getData();
        }
    }

    @Override
    public void setViewData(ResponseSectionGet.DataBean tempData) {
        // SLID comes from the first style library of the first assembly, and falls back to a fixed
        // id when the assembly list or the style library list is null or empty.
        if (tempData != null && tempData.getStyleLibrariesDetail().getAssemblyList() != null &&
                tempData.getStyleLibrariesDetail().getAssemblyList().size() != 0 &&
                tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList() != null &&
                tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().size() != 0) {
            SLID = tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0).getSLID();
        }else {
            SLID = "00000000-0000-0000-0000-000000000001";
        }
        FWSID = tempData != null ? tempData.getFWSID() : null;
        if (roleBean != null){
            // userInfoBean is non-null here because roleBean is only set when it is. The result
            // arrives in onGetMenuVerticalSuccess or onManageFail, which this view implements as
            // ManageVerticalView.
            ManageVerticalPresenter mPresenter = new ManageVerticalPresenter(mContext,this);
            mPresenter.getMenu(modularId,userInfoBean.getFwid(),roleBean.getStoreId(),roleBean.getOrgId(),FWSID,703);
        }
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewDestory() {
        // Pairs with the registration in initView.
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onGetMenuVerticalSuccess(ResponseManageNormal response) {
        // A null response, or one with null or empty data, hides the whole content container.
        if (response != null && response.getData() != null && response.getData().size() != 0){
            itemBeans = response.getData();

            for (int i=itemBeans.size()-1; i>=0;i--){
                ManageItemBean bean = itemBeans.get(i);
            }

            // When the C group has no items, only entries with role type 2 or 3 survive this step.
            if (xmlUtil.getGroupItemC() == null || xmlUtil.getGroupItemC().getmItems() == null || xmlUtil.getGroupItemC().getmItems().size() == 0){
                for (int i=itemBeans.size()-1; i>=0;i--){
                    ManageItemBean itemBean = itemBeans.get(i);
                    if (!"2".equals(itemBean.getRoleType()) && !"3".equals(itemBean.getRoleType())){
                        itemBeans.remove(i);
                    }
                }
            }

            for (int i=itemBeans.size()-1; i>=0;i--){
                ManageItemBean itemBean = itemBeans.get(i);

                // System entries without a component id are dropped. Those with role type 2 or 3,
                // or the ManagerGov_new or ManagerStore_new component, are kept for the permission
                // filters. Any other system entry is kept only if its component id matches an item
                // in the C group.
                if ("system".equals(itemBean.getUrlType())) {
                    //1.判断参数是否为空 去除自定义模块
                    if (!TextUtils.isEmpty(itemBean.getUrlType()) && !TextUtils.isEmpty(itemBean.getAndroidComponentId())){
                        if ("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType()) ||
                                "ManagerGov_new".equals(itemBean.getAndroidComponentId()) ||
                                "ManagerStore_new".equals(itemBean.getAndroidComponentId())){

                        }else {
                            //C端用户
                            boolean isSelected = false;
                            // The C group is non-empty here: an entry reaching this branch has a
                            // role type other than 2 or 3, and all such entries were already
                            // removed above when the C group was empty.
                            for (int j=0; j<xmlUtil.getGroupItemC().getmItems().size(); j++){
                                if (itemBean.getAndroidComponentId().equals(xmlUtil.getGroupItemC().getmItems().get(j).getComponentId())){
                                    isSelected = true;
                                    break;
                                }
                            }
                            if (!isSelected){
                                itemBeans.remove(i);
                            }
                        }
                    }else {
                        itemBeans.remove(i);
                    }
                }
            }

            if (itemBeans != null && itemBeans.size() != 0){
                // Only B and G users go through a permission request; every other user type drops
                // the role-type 2 and 3 entries and shows the rest directly.
                if ("B".equals(roleBean.getUserType()) || "G".equals(roleBean.getUserType())){
                    authorityPresenter = new FindAuthorityPresenter(mContext,this);
                    //如果是G
                    if ("G".equals(roleBean.getUserType())){
                        //读取缓存的权限，没有则请求
                        String cacheAuthority = SharedPreferencesUtil.getInstance().getString("g_menu_authority","");
                        // A cached value of "1" applies the G permission filter at once. Any other
                        // non-empty value drops the role-type 2 and 3 entries. An empty cache
                        // triggers a permission request, answered by onAuthoritySuccess or
                        // onAuthorityFail.
                        if (!TextUtils.isEmpty(cacheAuthority)){
                            if ("1".equals(cacheAuthority)) {
                                onAuthoritySuccess();
                            }else {
                                //移除roleType为2或3的项
                                for (int i = itemBeans.size()-1; i >= 0; i--) {
                                    ManageItemBean itemBean = itemBeans.get(i);
                                    if ("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())){
                                        itemBeans.remove(i);
                                    }
                                }
                                setView(itemBeans);
                            }
                        }
                        else {
                            authorityPresenter.getAuthority();
                        }
                    }
                    if ("B".equals(roleBean.getUserType())){
                        // Answered by onAuthorityChangeStoreSuccess or onAuthorityChangeStoreFail,
                        // and each of them then shows the list.
                        authorityPresenter.getStoreInfoForAuthority(roleBean.getStoreId(),"1");
                    }
                }else {
                    for (int i = itemBeans.size()-1; i >= 0; i--) {
                        ManageItemBean itemBean = itemBeans.get(i);
                        if ("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())){
                            itemBeans.remove(i);
                        }
                    }

                    setView(itemBeans);
                }
            }else {
                contentContainer.setVisibility(GONE);
            }
        }else {
            contentContainer.setVisibility(GONE);
        }
    }

    @Override
    public void onManageFail(boolean isNetwork, String err) {

    }

    /**
     * 获取g端权限成功
     */
    @Override
    public void onAuthoritySuccess() {
        // Filters against the G group with no store info; a missing or empty G group leaves
        // itemBeans unfiltered.
        filterData(xmlUtil.getGroupItemG(),null);
        setView(itemBeans);
    }

    /**
     * 获取g端权限失败
     */
    @Override
    public void onAuthorityFail(boolean isNetwork, String err) {
        //移除roleType为2或3的项
        for (int i = itemBeans.size()-1; i >= 0; i--) {
            ManageItemBean itemBean = itemBeans.get(i);
            if ("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())){
                itemBeans.remove(i);
            }
        }
        // After a failure, only entries whose role type is neither 2 nor 3 are shown.
        setView(itemBeans);
    }

    /**
     * B页面门店切换成功
     */
    @Override
    public void onAuthorityChangeStoreSuccess(StoreInfoForAuthority response) {
        MenuDto menuDto = new MenuDto();
        if (userInfoBean != null && userInfoBean.getmRoleBean() != null && userInfoBean.getmRoleBean().size()>0){
            // Builds the role text from the names of the B roles, each followed by "|": B roles
            // named S1 and S2 give "S1|S2|". The loop's local roleBean shadows the field, so the
            // field keeps the selected role.
            StringBuffer buffer = new StringBuffer();
            for (int i=0; i<userInfoBean.getmRoleBean().size();i++){
                RoleBean roleBean = userInfoBean.getmRoleBean().get(i);
                if ("B".equals(roleBean.getUserType())){
                    buffer.append(roleBean.getName());
                    if (i<userInfoBean.getmRoleBean().size()){
                        buffer.append("|");
                    }
                }
            }
            response.setRole(buffer.toString());
        }

        menuDto.setStoreInfo(response);
        // The response, now carrying the role text, is passed inside menuDto to the B group
        // filter.
        filterData(xmlUtil.getGroupItemB(), menuDto);
        setView(itemBeans);
    }

    /**
     * B页面门店切换失败
     */
    @Override
    public void onAuthorityChangeStoreFail(boolean isNetwork, String err) {
        //移除roleType为2或3的项
        for (int i = itemBeans.size()-1; i >= 0; i--) {
            ManageItemBean itemBean = itemBeans.get(i);
            if ("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())){
                itemBeans.remove(i);
            }
        }
        setView(itemBeans);
    }

    /**
     * 数据状态过滤
     */
    private void filterData(MenuGroupItem groupItem, MenuDto menuDto) {
        // Does nothing when the group is null or has no items, so entries of role type 2 or 3 are
        // then kept. Otherwise, the allowed components are the second-level items under the
        // group's first item, looked up with menuDto (null for G).
        if (groupItem != null && groupItem.getmItems().size() != 0) {
            List<JHMenuItem> secondList = xmlUtil.getTwoMenuItemByFirstId(groupItem.getmItems().get(0), menuDto);
            //数据过滤
            for (int i = itemBeans.size()-1; i >= 0; i--) {
                ManageItemBean itemBean = itemBeans.get(i);
                //B端移除政务管理组件，G端移除门店管理组件
                if ("ManagerGov_new".equals(itemBean.getAndroidComponentId())){
                    if ("B".equals(roleBean.getUserType())){
                        itemBeans.remove(i);
                    }
                }else if ("ManagerStore_new".equals(itemBean.getAndroidComponentId())){
                    if ("G".equals(roleBean.getUserType())){
                        itemBeans.remove(i);
                    }
                }
                else {
                    // Role-type 2 and 3 entries survive only if their component id equals the id
                    // of an allowed second-level item; all other entries are kept.
                    if ("2".equals(itemBean.getRoleType()) ||"3".equals(itemBean.getRoleType())){
                        boolean isSelected = false;
                        for (int j=0; j<secondList.size();j++){
                            if (itemBean.getAndroidComponentId().equals(secondList.get(j).getId())){
                                isSelected = true;
                                break;
                            }
                        }
                        if (!isSelected){
                            itemBeans.remove(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示控件
     */
    private void setView(List<ManageItemBean> itemBeans) {
        // A null or empty list leaves the previous pages and visibility untouched.
        if (itemBeans != null && itemBeans.size() != 0) {
            contentContainer.setVisibility(VISIBLE);
            views = new ArrayList<>();
            for (int i = 0; i < itemBeans.size(); i++) {
                MineManageHorizontalItemView itemView = new MineManageHorizontalItemView(mContext);
                ManageItemBean itemBean = itemBeans.get(i);
                // The pager height comes only from the first entry's cover. Assuming dip2px gives
                // 93px for 31dp on a 1080px screen, the width is 1080 - 186 = 894, and a 750x300
                // cover gives 894 * 300 / 750 = 357px. A single entry also removes the pager's
                // padding.
                if (i == 0) {
                    LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                    int width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 31) * 2;
                    itemParams.height = itemView.getImageHeight(width, itemBean.getFrontCoverImgWidth(), itemBean.getFrontCoverImgHeight());
                    if (itemBeans.size() == 1) {
                        viewPager.setPadding(0, 0, 0, 0);
                    }
                    viewPager.setLayoutParams(itemParams);
                }
                // roleBean is non-null here because the menu request that leads to setView is only
                // made when it is.
                itemView.setData(itemBean,xmlUtil,roleBean.getUserType());
                views.add(itemView);
            }
            mAdapter.setList(views);
            mAdapter.notifyDataSetChanged();

            // Adds one indicator per entry, 5dp tall with 2dp side margins; the first starts
            // selected and 15dp wide, the rest are 5dp wide. The params are read after addView
            // because the container supplies them. The row is hidden when there is only one entry.
            inditorContainer.removeAllViews();
            for (int i = 0; i < itemBeans.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setBackground(getResources().getDrawable(R.drawable.type_inditor_bg));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                inditorContainer.addView(imageView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.height = DeviceUtils.dip2px(mContext, 5);
                params.leftMargin = DeviceUtils.dip2px(mContext, 2);
                params.rightMargin = DeviceUtils.dip2px(mContext, 2);
                if (i == 0) {
                    imageView.setSelected(true);
                    params.width = DeviceUtils.dip2px(mContext, 15);
                } else {
                    imageView.setSelected(false);
                    params.width = DeviceUtils.dip2px(mContext, 5);
                }
                imageView.setLayoutParams(params);
            }

            if (inditorContainer.getChildCount() > 1) {
                inditorContainer.setVisibility(VISIBLE);
            } else {
                inditorContainer.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int j = 0; j <inditorContainer.getChildCount(); j++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inditorContainer.getChildAt(j).getLayoutParams();
            // Widens the indicator at the position modulo the indicator count: with 5 indicators,
            // position 7 selects index 2. With no indicators the loop body never runs, so the
            // modulo is never taken with zero.
            if (j == (position % inditorContainer.getChildCount())) {
                inditorContainer.getChildAt(j).setSelected(true);
                params.width = DeviceUtils.dip2px(mContext, 15);
            } else {
                inditorContainer.getChildAt(j).setSelected(false);
                params.width = DeviceUtils.dip2px(mContext, 5);
            }
            inditorContainer.getChildAt(j).setLayoutParams(params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
