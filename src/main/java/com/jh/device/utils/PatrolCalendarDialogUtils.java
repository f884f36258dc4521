/*
 * Shows a calendar in a PopupWindow dropped below an anchor view and writes the selected date into
 * a header text as year-month-day. showDialogProgress must run first: it reads the screen size
 * through getSysNum, stores the context that getResourceColor needs, binds the views and creates
 * or reuses the single PopupWindow. The confirm and cancel buttons and hiddenDialogProgress all
 * dismiss that same PopupWindow. onDateSelected writes into the now_day view that the latest
 * showDialogProgress bound.
 */
package com.jh.device.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jh.calendarview.Calendar;
import com.jh.calendarview.CalendarLayout;
import com.jh.calendarview.CalendarView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查机构的Data选择器
 */
public class PatrolCalendarDialogUtils implements CalendarView.OnDateSelectedListener{

    private CalendarView calendarView;
    private TextView now_day,now_cancle,now_sure;
    private CalendarLayout calendarLayout;
    int width = 0,height = 0;

    PopupWindow dialog = null;
    Context mcontext = null;

    public void showDialogProgress(Context context,View fatherView){
        // A null context, or an Activity that is already finishing, returns without building or
        // showing anything.
        if (context == null) return;
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        try {
            // getSysNum casts the context to Activity, so callers must pass an Activity.
            getSysNum(context);
            // mcontext has to be set before the getResourceColor calls below, because they resolve
            // colors against it.
            mcontext = context;
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.patrol_device_calendar,null);
            // The measured height from this unspecified measure is used below as the popup height.
            view.measure(0, 0);
            // The first call creates the PopupWindow with this view; later calls dismiss and reuse
            // the same object with the new view.
            if (dialog != null) {
                dialog.dismiss();
                dialog.setContentView(view);
            } else
                dialog = new PopupWindow(view);
            calendarView =  view.findViewById(R.id.calendarView);
            now_day = view.findViewById(R.id.now_day);
            now_cancle = view.findViewById(R.id.now_cancle);
            now_sure = view.findViewById(R.id.now_sure);
            calendarLayout = view.findViewById(R.id.calendarLayout);
            calendarView.setOnDateSelectedListener(this);
            calendarView.setTextColor(getResourceColor(R.color.device_blue_color),getResourceColor(R.color.device_grey_color),getResourceColor(R.color.device_grey_low_color),getResourceColor(R.color.device_FFFFFF),getResourceColor(R.color.device_FFFFFF));
            calendarView.setWeeColor(getResourceColor(R.color.device_FFFFFF),getResourceColor(R.color.device_grey_color));
            calendarView.setSelectedColor(getResourceColor(R.color.device_color_FF7347),getResourceColor(R.color.device_FFFFFF),getResourceColor(R.color.device_FFFFFF));
            // The parts are joined without zero-padding, so a single-digit month or day appears as
            // one digit.
            now_day.setText(calendarView.getCurYear()+"-"+calendarView.getCurMonth()+"-"+calendarView.getCurDay());
            List<Calendar> schemes = new ArrayList<>();
            // Today's date is marked as a scheme with a fully opaque white color and empty text;
            // getSchemeCalendar also adds its fixed schemes.
            schemes.add(getSchemeCalendar(calendarView.getCurYear(),calendarView.getCurMonth(),calendarView.getCurDay(),0xFFFFFFFF,""));
            calendarView.setSchemeDate(schemes);
            // Both buttons only dismiss the popup; the chosen date is only shown in now_day and is
            // not passed to the caller.
            now_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            now_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The popup spans the full screen width taken from getSysNum, with the height of the
            // measured layout.
            dialog.setWidth(width);
            dialog.setHeight(view.getMeasuredHeight());
            dialog.setFocusable(true);
            dialog.setAnimationStyle(R.style.device_anim_popup_show_hidden);
            // The popup is anchored below fatherView, with no horizontal offset and a vertical
            // offset of -5.
            dialog.showAsDropDown(fatherView, 0, -5);
            dialog.update();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves colors against mcontext, which is set only in showDialogProgress.
     */
    private int getResourceColor(int colorId){
        return ContextCompat.getColor(mcontext,colorId);
    }

    /**
     * Does nothing before the first showDialogProgress call, because mcontext is still null then.
     */
    public void hiddenDialogProgress() {
        if(mcontext == null)
            return;
        if (null != dialog) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a Calendar for the given date with its own scheme color and text, then adds one
     * default Scheme and two schemes that share one fixed color.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * Stores the default display's pixel size in width and height; the cast means mContext must be
     * an Activity.
     */
    public void getSysNum(Context mContext){
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        String nowSelectData = calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay();
        now_day.setText(nowSelectData);
    }
}
