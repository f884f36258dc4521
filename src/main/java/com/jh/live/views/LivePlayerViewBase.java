/*
 * Provides an abstract live-player view that lays an authorization overlay over the player and
 * switches it between loading, login, no-permission and error panels. Subclasses build the player
 * in initView and must set rl_player_root there so the overlay can be attached. Callers then call
 * a setLiveAuth overload. It either grants access directly or asks LiveAuthUtils asynchronously.
 * The returned code is stored in result and drives one of the show or hide methods, each of which
 * updates mIsHaveAuth and calls the matching abstract hook. Login runs through LoginActivity, and
 * this view is registered as a LoginReceiver callback only while a login it started is pending.
 */
package com.jh.live.views;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jh.admanagerinterface.interfaces.IADManager;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.auth.LiveAuthUtils;
import com.jh.live.auth.callbacks.ICheckLiveAuthCallback;
import com.jh.live.auth.callbacks.IRefreshAuthCallback;
import com.jh.live.auth.dtos.result.ResGroupsOfUserDto;
import com.jh.live.auth.dtos.result.ResLiveAuthDto;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.interfaces.ICameraAuthorityCallBack;
import com.jh.publicintelligentsupersion.utils.SharedPreferencesUtils;
import com.pelmedor.commonlib.R;

import java.io.File;
import java.util.List;

public abstract class LivePlayerViewBase extends RelativeLayout implements LoginCallback ,View.OnClickListener  {
	protected View mView;

	/**
	 * Overlay inflated from view_live_player_auth that holds the four state panels; it is added to
	 * rl_player_root only if the subclass set that field in initView.
	 */
	protected View mAuthView;
	/**
	 * Must be assigned by the subclass inside initView; when it is still null, the overlay is
	 * inflated and wired but never added to the view tree.
	 */
	protected RelativeLayout rl_player_root;
	private RelativeLayout rl_not_login;
	private ImageView im_content_no_login;
	private TextView loginBtn;
	private RelativeLayout rl_no_auth;
	private ImageView im_content_no_auth;
	private TextView tv_content_no_auth;
	private RelativeLayout rl_auth_error;
	private RelativeLayout rl_loading;
	private Context context;

	/**
	 * 直播类型
	 */
	public LiveEnum.LiveType mLiveType = LiveEnum.LiveType.ALI;
	/**
	 * 是否需要检查权限
	 */
	protected boolean mIsCheckAuth = false;
	/**
	 * 是否有权限查看
	 */
	protected boolean mIsHaveAuth = false;
	/**
	 * 只有当mIsCheckAuth==true时有用，直播的权限
	 */
	private ResLiveAuthDto mCameraAuth = null;
	/**
	 * 直播所属商家
	 */
	private String mStoreId;
	/**
	 * App id taken from the LiveStoreDetailModel passed to setLiveAuth and handed to
	 * checkLiveAuth; it keeps its previous value when that model is null.
	 */
	private String mStoreAppId;
	/**
	 * 直播id
	 */
	private String mLiveId;
	/**
	 * 当前用户所属组
	 */
	private List<ResGroupsOfUserDto.ContentBean> mUserGroups;
	/**
	 * When true, initBaseView hides the overlay's return button.
	 */
	protected boolean isContorReturn = false;

	/**
	 * True only between gotoLogin and loginFinished; the login callbacks ignore events while it is
	 * false.
	 */
	private boolean mIsGotoLoging = false;
	/**
	 * Last auth code from LiveAuthUtils, or -1 until a check or refresh has produced one.
	 */
	protected int result = -1;

	public LiveStoreVideoModel.Datas mLiveInfoDto;

	public LivePlayerViewBase(Context context) {
		super(context);
		initBaseView(context);
	}

