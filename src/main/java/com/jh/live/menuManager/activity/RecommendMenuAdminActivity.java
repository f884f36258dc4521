/*
 * Lists a store's recommended dishes and lets the user add, edit, sort, delete and link them, or,
 * when started with key 4, only browse them. onCreate reads storeId and key from the intent,
 * builds the views and the one adapter that matches the type, and then starts two separate
 * requests. The first is the menu list through MenuPresenter, answered in OnMenuListCallBack. The
 * second is the store's app id over HTTP, kept in data for enlargeImg. Edits made in other screens
 * return as MenuManagerEvent through onEventMainThread, and the link screen returns through
 * onActivityResult. menuResults is handed to the active adapter, and each change to it here is
 * followed by a notify call on that adapter.
 */
package com.jh.live.menuManager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.integralinterface.contants.AddStoreIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.menuManager.adapter.MenuManagerAdapter;
import com.jh.live.menuManager.adapter.SeachMenuAdapter;
import com.jh.live.menuManager.even.MenuManagerEvent;
import com.jh.live.menuManager.presenter.MenuPresenter;
import com.jh.live.menuManager.view.IMenuAdminView;
import com.jh.live.tasks.dtos.requests.AppIdByStoreIdRequest;
import com.jh.live.tasks.dtos.results.AppIdByStoreIdResponse;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.menu.bean.MenuListBean;
import com.jh.liveinterface.menu.bean.MenuResultBean;
import com.jh.liveinterface.menuinterface.ImenuManagerInterface;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.SwipeMenuLayout;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 菜品推荐 管理
 *
 */

