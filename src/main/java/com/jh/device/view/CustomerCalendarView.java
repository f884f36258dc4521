/*
 * Compound calendar picker that inflates a calendar layout into itself, colors the calendar, and
 * keeps the chosen day as a year-MM-dd string shown in a label. The string starts as today and is
 * replaced each time the calendar reports a selected date through onDateSelected. The confirm and
 * cancel buttons pass that same string to the CalendarClickInterface registered with setInterface,
 * and do nothing while none is registered.
 */
package com.jh.device.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.calendarview.Calendar;
import com.jh.calendarview.CalendarLayout;
import com.jh.calendarview.CalendarView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerCalendarView extends LinearLayout implements CalendarView.OnDateSelectedListener,
        CalendarView.OnYearChangeListener, View.OnClickListener {
    private CalendarView calendarView;
    /**
     * Selected date with zero-padded month and day; for example, month 3 and day 7 give "-03-07"
     * after the year.
     */
    private String selectdate;
    private TextView now_day, now_cancle, now_sure;
    private CalendarClickInterface clickInterface;
    private CalendarLayout calendarLayout;
    private Context mContext;
    View view = null;

    public CustomerCalendarView(Context context) {
        this(context, null);
        mContext = context;
    }

    public CustomerCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public CustomerCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before init because init resolves colors through getResourceColor, which reads
        // mContext; the one- and two-argument constructors chain into this one, so init runs for
        // every constructor.
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.patrol_device_calendar, this, true);
        calendarView = view.findViewById(R.id.cd_calendarView);
        now_day = view.findViewById(R.id.now_day);
        now_cancle = view.findViewById(R.id.now_cancle);
        now_sure = view.findViewById(R.id.now_sure);
        calendarLayout = view.findViewById(R.id.calendarLayout);
        calendarView.setOnDateSelectedListener(this);
        //设置日历各类日期的文字颜色
        calendarView.setTextColor(
                getResourceColor(R.color.device_blue_color),
                getResourceColor(R.color.device_grey_color),
                getResourceColor(R.color.device_grey_low_color),
                getResourceColor(R.color.device_FFFFFF),
                getResourceColor(R.color.device_FFFFFF));

        //星期栏的颜色
        calendarView.setWeeColor(getResourceColor(R.color.device_FFFFFF), getResourceColor(R.color.device_grey_color));
        //选中日期的颜色
        calendarView.setSelectedColor(getResourceColor(R.color.device_color_FF7347),
                getResourceColor(R.color.device_FFFFFF), getResourceColor(R.color.device_FFFFFF));
        selectdate = calendarView.getCurYear() + "-" + getTwoStr(calendarView.getCurMonth()) + "-" + getTwoStr(calendarView.getCurDay());
        now_day.setText(selectdate);
        List<Calendar> schemes = new ArrayList<>();
        // Marks today with a scheme entry built by getSchemeCalendar, so the calendar can decorate
        // it.
        schemes.add(getSchemeCalendar(calendarView.getCurYear(), calendarView.getCurMonth(),
                calendarView.getCurDay(), 0xFFFFFFFF, ""));//这里的颜色不要设置
        calendarView.setSchemeDate(schemes);

        now_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null) {
                    // Passes the last shown date, whether it is today's default or a user
                    // selection.
                    clickInterface.sureChoice(selectdate);
                }
            }
        });
        now_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null) {
                    clickInterface.cancleChoice(selectdate);
                }
            }
        });
    }

    private int getResourceColor(int colorId) {
        return ContextCompat.getColor(mContext, colorId);
    }

    public void setInterface(CalendarClickInterface mClickInterface) {
        // Only the first non-null interface is kept; later calls are ignored while one is set.
        if (clickInterface == null) {
            this.clickInterface = mClickInterface;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Rebuilds the label in the same format as init, so confirm and cancel always receive one
        // format.
        selectdate = calendar.getYear() + "-" + getTwoStr(calendar.getMonth()) + "-" + getTwoStr(calendar.getDay());
        now_day.setText(selectdate);
    }

    /**
     * Returns a Calendar for the given day that carries the supplied color and text, one empty
     * scheme, and two text schemes with a fixed ARGB color.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * Pads values below 10 with a leading zero: 7 becomes "07" while 12 stays "12".
     */
    public String getTwoStr(int day) {
        String str = "";
        if (day >= 10) {
            str += day;
        } else {
            str += 0 + "" + day;
        }
        return str;
    }

    public interface CalendarClickInterface {
        void sureChoice(String time);

        void cancleChoice(String time);
    }
}
