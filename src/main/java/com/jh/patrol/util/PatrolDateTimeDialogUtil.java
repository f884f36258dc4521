/*
 * Shows a bottom-anchored, full-screen dialog whose picker depends on the type string of a
 * PatrolDateTime: a date picker, a 24-hour time picker, both, or a wheel over a list of DataString
 * items. showPatrolPow stores the context, listener and PatrolDateTime, then showDialogList
 * inflates the layout, recolors the picker dividers by reflection and calls initListener.
 * initListener wires the buttons, shows the pickers for the type and sets the starting date and
 * time text. Picker callbacks keep date, time or choiceData current, and the confirm button hands
 * choiceData to the listener before dismissing. The dialog and context are static, so
 * hiddenPatrolPow and setNoCancle act on whichever instance showed a dialog last.
 */
package com.jh.patrol.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jh.device.utils.AnimalUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.pelmedor.commonlib.R;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

public class PatrolDateTimeDialogUtil {

	DatePicker datePicker;

	TextView patrol_pow_cancle;
	TextView patrol_pow_true;
	TimePicker timePicker;
	NumberPicker numberPicker;
	View patrol_pow_empty_view;
	View emptyView;
	RelativeLayout patrol_pow_line;

	private DataString choiceData;

	/**
	 * Static, so it is shared by all instances and holds the most recently created dialog.
	 */
	static Dialog dialog = null;
	int width = 0;
	int height = 0;
	/**
	 * Picker mode copied from the PatrolDateTime in initListener; formatDate and the confirm
	 * handler both branch on it.
	 */
	String type = "0";

	static Context mcontext = null;

	PatrolDateTime dateTime;

	private OnDateTimeChoiceListener mChoiceBack = null;
	String time = "";
	String date = "";

	/**
	 * A color resource id, not a color value; it is resolved through mcontext each time a divider
	 * or button text is colored.
	 */
	int themeColor = R.color.patrol_green_color;

	/**
	 * The month is one-based here (1 to 12), unlike Calendar and DatePicker, which count months
	 * from 0.
	 */
	int chosenYear = 0;
	int chosenMonth = 0;
	int chosenDay = 0;

	public void showPatrolPow(Context context, View view, OnDateTimeChoiceListener cliclBack, PatrolDateTime mDateTime) {
		if (context != null) {
			dateTime = mDateTime;
			choiceData = new DataString();
			mcontext = context;
			mChoiceBack = cliclBack;
			// Screen size is read only once per instance; getSysNum casts the context to Activity,
			// so any other context type throws ClassCastException here.
			if (width == 0 || height == 0) {
				getSysNum(mcontext);
			}
			// The dialog opens only for list mode "1" or when a Calendar is supplied, because
			// every other mode reads its starting value from that Calendar.
			if ("1".equals(dateTime.getType())
					|| dateTime.getCalendar() != null) {
				showDialogList(mcontext);
			}

		}
	}

	public void showPatrolPow(Context context, View view, OnDateTimeChoiceListener cliclBack, PatrolDateTime mDateTime,
			int mThemeColor) {
		if (context != null) {
			// The color has to be set before showDialogList runs, since that method uses it for
			// the dividers and the button text.
			themeColor = mThemeColor;
			dateTime = mDateTime;
			choiceData = new DataString();
			mcontext = context;
			mChoiceBack = cliclBack;

			if (width == 0 || height == 0) {
				getSysNum(mcontext);
			}
			if ("1".equals(dateTime.getType())
					|| dateTime.getCalendar() != null) {
				showDialogList(mcontext);
			}

		}
	}

	/**
	 * Works through the static dialog, so it also closes a dialog that was shown by another
	 * instance.
	 */
	public void hiddenPatrolPow() {
		if (mcontext != null) {
			if (dialog != null) {
				if (dialog.isShowing()) {
					hiddenDismiss();
				}
			}
		}
	}

