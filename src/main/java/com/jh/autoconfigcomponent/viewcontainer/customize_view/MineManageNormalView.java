/*
 * Shows a horizontally looping card carousel of management entries for the signed-in user's
 * selected role, built from a menu response that is filtered by role type, by a locally loaded
 * menu XML and by server authority checks. The constructor picks the role and loads the XML;
 * setViewData then requests the menu, and onGetMenuVerticalSuccess filters the items. Depending on
 * the role, the filtered items go straight to setView or wait for one of the authority callbacks.
 * setView fills the pager and its dot indicators and starts a Timer whose task posts to mHandler
 * to advance one page every three seconds. Touch and item callbacks pause and resume that timer
 * through onViewResume and onViewPause.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.jh.autoconfigcomponent.network.responsebody.ResponseTemplateData;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.presenter.ManageVerticalPresenter;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.autoconfigcomponent.utils.ManagerXMLUtil;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.autoconfigcomponent.view.ManageVerticalView;
import com.jh.autoconfigcomponent.viewcontainer.adapter.MineManageNormallAdapter;
import com.jh.autoconfigcomponent.weight.DefaultPageTransformer;
import com.jh.autoconfigcomponent.weight.XLoopViewPager;
import com.jh.eventControler.EventControler;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own listener for the pager, its touch events, the item views' recycle requests and
 * the presenters' results, so all filtering and autoplay state lives in the fields below.
 */
public class MineManageNormalView extends BaseView implements FindAuthorityView, ManageVerticalView, ViewPager.OnPageChangeListener, MineManageNormalItemView.OnViewpagerRecycleListener, XLoopViewPager.AutoPlayDelegate, XLoopViewPager.OnViewPagerTouchEvent {

    /**
     * Used twice: autoplay starts only with at least this many items, and exactly this many items
     * are duplicated in setView so that the looping pager has enough pages to move.
     */
    public static int RECYCLECOUNT = 2;//临界值：当轮播小于临界值不触发轮播

    private View v;

    /**
     * The selected role; its user type ("B", "G" or other) decides which authority path
     * onGetMenuVerticalSuccess takes and which special entries filterData drops.
     */
    private RoleBean roleBean;
    private UserInfoBean userInfoBean;
    /**
     * 页面模块ID
     */
    private String modularId;

    private RelativeLayout contentContainer;
    /**
     * 底部指示器容器
     */
    private LinearLayout inditorContainer;


    /**
     * 当前页面的滚动位置
     */
    private int currentPosition;

    private MineManageNormallAdapter mAdapter;

    /**
     * 无限循环视图容器
     */
    private XLoopViewPager viewPager;

    /**
     * Created in setData from the role's user type; its group lists C, G and B drive the filtering
     * in onGetMenuVerticalSuccess and filterData.
     */
    private ManagerXMLUtil xmlUtil;

    /**
     * 样式数据组装数据
     */
    private int scode;
    private String FWSID;
    private String SLID;
    private FindAuthorityPresenter authorityPresenter;

    /**
     * 业务数据
     */
    private List<ManageItemBean> itemBeans;

    private Timer timer;
    private MyTimerTask task;
    /**
     * True while a timer is scheduled; keeps onViewResume from scheduling a second timer and lets
     * onViewPause know there is one to cancel.
     */
    private boolean isStartTime;

    /**
     * 创建一个工厂类的方法————new出来一个对象
     * @param context
     * @param modularId
     * @param scode
     * @param userInfoBean
     * @return
     */
    public static MineManageNormalView getInstance(Context context, String modularId, int scode, UserInfoBean userInfoBean){

        return new MineManageNormalView(context,modularId,scode,userInfoBean);
    }

    /**
     * 这个方法是 new MineManageNormalView 时会调用
     * @param context
     */
    public MineManageNormalView(@NonNull Context context, String modularId, int scode, UserInfoBean userInfoBean) {
        super(context);
        this.modularId = modularId;
        this.scode = scode;
        this.userInfoBean = userInfoBean;
        // Runs after the fields are assigned because setData reads mContext-dependent state and
        // fills roleBean and xmlUtil, which later callbacks depend on.
        setData(userInfoBean);

    }

