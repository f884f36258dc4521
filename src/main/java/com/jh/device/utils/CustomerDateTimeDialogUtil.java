/*
 * Shows a bottom dialog with two 24-hour TimePickers for choosing a start time and an end time,
 * and reports the choice to an OnDateTimeChoiceListener. A caller invokes showPatrolPow, which
 * stores the listener and theme colour and measures the screen once. showDialogList then inflates
 * the layout, tints the picker dividers, wires the buttons and opens the Dialog. The dialog and
 * its context sit in static fields shared by all instances, and the dismiss listener clears them
 * only while the dismissed dialog is still the current one. Picker changes are kept as "HH:mm"
 * strings, which confirm compares as text before calling back.
 */
package com.jh.device.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.device.model.PatrolDateTime;
import com.pelmedor.commonlib.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomerDateTimeDialogUtil {
    /**
     * Static, so setNoCancle and every instance act on the most recently shown dialog.
     */
    static Dialog dialog = null;
    static Context mcontext = null;
    PatrolDateTime dateTime;
    private OnDateTimeChoiceListener mChoiceBack = null;
    /**
     * Created fresh on each show, filled with the chosen times on confirm, and passed to the
     * listener.
     */
    private DataString choiceData;

    View emptyView;
    TextView patrol_pow_cancle, patrol_pow_true;
    RelativeLayout patrol_pow_line;
    View patrol_pow_empty_view;
    TimePicker timePicker_start;
    TimePicker timePicker_end;

    /**
     * Screen size in pixels, read by getSysNum and reused both for the dialog window size and for
     * the slide distance.
     */
    int width = 0, height = 0;
    /**
     * Current picker values as zero-padded "HH:mm"; both start at the present time, so confirming
     * without touching either picker finds them equal.
     */
    String srart_time = "", end_time = "", date = "";

    /**
     * Holds a colour resource id, not a colour value, and is resolved through
     * getResources().getColor wherever it is used.
     */
    int themeColor = R.color.device_color_146FD1;
    int year1 = 0, month1 = 0, day1 = 0;

    /**
     * 屏蔽返回按钮
     */
    public static void setNoCancle() {
        // Has effect only while a dialog is current, and does nothing before the first show or
        // after a dismissal.
        if (mcontext != null) {
            if (dialog != null) {
                dialog.setCancelable(false);
            }

        }
    }

    /**
     * Keeps the current theme colour, whereas the other overload replaces it first.
     */
    public void showPatrolPow(Context mContext, View anchorView, OnDateTimeChoiceListener choiceBack, PatrolDateTime dTime) {
        if (mContext != null) {
            dateTime = dTime;
            choiceData = new DataString();
            mcontext = mContext;
            mChoiceBack = choiceBack;
            // The screen is measured only when no size has been stored yet, so later shows on the
            // same instance reuse the first size.
            if (width == 0 || height == 0) {
                getSysNum(mcontext);
            }
            showDialogList(mcontext);
        }
    }


    /**
     * Same as the overload above, except that it first sets the theme colour used for the button
     * text and the picker dividers.
     */
    public void showPatrolPow(Context mContext, OnDateTimeChoiceListener choiceBack, PatrolDateTime dTime, int mThemeColor) {
        if (mContext != null) {
            themeColor = mThemeColor;
            dateTime = dTime;
            choiceData = new DataString();
            mcontext = mContext;
            mChoiceBack = choiceBack;
            if (width == 0 || height == 0) {
                getSysNum(mcontext);
            }
            showDialogList(mcontext);
        }
    }

    /**
     * Does nothing unless a dialog is current and showing; otherwise it runs the same
     * fade-and-dismiss as the cancel button.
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

    /**
     * The cast requires an Activity context.
     */
    public void getSysNum(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        //获取屏幕的高
        height = dm.heightPixels;
    }

    public void showDialogList(Context mContext) {
        if (mContext != null) {
            try {
                mcontext = mContext;
                // The views are looked up fresh on each show, so the fields always point into the
                // current dialog's layout.
                View contentView = View.inflate(mContext, R.layout.layout_device_date_time, null);
                emptyView = contentView.findViewById(R.id.patrol_pow_empty_view);
                patrol_pow_cancle = (TextView) contentView.findViewById(R.id.patrol_pow_cancle);
                patrol_pow_true = (TextView) contentView.findViewById(R.id.patrol_pow_true);
                timePicker_start = (TimePicker) contentView.findViewById(R.id.timePicker_start);
                timePicker_end = (TimePicker) contentView.findViewById(R.id.timePicker_end);
                patrol_pow_line = (RelativeLayout) contentView.findViewById(R.id.patrol_pow_line);
                // The tinting reads mcontext and themeColor, so it must run after mcontext is set
                // just above.
                setDatePickerDividerColor(timePicker_start);
                setDatePickerDividerColor(timePicker_end);
                // Besides wiring the clicks, this resets both stored times to the present time, so
                // each opening starts fresh.
                initListener();
                patrol_pow_cancle.setTextColor(mcontext.getResources().getColor(themeColor));
                patrol_pow_true.setTextColor(mcontext.getResources().getColor(themeColor));


                // Measures the view with unspecified size constraints (spec 0).
                contentView.measure(0, 0);
                // Over 400 ms the panel slides up from height pixels below while the backdrop and
                // the panel fade in; the animation starts before the dialog is shown.
                AnimalUtils.showTranslationUpAnimal(emptyView, patrol_pow_line, 400, height);

                dialog = new Dialog(mContext, R.style.device_dialog);
                // Captured locally so the dismiss listener can tell whether the static field still
                // holds this dialog; if a newer dialog has replaced it, the newer references are
                // left alone.
                final Dialog shownDialog = dialog;
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (dialog == shownDialog) {
                            dialog = null;
                            mcontext = null;
                        }
                    }
                });
                // The content and window attributes are applied after show(): the window is
                // transparent, sits at the bottom, and takes the stored screen width and height.
                dialog.show();
                dialog.setContentView(contentView);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.BOTTOM);
                lp.width = width;
                lp.height = height;
                lp.alpha = 1.0f;
                dialogWindow.setAttributes(lp);
                // Window animations are turned off, so the only motion comes from AnimalUtils.
                dialogWindow.setWindowAnimations(0);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        }

    }


    private void initListener() {
        //隐藏面板
        patrol_pow_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenDismiss();
            }
        });
        //回调接口
        patrol_pow_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing as text matches time order because both strings are fixed-width
                // zero-padded "HH:mm", for example "09:30" < "10:05". A range that crosses
                // midnight, such as 22:00 to 02:00, is therefore refused.
                if (srart_time.compareTo(end_time) > 0) {
                    Toast.makeText(mcontext, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else if (srart_time.compareTo(end_time) == 0) {
                    Toast.makeText(mcontext, "开始时间不能和结束时间相同", Toast.LENGTH_SHORT).show();
                } else {
                    choiceData.setStartTime(srart_time);
                    choiceData.setEndTime(end_time);
                    // The listener receives the DataString created in showPatrolPow, and the
                    // dialog is dismissed after the callback returns.
                    mChoiceBack.onDateChoice(choiceData);
                    hiddenDismiss();
                }
            }
        });
        //隐藏面板
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenDismiss();
            }
        });

        // The pickers are not set from code, so they show their own default time, the current time
        // for a TimePicker, and the string agrees with them until the user scrolls.
        srart_time = getNowDate();
        timePicker_start.setVisibility(View.VISIBLE);
        timePicker_start.setIs24HourView(true);
        // Blocking descendant focus keeps the inner fields from taking focus, so values change
        // only by scrolling.
        timePicker_start.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        timePicker_start.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int min) {
                // Zero-padding keeps the text comparison on confirm correct; for example 9 and 5
                // become "09:05".
                srart_time = String.format("%02d:%02d", hour, min);
            }
        });

        timePicker_end.setVisibility(View.VISIBLE);
        timePicker_end.setIs24HourView(true);
        timePicker_end.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        end_time = getNowDate();
        timePicker_end.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int min) {
                end_time = String.format("%02d:%02d", hour, min);
            }
        });
    }

    /**
     * Uses the default locale and time zone.
     */
    public static String getNowDate(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }
    private void hiddenDismiss() {
        // The fade starts but dismiss() runs at once without waiting for it, and the dismiss
        // listener then clears the static dialog and context.
        AnimalUtils.hiddenTwoViewAnimal(emptyView, patrol_pow_line, 400);
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * 设置年月日之间的分隔线颜色为当前APP的主题色
     *
     * @param datePicker
     */
    private void setDatePickerDividerColor(DatePicker datePicker) {
        // Assumes the picker's first child is a LinearLayout whose first child holds only
        // NumberPickers, and tints each of them through changeLineColor.
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
            changeLineColor(picker);
        }
    }

    /**
     * Replaces NumberPicker's private mSelectionDivider by reflection; if no such field exists the
     * loop ends with nothing changed, and access or resource errors are only logged.
     */
    private void setDatePickerDividerColor(NumberPicker datePicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        Field field;
        for (Field pickerField : pickerFields) {
            if (pickerField.getName().equals("mSelectionDivider")) {
                field = pickerField;
                field.setAccessible(true);
                try {
                    field.set(datePicker, new ColorDrawable(mcontext.getResources().getColor(themeColor)));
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
     * 设置小时和分钟之间的分隔线颜色
     *
     * @param timePicker
     */
    private void setDatePickerDividerColor(TimePicker timePicker) {
        Resources system = Resources.getSystem();
        // Finds the framework's hour and minute NumberPickers inside the TimePicker by their
        // system ids "hour" and "minute".
        int hourNumberPickerId = system.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = system.getIdentifier("minute", "id", "android");

        NumberPicker hourNumberPicker = (NumberPicker) timePicker.findViewById(hourNumberPickerId);
        NumberPicker minuteNumberPicker = (NumberPicker) timePicker.findViewById(minuteNumberPickerId);
        changeLineColor(hourNumberPicker);
        changeLineColor(minuteNumberPicker);

    }

    /**
     * Same reflection as the NumberPicker overload: the first field named mSelectionDivider gets a
     * ColorDrawable in the theme colour.
     */
    private void changeLineColor(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        Field field;
        for (Field pickerField : pickerFields) {
            if (pickerField.getName().equals("mSelectionDivider")) {
                field = pickerField;
                field.setAccessible(true);
                try {
                    field.set(picker, new ColorDrawable(mcontext.getResources().getColor(themeColor)));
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
     * 隐藏日，显示年和月
     *
     * @param datePicker
     */
    public void hidePicker(DatePicker datePicker, int flag) {
        // On Lollipop and later it only hides the framework "day" spinner, found by system id, and
        // leaves month and year as they are. Earlier versions read the private spinner fields by
        // reflection, hide the day spinner and force month and year visible.
        View daySpinner = null;
        View monthSpinner = null;
        View yearSpinner = null;
        try {
            Class<?> datePickerClass = datePicker.getClass();
            Field yearField = null;
            Field monthField = null;
            Field dayField = null;
            //版本反射
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Resources systemResources = Resources.getSystem();
                int daySpinnerId = systemResources.getIdentifier("day", "id", "android");

                if (daySpinnerId != 0) {

                    daySpinner = datePicker.findViewById(daySpinnerId);

                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                        return;
                    }
                }
                // Also returns when the id or the view is missing, so the reflection path below
                // runs only before Lollipop.
                return;

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                //版本14
                dayField = datePickerClass.getDeclaredField("mDaySpinner");
                monthField = datePickerClass.getDeclaredField("mMonthSpinner");
                yearField = datePickerClass.getDeclaredField("mYearSpinner");

            } else {
                //版本14以下
                dayField = datePickerClass.getDeclaredField("mDayPicker");
                monthField = datePickerClass.getDeclaredField("mMonthPicker");
                yearField = datePickerClass.getDeclaredField("mYearPicker");

            }
            //设置权限
            dayField.setAccessible(true);
            monthField.setAccessible(true);
            yearField.setAccessible(true);
            //获取支持版本中的View
            daySpinner = (View) dayField.get(datePicker);
            monthSpinner = (View) monthField.get(datePicker);
            yearSpinner = (View) yearField.get(datePicker);

            daySpinner.setVisibility(View.GONE);
            monthSpinner.setVisibility(View.VISIBLE);
            yearSpinner.setVisibility(View.VISIBLE);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


}
