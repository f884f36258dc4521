/*
 * Runs the screen where a user fills in an activity image, start and end dates, a title and a
 * content text, then sends them through PublicActivityPresenter. A chosen photo is uploaded
 * through the presenter, and the returned URL becomes logoUrl, which publish requires. Each date
 * is kept twice: as text in its TextView and as year/month/day int fields. The picker callback
 * keeps the end date from falling before the start, and publish checks the int fields again.
 * getActivityInfoSuccess fills the form from an existing record. On publish success the screen
 * returns the entered values and the new id to its caller through setResult.
 */
package com.pelmedor.shortvideo.videopublish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.pelmedor.shortvideo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 发布/编辑活动页面
 */
public class ActivityPublishActivity extends JHFragmentActivity implements View.OnClickListener, PublicActivityView, IOnChoosePhotoFinishedListener {

    /**
     * Intent extra keys. ISPUBLISHI is read in onCreate; the other keys label the values handed
     * back to the caller in publishActivityInfoSuccess.
     */
    public static String ISPUBLISHI = "isPublish";  //是否是去发布活动，如要发布活动即为true，如果是要编辑活动即为false
    public static String ACTIVITYID = "activityId";
    public static String LOGOURL = "logoUrl";
    public static String STARTTIME = "startTime";
    public static String ENDTIME = "endTime";
    public static String TITLE = "title";
    public static String CONTENT = "content";

    private TextView cancelView;
    private TextView publishView;
    private ImageView logoView;
    private TextView startTimeView;
    private TextView endTimeView;
    private EditText titleView;
    private EditText contentView;
    private PublicActivityPresenter presenter;
    private ProgressDialog progressDialog;
    private IUpLoadDialogManager iUpLoadDialogManager;
    /**
     * Set true when photos are chosen and false again when the upload fails.
     */
    private boolean isUploadImg;//是否有上传图片
    /**
     * Filled by uploadFileSuccess or getActivityInfoSuccess; publish refuses to run while it is
     * empty.
     */
    private String logoUrl;//logo图片地址
    /**
     * The month fields are 1-based (Calendar.MONTH + 1), both here and in the strings the date
     * picker returns.
     */
    private int startYear;//开始年份
    private int startMonth;//开始月份
    private int startDay;//开始日期
    private int endYear;//结束年份
    private int endMonth;//结束月份
    private int endDay;//结束日期
    /**
     * Shown whenever an end date would come before the start date.
     */
    private String timeRemind = "开始时间不能晚于结束时间";
    private IStartAlbumsInterface iStartAlbumsInterface;
    private boolean isPublish;