public class RecommendMenuAdminActivity extends JHFragmentActivity implements MenuManagerAdapter.OnMenuClickListener,
        IOnChoosePhotoFinishedListener, View.OnClickListener, IMenuAdminView, IOnStateViewRefresh,
        SeachMenuAdapter.OnMenuSeachListener {

    private RecyclerView rvMenu;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivBack;
    private String storeId;

    /**
     * Index of the dish whose link screen toRelevance last opened. It stays -1 until then, and
     * onActivityResult ignores results while it is negative.
     */
    private int position=-1;
    /**
     * Dish list handed to the active adapter. OnMenuListCallBack appends to it, and event types 1
     * and 3 clear it before reloading.
     */
    private ArrayList<MenuListBean.SpecialDishes> menuResults;
    private MenuManagerAdapter menuManagerAdapter;
    private SeachMenuAdapter seachMenuAdapter;
    private ImenuManagerInterface imenuManagerInterface;
    private IStartAlbumsInterface iStartAlbumsInterface;
    private MenuPresenter menuPresenter;
    private ProgressDialog progressDialog;
    /**
     * 1.菜单管理 4.菜单查询
     */
    private int type;
    /**
     * Pending app-id request, kept so onDestroy can cancel it and enlargeImg can cancel it before
     * retrying.
     */
    public CommonHttpTask appIdTask ;
    /**
     * The store's app id, set only when getStoreAppId gets a successful response; until then it is
     * unset and enlargeImg cannot build its URL.
     */
    private String data;
    private PbStateView stateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recoomend_menu_admin);
        InitView();
        initAdapter();
        UmengUtils.onEvent(this, UmengConstant.hdygcy_task,UmengConstant.hdygcy_menu_mananger);
    }

    private void InitView(){
        // Pairs with the unregister at the end of onDestroy, so onEventMainThread receives
        // MenuManagerEvent posts only while the activity exists.
        EventControler.getDefault().register(this);
        // Either component lookup may return null, and every later use of these two fields checks
        // for null first.
        imenuManagerInterface = (ImenuManagerInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ImenuManagerInterface", null);
        iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums", "IStartAlbumsInterface",null);
        menuPresenter = new MenuPresenter(this,this);
        progressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.progress_is_loading));
        Intent in = getIntent();
        if(in!=null){
            storeId = in.getStringExtra("storeId");
            // key defaults to 1; a value other than 1 or 4 sets no title and attaches no adapter.
            type = in.getIntExtra("key",1);
        }
        rvMenu = findViewById(R.id.rv_menu);
        tvTitle = findViewById(R.id.tv_title);
        if(type==1){
            tvTitle.setText(getString(R.string.menu_admin_title));
        }else if(type==4){
            tvTitle.setText(getString(R.string.menu_recommend_seach));
        }
        stateView = findViewById(R.id.stateview);
        stateView.setOnStateViewRefresh(this);
        tvRight = findViewById(R.id.tv_title_right);
        // The sort entry is wired only in management mode, but OnMenuListCallBack and onDelMenu
        // still change tvRight's visibility in both modes.
        if(type==1){
            tvRight.setText(getString(R.string.menu_title_sort));
            tvRight.setOnClickListener(this);
        }
        ivBack = findViewById(R.id.iv_title_back);
        ivBack.setOnClickListener(this);
        queryMenuList();
        getStoreAppId();
    }

    /**
     * The presenter's current type is set before each call: TYPE_QUERY here for the list query, TYPE_DELETE in
     * onDelMenu for deletion.
     */
    private void queryMenuList(){
        progressDialog.show();
        menuPresenter.setCurrentType(MenuPresenter.TYPE_QUERY);
        menuPresenter.queryMenuList(storeId);
    }

    private void initAdapter(){
        menuResults = new ArrayList<>();
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        if(type==1){
            menuManagerAdapter = new MenuManagerAdapter(this,menuResults,this);
            rvMenu.setAdapter(menuManagerAdapter);
        }else if(type==4){
            seachMenuAdapter = new SeachMenuAdapter(this,this,menuResults);
            rvMenu.setAdapter(seachMenuAdapter);
        }
        // When the finger lifts, this closes whichever row SwipeMenuLayout has cached as open.
        // Returning false lets the RecyclerView handle the touch as usual.
        rvMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (viewCache != null) {
                        viewCache.smoothClose();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void toUpdateMenu(int pos,MenuListBean.SpecialDishes menuResult) {
        if(imenuManagerInterface!=null){
            imenuManagerInterface.toUpdateMenuActivity(pos,storeId,menuResult);
        }
    }

    @Override
    public void choosePhotoFinished(AlbumsAttrs attrs) {
        // Collects the local path of each picked photo (toAddMenu allows up to 8) and passes them
        // with attrs.uploadUrl to the add-dish screen. A null or empty selection does nothing.
        List<PhotoModel> photos = attrs.selectedPhoto;
        if (photos != null && photos.size() > 0){
            ArrayList<String> pics = new ArrayList<>();
            for (PhotoModel model:photos){
                pics.add(model.getLocalPath());
            }
            if(imenuManagerInterface!=null){
                imenuManagerInterface.toAddMenuManagerActivity(storeId,pics,attrs.uploadUrl);
            }
        }
    }

    @Override
    public void choosePhotoCanceled() {

    }

    @Override
    public void cantTakePhoto(String s) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_title_back){
            finish();
        }else if(v.getId()==R.id.tv_title_right){
            if(imenuManagerInterface!=null){
                imenuManagerInterface.toSortMenuActivity(storeId,menuResults);
            }
        }
    }

    @Override
    public void toAddMenu() {
        if(iStartAlbumsInterface!=null){
            AlbumsAttrs attrs = new AlbumsAttrs();
            // Auto upload is off, so choosePhotoFinished forwards local file paths rather than
            // uploaded images.
            attrs.isAutoUpload = false;
            attrs.isSingleChoose = false;
            attrs.isPhotoZoom = true;
            attrs.max_choose_count =8;
            iStartAlbumsInterface.showAlbumsDialog(this,attrs,this);
        }
    }
    @Override
    public void toRelevance(int pos,MenuListBean.SpecialDishes menuResult) {
        // Saved so onActivityResult knows which dish to update when the link screen returns with
        // request code 1.
        position = pos;
        startActivityForResult(RelevanceActivity.getIntent(this,storeId,menuResult.getBusinessRecommendId(),menuResult.getElePlatId()),1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== RESULT_OK){
            if(requestCode == 1){
                if(data!=null&&position>=0){
                    // Copies the id and name extras from RelevanceActivity's result into the
                    // remembered dish, then redraws the whole list.
                    MenuListBean.SpecialDishes bean = menuManagerAdapter.getmMenus().get(position);
                    String  id= data.getStringExtra("id");
                    String  name = data.getStringExtra("name");
                    bean.setElePlatId(id);
                    bean.setElePctIntr(name);
                    menuManagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDelMenu(int pos,String businessRecommendId) {
        // delMenu reports success through its return value. When it returns true, list index pos-1
        // is removed and adapter position pos is notified, so adapter rows are one ahead of
        // menuResults indices.
        if(pos>=0&&pos<=menuResults.size()){
            menuPresenter.setCurrentType(MenuPresenter.TYPE_DELETE);
            boolean isDel =menuPresenter.delMenu(businessRecommendId);
            if(isDel){
                menuResults.remove(pos-1);
                menuManagerAdapter.notifyItemRemoved(pos);
            }
        }
        // Whatever the outcome, the sort entry is hidden once the list is empty and shown again
        // while it has items.
        if(menuResults.size()>0){
            tvRight.setVisibility(View.VISIBLE);
        }else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void enlargeImg(String id, String img) {
        // An empty id or this fixed literal id means there is no commodity page to open, so only
        // the image is shown full screen. If img is also empty, nothing happens.
        if(TextUtils.isEmpty(id)||"00000000-0000-0000-0000-000000000000".equals(id)){
            List<String> imags = new ArrayList<>();
            if(!TextUtils.isEmpty(img)){
                imags.add(img);
                ImageShowActivity.startViewPic(this, imags, 0);
            }
        }else {
            // The URL needs the app id. Without it, any pending request is cancelled and a new one
            // is started, and the tap does nothing more, so the user must tap again after it
            // succeeds.
            if(TextUtils.isEmpty(data)){
                if(appIdTask != null){
                    appIdTask.cancleTask();
                }
                getStoreAppId();
                return;
            }
            StringBuffer buffer = new StringBuffer();
            // Example: with id 42 and data a1, the URL is the BTPAddress base followed by
            // Mobile/CommodityDetail?commodityId=42&appId=a1.
            buffer.append(AddressConfig.getInstance().getAddress("BTPAddress")).append("Mobile/CommodityDetail?").append("commodityId=").append(id).append("&appId=").append(data);
            JHWebViewData jHWebViewData = new JHWebViewData();
            jHWebViewData.setUrl(buffer.toString());
            jHWebViewData.setTitle("");
            IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity",null);
            if(jhWebViewActivity!=null){
                jhWebViewActivity.startJHWebViewActivity(this, jHWebViewData, false);
            }
        }
    }


    @Override
    public void OnMenuListCallBack(MenuListBean menuBean) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // A null or failed result only dismisses the dialog and leaves the list, tvRight and the
        // state view as they are.
        if(menuBean!=null&&menuBean.getIsSuccess()) {
            if(menuBean.getSpecialDishes() !=null&& menuBean.getSpecialDishes().size()>0){
                tvRight.setVisibility(View.VISIBLE);
                // The new dishes are appended rather than replacing the old ones, so a full reload
                // needs menuResults cleared first, as onEventMainThread does.
                menuResults.addAll(menuBean.getSpecialDishes());
                if(type==1){
                    menuManagerAdapter.notifyDataSetChanged();
                }else if(type==4){
                    seachMenuAdapter.notifyDataSetChanged();
                }
                stateView.hideAllView();
            }
            else {
                tvRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNetworkCallBack(boolean isNonNetwork) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // Shows the no-network view whatever isNonNetwork holds. Its refresh action leads to
        // refreshForNoNetWork.
        stateView.setNoNetWorkShow(true);
    }

    @Override
    public void onMenuDelCallBack(MenuResultBean menuResultBean) {

    }
    public void onEventMainThread(MenuManagerEvent even){
        if(even.isSuccess()) {
            // Types 1 and 3 clear and reload the whole list, and type 1 also shows the store
            // points dialog for menu management. Type 2 patches a single dish in place.
            if (even.getType() == 1 || even.getType() == 3) {
                menuResults.clear();
                queryMenuList();
                if (even.getType() == 1) {
                    IIntegralInterface integralInterface = (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
                    if (integralInterface != null) {
                        integralInterface.showStoreIntegralDialog(this).showIntegralView(AddStoreIntegralTypeContants.MenuManage, storeId, "", null);
                    }
                }
            }else if(even.getType()==2){
                // getPos indexes menuResults directly, while the matching adapter row is
                // getPos()+1. Only the non-null fields of the event overwrite the dish.
                MenuListBean.SpecialDishes specialDishe = menuResults.get(even.getPos());
                if (specialDishe != null) {
                    if (even.getImageUrl() != null) {
                        specialDishe.setImageUrl(even.getImageUrl());
                    }
                    if (even.getName() != null) {
                        specialDishe.setName(even.getName());
                    }
                    if (even.getPrice() != null) {
                        specialDishe.setPrice(even.getPrice());
                    }
                    menuManagerAdapter.notifyItemChanged(even.getPos()+1);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending app-id request before the activity is torn down.
        if(appIdTask != null){
            appIdTask.cancleTask();
        }
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void refreshForNoData() {}

    @Override
    public void refreshForNoNetWork() {
        // Retrying from the no-network view sends the list query again.
        progressDialog.show();
        queryMenuList();
    }

    @Override
    public void onDataCallBack(boolean b) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // Only search mode changes the no-data view here; management mode just dismisses the
        // dialog.
        if(type== 4){
            stateView.setNoDataShow(false);
        }
    }

    @Override
    public void onFail(String errMsg) {
        // Shows the presenter's message as a long toast and dismisses the dialog; the list is left
        // unchanged.
        BaseToastV.getInstance(this).showToastLong(errMsg);
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * data stays unset until this succeeds. A failure is shown as a toast, and enlargeImg requests
     * the app id again instead of building its URL while data is unset.
     */
    private void getStoreAppId() {
        AppIdByStoreIdRequest requst = new AppIdByStoreIdRequest(storeId);
        appIdTask = HttpRequestUtils.postHttpData(requst, HttpUtils.getAppIdByStoreId(), new ICallBack<AppIdByStoreIdResponse>() {
            @Override
            public void success(AppIdByStoreIdResponse obj) {
                // A response that is not successful leaves data unset with no message; only the
                // fail path shows a toast.
                if (obj.isSuccess()) {
                    data = obj.getData();
                }


            }

            @Override
            public void fail(String errMsg, boolean netError) {
                BaseToastV.getInstance(RecommendMenuAdminActivity.this).showToastLong(errMsg);
            }

        }, AppIdByStoreIdResponse.class);
    }
}
