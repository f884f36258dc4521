/*
 * Opens a share dialog for a page address, using the store name as the title, after checking that
 * the network is up and that a share-capable app exists. The dialog is created lazily and kept, so
 * later calls on the same instance reuse it, and isShow reports its state.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.jh.app.util.BaseToast;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.net.NetworkUtils;
import com.jh.autoconfigcomponent.utils.ShareReflection;
import com.jh.precisecontrolcom.patrol.view.ShareDialog;
import com.jh.publicshareinterface.interfaces.IShareResult;
import com.jh.publicshareinterface.interfaces.IshareView;

public class ShareDialogUtils {

    /**
     * Created on the first call that passes the network check and bound to that call's context;
     * later calls with another context still use it.
     */
    private ShareDialog shareDialog;

	public void checkViewShare(String sinceUrl, Context context,
                               String storeName) {
		// Network availability is checked first, so without a connection no dialog is ever
		// created.
		if (!NetworkUtils.isNetworkAvaliable(context)) {
            Toast.makeText(context,"无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context);
        }
        if (!shareDialog.checkSupportShare()) {
            BaseToast.getInstance(context, "您手机上没有安装支持分享的软件").show();
            return;
        }
        String shareWebPageUrl = sinceUrl;
        String shareTitle = storeName;
        String shareImageUrl = "http://share.example/images/patrol_excel.png";
        String shareAppname = context.getResources().getString(R.string.app_name);
        String text_desc = "所管辖的门店单位的巡查执法记录明细表";
        // The result callbacks are empty, so the outcome of sharing is not acted on here.
        shareDialog.setShareContent(shareWebPageUrl, shareTitle, text_desc, shareImageUrl, null, shareAppname, new IShareResult() {
            @Override
            public void success(String title) {

            }
            @Override
            public void faild() {

            }
            @Override
            public void cancle() {
            }
        });
        // The dialog is shown only for an Activity that is not finishing; for other contexts the
        // content is set but nothing appears.
        if (context instanceof Activity && !((Activity)context).isFinishing()) {
            shareDialog.show();
        }
        // This provider is registered after show(), and the dialog calls it to build chat share
        // text from the short address.
        shareDialog.setGetShortUrlContent(new IshareView.IShareShortUrlContent() {
            @Override
            public String getShareShortUrlContent(String shortUrl,
                                                  String url, String title, String desc,
                                                  String ggKey, String appName, int shareProjectEntrance) {
                System.out.println("--shorturlbbs:" + shortUrl);
                return ShareReflection.getShareContentStrForChat(shortUrl, title, desc,
                        ggKey, appName, shareProjectEntrance);
            }
        });
	}

    public boolean isShow(){
        // Returns false before the first call creates the dialog.
        return shareDialog != null && shareDialog.isShowing();
    }
}