    /**
     * 获取跳转意图
     *
     * @param context   上下文
     * @param isPublish 是否是去发布活动，如要发布活动即为true，如果是要编辑活动即为false
     * @return 跳转意图
     */
    public static Intent getIntent(Context context, boolean isPublish) {
        // onCreate reads this flag with a default of false, so an intent built without this
        // factory yields isPublish false.
        Intent intent = new Intent(context, ActivityPublishActivity.class);
        intent.putExtra(ISPUBLISHI, isPublish);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_activity);
        initView();
        setListener();
        // One dialog is shared by the upload, publish and info calls; each call changes its
        // message and each callback dismisses it.
        progressDialog = ProgressDialogUtils.getDialog(this, "正在加载...");
        presenter = new PublicActivityPresenter(this, this);
        Intent intent = getIntent();
        isPublish = intent.getBooleanExtra(ISPUBLISHI, false);
        // Looked up by component name and only passed on to presenter.uploadPhoto.
        iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        // Start and end both default to today, so the order check in publish passes while the
        // pickers are untouched; the empty date TextViews still block publishing.
        startYear = Calendar.getInstance().get(Calendar.YEAR);
        startMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        startDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        endYear = Calendar.getInstance().get(Calendar.YEAR);
        endMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        endDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }


    /**
     * 初始化属性
     */
    private void initView() {
        cancelView = findViewById(R.id.cancel_view);
        publishView = findViewById(R.id.publish_view);
        logoView = findViewById(R.id.logo_view);
        startTimeView = findViewById(R.id.start_time_view);
        endTimeView = findViewById(R.id.end_time_view);
        titleView = findViewById(R.id.title_view);
        contentView = findViewById(R.id.content_view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) logoView.getLayoutParams();
        // The logo is the screen width minus 24dp, and its height keeps a 1404:512 ratio with
        // integer division; for example, 1056px wide gives 1056*512/1404 = 385px high.
        params.width = DeviceUtils.getScreenWidth(ActivityPublishActivity.this) - DeviceUtils.dip2px(ActivityPublishActivity.this, 24);
        params.height = params.width * 512 / 1404;
        logoView.setLayoutParams(params);

        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // The content box takes the height that is left: screen height minus the status bar, the
        // logo height, four 45dp rows and a 40dp margin.
        contentParams.height = DeviceUtils.getScreenHeight(ActivityPublishActivity.this) - DeviceUtils.getStatusBar(ActivityPublishActivity.this)
                - params.height - DeviceUtils.dip2px(ActivityPublishActivity.this, 45) * 4 - DeviceUtils.dip2px(ActivityPublishActivity.this, 40);
        contentView.setLayoutParams(contentParams);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        cancelView.setOnClickListener(this);
        publishView.setOnClickListener(this);
        logoView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
    }

    /**
     * 发布活动
     */
    public void publish() {
        // Fields are checked in screen order; the first failure shows a toast and returns before
        // any request is sent.
        if (TextUtils.isEmpty(logoUrl)) {
            Toast.makeText(ActivityPublishActivity.this, "请选择活动图片", Toast.LENGTH_SHORT).show();
            return;
        }
        String startTime = startTimeView.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(ActivityPublishActivity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String endTime = endTimeView.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(ActivityPublishActivity.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compares the int fields rather than the text, year first, then month, then day; equal
        // dates pass. For example, with the same year and month, end day 9 against start day 10 is
        // rejected.
        if (endYear < startYear) {
            Toast.makeText(ActivityPublishActivity.this, timeRemind, Toast.LENGTH_SHORT).show();
            return;
        } else if (endYear == startYear) {
            if (endMonth < startMonth) {
                Toast.makeText(ActivityPublishActivity.this, timeRemind, Toast.LENGTH_SHORT).show();
                return;
            } else if (endMonth == startMonth) {
                if (endDay < startDay) {
                    Toast.makeText(ActivityPublishActivity.this, timeRemind, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        String title = titleView.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(ActivityPublishActivity.this, "请输入活动标题", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(ActivityPublishActivity.this, "请输入活动内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissed in publishActivityInfoSuccess or publishActivityInfoFail.
        progressDialog.setMessage("正在发布...");
        progressDialog.show();
        // Sends the trimmed text of the views; the int date fields are used only for validation.
        presenter.publishActivityInfo(logoUrl, startTime, endTime, title, content);
    }

    /**
     * 返回按钮事件
     */
    private void back() {
        // Asks for confirmation; only the positive button closes the screen, and the negative one
        // just closes the dialog.
        CommonDialogBuilder builder = new CommonDialogBuilder(ActivityPublishActivity.this);
        builder.setMessage("您确定放弃发布活动吗");
        builder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void getActivityInfoSuccess(ActivityInfoBean result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Shows the stored image through Glide, while a freshly uploaded image is shown through
        // JHImageLoader.
        Glide.with(ActivityPublishActivity.this).load(result.getActivityImagePath()).into(logoView);
        logoUrl = result.getActivityImagePath();
        startTimeView.setText(result.getActivityStartDate());
        endTimeView.setText(result.getActivityEndDate());
        // Each set of int fields changes only when its date text parses; otherwise the earlier
        // values stay, which default to today.
        int[] start = parseDate(result.getActivityStartDate());
        if (start != null) {
            startYear = start[0];
            startMonth = start[1];
            startDay = start[2];
        }
        int[] end = parseDate(result.getActivityEndDate());
        if (end != null) {
            endYear = end[0];
            endMonth = end[1];
            endDay = end[2];
        }
        titleView.setText(result.getActivityName());
        // The content box is filled from the record's ActivityPath value.
        contentView.setText(result.getActivityPath());
    }

    /**
     * Splits on any run of non-digits and keeps the first three numbers, so "12-3-4 10:00" gives
     * {12,3,4}. It returns null on empty text, on fewer than three parts, and on a number that
     * doesn't fit an int. A leading non-digit also returns null, because it leaves an empty first
     * part and parseInt throws.
     */
    private int[] parseDate(String date) {
        if (TextUtils.isEmpty(date)) return null;
        String[] parts = date.trim().split("\\D+");
        if (parts.length < 3) return null;
        try {
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void getActivityInfoFail(boolean isNetwork, String err) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void publishActivityInfoSuccess(ActivityPublishResponse result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The returned values are read again from the views, so they match what publish sent
        // unless the user edited the views in between.
        String startTime = startTimeView.getText().toString().trim();
        String endTime = endTimeView.getText().toString().trim();
        String title = titleView.getText().toString().trim();
        String content = contentView.getText().toString().trim();
        Toast.makeText(ActivityPublishActivity.this, "已提交审核，审核通过才可发布", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The presenter's response data is handed back as the activity id.
        intent.putExtra(ACTIVITYID, result.getData());
        intent.putExtra(LOGOURL, logoUrl);
        intent.putExtra(STARTTIME, startTime);
        intent.putExtra(ENDTIME, endTime);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        // RESULT_OK and the extras reach the caller's activity-result handler once finish runs.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void publishActivityInfoFail(boolean isNetwork, String err) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Falls back to a generic message when the error text is empty.
        Toast.makeText(ActivityPublishActivity.this, TextUtils.isEmpty(err) ? "发布失败" : err, Toast.LENGTH_SHORT).show();
    }

    /**
     * 点击开始上传图片
     */
    public void startChoiceImg() {
        // The album component is looked up once and cached; if the lookup returns null, tapping
        // the logo does nothing.
        if (iStartAlbumsInterface == null) {
            iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums", "IStartAlbumsInterface", null);
        }
        if (iStartAlbumsInterface != null) {
            AlbumsAttrs mAlbumsAttrs = new AlbumsAttrs();
            // Auto upload is off, so choosePhotoFinished starts the upload itself; at most one
            // photo can be chosen.
            mAlbumsAttrs.isAutoUpload = false;
            mAlbumsAttrs.isSingleChoose = false;
            mAlbumsAttrs.isPhotoZoom = false;
            mAlbumsAttrs.max_choose_count = 1;
            iStartAlbumsInterface.showAlbumsDialog(this, mAlbumsAttrs, this);
        }
    }

    @Override
    public void choosePhotoFinished(AlbumsAttrs albumsAttrs) {
        List<PhotoModel> selectFiles = albumsAttrs.selectedPhoto;
        // Every local path is collected, but uploadFileSuccess keeps only the first returned URL.
        if (selectFiles != null && selectFiles.size() > 0) {
            ArrayList<String> pics = new ArrayList<>();
            for (PhotoModel photoModel : selectFiles) {
                pics.add(photoModel.getLocalPath());
            }
            isUploadImg = true;
            // The flag 1 goes through the presenter and comes back as the falg argument of the
            // upload callbacks.
            uploadPhoto(1, pics, albumsAttrs.uploadUrl);//上传活动图片
        }
    }

    @Override
    public void choosePhotoCanceled() {

    }

    @Override
    public void cantTakePhoto(String s) {

    }

    /**
     * 上传图片
     */
    private void uploadPhoto(int flag, ArrayList<String> paths, String uploadUrl) {
        progressDialog.setMessage("正在上传...");
        progressDialog.show();
        presenter.uploadPhoto(flag, this, iUpLoadDialogManager, paths, uploadUrl);
    }

    /**
     * 上传图片成功
     */
    @Override
    public void uploadFileSuccess(int falg, List<String> result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only the first URL is used. A null first entry leaves logoUrl unchanged and shows no
        // toast.
        if (result != null && result.get(0) != null) {
            logoUrl = result.get(0);
            if (!TextUtils.isEmpty(logoUrl)) {
                JHImageLoader.with(ActivityPublishActivity.this).url(logoUrl).into(logoView);
            }
            Toast.makeText(this, "上传完成", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上传图片失败
     */
    @Override
    public void uploadFileFail(int falg, String errorMsg) {
        // logoUrl is not cleared here, so an image uploaded earlier still satisfies publish.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        isUploadImg = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_view) {
            back();
        } else if (id == R.id.publish_view) {
            // Hides the keyboard before validation so the validation toasts aren't covered.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //  隐藏键盘
            publish();
        } else if (id == R.id.logo_view) {
            startChoiceImg();
        } else if (id == R.id.start_time_view) {
            // A zero field falls back to today before the picker opens, so the picker never starts
            // from year, month or day 0.
            if (startYear == 0 || startMonth == 0 || startDay == 0) {
                startYear = Calendar.getInstance().get(Calendar.YEAR);
                startMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                startDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            }
            setTimeClick(startYear, startMonth, startDay, true);
        } else if (id == R.id.end_time_view) {
            if (endYear == 0 || endMonth == 0 || endDay == 0) {
                endYear = Calendar.getInstance().get(Calendar.YEAR);
                endMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                endDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            }
            setTimeClick(endYear, endMonth, endDay, false);
        }
    }

    /**
     * 日期设置
     */
    public void setTimeClick(final int mYear, final int mMonth, final int mDay, final boolean isSartTime) {
        // Builds the list of the current year and the four years before it, with keys "0" to "4".
        Calendar c = Calendar.getInstance(Locale.CHINA);
        int year = c.get(Calendar.YEAR);
        List<DataString> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new DataString(i + "", year + ""));
            year--;
        }
        Calendar nowCalendar = Calendar.getInstance();
        // Converts the 1-based month to the 0-based Calendar month before passing the preset date
        // to the picker.
        nowCalendar.set(mYear, mMonth - 1, mDay);
        PatrolDateTime dateTime = new PatrolDateTime("6", nowCalendar, list);
        Calendar tempYear = Calendar.getInstance();
        // The earliest allowed choice is the current instant. The latest is the same moment in the
        // preset year plus 100.
        dateTime.setMinChoiceTime(tempYear.getTime().getTime());
        tempYear.set(Calendar.YEAR, nowCalendar.get(Calendar.YEAR) + 100);
        dateTime.setMaxChoiceTime(tempYear.getTime().getTime());
        PatrolDateTimeDialogUtil dateTimeUtil = new PatrolDateTimeDialogUtil();
        dateTimeUtil.showPatrolPow(this, new OnDateTimeChoiceListener() {
            @Override
            public void onDateChoice(DataString dataString) {
                // The chosen string is split on "-" and read as year, month, day.
                if (dataString.getStr() == null) return;
                String[] datas = dataString.getStr().split("-");
                if (isSartTime) {
                    startYear = Integer.parseInt(datas[0]);
                    startMonth = Integer.parseInt(datas[1]);
                    startDay = Integer.parseInt(datas[2]);
                    // When the new start passes the end, the end is pulled forward: the whole date
                    // if the start year is later, month and day if the start month is later,
                    // otherwise just the day.
                    if (startYear > endYear) {
                        endYear = startYear;
                        endMonth = startMonth;
                        endDay = startDay;
                    } else if (startYear == endYear) {
                        if (startMonth > endMonth) {
                            endMonth = startMonth;
                            endDay = startDay;
                        } else if (startMonth == endMonth) {
                            if (startDay > endDay) {
                                endDay = startDay;
                            }
                        }
                    }
                    startTimeView.setText(dataString.getStr());
                    // The end text is rewritten only if it is already shown, so the end int fields
                    // can move while the end view stays blank.
                    if (!TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                        setEndTime(endYear, endMonth, endDay);
                    }
                } else { //结束时间
                    // Only an end date on or after the start is accepted; any other choice shows
                    // timeRemind and keeps the previous end.
                    if (Integer.parseInt(datas[0]) > startYear) {
                        setEndTime(Integer.parseInt(datas[0]), Integer.parseInt(datas[1]), Integer.parseInt(datas[2]));
                    } else if (Integer.parseInt(datas[0]) == startYear) {
                        if (Integer.parseInt(datas[1]) > startMonth) {
                            setEndTime(Integer.parseInt(datas[0]), Integer.parseInt(datas[1]), Integer.parseInt(datas[2]));
                        } else if (Integer.parseInt(datas[1]) == startMonth) {
                            if (Integer.parseInt(datas[2]) >= startDay) {
                                setEndTime(Integer.parseInt(datas[0]), Integer.parseInt(datas[1]), Integer.parseInt(datas[2]));
                            } else {
                                Toast.makeText(ActivityPublishActivity.this, timeRemind, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActivityPublishActivity.this, timeRemind, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActivityPublishActivity.this, timeRemind, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, dateTime, R.color.rgb3f96ff);
    }

    /**
     * 设置结束时间页面显示
     */
    private void setEndTime(int mYear, int mMonth, int mDay) {
        endYear = mYear;
        endMonth = mMonth;
        endDay = mDay;
        // Pads the month and day to two digits; for example, month 3 and day 7 give "-03-07" after
        // the year. The start text is instead shown exactly as the picker returned it.
        StringBuffer buffer = new StringBuffer();
        buffer.append(endYear).append("-");
        if (endMonth > 9) {
            buffer.append(endMonth);
        } else {
            buffer.append(0).append(endMonth);
        }
        buffer.append("-");
        if (endDay > 9) {
            buffer.append(endDay);
        } else {
            buffer.append(0).append(endDay);
        }
        endTimeView.setText(buffer.toString());
    }

}
