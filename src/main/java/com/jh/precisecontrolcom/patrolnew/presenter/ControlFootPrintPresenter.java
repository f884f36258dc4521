/*
 * Drives a daily footprint screen. loadData shows a loading indicator and asks
 * ControlFootPrintModel for one day's data, and the model answers through onInteractionSuccess or
 * onInteractionFail, which pass the data (or null on failure) to the view. choiceDays reads the
 * data held by the model to bound a date picker; a picked date is shown on the view and reloaded
 * through loadData. getRightImg builds the title-bar icons that open the footprint list or the
 * date picker. loadData and the callbacks dereference the model and view fields, so they need the
 * one-argument constructor.
 */
package com.jh.precisecontrolcom.patrolnew.presenter;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.precisecontrolcom.controlopinion.base.BasePresenter;
import com.jh.precisecontrolcom.controlopinion.ui.ControlOpinionDesView;
import com.jh.precisecontrolcom.patrolnew.interfaces.FootPrintContract;
import com.jh.precisecontrolcom.patrolnew.net.ControlFootPrintModel;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDayFootPrintDto;
import com.jh.precisecontrolcom.patrolnew.util.FootPrintUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ControlFootPrintPresenter extends BasePresenter<FootPrintContract.View>
        implements FootPrintContract.InteractionListener<GetDayFootPrintDto.DataBean>, ImageFileUpLoadInterface, OnDateTimeChoiceListener, FootPrintContract.IOpinionClickBackListener {

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves this and view
     * null.
     */
    ControlFootPrintModel opinionModel;
    /**
     * choiceDays takes the activity from getView(), inherited from BasePresenter, rather than from
     * this field.
     */
    FootPrintContract.View view;

    public ControlFootPrintPresenter() {
    }

    public ControlFootPrintPresenter(FootPrintContract.View rootView) {
        // Passing this makes the presenter the model's interaction listener, so request results
        // come back to onInteractionSuccess and onInteractionFail.
        opinionModel = new ControlFootPrintModel(this);
        view = rootView;
    }

    /**
     * onDateChoice calls this with the picked date string and an empty userId. The loading
     * indicator shown here is hidden by the result callbacks.
     */
    public void loadData(String ReportDate, final String userId) {
        view.showLoading();
        opinionModel.loadOpinionData(ReportDate, userId);
    }

    @Override
    public void onInteractionSuccess(GetDayFootPrintDto.DataBean dataBean) {
        // A null result leaves the loading indicator visible, because hideLoading is called only
        // inside this branch.
        if (dataBean != null) {
            view.frushViewUi(dataBean);
            view.hideLoading();
        }
    }

    @Override
    public void onInteractionFail(int errorCode, String errorMsg) {
        // On failure the view receives null in place of data before the error text is shown.
        view.frushViewUi(null);
        view.showMessage(errorMsg);
        view.hideLoading();
    }

    public GetDayFootPrintDto.DataBean getControlOpinion() {
        return opinionModel == null ? null : opinionModel.getFootPrintDto();
    }

    // 选择时间时选择的时间必须要大于等于后台规定的最小日期，并且不晚于当前时间
    public void choiceDays() {
        // With no loaded data there is no minimum date to read, so the picker is not opened and a
        // load-failure message is shown.
        if (getControlOpinion() == null) {
            view.showMessage("基础数据加载失败");
            return;
        }
        Date minDate = FootPrintUtils.parseServerTime(getControlOpinion().getMinDate(), "");
        int yearMin = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        Calendar min = Calendar.getInstance(Locale.CHINA);
        // The same Calendar is passed in and then set to now, so the maximum and default choices
        // are both the current instant in milliseconds.
        PatrolDateTime dateTime = new PatrolDateTime("0", min, null);
        dateTime.setMinChoiceTime(minDate.getTime());
        min.setTime(new Date());
        dateTime.setMaxChoiceTime(min.getTime().getTime());
        dateTime.setDefaultChoiceTime(min.getTime().getTime());
        // This presenter is passed as the listener, so the picked date comes back through
        // onDateChoice.
        new PatrolDateTimeDialogUtil().showPatrolPow(getView().getActivity(), this, dateTime, R.color.self_inspect_3F96FF);
    }

    @Override
    public void onDateChoice(DataString date) {
        // The picked string serves both as the displayed date and as the report date for the
        // reload, with an empty userId.
        view.updateChoiceDate(date.getStr());
        loadData(date.getStr(), "");
    }


    @Override
    public void upLoadSuccess(String filePath, String imageUrl, Object flag) {
    }

    @Override
    public void upLoadFaild(String filePath, Object flag) {
    }

    @Override
    public void powCancleClickCancle() {
    }

    @Override
    public void powSubmitClickBack() {
        view.showLoading();
    }

    /**
     * Makes the description view visible and asks it to show the soft input.
     */
    public void showModifyDesPow(final FootPrintContract.ControlOpinionClickListener listener, final ControlOpinionDesView contentView) {
        contentView.setVisibility(View.VISIBLE);
        contentView.showSoftInputFromWindow();
    }

    // 按底部被遮挡的高度（如软键盘）调整内容视图的底部内边距
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The hidden height is the screen height minus the bottom of the visible window
                // frame. Example: heightPixels 2000 and visible bottom 1200 give a bottom padding
                // of 800; when the bottom returns to 2000 the padding is reset to 0.
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                DisplayMetrics mainDisplay = decorView.getContext().getResources().getDisplayMetrics();
                int mainHeight = mainDisplay.heightPixels;
                int visibleBottom = r.bottom;
                int bottomBar = mainHeight - visibleBottom;
                if (bottomBar != 0) {
                    // Padding is set only when it changes, because setPadding requests a new
                    // layout and this listener runs on every global layout pass.
                    if (contentView.getPaddingBottom() != bottomBar) {
                        contentView.setPadding(0, 0, 0, bottomBar);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Inflates the title-bar layout without a parent, so the caller attaches it. The first icon
     * asks the view to open the footprint list; the second opens the date picker through
     * choiceDays.
     */
    public View getRightImg(Activity context) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rightImg = inflater.inflate(R.layout.activity_patrol_footprint_rightimg, null);
        ImageView iv1 = (ImageView) rightImg.findViewById(R.id.iv_title_rightimg1);
        ImageView iv2 = (ImageView) rightImg.findViewById(R.id.iv_title_rightimg2);
        iv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checked because the no-argument constructor leaves view null.
                if (view != null) {
                    view.onTitleFootPrintListClick();
                }
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choiceDays();
            }
        });
        return rightImg;
    }


}
