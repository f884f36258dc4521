/*
 * Shows a chart web page inside a rounded card, sized from the first style-library entry of the
 * section data, and opens popups on request from that page. setViewData reads the image width and
 * height from the entry's JSON attributes and scales the web view and loading background to the
 * screen width. It then builds the page URL and loads it about 100 ms later through setData. The
 * loading background and progress bar are hidden when the page finishes or signals that loading is
 * closed. Event-bus handlers registered in initView and removed in onViewDestory show or dismiss a
 * popup and pass script to the page, acting only on events whose page id matches this view.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.network.bean.StyleLibrariesBodyBean;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.popu.ChartWebPopu;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.utils.ReplaceInitWebParameters;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.AutoPopuCancelBean;
import com.jh.jhwebview.dto.AutoPopuCommitBean;
import com.jh.jhwebview.dto.AutoPopuShowBean;
import com.jh.jhwebview.dto.AutoScreeningBean;
import com.jh.jhwebview.impl.JHWebviewCallbackImpl;
import com.jh.jhwebview.view.JHWebView;
import com.jh.opencvlibraryinterface.interfaces.FaceNetUrlCallback;

/**
 *加载网页View
 */
public class ChartInfoView extends BaseView {
    private int type;
    private JHWebView jhWebView;
    private View backgroundView;
    private ProgressBar progressBar;
    /**
     * Height in pixels given to the web view by setViewData; it stays 0 until a layout has been
     * computed.
     */
    private int viewHeight;
    private ResponseSectionGet.DataBean tempData;
    /**
     * Corner overlay views from the inflated layout; their visibility changes only through
     * setRoundViewVisible.
     */
    private View topLeftView;           //四个角
    private View topRightView;
    private View bottomLeftView;
    private View bottomRightView;
    /**
     * At most one popup is referenced at a time; shoWebPopu and the cancel/commit handlers dismiss
     * it.
     */
    private ChartWebPopu webPopu;
    private UserInfoBean userInfoBean;
    /**
     * Page id kept as text, because every event handler compares it with the event's page id
     * string using equals.
     */
    private String popuppageid = "";
    private StringBuffer obtainImage;

    public static ChartInfoView getInstance(Context context, int type,int pageid,UserInfoBean userInfoBean) {
        return new ChartInfoView(context,type,pageid,userInfoBean);
    }

    public ChartInfoView(@NonNull Context context,int type,int pageid,UserInfoBean userInfoBean) {
        super(context);
        this.type = type;
        this.popuppageid = String.valueOf(pageid);
        this.userInfoBean = userInfoBean;
    }

