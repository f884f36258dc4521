/*
 * Shows a waiting screen while a store is being created: an auto-advancing carousel of tips, plus
 * a two-minute countdown label, while the presenter regenerates the store and is then polled for
 * the result. Two java.util.Timer instances post messages to the main-thread handler: what 1
 * advances the pager, what 2 ticks the countdown and what 3 triggers a result check. Presenter
 * callbacks either open the success screen and finish, or schedule another check ten seconds
 * later. Lifecycle callbacks cancel and restart both timers, and time spent paused is subtracted
 * from the countdown. When the countdown runs out, polling stops and a reminder dialog offers to
 * restart or leave.
 */
package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.adapter.EasySettleCreateStoreAdapter;
import com.jh.einfo.settledIn.entity.EasySettleSuccessBean;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.einfo.settledIn.interfaces.view.EasySettleCreateStoreView;
import com.jh.einfo.settledIn.presenter.EasySettleCreateStorePresenter;
import com.jh.einfo.utils.DeviceUtils;
import com.jh.einfo.widgets.DefaultPageTransformer;
import com.jh.einfo.widgets.EasySettleCreateStoreItemView;
import com.jh.einfo.widgets.StoreCreatRemindDialog;
import com.jh.einfo.widgets.XLoopViewPager;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EasySettleCreateStoreActivity extends JHFragmentActivity implements
		ViewPager.OnPageChangeListener, EasySettleCreateStoreItemView.OnViewpagerRecycleListener,
		XLoopViewPager.AutoPlayDelegate, XLoopViewPager.OnViewPagerTouchEvent, EasySettleCreateStoreView {

	/**
	 * Minimum page count before the carousel auto-plays; onTimeResume and onTimePause both compare
	 * views against it.
	 */
	public static int RECYCLECOUNT = 2;
	private XLoopViewPager viewPager;
	private List<EasySettleCreateStoreItemView> views;

	/**
	 * Wall-clock millis set in onPause; onResume subtracts the elapsed seconds from timerNum.
	 */
	private long backStageStartTime;

	private long backStageEndTime;
	private EasySettleCreateStoreAdapter mAdapter;
	/**
	 * Last position reported by onPageSelected; the advance message moves one past it. It can
	 * exceed the page count, so the indicator maps it with a modulo.
	 */
	private int currentPosition;

	/**
	 * Set while the carousel timer runs, so onTimeResume never starts a second one.
	 */
	private boolean isStartTime;
	private List<EasySettleSuccessBean> srcList;

	private LinearLayout inditorContainer;

	private Timer timer;
	private MyTimerTask task;

	private JHTitleBar titlebar;

	private EasySettleCreateStorePresenter presenter;
	private TextView resultView;

	private String storeId;

	private StoreEnterEntranceDto currentEntrance;

	private TextView titleView;

	private Timer countDownTimer;

	private CountDownTask countDownTask;

	/**
	 * Seconds left on the countdown label, starting at 120.
	 */
	private int timerNum = 2*60;

	/**
	 * While the reminder dialog is up, onResume does not restart the countdown.
	 */
	private boolean isRemindShowing;
	
	/**
	 * Created on the main thread, so messages posted from the timer threads are handled on the UI
	 * thread.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				viewPager.setCurrentItem(currentPosition + 1);
			} else if (msg.what == 2) {
				StringBuffer stringBuffer = new StringBuffer();
				// Each tick shows the pre-decremented value, e.g. 120 shows 119. Once timerNum
				// reaches 1, the countdown stops, any pending check is dropped and the dialog
				// appears.
				if (timerNum > 1) {
					stringBuffer.append("努力创建中…").append("(")
							.append(--timerNum).append(")");
				} else {
					stringBuffer.append("努力创建中");
					onCountDownTimePause();
					if(mHandler != null){
						mHandler.removeMessages(3);
					}
					showRemindDialog();
				}

				resultView.setText(stringBuffer.toString());
			} else if(msg.what == 3){
				// The outcome arrives through onCheckSuccess or onCheckFail.
				presenter.checkCreateResult(storeId);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_easy_settle_create_store);

		// Both extras are written by the static getIntent below.
		storeId = getIntent().getStringExtra("storeId");
		currentEntrance = (StoreEnterEntranceDto) getIntent()
				.getSerializableExtra("currentEntrance");

		// An empty DTO keeps the success screen from receiving a null entrance.
		if (currentEntrance == null) {
			currentEntrance = new StoreEnterEntranceDto();
		}

		titlebar = (JHTitleBar) findViewById(R.id.titlebar);
		titlebar.setTitleText("创建门店");

		titlebar.setOnViewClick(new JHTitleBar.OnViewClickListener() {

			@Override
			public void onRightClick() {
			}

			@Override
			public void onLeftClick() {
				finish();
			}

			@Override
			public void onCenterClick() {

			}
		});

		titleView = (TextView) findViewById(R.id.title_view);
		resultView = (TextView) findViewById(R.id.result_view);

		inditorContainer = (LinearLayout) findViewById(R.id.inditor_container);
		viewPager = (XLoopViewPager) findViewById(R.id.viewPager);

		viewPager.setPageTransformer(false, new DefaultPageTransformer());
		viewPager.setScrollDuration(1500);
		viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Auto-play is driven by this activity's own timer in onTimeResume.
		viewPager.setAutoPlayDelegate(null);
		viewPager.setOnViewPagerTouchEventListener(this);

		mAdapter = new EasySettleCreateStoreAdapter(this);
		viewPager.setAdapter(mAdapter);
		viewPager.setOnPageChangeListener(this);

		// Must run after titleView and viewPager are found, since setView sizes the pager and sets
		// the first title.
		srcList = getData();
		setView(srcList);
		
		presenter = new EasySettleCreateStorePresenter(this, this);
		// Starts creation; the result comes back via onCreateStoreAgainSuccess or
		// onCreateStoreAgainFail.
		presenter.regenerate(storeId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pausing first clears isStartTime so a fresh carousel timer is created.
		onTimePause();
		onTimeResume();

		if (backStageStartTime != 0) {
			backStageEndTime = System.currentTimeMillis();
		}
		// Example: paused at 10 000 ms and resumed at 25 500 ms, so 15 seconds come off timerNum.
		// On the first resume both are 0 and nothing is subtracted.
		timerNum -= ((backStageEndTime - backStageStartTime) / 1000);

		backStageEndTime = 0;
		backStageEndTime = 0;

		if (!isRemindShowing) {
			// Pause then resume replaces any running countdown with one that first fires a second
			// later.
			onCountDownTimePause();
			onCountDownTimeResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		onTimePause();
		onCountDownTimePause();

		backStageStartTime = System.currentTimeMillis();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After the handler is cleared and nulled, timer tasks and presenter callbacks see null
		// and post nothing further.
		if(mHandler != null) {
			mHandler.removeMessages(3);
		}
		onTimePause();
		onCountDownTimePause();
		
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}

	/**
	 * Ten tips, each a caption and a drawable; list order is page and indicator order.
	 */
	private List<EasySettleSuccessBean> getData() {
		List<EasySettleSuccessBean> list = new ArrayList<>();

		list.add(new EasySettleSuccessBean("在“我的”-“门店管理”中维护门店信息", R.drawable.store_create_first));
		list.add(new EasySettleSuccessBean("在“人员管理”中添加单位员工", R.drawable.store_create_second));
		list.add(new EasySettleSuccessBean("添加直播加入阳光餐饮", R.drawable.store_create_third));
		list.add(new EasySettleSuccessBean("“我的”页面查看待办任务并进行处理", R.drawable.store_create_fourth));
		list.add(new EasySettleSuccessBean("是否自查是监管的重要依据", R.drawable.store_create_five));
		list.add(new EasySettleSuccessBean("补全资质，获取更多权益", R.drawable.store_create_six));
		list.add(new EasySettleSuccessBean("一店一码，快速推广", R.drawable.store_create_seven));
		list.add(new EasySettleSuccessBean("在“我的”-商城中购买认证设备", R.drawable.store_create_eight));
		list.add(new EasySettleSuccessBean("在“我的”-“健康证管理”管理健康证信息", R.drawable.store_create_nine));
		list.add(new EasySettleSuccessBean("在“我的”-“我的设备”中可查看管理设备", R.drawable.store_create_ten));
		return list;
	}

	private void setView(List<EasySettleSuccessBean> itemBeans) {
		if (itemBeans == null || itemBeans.size() == 0) {
			return;
		}
		views = new ArrayList<>();
		for (int i = 0; i < itemBeans.size(); i++) {

			EasySettleCreateStoreItemView itemView = new EasySettleCreateStoreItemView(
					this);

			// The pager is sized once: width is the screen minus 50dp per side, and height keeps a
			// 735:1215 ratio. Example: a 1080px screen at density 3 gives 780px wide and
			// 780*1215/735 = 1289px high.
			if (i == 0) {
				LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) viewPager
						.getLayoutParams();
				int width = DeviceUtils.getScreenWidth(this)
						- DeviceUtils.dip2px(this, 50) * 2;
				rl.height = width * 1215 / 735;
				viewPager.setLayoutParams(rl);

				// Reads srcList rather than itemBeans, so srcList must be assigned before setView
				// is called.
				titleView.setText(srcList.get(i).getTitle());

			}
			itemView.setData(itemBeans.get(i));
			views.add(itemView);
		}
		mAdapter.setList(views);
		mAdapter.notifyDataSetChanged();
		inditorContainer.removeAllViews();
		// One dot per item, 5dp tall with 2dp side margins; the selected dot is 15dp wide and the
		// others are 5dp.
		for (int i = 0; i < itemBeans.size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setBackground(getResources().getDrawable(
					R.drawable.settle_inditor_bg));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			inditorContainer.addView(imageView);
			LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) imageView
					.getLayoutParams();
			rl.height = DeviceUtils.dip2px(this, 5);
			rl.leftMargin = DeviceUtils.dip2px(this, 2);
			rl.rightMargin = DeviceUtils.dip2px(this, 2);
			if (i == 0) {
				imageView.setSelected(true);
				rl.width = DeviceUtils.dip2px(this, 15);
			} else {
				imageView.setSelected(false);
				rl.width = DeviceUtils.dip2px(this, 5);
			}
			imageView.setLayoutParams(rl);

		}
		// A single page needs no indicator.
		if (inditorContainer.getChildCount() > 1) {
			inditorContainer.setVisibility(View.VISIBLE);
		} else {
			inditorContainer.setVisibility(View.GONE);
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = position;

		for (int i = 0; i < inditorContainer.getChildCount(); i++) {
			LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) inditorContainer
					.getChildAt(i).getLayoutParams();

			// Maps the looped pager position onto a dot index, e.g. with 10 dots position 13
			// selects dot 3 and the fourth tip's title.
			if (i == position % inditorContainer.getChildCount()) {
				inditorContainer.getChildAt(i).setSelected(true);
				rl.width = DeviceUtils.dip2px(this, 15);
				titleView.setText(srcList.get(i).getTitle());
			} else {
				inditorContainer.getChildAt(i).setSelected(false);
				rl.width = DeviceUtils.dip2px(this, 5);
			}

			inditorContainer.getChildAt(i).setLayoutParams(rl);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onCheckSuccess() {
		startActivity(EasySettleSuccessActivity.getIntent(this, currentEntrance,
				storeId));
		finish();
	}

	@Override
	public void onCheckFail(String msg) {
		if(mHandler != null) {
			// Polls again in ten seconds through message 3, until success or the countdown ends.
			mHandler.sendEmptyMessageDelayed(3, 10 * 1000);
		}
	}

	@Override
	public void onCreateStoreAgainSuccess() {
		startActivity(EasySettleSuccessActivity.getIntent(this, currentEntrance,
				storeId));
		finish();
	}

	@Override
	public void onCreateStoreAgainFail(String msg) {
		if(mHandler != null) {
			mHandler.sendEmptyMessageDelayed(3, 10 * 1000);
		}
	}

	
	/**
	 * Shows the current count at once, then ticks every second. Callers cancel any earlier
	 * countdown first, because the fields holding the old timer are overwritten here.
	 */
	private void onCountDownTimeResume() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("努力创建中…").append("(").append(timerNum).append(")");
		resultView.setText(stringBuffer.toString());
		countDownTimer = new Timer();
		countDownTask = new CountDownTask();
		countDownTimer.schedule(countDownTask, 1000, 1000);
	}

	/**
	 * Cancelling stops future runs; removing message 2 also drops ticks already queued, so the
	 * count doesn't drop after a pause.
	 */
	private void onCountDownTimePause() {
		if (countDownTimer != null && countDownTask != null) {
			countDownTimer.cancel();
			countDownTimer = null;
			countDownTask.cancel();
			countDownTask = null;
			if (mHandler != null) {
				mHandler.removeMessages(2);
			}
		}

	}

	@Override
	public void handleAutoPlayActionUpOrCancel(float xVelocity) {
		onTimeResume();
	}

	/**
	 * Touching the pager stops auto-advance so pages don't move under the finger.
	 */
	@Override
	public void onTouchDown() {

		Log.i("aaaaaaaaaaaa", "viewpager点击");
		onTimePause();
	}

	@Override
	public void onTouchUp() {
		Log.i("aaaaaaaaaaaa", "viewpager弹起");
		onTimeResume();
	}

	@Override
	public void OnViewpagerRecycle(boolean isStop) {
		if (isStop) {

			onTimePause();
		} else {

			onTimeResume();
		}
	}

	private void onTimeResume() {
		if (!isStartTime && views != null && views.size() >= RECYCLECOUNT) {
			isStartTime = true;
			timer = new Timer();
			task = new MyTimerTask();

			// First advance after 3 seconds, then every 3 seconds.
			timer.schedule(task, 3000, 3000);
		}
	}

	private void onTimePause() {
		if (timer != null && isStartTime) {
			if (views != null && views.size() >= RECYCLECOUNT) {
				isStartTime = false;
				timer.cancel();
				timer = null;
				task.cancel();
				task = null;

				if (mHandler != null) {
					// Drops an advance already queued, so the page doesn't move after pausing.
					mHandler.removeMessages(1);
				}

			}
		}
	}

	/**
	 * Runs on the timer thread and only posts message 1; the page change happens in the handler.
	 */
	private class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			if (mHandler != null) {
				mHandler.sendEmptyMessage(1);
			}

		}
	}

	/*
	 * 计时任务
	 */
	private class CountDownTask extends TimerTask {
		@Override
		public void run() {
			if (mHandler != null) {
				mHandler.sendEmptyMessage(2);
			}

		}
	}
	
	/**
	 * 提醒对话框
	 */
	private void showRemindDialog() {
		// Avoids showing a dialog over an activity that is closing.
		if (!isFinishing()) {
			isRemindShowing = true;
			StoreCreatRemindDialog.createAlertDialog(this,
					new StoreCreatRemindDialog.OnDiaLogClick() {

						@Override
						public void onRight() {
							// Restarts the full 120-second wait and regenerates; polling resumes
							// through the presenter callbacks.
							timerNum = 2*60;
							isRemindShowing = false;

							onCountDownTimeResume();
							presenter.regenerate(storeId);
						}

						@Override
						public void onLeft() {
							finish();
						}

					});
		}

	}
	
	/**
	 * Builds the intent with the two extras that onCreate reads.
	 */
	public static Intent getIntent(Context context,
			StoreEnterEntranceDto currentEntrance, String storeId) {
		Intent intent = new Intent(context, EasySettleCreateStoreActivity.class);
		intent.putExtra("currentEntrance", currentEntrance);
		intent.putExtra("storeId", storeId);
		return intent;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back finishes immediately and consumes the event, so the waiting screen closes without
		// further handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
