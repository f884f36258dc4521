/*
 * Supplies the examine-task calendar screens with data and small view helpers. The two calendar
 * requests report through ExamineTaskView. requestTaskNameList reports through
 * SelfExamineDateTaskView, which only the three-argument constructor sets. Each callback skips a
 * null view, so with the two-argument constructor the task-name results are dropped. The remaining
 * methods are helpers: an arrow flip that keeps its state in the view's tag, a reflective
 * tab-width adjustment, and getters for the current year and month.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.model.req.ReqCalenderSubTaskByDate;
import com.jh.precisecontrolcom.patrol.model.req.ReqTaskByDate;
import com.jh.precisecontrolcom.patrol.model.res.ResTaskByDate;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrol.view.ExamineTaskView;
import com.jh.precisecontrolcom.patrol.view.SelfExamineDateTaskView;
import com.jh.precisecontrolcom.selfexamination.net.dto.TaskNameListDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.TaskNameLIstParam;

import java.lang.reflect.Field;
import java.util.Calendar;

public class ExamineTaskPresenter {
	private ExamineTaskView mExamineTaskView;
	private SelfExamineDateTaskView mSelfExamineDateTaskView;
	private Context mContext;

	public ExamineTaskPresenter(Context mContext, ExamineTaskView mExamineTaskView) {
		this.mContext = mContext;
		this.mExamineTaskView = mExamineTaskView;
	}

	public ExamineTaskPresenter(Context mContext, ExamineTaskView mExamineTaskView, SelfExamineDateTaskView selfExamineDateTaskView) {
		this.mContext = mContext;
		this.mExamineTaskView = mExamineTaskView;
		this.mSelfExamineDateTaskView = selfExamineDateTaskView;
	}

	public void requestCalendarTaskByDateAndStoreId(String storeId, String datetime,String classificationType) {
		ReqTaskByDate reqTaskByDate = new ReqTaskByDate();
		reqTaskByDate.setDateTime(datetime);
		reqTaskByDate.setStoreId(storeId);
		// The classification type is sent in the taskId field; the result reaches
		// examineTaskSuccess unchanged.
		reqTaskByDate.setTaskId(classificationType);
		HttpRequestUtils.postHttpData(reqTaskByDate, HttpUtils.requestCalendarTaskByDateAndStoreId(), new ICallBack<ResTaskByDate>() {
			@Override
			public void success(ResTaskByDate obj) {
				if (mExamineTaskView != null) {
					mExamineTaskView.examineTaskSuccess(obj);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mExamineTaskView != null) {
					mExamineTaskView.examineTaskFail(errMsg);
				}
			}
		}, ResTaskByDate.class);
	}

	/**
	 * Uses the same view callbacks as the method above but a different endpoint, and it also sends
	 * the app id. A result does not show which of the two requests produced it.
	 */
	public void requestCalendarSubTaskByDateAndStoreId(String storeId, String datetime,String classificationType) {
		ReqCalenderSubTaskByDate reqCalenderSubTaskByDate = new ReqCalenderSubTaskByDate();
		reqCalenderSubTaskByDate.setAppId(ParamUtils.getAppId());
		reqCalenderSubTaskByDate.setStoreId(storeId);
		reqCalenderSubTaskByDate.setDateTime(datetime);
		reqCalenderSubTaskByDate.setTaskId(classificationType);
		HttpRequestUtils.postHttpData(reqCalenderSubTaskByDate, HttpUtils.requestCalendarSubTaskByDateAndStoreId(), new ICallBack<ResTaskByDate>() {
			@Override
			public void success(ResTaskByDate obj) {
				if (mExamineTaskView != null) {
					mExamineTaskView.examineTaskSuccess(obj);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mExamineTaskView != null) {
					mExamineTaskView.examineTaskFail(errMsg);
				}
			}
		}, ResTaskByDate.class);
	}

	public void rotateArrows(View iv) {
		Animation rotateAnimation;
		// The tag must hold a boolean or its string form. "true" rotates 180 to 360 degrees, back
		// to rest; anything else rotates 0 to 180. A null tag throws NullPointerException.
		if (Boolean.valueOf(iv.getTag().toString())) {
			rotateAnimation = new RotateAnimation(180f, 360f, iv.getPivotX(), iv.getPivotY());
		} else {
			rotateAnimation = new RotateAnimation(0f, 180f, iv.getPivotX(), iv.getPivotY());

		}
		rotateAnimation.setDuration(300);
		// The view keeps its final angle after the 300 ms animation ends.
		rotateAnimation.setFillAfter(true);
		iv.startAnimation(rotateAnimation);
		// The tag is flipped, so alternate calls open and close the arrow.
		iv.setTag(!Boolean.valueOf(iv.getTag().toString()));
	}

	/**
	 * 设置TAB左右边距
	 *
	 * @param tabLayout
	 * @param padding
	 */
	public void setTabWidth(final TabLayout tabLayout, final int padding) {
		// Posted so that it runs after the TabLayout has attached and laid out its tab views.
		tabLayout.post(
				new Runnable() {
					@Override
					public void run() {
						try {
							// Relies on the first child being the tab strip and on each tab view
							// declaring a field named mTextView. If the field is missing, the
							// exception is printed and the remaining tabs stay unchanged.
							LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
							for (int i = 0; i < mTabStrip.getChildCount(); i++) {
								View tabView = mTabStrip.getChildAt(i);

								Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
								mTextViewField.setAccessible(true);
								TextView mTextView = (TextView) mTextViewField.get(tabView);
								mTextView.setMaxLines(1);

								tabView.setPadding(0, 0, 0, 0);

								//因为我想要的效果是  字多宽线就多宽，所以测量mTextView的宽度
								mTextView.measure(0, 0);
								int width = 0;
								width = mTextView.getMeasuredWidth();
								//设置tab左右间距为padding
								LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
								// Each tab becomes exactly as wide as its text, with padding on
								// each side. For example, 120 px of text with padding 20 takes 160
								// px of strip.
								params.width = width;
								params.leftMargin = padding;
								params.rightMargin = padding;
								tabView.setLayoutParams(params);
								tabView.invalidate();
							}
						} catch (NoSuchFieldException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * The date and store come from the caller; app, org and user ids come from ParamUtils.
	 */
	public void requestTaskNameList(String date, String storeId) {
		TaskNameLIstParam taskNameLIstParam = new TaskNameLIstParam();
		taskNameLIstParam.setTaskDate(date);
		taskNameLIstParam.setStoreId(storeId);
		taskNameLIstParam.setAppId(ParamUtils.getAppId());
		taskNameLIstParam.setOrgId(ParamUtils.getOrgId());
		taskNameLIstParam.setUserId(ParamUtils.getUserId());
		HttpRequestUtils.postHttpData(taskNameLIstParam, HttpUtils.requestTaskNameList(), new ICallBack<TaskNameListDto>() {
			@Override
			public void success(TaskNameListDto obj) {
				if (mSelfExamineDateTaskView != null) {
					mSelfExamineDateTaskView.examineDateTaskSuccess(obj);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mSelfExamineDateTaskView != null) {
					mSelfExamineDateTaskView.examineDateTaskFail(errMsg);
				}
			}
		}, TaskNameListDto.class);
	}

	/**
	 * 获取日历中的年
	 *
	 * @return
	 */
	public int getYear() {
		// Reads the year from the device's default calendar and time zone.
		Calendar date = Calendar.getInstance();
		return date.get(Calendar.YEAR);
	}

	/**
	 * 获取日历中的月
	 *
	 * @return
	 */
	public String getMonth() {
		Calendar date = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence the +1. Single digits are zero-padded, so March
		// gives "03" and November gives "11".
		int month = date.get(Calendar.MONTH) + 1;
		return month >= 10 ? month + "" : "0" + month;
	}
}
