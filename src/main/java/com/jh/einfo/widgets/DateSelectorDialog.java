/*
 * Bottom-anchored dialog with three wheels for picking a year, a month and a day. On construction
 * it builds the option lists, binds the wheels and buttons, and preselects today. Each wheel's
 * end-of-scroll callback updates the matching mCurrent* field, and a change of year or month
 * reloads the day wheel with that month's length. The mCurrent* strings hold bare numeric codes
 * such as "2016", "8" and "15", and the confirm button hands these to the listener. setShowDate
 * can move the selection to a given date after construction, and show stretches the window to the
 * full display width.
 */
package com.jh.einfo.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.model.DataModel;

import java.util.ArrayList;
import java.util.Calendar;

public class DateSelectorDialog extends Dialog implements View.OnClickListener {
    private WheelView mViewYear;
    private WheelView mViewMonth;
    private WheelView mViewDay;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;

    /**
     * Each entry's code is the bare number and its name adds a unit character, which getText
     * strips again when a wheel reports its text.
     */
    protected ArrayList<DataModel> mYears = new ArrayList<DataModel>();
    protected ArrayList<DataModel> mMonths = new ArrayList<DataModel>();
    /**
     * The four day lists differ only in length: mBigDays holds 1–31, mSmallDays 1–30, mBigLeapDays
     * 1–29 and mSmallLeapDays 1–28. getCurrentMonthDays picks one of them for each month.
     */
    protected ArrayList<DataModel> mBigDays = new ArrayList<DataModel>();
    protected ArrayList<DataModel> mSmallDays = new ArrayList<DataModel>();
    protected ArrayList<DataModel> mBigLeapDays = new ArrayList<DataModel>();
    protected ArrayList<DataModel> mSmallLeapDays = new ArrayList<DataModel>();
    protected String mCurrentYear;
    protected String mCurrentMonth;
    protected String mCurrentDay;

    private Context mContext;

