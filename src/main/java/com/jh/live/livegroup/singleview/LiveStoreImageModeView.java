/*
 * Shows one full-width banner image that opens a web page in the app's web view when tapped. If
 * the target URL has a jhParams=[...] list naming licence_number, storeName, companyName or
 * storeId, the constructor requests the store base info through ICustomStoreBaseInfo. Taps are
 * ignored until getStoreBaseInfoSuccessed stores that info and sets isGetSuccess. On a tap,
 * replaceParamters strips those names from the URL and appends their values as query parameters.
 * URLs without such a list open on the first tap.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.app.util.BaseToastV;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.fragments.callbacks.ICustomStoreBaseInfo;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.results.GetCustomStoreRes;
import com.jh.live.utils.DisplayUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

public class LiveStoreImageModeView extends ALiveStoreView implements
                                         ICustomStoreBaseInfo {
    private Context context;
    private ImageView image;
    private String url;
    private String web;
    private String storeId;
    private boolean isGetSuccess;
    private GetCustomStoreRes baseInfo;
    
    public LiveStoreImageModeView(Context context) {
        super(context);
        this.context = context;
    }
    
    public LiveStoreImageModeView(Context context, String web, String url,
                                  int type, int h, LiveStoreDetailModel mDetailModel) {
        // this(context) sets the context field first, which initView needs for inflating and for
        // loading the image.
        this(context);
        this.url = url;
        this.web = web;
        this.type = type;
        this.hight = h;
        // mDetailModel must not be null; it supplies both the store id and the base-info request.
        this.storeId = mDetailModel.getStoreId();
        initView();
        // Until the base info arrives, isGetSuccess is false and the click listener does nothing.
        if (isHasReplaceParamters(web)) {
            mDetailModel.getStoreBaseInfo(this);
            isGetSuccess = false;
        } else {
            isGetSuccess = true;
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
    
    private void initView() {
        // The view is inflated without a parent, so its layout params are built here by hand
        // before addView.
        View v = LayoutInflater.from(context).inflate(
                R.layout.livestore_simpleimageview, null);
        image = (ImageView) v.findViewById(R.id.store_img);
        LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the top margin is non-zero, at 12dp.
        pa.setMargins(DisplayUtils.dip2px(context, 0), DisplayUtils.dip2px(
                context, 12), DisplayUtils.dip2px(context, 0), DisplayUtils
                .dip2px(context, 0));
        v.setLayoutParams(pa);
        this.addView(v);
        // With an empty image url, nothing is loaded and no click listener is set, so the view
        // stays blank and does not react to taps.
        if (!TextUtils.isEmpty(url)) {
            // The screen width in pixels is passed to toAdaptWidth.
            int weith = context.getResources().getDisplayMetrics().widthPixels;
            JHImageLoader.with(context).toAdaptWidth(weith)
                    .rectRoundCorner(6).url(url).into(image);
            this.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (isGetSuccess) {
                        JHWebViewData data = new JHWebViewData();
                        // This rewrites the web field itself, so the edits stay in place for later
                        // taps. For example, "a?x=1&chooseStore=1" with storeId "9" becomes
                        // "a?x=1&storeId=9".
                        web = web.replaceAll(" ", "");
                        if (!TextUtils.isEmpty(storeId)) {
                            web = web.replaceAll("&chooseStore=1", "&storeId=" + storeId);
                        }
                        // The check is repeated on the edited URL to choose between adding
                        // parameters and opening it unchanged.
                        if (isHasReplaceParamters(web)) {
                            if (isGetSuccess) {
                                data.setUrl(replaceParamters(web));
                                JHWebReflection.startJHWebview(context, data);
                            }
                        } else {
                            data.setUrl(web);
                            JHWebReflection.startJHWebview(context, data);
                        }
                    }
                }
            });
        }
    }
    
    /**
     * 判断当前Weburl是否需要拼接参数
     */
    public boolean isHasReplaceParamters(String url) {
        // Returns true only if the URL has "jhParams=", has a '[' with a ']' after it, and the
        // text from '[' up to (not including) ']' names at least one known parameter. For example,
        // "h?jhParams=[x|storeName]" checks "[x|storeName" and returns true. With no ']', endP is
        // -1 and the method returns false.
        boolean isHas = true;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.contains("jhParams=")) {
            return false;
        }
        int startP = url.indexOf("[");
        int endP = url.indexOf("]");
        if (startP < 0 || endP < startP) {
            return false;
        }
        String paramters = url.substring(startP, endP);
        if (paramters.contains("licence_number") || paramters.contains("storeName")
            || paramters.contains("companyName") || paramters.contains("storeId")) {
            isHas = true;
        } else {
            isHas = false;
        }
        return isHas;
    }
    
    /**
     * 拼接参数
     */
    public String replaceParamters(String url) {
        // Removes each "|name" token found in the bracketed list, then appends "&name=value" in
        // the fixed order licence_number, storeName, companyName, storeId. For example,
        // "h?jhParams=[x|storeName|storeId]" becomes "h?jhParams=[x]&storeName=S&storeId=9". A
        // name written without a leading '|' is detected but not removed.
        if (TextUtils.isEmpty(url) || !url.contains("jhParams=")) {
            return url;
        }
        boolean isNeedLicence_number = false;
        boolean isNeedStoreName = false;
        boolean isNeedCompanyName = false;
        boolean isNeedStoreId = false;
        int startP = url.indexOf("[");
        int endP = url.indexOf("]");
        // There is no bracket check here. Callers must first get true from isHasReplaceParamters;
        // otherwise startP is -1 and substring throws.
        String paramters = url.substring(startP, endP);
        if (paramters.contains("licence_number")) {
            url = url.replace("|licence_number", "");
            isNeedLicence_number = true;
        }
        if (paramters.contains("storeName")) {
            url = url.replace("|storeName", "");
            isNeedStoreName = true;
        }
        if (paramters.contains("storeId")) {
            url = url.replace("|storeId", "");
            isNeedStoreId = true;
            
        }
        if (paramters.contains("companyName")) {
            url = url.replace("|companyName", "");
            isNeedCompanyName = true;
        }
        StringBuffer buffer = new StringBuffer(url);
        // Without base info, the URL is returned with its tokens removed and nothing appended.
        if (baseInfo != null) {
            if (isNeedLicence_number) {
                buffer.append("&licence_number=" + baseInfo.getLicenceCode());
            }
            if (isNeedStoreName) {
                buffer.append("&storeName=" + baseInfo.getStoreName());
            }
            if (isNeedCompanyName) {
                buffer.append("&companyName=" + baseInfo.getCompanyName());
            }
            if (isNeedStoreId) {
                buffer.append("&storeId=" + baseInfo.getStoreId());
            }
            return buffer.toString();
        }
        return url;
    }
    
    @Override
    public void getStoreBaseInfoSuccessed(GetCustomStoreRes res) {
        // Saving the info before setting the flag means the click handler always finds baseInfo
        // once taps are enabled.
        baseInfo = res;
        isGetSuccess = true;
    }
    
    @Override
    public void getStoreBaseInfoFailed(String errMsg, boolean isNoNetWork) {
        // After a failure isGetSuccess stays false, so taps keep doing nothing.
        BaseToastV.getInstance(getContext()).showToastShort(errMsg);
    }
    
}
