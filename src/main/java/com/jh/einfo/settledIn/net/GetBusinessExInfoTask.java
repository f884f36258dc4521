/*
 * Base task that fetches a store's classification extension info synchronously in doTask, and then
 * hands the parsed reply or an error message to an ICallBack. Subclasses supply the request
 * through initRequest. doTask stores the parsed reply in mResult, which success forwards. It also
 * sets mIsNoNetWork before throwing when there is no network, which fail forwards together with
 * the message.
 */
package com.jh.einfo.settledIn.net;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.net.req.ReqBusniessBaseInfo;
import com.jh.einfo.settledIn.net.resp.ResBusniessExInfo;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;

/**
 * 获取归类信息任务
 * 
 *
 */
public abstract class GetBusinessExInfoTask extends JHBaseTask {

	public static final String ERRMSG = "获取归类信息失败";

	/**
	 * Built when the task object is created, from the address configured at that moment.
	 */
	private final String url = AddressConfig.getInstance().getAddress("IuStoreAddress")
			+ "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getCooperateBusExtInfo";

	private boolean mIsNoNetWork = false;

	private Context mContext;

	private ICallBack<ResBusniessExInfo> mCallback;

	private ResBusniessExInfo mResult;

	public GetBusinessExInfoTask(Context context, ICallBack<ResBusniessExInfo> callback) {
		this.mContext = context;
		this.mCallback = callback;
	}

	@Override
	public void doTask() throws JHException {
		// With no network, no request is sent; the flag is set before throwing so fail can report
		// isNoNetWork as true.
		if (NetStatus.hasNet(mContext)) {
			try {
				JHHttpClient client = ContextDTO.getWebClient();
				// The request object goes through TextUtil.parseHttpVersionRequst directly,
				// without the "requestDto" wrapper the submit task adds.
				String result = client.request(url, TextUtil.parseHttpVersionRequst(initRequest()));
				mResult = GsonUtils.parseMessage(result, ResBusniessExInfo.class);
			} catch (ContextDTO.UnInitiateException e) {
				e.printStackTrace();
				// An uninitialized web client becomes a JHException carrying the default message;
				// the original cause is only printed.
				throw new JHException(ERRMSG);
			}

		} else {
			mIsNoNetWork = true;
			throw new JHException(mContext.getString(R.string.errcode_network_unavailable));
		}
	}

	@Override
	public void fail(String errorMessage) {
		super.fail(errorMessage);
		if (mCallback != null) {
			if (TextUtils.isEmpty(errorMessage)) {
				// An empty or null message falls back to ERRMSG before reaching the callback.
				errorMessage = ERRMSG;
			}
			mCallback.fail(errorMessage, mIsNoNetWork);
		}
	}

	@Override
	public void success() {
		if (mCallback != null) {
			// Forwards whatever doTask parsed into mResult.
			mCallback.success(mResult);
		}
	}

	/**
	 * 子类实现
	 * 
	 * @return 请求参数
	 */
	abstract public ReqBusniessBaseInfo initRequest();
}
