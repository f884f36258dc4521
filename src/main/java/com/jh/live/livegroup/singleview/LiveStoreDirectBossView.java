/*
 * Builds a store-detail strip with three entries (direct boss, points purchase and store sign-in)
 * that stays hidden until a server area-info query says which entries to show. The constructor
 * copies ids from the model, inflates the layout with the whole view GONE, then requests area
 * info. A successful reply calls setAreaView, which checks each entry against both the server
 * flags and component availability, and reveals the strip if any entry is visible. Clicks check
 * network and login before handing off to components looked up through ImplerControl or
 * CompenetUtils. The sign entry and setAlreaySignState share the isStoreSign flag, so a store
 * already signed ignores further taps.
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
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.integralinterface.contants.AddIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.integralpayinterface.contants.IntegralPayContants;
import com.jh.integralpayinterface.interfaces.IIntegralPayInterface;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.results.ResLiveAreaInfo;
import com.jh.live.utils.CompenetUtils;
import com.jh.net.NetStatus;
import com.jh.signininterface.callback.ISignInCallBack;
import com.jh.signininterface.callback.ToStoreSignRes;
import com.jh.signininterface.interfaces.ISignInInterface;
import com.jh.superviseinterface.contants.SuperviseContants;
import com.jh.superviseinterface.interfaces.ISuperviseInterfacce;
import com.pelmedor.commonlib.R;

import java.io.File;

public class LiveStoreDirectBossView extends ALiveStoreView implements OnClickListener {
	/**
	 * Request code passed to the supervise component when its direct-boss screen is started, so
	 * the host can match the result to this view.
	 */
	public static final int REQUSE_DIRECT_BOSS = 0X111;
	private LinearLayout direct_boss;
	private Context context;
	private LinearLayout jifen_buy;
	private LiveStoreDetailModel mModel;
	private IDirectBossViewCallBack dirctBoss;
	private String shopAppId;
	private String storeAppId;
	private String storeId;
	private LinearLayout shop_sign;
	/**
	 * Set to true only by setAlreaySignState and never reset here; once true, taps on the sign
	 * entry return at once.
	 */
	private boolean isStoreSign = false;
	private TextView lsd_tv_sign;

	public LiveStoreDirectBossView(Context context) {
		super(context);
		this.context = context;
	}

	private void InitViews() {

		// The strip starts hidden, and only setAreaView can show it, after the area-info reply
		// arrives.
		setThisVisibility(View.GONE);
		LayoutInflater.from(context).inflate(R.layout.view_live_store_toboss, this, true);
		direct_boss = (LinearLayout) findViewById(R.id.direct_boss_bt);
		direct_boss.setOnClickListener(this);
		jifen_buy = (LinearLayout) findViewById(R.id.llayout_lsd_jifen);
		jifen_buy.setOnClickListener(this);
		shop_sign = (LinearLayout) findViewById(R.id.llayout_lsd_sign);
		shop_sign.setOnClickListener(this);
		lsd_tv_sign = (TextView) findViewById(R.id.text_livestore_sign);

	}



	/**
	 * mModel must be non-null, since its ids are read at once. InitViews runs before initData
	 * because the area-info callback writes to the views InitViews looks up.
	 */
	public LiveStoreDirectBossView(Context context, LiveStoreDetailModel mModel, int height, int type, IDirectBossViewCallBack iDirectBossViewCallBack) {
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

	private void initData() {
		// A failed request leaves the strip hidden, because the fail callback does nothing.
		mModel.getToBossAreaInfo(new ICallBack<ResLiveAreaInfo>() {
			@Override
			public void success(ResLiveAreaInfo obj) {
				if (obj != null && obj.getIsSuccess()) {
					// The server flags are strings, and only "1" (in any case) counts as true. The
					// direct-boss flag is always passed as true, so its entry depends only on
					// whether the component is present.
					setAreaView(true, obj.getIsPay().equalsIgnoreCase("1"), obj.getIsSign().equalsIgnoreCase("1"));
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {

			}
		});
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
		// Stays empty when external storage is not mounted, and the empty path is then passed to
		// both the callback and the supervise activity.
		String path = "";
		if (v.getId() == R.id.direct_boss_bt) {
			if (!NetStatus.hasNet(context)) {
				BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
			}else if (!ILoginService.getIntance().isUserLogin()) {// 未登录状态
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			} else {
				// For example, with storage mounted the path becomes "<external
				// root>/jhDirectBoss/direct.jpg". The folder is created if absent and any earlier
				// direct.jpg is deleted, so the path names a file that does not yet exist.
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
				// The host callback runs before the supervise activity starts, so it learns the
				// image path first.
				if (dirctBoss != null) {
					dirctBoss.onDirectClick(path);
				}
				// Nothing happens if no supervise implementation is registered.
				ISuperviseInterfacce superviseInte = (ISuperviseInterfacce) ImplerControl.getInstance()
						.getImpl(SuperviseContants.SUPERVISECONTANTS, "ISuperviseInterfacce", null);
				if (superviseInte != null) {
					superviseInte.startDirectBossActivity(context, REQUSE_DIRECT_BOSS, storeAppId, storeId, shopAppId, mModel.getLatitude(),
							mModel.getLongitude(), path);
				}
			}
		}  
		else if (v.getId() == R.id.llayout_lsd_jifen) {
			if (!NetStatus.hasNet(context)) {
				BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
			}else {
				IIntegralPayInterface payintegral = (IIntegralPayInterface) ImplerControl.getInstance().getImpl(IntegralPayContants.INTEGRALPAYCONTANTS,
						"IIntegralPayInterface", null);
				if (payintegral != null) {
					payintegral.startPayActivity(context, storeAppId,storeAppId, storeId, mModel.getStoreName());
				}
			}
		}else if (v.getId() == R.id.llayout_lsd_sign) {
			// A store already signed ignores the tap before the network and login checks.
			if(isStoreSign){
				return;
			}
			if (!NetStatus.hasNet(context)) {
				BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
			}else if (!ILoginService.getIntance().isUserLogin()) {// 未登录状态
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			} else {
				ISignInInterface superviseInte = CompenetUtils.getSigncom();
				superviseInte.goToStoreSign(context,storeAppId,ILoginService.getIntance().getLoginUserId(),storeAppId, storeId, ILoginService
						.getIntance().getAccount(), ILoginService.getIntance().getLoginUserName(),new ISignInCallBack<ToStoreSignRes>() {

					@Override
					public void success(ToStoreSignRes obj) {
						// The store is marked signed on any success reply, even before isIsSuccess
						// is checked; the points dialog shows only when the reply also reports
						// success and has a non-empty code.
						setAlreaySignState();
						IIntegralInterface integralInterface = (IIntegralInterface) ImplerControl.getInstance().getImpl(
								IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
						if (integralInterface != null && obj.isIsSuccess() && !TextUtils.isEmpty(obj.getCode())) {
							showIntegratDialog(obj.getCode(),integralInterface);
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						Toast.makeText(context, isNoNetWork?"网络错误":errMsg, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}

	}
	/**
	 * Locks the sign entry and changes its label and colour. Both the sign-in reply and the
	 * sign-state query in setAreaView call it.
	 */
	protected void setAlreaySignState() {
		isStoreSign = true;
		lsd_tv_sign.setText("已签到");
		lsd_tv_sign.setTextColor(getResources().getColor(R.color.text_store_sign_bg));
	}
	public void showIntegratDialog(String jf,IIntegralInterface integralInterface){
		integralInterface.showIntegraltDialog(context).showIntegralView(AddIntegralTypeContants.SunConsume, null, null);
	}
	/**
	 * 是否显示伴定直播，积分购买，签到入口
	 */
	public void setAreaView(boolean isToBoss, boolean isBuy, boolean isSign) {
		// Each entry needs both its server flag and its component. For example, isToBoss true with
		// no to-boss component still hides the entry and skips onDirectVisibilty.
		boolean isboss = isToBoss && CompenetUtils.getIsToBossCompent();
		direct_boss.setVisibility(isboss ? View.VISIBLE : View.GONE);
		if (isboss && dirctBoss != null) {
			dirctBoss.onDirectVisibilty();
		}
		jifen_buy.setVisibility(isBuy ? View.VISIBLE : View.GONE);
		ISignInInterface singInter = CompenetUtils.getSigncom();
		// The sign entry also needs the points component, besides the sign component and the
		// server flag.
		boolean isSignState = isSign&&singInter!=null&&CompenetUtils.getIsJfCompent();
		shop_sign.setVisibility(isSignState ? View.VISIBLE : View.GONE);
		if(isSignState){
			// Asks whether this user has already signed at the shop, using the shop app id and the
			// last user id. A success reply with isIsSuccess locks the entry; a failure leaves it
			// tappable.
			singInter.getLiveStoreSignState(context, mModel.getShopAppId(), ILoginService.getIntance().getLastUserId(), new ISignInCallBack<ToStoreSignRes>() {
				
				@Override
				public void success(ToStoreSignRes obj) {
					if(obj.isIsSuccess()){
						setAlreaySignState();
					}
				}
				
				@Override
				public void fail(String errMsg, boolean isNoNetWork) {
					
				}
			});
		}
		// The visibilities read here are the ones set above, so the strip turns visible if at
		// least one entry is shown. Nothing here hides it again.
		if (direct_boss.getVisibility() != View.GONE || jifen_buy.getVisibility() != View.GONE || shop_sign.getVisibility() != View.GONE) {
			setThisVisibility(View.VISIBLE);
		}

	}

	/**
	 * Host hooks: onDirectClick receives the image path before the direct-boss screen starts, and
	 * onDirectVisibilty fires when the direct-boss entry becomes visible.
	 */
	public interface IDirectBossViewCallBack {
		void onDirectClick(String path);

		void onDirectVisibilty();
	}
}
