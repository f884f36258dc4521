/*
 * Backs a chef profile detail screen by loading one profile by archive id and posting a like, both
 * sent with the current user's id. Each request shows a shared progress dialog. Its callback hides
 * the dialog and passes the content or error text to the view, reached through a WeakReference. A
 * like rejected by the server closes the dialog without any message, while a rejected profile load
 * shows the server's message.
 */
package com.jh.live.chefin;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.chefin.interfaces.ChefInfoView;
import com.jh.live.chefin.net.req.ReqChefGet;
import com.jh.live.chefin.net.res.ResChefBase;
import com.jh.live.chefin.net.res.ResChefInfo;
import com.jh.live.utils.HttpUtils;

import java.lang.ref.WeakReference;

public class ChefInfoPresenter {
    private Context context;
    private WeakReference<ChefInfoView> weakReference;
    private String storeName;
    private String storeId;

    ProgressDialog dialog = null;

    public ChefInfoPresenter(ChefInfoView view) {
        this.weakReference = new WeakReference<ChefInfoView>(view);
        this.context = this.weakReference.get().getContext();
    }

    public void submitGiveLike(String archiveId) {
        ReqChefGet req = new ReqChefGet();
        // The like request fills the archive id through setArchiveId, whereas loadChefInfo below
        // fills it through setArchivesId.
        req.setArchiveId(archiveId);
        // The signed-in user's id comes from ContextDTO, so the like is recorded against that
        // user.
        req.setUserId(ContextDTO.getCurrentUserId());
        showDialog(context);
        HttpRequestUtils.postHttpData(req, HttpUtils.ChefGiveLike(), new ICallBack<ResChefBase>() {
            @Override
            public void success(ResChefBase obj) {
                hiddenDialog();
                // Only a successful response reaches the view; a null or unsuccessful one just
                // closes the dialog.
                if (null != obj && obj.isIsSuccess()) {
                    weakReference.get().submitGiveLickSuccess();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                hiddenDialog();
                weakReference.get().showMessage(errMsg);
            }
        }, ResChefBase.class);
    }

    public void loadChefInfo(String archiveId) {
        ReqChefGet req = new ReqChefGet();
        req.setArchivesId(archiveId);
        req.setUserId(ContextDTO.getCurrentUserId());
        showDialog(context);
        HttpRequestUtils.postHttpData(req, HttpUtils.GetArchivesById(), new ICallBack<ResChefInfo>() {
            @Override
            public void success(ResChefInfo obj) {
                hiddenDialog();
                if (null != obj) {
                    // Success with content loads the profile; otherwise the server's message is
                    // shown.
                    if (obj.isIsSuccess() && obj.getContent() != null) {
                        weakReference.get().loadChefInfoSuccess(obj.getContent());
                    } else {
                        weakReference.get().showMessage(obj.getMessage());
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                hiddenDialog();
                weakReference.get().showMessage(errMsg);
            }
        }, ResChefInfo.class);
    }

    private void showDialog(Context mContext) {
        // The dialog is created once on the stored context, and the mContext argument is not used.
        if(dialog == null){
            dialog = new ProgressDialog(context);
        }
        dialog.setMessage("加载中...");
        dialog.show();
    }

    private void hiddenDialog() {
        if(null != dialog){
            dialog.dismiss();
        }
    }

    /**
     * Requires an Activity because of the cast; returns the default display's width in pixels.
     */
    public int getSyswidthPixels(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
