/*
 * Base task that submits a store's classification extension info in doTask and parses the reply
 * into StoreExInfoRes for an ICallBack. Subclasses build the payload in initRequest. It is
 * serialized with GsonUtils, wrapped as {"requestDto":...} and then passed through
 * TextUtil.parseHttpVersionRequst before sending. mIsNoNetWork is set before the no-network
 * exception so that fail can forward it, and success forwards the mResult that doTask stored.
 */
package com.jh.einfo.settledIn.net;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.net.req.ReqSubmitBusinessExInfo;
import com.jh.einfo.settledIn.net.resp.StoreExInfoRes;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;

/**
 * 提交归类信息任务
 * 
 *
 */
public abstract class SubmitBusinessExInfoTask extends JHBaseTask {

	/**
	 * Built when the task object is created, from the address configured at that moment.
	 */
	private final String url = AddressConfig.getInstance().getAddress("IuStoreAddress")
			+ "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/submitCooperateBusExtInfo";

	private static final String ERRMSG = "保存餐厅归类信息失败";

	private boolean mIsNoNetWork = false;

	private Context mContext;

	private ICallBack<StoreExInfoRes> mCallback;

	private StoreExInfoRes mResult;

	public SubmitBusinessExInfoTask(Context context, ICallBack<StoreExInfoRes> callback) {
		this.mContext = context;
		this.mCallback = callback;
	}

	@Override
	public void doTask() throws JHException {
		if (NetStatus.hasNet(mContext)) {
			try {
				JHHttpClient client = ContextDTO.getWebClient();
				// The server expects the serialized payload nested under a "requestDto" key.
				String submitInfo = "{\"requestDto\":" + GsonUtils.format(initRequest()) + "}";
				// Wrapping happens first, so this transform works on the whole body rather than on
				// the bare payload.
				submitInfo = TextUtil.parseHttpVersionRequst(submitInfo);
				String result = client.request(url, submitInfo);
				mResult = GsonUtils.parseMessage(result, StoreExInfoRes.class);
			} catch (ContextDTO.UnInitiateException e) {
				e.printStackTrace();
				// An uninitialized web client is reported with ERRMSG; the original cause is only
				// printed.
				throw new JHException(ERRMSG);
			}

		} else {
			mIsNoNetWork = true;
			// The flag is set before throwing so that fail reports isNoNetWork as true.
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
			// Forwards the reply that doTask parsed into mResult.
			mCallback.success(mResult);
		}
	}

	/**
	 * 子类实现
	 * 
	 * @return 请求参数
	 */
	abstract public ReqSubmitBusinessExInfo initRequest();
}
