/*
 * Shows a store's recommended-chef strip, gated by whether the store has the matching benefit
 * open. The constructor sizes the item cells, inflates the layout and then asks
 * GetStoreAccessPresenter for access. getAccessSuccess either loads the chef list through
 * ChefListPresenter or shows a locked image, and getAccessError hides the whole view. Loaded chefs
 * arrive in loadChefListSuccess, which fills a horizontal RecyclerView through
 * StoreInfoChefListAdapter. A click on the title opens ChefListActivity, and a click on the locked
 * image opens the benefit purchase page in the web view component.
 */
package com.jh.live.chefin.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.app.application.AddressConfig;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.chefin.ChefListPresenter;
import com.jh.live.chefin.adapter.StoreInfoChefListAdapter;
import com.jh.live.chefin.interfaces.ChefListDataBackListener;
import com.jh.live.chefin.interfaces.ChefListView;
import com.jh.live.chefin.net.res.ResChefList;
import com.jh.live.chefin.ui.ChefListActivity;
import com.jh.live.contants.IntegralExchangeTypeContants;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.GetStoreAccessPresenter;
import com.jh.live.personals.callbacks.GetStoreIsBuyAccessCallBack;
import com.jh.live.tasks.dtos.results.ResGetStoreAccess;
import com.jh.live.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.views.FullyLinearLayoutManager;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

import java.util.List;

//明厨主厨推荐
public class LiveStoreChefView extends ALiveStoreView implements View.OnClickListener, ChefListDataBackListener, ChefListView, GetStoreIsBuyAccessCallBack {

    private Context context;
    View view;

    private LinearLayout chef_title;
    private TextView records_title;
    private ImageView right_more;
    private ImageView ivUnaccess;
    private String title;
    /**
     * Source of the shop and store app ids passed to ChefListActivity on a title click; the
     * constructor dereferences it, so it must not be null there.
     */
    private LiveStoreDetailModel mModel;
    private RecyclerView mRecycleview;
    private ChefListPresenter mPresenter;
    /**
     * Measured width of the RecyclerView, set by the runnable posted in initView; it keeps its
     * default 0 until that runnable has run, and getAccessSuccess uses it to size the locked
     * image.
     */
    private int width;
    private int isEnable; //权益是否开通，1为已开通
    /**
     * Benefit code sent with the access check and written into the purchase page URL; initView
     * sets it, so initView must run before checkAccess.
     */
    private String chef;
    public String storeId;
    public String storeName;
    private int firstWidth;//商品宽度
    private int firstHeight;
    private String shopAppId;
    private String storeAppId;

    /**
     * Cell size is derived before any view exists. For example, with widthPixels 1080 and dip2px
     * giving 120 and 180, widthmy is 1080 + 120 - 180 = 1020, firstWidth is 1020 / 3 = 340, and
     * firstHeight is 340 * 144 / 114 = 429 after integer division.
     */
    public LiveStoreChefView(Context context, String storeName, String storeId, String title, LiveStoreDetailModel model, int hight, int type) {
        super(context);
        this.context = context;
        this.title = title;
        // type and hight are stored in fields inherited from ALiveStoreView.
        this.type = type;
        this.storeId = storeId;
        this.storeName = storeName;
        this.hight = hight;
        mModel = model;
        int widthmy = context.getResources().getDisplayMetrics().widthPixels + DisplayUtils.dip2px(context, 40) - DisplayUtils.dip2px(context, 60);
        firstWidth = widthmy / 3;
        firstHeight = firstWidth * 144/114;
        this.shopAppId = model.getShopAppId();
        this.storeAppId = model.getAppId();
        // initView comes before checkAccess because the access callback touches the views and
        // reads chef, and initView sets both.
        initView(context);
        checkAccess();
    }

