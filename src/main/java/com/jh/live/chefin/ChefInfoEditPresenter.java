/*
 * Backs the chef profile edit screen with three network calls: it loads the grade and position
 * dictionaries by code, loads an existing profile by user, store and org, and submits edits. Each
 * call goes through HttpRequestUtils.postHttpData. Its callback closes the shared progress dialog
 * and passes the content or error text to the view, which is reached through a WeakReference. The
 * two dictionary lists are cached for the life of the presenter, so a repeat request for a loaded
 * code is answered from memory. The context read from the view at construction is later used to
 * build the dialog.
 */
package com.jh.live.chefin;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.common.dialog.ProgressDialog;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.chefin.interfaces.ChefInfoEditView;
import com.jh.live.chefin.net.req.ReqChefAdd;
import com.jh.live.chefin.net.req.ReqChefGet;
import com.jh.live.chefin.net.req.ReqChefGrade;
import com.jh.live.chefin.net.res.ResChefBase;
import com.jh.live.chefin.net.res.ResChefGet;
import com.jh.live.chefin.net.res.ResChefGrade;
import com.jh.live.utils.HttpUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 名厨资料维护编辑
 */
public class ChefInfoEditPresenter {

    /**
     * Sent as the dictionary encoding; PositionCode selects the position cache, and any other code
     * uses the grade cache.
     */
    public static final String GradeCode = "chefgrade";
    public static final String PositionCode = "chefposition";

    private Context context;
    /**
     * Held weakly so the presenter does not keep the view alive; every callback dereferences it
     * again when the result arrives.
     */
    private WeakReference<ChefInfoEditView> weakReference;
    private String storeName;
    private String storeId;
    /**
     * Caches filled by loadGradeData; an empty list means that dictionary has not been loaded yet.
     */
    private List<ResChefGrade.ContentBean> positionList = new ArrayList<>();
    private List<ResChefGrade.ContentBean> gradeList = new ArrayList<>();

    /**
     * One dialog is reused by every request and created lazily in showDialog.
     */
    ProgressDialog dialog = null;

    public ChefInfoEditPresenter(ChefInfoEditView view) {
        this.weakReference = new WeakReference<ChefInfoEditView>(view);
        this.context = this.weakReference.get().getContext();
    }

    public void loadGradeData(final String code) {
        ReqChefGrade grade = new ReqChefGrade();
        grade.setEncoding(code);
        // Example: after one successful load of "chefposition", a second call returns positionList
        // at once, with no dialog and no request.
        if (PositionCode.equals(code)) {
            if (positionList.size() > 0) {
                weakReference.get().loadPositionSuccess(positionList);
                return;
            }
        } else {
            // Any code other than PositionCode, GradeCode included, is checked against gradeList.
            if (gradeList.size() > 0) {
                weakReference.get().loadGradeSuccess(gradeList);
                return;
            }
        }
        showDialog(context);
        HttpRequestUtils.postHttpData(grade, HttpUtils.GetArcDictionByCode(), new ICallBack<ResChefGrade>() {
            @Override
            public void success(ResChefGrade obj) {
                hiddenDialog();
                // A null response, a false success flag or null content leaves the caches as they
                // were and gives the view no callback; only the dialog is closed.
                if (null != obj && obj.isIsSuccess() && obj.getContent() != null) {
                    if (PositionCode.equals(code)) {
                        // Clearing before addAll makes a reload replace the list rather than
                        // append to it; the same list instance is handed to the view each time.
                        positionList.clear();
                        positionList.addAll(obj.getContent());
                        weakReference.get().loadPositionSuccess(positionList);
                    } else {
                        gradeList.clear();
                        gradeList.addAll(obj.getContent());
                        weakReference.get().loadGradeSuccess(gradeList);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                hiddenDialog();
                weakReference.get().showMessage(errMsg);
            }
        }, ResChefGrade.class);
    }

    public void loadChefInfo(String userId, String storeId,String orgId) {
        ReqChefGet req = new ReqChefGet();
        req.setStoreId(storeId);
        req.setUserId(userId);
        req.setOrgId(orgId);
        showDialog(context);
        HttpRequestUtils.postHttpData(req, HttpUtils.GetArchivesByUserIdAndStoreId(), new ICallBack<ResChefGet>() {
            @Override
            public void success(ResChefGet obj) {
                hiddenDialog();
                if (null != obj) {
                    // If the flag is false or the content is null, the server's message is shown
                    // instead of loading the profile.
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
        }, ResChefGet.class);
    }

    /**
     * The request object is posted as given; on success the view is notified first and then shown
     * the fixed confirmation text.
     */
    public void submitChefInfo(ReqChefAdd chefAdd) {
        showDialog(context);
        HttpRequestUtils.postHttpData(chefAdd, HttpUtils.SubArchives(), new ICallBack<ResChefBase>() {
            @Override
            public void success(ResChefBase obj) {
                hiddenDialog();
                if (null != obj) {
                    if (obj.isIsSuccess()) {
                        weakReference.get().submitChefInfoSuccess();
                        weakReference.get().showMessage("保存成功");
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
        }, ResChefBase.class);
    }

    private void showDialog(Context mContext) {
        // The dialog is built on the context captured in the constructor, not on the mContext
        // argument.
        if(dialog == null){
            dialog = new ProgressDialog(context);
        }
        // The message is set again before every show.
        dialog.setMessage("加载中...");
        dialog.show();
    }

    private void hiddenDialog() {
        if(null != dialog){
            dialog.dismiss();
        }
    }

    /**
     * Casts the argument to Activity, so a non-Activity context throws; returns the default
     * display's current width in pixels.
     */
    public int getSyswidthPixels(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
