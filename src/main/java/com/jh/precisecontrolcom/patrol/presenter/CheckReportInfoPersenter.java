/*
 * Fetches the share link for a patrol check result record form and opens a share dialog for it.
 * loadShareUrl posts sub-task, store, app and employee IDs behind a progress dialog. When the
 * reply has content, it passes that content as the URL to checkViewShare; otherwise it shows a
 * toast through the activity. checkViewShare checks the network and the URL, reuses one
 * ShareDialog, fills in title, text, image and app name, and shows the dialog. getNowDate is a
 * separate helper that formats today's date.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.app.util.BaseToast;
import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.net.NetworkUtils;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckReportInfoActivity;
import com.jh.precisecontrolcom.patrol.model.res.ResCheckReportShare;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.PatrolShareParam;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.autoconfigcomponent.utils.ShareReflection;
import com.jh.precisecontrolcom.patrol.view.ShareDialog;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicshareinterface.interfaces.IShareResult;
import com.jh.publicshareinterface.interfaces.IshareView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckReportInfoPersenter  {
    private Context mContext;
    private PatrolCheckReportInfoActivity mView;
    public CheckReportInfoPersenter(Context context, PatrolCheckReportInfoActivity activity){
        this.mContext = context;
        this.mView = activity;
    }
    public void loadShareUrl(final Context context, String SubTaskId, String StoreId, final String title){
        PatrolShareParam param = new PatrolShareParam(SubTaskId,StoreId);
        param.setAppId(ParamUtils.getAppId());
        param.setEmployeeId(ContextDTO.getInstance().getEmployeeId());
        PatrolDialogUtils.showDialogProgress(context,"加载中...");
        HttpRequestUtils.postHttpData(param, PatrolCheckManagerContants.ExprotResultRecordForm(), new ICallBack<ResCheckReportShare>() {
            @Override
            public void success(ResCheckReportShare obj) {
                // The progress dialog is hidden first in both callbacks, so it closes however the
                // request ends.
                PatrolDialogUtils.hiddenDialogProgress();
                // A null response or null content counts as failure and shows "获取分享失败" (failed to
                // get share); an empty string still goes on to checkViewShare, which rejects it.
                if(obj!=null&&obj.getContent()!=null){
                    checkViewShare(context,obj.getContent(), title);
                }else {
                    mView.showToast("获取分享失败");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                PatrolDialogUtils.hiddenDialogProgress();
                mView.showToast(errMsg);
            }
        }, ResCheckReportShare.class);
    }

    /**
     * Created on the first share and kept afterwards, so later calls reuse the dialog built with
     * the first context passed in.
     */
    ShareDialog shareDialog;

    /**
     * 效验是否可以分享
     */
    public void checkViewShare(Context mContext, String url, String title) {
        // Checks run in order: network first, then an empty or null URL, then whether any share
        // app is installed. Each failure shows its own toast and stops.
        if (!NetworkUtils.isNetworkAvaliable(mContext)) {
            Toast.makeText(mContext, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(url)) {
            Toast.makeText(mContext, "分享地址有误", Toast.LENGTH_SHORT).show();
        } else {
            if (shareDialog == null) {
                shareDialog = new ShareDialog(mContext);
            }
            if (shareDialog.checkSupportShare()) {
                String shareWebPageUrl = url;
                // Falls back to "检查结果记录表" (check result record form) when the title is null or
                // empty.
                String shareTitle = TextUtils.isEmpty(title)?"检查结果记录表":title;
                String shareImageUrl = "http://images.example/images/patrol_excel.png";
                String shareAppname = mContext.getResources().getString(R.string.app_name);
                String text_desc = "您的单位根据法律依据，巡查人员进行巡查，请查看检查结果记录表。";
                // The result callbacks are empty, so success, failure and cancel of the share are
                // all ignored here.
                shareDialog.setShareContent(shareWebPageUrl, shareTitle, text_desc, shareImageUrl, null, shareAppname, new IShareResult() {

                    @Override
                    public void success(String appName) {
                    }

                    @Override
                    public void faild() {
                    }

                    @Override
                    public void cancle() {
                    }
                });
                shareDialog.show();
                // Supplies the text used when the dialog builds a short-URL message;
                // ShareReflection formats it from the short link, title, URL, message, app name
                // and flag.
                shareDialog.setGetShortUrlContent(new IshareView.IShareShortUrlContent() {

                    @Override
                    public String getShareShortUrlContent(String shorturlbbs, String shareImageUrl, String shareTitle,
                                                          String shareContentUrl, String shareMessage, String shareAppName, int flag) {

                        System.out.println("--shorturlbbs:" + shorturlbbs);
                        return ShareReflection.getShareContentStrForChat(shorturlbbs, shareTitle, shareContentUrl, shareMessage, shareAppName, flag);
                    }

                });
            } else {
                BaseToast.getInstance(mContext, "您手机上没有安装支持分享的软件").show();
            }
        }
    }


    public static String getNowDate() {
        // A new formatter per call, with the default locale, gives a four-digit year, two-digit
        // month and two-digit day, each followed by 年, 月 or 日.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }
}