    public DateSelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Gravity is set before init so the dialog sits at the bottom. All layout and wheel setup
        // runs from this constructor, so the one-argument constructor gets it through delegation.
        getWindow().setGravity(Gravity.BOTTOM);
        this.mContext = context;
        init();
    }

    public DateSelectorDialog(Context context) {
        this(context, R.style.WheelDialogStyle);
        this.mContext = context;
    }

    private void init() {
        // The order matters. The lists must be filled before setUpViews, because initSelectView
        // inside it feeds them to the wheels and preselects today. Listeners come last because the
        // buttons are only looked up in setUpViews.
        setContentView(R.layout.dialog_entity_select_date);
        setData();
        setUpViews();
        setUpListener();
    }

    private void setData() {
        // Years run from ten before to ten after the current year, which gives 21 entries; in 2024
        // the wheel spans 2014–2034.
        int nowY = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = nowY - 10; i <= nowY + 10; i++) {
            DataModel temp = new DataModel();
            String year = String.valueOf(i);
            temp.setCode(year);
            temp.setName(year + "年");
            mYears.add(temp);
        }
        for (int i = 1; i < 13; i++) {
            DataModel temp = new DataModel();
            String month = String.valueOf(i);
            temp.setCode(month);
            temp.setName(month + "月");
            mMonths.add(temp);
        }
        // One DataModel is created per day, and that same instance is added to every list long
        // enough to hold it, so the lists share objects.
        for (int i = 1; i <= 31; i++) {
            DataModel temp = new DataModel();
            String day = String.valueOf(i);
            temp.setCode(day);
            temp.setName(day + "日");
            if (i <= 28) {
                mSmallLeapDays.add(temp);
            }
            if (i <= 29) {
                mBigLeapDays.add(temp);
            }
            if (i <= 30) {
                mSmallDays.add(temp);
            }
            mBigDays.add(temp);
        }
    }

    private void setUpViews() {
        mViewYear = (WheelView) findViewById(R.id.id_year);
        mViewMonth = (WheelView) findViewById(R.id.id_month);
        mViewDay = (WheelView) findViewById(R.id.id_day);

        tvCancel = (TextView) findViewById(R.id.btn_cancel);
        tvConfirm = (TextView) findViewById(R.id.btn_confirm);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        initSelectView();
    }

    //设置WheelView的默认显示宽度
    public void setDisplayWidth(int width) {
        mViewYear.setDefaultDisplayWidth(width);
        mViewMonth.setDefaultDisplayWidth(width);
        mViewDay.setDefaultDisplayWidth(width);
    }

    private void setUpListener() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm only notify the listener; neither of them dismisses the dialog here.
        if (R.id.btn_cancel == v.getId()) {
            if (listener != null) {
                listener.onCanceled();
            }
        } else if (R.id.btn_confirm == v.getId()) {
            if (listener != null) {
                // Passes the codes last stored by the wheel callbacks or the set*WheelData
                // methods, e.g. "2016", "8", "15", not the displayed names.
                listener.onConfirmed(mCurrentYear, mCurrentMonth, mCurrentDay);
            }
        }
    }

    private void initSelectView() {
        mViewYear.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                // The displayed text ends in a unit character, so getText removes it before the
                // value is parsed as an int.
                mCurrentYear = getText(text);
                // The day list is picked again because the year decides whether February has 29
                // days. The chosen day is kept if the new list contains it; otherwise
                // setDefultData falls back to the first day. For example, going from the 31st to a
                // 30-day month gives "1".
                ArrayList<DataModel> days = getCurrentMonthDays(Integer.valueOf(mCurrentYear), Integer.valueOf(mCurrentMonth));
                setThreeWheelData(days, mCurrentDay);
            }
        });
        mViewMonth.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                mCurrentMonth = getText(text);
                // Same day-list refresh as the year wheel, this time driven by the new month.
                ArrayList<DataModel> days = getCurrentMonthDays(Integer.valueOf(mCurrentYear), Integer.valueOf(mCurrentMonth));
                setThreeWheelData(days, mCurrentDay);
            }
        });
        mViewDay.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                mCurrentDay = getText(text);
            }
        });
        // The first selection is today. Calendar.MONTH is zero-based, hence the +1 to match the
        // month codes 1–12.
        Calendar c = Calendar.getInstance();
        setFristWheelData(String.valueOf(c.get(Calendar.YEAR)));
        setSecondWheelData(String.valueOf((c.get(Calendar.MONTH) + 1)));
        ArrayList<DataModel> days = getCurrentMonthDays(c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1));
        setThreeWheelData(days, String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
    }

    private String getText(String text) {
        // Drops exactly one trailing character, e.g. "2016年" becomes "2016".
        return text.substring(0, text.length() - 1);
    }

    // 获取当前月份天数
    private ArrayList<DataModel> getCurrentMonthDays(int year, int month) {
        ArrayList<DataModel> days = null;
        // A month outside 1–12 matches no case and the method returns null; setDefultData then
        // skips its search and returns the day it was given.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = mBigDays;// 大月
                break;
            case 2:
                // Gregorian leap rule: 2024 and 2000 get the 29-day list, while 1900 and 2023 get
                // the 28-day list.
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    days = mBigLeapDays; // 29
                } else {
                    days = mSmallLeapDays; // 28
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = mSmallDays;
                break;
        }
        return days;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * @param date 日期为2016-08-15
     */
    public void setShowDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            // "2016-08-15" splits into "2016", "08" and "15". Integer.valueOf reads "08" as 8, and
            // setDefultData strips the leading zero so that "08" matches the code "8". A
            // non-numeric part throws NumberFormatException.
            String[] dates = date.split("-");
            if (dates != null && dates.length >= 2) {
                setFristWheelData(dates[0]);
                setSecondWheelData(dates[1]);
                ArrayList<DataModel> days = getCurrentMonthDays(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]));
                // When only a year and a month are given, the day already selected is reused if
                // the new month contains it.
                setThreeWheelData(days, dates.length > 2 ? dates[2] : mCurrentDay);
            }
        }
    }

    public void setFristWheelData(String defult) {
        mViewYear.setData(mYears);
        mCurrentYear = setDefultData(mViewYear, defult, mYears);
    }

    public void setSecondWheelData(String defult) {
        mViewMonth.setData(mMonths);
        mCurrentMonth = setDefultData(mViewMonth, defult, mMonths);
    }

    public void setThreeWheelData(ArrayList<DataModel> days, String defult) {
        mViewDay.setData(days);
        mCurrentDay = setDefultData(mViewDay, defult, days);
    }

    private String setDefultData(WheelView view, String defult, ArrayList<DataModel> data) {
        // Only the first leading zero is removed, so "08" becomes "8" and "10" stays as it is.
        if (defult.startsWith("0")) defult = defult.replaceFirst("0", "");
        if (data != null && data.size() > 0) {
            if (!TextUtils.isEmpty(defult)) {
                for (int i = 0; i < data.size(); i++) {
                    // Matching is by code, not by display name, so callers pass bare numbers.
                    if (data.get(i).getCode().equals(defult)) {
                        view.setDefault(i);
                        defult = data.get(i).getCode();
                        return defult;
                    }
                }
                // When no entry matches, for example a year outside the 21-year range, the first
                // entry's code is returned, but setDefault is not called.
                defult = data.get(0).getCode();
            } else {
                // An empty default selects the first entry and returns its code.
                view.setDefault(0);
                defult = data.get(0).getCode();
            }
        }
        // With a null or empty list, the default is returned unchanged apart from the
        // zero-stripping.
        return defult;
    }

    public OnChangedListener listener;

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public interface OnChangedListener {
        public void onCanceled();

        public void onConfirmed(String year, String month, String day);
    }

    @Override
    public void show() {
        // The dialog is shown first and its window width is then set to the full display width.
        // The display is looked up only through an Activity context; any other context keeps the
        // width from the theme.
        super.show();
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = display.getWidth(); //设置宽度
            getWindow().setAttributes(lp);
        }
    }
}
