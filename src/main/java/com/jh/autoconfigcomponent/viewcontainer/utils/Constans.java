/*
 * Static constants and helpers for the view container: integer and string codes for the view
 * kinds, a list of the type strings, verify-result and media/task flags, and small helpers. The
 * helpers format the current time, find month bounds, test a time window, and check or mask a
 * phone number. Every date helper builds a new SimpleDateFormat or Calendar on each call and uses
 * the default time zone and locale. No formatter object is kept between calls.
 */
package com.jh.autoconfigcomponent.viewcontainer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Constans {


    /**
     * Integer codes for the view kinds, each distinct from 0 to 13. They are separate from
     * parseType, whose positions do not match them: date is at index 6 there, while VIEW_DATE_NUM
     * is 7.
     */
    public static final int VIEW_TEXT_NUM = 0;
    public static final int VIEW_WUDING_NUM = 1;
    public static final int VIEW_WUDING_PHOTO_NUM = 2;
    public static final int VIEW_RAIDO_NUM = 3;
    public static final int VIEW_CHECKBOX_NUM = 4;
    public static final int VIEW_SWITCH_NUM = 5;
    public static final int VIEW_SELECT_NUM = 6;
    public static final int VIEW_DATE_NUM = 7;
    public static final int VIEW_RECTIFICATION_NUM = 8;
    public static final int VIEW_INSPECTCONTROL_NUM = 9;
    public static final int VIEW_COMMIT_BN = 10;
    public static final int VIEW_STORE_NUM = 11;
    public static final int VIEW_SIGNATURE_NUM = 12;
    public static final String VIEW_SIGNATURE = "signature";
    public static final int VIEW_INSPECTCONTROL_CHECK_NUM = 13;

    public static final String VIEW_STORE = "store";
    public static final String VIEW_TEXT = "text";
    public static final String VIEW_WUDING = "wuding";
    public static final String VIEW_WUDING_PHOTO = "wudphoto";
    public static final String VIEW_RAIDO = "radio";
    public static final String VIEW_CHECKBOX = "checkbox";
    public static final String VIEW_SWITCH = "switch";
    public static final String VIEW_SELECT = "select";  //下拉选择框
    public static final String VIEW_DATE = "date";
    public static final String VIEW_RECTIFICATION = "rectification";
    public static final String VIEW_INSPECTCONTROL = "inspectControl";

    /**
     * Filled once by the static block below with all twelve string type constants. The list is
     * public and mutable, so any caller can change it for every user of the class.
     */
    public static List<String> parseType = new ArrayList<>();

    static {
        parseType.add(VIEW_TEXT);    //文本框 输入
        parseType.add(VIEW_WUDING); //文本框 武鼎语音
        parseType.add(VIEW_WUDING_PHOTO);  //附件（拍照 选择图片）
        parseType.add(VIEW_RAIDO);   //单项选择
        parseType.add(VIEW_CHECKBOX); //多选
        parseType.add(VIEW_SWITCH);   //开关
        parseType.add(VIEW_DATE);    //日期
        parseType.add(VIEW_SELECT); //下拉选择
        parseType.add(VIEW_INSPECTCONTROL); //整改验收参照
        parseType.add(VIEW_RECTIFICATION); //整改验收外层
        parseType.add(VIEW_STORE);//门店选择
        parseType.add(VIEW_SIGNATURE);//签名
    }


    public static final int VERIFY_LABEL_RULE_SUCCESS = 1;
    public static final int VERIFY_LABEL_RULE_FAIL = 0;
    public static final int VERIFY_LABEL_RULE_IMG_HIDE = 2;//图片隐藏

    /**
     * 手机拍照
     */
    public static final String PHONE_PHOTO = "1";

    /**
     * 手机录制视频
     */
    public static final String PHONE_VIDEO = "2";

    /**
     * flagType 1 代办未完成
     */
    public static final String UNFINISHED_TASK = "1";

    /**
     * flagType 2 代办已完成
     */
    public static final String FINISHED_TASK = "2";


    public static final String SIGNATURE_TYPE = "task_label";


    /**
     * 得到格式化的当前时间
     *
     * @return
     */
    public static String getNowDate() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }


    /**
     * 得到格式化的当前时间，用作签名时赋值
     *
     * @return
     */
    public static String getNowSignatureDate() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");

        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    /**
     * 获取当前时间
     *
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getNowDateOfDay() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    /**
     * Returns a new formatter on each call, so each caller gets its own instance to keep or
     * change.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取当前月第一天：
     *
     * @return
     */
    public static String getMonthOfFirstDay() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(c.getTime());
    }

    // 获取当前月最后一天
    public static String getCurrentMonthOfLastDay() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // getActualMaximum depends on month and year and gives 28 to 31, e.g. 29 in February of a
        // leap year.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(c.getTime());
    }


    // 获取指定月的第一天：already 1 ; 最后一天：already 2 .
    public static String getXmonthDay(int already, int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        if (already == 1 || already == 2) {
            // Day is reset to 1 before the month changes. Calendar is lenient, so keeping day 31
            // while moving to a 30-day month would roll into the next month when the bound is
            // computed. For any other already value, today's day of month is kept and no bound is
            // applied.
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        c.set(Calendar.MONTH, month - 1);
        if (already == 1) {
            c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        } else if (already == 2) {
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(c.getTime());
    }

    /**
     * 判断当前时间在时间段内
     *
     * @param nowDate   当前时间 14:30:48
     * @param beginTime 开始时间 00:00:00
     * @param endTime   结束时间 20:00:00
     * @return
     * @throws ParseException
     */
    public static boolean isEffectiveDate(String nowDate, String beginTime, String endTime, String calendarNowDay) throws ParseException {
        String strDateFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        // calendarNowDay must equal today's date as yyyy-MM-dd, otherwise the result is false
        // whatever the times.
        String nowDay = sdf.format(new java.util.Date());
        if (!nowDay.equals(calendarNowDay)) {
            return false;
        }

        boolean flag = false;
        // All three strings are parsed with HH:mm:ss onto the same epoch day, so only time of day
        // is compared. A string that does not fit the pattern throws ParseException.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        Date b = df.parse(beginTime);
        Date e = df.parse(endTime);
        Date now = new SimpleDateFormat("HH:mm:ss").parse(nowDate);
        // Both ends count as inside: with end 20:00:00, a nowDate of 20:00:00 returns true. When
        // begin is later than end, no time lies strictly between them, so only the two end times
        // return true.
        if (now.getTime() == b.getTime() || now.getTime() == e.getTime()) {
            flag = true;
        } else if (now.getTime() > b.getTime() && now.getTime() < e.getTime()) {
            flag = true;
        }
        return flag;
    }


    /**
     * 验证手机号码
     *
     * @param phoneNum
     * @return
     */
    public static boolean isPhoneNum(String phoneNum) {
        // Accepts eleven digits that begin with one of the listed prefixes, e.g. 13 followed by
        // nine digits matches through 13[0-9] and \d{8}.
        String rule = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";

        // phoneNum must not be null, since length() is called first. Anything but eleven
        // characters is rejected before the regex is compiled.
        if (phoneNum.length() != 11) {
            return false;
        } else {
            Pattern p = Pattern.compile(rule);

            Matcher m = p.matcher(phoneNum);
            return m.matches();

        }

    }

    /**
     * Keeps the first three and last four characters with four asterisks between them, so an
     * eleven-digit number becomes its prefix, ****, then its last four digits. Input shorter than
     * four characters makes substring throw StringIndexOutOfBoundsException.
     */
    public static String encryptionPhone(String phone) {
        StringBuffer sb = new StringBuffer();
        sb.append(phone.substring(0, 3));
        sb.append("****");
        sb.append(phone.substring(phone.length() - 4, phone.length()));
        return sb.toString();
    }
}
