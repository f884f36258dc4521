/*
 * Drives the patrol inspection-notice screen. Each network method builds a request and posts it
 * with HttpRequestUtils. Both callbacks of every request hide the shared progress dialog and pass
 * the outcome to the ICheckReportView given at construction, with every failure going to
 * loadReportFailed. The load methods fetch the notice either by store or by the notice's own id.
 * submitReportDate stores the returned id in shared preferences. loadShareUrl chains into
 * checkViewShare, which reuses one lazily created ShareDialog across calls.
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
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckStartOptionActivity;
import com.jh.precisecontrolcom.patrol.interfaces.ICheckReportView;
import com.jh.precisecontrolcom.patrol.model.CheckReportInfo;
import com.jh.precisecontrolcom.patrol.model.CheckReportSubmit;
import com.jh.precisecontrolcom.patrol.model.res.ResCheckReport;
import com.jh.precisecontrolcom.patrol.model.res.ResCheckReportShare;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.autoconfigcomponent.utils.ShareReflection;
import com.jh.precisecontrolcom.patrol.utils.SharedPreferencesUtils;
import com.jh.precisecontrolcom.patrol.view.ShareDialog;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolCheckReportParam;
import com.jh.publicshareinterface.interfaces.IShareResult;
import com.jh.publicshareinterface.interfaces.IshareView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckReportPersenter {
	/**
	 * Used only by loadReportDate to show its progress dialog; the other methods take a context
	 * argument instead.
	 */
	private Context mContext;
	/**
	 * Receives every result and error; it is never null-checked, so it must not be null when a
	 * callback fires.
	 */
	private ICheckReportView mView;
	
	public CheckReportPersenter(Context context, ICheckReportView mView) {
		mContext = context;
		this.mView = mView;
	}
	
	/**
	 * Fetches the notice for a store: the argument goes into storeId, and the employee id comes
	 * from the ContextDTO singleton. A blocking progress dialog is shown on mContext first, and
	 * both callbacks close it.
	 */
	public void loadReportDate(String Id){
		PatrolCheckReportParam reportParam = new PatrolCheckReportParam();
		reportParam.setStoreId(Id);
		reportParam.setEmployeeId(ContextDTO.getInstance().getEmployeeId());
		PatrolDialogUtils.showDialogProgress(mContext, "加载中...");
		HttpRequestUtils.postHttpData(reportParam, PatrolCheckManagerContants.GetInspectNotice(), new ICallBack<ResCheckReport>() {
			@Override
			public void success(ResCheckReport obj) {
				PatrolDialogUtils.hiddenDialogProgress();
				// A response without content counts as a failure, so the view gets a fixed message
				// instead of a null object.
				if (obj!=null &&obj.getContent()!=null) {
					mView.loadReportSuccess(obj.getContent());
				}else {
					mView.loadReportFailed("获取基本信息失败");
				}
				
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				PatrolDialogUtils.hiddenDialogProgress();
				mView.loadReportFailed(errMsg);
			}
		}, ResCheckReport.class);
	}
	/**
	 * Looks the notice up by its own id rather than by store. It shows no progress dialog of its
	 * own, so its hide calls close whatever dialog is already open.
	 */
	public void loadReportInfo(String Id){
		PatrolCheckReportParam reportParam = new PatrolCheckReportParam();
		reportParam.setId(Id);
		reportParam.setEmployeeId(ContextDTO.getInstance().getEmployeeId());
		HttpRequestUtils.postHttpData(reportParam, PatrolCheckManagerContants.GetCheckGaozhis(), new ICallBack<ResCheckReport>() {
			@Override
			public void success(ResCheckReport obj) {
				PatrolDialogUtils.hiddenDialogProgress();
				if (obj!=null) {
					CheckReportInfo info = obj.getContent();
					if (info!=null) {
						// When the response's data string is non-empty, it replaces the info's
						// setCopuwroting value before the view sees it.
						if (!TextUtils.isEmpty(obj.getData())) {
							info.setCopuwroting(obj.getData());
						}
					}
					// A non-null response with null content still reaches loadReportInfoSuccess,
					// as null, so the view must handle a null info.
					mView.loadReportInfoSuccess(info);
				}else {
					mView.loadReportFailed("获取信息失败");
				}
				
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				PatrolDialogUtils.hiddenDialogProgress();
				mView.loadReportFailed(errMsg);
			}
		}, ResCheckReport.class);
	}
	/**
	 * The context is final because the success callback needs it to write shared preferences after
	 * the request returns.
	 */
	public void submitReportDate(final Context context,CheckReportSubmit submitReport){
		PatrolDialogUtils.showDialogProgress(context, "加载中...");
		HttpRequestUtils.postHttpData(submitReport, PatrolCheckManagerContants.InsertCheckGaozhis(), new ICallBack<ResCheckReport>() {
			@Override
			public void success(ResCheckReport obj) {
				PatrolDialogUtils.hiddenDialogProgress();
				if (obj!=null &&obj.isSuccess()) {
					// The returned id is stored under
					// PatrolCheckStartOptionActivity.PatrolReportInfoId; an empty value leaves any
					// earlier stored id in place.
					if (!TextUtils.isEmpty(obj.getData())) {
						SharedPreferencesUtils.saveStringData(context, PatrolCheckStartOptionActivity.PatrolReportInfoId, obj.getData());
					}
					mView.submitReportSuccess("提交成功");
				}else {
					mView.loadReportFailed("获取基本信息失败");
				}
				
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				PatrolDialogUtils.hiddenDialogProgress();
				mView.loadReportFailed(errMsg);
			}
		}, ResCheckReport.class);
	}
	/**
	 * Asks the server to export the notice. On success the data string goes to the view, and the
	 * content string is used as the page URL of the share dialog.
	 */
	public void loadShareUrl(final Context context,CheckReportSubmit submitReport){
		PatrolDialogUtils.showDialogProgress(context, "加载中...");
		HttpRequestUtils.postHttpData(submitReport, PatrolCheckManagerContants.InspectNaticeExprot(), new ICallBack<ResCheckReportShare>() {
			@Override
			public void success(ResCheckReportShare obj) {
				PatrolDialogUtils.hiddenDialogProgress();
				if (obj!=null &&obj.getContent()!=null) {
					mView.loadShareSuccess(obj.getData());
					checkViewShare(context,obj.getContent());
				}else {
					mView.loadReportFailed("获取基本信息失败");
				}
				
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				PatrolDialogUtils.hiddenDialogProgress();
				mView.loadReportFailed(errMsg);
			}
		}, ResCheckReportShare.class);
	}
	
	/**
	 * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
	 * threads; month and day come out as two digits.
	 */
	public static String getNowDate(){
		SimpleDateFormat   formatter   =   new SimpleDateFormat   ("yyyy年MM月dd日");     
		Date  curDate = new Date(System.currentTimeMillis());   
		return formatter.format(curDate);
	}
	/**
	 * Created on the first share and reused afterwards, so later shares replace the content of the
	 * same dialog.
	 */
	ShareDialog shareDialog;
	/**
	 * Checks run in order: network, then a non-empty URL, then whether any share target exists.
	 * Each failed check shows a toast and returns before the dialog opens. The parameter mContext
	 * hides the field of the same name.
	 */
	public void checkViewShare(Context mContext,String shareUrl) {
		if (!NetworkUtils.isNetworkAvaliable(mContext)) {
			Toast.makeText(mContext, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(shareUrl)) {
			Toast.makeText(mContext, "分享地址有误", Toast.LENGTH_SHORT).show();
			return;
		}
		if (shareDialog == null) {
			shareDialog = new ShareDialog(mContext);
		}
		boolean canShare = shareDialog.checkSupportShare();
		if (!canShare) {
			BaseToast.getInstance(
					mContext, "您手机上没有安装支持分享的软件").show();
			return;
		}
		// Title, image, description and app name are fixed; only the page URL changes from call to
		// call.
		String shareWebPageUrl = shareUrl;
		String shareTitle = "检查告知书";
		String shareImageUrl = "http://share.example/images/patrol_excel.png";
		String shareAppname = mContext.getResources().getString(R.string.app_name);
		String text_desc = "您的单位根据法律依据，巡查人员会进行巡查，请查看告知书内容，确定是否同意";
		// The result listener ignores success, failure and cancel, so sharing outcomes never reach
		// the view.
		shareDialog.setShareContent(shareWebPageUrl, shareTitle, text_desc, shareImageUrl, null,shareAppname, new IShareResult(){

			@Override
			public void success(String AppName) {
				
			}

			@Override
			public void faild() {
				
			}

			@Override
			public void cancle() {
				
			}
		});
		shareDialog.show();
		// Set after show(); the callback builds the chat message text from the shortened link
		// through ShareReflection.
		shareDialog
				.setGetShortUrlContent(new IshareView.IShareShortUrlContent() {
					@Override
					public String getShareShortUrlContent(
							String shortUrl, String imageUrl,
							String shareTitle, String shareContent, String shareMessage,
							String shareAppName, int shareId) {
						System.out.println("--shorturlbbs:" + shortUrl);
						return ShareReflection.getShareContentStrForChat(shortUrl, shareTitle, shareContent,
								shareMessage,shareAppName,shareId);
						
					}
						
				});
	}

}
