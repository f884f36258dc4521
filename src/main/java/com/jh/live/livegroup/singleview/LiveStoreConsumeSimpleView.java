/*
 * Smaller form of the store food-safety index card that shows only a score and a rank text. The
 * full constructor inflates the simple layout, hides the card and requests the store's consume
 * index through the model. The success callback writes both texts and decides visibility. onClick
 * and toStoreIndexH5 open the same index web page as the other card forms when a view with the
 * rv_store_index id is clicked.
 */
package com.jh.live.livegroup.singleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.live.contants.LiveComContants;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStoreIndexCallback;
import com.jh.live.tasks.dtos.results.ResGetStoreIndexDto;
import com.jh.live.utils.FontUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

import java.text.NumberFormat;
import java.util.List;

/**
 * 描述: 食安监测餐饮版
 */
public class LiveStoreConsumeSimpleView extends ALiveStoreView implements View.OnClickListener{

    private Context context;
    private TextView tv_score;
    private TextView tv_num;
    private LiveStoreDetailModel mModel;
    private String storeId;
    /**
     * Sent with the request and the URL; getData swaps it for CAK_APPID when the host app id
     * matches.
     */
    private String shopAppId;

    public LiveStoreConsumeSimpleView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Fields must be set before initData, since getData sends storeId and shopAppId right away.
     * initView runs first so the callback finds its TextViews. height and type fill inherited
     * ALiveStoreView fields.
     */
    public LiveStoreConsumeSimpleView(Context context, LiveStoreDetailModel model, int height, int type) {
        this(context);
        this.mModel = model;
        storeId = model.getStoreId();
        this.hight = height;
        this.type = type;
        shopAppId = model.getShopAppId();
        initView();
        initEvent();
        initData();
    }

    private void initEvent() {
    }

    private void initData() {
        // Hidden until a successful response with a usable rank turns it on.
        setThisVisibility(GONE);
        getData();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_consumeview_simple, this, true);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_num = (TextView) findViewById(R.id.tv_num);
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

    public void getData() {
        // The CAK app's own id takes precedence over the model's shop app id.
        if (AppSystem.getInstance().getAppId().equals(LiveComContants.CAK_APPID)) {
            shopAppId = LiveComContants.CAK_APPID;
        }
        mModel.requestStoreConsumeIndex(storeId, shopAppId,new ILiveStoreIndexCallback() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void getStoreIndexSuccessed(ResGetStoreIndexDto data) {
                // A null response or a missing SCater, data or store list keeps the card hidden.
                if ( data!=null){
                    if (data.getSCater() != null && data.getSCater().getData() != null
                            && data.getSCater().getData().getFoodSafetyIndex_StoreList() != null) {
                        setThisVisibility(VISIBLE);
                        List<ResGetStoreIndexDto.SCaterBean.DataBean.FoodSafetyIndexStoreListBean> indexStoreList =
                                data.getSCater().getData().getFoodSafetyIndex_StoreList();
                        // Each entry overwrites both TextViews, so the last entry's rank and score
                        // remain and its rank decides visibility. An empty list leaves the card
                        // visible.
                        for (int i = 0; i < indexStoreList.size(); i++) {
                            String filter = FontUtil.stringFilter(FontUtil.ToDBC(indexStoreList.get(i).getRankText()));
                            // The "暂无权限" rank, after ToDBC and stringFilter, hides the card.
                            if ("暂无权限".equals(filter)){
                                setThisVisibility(GONE);
                            }else{
                                setThisVisibility(VISIBLE);
                            }
                            tv_num.setText(filter);
                            // At most one fraction digit in the default locale, e.g. 87.46 shows
                            // as "87.5".
                            NumberFormat nf = NumberFormat.getNumberInstance();
                            nf.setMaximumFractionDigits(1);
                            tv_score.setText(nf.format(indexStoreList.get(i).getScore()) + "");
                        }
                    }else {
                        setThisVisibility(GONE);
                    }
                }else {
                    setThisVisibility(GONE);
                }
            }

            // Nothing happens on failure, so the card stays hidden from initData.
            @Override
            public void getStoreIndexFailed(String msg, boolean isNoNetWork) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rv_store_index) {
            toStoreIndexH5();
        }
    }

    private void toStoreIndexH5() {
        String webUrl;
        // The CAK app lists appId in jhParams and sends no AppId; other apps append shopAppId as
        // AppId.
        if (AppSystem.getInstance().getAppId().equals(LiveComContants.CAK_APPID)) {
            webUrl = HttpUtils.getFoodSafetyIndexH5() +
                    "?jhParams=[userId|appId|sessionId|curChangeOrg|changeOrg|orgId|account|licence_number]" +
                    "&jhWebView=1&hidjhnavigation=1"+
                    "&newpage=1&RiskType=0&storeId="+storeId+"&IndexCode=4";
        }else{
            webUrl = HttpUtils.getFoodSafetyIndexH5() +
                    "?jhParams=[userId|sessionId|curChangeOrg|changeOrg|orgId|account|licence_number]" +
                    "&jhWebView=1&hidjhnavigation=1"+
                    "&newpage=1&RiskType=0&storeId="+storeId+"&IndexCode=4&AppId="+shopAppId;
        }
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setUrl(webUrl);
        // With a null context, no page is opened.
        if (context != null) {
            JHWebReflection.startJHWebview(context, jhWebViewData);
        }
    }
}
