/*
 * Shows one store's inspection results as a grouped list and handles actions on its pictures,
 * videos and status. onCreateView binds the views, then runs init, which reads the arguments and
 * creates the presenter, then initAdapter and requestNetwork. The presenter reports back through
 * the IExamineMealView callbacks, which refill the shared mExamineResults list that the adapter
 * displays. Picture clicks open an image browser or a video player. In reorganize mode, checked
 * pictures gather in mStorePics and the commit button sends them on. EventControler events either
 * reload everything or patch a single picture, and a share button builds a report link.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.liveinterface.businterface.IActivityLiveCycle;
import com.jh.liveinterface.businterface.IBusinessLive;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.monitorvideointerface.bean.QueryFiveInfoResultV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.precisecontrolcom.patrol.adapter.ExamineGroupAdapter;
import com.jh.precisecontrolcom.patrol.adapter.ExamineMealAdapter;
import com.jh.precisecontrolcom.patrol.adapter.StaffImgAdapter;
import com.jh.precisecontrolcom.patrol.interfaces.IExamineMealView;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.patrol.model.ExamineBeforeBean;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineState;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;
import com.jh.precisecontrolcom.patrol.presenter.ExamineMealPresenter;
import com.jh.precisecontrolcom.randomexamine.activities.ExamineHintActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.ReorganizeControlActivity;
import com.jh.precisecontrolcom.selfexamination.model.OptionClassFrush;
import com.jh.precisecontrolcom.selfexamination.net.dto.PeformPicListDto;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolcom.selfexamination.utils.ShareDialogUtils;
import com.jh.precisecontrolinterface.model.RefreshExamineImg;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.jh.publicintelligentsupersion.utils.BrowseImgControl;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

public class ExamineMealBeforeFragment extends Fragment implements IExamineMealView, ExamineMealAdapter.OnItemClickListener,
        StaffImgAdapter.OnImgClickListener, View.OnClickListener {

    private RecyclerView rvExamineItems;// 巡检条目列表
    private ExamineGroupAdapter mExamineGroupAdapter;
    /**
     * Backing list handed to the adapter in initAdapter; requestInspectDetailSuccess clears and
     * refills this same list rather than replacing it.
     */
    private List<ResInspectDetail.ContentBean> mExamineResults;
    private ExamineMealPresenter mExamineMealPresenter;
    private Boolean isShowNick;
    private ExamineBeforeBean mExamineBeforeBean;
    private Boolean isMananer;
    private Boolean isUpdate;
    private PbStateView placeHoder;
    /**
     * Picture list captured by the latest onImgClick; onEventMainThread writes a new URL into it
     * by index, so a single-picture refresh needs a click to have happened first.
     */
    private List<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean> mSelectPic;
    private List<IActivityLiveCycle> mIActivityLiveCycles;//生命周期
    private String year="";
    private String month="";
    private String day="";
    private TextView tvFlowTask;
    private ShareDialogUtils shareDialogUtils;
    private String userId;
    private String storeId;
    /**
     * Report type for the share link: 1 when the task date is longer than 7 characters, otherwise
     * 2.
     */
    private int type = 1;
    private String appId;
    private Button bnCommit;
    /**
     * Created only in reorganize mode; while it stays null, onCheck does nothing and isChecked
     * returns false.
     */
    private ArrayList<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean> mStorePics;
    /**
     * Fallback task date set through setDate, used only when the bean carries no task date.
     */
    private String date;
    /**
     * Set once a status edit is sent from a live activity, so onDestroyView posts
     * OptionClassFrush.
     */
    private boolean isUpdateState = false;
    /**
     * Starts empty and is replaced only by a non-empty store name from a successful detail
     * response; it goes into the share link and the share dialog.
     */
    private String storeName="";

    /**
     * Packs the bean and the flag into the arguments under the keys that init reads back.
     * isShowNick is unboxed by putBoolean, so it must not be null.
     */
    public static ExamineMealBeforeFragment getInstence(ExamineBeforeBean mExamineBeforeBean, Boolean isShowNick) {
        ExamineMealBeforeFragment examineMealCheckFragment = new ExamineMealBeforeFragment();
        Bundle b = new Bundle();
        b.putParcelable("examineBeforeBean", mExamineBeforeBean);
        b.putBoolean("isShowNick", isShowNick);
        examineMealCheckFragment.setArguments(b);
        return examineMealCheckFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_examine_meal_before, container, false);
        rvExamineItems = (RecyclerView) v.findViewById(R.id.rv_examine);
        placeHoder = (PbStateView) v.findViewById(R.id.stateview);
        tvFlowTask = (TextView) v.findViewById(R.id.tv_flow);
        tvFlowTask.setOnClickListener(this);
        bnCommit = (Button) v.findViewById(R.id.bn_commit);
        bnCommit.setOnClickListener(this);
        // Created before any video can be played; onResume, onPause and onDestroy forward to
        // whatever entries this list holds.
        mIActivityLiveCycles=new ArrayList<>();
        // Order matters: bnCommit must already be bound because init sets its visibility. init
        // supplies the bean, the flags and the presenter that initAdapter and requestNetwork then
        // use.
        init();
        initListener();
        initAdapter();
        requestNetwork();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initListener() {
        rvExamineItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Shows a progress dialog that the detail success or failure callback hides. Besides
     * onCreateView, a full-refresh event also reaches this method.
     */
    private void requestNetwork() {
        InspectSelfDialogUtils.showDialogProgress(getActivity(), null);
        mExamineMealPresenter.requestComInspectDetailInfo(mExamineBeforeBean);
    }

    private void init() {
        // Registration is undone both in onDestroyView and in onDestroy.
        EventControler.getDefault().register(this);
        Bundle b = getArguments();
        isShowNick = b.getBoolean("isShowNick");
        mExamineBeforeBean = b.getParcelable("examineBeforeBean");
        // Only reorganize mode shows the commit button and creates the selection list. In the
        // other mode the button stays hidden, so the commit branch of onClick, which reads
        // mStorePics, cannot be reached from it.
        if(mExamineBeforeBean.isReorganize()){
            bnCommit.setVisibility(View.VISIBLE);
            mStorePics= new ArrayList<>();
        }else{
            bnCommit.setVisibility(View.GONE);
        }
        isMananer = mExamineBeforeBean.isManager();
        isUpdate = mExamineBeforeBean.isUpdate();
        mExamineMealPresenter = new ExamineMealPresenter(this, getContext());
    }

    /**
     * Handles RefreshExamineImg events. A full refresh re-requests everything; otherwise it may
     * patch a picture URL and mark the affected groups changed.
     */
    public void onEventMainThread(RefreshExamineImg refreshExamineImg) {
        if (refreshExamineImg.isRefreshAllView()) {
            requestNetwork();
        } else {
            //没错新图片回来，更新数据源，刷新对应pos布局
            if(refreshExamineImg.isSuccess()&&!TextUtils.isEmpty(refreshExamineImg.getImgUrl())){
                // getImgIndex is used as an index into mSelectPic, so the event must refer to the
                // list from the latest onImgClick. The whole adapter is then redrawn.
                mSelectPic.get(refreshExamineImg.getImgIndex()).setPicture(refreshExamineImg.getImgUrl());
                mExamineGroupAdapter.notifyDataSetChanged();
            }
            //有修改，
            if (!TextUtils.isEmpty(refreshExamineImg.getInspectOptionId())) {//从子类点过来，回调的时候要更新自己的status
                // Every group holding an option with a matching inspectOptionId is marked changed.
                // The loop does not stop at the first match, so several groups can be marked.
                if (mExamineGroupAdapter != null && mExamineGroupAdapter.getData() != null && mExamineGroupAdapter.getData().size() > 0) {
                    List<ResInspectDetail.ContentBean> beanList = mExamineGroupAdapter.getData();
                    for (ResInspectDetail.ContentBean bean : beanList) {
                        for (ResInspectDetail.ContentBean.OptionListBean option : bean.getOptionList()) {
                            if (refreshExamineImg.getInspectOptionId().equals(option.getInspectOptionId())) {
                                bean.setChange(true);
                            }
                        }
                    }
                }
                // Runs whenever an option id is present, even when no group matched.
                mExamineGroupAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * The adapter gets the mode flags from init and the reorganize flag, plus this fragment as
     * both item and image listener.
     */
    private void initAdapter() {
        mExamineResults = new ArrayList<>();
        rvExamineItems.setLayoutManager(new LinearLayoutManager(getContext()));
        mExamineGroupAdapter = new ExamineGroupAdapter(getContext(), this, this, mExamineResults, isShowNick, isMananer, isUpdate, mExamineBeforeBean.isReorganize());
        rvExamineItems.setAdapter(mExamineGroupAdapter);
    }

    @Override
    public void requestInspectDetailSuccess(ResInspectDetail resInspectDetail) {
        InspectSelfDialogUtils.hiddenDialogProgress();
        // A failed or empty response calls setNoDataShow(false) and leaves the earlier rows in
        // place, because the list is cleared only when new content arrives.
        if (!resInspectDetail.isIsSuccess()||resInspectDetail.getContent()==null||resInspectDetail.getContent().size()<=0) {
            placeHoder.setNoDataShow(false);
        }
        if (resInspectDetail.isIsSuccess()&&resInspectDetail.getContent()!=null&&resInspectDetail.getContent().size()>0) {
            if(mExamineResults.size()>0){
                mExamineResults.clear();
            }
            mExamineResults.addAll(resInspectDetail.getContent());
            mExamineGroupAdapter.notifyDataSetChanged();
        }
        // The store name is kept even when the content list is empty, as long as the request
        // succeeded.
        if (resInspectDetail.isIsSuccess()&&!TextUtils.isEmpty(resInspectDetail.getStoreName())){
            storeName=resInspectDetail.getStoreName();
        }
    }

    @Override
    public void requestInspectOptionEditSuccess(ResExamineState result) {
    }

    @Override
    public void requestInspectOptionDetailInfSuccess(ResExamineInspect result) {
        if (result.isIsSuccess()) {
            // Opens the photo screen with the store id from the OptionUtils singleton and index 0;
            // a failed result does nothing.
            new PatrolInspectInterfaceImpl().gotoPatrolSelfOptionPhotoActivity(getContext(), OptionUtils.getInstance().getStoreId(), result.getContent(), 0);
        }
    }

    @Override
    public void requestNetworklFail(String errMsg) {
        // Only hides the dialog; the placeholder stays unchanged, unlike requestInspectDetailFail.
        InspectSelfDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void requestInspectDetailFail(String errMsg) {
        InspectSelfDialogUtils.hiddenDialogProgress();
        placeHoder.setNoDataShow(false);
    }

    // 巡检图片预览跳转
    @Override
    public void onImgClick(final int index,final List<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean> mPicResults,int picType,String videoId,final View v) {
        // Saved before any branch so later RefreshExamineImg events can patch this list.
        mSelectPic=mPicResults;
        if (picType==2){//点击五味子视频
            InspectSelfDialogUtils.showDialogProgress(getActivity(), null);
            mExamineMealPresenter.queryFiveInfo(videoId,new IFiveInfo.QueryFiveInfoCallbackV2() {
                @Override
                public void queryAllFiveInfoV2Success(QueryFiveInfoResultV2 queryAllFiveInf) {
                    InspectSelfDialogUtils.hiddenDialogProgress();
                    if (queryAllFiveInf.isIsSuccess()){
                        // The live implementation is looked up at runtime; when it is null, or the
                        // path list is empty, nothing plays and the progress dialog is already
                        // hidden.
                        IBusinessLive tencent = (IBusinessLive) ImplerControl.getInstance().
                                getImpl(LiveContants.LIVETENCENTCOMCONTANTS, "IBusinessLive", null);
                        if (tencent!=null) {
                            List<QueryFiveInfoResultV2.DataBean.FlLocationPathListBean> flLocationPathList = queryAllFiveInf.getData().getFlLocationPathList();
                            if (flLocationPathList!=null&&flLocationPathList.size()>0){
                                // Only the first location path is used, and its video path is
                                // passed for both path arguments.
                                QueryFiveInfoResultV2.DataBean.FlLocationPathListBean bean = flLocationPathList.get(0);
                                if (ExamineMealBeforeFragment.this.isUpdate){//可编辑
                                    // Editable mode adds a click listener that starts a video
                                    // replacement for the clicked entry, using the index and list
                                    // captured as finals.
                                    tencent.toAnimBrowseVideo(ExamineMealBeforeFragment.this.getContext(),bean.getVideoPath(),bean.getVideoPath(),v,mIActivityLiveCycles,new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new BrowseImgControl(ExamineMealBeforeFragment.this.getContext()).toUpdateVideo(index,
                                                    mPicResults.get(index).getId(), mPicResults.get(index).getPictureSrc());
                                        }
                                    });
                                }else{//不可编辑
                                    tencent.toAnimBrowseVideo(ExamineMealBeforeFragment.this.getContext(),bean.getVideoPath(),bean.getVideoPath(),v,mIActivityLiveCycles);
                                }
                            }
                        }
                    }
                }

                @Override
                public void queryAllFiveInfoV2Fail(String msg) {
                    InspectSelfDialogUtils.hiddenDialogProgress();
                }
            });
            // Keeps the video case from falling through into image browsing.
            return;
        }
        if (isUpdate) {
            // Only picType 1 entries go to the browser, so the start position drops by one for
            // each non-image entry before the clicked index. Example: types [2,1,2,1] with index 3
            // gives imgs of size 2 and position 1, the clicked image.
            int mPostion = index;
            ArrayList<String> imgs = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < mPicResults.size(); i++) {
                if (mPicResults.get(i).getPicType() == 1) {
                    imgs.add(mPicResults.get(i).getPicture());
                    ids.add(mPicResults.get(i).getId());
                    names.add(mPicResults.get(i).getText());
                } else if (index > i) {
                    mPostion--;
                }
            }
            BrowseImgActivity.toStartAcitivity(getContext(), mPostion, imgs,ids,names);
        } else {
            ArrayList<String> imgs = new ArrayList<>();
            int imageNum = 0;
            int imageIndex = 0;
            // Flattens every picType 1 picture across all groups, options and executors into one
            // list in display order. The clicked picture's position is found by reference
            // equality; with no match the browser starts at 0.
            for (ResInspectDetail.ContentBean examineResult : mExamineResults) {
                for (ResInspectDetail.ContentBean.OptionListBean content : examineResult.getOptionList()) {
                    for (ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean executorListBean : content.getExecutorList()) {
                        for (int i = 0; i < executorListBean.getPictureList().size(); i++) {
                            if (executorListBean.getPictureList().get(i).getPicType() == 1) {
                                imgs.add(executorListBean.getPictureList().get(i).getPicture());
                                if (mPicResults.get(index) == executorListBean.getPictureList().get(i)) {
                                    imageIndex = imageNum;
                                }
                                imageNum++;
                            }
                        }
                    }
                }
            }
            BrowseImgActivity.toStartAcitivity(getContext(), imageIndex, imgs);
        }
    }

    @Override
    public void onCheck(ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean result, boolean isCheck) {
        if (mStorePics!=null){
            if (isCheck) {
                mStorePics.add(result);
            } else {
                mStorePics.remove(result);
            }
            if (mStorePics.size()>0) {
                bnCommit.setEnabled(true);
                bnCommit.setBackgroundColor(getResources().getColor(R.color.gover_selfexamine_reorganize_bn_color));
            } else {
                bnCommit.setEnabled(false);
                bnCommit.setBackgroundColor(getResources().getColor(R.color.supervise_btn_back_D8D8D8));
            }
        }
    }

    @Override
    public boolean isChecked(ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean result) {
        // Uses contains, so the answer follows the picture type's equals.
        return mStorePics != null && mStorePics.contains(result);
    }

    @Override
    public void onPhotoClick(String taskId) {
        // The answer comes back in requestInspectOptionDetailInfSuccess, which opens the photo
        // screen.
        mExamineMealPresenter.requestInspectOptionDetailInfo(taskId);
    }

    //item状态点击事件
    @Override
    public void onStateClick(String optionTaskId,String status,int statusValue){
        //修改，传子项目info
        mExamineMealPresenter.requestInspectOptionEditResult(optionTaskId,status,statusValue);
        // The edit request is sent regardless; the local redraw and the isUpdateState flag need a
        // live activity. Only statusValue 2 redraws right away.
        if (getActivity()!=null&&!getActivity().isFinishing()) {
            if(statusValue==2){
                mExamineGroupAdapter.notifyDataSetChanged();
            }
            isUpdateState = true;
        }
    }

    @Override
    public void onHintImgClick(ResInspectDetail.ContentBean.OptionListBean examine){
        // The title is the option text with a suffix; the subtitle is classification name and
        // option text joined by a hyphen.
        ExamineHintActivity.toStartAcitvity(getContext(),examine.getText()+"说明",examine.getClassificationName() + "-" + examine.getText(),examine.getPicture(),examine.getRemark());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Other screens are told to refresh only after a status was edited here.
        if (isUpdateState) {
            EventControler.getDefault().post(new OptionClassFrush());
        }
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Copies each selected picture into a DTO, setting only the non-null fields, then opens
        // the reorganize screen with mode 1, "0" and an empty string.
        if (v.getId() == R.id.bn_commit){
            ArrayList<PeformPicListDto.ContentBean.StorePicListBean> imgs=new ArrayList<>();
            for (int i=0;i<mStorePics.size();i++){
                PeformPicListDto.ContentBean.StorePicListBean storePicListBean=new PeformPicListDto.ContentBean.StorePicListBean();
                ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean.PictureListBean result = mStorePics.get(i);
                if (result.getId()!=null)
                storePicListBean.setId(result.getId());
                if (result.getInspectOptinId()!=null)
                storePicListBean.setInspectOptinId(result.getInspectOptinId());
                if (result.getInspectOptinName()!=null)
                storePicListBean.setInspectOptinName(result.getInspectOptinName());
                if (result.getStoreId()!=null)
                storePicListBean.setStoreId(result.getStoreId());
                if (result.getStoreName()!=null)
                storePicListBean.setStoreName(result.getStoreName());
                if (result.getPictureSrc()!=null)
                storePicListBean.setPictureSrc(result.getPictureSrc());
                if (result.getInspectOptionReusltId()!=null)
                storePicListBean.setInspectOptionReusltId(result.getInspectOptionReusltId());
                imgs.add(storePicListBean);
            }
            ReorganizeControlActivity.toStartAcitivty(getContext(),1,imgs,"0","");
        }
        if (v.getId() == R.id.tv_flow) {
            // Created once and reused; a new link is built only while its dialog is not showing.
            if (shareDialogUtils==null){
                shareDialogUtils = new ShareDialogUtils();
            }
            if (!shareDialogUtils.isShow()){
                userId = ILoginService.getIntance().getLoginUserId();
                appId = AppSystem.getInstance().getAppId();
                storeId = mExamineBeforeBean.getStoreId();
                String taskDate = mExamineBeforeBean.getTaskDate();
                // Falls back to the date from setDate; if both are empty, taskDate stays empty and
                // type becomes 2.
                if(TextUtils.isEmpty(taskDate)){
                    if(!TextUtils.isEmpty(date)){
                        taskDate = date;
                    }
                }
                // Example: a 10-character full date gives type 1; a 7-character value or an empty
                // one gives type 2.
                if(!TextUtils.isEmpty(taskDate)&&taskDate.length()>7){
                    type=1;
                }else{
                    type=2;
                }
                // The configured address is used only when it contains "test"; otherwise a fixed
                // share host is used.
                String httpUrl = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
                StringBuffer buffer=new StringBuffer();
                if(httpUrl.contains("test")){
                    buffer.append(httpUrl);
                }else{
                    buffer.append("https://share.example/");
                }
                // The storeName is encoded for the query. The other values are appended as they
                // are.
                buffer.append("ui/#/CheckReportShare?")
                        .append("storeId=").append(storeId)
                        .append("&userId=").append(userId)
                        .append("&comInspectDate=").append(taskDate)
                        .append("&expType=").append(type)
                        .append("&storeName=").append(Uri.encode(storeName))
                        .append("&appId=").append(appId);
                // The share dialog gets the finished link and the raw, unencoded store name.
                shareDialogUtils.checkViewShare(buffer.toString(), getActivity(),storeName);
            }
            // Hides any progress dialog even when the share dialog was already open.
            InspectSelfDialogUtils.hiddenDialogProgress();
        }
    }

    public void showSendTaskView(View v) {
        // Slides the view in from 70% of its own width to the right back to its place over 300 ms;
        // fillAfter keeps the end position.
        TranslateAnimation mshowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, (float) 0.7, Animation.RELATIVE_TO_SELF,
                (float) 0.0, Animation.RELATIVE_TO_SELF, (float) 0.0,
                Animation.RELATIVE_TO_SELF, (float) 0.0);
        mshowAction.setDuration(300);
        mshowAction.setFillAfter(true);
        v.startAnimation(mshowAction);
    }

    public void hideSendTaskView(View v) {
        // The reverse of showSendTaskView: moves the view 70% of its width to the right over 300
        // ms and keeps it there.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, (float) 0.0, Animation.RELATIVE_TO_SELF,
                (float) 0.7, Animation.RELATIVE_TO_SELF, (float) 0.0,
                Animation.RELATIVE_TO_SELF, (float) 0.0);
        mHiddenAction.setDuration(300);
        mHiddenAction.setFillAfter(true);
        v.startAnimation(mHiddenAction);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to each registered lifecycle entry in insertion order.
        if (mIActivityLiveCycles!=null&&mIActivityLiveCycles.size()>0){
            for (int i=0;i<mIActivityLiveCycles.size();i++){
                mIActivityLiveCycles.get(i).onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause the same way as onResume.
        if (mIActivityLiveCycles!=null&&mIActivityLiveCycles.size()>0){
            for (int i=0;i<mIActivityLiveCycles.size();i++){
                mIActivityLiveCycles.get(i).onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering again here covers the case where onDestroyView did not run first.
        EventControler.getDefault().unregister(this);
        if (mIActivityLiveCycles!=null&&mIActivityLiveCycles.size()>0){
            for (int i=0;i<mIActivityLiveCycles.size();i++){
                // Each entry gets its onDestory call once the fragment itself is destroyed.
                mIActivityLiveCycles.get(i).onDestory();
            }
        }
    }

    public void setDate(String date){
        // Empty values are ignored, so an earlier date is kept.
        if(!TextUtils.isEmpty(date)){
            this.date = date;
        }
    }
}