    @Override
    public void initView() {
        v = LayoutInflater.from(getContext()).inflate(R.layout.mine_manage_normal_view,null);

        contentContainer = v.findViewById(R.id.content_container);
        inditorContainer = v.findViewById(R.id.inditor_container);
        viewPager = v.findViewById(R.id.viewPager);
        viewPager.setPageTransformer(false, new DefaultPageTransformer());
        viewPager.setScrollDuration(1500);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Autoplay is driven by this class's own Timer rather than by the pager, so the pager's
        // delegate is cleared here.
        viewPager.setAutoPlayDelegate(null);
        viewPager.setOnViewPagerTouchEventListener(this);
        mAdapter = new MineManageNormallAdapter(mContext);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setPageMargin(DeviceUtils.dip2px(mContext,10));

        //注册组件间消息传递
        EventControler.getDefault().register(this);

        //添加到流式容器里面
        addView(v);
    }

    @Override
    public void initData() {

    }

    private void setData(UserInfoBean userInfoBean){
        // Without a user, client or at least one role, roleBean and xmlUtil stay unset.
        if (userInfoBean == null || userInfoBean.getmUserClient() == null || userInfoBean.getmRoleBean() == null || userInfoBean.getmRoleBean().size() == 0){
            return;
        }
        // Stops at the first role marked selected; if none is selected, roleBean ends up as the
        // last role in the list.
        for (int i =0;i<userInfoBean.getmRoleBean().size();i++){
            roleBean = userInfoBean.getmRoleBean().get(i);
            if (roleBean.isSelect()){
                break;
            }
        }

        if (roleBean == null){
            roleBean = new RoleBean();
        }
        xmlUtil = new ManagerXMLUtil(mContext, roleBean.getUserType());

        xmlUtil.getData();
    }

