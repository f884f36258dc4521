/*
 * Builds a paged grid of management menu entries for the user's selected role and shows it in a
 * ViewPager with dot indicators. The selected role loads XML-defined menu groups through
 * ManagerXMLUtil, then setViewData stores the template ids and asks MineManagePresenter for the
 * menu. onGetMenuManageSuccess sorts the returned component ids into first- and second-level sets.
 * For "B" and "G" roles it then waits for an authority callback, and filterData merges in
 * second-level items from a placer service. setAdapterData cuts the finished allList into pages of
 * eight items. The id sets, the lists and menuDto build up across these callbacks, so both event
 * handlers clear them before a reload.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.authoritycomponentinterface.dto.StoreInfoForAuthority;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.bean.ManageItemBean;
import com.jh.autoconfigcomponent.bean.SelectedMenuBean;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.find.FindAuthorityPresenter;
import com.jh.autoconfigcomponent.find.FindAuthorityView;
import com.jh.autoconfigcomponent.find.MenuGroupItem;
import com.jh.autoconfigcomponent.find.MyMenuItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.network.requestbody.RequestManagerSave;
import com.jh.autoconfigcomponent.network.responsebody.OrgAndStoreBean;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManage;
import com.jh.autoconfigcomponent.network.responsebody.ResponseManageSrc;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.presenter.MineManagePresenter;
import com.jh.autoconfigcomponent.utils.ChangeBeanUtil;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.autoconfigcomponent.utils.ManagerXMLUtil;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.autoconfigcomponent.view.ManageGetView;
import com.jh.autoconfigcomponent.viewcontainer.adapter.MineManagerViewAdapter;
import com.jh.autoconfigcomponent.weight.ManagerItemView;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gets menu data as a ManageGetView and authority results as a FindAuthorityView, and moves the
 * page indicator as a ViewPager page listener.
 */
public class MineManageView extends BaseView implements ViewPager.OnPageChangeListener, ManageGetView, FindAuthorityView {

    private LinearLayout contentContainer;
    private LinearLayout defaultContainer, inditorContainer;
    private ViewPager viewPager;

    /**
     * Holds one ManagerItemView per page, rebuilt on every setAdapterData call.
     */
    private List<ManagerItemView> views;

    private MineManagerViewAdapter mAdapter;
    private ManagerXMLUtil xmlUtil;
    private MineManagePresenter presenter;

    private View v;

    /**
     * The scode is saved as the mid type of the save request built for the last page.
     */
    private int scode;
    private String modularId;
    private String mTitle;
    private String FWSID;
    /**
     * The value "701ShowManageIcon" makes setAdapterData add a placeholder item that shows
     * ShowManageIcon.
     */
    private String handleType;
    private String ShowManageIcon;
    /**
     * Style library id sent with the save request; setViewData fills it from the template or uses
     * a fixed fallback.
     */
    private String SLID;
    private RoleBean roleBean;
    private UserInfoBean userInfoBean;

    /**
     * Component ids in the order the server returned them; filterData walks this list to order
     * allList.
     */
    private List<String> allIds = new ArrayList<>();
    /**
     * Ids of first-level components, meaning any role type other than "2" or "3".
     */
    private Set<String> firstIds = new HashSet<>();
    /**
     * Ids of second-level components, meaning role type "2" (B side) or "3" (government side).
     */
    private Set<String> secondIds = new HashSet<>();
    /**
     * The final ordered list given to the pager; each load path appends to it, so it must be
     * cleared before a reload.
     */
    private List<MyPageMenuItem> allList = new ArrayList<>();
    /**
     * XML group C items whose component id is in firstIds, kept in XML order.
     */
    private List<MyPageMenuItem> firstList = new ArrayList<>();
    private FindAuthorityPresenter authorityPresenter;

    private TextView tvNick;

    public MineManageView(@NonNull Context context, String modularId, int scode, UserInfoBean userInfoBean, String title) {
        super(context);
        this.mTitle = title;
        this.modularId = modularId;
        this.scode = scode;
        this.userInfoBean = userInfoBean;

        // Needs mContext from BaseView, because it builds ManagerXMLUtil for the selected role.
        setData(userInfoBean);
    }

