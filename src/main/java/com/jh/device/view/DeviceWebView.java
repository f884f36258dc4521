/*
 * A WebView from the com.tencent.smtt SDK, set up for embedded device pages: JavaScript, DOM and
 * database storage, cache-first loading and popup windows are enabled, and a JavaScript bridge is
 * registered under the name in js2Android. Pages talk back in two ways. The chrome client turns
 * alert and confirm calls into a toast and a native dialog. A page can also report its body height
 * through the bridge; the height is stored in webViewHeight, and a message to the handler then
 * rewrites this view's layout height on the handler's thread.
 */
package com.jh.device.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class DeviceWebView extends WebView {
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CHOOSE = 3;
    /**
     * Name under which the bridge object is exposed to page scripts, so a page calls
     * yxbl_app.getBodyHeight(...).
     */
    public final static String js2Android = "yxbl_app"; // 前端调android方法回调统一入口
    public static final int FILECHOOSER_RESULTCODE = 1;
    private Handler mHandler = new Handler();
    /**
     * Only the first file chooser callback is kept; later requests are ignored while this is
     * non-null.
     */
    ValueCallback<Uri> mUploadMessage;
    private Context mContext;
    //webview现实图片的高度
    private int webViewHeight;

   /*Set the height of the Webview, the width is the full width of the parent layout
   Dynamically loaded images, then get the height of the body, and then set the height of the Webview
   */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Handles only what == 1, the resize request sent by the bridge. The handler is
            // created without a Looper argument, so it runs on the looper of the thread that
            // constructed this view.
            switch (msg.what){
                case 1:
                    // Requires the parent to be a LinearLayout, since the params are cast to
                    // LinearLayout.LayoutParams.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) DeviceWebView.this.getLayoutParams(); //取控件当前的布局参数
                    // Converts the reported height to pixels with the display density and halves
                    // it. The product is truncated before the integer halving; for example, 601 at
                    // density 1.5 gives 901, then 450 px.
                    linearParams.height = (int) (webViewHeight * getResources().getDisplayMetrics().density)/2;// 控件的高强制设成xx

                    DeviceWebView.this.setLayoutParams(linearParams);
                    break;
            }
        }
    };

    public DeviceWebView(Context context) {
        super(context);
        mContext = context;
        initWebSetting();
    }

    public DeviceWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSetting();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void initWebSetting() {
        setLayerType(View.LAYER_TYPE_HARDWARE,null);
        requestFocus();
        // The two-argument constructor does not set mContext, so it is filled from getContext()
        // here; the toasts and dialogs below depend on it.
        if (mContext == null) {
            mContext = getContext();
        }

        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Serves cached resources whenever present, even expired ones, and uses the network only
        // on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);//打开数据库存储
        setWebChromeClient(new MyWebChromeClient());//处理js弹窗和新窗口
        // Needed so that onCreateWindow below is called when a page opens a new window.
        getSettings().setSupportMultipleWindows(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setLayerType(View.LAYER_TYPE_HARDWARE,null);
        // Exposes WebViewJavaScriptFunction to page scripts; only its @JavascriptInterface methods
        // can be called from JavaScript.
        addJavascriptInterface(new WebViewJavaScriptFunction(), js2Android);
    }

    public void loadWebUrl(String url) {
        this.loadUrl(url);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private class MyWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (mUploadMessage == null) {
                mUploadMessage = uploadMsg;
            }
        }

        /**
         * Both extra overloads funnel into the two-argument version, so every chooser request
         * passes through one check.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        // 重写alert方法
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            // Confirming at once lets the page's alert call return; returning true stops the
            // engine from showing its own alert.
            result.confirm();

            return true;
        }

        // 重写confirm方法
        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("提示");
            builder.setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }

                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }

                    });
            // Not cancelable, so the user must pick OK or Cancel; either way the JsResult is
            // confirmed or cancelled and the waiting script resumes.
            builder.setCancelable(false);
            builder.create();
            builder.show();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override//处理了打开新网页的窗口
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // The popup opens in a new WebView that shares this chrome client, so nested popups
            // are handled the same way. It is shown in a dialog and destroyed when the dialog is
            // dismissed.
            final WebView newWebView = new WebView(mContext);
            WebSettings settings = newWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            newWebView.setWebChromeClient(this);
            AlertDialog popupDialog = new AlertDialog.Builder(mContext).setView(newWebView).create();
            popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    newWebView.destroy();
                }
            });
            popupDialog.show();
            // Hands the new view back to the engine through the transport in the message; sending
            // the message lets the popup's content load there, and returning true reports the
            // window as created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }
    }


    public class WebViewJavaScriptFunction {
        @JavascriptInterface
        public void onJsFunctionCalled(String tag) {
        }
        @JavascriptInterface
        public void getBodyHeight(int num) {
            // The height is stored first, so the handler reads this value when it processes the
            // resize message.
            webViewHeight = num;
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getBodyHeight(String num) {
            // Keeps only the digits before the first dot, so "812.75" becomes 812; a value that is
            // not a number makes parseInt throw.
            webViewHeight = Integer.parseInt(num.split("[.]")[0]);
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * 检查SD卡，是否已经插入
     */
    public final boolean checkSDcard() {
        boolean flag = true;
        // Returns false and shows a toast unless external storage is in the MEDIA_MOUNTED state.
        if (!Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
            flag = false;
        }
        return flag;
    }


}
