/*
 * Loads the list of modules for one store and turns each into a view item for the nine-place
 * screen. loadData saves the store values and posts a request. The success callback checks the
 * response, rebuilds the shared item list through getViewByCode, and hands it to the view. An
 * empty or failed response hides the view, and a network failure leaves it untouched.
 * getViewByCode reads the fields set by the latest loadData, so overlapping loads build items with
 * the newest store values.
 */
package com.jh.live.ninthplace;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.ninthplace.model.NinePlace;
import com.jh.live.ninthplace.model.NinePlaceContants;
import com.jh.live.ninthplace.model.NinePlaceDto;
import com.jh.live.ninthplace.model.NinePlaceParam;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthAdditiveMessage;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthCheckReview;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthCheckSelf;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthClaimCertTicket;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthHealthyMessage;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthPlaceBaseItem;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthPlaceIdPhoto;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthPlaceView;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthQuantitativeGrade;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthSaftyCommit;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthSaftyManager;
import com.jh.live.utils.HttpUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NinePlacePresenter {
    /**
     * Held weakly so a pending request does not keep the view alive, which is why every callback
     * checks get() for null before use.
     */
    private WeakReference<LiveStoreInfoNinthPlaceView> weakReference;
    /**
     * One list instance is reused: each successful load clears it and refills it, and that same
     * object is passed to frushUi.
     */
    private List<LiveStoreInfoNinthPlaceBaseItem> viewItem = new ArrayList<LiveStoreInfoNinthPlaceBaseItem>();
    private Context context;
    private String storeId;
    private String storeName;
    private String OperTypeId;
    private String sourceType;
    public NinePlacePresenter(LiveStoreInfoNinthPlaceView ninthPlaceView){
        weakReference = new WeakReference<LiveStoreInfoNinthPlaceView>(ninthPlaceView);
        // Dereferenced at once, so the constructor needs a non-null view, and its context is kept
        // strongly for building items.
        context = weakReference.get().getContext();
    }
    public void loadData(String storeId,String OperTypeId,String storeName,String sourceType){
        this.storeId = storeId;
        this.storeName=storeName;
        this.OperTypeId=OperTypeId;
        this.sourceType=sourceType;
        String url = "";
        // "normal" and "fashion" use the first address and "foShan" the second; any other source
        // type posts to an empty URL.
        if("normal".equals(sourceType)||"fashion".equals(sourceType)){
            url = HttpUtils.getNinePlaceAddress();
        }else if("foShan".equals(sourceType)){
            url =HttpUtils.getNinePlaceAddress2();
        }
        NinePlaceParam param;
        // Only "fashion" sends IsNew as "1"; other sources use the two-argument constructor, which
        // leaves IsNew null.
        if("fashion".equals(sourceType)){
             param = new NinePlaceParam("1",storeId,OperTypeId);
        }else {
             param = new NinePlaceParam(storeId,OperTypeId);
        }
        HttpRequestUtils.postHttpData(param, url, new ICallBack<NinePlaceDto>() {
            @Override
            public void success(NinePlaceDto obj) {
                loadNinePlaceSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                
            }
        }, NinePlaceDto.class);
    }

    private void loadNinePlaceSuccess(NinePlaceDto obj) {

        // All three must hold: the success flag, non-null data and at least one entry; otherwise
        // the view is hidden.
        if(obj.getIsSuccess() && obj.getData()!=null && obj.getData().size()>0){
            if(weakReference.get()!=null){
                weakReference.get().showView(true);

            }
            // Clearing first stops a repeated load from appending a second copy of every module.
            if (viewItem.size() > 0) {
                viewItem.clear();
            }
            for(NinePlace nine:obj.getData()){
                // The items keep the response's order, one per entry.
                viewItem.add(getViewByCode(nine));
            }

            if(weakReference.get()!=null){
                weakReference.get().frushUi(viewItem);
            }
        }else {
            if(weakReference.get()!=null) {
                weakReference.get().showView(false);
            }
        }
    }

    private LiveStoreInfoNinthPlaceBaseItem getViewByCode(NinePlace ninePlace) {
        // Each check is written as constant.equals(code), so a null code does not throw and falls
        // through to the default. Both SOKUDU_CertMessage and any unknown code produce
        // LiveStoreInfoNinthPlaceIdPhoto. SOKUDU_CheckReview and SOKUDU_CheckSelf have separate
        // item classes even though their comments match. Every item gets the same URL, name and
        // store arguments.
        return NinePlaceContants.SOKUDU_AdditiveMessage.equals(ninePlace.getModelCode()) ? new LiveStoreInfoNinthAdditiveMessage(context,ninePlace.getModelUrl(), ninePlace.getModelName(), storeId, storeName,sourceType) // 添加剂信息和对外公示
                :NinePlaceContants.SOKUDU_CertMessage.equals(ninePlace.getModelCode()) ?new LiveStoreInfoNinthPlaceIdPhoto(context,ninePlace.getModelUrl(), ninePlace.getModelName(), storeId, storeName,sourceType)//备案证件信息
                :NinePlaceContants.SOKUDU_CheckReview.equals(ninePlace.getModelCode()) ?new LiveStoreInfoNinthCheckReview(context,ninePlace.getModelUrl(), ninePlace.getModelName(), storeId, storeName,sourceType)//自查复查
                :NinePlaceContants.SOKUDU_CheckSelf.equals(ninePlace.getModelCode()) ?new LiveStoreInfoNinthCheckSelf(context,ninePlace.getModelUrl(), ninePlace.getModelName(), storeId, storeName,sourceType)//自查复查
                :NinePlaceContants.SOKUDU_ClaimCertTicket.equals(ninePlace.getModelCode()) ? new LiveStoreInfoNinthClaimCertTicket(context,ninePlace.getModelUrl(), ninePlace.getModelName(), storeId, storeName,sourceType)//索票验证
                :NinePlaceContants.SOKUDU_HealthyMessage.equals(ninePlace.getModelCode()) ? new LiveStoreInfoNinthHealthyMessage(context,ninePlace.getModelUrl(), ninePlace.getModelName(), storeId, storeName,sourceType)//九大禁止
                :NinePlaceContants.SOKUDU_SaftyCommit.equals(ninePlace.getModelCode()) ? new LiveStoreInfoNinthSaftyCommit(context,ninePlace.getModelUrl(), ninePlace.getModelName(), storeId, storeName,sourceType)//安全承诺
                :NinePlaceContants.SOKUDU_SaftyManager.equals(ninePlace.getModelCode()) ? new LiveStoreInfoNinthSaftyManager(context,ninePlace.getModelUrl(), ninePlace.getModelName(), storeId, storeName,sourceType)//食品安全管理相关
                :NinePlaceContants.SOKUDU_StoreLevel.equals(ninePlace.getModelCode()) ? new LiveStoreInfoNinthQuantitativeGrade(context,ninePlace.getModelUrl(), ninePlace.getModelName(), storeId, storeName,sourceType)//量化打分
                :new LiveStoreInfoNinthPlaceIdPhoto(context,ninePlace.getModelUrl(), ninePlace.getModelName(), storeId, storeName,sourceType);//默认
    }
    /***
     * 获取手机屏幕宽度
     */
    public int getSyswidthPixels(Context mContext) {
        // The context is cast to Activity, so passing an application or service context throws
        // ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width comes from the default display, in pixels.
        return dm.widthPixels;
    }
}