    public static MineManageView getInstance(Context context, String modularId, int scode, UserInfoBean userInfoBean, String title) {
        return new MineManageView(context, modularId, scode, userInfoBean, title);
    }

    @Override
    public void initView() {
        //初始化布局
        v = LayoutInflater.from(getContext()).inflate(R.layout.mine_manage_view, null);
        contentContainer = (LinearLayout) v.findViewById(R.id.content_container);
        viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        inditorContainer = (LinearLayout) v.findViewById(R.id.inditor_container);
        defaultContainer = (LinearLayout) v.findViewById(R.id.mine_type_default);
        tvNick = (TextView) v.findViewById(R.id.tv_nick);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) defaultContainer.getLayoutParams();
        params.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 11) * 2;
        defaultContainer.setLayoutParams(params);

        mAdapter = new MineManagerViewAdapter(mContext);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);

        // Registers for the onEventMainThread handlers below; onViewDestory unregisters.
        EventControler.getDefault().register(this);

        addView(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void initData() {
        // The presenter is created here and used by setViewData and the OrgAndStoreBean handler,
        // so data requests need initData to have run first.
        presenter = new MineManagePresenter(mContext, this);
    }

    /**
     * 设置xml数据
     *
     * @param userInfoBean 用户信息
     */
    private void setData(UserInfoBean userInfoBean) {
        // With no client, or an empty role list, roleBean and xmlUtil stay null, and setViewData
        // then sends no menu request.
        if (userInfoBean == null || userInfoBean.getmUserClient() == null || userInfoBean.getmRoleBean() == null || userInfoBean.getmRoleBean().size() == 0) {
            return;
        }

        //获取选中的角色，没有选中时为最后一个
        for (int i = 0; i < userInfoBean.getmRoleBean().size(); i++) {
            // roleBean ends as the first selected role, or as the last role if none is selected;
            // for roles [A, B selected, C] it is B, and with none selected it is C.
            roleBean = userInfoBean.getmRoleBean().get(i);
            if (roleBean.isSelect()) {
                break;
            }
        }

        xmlUtil = new ManagerXMLUtil(mContext, roleBean.getUserType());
        xmlUtil.getData();
    }

    /**
     * 设置templete数据FWSID
     *
     * @param dataBean 模板数据
     */
    @Override
    public void setViewData(ResponseSectionGet.DataBean dataBean) {
        // Only the first style library of the first assembly is used.
        if (dataBean != null
                && dataBean.getStyleLibrariesDetail().getAssemblyList() != null
                && dataBean.getStyleLibrariesDetail().getAssemblyList().size() != 0
                && dataBean.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList() != null
                && dataBean.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().size() != 0) {
            SLID = dataBean.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0).getSLID();
        } else {
            SLID = "00000000-0000-0000-0000-000000000001";
        }
        if (dataBean != null) {
            FWSID = dataBean.getFWSID();
            handleType = dataBean.getHandleType();
            ShowManageIcon = dataBean.getIconUrl();
        }

        if (roleBean != null) {
            // The menu request is sent only when setData found a role; the answer comes back
            // through onGetMenuManageSuccess.
            presenter.getMenu(modularId, userInfoBean.getFwid(), roleBean.getStoreId(), roleBean.getOrgId(), FWSID);
        }
    }

    /**
     * 更换组织、门店
     *
     * @param event 角色选择、重置
     */
    public void onEventMainThread(OrgAndStoreBean event) {
        if (event == null) {
            return;
        }
        // Clears all state built by the last load, so the new role's menu does not pile onto the
        // old entries.
        firstIds.clear();
        secondIds.clear();
        allIds.clear();
        firstList.clear();
        allList.clear();
        menuDto = null;
        //获取角色
        for (int i = 0; i < userInfoBean.getmRoleBean().size(); i++) {
            roleBean = userInfoBean.getmRoleBean().get(i);
            if (roleBean.isSelect()) {
                break;
            }
        }
        // Makes setAdapterData replace the pager adapter and indicators rather than reuse them.
        isReset = true;
        if (roleBean != null) {
            xmlUtil = new ManagerXMLUtil(mContext, roleBean.getUserType());
            xmlUtil.getData();
            // Uses the FWSID saved by setViewData, so the new menu is requested for the same
            // template.
            presenter.getMenu(modularId, userInfoBean.getFwid(), roleBean.getStoreId(), roleBean.getOrgId(), FWSID);
        }
    }

    /**
     * 二级页面操作，刷新管理列表
     *
     * @param event 选择的列表
     */
    public void onEventMainThread(SelectedMenuBean event) {
        // Only events for this view's template (same FWSID) are handled; others are ignored.
        if (event == null || TextUtils.isEmpty(event.getFWSID()) || !event.getFWSID().equals(FWSID)) {
            return;
        }
        firstIds.clear();
        secondIds.clear();
        allIds.clear();
        firstList.clear();
        allList.clear();
        isReset = true;
        // The list from the second-level page replaces the menu as is, with no id filtering or
        // authority check.
        allList.addAll(event.getList());
        setAdapterData(allList);
    }

    @Override
    public void onGetMenuManageSuccess(ResponseManage response) {
        if (response.getData() == null) {
            return;
        }
        List<ManageItemBean> list = response.getData().getList();
        // Type 1 means the list is turned into menu items by xmlUtil straight away, with no
        // first/second split and no authority check.
        if (response.getData().getType() == 1) {
            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                allList.addAll(xmlUtil.changeDatas(roleBean.getUserType(), list));
            }
            setAdapterData(allList);
            return;
        }

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ManageItemBean item = list.get(i);
                // Entries without an Android component id are left out of every set and list.
                if (TextUtils.isEmpty(item.getAndroidComponentId())) {
                    continue;
                }
                if ("2".equals(item.getRoleType()) || "3".equals(item.getRoleType())) {
                    //二级组件 B端或政府端
                    secondIds.add(item.getAndroidComponentId());
                } else {
                    firstIds.add(item.getAndroidComponentId());
                }
                // allIds keeps duplicates, and filterData adds matching items once for each time
                // an id appears.
                allIds.add(item.getAndroidComponentId());
            }
            //过滤一级组件
            if (xmlUtil.getGroupItemC().getmItems() != null && xmlUtil.getGroupItemC().getmItems().size() > 0) {
                List<MyPageMenuItem> menuList = xmlUtil.getGroupItemC().getmItems();
                for (int i = 0; i < menuList.size(); i++) {
                    if (firstIds.contains(menuList.get(i).getComponentId())) {
                        firstList.add(menuList.get(i));
                    }
                }
            }
            //非b端或政府端，到此结束
            if (!"B".equals(roleBean.getUserType()) && !"G".equals(roleBean.getUserType())) {
                allList.addAll(firstList);
                setAdapterData(allList);
                return;
            }
            authorityPresenter = new FindAuthorityPresenter(mContext, this);
            if ("G".equals(roleBean.getUserType())) {
                //缓存获取权限
                String auth = SharedPreferencesUtil.getInstance().getString("g_menu_authority", "");
                if (!TextUtils.isEmpty(auth)) {
                    if ("1".equals(auth)) {
                        onAuthoritySuccess();
                    } else {
                        onAuthorityFail(false, "");
                    }
                } else {
                    authorityPresenter.getAuthority();
                }
            }
            //B端
            if ("B".equals(roleBean.getUserType())) {
                // B roles always ask for store authority; the result comes in
                // onAuthorityChangeStoreSuccess or onAuthorityChangeStoreFail.
                authorityPresenter.getStoreInfoForAuthority(roleBean.getStoreId(), "1");
            }
            return;
        } else {
            // An empty server list still reaches setAdapterData, so the title shows and any
            // placeholder icon is added.
            setAdapterData(allList);
        }
    }

    @Override
    public void onGetMenuManageSrcSuccess(ResponseManageSrc response) {
    }

    @Override
    public void onManageFail(boolean isNetwork, String err) {
    }

    @Override
    public void onSaveMenuManageSuccess(ResponseManage response) {
    }

    @Override
    public void onAuthoritySuccess() {
        //政府端
        filterData(xmlUtil.getGroupItemG(), null);
    }

    @Override
    public void onAuthorityFail(boolean isNetwork, String err) {
        // Without authority only the first-level items are shown.
        allList.addAll(firstList);
        setAdapterData(allList);
    }

    @Override
    public void onAuthorityChangeStoreSuccess(StoreInfoForAuthority response) {
        //B端
        if (response != null) {
            // The MenuDto goes to the placer service in filterData and is later put in the save
            // request.
            menuDto = new MenuDto();
            if (userInfoBean != null && userInfoBean.getmRoleBean() != null && userInfoBean.getmRoleBean().size() > 0) {
                // Joins the names of all B-type roles with "|", for example "X|Y", and sends that
                // as the store info's role string.
                StringBuffer role = new StringBuffer();
                for (int i = 0; i < userInfoBean.getmRoleBean().size(); i++) {
                    RoleBean bean = userInfoBean.getmRoleBean().get(i);
                    if ("B".equals(bean.getUserType())) {
                        if (role.length() > 0) {
                            role.append("|");
                        }
                        role.append(bean.getName());
                    }
                }
                response.setRole(role.toString());
            }
            menuDto.setStoreInfo(response);
        }
        // Runs even when response is null, in which case menuDto keeps its previous value (null
        // after a reset).
        filterData(xmlUtil.getGroupItemB(), menuDto);
    }

    @Override
    public void onAuthorityChangeStoreFail(boolean isNetwork, String err) {
        // If store authority fails, the menu falls back to first-level items only.
        allList.addAll(firstList);
        setAdapterData(allList);
    }

    /**
     * Menu data for the B side: reset to null on an org/store change and set in
     * onAuthorityChangeStoreSuccess.
     */
    MenuDto menuDto = null;

    /**
     * 组装完整的列表数据
     *
     * @param groupItem 二级列表组合组件
     * @param menuDto   传给二级列表组件的菜单数据
     */
    private void filterData(MenuGroupItem groupItem, MenuDto menuDto) {
        //过滤二级
        if (secondIds == null || secondIds.size() == 0) {
            //只有一级
            allList.addAll(firstList);
            // Second-level ids exist but cannot be expanded here, so only first-level items are
            // shown.
            setAdapterData(allList);
            return;
        }
        if (groupItem == null || groupItem.getmItems().size() == 0) {
            allList.addAll(firstList);
            setAdapterData(allList);
            return;
        }
        // Only the group's first item is used; it stands for the whole second-level block.
        MyPageMenuItem item = groupItem.getmItems().get(0);
        String event = item.getEvent();
        if (event != null && event.startsWith("JhItemId")) {
            // An event of "JhItemId:abc" splits into ["", "abc"], so the layout id becomes "abc";
            // any other shape leaves the layout id as it is.
            String[] split = event.split("JhItemId:");
            if (split.length == 2) {
                item.setLayoutId(split[1].trim());
            }
        }
        //获取二级列表组件返回的List
        IrectangleTwoStagePlacerData service = (IrectangleTwoStagePlacerData) ImplerControl.getInstance()
                .getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
        if (service == null) {
            // With no placer service the group item itself is shown as one plain entry after the
            // first-level items; firstList is changed too.
            firstList.add(item);
            allList.addAll(firstList);
            setAdapterData(allList);
            return;
        }
        ArrayList<JHMenuItem> temp = service.getTwoStagePlacerData(item.getLayoutId(), menuDto);
        if (temp == null || temp.size() <= 0) {
            // If the service returns no items, the group item is shown as a single entry, as when
            // no service exists.
            firstList.add(item);
            allList.addAll(firstList);
            setAdapterData(allList);
            return;
        }
        //处理二级组件数据
        ArrayList<MyMenuItem> secondList = new ArrayList<>();
        for (int j = 0; j < temp.size(); j++) {
            MyMenuItem menuItem = ChangeBeanUtil.getMyMenuItem(temp.get(j));
            if ("B".equals(roleBean.getUserType())) {
                // The role type tags each item for the save request: "2" for the B side and "3"
                // for the government side.
                menuItem.setRoleType("2");
            } else if ("G".equals(roleBean.getUserType())) {
                menuItem.setRoleType("3");
            }
            secondList.add(menuItem);
        }

        //build new list
        for (int i = 0; i < allIds.size(); i++) {
            // The special ids "ManagerGov_new" and "ManagerStore_new" insert the group's own first
            // item at the spot where the server listed them.
            if ("ManagerGov_new".equals(allIds.get(i)) && (xmlUtil.getGroupItemG() != null && xmlUtil.getGroupItemG().getmItems() != null && xmlUtil.getGroupItemG().getmItems().size() > 0) ) {
                allList.add(xmlUtil.getGroupItemG().getmItems().get(0));
            }
            if ("ManagerStore_new".equals(allIds.get(i)) && (xmlUtil.getGroupItemB() != null && xmlUtil.getGroupItemB().getmItems() != null && xmlUtil.getGroupItemB().getmItems().size() > 0)) {
                allList.add(xmlUtil.getGroupItemB().getmItems().get(0));
            }
            // Items are placed in server id order; first-level ids match on component id and
            // second-level ids match on item id.
            if (firstIds.contains(allIds.get(i))) {
                //一级列表
                for (int j = 0; j < firstList.size(); j++) {
                    if (allIds.get(i).equals(firstList.get(j).getComponentId())) {
                        allList.add(firstList.get(j));
                    }
                }
            } else if (secondIds.contains(allIds.get(i))) {
                //二级列表
                for (int j = 0; j < secondList.size(); j++) {
                    if ((allIds.get(i).equals(secondList.get(j).getId()))) {
                        allList.add(secondList.get(j));
                    }
                }
            }
        }
        setAdapterData(allList);
    }

    /**
     * Each page holds LINE × COLUMN = 8 items; pager heights in dp come from MINHEIGHT and
     * MAXHEIGHT.
     */
    private int LINE = 2;
    private int COLUMN = 4;
    private static int MINHEIGHT = 70, MAXHEIGHT = 140;
    /**
     * Never set back to false here, so after the first reset every later rebuild also replaces the
     * adapter.
     */
    private boolean isReset = false;   //重置组织、切换门店以及二级管理页面刷新列表，管理数据刷新时为true

    private void setAdapterData(List<MyPageMenuItem> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        //首页无数据默认样式展示
        if ("701ShowManageIcon".equals(handleType)) {
            // The placeholder is added to the list passed in (often allList itself) and is skipped
            // when the save ids are built.
            MyPageMenuItem item = new MyPageMenuItem();
            item.setDefault(true);
            item.setIconUrl(ShowManageIcon);
            list.add(item);
        }

        defaultContainer.setVisibility(View.GONE);
        if (mTitle != null && mTitle.length() > 0) {
            tvNick.setVisibility(View.VISIBLE);
            tvNick.setText(mTitle);
        }

        // With nothing to show, the pager and indicators keep their old contents.
        if (list.size() == 0) {
            return;
        }
        if (mAdapter.getCount() > 0) {
            viewPager.setCurrentItem(0);
        }

        // Rounds pages up: 19 items give 19 / 8 = 2 with remainder 3, so pageNum becomes 3.
        int pageNum = list.size() / (LINE * COLUMN), singleNum = list.size() % (LINE * COLUMN);
        pageNum = singleNum > 0 ? ++pageNum : pageNum;


        if (isReset) {
            // Detaches the old adapter and listener, then re-finds the same pager in the layout
            // and gives it a fresh adapter.
            viewPager.setAdapter(null);
            viewPager.setOnPageChangeListener(null);
            viewPager = null;
            viewPager = (ViewPager) v.findViewById(R.id.viewPager);
            mAdapter = new MineManagerViewAdapter(mContext);
            viewPager.setAdapter(mAdapter);
            viewPager.setOnPageChangeListener(this);
            inditorContainer.removeAllViews();
        }

        int height = 0;
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        if (pageNum == 1) {
            // One page with 1–4 items takes one row (70dp); 5–8 items, including exactly 8
            // (remainder 0), take 140dp.
            height = singleNum > 0 && singleNum < 5 ? DeviceUtils.dip2px(mContext, MINHEIGHT) : DeviceUtils.dip2px(mContext, MAXHEIGHT);
            inditorContainer.setVisibility(View.GONE);
        } else if (pageNum >= 2) {
            //指示器+10
            height = LINE == 1 ? DeviceUtils.dip2px(mContext, MINHEIGHT + 10) : DeviceUtils.dip2px(mContext, MAXHEIGHT + 10);
            inditorContainer.setVisibility(View.VISIBLE);
        }
        imageParams.height = height;
        viewPager.setLayoutParams(imageParams);

        views = new ArrayList<>();
        for (int i = 0; i < pageNum; i++) {
            ManagerItemView view = new ManagerItemView(mContext);
            view.setRecyclerSpanCount(COLUMN);
            view.setRecyclerHeight(height);
            // Only the last page gets the save request and the ids, and those ids cover the whole
            // list, not just that page.
            if (i == pageNum - 1) {
                RequestManagerSave saveData = new RequestManagerSave();
                saveData.setSID(modularId);
                saveData.setFWID(userInfoBean.getFwid());
                saveData.setFWSID(FWSID);
                saveData.setSLID(SLID);
                saveData.setMidType(scode);
                saveData.setUserType(roleBean.getUserType());
                saveData.setOrgId(roleBean.getOrgId());
                saveData.setName(roleBean.getName());
                saveData.setStoreId(roleBean.getStoreId());
                saveData.setMenuDto(menuDto);

                ArrayList<ManageItemBean> manageIds = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    ManageItemBean beans = new ManageItemBean();
                    // Second-level items keep their own role type and id. Plain items are saved as
                    // role type "1". A default placeholder adds no entry.
                    if (list.get(j) instanceof MyMenuItem) {
                        MyMenuItem bean = (MyMenuItem) list.get(j);
                        beans.setRoleType(bean.getRoleType());
                        beans.setAndroidComponentId(bean.getId());
                    } else {
                        MyPageMenuItem bean = list.get(j);
                        if (bean.isDefault()) {
                            continue;
                        }
                        beans.setRoleType("1");
                        beans.setAndroidComponentId(bean.getComponentId());
                    }
                    manageIds.add(beans);
                }
                // The last page runs to list.size(); with 19 items the pages are [0,8), [8,16) and
                // [16,19).
                view.setData(list.subList(i * (LINE * COLUMN), list.size()), saveData, manageIds);
            } else {
                view.setData(list.subList(i * (LINE * COLUMN), (i + 1) * (LINE * COLUMN)), null, null);
            }
            views.add(view);
        }
        //只有一页时不显示底部分隔线
        if (views.size() == 1) {
            views.get(0).setBottomLineVisible(View.GONE);
        } else {
            for (int i = 0; i < views.size(); i++) {
                views.get(i).setBottomLineVisible(View.VISIBLE);
            }
        }
        mAdapter.setList(views);
        mAdapter.notifyDataSetChanged();
        // Clears any old dots before adding one per page.
        inditorContainer.removeAllViews();
        for (int k = 0; k < pageNum; k++) {
            ImageView image = new ImageView(mContext);
            image.setBackground(getResources().getDrawable(R.drawable.type_inditor_bg));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            inditorContainer.addView(image);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
            params.height = DeviceUtils.dip2px(mContext, 5);
            params.leftMargin = DeviceUtils.dip2px(mContext, 2);
            params.rightMargin = DeviceUtils.dip2px(mContext, 2);
            // The first dot starts selected and 15dp wide; the others are 5dp, the same sizes
            // onPageSelected uses.
            if (k == 0) {
                params.width = DeviceUtils.dip2px(mContext, 15);
                image.setSelected(true);
            } else {
                params.width = DeviceUtils.dip2px(mContext, 5);
                image.setSelected(false);
            }
            image.setLayoutParams(params);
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
        // Undoes the registration made in initView, so the event handlers stop being called.
        EventControler.getDefault().unregister(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Assumes one indicator child per page, as setAdapterData builds them; the selected dot
        // widens to 15dp and the rest shrink to 5dp.
        for (int i = 0; i < inditorContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inditorContainer.getChildAt(i).getLayoutParams();
            if (i == position) {
                inditorContainer.getChildAt(i).setSelected(true);
                params.width = DeviceUtils.dip2px(mContext, 15);
            } else {
                inditorContainer.getChildAt(i).setSelected(false);
                params.width = DeviceUtils.dip2px(mContext, 5);
            }
            inditorContainer.getChildAt(i).setLayoutParams(params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