    @Override
    public void initView() {
        // Inflated without a parent and then added to this view, so the layout params read later
        // in setViewData are the RelativeLayout params of the inflated children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.chart_info_view, null);
        jhWebView = (JHWebView) v.findViewById(R.id.webview);
        jhWebView.setProgressBarVisible(false);
        backgroundView = v.findViewById(R.id.background_view);
        progressBar = (ProgressBar)v.findViewById(R.id.progressbar);
        topLeftView = v.findViewById(R.id.topLeftView);
        topRightView = v.findViewById(R.id.topRightView);
        bottomLeftView = v.findViewById(R.id.bottomLeftView);
        bottomRightView = v.findViewById(R.id.bottomRightView);
        addView(v);
        // Registration lets the onEventMainThread methods below receive bus events; onViewDestory
        // undoes it.
        EventControler.getDefault().register(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setViewData(ResponseSectionGet.DataBean tempData) {
        this.tempData = tempData;
        // Everything below reads only the first assembly and its first style library, and only
        // when that library has non-empty attributes; any other input leaves the view untouched.
        if (tempData != null && tempData.getStyleLibrariesDetail() != null && tempData.getStyleLibrariesDetail().getAssemblyList() != null
                && tempData.getStyleLibrariesDetail().getAssemblyList().size() != 0
                && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList() != null
                && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().size() != 0
                && !TextUtils.isEmpty(tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0).getSLAttributes())) {
            try {
                // The attributes string is JSON; a malformed string throws and lands in the catch
                // below.
                StyleLibrariesBodyBean bodyBean = new Gson().fromJson(tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0).getSLAttributes(), StyleLibrariesBodyBean.class);
                if (bodyBean != null && bodyBean.getImg() != null) {
                    // Non-numeric width or height makes Double.valueOf throw
                    // NumberFormatException, which the catch below also handles.
                    double width = Double.valueOf(bodyBean.getImg().getWidth());
                    double height = Double.valueOf(bodyBean.getImg().getHeight());
                    // Repeats the guard and also requires PDList; when it or the img block is
                    // missing, no URL is loaded and the loading views stay visible.
                    if (tempData != null && tempData.getStyleLibrariesDetail() != null && tempData.getStyleLibrariesDetail().getAssemblyList() != null
                            && tempData.getStyleLibrariesDetail().getAssemblyList().size() != 0
                            && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList() != null
                            && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().size() != 0
                            && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0).getPDList() != null
                            ) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jhWebView.getLayoutParams();
                        // The card's width is the screen width minus an 11 dp margin on each side;
                        // with a 1080 px screen, 33 px margins and an image of 750 by 400, the
                        // width is 1014 and the height is 1014*400/750 = 540.8, truncated to 540.
                        int viewWidth= DeviceUtils.getScreenWidth(mContext)- DeviceUtils.dip2px(mContext,11)*2;
                        params.height = (int)(viewWidth*height/width);
                        jhWebView.setLayoutParams(params);
                        viewHeight = params.height;

                        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
                        // The loading background gets the same height so it covers the web view
                        // while the page loads.
                        backParams.height = params.height;
                        backgroundView.setLayoutParams(backParams);

                        final String url = tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0).getPDList().getAddress();
                        final StringBuffer buffer = new StringBuffer();
                        // Placeholders in the address are replaced before any store parameter is
                        // appended.
                        buffer.append(ReplaceInitWebParameters.replaceParamters(mContext,url));
                        if(userInfoBean!=null&&userInfoBean.getmDefStore()!=null&&userInfoBean.getmDefStore().size()>0){
                            for (int i = 0; i < userInfoBean.getmDefStore().size(); i++) {
                                if(userInfoBean.getmDefStore().get(i).isSelect()){
                                    // The check runs on the raw address; only the first selected
                                    // store is appended, and only when the address asks for it
                                    // with chooseStore=1.
                                    if(!TextUtils.isEmpty(url)&&url.contains("chooseStore=1")){
                                        buffer.append("&storeId=").append(userInfoBean.getmDefStore().get(i).getStoreId());
                                        break;
                                    }
                                }
                            }

                        }

                        //延迟加载
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setData(buffer.toString());
                            }
                        },100);


                    }

                }
            } catch (Exception e) {
                // On any failure above, the loading views are hidden so the card does not keep
                // showing a spinner.
                Log.e("ChartInfoView", "setViewData failed", e);
                backgroundView.setVisibility(GONE);
                progressBar.setVisibility(GONE);
            }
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
        // Unregistering first stops later bus events from reaching the web view that is destroyed
        // below.
        EventControler.getDefault().unregister(this);
        if(webPopu!=null){
            webPopu.dismiss();
        }
        jhWebView.destroyView();
    }

    /**
     * Sets the main URL, installs the callback and records the start time before loading, so
     * onPageFinished can report the elapsed load time.
     */
    private void setData(String currentUrl) {
        if (jhWebView != null) {
            jhWebView.setTag(null);
            jhWebView.setMainUrl(currentUrl);
        }
        jhWebView.setJhWebviewCallback(new MCallback());
        startM=System.currentTimeMillis();
        jhWebView.loadUrl(currentUrl);
    }


    long startM;
    long endM;
    /**
     * Web view callback that hides the loading views when the page finishes or asks to close
     * loading.
     */
    class MCallback extends JHWebviewCallbackImpl implements FaceNetUrlCallback {

        /**
         * 跳转的路由
         *
         * @param view
         * @param url
         * @param favicon
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 网页加载完成
         *
         * @param webView
         * @param s
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            // The elapsed time logged below is endM minus the startM recorded in setData, in
            // milliseconds.
            backgroundView.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            endM = System.currentTimeMillis();
            Log.i("aaaaa帆软加载使用时间", String.valueOf(endM-startM) + "毫秒");
        }

        /**
         * do nothing
         *
         * @param webView
         * @param s
         */
        @Override
        public void onReceivedTitle(WebView webView, String s) {
        }

        /**
         * 收到关闭加载的地址时隐藏加载背景
         *
         * @param view
         * @param url
         * @return
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true for every URL; only a URL containing the closeLoad marker has an effect
            // here, hiding the loading views.
            if(!TextUtils.isEmpty(url)&&url.contains("injavascriptcloseload://closeLoad")){
                backgroundView.setVisibility(GONE);
                progressBar.setVisibility(GONE);
            }
            return true;
        }


        @SuppressLint("NewApi")
		@Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void getFaceNetUrl(String faceNetUrl) {

        }
    }


    final class InJavaScriptCloseLoad{
        @JavascriptInterface
        public void closeLoad(){
            backgroundView.setVisibility(GONE);
            progressBar.setVisibility(GONE);
        }

    }

    public void setLoadingBackGround(int backGround) {
        backgroundView.setBackgroundResource(backGround);
    }

    /**
     * Passes the radius and the top/bottom flags straight to the web view.
     */
    public void setRadius(int radius,boolean isTop,boolean isBottom){
        jhWebView.setRadius(radius,isTop,isBottom);
    }

    /**
     *设置圆角View可见性
     * @param topLeft
     * @param topRight
     * @param bottomLeft
     * @param bottomRight
     */
    public void setRoundViewVisible(int topLeft,int topRight,int bottomLeft,int bottomRight){
        topLeftView.setVisibility(topLeft);
        topRightView.setVisibility(topRight);
        bottomLeftView.setVisibility(bottomLeft);
        bottomRightView.setVisibility(bottomRight);
    }

    /**
     * Returns 0 until setViewData has computed a height.
     */
    public int getViewHeight() {
        return viewHeight;
    }

    public void onEventMainThread(AutoScreeningBean event) {
        Log.e("aaaaaaa",toString());
        // Runs the event's script in this page only when the event carries this view's page id and
        // a non-empty script.
        if(event!=null&& popuppageid.equals(event.getPopuppageid())&& !TextUtils.isEmpty(event.getJsToWeb())){
            jhWebView.loadUrl(event.getJsToWeb());
        }
    }

    public void onEventMainThread(AutoPopuShowBean event) {
        Log.e("aaaaaaa",toString());
        if(event!=null&& !TextUtils.isEmpty(event.getHref())){
            // Popup requests for other page ids are ignored.
            if(!popuppageid.equals(event.getPopuppageid())){
               return;
            }
            StringBuffer buffer = new StringBuffer();
            // The app id and user id are each appended twice with different capitalisation, and
            // the page id is appended so the popup's later commit event can be matched to this
            // view.
            buffer.append(ReplaceInitWebParameters.replaceParamters(mContext,event.getHref()))
                    .append("&appId=")
                    .append(AppSystem.getInstance().getAppId())
                    .append("&AppId=")
                    .append(AppSystem.getInstance().getAppId())
                    .append("&userId=")
                    .append(ILoginService.getIntance().getLastUserId())
                    .append("&UserId=").append(ILoginService.getIntance().getLastUserId())
                    .append("&popuppageid=").append(popuppageid);

            shoWebPopu(buffer.toString());
        }
    }

    public void onEventMainThread(AutoPopuCancelBean event) {
        Log.e("aaaaaaa",toString());
        // Cancel events dismiss the popup without checking the page id.
        if(webPopu!=null){
            webPopu.dismiss();
        }
    }

    public void onEventMainThread(AutoPopuCommitBean event) {
        Log.e("aaaaaaa",toString());
        if(webPopu!=null){
            webPopu.dismiss();
        }
        // The popup is dismissed before the page id check; the script runs only for a matching id.
        if(popuppageid.equals(event.getPopuppageid())&& !TextUtils.isEmpty(event.getJsToWeb())){
            jhWebView.loadUrl(event.getJsToWeb());
        }
    }

    private void shoWebPopu(String url){
        // Each call creates a new popup and replaces the reference; an earlier popup is
        // dismissed first.
        if(webPopu!=null){
            webPopu.dismiss();
        }
        webPopu = new ChartWebPopu(mContext,url);
        webPopu.setUrl(url);
        webPopu.show();
    }

}
