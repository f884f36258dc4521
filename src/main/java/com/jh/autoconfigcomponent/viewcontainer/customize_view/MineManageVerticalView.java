/*
 * Builds a collapsible list of management menu entries for the user's selected role, with one
 * MineManageVerticalItemView per entry. The constructor picks the selected role and loads its XML
 * menu configuration. setViewData then asks ManageVerticalPresenter for the menu, and
 * onGetMenuVerticalSuccess filters the result by role type and configured component ids. The
 * result is then either rendered at once or held until an authority callback for "G" or "B" users
 * filters it again and calls setView. setView shows the first three entries by limiting the
 * container height, and tapping the more view animates the container to its full height. The view
 * registers with EventControler in initView and unregisters in onViewDestory.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jh.eventControler.EventControler;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.List;

public class MineManageVerticalView extends BaseView implements View.OnClickListener, FindAuthorityView, ManageVerticalView {

    private View v;
    private TextView moreView;
    private LinearLayout contentContainer, viewGroupContainer;
    private View bottomLineView;

    private String modularId;
    private int scode;
    private UserInfoBean userInfoBean;
    private RoleBean roleBean;
    private ManagerXMLUtil xmlUtil;
    private String FWSID, SLID;
    private FindAuthorityPresenter authorityPresenter;

    private List<ManageItemBean> itemBeans;

    private int maxHeight, minHeight;
    private boolean isExpand;
    private long animationDuration;

    public static MineManageVerticalView getInstance(Context context, String modularId, int scode, UserInfoBean userInfoBean) {
        return new MineManageVerticalView(context, modularId, scode, userInfoBean);
    }

    public MineManageVerticalView(@NonNull Context context, String modularId, int scode, UserInfoBean userInfoBean) {
        super(context);
        this.modularId = modularId;
        this.scode = scode;
        this.userInfoBean = userInfoBean;
        setData(userInfoBean);
    }

    @Override
    public void initView() {
        v = LayoutInflater.from(getContext()).inflate(R.layout.mine_manage_vertical_view, null);
        moreView = (TextView) v.findViewById(R.id.more_view);
        contentContainer = (LinearLayout) v.findViewById(R.id.content_container);
        viewGroupContainer = (LinearLayout) v.findViewById(R.id.viewgroup_container);
        bottomLineView = v.findViewById(R.id.bottom_line);

        moreView.setOnClickListener(this);

        animationDuration = 300;
        EventControler.getDefault().register(this);
        addView(v);
    }

    @Override
    public void initData() {
    }

    /**
     * Picks the first role marked as selected. If none is selected, the loop leaves roleBean at
     * the last role in the list. On an early return, roleBean and xmlUtil both stay null, so later
     * code can treat a non-null roleBean as meaning the XML configuration was loaded.
     */
    private void setData(UserInfoBean userInfoBean) {
        if(userInfoBean == null || userInfoBean.getmUserClient() == null || userInfoBean.getmRoleBean() == null || userInfoBean.getmRoleBean().size() == 0){
            return;
        }
        for (int i = 0; i < userInfoBean.getmRoleBean().size(); i++) {
            roleBean = userInfoBean.getmRoleBean().get(i);
            if (roleBean.isSelect()) {
                break;
            }
        }
        if (roleBean == null) {
            roleBean = new RoleBean();
        }

        xmlUtil = new ManagerXMLUtil(mContext, roleBean.getUserType());
        xmlUtil.getData();
    }

    /**
     * SLID falls back to a fixed id when any level of the style library chain is missing or empty.
     * FWSID is read only when tempData is non-null.
     */
    @Override
    public void setViewData(ResponseSectionGet.DataBean tempData) {
        if (tempData == null || tempData.getStyleLibrariesDetail().getAssemblyList() == null || tempData.getStyleLibrariesDetail().getAssemblyList().size() == 0 ||
                tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList() == null
                || tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().size() == 0) {
            SLID = "00000000-0000-0000-0000-000000000001";
        } else {
            SLID = tempData.getStyleLibrariesDetail()
                    .getAssemblyList().get(0).getStyleLibrariesList().get(0).getSLID();
        }
        if (tempData == null) {
            return;
        }
        FWSID = tempData.getFWSID();

        // The menu is requested only after setData has found a role. The result arrives in
        // onGetMenuVerticalSuccess or onManageFail.
        if (roleBean != null) {
            ManageVerticalPresenter mPresenter = new ManageVerticalPresenter(mContext, this);
            mPresenter.getMenu(modularId, userInfoBean.getFwid(), roleBean.getStoreId(), roleBean.getOrgId(), FWSID, 704);
        }
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    /**
     * Pairs with the register call in initView.
     */
    @Override
    public void onViewDestory() {
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Expanding is possible only after setView has computed maxHeight. The more view is then
        // hidden, so this path never collapses the container again.
        if (v.getId() == R.id.more_view && viewGroupContainer != null && maxHeight != 0) {
            expand();
            moreView.setVisibility(GONE);
            bottomLineView.setVisibility(VISIBLE);
        }
    }


    /**
     * Animates the container height between startHeight and maxHeight in the direction set by
     * isExpand. Both duration and start delay are a third of the given time: 300 gives 100ms of
     * animation after a 100ms delay.
     */
    private void animateToggle(long animationDuration, float startHeight) {
        ValueAnimator animator;
        if (isExpand) {
            animator = ValueAnimator.ofFloat(startHeight, maxHeight);
        } else {
            animator = ValueAnimator.ofFloat(maxHeight, startHeight);
        }

        animator.setDuration(animationDuration / 3);
        animator.setStartDelay(animationDuration / 3);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is read back as text, parsed to a float and truncated to
                // whole pixels.
                float val = Float.valueOf(animation.getAnimatedValue().toString());
                setViewHeight(viewGroupContainer, (int) val);
            }
        });

        animator.start();
    }

    /**
     * Changes the existing layout params in place, so the view must already have params, and
     * requestLayout applies the new height.
     */
    public void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.requestLayout();
    }

    public void collapse() {
        isExpand = false;
        animateToggle(animationDuration, minHeight);
    }

    public void expand() {
        isExpand = true;
        animateToggle(animationDuration, minHeight);
    }

    private int getImageHeight(String width, String height) {
        int i = 0;
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            int viewWidth = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 21) * 2;
            i = (int) ((viewWidth * Double.valueOf(height) / Double.valueOf(width)));
        }
        return i;
    }

    /**
     * Adds the first three cover heights plus 10dp of spacing for each. Three covers of 381px at
     * density 3 give (381 + 30) * 3 = 1233. With three or fewer entries this equals the full
     * height, so nothing is hidden.
     */
    private int getMinHeight() {
        double height = 0;
        if (itemBeans != null && itemBeans.size() > 0) {
            if (itemBeans.size() <= 3) return getMaxtHeight();
            for (int i = 0; i < 3; i++) {
                double itemHeight = getImageHeight(itemBeans.get(i).getFrontCoverImgWidth(), itemBeans.get(i).getFrontCoverImgHeight());
                height += itemHeight + DeviceUtils.dip2px(mContext, 10);
            }
        }
        return (int) height;
    }

    /**
     * Sums every entry the same way as getMinHeight, giving the fully expanded height.
     */
    private int getMaxtHeight() {
        double height = 0;
        if (itemBeans != null && itemBeans.size() > 0) {
            for (int i = 0; i < itemBeans.size(); i++) {
                double itemHeight = getImageHeight(itemBeans.get(i).getFrontCoverImgWidth(), itemBeans.get(i).getFrontCoverImgHeight());
                height += itemHeight + DeviceUtils.dip2px(mContext, 10);
            }
        }
        return (int) height;
    }


    @Override
    public void onGetMenuVerticalSuccess(ResponseManageNormal response) {
        // An empty or missing response hides the whole section.
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            contentContainer.setVisibility(GONE);
            return;
        }

        itemBeans = response.getData();

        //过滤数据
        if(xmlUtil.getGroupItemC() == null || xmlUtil.getGroupItemC().getmItems() == null || xmlUtil.getGroupItemC().getmItems().size() == 0){
            // Runs only when the C group has no items: keeps just entries with role type 2 or 3.
            // The loop walks backwards so remove(i) does not skip the next entry.
            for (int i = itemBeans.size() - 1; i >= 0; i--) {
                ManageItemBean itemBean = itemBeans.get(i);
                if(!"2".equals(itemBean.getRoleType()) && !"3".equals(itemBean.getRoleType())){
                    itemBeans.remove(i);
                }
            }
        }
        // Checks only "system" entries. Entries without a component id are removed, and role type
        // 2 or 3 entries and the two "_new" component ids are kept for the authority filters. Any
        // other entry stays only if its component id appears in the C group. The first pass
        // guarantees the C group is non-empty whenever that lookup runs.
        for (int i = itemBeans.size() - 1; i >= 0; i--) {
            ManageItemBean itemBean = itemBeans.get(i);

            if ("system".equals(itemBean.getUrlType())) {
                if(TextUtils.isEmpty( itemBean.getUrlType()) || TextUtils.isEmpty(itemBean.getAndroidComponentId())){
                    //移除数据
                    itemBeans.remove(i);
                    continue;
                } else if("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())
                        || "ManagerGov_new".equals(itemBean.getAndroidComponentId())
                        || "ManagerStore_new".equals(itemBean.getAndroidComponentId())){
                    continue;
                }

                boolean isSelected = false;
                for (int j = 0; j < xmlUtil.getGroupItemC().getmItems().size(); j++) {
                    if (itemBean.getAndroidComponentId().equals(xmlUtil.getGroupItemC().getmItems().get(j).getComponentId())) {
                        isSelected = true;
                        break;
                    }
                }
                if(!isSelected){
                    //移除数据
                    itemBeans.remove(i);
                }
            }
        }

        if(itemBeans == null || itemBeans.size() == 0){
            contentContainer.setVisibility(GONE);
            return;
        }

        // Only "B" and "G" users wait for authority checks. Other users lose every role type 2 or
        // 3 entry and are rendered at once.
        if ("B".equals(roleBean.getUserType()) || "G".equals(roleBean.getUserType())) {
            authorityPresenter = new FindAuthorityPresenter(mContext, this);
            if ("G".equals(roleBean.getUserType())) {
                // A cached "1" is treated as granted authority. Any other non-empty cached value
                // drops role type 2 or 3 entries and renders at once. An empty cache triggers a
                // request whose result arrives in onAuthoritySuccess or onAuthorityFail.
                String cacheAuthority = SharedPreferencesUtil.getInstance().getString("g_menu_authority", "");
                if (!TextUtils.isEmpty(cacheAuthority)) {
                    if ("1".equals(cacheAuthority)) {
                        onAuthoritySuccess();
                    } else {
                        for (int i = itemBeans.size() - 1; i >= 0; i--) {
                            ManageItemBean itemBean = itemBeans.get(i);
                            if("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())){
                                itemBeans.remove(i);
                            }
                        }
                        setView(itemBeans);
                    }
                } else {
                    authorityPresenter.getAuthority();
                }
            }
            if ("B".equals(roleBean.getUserType())) {
                // Store information for "B" users arrives in onAuthorityChangeStoreSuccess or
                // onAuthorityChangeStoreFail, and each of those renders the list.
                String storeId = roleBean.getStoreId();
                authorityPresenter.getStoreInfoForAuthority(storeId, "1");
            }
        } else {
            for (int i = itemBeans.size() - 1; i >= 0; i--) {
                ManageItemBean itemBean = itemBeans.get(i);
                if("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())){
                    itemBeans.remove(i);
                }
            }
            setView(itemBeans);
        }
    }

    @Override
    public void onManageFail(boolean isNetwork, String err) {
    }



    @Override
    public void onAuthoritySuccess() {
        // Filters against the G menu group without store information.
        filterData(xmlUtil.getGroupItemG(), null);
        setView(itemBeans);
    }

    @Override
    public void onAuthorityFail(boolean isNetwork, String err) {
        // When authority cannot be confirmed, every role type 2 or 3 entry is dropped before
        // rendering.
        for (int i = itemBeans.size() - 1; i >= 0; i--) {
            ManageItemBean itemBean = itemBeans.get(i);
            if("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())){
                itemBeans.remove(i);
            }
        }
        setView(itemBeans);
    }

    @Override
    public void onAuthorityChangeStoreSuccess(StoreInfoForAuthority response) {
        // Each "B" role name is appended followed by "|", so roles named S1 and S2 give "S1|S2|".
        // The response is used as the store information only after this string is set as its role.
        MenuDto menuDto = new MenuDto();
        if(userInfoBean != null && userInfoBean.getmRoleBean() != null && userInfoBean.getmRoleBean().size() > 0){
            StringBuffer buffer = new StringBuffer();
            for(int i = 0; i < userInfoBean.getmRoleBean().size(); i++){
                RoleBean roleBean = userInfoBean.getmRoleBean().get(i);
                if("B".equals(roleBean.getUserType())){
                    buffer.append(roleBean.getName());
                    if(i < userInfoBean.getmRoleBean().size()){
                        buffer.append("|");
                    }
                }
            }
            response.setRole(buffer.toString());
        }
        menuDto.setStoreInfo(response);
        // Filters against the B menu group, using the store information for second-level menu
        // lookup.
        filterData(xmlUtil.getGroupItemB(), menuDto);
        setView(itemBeans);
    }

    @Override
    public void onAuthorityChangeStoreFail(boolean isNetwork, String err) {
        for (int i = itemBeans.size() - 1; i >= 0; i--) {
            ManageItemBean itemBean = itemBeans.get(i);
            if("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())){
                itemBeans.remove(i);
            }
        }
        setView(itemBeans);
    }

    /**
     * Does nothing when the group has no items. Otherwise it takes the second-level menu items
     * under the group's first item. It removes "ManagerGov_new" for "B" users and
     * "ManagerStore_new" for "G" users, and removes any role type 2 or 3 entry whose component id
     * is not one of those menu item ids. All other entries are kept.
     */
    private void filterData(MenuGroupItem groupItem, MenuDto menuDto) {
        if (groupItem != null && groupItem.getmItems().size() != 0) {
            List<JHMenuItem> secondList = xmlUtil.getTwoMenuItemByFirstId(groupItem.getmItems().get(0), menuDto);
            for (int i = itemBeans.size() - 1; i >= 0; i--) {
                ManageItemBean itemBean = itemBeans.get(i);

                if("ManagerGov_new".equals(itemBean.getAndroidComponentId())){
                    if("B".equals(roleBean.getUserType())){
                        //移除数据
                        itemBeans.remove(i);
                    }
                } else if("ManagerStore_new".equals(itemBean.getAndroidComponentId())){
                    if("G".equals(roleBean.getUserType())){
                        //移除数据
                        itemBeans.remove(i);
                    }
                } else if ("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())) {
                    boolean isSelected = false;

                    for (int j = 0; j < secondList.size(); j++) {
                        if (TextUtils.equals(itemBean.getAndroidComponentId(), secondList.get(j).getId())) {
                            isSelected = true;
                            break;
                        }
                    }
                    if (!isSelected) {
                        //移除数据
                        itemBeans.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Creates one item view per remaining entry and adds it to the container, passing the shared
     * XML helper and the selected role's user type.
     */
    private void setView(List<ManageItemBean> itemBeans) {
        if (itemBeans == null || itemBeans.size() == 0) {
            return;
        }

        contentContainer.setVisibility(VISIBLE);
        for (int i = 0; i < itemBeans.size(); i++) {
            MineManageVerticalItemView itemView = new MineManageVerticalItemView(mContext);
            ManageItemBean itemBean = itemBeans.get(i);
            itemView.setData(itemBean, xmlUtil, roleBean.getUserType());
            viewGroupContainer.addView(itemView);
        }

        // The more view appears only when there are more than three children, and isExpand is
        // reset to the collapsed state.
        if (viewGroupContainer.getChildCount() > 3) {
            moreView.setVisibility(VISIBLE);
            bottomLineView.setVisibility(GONE);

            isExpand = false;
        } else {
            moreView.setVisibility(GONE);
            bottomLineView.setVisibility(VISIBLE);
        }

        // Both heights come from the beans' cover dimensions, not from measured views, so they
        // must be computed after filtering.
        minHeight = getMinHeight();
        maxHeight = getMaxtHeight();

        LinearLayout.LayoutParams grouppParams = (LinearLayout.LayoutParams) viewGroupContainer.getLayoutParams();
        // The container width leaves an 11dp margin on each side. Its height starts at minHeight,
        // so only the first three entries are visible until expand runs.
        grouppParams.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 11) * 2;
        grouppParams.height = minHeight;
        viewGroupContainer.setLayoutParams(grouppParams);
    }

}