	public LivePlayerViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBaseView(context);
	}

	public LivePlayerViewBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBaseView(context);
	}

	public LivePlayerViewBase(Context context, LiveEnum.LiveType liveType) {
		super(context);
		this.mLiveType = liveType;
		initBaseView(context);
	}

	public LivePlayerViewBase(Context context, LiveEnum.LiveType liveType, boolean is) {
		super(context);
		// Assigned before initBaseView because that method reads it to decide whether to hide the
		// return button.
		this.isContorReturn = is;
		this.mLiveType = liveType;
		initBaseView(context);
	}

	@Override
	public void onClick(View v) {
		// Dispatches the overlay's three clickable views: return goes to the subclass, login
		// starts the login flow, and refresh asks for permissions again.
		if (v.getId() == R.id.iv_auth_return) {
			onBackClick();
		}
		else if(v.getId() == R.id.tv_login){
			gotoLogin();
		}else if(v.getId() == R.id.tv_refresh){
			refreshAuth();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Drops the login callback so a pending login cannot call back into a detached view.
		LoginReceiver.unregisterCallBack(getContext(), this);
		super.onDetachedFromWindow();
	}

	@Override
	public void logout(String userId) {
		// Only a login started from this view's button is handled; a logout during it returns to
		// the login panel.
		if (mIsGotoLoging) {
			showLoginView();
			loginFinished();
		}
	}

	@Override
	public void login(String userId, boolean isAnon) {
		// A completed login queries permissions again for the new user instead of reusing the
		// previous result.
		if (mIsGotoLoging) {
			refreshAuth();
			loginFinished();
		}

	}

	@Override
	public void loginCancel() {
		if (mIsGotoLoging) {
			showLoginView();
			loginFinished();
		}
	}

	/**
	 * 设置直播的权限
	 *
	 * @param isCheckAuth
	 * @param auth        直播的权限对象
	 * @param storeId
	 */
	public void setLiveAuth(boolean isCheckAuth, ResLiveAuthDto auth, String storeId, String liveId) {
		this.mIsCheckAuth = isCheckAuth;
		// This auth object is what checkLiveAuth, and later refreshAuth through getLiveAuth, start
		// from.
		this.mCameraAuth = auth;
		this.mStoreId = storeId;
		this.mLiveId = liveId;
		// Grants access at once when no check is required; otherwise checkAuth replaces this
		// provisional value when the asynchronous answer arrives.
		mIsHaveAuth = !isCheckAuth;
		checkAuth();
	}

	/**
	 * 设置直播的权限
	 *
	 * @param isCheckAuth
	 * @param storeId
	 */
	public void setLiveAuth(boolean isCheckAuth, String storeId, String liveId, LiveStoreDetailModel mModel, LiveStoreVideoModel.Datas liveInfoDto) {
		this.mIsCheckAuth = isCheckAuth;
		this.mStoreId = storeId;
		// Unlike the first overload, mCameraAuth is not set here, so the check uses whatever auth
		// an earlier call or refresh stored, or null.
		if (mModel != null) {
			this.mStoreAppId = mModel.getAppId();
		}
		this.mLiveId = liveId;
		mIsHaveAuth = !isCheckAuth;
		this.mLiveInfoDto = liveInfoDto;
		checkAuth();
	}

	/**
	 * 设置直播的权限，结果通过回调返回
	 *
	 * @param isCheckAuth
	 * @param storeId
	 */
	public void setLiveAuth(boolean isCheckAuth, String storeId, String liveId, LiveStoreDetailModel mModel, LiveStoreVideoModel.Datas liveInfoDto, ICameraAuthorityCallBack cameraAuthorityCallBack) {
		this.mIsCheckAuth = isCheckAuth;
		this.mStoreId = storeId;
		if (mModel != null) {
			this.mStoreAppId = mModel.getAppId();
		}
		this.mLiveId = liveId;
		mIsHaveAuth = !isCheckAuth;
		this.mLiveInfoDto = liveInfoDto;
		// Same setup as the overload above, but the outcome is also reported through the given
		// callback.
		isCheckAuth(cameraAuthorityCallBack);
	}

	private void initBaseView(Context context) {
		this.context = context;
		// initView runs from the base constructor, before subclass field initializers; a subclass
		// field with an initializer that initView assigns is overwritten afterwards.
		initView(context);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the root's XML layout params are dropped and are set
		// explicitly below.
		mAuthView = inflater.inflate(R.layout.view_live_player_auth, null);
		if (rl_player_root != null) {
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			mAuthView.setLayoutParams(params);
			mAuthView.setVisibility(View.GONE);
			rl_player_root.addView(mAuthView);
		}
		if (isContorReturn) {
			mAuthView.findViewById(R.id.iv_auth_return).setVisibility(View.GONE);
		}
		rl_not_login = (RelativeLayout) mAuthView.findViewById(R.id.rl_not_login);
		im_content_no_login = (ImageView) mAuthView.findViewById(R.id.im_content_no_login);
		loginBtn=(TextView)mAuthView.findViewById(R.id.tv_login);
		rl_no_auth = (RelativeLayout) mAuthView.findViewById(R.id.rl_no_auth);
		im_content_no_auth = (ImageView) mAuthView.findViewById(R.id.im_content_no_auth);
		tv_content_no_auth = (TextView) mAuthView.findViewById(R.id.tv_content_no_auth);
		rl_auth_error = (RelativeLayout) mAuthView.findViewById(R.id.rl_auth_error);
		rl_loading = (RelativeLayout) mAuthView.findViewById(R.id.rl_loading);
		loginBtn.setOnClickListener(this);
		mAuthView.findViewById(R.id.iv_auth_return).setOnClickListener(this);
		mAuthView.findViewById(R.id.tv_refresh).setOnClickListener(this);
		// The cast requires each panel's parent in the layout to be a RelativeLayout; both panels
		// are then forced to fill the overlay.
		RelativeLayout.LayoutParams loginParams = (RelativeLayout.LayoutParams) rl_not_login.getLayoutParams();
		loginParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		loginParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		rl_not_login.setLayoutParams(loginParams);
		RelativeLayout.LayoutParams authParams = (RelativeLayout.LayoutParams) rl_no_auth.getLayoutParams();
		authParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		authParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		rl_no_auth.setLayoutParams(authParams);
	}

	private void checkAuth() {
		if (!mIsCheckAuth) {
			result = LiveAuthUtils.AUTH_HAVE_AUTH;
			hideAuthView();
		} else {
			// The answer arrives in a callback, and login state is read at that moment, so a
			// logged-out user sees the login panel whatever the code. Any code other than
			// have-auth or no-auth triggers refreshAuth.
			LiveAuthUtils.getInstance().checkLiveAuth(mCameraAuth, mLiveId,mLiveInfoDto,mStoreAppId, new ICheckLiveAuthCallback() {
				@Override
				public void onCheckLiveAuth(int auth) {
					result = auth;
					if (ILoginService.getIntance().isUserLogin()) {
						if (result == LiveAuthUtils.AUTH_HAVE_AUTH) {
							hideAuthView();
						} else if (result == LiveAuthUtils.AUTH_NO_AUTH) {
							showNoAuthView();
						} else {
							refreshAuth();
						}
					} else {
						showLoginView();
					}
				}
			});// 判断是否有观看直播权限
		}
	}

	/**
	 * Mirrors checkAuth but also reports to a callback that may be null; when no check is needed
	 * it only calls back with true and leaves the overlay unchanged.
	 */
	private void isCheckAuth(final ICameraAuthorityCallBack cameraAuthorityCallBack) {
		if (!mIsCheckAuth) {
			result = LiveAuthUtils.AUTH_HAVE_AUTH;
			if (cameraAuthorityCallBack != null) {
				cameraAuthorityCallBack.cameraAuthorityCallBack(true);
			}
		} else {
			LiveAuthUtils.getInstance().checkLiveAuth(mCameraAuth, mLiveId,mLiveInfoDto,mStoreAppId, new ICheckLiveAuthCallback() {
				@Override
				public void onCheckLiveAuth(int auth) {
					result = auth;
					if (ILoginService.getIntance().isUserLogin()) {
						if (result == LiveAuthUtils.AUTH_HAVE_AUTH) {
							hideAuthView();
							if (cameraAuthorityCallBack != null) {
								cameraAuthorityCallBack.cameraAuthorityCallBack(true);
							}
						} else if (result == LiveAuthUtils.AUTH_NO_AUTH) {
							showNoAuthView();
							if (cameraAuthorityCallBack != null) {
								cameraAuthorityCallBack.cameraAuthorityCallBack(false);
							}
						} else {
							// In this branch the callback is not invoked; the refresh outcome
							// shows only through the overlay and result.
							refreshAuth();
						}
					} else {
						showLoginView();
						if (cameraAuthorityCallBack != null) {
							cameraAuthorityCallBack.cameraAuthorityCallBack(false);
						}
					}

				}
			});// 判断是否有观看直播权限
		}
	}

	private void gotoLogin() {
		// The loading panel stays up until a login callback arrives. Registering here and
		// unregistering in loginFinished limits callbacks to this one attempt.
		showLoadingView();
		mIsGotoLoging = true;
		LoginReceiver.registerCallBack(getContext(), this);
		LoginActivity.startLogin(getContext());
	}

	private void loginFinished() {
		mIsGotoLoging = false;
		LoginReceiver.unregisterCallBack(getContext(), this);
	}

	private void refreshAuth() {
		// Shows loading first. A success code other than the three handled below changes nothing,
		// so the loading panel stays visible.
		showLoadingView();
		LiveAuthUtils.getInstance().refreshAuth(new IRefreshAuthCallback() {

			@Override
			public void refreshSuccessed(int checkAuth,ResLiveAuthDto auth, List<ResGroupsOfUserDto.ContentBean> muserGroups) {
				// Stored so the getters below hand them back to LiveAuthUtils on this and later
				// refreshes.
				mCameraAuth = auth;
				mUserGroups = muserGroups;
				if (checkAuth == LiveAuthUtils.AUTH_HAVE_AUTH) {
					result = LiveAuthUtils.AUTH_HAVE_AUTH;
					 hideAuthView();
				} else if (checkAuth == LiveAuthUtils.AUTH_NO_AUTH) {
					result = LiveAuthUtils.AUTH_NO_AUTH;
					showNoAuthView();
				}else if (checkAuth == LiveAuthUtils.AUTH_ERROR) {
					result = LiveAuthUtils.AUTH_ERROR;
					showErrorView();
				}
			}

			@Override
			public void refreshFailedByNoLogin() {
				showLoginView();
			}

			@Override
			public void refreshFailed(String msg, boolean isNoNetWork) {
				showErrorView();
			}

			@Override
			public String getStoreId() {
				return mStoreId;
			}

			@Override
			public String getLiveId() {
				return mLiveId;
			}

			@Override
			public ResLiveAuthDto getLiveAuth() {
				return mCameraAuth;
			}

			@Override
			public List<ResGroupsOfUserDto.ContentBean> getUserGroups() {
				return mUserGroups;
			}
		},mLiveInfoDto);
	}

	/**
	 * Each hook is called at the end of its matching show or hide method, after the overlay's
	 * visibility is final.
	 */
	protected abstract void onNoLogin();

	protected abstract void onNoAuth();

	protected abstract void onAuthError();

	protected abstract void onHaveAuth();

	protected abstract void onBackClick();

	/**
	 * Builds the player layout. Every constructor calls it before the overlay exists, and it must
	 * assign rl_player_root.
	 */
	protected abstract void initView(Context context);

	private void showLoadingView() {
		// Leaves mIsHaveAuth unchanged, so the previous permission state holds while a request is
		// pending.
		mAuthView.setVisibility(View.VISIBLE);
		rl_not_login.setVisibility(View.GONE);
		rl_no_auth.setVisibility(View.GONE);
		rl_auth_error.setVisibility(View.GONE);
		rl_loading.setVisibility(View.VISIBLE);
	}

	private void showLoginView() {
		// Each state method sets mIsHaveAuth, shows exactly one panel, then calls its subclass
		// hook.
		mIsHaveAuth = false;
		mAuthView.setVisibility(View.VISIBLE);
		rl_not_login.setVisibility(View.VISIBLE);
		rl_no_auth.setVisibility(View.GONE);
		rl_auth_error.setVisibility(View.GONE);
		rl_loading.setVisibility(View.GONE);
		//显示广告
		showAD(im_content_no_login, loginBtn);
		onNoLogin();
	}

	private void showNoAuthView() {
		mIsHaveAuth = false;
		mAuthView.setVisibility(View.VISIBLE);
		rl_not_login.setVisibility(View.GONE);
		rl_no_auth.setVisibility(View.VISIBLE);
		rl_auth_error.setVisibility(View.GONE);
		rl_loading.setVisibility(View.GONE);
		//显示广告
		showAD(im_content_no_auth, tv_content_no_auth);
		onNoAuth();
	}

	private void showErrorView() {
		mIsHaveAuth = false;
		mAuthView.setVisibility(View.VISIBLE);
		rl_not_login.setVisibility(View.GONE);
		rl_no_auth.setVisibility(View.GONE);
		rl_auth_error.setVisibility(View.VISIBLE);
		rl_loading.setVisibility(View.GONE);
		onAuthError();
	}

	private void hideAuthView() {
		// Apart from setLiveAuth without a check, only this method sets mIsHaveAuth to true.
		mIsHaveAuth = true;
		mAuthView.setVisibility(View.GONE);
		rl_not_login.setVisibility(View.GONE);
		rl_no_auth.setVisibility(View.GONE);
		rl_auth_error.setVisibility(View.GONE);
		rl_loading.setVisibility(View.GONE);
		onHaveAuth();
	}

	/**
	 * 显示广告
	 *
	 * @param imageView 广告内容界面
	 * @param textView  默认内容界面
	 */
	private void showAD(ImageView imageView, TextView textView) {
		// When no IADManager implementation is registered, the method returns without touching
		// either view, so the layout's default visibility stays.
		IADManager showAd = (IADManager) ImplerControl.getInstance().getImpl("admanager", "IADManager", null);
		if (showAd != null) {
			//控制广告显示的开关
			boolean hasPermisson = SharedPreferencesUtils.init(context, "sp_ad").getBoolean("ad_switch");
			// Both the switch and the image path come from the sp_ad preferences; with the switch
			// off or the path empty, the default text is shown instead of the image.
			if (hasPermisson) {
				String adLogoUrl = SharedPreferencesUtils.init(context, "sp_ad").getString("local_img_url");
				if (!TextUtils.isEmpty(adLogoUrl)) {
					imageView.setVisibility(View.VISIBLE);
					textView.setVisibility(View.GONE);
					//保证图片的拉伸，铺满整个屏幕
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					// A value beginning with http, which covers https as well, loads as a URL; any
					// other value is treated as a local file path and loaded through a file Uri.
					if (adLogoUrl.startsWith("http") || adLogoUrl.startsWith("https")) {
						Glide.with(context).load(adLogoUrl).asBitmap().into(imageView);
					} else {
						Glide.with(context).load(Uri.fromFile(new File(adLogoUrl))).asBitmap().into(imageView);
					}
				} else {
					imageView.setVisibility(View.GONE);
					textView.setVisibility(View.VISIBLE);
				}
			} else {
				imageView.setVisibility(View.GONE);
				textView.setVisibility(View.VISIBLE);
			}
		}
	}

	//创建显示本地广告图片的ImageView
	private ImageView addImgView(Context mContext) {
		// Builds a full-size stretched ImageView for the stored ad image. The image loads only on
		// API 17 or later and only when the context, cast to Activity, is not destroyed; otherwise
		// the view is returned empty.
		ImageView iv = new ImageView(mContext);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		iv.setLayoutParams(params);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		if (mContext != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				if (!((Activity) mContext).isDestroyed()) {
					if (getLocalImgUrl(mContext).startsWith("http") || getLocalImgUrl(mContext).startsWith("https")) {
						Glide.with(mContext).load(getLocalImgUrl(mContext)).asBitmap().into(iv);
					} else {
						Glide.with(mContext).load(Uri.fromFile(new File(getLocalImgUrl(mContext)))).asBitmap().into(iv);
					}
				}
			}
		}
		return iv;
	}

	private String getLocalImgUrl(Context mContext) {
		// Reads the same sp_ad key as showAD with an empty-string default; an empty value takes
		// the file branch in addImgView.
		return mContext.getSharedPreferences("sp_ad", Context.MODE_PRIVATE).getString("local_img_url", "");
	}

}
