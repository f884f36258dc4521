/*
 * Shows a direct-boss entry and a report-phone entry for a store. The constructor inflates the
 * layout, then asks the server for the shop's report telephone and keeps it in reportTel. The
 * direct-boss tap works through network and login checks, prepares an image path and hands off to
 * the supervise component. The phone tap dials only once reportTel has arrived.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.results.ResLiveStoreReport;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.PhoneDialog;
import com.jh.net.NetStatus;
import com.jh.superviseinterface.contants.SuperviseContants;
import com.jh.superviseinterface.interfaces.ISuperviseInterfacce;
import com.pelmedor.commonlib.R;

import java.io.File;

public class LiveStoreDirectBossViewTel extends ALiveStoreView implements OnClickListener {
	public static final int REQUSE_DIRECT_BOSS = 0X111;
	private LinearLayout direct_boss;
	private Context context;
	private LinearLayout jifen_buy;
	private LiveStoreDetailModel mModel;
	private LiveStoreDirectBossView.IDirectBossViewCallBack dirctBoss;
	private String shopAppId;
	private String storeAppId;
	private String storeId;
	/**
	 * Null until initData gets a successful reply; a failed request leaves it unchanged.
	 */
	private String reportTel ;

	public LiveStoreDirectBossViewTel(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Runs from the constructor and again on each phone tap made while no number is stored;
	 * failures are ignored silently.
	 */
	private void initData() {
		HttpUtil.getHttpDatas(new HttpUtil.RequstJuBao(mModel.getShopAppId()), HttpUtils.getLiveStoreReportInfo(), new ICallBack<ResLiveStoreReport>(){

			@Override
			public void success(ResLiveStoreReport obj) {
				if(obj.getIsSuccess()){
					reportTel = obj.getReportTel();
				}
			}
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				
			}}, ResLiveStoreReport.class);
	}

	private void InitViews() {
		LayoutInflater.from(context).inflate(R.layout.view_live_store_toboss_tel, this, true);
		direct_boss = (LinearLayout) findViewById(R.id.direct_boss_bt);
		direct_boss.setOnClickListener(this);
		jifen_buy = (LinearLayout) findViewById(R.id.llayout_lsd_jifen);
		jifen_buy.setOnClickListener(this);
	}

	/**
	 * The view is visible from the start here, and unlike the sibling view it has no area check to
	 * hide entries.
	 */
	public LiveStoreDirectBossViewTel(Context context, LiveStoreDetailModel mModel, int height, int type, LiveStoreDirectBossView.IDirectBossViewCallBack iDirectBossViewCallBack) {
		this(context);
		this.mModel = mModel;
		this.hight = height;
		this.type = type;
		this.dirctBoss = iDirectBossViewCallBack;
		this.shopAppId = mModel.getShopAppId();
		this.storeAppId = mModel.getAppId();
		this.storeId = mModel.getStoreId();
		InitViews();
		initData();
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

	@Override
	public void onClick(View v) {
		String path = "";
		if (v.getId() == R.id.direct_boss_bt) {
			if (!NetStatus.hasNet(context)) {
				BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
			}else if (!ILoginService.getIntance().isUserLogin()) {// 未登录状态
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			} else {
				// For example, with storage mounted the path becomes "<external
				// root>/jhDirectBoss/direct.jpg", with any old file deleted. Otherwise it stays
				// "".
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jhDirectBoss/";
					File file = new File(path);
					if (!file.exists()) {
						file.mkdir();
					}
					path += "direct.jpg";
					File jpgfile = new File(path);
					if (jpgfile.exists()) {
						jpgfile.delete();
					}
				}
				if (dirctBoss != null) {
					dirctBoss.onDirectClick(path);
				}
				ISuperviseInterfacce superviseInte = (ISuperviseInterfacce) ImplerControl.getInstance()
						.getImpl(SuperviseContants.SUPERVISECONTANTS, "ISuperviseInterfacce", null);
				if (superviseInte != null) {
					superviseInte.startDirectBossActivity(context, REQUSE_DIRECT_BOSS, storeAppId, storeId, shopAppId, mModel.getLatitude(),
							mModel.getLongitude(), path);
				}else{
					// Unlike the sibling view, a missing supervise implementation tells the user
					// the feature is unsupported.
					JHToastUtils.showShortToast("不支持此功能");
				}
			}
		}  
		else if (v.getId() == R.id.llayout_lsd_jifen) {
			// When the number has not arrived yet, the tap only retries the request, and the user
			// must tap again to get the phone dialog.
			if(!TextUtils.isEmpty(reportTel)){
				PhoneDialog.callMethods(context,reportTel);
			}else{
				initData();
			}
		}

	}



}