    /**
     * This constructor only calls super: it inflates nothing and starts no access check.
     */
    public LiveStoreChefView(Context context) {
        super(context);

    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. A null context leaves
     * every view field unset.
     */
    private void initView(Context context) {
        if (context != null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_storeinfo_chef_list, this);
            Activity activity = (Activity) context;
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                    activity.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(param);
            chef_title = (LinearLayout) findViewById(R.id.chef_title);
            records_title = (TextView) findViewById(R.id.records_title);
            right_more = (ImageView) findViewById(R.id.right_more);
            ivUnaccess = (ImageView) findViewById(R.id.iv_chef_unaccess);
            if (!TextUtils.isEmpty(title)) {
                records_title.setText(title);
            }
            chef_title.setOnClickListener(this);
            mPresenter = new ChefListPresenter(this);

            mRecycleview = (RecyclerView) findViewById(R.id.mRecyclerView);
            FullyLinearLayoutManager mLinearLayoutManager = new FullyLinearLayoutManager(context);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecycleview.getItemAnimator().setChangeDuration(300);
            mRecycleview.setLayoutManager(mLinearLayoutManager);
            // The RecyclerView has no measured width until layout, so the width is read in a
            // runnable posted to run afterwards.
            mRecycleview.post(new Runnable() {
                @Override
                public void run() {
                    width = mRecycleview.getMeasuredWidth();
                }
            });
            ivUnaccess.setOnClickListener(this);
            chef = String.valueOf(IntegralExchangeTypeContants.RecommendChef.getValue());
        }
    }

    /**
     * 检查权益
     */
    private void checkAccess() {
        // The result comes back asynchronously through getAccessSuccess or getAccessError on this
        // view.
        GetStoreAccessPresenter access = new GetStoreAccessPresenter(this);
        access.getStoreIsBuyAccess(chef, storeId);
    }

    private void loadData() {
        // Requests the first page, "0", of the store's chefs. The results come back through
        // loadChefListSuccess.
        mPresenter = new ChefListPresenter(this);
        mPresenter.loadChefList(storeId, "0");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chef_title) {
            // While the benefit is not open, getAccessSuccess disables the title, so this branch
            // runs only after access is confirmed.
            if (mModel != null){
                ChefListActivity.startActivity(context, storeId,mModel.getShopAppId(),mModel.getAppId());
            }
        }else if (v.getId() == R.id.iv_chef_unaccess){
            goToBenefitDetail();
        }
    }

    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestory() {

    }

    /**
     * Only hides the view when there is no data; true leaves visibility as it is.
     */
    @Override
    public void isHaveList(boolean isHaveData) {
        if (!isHaveData) {
            setVisibility(GONE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (this != null && !TextUtils.isEmpty(message))
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadChefListSuccess(List<ResChefList.Chef> data) {
        // An empty or null list hides the strip. An empty list still gets an adapter, so the
        // RecyclerView is reset even though it is hidden.
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
        }
        if (data != null) {
            StoreInfoChefListAdapter adapter = new StoreInfoChefListAdapter(context,storeId,this.shopAppId,this.storeAppId,firstWidth,firstHeight);
            mRecycleview.setAdapter(adapter);
            adapter.setData(data);
        }

    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hiddenLoading() {

    }

    /**
     * Any isEnable other than 1 is treated as not open: the title is disabled, the more arrow is
     * hidden and the locked image is loaded from the returned URL, scaled to the measured width.
     */
    @Override
    public void getAccessSuccess(ResGetStoreAccess.DataBean result) {
        isEnable = result.getIsEnable();
        if (isEnable == 1) {
            ivUnaccess.setVisibility(GONE);
            chef_title.setEnabled(true);
            right_more.setVisibility(VISIBLE);
            loadData();
        } else {
            chef_title.setEnabled(false);
            ivUnaccess.setVisibility(VISIBLE);
            right_more.setVisibility(GONE);
            JHImageLoader.with(context)
                    .toAdaptWidth(width)
                    .url(result.getImageUrl())
                    .into(ivUnaccess);
        }
    }

    @Override
    public void getAccessError(String ErrMsg) {
        // Any failure of the access check hides the whole strip, so no chef data is requested.
        setVisibility(GONE);
    }

    //明厨的权益会员身份前往购买页
    private void goToBenefitDetail() {
        // The page URL is built from the "SignAddress" base address plus the store id, the benefit
        // code and the current isEnable value.
        String address =    AddressConfig.getInstance().getAddress("SignAddress");
        String webviewUrl = address+ "HMApp/OrgBenefit/StoreBenefitDetail?jhParams=[userId|sessionId|appId|changeOrg|curChangeOrg|account]&isHD=false&isEncrypt=False&needLogin=1&jhWebView=1&hidjhnavigation=1&storeId="+ storeId + "&BenefitCode="+chef+"&BenefitStatus="+isEnable;
        // The web view launcher is looked up at runtime. When no implementation is registered, the
        // page is not opened and only an error line is printed.
        IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        if (jhWebViewActivity != null) {
            JHWebViewData jhWebViewData = new JHWebViewData(webviewUrl,"");
            jhWebViewActivity.startJHWebViewActivity(context, jhWebViewData,false);
        } else {
            System.err.println("start jhwebactivity error");
        }

    }

}
