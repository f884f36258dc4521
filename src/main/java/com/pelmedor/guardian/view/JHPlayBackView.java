/*
 * An Android FrameLayout that hosts an OpenGL video surface for recorded-file playback and
 * forwards its playback commands to the shared PlayBackControler singleton. setLiveKeys stores the
 * login values and date, hands the surface to the controller, starts the SDK and relays controller
 * events to the IPlayBackViewCallBack given through setPlayBackCallBack. It then calls startLive,
 * which logs in on a background thread. Set the callback before setLiveKeys, since the relayed
 * events call it without a null check.
 */
package com.pelmedor.guardian.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.opengles.OpenglesView;
import com.jh.camlinterface.interfaces.IPlayBackControlCallBack;
import com.jh.camlinterface.interfaces.IPlayBackView;
import com.jh.camlinterface.interfaces.IPlayBackViewCallBack;
import com.pelmedor.commonlib.R;
import com.pelmedor.guardian.controler.PlayBackControler;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JHPlayBackView extends FrameLayout implements IPlayBackView{

	 String                uid = "";
	 String                pwd = "";
	 String                userName = "";
	 String                clickDate = "";
	private OpenglesView glView;
	private Activity activity;
	
	public JHPlayBackView(Context context) {
		super(context);
		// Only this constructor sets activity, which sendMyToast needs in order to post to the UI
		// thread; views inflated from XML leave it null.
		activity = (Activity) context;
		initView();
	}
	
	public JHPlayBackView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public JHPlayBackView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView(){
		// Inflates the layout into this view and keeps its OpenGL surface, which setLiveKeys later
		// passes to the controller.
		View.inflate(getContext(), R.layout.jh_guardian_view, this);
		glView = (OpenglesView) this
				.findViewById(R.id.glVideo1);
	}
	
	public void sendMyToast(final Object msg) {

    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String _msg = "";
				// An Integer is taken as a string resource id and a String is shown as is; any
				// other type shows empty text.
				if (msg instanceof Integer) {
					_msg = JHPlayBackView.this.getResources().getString((Integer) msg);
				} else
					if (msg instanceof String) {
						_msg = (String) msg;
					}
				Toast.makeText(getContext(), _msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (!TextUtils.isEmpty(uid)) {
		}
	}

	public void initViewSize(int nWidth, int nHeight) {
		
	}

	@Override
	public void setLiveKeys(String uid,String pwd,String userName,String clickDate,String p2pDomain) {
		this.uid = uid;
		this.pwd = pwd;
		this.userName = userName;
		this.clickDate = clickDate;
		// With an empty uid nothing is wired to the controller, but startLive still runs and its
		// own check then skips the login.
		if (!TextUtils.isEmpty(uid)) {
			// The surface and SDK are set up here before the login is started below, so the
			// controller has somewhere to draw.
			PlayBackControler.getInstance().initGLView(glView, uid);
			PlayBackControler.getInstance().initSdk();
			PlayBackControler.getInstance().setIPlayBackControlCallBack(new IPlayBackControlCallBack() {

				@Override
				public void getDataSuccess(List<String> paths){
					// Forwards to the callback stored by setPlayBackCallBack; it must already be
					// set when the controller reports.
					iPlayBackCallBack.getDataSuccess(paths);
				}

				@Override
				public void getDataNoData(){

					iPlayBackCallBack.getDataNoData();
				}

				@Override
				public void PlaySuccess(int startPs){
					iPlayBackCallBack.PlaySuccess(startPs);
				}

				@Override
				public void PlayError() {
					iPlayBackCallBack.PlayError();
				}
			});
		}
		startLive();
	}

	@Override
	public void setPlayBackCallBack(IPlayBackViewCallBack iPlayBackCallBack) {
		this.iPlayBackCallBack = iPlayBackCallBack;
	}

	private IPlayBackViewCallBack iPlayBackCallBack;


	@Override
	public void setOnClickDate(String clickDate) {
		// Kept for the next startLive and also sent to the controller at once.
		this.clickDate = clickDate;
		PlayBackControler.getInstance().setOnClickDate(clickDate);
	}

	@Override
	public void playBackFileByPosition(int position) {
		PlayBackControler.getInstance().playBackFileByPosition(position);
	}

	@Override
	public void resumePlayNextTimer(){
		PlayBackControler.getInstance().resumePlayNextTimer();
	}

	@Override
	public void initPlayNextTimer(){
		PlayBackControler.getInstance().initPlayNextTimer();
	}

	@Override
	public void setCurrentPosition(int position){
		PlayBackControler.getInstance().setCurrentPosition(position);
	}

	@Override
	public void pausePlay() {
		PlayBackControler.getInstance().pausePlay();
	}

	@Override
	public void resumePlay() {
		PlayBackControler.getInstance().resumePlay();
	}

	@Override
	public void onDestroy() {
		PlayBackControler.getInstance().onDestroy();
	}

	public void startLive() {

		// A new pool is made on each call and only one task is submitted to it.
		ExecutorService executor = Executors.newFixedThreadPool(5);
		executor.execute(
				new Runnable() {
					@Override
					public void run() {
						// Login runs only when user name, password and uid are all non-empty;
						// clickDate is passed even when it is empty.
						if (!TextUtils.isEmpty(userName)
								&& !TextUtils.isEmpty(pwd)
								&& !TextUtils.isEmpty(uid)) {

							PlayBackControler.getInstance().loginCamrea(userName, pwd,uid,clickDate);
						}
					}
				});
		// shutdown lets the queued login finish and returns at once, so startLive never waits for
		// the login to complete.
		executor.shutdown();
	}
}