    /**
     * 调取我的模板数据成功
     * @param tempData
     */
    @Override
    public void setViewData(ResponseSectionGet.DataBean tempData) {

        // Falls back to a fixed style-library ID whenever any level of the nested style data is
        // null or empty, and otherwise takes the first style library of the first assembly.
        if (tempData == null || tempData.getStyleLibrariesDetail().getAssemblyList() == null || tempData.getStyleLibrariesDetail().getAssemblyList().size() == 0 || tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList() == null || tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().size() == 0) {
            SLID = "00000000-0000-0000-0000-000000000001";
        } else {
            SLID = tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0).getSLID();
        }
        if (tempData == null) {
            return;
        }
        FWSID = tempData.getFWSID();
        // The menu request needs the role's store and org IDs, so it is skipped when no role was
        // chosen in setData.
        if (roleBean != null) {
            ManageVerticalPresenter mPresenter = new ManageVerticalPresenter(mContext,this);
            mPresenter.getMenu(modularId,userInfoBean.getFwid(),roleBean.getStoreId(),roleBean.getOrgId(),FWSID,702);
        }
    }




    @Override
    public void onViewResume() {
        // Cancels any running timer first, so calling this repeatedly reschedules from a fresh
        // three-second delay instead of stacking timers.
        onViewPause();
        if (!isStartTime && itemBeans != null && itemBeans.size() >= RECYCLECOUNT){
            isStartTime = true;
            timer = new Timer();
            task = new MyTimerTask();
            // First tick after three seconds, then every three seconds; each tick only posts a
            // message because the pager must be moved from mHandler's thread.
            timer.schedule(task, 3000, 3000);
        }
    }

    @Override
    public void onViewPause() {
        // Only a timer that was started under the same item-count rule is cancelled here; pending
        // page-advance messages are also dropped so none fires after the pause.
        if (timer != null && isStartTime && itemBeans != null && itemBeans.size() >= RECYCLECOUNT) {
            isStartTime = false;
            timer.cancel();
            timer = null;
            task.cancel();
            task = null;
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onViewDestory() {
        // 将组件从消息事件中移除注册
        onViewPause();
        // Also cancels a timer that onViewPause left alone, for example when itemBeans changed
        // after the timer started.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onGetMenuVerticalSuccess(ResponseManageNormal response) {
        // An empty menu hides the whole carousel rather than showing an empty pager.
        if (response == null || response.getData() == null || response.getData().size() == 0){
            contentContainer.setVisibility(GONE);
            return;
        }
        itemBeans = response.getData();
        // With no C-group items in the XML, only entries of role type "2" or "3" are kept; those
        // are then decided by the authority filtering below.
        if (xmlUtil.getGroupItemC() == null || xmlUtil.getGroupItemC().getmItems() == null || xmlUtil.getGroupItemC().getmItems().size() == 0){
            for (int i = itemBeans.size() -1;i>=0;i--){
                ManageItemBean itemBean = itemBeans.get(i);
                if (!"2".equals(itemBean.getRoleType())&&!"3".equals(itemBean.getRoleType())){
                    itemBeans.remove(i);
                }
            }
        }
        //删除动态配置项中的不存在  或者 样式库ID没有的数据
        for (int i = itemBeans.size() - 1; i >= 0; i--) {
            ManageItemBean itemBean = itemBeans.get(i);
            //动态配置
            if ("system".equals(itemBean.getUrlType())) {
                if (TextUtils.isEmpty(itemBean.getUrlType()) || TextUtils.isEmpty(itemBean.getAndroidComponentId())) {
                    itemBeans.remove(i);
                    continue;
                }
                if (!"2".equals(itemBean.getRoleType())
                        && !"3".equals(itemBean.getRoleType())
                        && !"ManagerGov_new".equals(itemBean.getAndroidComponentId())
                        && !"ManagerStore_new".equals(itemBean.getAndroidComponentId())) {
                    boolean isSelected = false;
                    for (int j = 0; j < xmlUtil.getGroupItemC().getmItems().size(); j++) {
                        if (itemBean.getAndroidComponentId().equals(xmlUtil.getGroupItemC().getmItems().get(j).getComponentId())){
                            isSelected = true;
                            break;
                        }
                    }
                    if (!isSelected) {
                        itemBeans.remove(i);
                        continue;
                    }
                }

            }
        }
        //过滤完数据动态查找一级菜单 view
        if (itemBeans == null || itemBeans.size() == 0){
            contentContainer.setVisibility(GONE);
            return;
        }
        // Only B and G roles have authority checks; any other role drops all type "2"/"3" entries
        // and shows the rest at once.
        if ("B".equals(roleBean.getUserType()) || "G".equals(roleBean.getUserType())) {
            authorityPresenter = new FindAuthorityPresenter(mContext,this);
        }else {
            for (int i = itemBeans.size() - 1; i >= 0; i--) {
                ManageItemBean itemBean = itemBeans.get(i);
                if ("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())) {
                    itemBeans.remove(i);
                }
            }
            setView(itemBeans);
            return;
        }

        if ("G".equals(roleBean.getUserType())) {
            // For G roles a cached value of "1" counts as granted authority, any other non-empty
            // value as denied, and an empty value triggers a server request whose result arrives
            // in onAuthoritySuccess or onAuthorityFail.
            String cacheAuthority = SharedPreferencesUtil.getInstance().getString("g_menu_authority", "");
            //有缓存的权限时直接按缓存过滤，否则请求权限
            if (!TextUtils.isEmpty(cacheAuthority)) {
                if ("1".equals(cacheAuthority)) {
                    onAuthoritySuccess();
                }else {
                    for (int i = itemBeans.size() - 1; i >= 0; i--) {
                        ManageItemBean itemBean = itemBeans.get(i);
                        if ("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())) {
                            itemBeans.remove(i);
                        }
                    }
                    setView(itemBeans);
                }
            }else {
                authorityPresenter.getAuthority();
            }
        }
        //B端角色按门店获取权限
        if ("B".equals(roleBean.getUserType())) {
            authorityPresenter.getStoreInfoForAuthority(roleBean.getStoreId(), "1");
        }
    }

    @Override
    public void onManageFail(boolean isNetwork, String err) {

    }

    @Override
    public void onAuthoritySuccess() {
        // G-role authority granted: filter against the G group of the XML, without store info.
        filterData(xmlUtil.getGroupItemG(),null);
        setView(itemBeans);
    }

    @Override
    public void onAuthorityFail(boolean isNetwork,String err) {
        // On any authority failure the authority-gated types "2" and "3" are removed and the
        // remaining entries are still shown.
        for (int i = itemBeans.size() - 1; i >= 0; i--) {
            ManageItemBean itemBean = itemBeans.get(i);
            if ("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())) {
                itemBeans.remove(i);
            }
        }
        setView(itemBeans);
    }

    @Override
    public void onAuthorityChangeStoreSuccess(StoreInfoForAuthority response) {
        MenuDto menuDto = new MenuDto();
        // Joins the names of every B-type role into the store info's role field with "|" after
        // each name, e.g. roles "A" and "B" give "A|B|", before the B-group second-level menus are
        // resolved with that store info.
        if (userInfoBean != null && userInfoBean.getmRoleBean() != null && userInfoBean.getmRoleBean().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < userInfoBean.getmRoleBean().size(); i++) {
                RoleBean roleBean = userInfoBean.getmRoleBean().get(i);
                if ("B".equals(roleBean.getUserType())) {
                    buffer.append(roleBean.getName());
                    if (i < userInfoBean.getmRoleBean().size()) {
                        buffer.append("|");
                    }
                }
            }
            response.setRole(buffer.toString());
        }
        menuDto.setStoreInfo(response);
        filterData(xmlUtil.getGroupItemB(), menuDto);
        setView(itemBeans);
    }

    @Override
    public void onAuthorityChangeStoreFail(boolean isNetwork, String err) {
        for (int i = itemBeans.size() - 1; i >= 0; i--) {
            ManageItemBean itemBean = itemBeans.get(i);
            if ("2".equals(itemBean.getRoleType()) || "3".equals(itemBean.getRoleType())) {
                itemBeans.remove(i);
            }
        }
        setView(itemBeans);
    }

    private void filterData(MenuGroupItem groupItem,MenuDto menuDto){
        // Without a group item there is nothing to check against, so itemBeans stays as it is.
        if (groupItem == null || groupItem.getmItems().size() ==0){
            return;
        }
        // Only the first item of the group is used as the first-level menu whose second-level
        // items grant access.
        List<JHMenuItem> secondList = xmlUtil.getTwoMenuItemByFirstId(groupItem.getmItems().get(0),menuDto);
        //权限过滤   只有一级菜单通过了权限  这个一级菜单底下的二级菜单才会显示
        for (int i = itemBeans.size() - 1; i >= 0; i--) {
            ManageItemBean itemBean = itemBeans.get(i);
            // Each of the two special manager entries is kept for the other role type; it is
            // removed for B roles when it is ManagerGov_new and for G roles when it is
            // ManagerStore_new.
            if ("ManagerGov_new".equals(itemBean.getAndroidComponentId())){
                if ("B".equals(roleBean.getUserType())){
                    itemBeans.remove(i);
                }
                continue;
            }//如果是B端角色  则不显示
            if ("ManagerStore_new".equals(itemBean.getAndroidComponentId())){
                if ("G".equals(roleBean.getUserType())){
                    itemBeans.remove(i);
                }
                continue;
            }//如果是G端角色  则不显示
            if (!"2".equals(itemBean.getRoleType()) && !"3".equals(itemBean.getRoleType())) {
                continue;
            }
            // A type "2"/"3" entry stays only if its component ID equals the ID of a second-level
            // menu item, e.g. "X" survives only when secondList contains an item with ID "X".
            boolean isSelected = false;
            for (int j = 0; j < secondList.size(); j++) {
                if (itemBean.getAndroidComponentId().equals(secondList.get(j).getId())) {
                    isSelected = true;
                    break;
                }
            }
            if (!isSelected) {
                itemBeans.remove(i);
            }
        }
    }

    private void setView(List<ManageItemBean> itemBeans){
        if (itemBeans == null || itemBeans.size() ==0){
            return;
        }
        contentContainer.setVisibility(VISIBLE);
        List<MineManageNormalItemView> views = new ArrayList<>();
        for (int i = 0;i<itemBeans.size();i++){
            MineManageNormalItemView itemView = new MineManageNormalItemView(mContext);
            ManageItemBean itemBean = itemBeans.get(i);

            // The first item's cover image decides the pager height for all pages, scaled from the
            // screen width minus 11dp on each side.
            if (i == 0){
                RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                int screenWidth = DeviceUtils.getScreenWidth(mContext)- DeviceUtils.dip2px(mContext,11) * 2;
                itemParams.height = itemView.getImageHeight(screenWidth,itemBean.getFrontCoverImgWidth(), itemBean.getFrontCoverImgHeight());

                viewPager.setLayoutParams(itemParams);
            }
            itemView.setData(itemBean, xmlUtil,roleBean.getUserType());
            itemView.setOnViewpagerRecycleListener(this);
            views.add(itemView);
        }
        // With exactly two items the pages are doubled to four, while the indicator still gets two
        // dots; onPageSelected maps page 3 back to dot 1 by taking the remainder.
        if (views.size() == RECYCLECOUNT){
            for (int i = 0;i<itemBeans.size();i++){
                MineManageNormalItemView itemView = new MineManageNormalItemView(mContext);
                ManageItemBean itemBean = itemBeans.get(i);
                //有两个模块的时候进行数据复制  不然轮播会卡着一动不动
                itemView.setData(itemBean, xmlUtil,roleBean.getUserType());
                itemView.setOnViewpagerRecycleListener(this);
                views.add(itemView);
            }
        }
        mAdapter.setList(views);
        mAdapter.notifyDataSetChanged();
        inditorContainer.removeAllViews();
        for (int i = 0;i<itemBeans.size();i++){
            ImageView imageView = new ImageView(mContext);
            imageView.setBackground(getResources().getDrawable(R.drawable.type_inditor_bg));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            inditorContainer.addView(imageView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();

            params.height = DeviceUtils.dip2px(mContext, 5);
            params.leftMargin = DeviceUtils.dip2px(mContext,2);
            params.rightMargin = DeviceUtils.dip2px(mContext,2);

            // The first dot starts selected and 12dp wide, the others 5dp; after the first page
            // change the selected dot becomes 15dp wide in onPageSelected.
            if (i == 0){
                params.width = DeviceUtils.dip2px(mContext,12);
                imageView.setSelected(true);
            }else {
                params.width = DeviceUtils.dip2px(mContext,5);
                imageView.setSelected(false);
            }
            imageView.setLayoutParams(params);
        }

        // Autoplay starts only when there is more than one dot, i.e. more than one real item.
        if (inditorContainer.getChildCount() > 1){
            inditorContainer.setVisibility(VISIBLE);
            onViewResume();

        }else {
            inditorContainer.setVisibility(GONE);
        }
    }

    /**
     * 任务轮询对象
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * 任务轮询handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(currentPosition + 1);
        }
    };
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        for (int i = 0; i < inditorContainer.getChildCount(); i++) {

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inditorContainer.getChildAt(i).getLayoutParams();

            // The pager position can exceed the item count in the looping pager, so the remainder
            // picks the dot, e.g. position 5 with 3 dots selects dot 2.
            if (i == position % inditorContainer.getChildCount()) {
                inditorContainer.getChildAt(i).setSelected(true);
                params.width = DeviceUtils.dip2px(mContext,15);
            } else {
                inditorContainer.getChildAt(i).setSelected(false);
                params.width = DeviceUtils.dip2px(mContext,5);
            }
            inditorContainer.getChildAt(i).setLayoutParams(params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void handleAutoPlayActionUpOrCancel(float xVelocity) {
        //手指离开viewpager
        onViewResume();
    }

    @Override
    public void onTouchDown() {
        Log.i("aaaaaaaaaaaa","viewpager点击");
        // Pausing on touch keeps the timer from moving the page while the user drags it.
        onViewPause();

    }

    @Override
    public void onTouchUp() {
        Log.i("aaaaaaaaaaaa","viewpager弹起");

        onViewResume();

    }

    @Override
    public void OnViewpagerRecycle(boolean isStop) {
        // Item views ask to stop or restart the carousel through this callback; both paths reuse
        // the same timer rules as the lifecycle methods.
        if (isStop){
            onViewPause();

        }else {
            onViewResume();

        }
    }
}
