/*
 * Shows one audit item and runs its review steps, choosing a video or an image path from the
 * item's picType. Type 1 opens the image first step at once; any other type plays the video, and a
 * path without "http" is first resolved through the presenter, whose answer arrives in
 * getVideoUrl. The three child views are switched in turn: video, then after a screenshot the
 * image first step, then, if the image does not pass, the mark step. The fragment is the
 * DragStepBackListener the child views report to and the GetSubmitDataInterface the presenter
 * reports to; both submissions go through one shared ReqDargMarkSubmit, and a successful reply
 * posts a VpCoImageRemove event.
 */
package com.jh.live.governance.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.collect.BaseCollectFragment;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.governance.interfaces.DragStepBackListener;
import com.jh.live.governance.interfaces.GetSubmitDataInterface;
import com.jh.live.governance.model.CoImage;
import com.jh.live.governance.model.ImageMark;
import com.jh.live.governance.model.VpCoImageRemove;
import com.jh.live.governance.net.ReqDargMarkSubmit;
import com.jh.live.governance.net.ResDragSettingListDto;
import com.jh.live.governance.net.ResDragSubmitDataDto;
import com.jh.live.governance.present.GragSubmitDataPresenter;
import com.jh.live.governance.view.AnimalUtils;
import com.jh.live.governance.view.ProgressLoadingUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoGovernanceImgEditMainFragment extends BaseCollectFragment implements View.OnClickListener, DragStepBackListener, GetSubmitDataInterface {
    private static final String TAG = CoGovernanceImgEditMainFragment.class.getSimpleName();
    private static final String ARG_DATA = "vp_data";
    private static final String TIPS_DATA = "dragSetting";
    private static final String TIPS_POSITION = "drag_position";
    private CoImage mData;
    private int picType;
    private int sumWidth = 0;
    private CoGovernanceEditImageFirstStepView img_first;
    private CoGovernanceEditStepMarkView img_mark;
    private CoGovernanceEditVideoFirstStepView video_first;
    private GragSubmitDataPresenter presenter;
    private int thisPosition = 0;
    ResDragSettingListDto.DragSetting dragSetting;
    ReqDargMarkSubmit req = new ReqDargMarkSubmit();

    /**
     * The item, the drag settings and the position go into the arguments Bundle, so onCreate reads
     * them back from there.
     */
    public static CoGovernanceImgEditMainFragment newInstance(CoImage data, ResDragSettingListDto.DragSetting dragSetting, int position) {
        CoGovernanceImgEditMainFragment fragment = new CoGovernanceImgEditMainFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA, data);
        args.putSerializable(TIPS_DATA, dragSetting);
        args.putSerializable(TIPS_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = (CoImage) getArguments().getSerializable(ARG_DATA);
        dragSetting = (ResDragSettingListDto.DragSetting) getArguments().getSerializable(TIPS_DATA);
        thisPosition = getArguments().getInt(TIPS_POSITION, 0);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The screen width in pixels is passed to each child view as sumWidth.
        sumWidth = dm.widthPixels;
        presenter = new GragSubmitDataPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_co_drag_img_main, null);
        initView(view);
        // initData must run after initView because it drives the child views found there.
        initData();
        return view;
    }

    private void initView(View view) {
        img_first = (CoGovernanceEditImageFirstStepView) view.findViewById(R.id.img_first);
        img_mark = (CoGovernanceEditStepMarkView) view.findViewById(R.id.img_mark);
        video_first = (CoGovernanceEditVideoFirstStepView) view.findViewById(R.id.video_first);
    }

    public void setPosition(int position) {
        this.thisPosition = position;
    }

    public int getPosition() {
        return thisPosition;
    }

    private void initData() {
        if (mData != null) {
            picType = mData.getPicType();
            // picType 1 is an image; any other value takes the video path. If the video path is
            // empty, handleUiShow is never called and the three views keep the visibility set in
            // the layout.
            if (picType == 1) {
                img_first.initView(getActivity(), this, mData,dragSetting.getIntegralRemark(), sumWidth);
                handleUiShow(View.GONE, View.VISIBLE, View.GONE);
            } else {
                if (!TextUtils.isEmpty(mData.getVideoPath())) {
                    if (!mData.getVideoPath().contains("http")) {
                        presenter.getVideoUrl(mData.getVideoPath());
                    } else {
                        initVideoUi();
                    }
                }
            }
        }
    }

    private void initVideoUi() {
        handleUiShow(View.VISIBLE, View.GONE, View.GONE);
        video_first.initView(getActivity(), this, mData,dragSetting.getIntegralRemark(),  sumWidth);
    }

    public void endLive() {
        // Only picType 2 pauses the video here; for other types this does nothing.
        if (picType == 2) {
            if (video_first != null) {
                video_first.pausePlayVideo();
            }
        }
    }

    private int dip2px(int value) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_true) {

        }
    }

    @Override
    public void ImageResultChoiceBack(boolean isPass) {
        // A passing image is submitted directly; otherwise the mark step is set up with the
        // attribute list and animated in place of the image first step.
        if (isPass) {
            submitSureData();
        } else {
            if (img_mark != null) {
                img_mark.initView(getActivity(), this, mData, dragSetting.getAttrList(), sumWidth);
                AnimalUtils.showViewAnimal(img_mark, img_first, 500);
            }
        }
    }

    @Override
    public void VideoScreenshotBack(String screenshotUrl) {
        // An empty URL is ignored and the video step stays on screen.
        if (!TextUtils.isEmpty(screenshotUrl) && img_first != null) {
            img_first.initView(getActivity(), this, mData, dragSetting.getIntegralRemark(), sumWidth);
            AnimalUtils.showViewAnimal(img_first, video_first, 500);
        }
    }

    @Override
    public void ImageMarkBack(HashMap<Integer, ImageMark> markList) {
        submitMarkData(markList);
    }


    /**
     * Argument order is video step, image first step, mark step, which differs from the order of
     * the setVisibility calls.
     */
    private void handleUiShow(int isShowVideoStep, int isShowImageFirstStep, int isShowImgMark) {
        img_first.setVisibility(isShowImageFirstStep);
        img_mark.setVisibility(isShowImgMark);
        video_first.setVisibility(isShowVideoStep);
    }

    /**
     * 审核确认
     */
    private void submitSureData() {
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ContextDTO.getCurrentUserId());
        // Confirmation sends an empty picture path; submit type "2" and audit result "1" are the
        // same values the mark submission sends.
        req.setId(mData.getAuditPicId());
        req.setPicturePath("");
        req.setSubmitType("2");
        req.setAuditResult("1");
        req.setPicType(mData.getPicType() + "");
        req.setIntegral(dragSetting.getEarnIntegral());
        presenter.SubmitData(req);
    }

    /**
     * 审核标记
     */
    private void submitMarkData(HashMap<Integer, ImageMark> hashMap) {
        req.setPicturePath(mData.getOriginalPicture());
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setId(mData.getAuditPicId());
        req.setSubmitType("2");
        req.setAuditResult("1");
        req.setPicType(mData.getPicType() + "");
        req.setIntegral(dragSetting.getEarnIntegral());
        List<ImageMark> AuditOptionList = new ArrayList<>();
        List<ImageMark> textList = new ArrayList<>();
        for (Map.Entry<Integer, ImageMark> mapEntry : hashMap.entrySet()) {
            ImageMark imageMark = mapEntry.getValue();
            // req is a field reused across submissions, so the initial size is taken from the
            // first mark iterated and stays once set; HashMap order decides which mark that is.
            if (TextUtils.isEmpty(req.getInitWidth())) {
                req.setInitWidth(imageMark.getInitWidth() + "");
                req.setInitHeight(imageMark.getInitHeight() + "");
            }
            // Rewrites the mark in place into real-image coordinates before it is sorted into a
            // list.
            notifyImageMark(imageMark);
            // A mark without an attribute code is free text; one with a code is an audit option.
            if (TextUtils.isEmpty(imageMark.getAttrCode())) {
                textList.add(imageMark);
            } else {
                AuditOptionList.add(imageMark);
            }
        }
        req.setTextList(textList);
        req.setAuditOptionList(AuditOptionList);
        presenter.SubmitData(req);
    }

    /**
     * 适配图片
     */
    private void notifyImageMark(ImageMark imageMark) {
        // The stored left and top are treated as the mark's centre and turned into its top-left
        // corner, kept inside the initial size. Example: initWidth 300, width 40: centre 50 gives
        // left 30; centre 290 gives 270, and since 300 - 270 = 30 < 40 it becomes 260.
        int left = imageMark.getLeft() - imageMark.getWidth() / 2;
        if (left < 0) {
            left = 0;
        } else if (imageMark.getInitWidth() - left < imageMark.getWidth()) {
            left = imageMark.getInitWidth() - imageMark.getWidth();
        }
        imageMark.setLeft(left);
        int top = imageMark.getTop() - imageMark.getHeight() / 2;
        if (top < 0) {
            top = 0;
        } else if (imageMark.getInitHeight() - top < imageMark.getHeight()) {
            top = imageMark.getInitHeight() - imageMark.getHeight();
        }
        imageMark.setTop(top);


        // The width ratio scales both axes, e.g. real width 1200 over initWidth 300 gives 4, so
        // left 260 becomes 1040 and width 40 becomes 160.
        float lv = imageMark.getImageRealWidth() / (float) imageMark.getInitWidth();
        imageMark.setTop((int) (imageMark.getTop() * lv));
        imageMark.setLeft((int) (imageMark.getLeft() * lv));
        imageMark.setHeight((int) (imageMark.getHeight() * lv));
        imageMark.setWidth((int) (imageMark.getWidth() * lv));
        // Replacing the initial size with the real one leaves the mark fully in real-image
        // coordinates.
        imageMark.setInitHeight(imageMark.getImageRealHeight());
        imageMark.setInitWidth(imageMark.getImageRealWidth());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any loading dialog still open and releases the video player when the fragment is
        // destroyed.
        ProgressLoadingUtils.getProgressLoading(getActivity()).hiddenDialog();
        if (video_first != null) {
            video_first.destoryView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (video_first != null) {
            // Pauses the video whenever the fragment leaves the foreground, e.g. when the user
            // pages away.
            video_first.pausePlayVideo();
        }
    }


    @Override
    public void submitDataSuccess(ResDragSubmitDataDto dataDto) {
        // A null reply posts nothing; otherwise the event carries 0 and this item's audit id.
        if (dataDto != null) {
            EventControler.getDefault().post(new VpCoImageRemove(0, mData.getAuditPicId()));
        }
    }

    @Override
    public void getVideoUrl(String videoUrl) {
        // Acts only while the activity is still running and the item exists, since the presenter's
        // reply can arrive after the user has left.
        if (getActivity() != null && (!getActivity().isFinishing()) && (!getActivity().isDestroyed()) && mData != null) {
            // An empty URL keeps the original path, but the video step is shown either way.
            if (!TextUtils.isEmpty(videoUrl)) {
                mData.setVideoPath(videoUrl);
            }
            initVideoUi();
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void hiddenLoading() {
        ProgressLoadingUtils.getProgressLoading(getActivity()).hiddenDialog();
    }

    @Override
    public void showLoading() {
        if (this != null)
            ProgressLoadingUtils.getProgressLoading(getActivity()).showDialog();
    }

    @Override
    public void showMessage(String message) {
        JHToastUtils.showShortToast(message);
    }
}