	public void getSysNum(Context mContext) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
	}

	public void showDialogList(Context context) {

		if (context != null) {
			try {
				mcontext = context;
				View view = View.inflate(context,
						R.layout.patrol_pow_choice_date_time, null);

				emptyView = view
						.findViewById(R.id.patrol_pow_empty_view);

				patrol_pow_cancle = (TextView) view
						.findViewById(R.id.patrol_pow_cancle);
				patrol_pow_true = (TextView) view
						.findViewById(R.id.patrol_pow_true);

				datePicker = (DatePicker) view.findViewById(R.id.datePicker);
				timePicker = (TimePicker) view.findViewById(R.id.timePicker);
				numberPicker = (NumberPicker) view
						.findViewById(R.id.numberPicker);
				patrol_pow_line = (RelativeLayout) view
						.findViewById(R.id.patrol_pow_line);
				setDatePickerDividerColor(datePicker);
				setDatePickerDividerColor(timePicker);
				setDatePickerDividerColor(numberPicker);
				// Runs after every view lookup above, because it attaches listeners to these views
				// and changes their visibility.
				initListener();
				patrol_pow_cancle.setTextColor(mcontext.getResources()
						.getColor(themeColor));
				patrol_pow_true.setTextColor(mcontext.getResources().getColor(
						themeColor));

				view.measure(0, 0);

				// The panel animation is started before the dialog exists and is given the screen
				// height and a duration argument of 400.
				AnimalUtils.showTranslationUpAnimal(emptyView,
						patrol_pow_line, 400, height);
				dialog = new Dialog(context, R.style.patrol_dialog);
				// The content view and window attributes are applied after show(); the window
				// takes the full width and height from getSysNum, sits at the bottom, has a
				// transparent background and has no window animation.
				dialog.show();
				dialog.setContentView(view);
				Window dialogWindow = dialog.getWindow();
				dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				dialogWindow.setGravity(Gravity.BOTTOM);

				lp.width = width;
				lp.height = height;
				lp.alpha = 1f;
				dialogWindow.setAttributes(lp);
				dialogWindow.setWindowAnimations(0);
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}

		}

	}

	private void initListener() {
		if (dateTime != null) {

			type = dateTime.getType();

			patrol_pow_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hiddenDismiss();
				}
			});
			patrol_pow_true.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// List mode keeps the DataString picked from the list, id included. Every
					// other mode sends the shared DataString with an empty id and text built from
					// date and time. For mode "4" that text is the date, a space, then the time,
					// such as the date followed by " 09:05".
					if (!"1".equals(type)) {
						choiceData.setId("");
						if ("2".equals(type)) {
							choiceData.setStr(time);
						} else if ("4".equals(type)) {
							choiceData.setStr(date + " " + time);
						} else if ("0".equals(type) || "3".equals(type)
								|| "5".equals(type)) {
							choiceData.setStr(date);
						}
					}
					mChoiceBack.onDateChoice(choiceData);
					hiddenDismiss();
				}
			});
			// Tapping the empty view closes the dialog the same way cancel does, without calling
			// the listener.
			emptyView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hiddenDismiss();
				}
			});

			// Modes 0, 3, 4 and 5 show the date picker, with focus blocked on its children so its
			// inner fields do not take focus.
			if ("0".equals(type) || "4".equals(type) || "3".equals(type) || "5".equals(type)) {
				datePicker.setVisibility(View.VISIBLE);
				datePicker.setDescendantFocusability(android.widget.DatePicker.FOCUS_BLOCK_DESCENDANTS);
				initDate(dateTime.getCalendar());
			}

			// Only mode "0" applies limits. A value of 0 means no limit on that side; otherwise
			// the value is passed to DatePicker as epoch milliseconds.
			if ("0".equals(type)) {
				if (dateTime != null) {
					if (dateTime.getMaxChoiceTime() != 0) {
						datePicker.setMaxDate(dateTime.getMaxChoiceTime());
					}
					if (dateTime.getMinChoiceTime() != 0) {
						datePicker.setMinDate(dateTime.getMinChoiceTime());
					}

				}
			}

			if ("2".equals(type) || "4".equals(type)) {
				timePicker.setVisibility(View.VISIBLE);
				timePicker.setIs24HourView(true);
				timePicker
						.setDescendantFocusability(android.widget.TimePicker.FOCUS_BLOCK_DESCENDANTS);
				// The starting time comes from the Calendar, so 9:05 gives "09:05"; the listener
				// below rewrites it in the same format on every wheel change.
				time = String.format("%02d:%02d", dateTime.getCalendar()
						.get(Calendar.HOUR_OF_DAY), dateTime.getCalendar()
						.get(Calendar.MINUTE));
				timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
					@Override
					public void onTimeChanged(TimePicker view, int hourOfDay,
							int minute) {
						time = String.format("%02d:%02d", hourOfDay, minute);
					}
				});
			}
			// The wheel covers indexes 0 to size - 1, shows each item's str and preselects the
			// first item, so the list must not be empty or get(0) throws.
			if ("1".equals(type)) {
				choiceData = dateTime.getStrList().get(0);
				numberPicker.setVisibility(View.VISIBLE);
				numberPicker.setMaxValue(dateTime.getStrList().size() - 1);
				numberPicker.setMinValue(0);
				numberPicker.setValue(0);
				numberPicker.setWrapSelectorWheel(false);
				numberPicker
						.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
				numberPicker.setDisplayedValues(getArrStr(dateTime
						.getStrList()));
				numberPicker
						.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
							@Override
							public void onValueChange(NumberPicker picker,
									int oldVal, int newVal) {
								// picker.getValue() equals newVal here and selects the list entry
								// that replaces choiceData.
								choiceData = dateTime.getStrList().get(
										picker.getValue());
							}
						});
			}
		}
	}

	/**
	 * Runs the hide animation on the same two views the show animation used, then dismisses the
	 * static dialog if one exists.
	 */
	private void hiddenDismiss() {
		AnimalUtils
				.hiddenTwoViewAnimal(emptyView, patrol_pow_line, 400);
		if (dialog != null) {
			dialog.dismiss();
		}

	}

	/**
	 * Keeps the list order, so each array index matches the wheel value set in initListener.
	 */
	public String[] getArrStr(List<DataString> strList) {
		String[] strArr = new String[strList.size()];
		for (int i = 0; i < strList.size(); i++) {
			strArr[i] = strList.get(i).getStr();
		}
		return strArr;
	}

	/**
	 * Acts on the static dialog, so it only has an effect after showDialogList has created one.
	 */
	public static void setNoCancle() {
		if (mcontext != null) {
			if (dialog != null) {
				dialog.setCancelable(false);
			}
		}
	}

	/**
	 * A null Calendar leaves both the picker and the date text unchanged, so date stays empty.
	 */
	private void initDate(Calendar calendar) {
		if(calendar!=null){
			chosenYear = calendar.get(Calendar.YEAR);
			// Converts to a one-based month: March has Calendar.MONTH 2, which gives chosenMonth
			// 3, and init below passes 2 back to the picker.
			chosenMonth = calendar.get(Calendar.MONTH) + 1;
			chosenDay = calendar.get(Calendar.DAY_OF_MONTH);
			date = formatDate();
			// Mode 3 hides the framework year spinner and mode 5 hides the day spinner, so the
			// visible fields match the text that formatDate produces.
			if ("3".equals(type)) {
				// hide the year spinner
				datePicker.findViewById(Resources.getSystem().getIdentifier(
						"year", "id", "android"))
						.setVisibility(View.GONE);
			} else if ("5".equals(type)) {
				// hide the day spinner
				datePicker.findViewById(Resources.getSystem().getIdentifier(
						"day", "id", "android"))
						.setVisibility(View.GONE);
			}

			datePicker.init(chosenYear, chosenMonth - 1, chosenDay,
					new DatePicker.OnDateChangedListener() {
						@Override
						public void onDateChanged(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							chosenYear = year;
							chosenMonth = monthOfYear + 1;
							chosenDay = dayOfMonth;
							date = formatDate();
						}
					});
		}

	}

	/**
	 * The date text for chosenYear, chosenMonth and chosenDay in the form the type uses. Type "3" is month and
	 * day only, e.g. month 3 and day 7 give "03-07". Type "5" is year and month, with the month
	 * padded to two digits, e.g. month 3 gives "-03" after the year. Any other type gives year,
	 * month and day, e.g. "2024-03-07".
	 */
	private String formatDate() {
		if ("3".equals(type)) {
			return String.format("%02d-%02d", chosenMonth, chosenDay);
		} else if ("5".equals(type)) {
			return String.format("%d-%02d", chosenYear, chosenMonth);
		} else {
			return String.format("%d-%02d-%02d", chosenYear, chosenMonth, chosenDay);
		}
	}

	/**
	 * Expects the DatePicker's first child to be a LinearLayout whose first child holds the
	 * spinners; each spinner is cast to NumberPicker and recolored.
	 */
	private void setDatePickerDividerColor(DatePicker datePicker) {
		LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);
		LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
		for (int i = 0; i < mSpinners.getChildCount(); i++) {
			NumberPicker nps = ((NumberPicker) mSpinners.getChildAt(i));
			changeLineColor(nps);
		}
	}

	private void setDatePickerDividerColor(NumberPicker datePicker) {
		// Recolors the numberPicker field that showDialogList assigned.
		NumberPicker picker = numberPicker;
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					pf.set(picker, new ColorDrawable(mcontext.getResources()
							.getColor(themeColor)));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	private void setDatePickerDividerColor(TimePicker datePicker) {
		// Finds the hour and minute wheels inside the timePicker field by their framework ids and
		// recolors both.
		Resources systemResources = Resources.getSystem();

		int hourNumberPickerId = systemResources.getIdentifier("hour", "id",
				"android");
		int minuteNumberPickerId = systemResources.getIdentifier("minute",
				"id", "android");

		NumberPicker hourNumberPicker = (NumberPicker) timePicker
				.findViewById(hourNumberPickerId);
		NumberPicker minuteNumberPicker = (NumberPicker) timePicker
				.findViewById(minuteNumberPickerId);
		changeLineColor(hourNumberPicker);
		changeLineColor(minuteNumberPicker);
	}

	private void changeLineColor(NumberPicker picker) {
		// Replaces NumberPicker's private mSelectionDivider drawable with a solid ColorDrawable in
		// the theme color. If no field has that name, nothing changes, and reflection errors are
		// only printed.
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					pf.set(picker, new ColorDrawable(mcontext.getResources()
							.getColor(themeColor)));

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	/**
	 * Hides the day field of the given picker. From API 21 on, it hides the view with the
	 * framework "day" id and then returns whether or not that view is found. On API 14 to 20 it
	 * reads the private spinner fields; on older versions it reads the picker fields, hiding the
	 * day and showing the month and year.
	 */
	public void hidePicker(DatePicker picker, int flag) {

		Class<? extends DatePicker> c = (Class<? extends DatePicker>) picker
				.getClass();
		Field fd = null;
		Field fm = null;
		Field fy = null;
		try {
			if (Build.VERSION.SDK_INT >= 21) {
				int identifier = Resources.getSystem().getIdentifier(
						"day", "id", "android");
				if(identifier != 0) {
					View findViewById = picker.findViewById(identifier);
					if(findViewById != null) {
						findViewById.setVisibility(View.GONE);
						return;
					}
				} 
				
				return;
			} else if (Build.VERSION.SDK_INT >= 14) {
				fd = c.getDeclaredField("mDaySpinner");
				fm = c.getDeclaredField("mMonthSpinner");
				fy = c.getDeclaredField("mYearSpinner");
			} else {
				fd = c.getDeclaredField("mDayPicker");
				fm = c.getDeclaredField("mMonthPicker");
				fy = c.getDeclaredField("mYearPicker");

			}

			fd.setAccessible(true);
			fm.setAccessible(true);
			fy.setAccessible(true);

			View vd = (View) fd.get(picker);
			View vm = (View) fm.get(picker);
			View vy = (View) fy.get(picker);

			vd.setVisibility(View.GONE);
			vm.setVisibility(View.VISIBLE);
			vy.setVisibility(View.VISIBLE);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
