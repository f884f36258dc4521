/*
 * Builds and publishes a government-inspection rectification sheet from pictures passed in the
 * intent, or, when none are passed and handleType is 4, from a detail fetched through
 * ReorganizeGovernmentEditPresenter. In both paths the adapter list gets the option rows first and
 * one ReformDetailBottomInfoBean last, holding start time, default end time and user name;
 * omCommit and controrBottomView rely on that bottom row being last. Adapter callbacks send
 * end-time picks and explanation edits back here, and the publish button is enabled only when
 * every option row has an explanation and is checked. Publishing goes through the presenter, and
 * success posts events and finishes.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListInfoActivity;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.selfexamination.activitys.ExamineExplainActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.StoresRectifyHistoryActivity;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.model.SelfExamineImgEvent;
import com.jh.precisecontrolcom.selfexamination.model.res.UserInfoBean;
import com.jh.precisecontrolcom.selfexamination.net.dto.PeformPicListDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.reorganize.ReorganizeControlUtil;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailBottomInfoBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailOptionListBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailResponse;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailViolationPicsBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.business.ReorganizeControlTimeUtil;
import com.jh.precisecontrolcom.selfexamination.view.ReorganizeControlTitleView;
import com.jh.precisecontrolinterface.event.ElectronExamineEvent;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**政府检查-整改单详情编辑页面
 */
public class ReorganizeGovernmentEditActivity extends JHFragmentActivity implements ReorganizeGovernmentEditView,
        ReorganizeGovernmentButtonEditView.OnButtonClickListener, ReorganizeGovernmentEditAdapter.OnUpdateExplainListener {
    /**
     * Sheet id from "key_id": it is fetched with when handleType is 4, sent as the existing reform
     * id only when republishing, and used as the source id when SourceId is empty.
     */
    private String mId;
    /**
     * Pictures passed by the caller; when non-empty they fill the list and no detail fetch is
     * made.
     */
    private ArrayList<PeformPicListDto.ContentBean.StorePicListBean> imgs;
    /**
     * Sent to the button view, the history screen and the presenter; 4 triggers the detail fetch,
     * and 3 or 4 allow opening the check-option list.
     */
    private int handleType;

    /**
     * Compared with ReorganizeControlUtil.STATEPUBLISH and STATEPUBLISHAGAIN to choose the title,
     * the success toast, whether RESULT_OK is set and whether mId goes out as the reform id.
     */
    private int reorganizeState;//(-1:发布整改单 -2:重新整改）整改单状态

    private ReorganizeGovernmentEditPresenter mPresenter;

    private ReorganizeControlTitleView titleBar;
    private RecyclerView mRecyclerView;
    private ReorganizeGovernmentEditAdapter mAdapter;

    private TextView electronicView;

    private ReorganizeGovernmentButtonEditView buttonView;

    /**
     * Preferred source id for publishing; a null or empty value falls back to mId.
     */
    private String SourceId;

    //重新获取的详情信息
    private ReformDetailResponse response;


    /**
     * The extra keys must match those read in initData. FLAG_ACTIVITY_NEW_TASK lets a caller
     * holding a Context that is not an Activity start this screen.
     */
    public static Intent getIntent(Context context, String id,
                                   ArrayList<PeformPicListDto.ContentBean.StorePicListBean> imgs,
                                   int handleType, int reorganizeState, String sourceId) {
        Intent in = new Intent(context, ReorganizeGovernmentEditActivity.class);
        in.putExtra("key_id", id);
        in.putExtra("key_imgs", imgs);
        in.putExtra("key_handle_type", handleType);
        in.putExtra("key_state", reorganizeState);
        in.putExtra("key_source_id", sourceId);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return in;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, which uses titleBar and electronicView. initData
        // must run before the title is chosen, because the title depends on reorganizeState.
        setContentView(R.layout.activity_reorgzaize_government_edit);
        // Matched by unregister in onDestroy.
        EventControler.getDefault().register(this);

        initView();
        initData();
        initListener();

        // Any other state value leaves the layout's own title in place.
        if (reorganizeState == ReorganizeControlUtil.STATEPUBLISH) {
            titleBar.setTitle("发布整改单");
        } else if (reorganizeState == ReorganizeControlUtil.STATEPUBLISHAGAIN) {
            titleBar.setTitle("重新整改");
        }

        // Created before the branch below, because the handleType 4 path calls it straight away.
        mPresenter = new ReorganizeGovernmentEditPresenter(this, this);


        // When imgs is empty and handleType is not 4, the list stays empty and the bottom buttons
        // are never configured.
        if (imgs != null && imgs.size() > 0) {
            //状态回传到Adapter
            mAdapter.setReorganizeState(reorganizeState);
            //列表赋值
            mAdapter.getList().addAll(ReorganizeControlUtil.transData(imgs));

            //底部底表赋值
            ReformDetailBottomInfoBean infoBean = new ReformDetailBottomInfoBean();
            infoBean.setReorganizeState(reorganizeState);
            // The start time is now, the end time is the helper default, and the user name comes
            // from the cached profile.
            setStartTimeInfo(infoBean);
            getDefaultEndTimeInfo(infoBean);
            setUserNameInfo(infoBean);

            // Appended after the transData rows so that it is the last item, where omCommit looks
            // for it.
            mAdapter.getList().add(infoBean);
            mAdapter.notifyDataSetChanged();

            //底部view赋值
            buttonView.setHandleType(handleType);
            buttonView.setReorganizeState(reorganizeState);

            //底部按钮控制
            buttonView.controlView();
        } else if (handleType == 4) {
            // The answer arrives in patrolResultDetailSuccess or reformDetailFail.
            mPresenter.patrolResultDetail(mId);
        }

    }

    private void initData() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("key_id");
        // Stays null if the caller passed no picture list, which sends onCreate down the fetch
        // branch or leaves the list empty.
        imgs = intent.getParcelableArrayListExtra("key_imgs");
        // A missing extra gives 0, which matches neither the fetch value 4 nor the check-option
        // values 3 and 4.
        handleType = intent.getIntExtra("key_handle_type", 0);
        reorganizeState = intent.getIntExtra("key_state", 0);
        SourceId = intent.getStringExtra("key_source_id");
    }

    private void initView() {
        titleBar = (ReorganizeControlTitleView) findViewById(R.id.title_bar_view);
        titleBar.setTitleEllipsize(TextUtils.TruncateAt.MIDDLE);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new ReorganizeGovernmentEditAdapter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        electronicView = (TextView) findViewById(R.id.electronic_view);
        buttonView = (ReorganizeGovernmentButtonEditView) findViewById(R.id.se_button);
        buttonView.setOnButtonClickListener(this);
    }

    private void initListener() {
        titleBar.setOnReorganizeControlTitleListener(new ReorganizeControlTitleView.OnReorganizeControlTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onHistroyClick() {
                // With no network only a toast is shown and the history screen is not opened.
                if (!NetStatus.hasNet(ReorganizeGovernmentEditActivity.this)) {
                    BaseToastV.getInstance(ReorganizeGovernmentEditActivity.this).showToastShort(getResources().getString(R.string.emerrcode_network_unavailable));
                } else {
                String str = "";
                // Publishing uses a fixed resource title. Other states use the fetched store name,
                // which stays an empty string when nothing was fetched or the name is empty.
                if (reorganizeState == ReorganizeControlUtil.STATEPUBLISH) {
                        str = getResources().getString(R.string.store_history_title);
                } else {

                    if (response != null && response.getContent() != null) {
                        if (!TextUtils.isEmpty(response.getContent().getStoreName())) {
                            str = response.getContent().getStoreName();
                        }
                    }
                }
                    // Passes the shared store id list that patrolResultDetailSuccess fills, and
                    // handleType as text.
                    StoresRectifyHistoryActivity.toStartActivity(ReorganizeGovernmentEditActivity.this, ReorganizeControlUtil.getStoreIds(), str, handleType + "");
                }
            }

            @Override
            public void onPatrolClick() {
                //跳转检查项

                if ((3 == handleType || 4 == handleType) && response != null && response.isIsSuccess() && response.getContent() != null) {
                    startActivity(PatrolCheckOptionListInfoActivity.getIntent(ReorganizeGovernmentEditActivity.this, response.getContent().getStoreId(), "", response.getContent().getSourceId(), false));
                }
            }
        });

        electronicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void reformDetailFail(String error) {
        // Hides any progress dialog, such as the one omCommit shows, and shows the error text.
        PatrolDialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(this).showToastShort(error);
    }


    @Override
    public void reformTableSuccess(ReformDto obj) {
        PatrolDialogUtils.hiddenDialogProgress();
        // Both events go to subscribers registered with EventControler before the screen closes.
        EventControler.getDefault().post(new ElectronExamineEvent());
        EventControler.getDefault().post(new SelfExamineImgEvent(true, -1));
        // Only a republish reports RESULT_OK to the caller; a first publish just finishes.
        if (reorganizeState == ReorganizeControlUtil.STATEPUBLISHAGAIN) {
            BaseToastV.getInstance(this).showToastShort("您的重新整改已经发布成功");
            setResult(Activity.RESULT_OK);
        } else {
            BaseToastV.getInstance(this).showToastShort("发布成功");
        }
        finish();
    }

    @Override
    public void patrolResultDetailSuccess(final ReformDetailResponse response) {
        PatrolDialogUtils.hiddenDialogProgress();
        this.response = response;
        // The static store id list is reset so that it holds exactly this sheet's store, for the
        // history screen to use.
        ReorganizeControlUtil.getStoreIds().clear();
        //获取门店Id
        ReorganizeControlUtil.getStoreIds().add(response.getContent().getStoreId());
        List<ReformDetailOptionListBean> optionListBeans = response.getContent().getOptionList();
        if (optionListBeans != null && optionListBeans.size() > 0) {
            for (int i = 0; i < optionListBeans.size(); i++) {
                ReformDetailOptionListBean optionListBean = optionListBeans.get(i);
                // reformPics is a comma-separated string. For example "a.jpg,b.jpg" adds two
                // ReformDetailViolationPicsBean objects to violationPicsOld, and reformPics is
                // then cleared so those pictures are kept only in the old list.
                if (!TextUtils.isEmpty(optionListBean.getReformPics())) {
                    String[] imgs = optionListBean.getReformPics().split(",");
                    if (imgs == null || imgs.length == 0) {
                    } else {
                        //更新整改列表中的数据
                        for (int k = 0; k < imgs.length; k++) {
                            ReformDetailViolationPicsBean violationPicsBean = new ReformDetailViolationPicsBean();
                            violationPicsBean.setPictureSrc(imgs[k]);
                            optionListBean.getViolationPicsOld().add(violationPicsBean);
                        }
                        optionListBean.setReformPics("");
                    }
                }

            }
        }
        // The fetched sheet and its bottom info row fill the list as the pictures do in onCreate.
        mAdapter.setReorganizeState(reorganizeState);
        // The whole content object becomes one row, followed by the bottom info row, which keeps
        // the same last-row layout as the picture path.
        mAdapter.getList().add(response.getContent());
        ReformDetailBottomInfoBean infoBean = new ReformDetailBottomInfoBean();
        infoBean.setReorganizeState(reorganizeState);
        setStartTimeInfo(infoBean);
        getDefaultEndTimeInfo(infoBean);
        setUserNameInfo(infoBean);
        mAdapter.getList().add(infoBean);
        mAdapter.notifyDataSetChanged();
        buttonView.setHandleType(handleType);
        buttonView.setReorganizeState(reorganizeState);
        buttonView.controlView();
    }


    @Override
    public void endTimeClick(int mYear, int mMonth, int mDay, final int position) {
        int year = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        List<DataString> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new DataString("" + i, "" + year));
            year--;
        }
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.set(Integer.valueOf(mYear), mMonth - 1,
                Integer.valueOf(mDay));
        PatrolDateTime dateTime = new PatrolDateTime("6", nowCalendar, list);
        Calendar tempYear = Calendar.getInstance();
        // The dialog's earliest choice is the current moment, and its latest is 100 years after
        // the passed year.
        dateTime.setMinChoiceTime(tempYear.getTime().getTime());
        tempYear.set(Calendar.YEAR, nowCalendar.get(Calendar.YEAR) + 100);
        dateTime.setMaxChoiceTime(tempYear.getTime().getTime());
        PatrolDateTimeDialogUtil dateTimeUtil = new PatrolDateTimeDialogUtil();
        dateTimeUtil.showPatrolPow(this,
                new OnDateTimeChoiceListener() {
                    @Override
                    public void onDateChoice(DataString date) {
                        // Expects a "year-month-day" string split on "-", using indices 0, 1 and 2
                        // as year, month and day.
                        if (date.getStr() != null) {
                            String[] datas = date.getStr().split("-");
                            // Checked again at callback time so that only the bottom info row is
                            // written.
                            if (mAdapter.getItem(position) instanceof ReformDetailBottomInfoBean) {
                                ReformDetailBottomInfoBean infoBean = (ReformDetailBottomInfoBean) mAdapter.getItem(position);
                                infoBean.setEndYear(Integer.valueOf(datas[0]));
                                infoBean.setEndMonth(Integer.valueOf(datas[1]));
                                infoBean.setEndDay(Integer.valueOf(datas[2]));

                                // Marks the end time as user-chosen and redraws only that row.
                                infoBean.setUpdateEndTime(true);
                                mAdapter.notifyItemChanged(position);

                            }
                        }
                    }
                }, dateTime, R.color.patrol_color_3F96FF);
    }


    /**
     * Set by toUpdateExplain and read back in onActivityResult for request 10, so only one
     * explanation edit can be pending at a time.
     */
    private int position;//记录当前的Position数据

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10://编辑整改说明
                    String explain = data.getStringExtra(ExamineExplainActivity.EXTRA_EXPLAIN);
                    // Writes the new explanation into the edited row, redraws that row and
                    // recomputes the publish button, since an empty explanation keeps it disabled.
                    mAdapter.getItem(position).setReformText(explain);
                    mAdapter.notifyItemChanged(position);
                    controrBottomView();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void omCommit() {
        // The progress dialog is hidden by reformTableSuccess or reformDetailFail.
        PatrolDialogUtils.showDialogProgress(this, "正在发布");
        // The request is sent only when the last item is the bottom info row; its times and user
        // name travel with the whole list.
        if (mAdapter.getItem(mAdapter.getItemCount() - 1) instanceof ReformDetailBottomInfoBean) {
            ReformDetailBottomInfoBean infoBean = (ReformDetailBottomInfoBean) mAdapter.getItem(mAdapter.getItemCount() - 1);
            mPresenter.requestReformTable(mAdapter.getList(), infoBean.getReformStartTime(), infoBean.getReformEndTime(),
                    infoBean.getExamineUserName(), reorganizeState == ReorganizeControlUtil.STATEPUBLISHAGAIN ? mId : "", handleType,
                    !TextUtils.isEmpty(SourceId) ? SourceId : mId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
        // Besides unregistering from events, clears abnormal reform data held by OptionCheckDao.
        OptionCheckDao.getInstantion(this).delAbnormalReformData(this);//删除整改
    }

    /**
     * 编辑整改说明
     *
     * @param position
     */
    @Override
    public void toUpdateExplain(int position) {
        // Remembers the row so that the result from request code 10 can be written back to it.
        this.position = position;
        ExamineExplainActivity.toStartActivityForResult(this, mAdapter.getItem(position).getReformText(), 10);
    }

    /**
     * 控制底层按钮的状态
     *
     * @param num
     */
    @Override
    public void toCheck(int num) {
        // num is ignored; the button state is recomputed from the adapter rows.
        controrBottomView();
    }


    /**
     * 控制底层按钮的显示
     */
    private void controrBottomView() {
        // Scans every row except the last, which is the bottom info row. The first row with an
        // empty explanation or no check disables publishing and returns.
        int mCheckSize = 0;
        for (int i = 0; i < mAdapter.getItemCount() - 1; i++) {
            String reformText = mAdapter.getItem(i).getReformText();
            boolean isCheck = mAdapter.getItem(i).isCheck();
            if (TextUtils.isEmpty(reformText)) {
                buttonView.setPublishViewEnable(false);
                return;
            } else {
                if (isCheck) {
                    mCheckSize++;
                } else {
                    buttonView.setPublishViewEnable(false);
                    return;
                }

            }
        }
        // Example: with 3 option rows plus the bottom row, all explained and checked, mCheckSize
        // is 3, which equals 4-1, so publishing is enabled. With only the bottom row the loop does
        // not run and 0 equals 0, so it is also enabled.
        if (mCheckSize == mAdapter.getItemCount() - 1) {
            buttonView.setPublishViewEnable(true);
        }else {
            buttonView.setPublishViewEnable(false);
        }
    }

    private void setStartTimeInfo(ReformDetailBottomInfoBean infoBean) {
        // Every part comes from the current clock through ReorganizeControlTimeUtil and passes
        // through splitTime before formatting.
        infoBean.setStartYear(ReorganizeControlTimeUtil.getCurrentYear());//开始年
        infoBean.setStartMonth(ReorganizeControlTimeUtil.getCurrentMonth());//开始月
        infoBean.setStartDay(ReorganizeControlTimeUtil.getCurrentDay());//开始日

        infoBean.setStartHours(ReorganizeControlTimeUtil.getCurrentHour());//开始时
        infoBean.setStartMinute(ReorganizeControlTimeUtil.getCurrentMinute());//开始分

        //上传参数中的时间
        StringBuffer uploadStartTime = new StringBuffer();
        // Upload form: year, month and day separated by spaces, then hour:minute; this is the
        // start time that omCommit sends.
        uploadStartTime.append(ReorganizeControlTimeUtil.splitTime(infoBean.getStartYear())).append(" ")
                .append(ReorganizeControlTimeUtil.splitTime(infoBean.getStartMonth())).append(" ")
                .append(ReorganizeControlTimeUtil.splitTime(infoBean.getStartDay())).append(" ")
                .append(ReorganizeControlTimeUtil.splitTime(infoBean.getStartHours())).append(":")
                .append(ReorganizeControlTimeUtil.splitTime(infoBean.getStartMinute()));
        infoBean.setReformStartTime(uploadStartTime.toString());

        //页面展示时间
        StringBuffer showStartTimeBuffer = new StringBuffer();
        // Display form uses the 年, 月 and 日 suffixes with the same parts.
        showStartTimeBuffer.append(ReorganizeControlTimeUtil.splitTime(infoBean.getStartYear())).append("年")
                .append(ReorganizeControlTimeUtil.splitTime(infoBean.getStartMonth())).append("月")
                .append(ReorganizeControlTimeUtil.splitTime(infoBean.getStartDay())).append("日").append(" ")
                .append(ReorganizeControlTimeUtil.splitTime(infoBean.getStartHours())).append(":")
                .append(ReorganizeControlTimeUtil.splitTime(infoBean.getStartMinute()));
        infoBean.setShowStartTime(showStartTimeBuffer.toString());
    }

    private void getDefaultEndTimeInfo(ReformDetailBottomInfoBean infoBean) {
        // Year, month and day come from ReorganizeControlTimeUtil's next-month getters and are
        // then formatted by setEndTimeInfo.
        int endYead = ReorganizeControlTimeUtil.getNextMonthForYear();//结束年
        int endMonth = ReorganizeControlTimeUtil.getNextMonth();//结束月
        int endDay = ReorganizeControlTimeUtil.getNextMonthForDay();//结束日
        setEndTimeInfo(infoBean, endYead, endMonth, endDay);
    }

    private void setEndTimeInfo(ReformDetailBottomInfoBean infoBean, int year, int month, int day) {
        infoBean.setEndYear(year);//结束年
        infoBean.setEndMonth(month);//结束月
        infoBean.setEndDay(day);//结束日

        //上传中结束时间
        StringBuffer uploadEndTime = new StringBuffer();
        // Upload end time is year, month and day separated by spaces with no time of day; omCommit
        // sends it as the reform end time.
        uploadEndTime.append(ReorganizeControlTimeUtil.splitTime(year)).append(" ")
                .append(ReorganizeControlTimeUtil.splitTime(month)).append(" ")
                .append(ReorganizeControlTimeUtil.splitTime(day));
        infoBean.setReformEndTime(uploadEndTime.toString());

        //页面展示结束时间
        StringBuffer endViewTimeBuffer = new StringBuffer();
        endViewTimeBuffer.append(ReorganizeControlTimeUtil.splitTime(year)).append("年")
                .append(ReorganizeControlTimeUtil.splitTime(month)).append("月")
                .append(ReorganizeControlTimeUtil.splitTime(day)).append("日");
    }

    private void setUserNameInfo(ReformDetailBottomInfoBean infoBean) {
        String loginNickName = "";
        // Reads cached employee JSON from the private "basicuserinfosp" preferences, with "" as
        // the default value.
        SharedPreferences sp = AppSystem.getInstance().getContext().getSharedPreferences("basicuserinfosp", Context.MODE_PRIVATE);

        String data = sp.getString("employeeinfo", "");
        if (data != null) {
            UserInfoBean userInfoBean = GsonUtil.parseMessage(data, UserInfoBean.class);
            // When parsing gives no object or no name, the login service's nickname is used
            // instead.
            if (userInfoBean != null && userInfoBean.getName() != null) {
                loginNickName = userInfoBean.getName();
            } else {
                loginNickName = ILoginService.getIntance().getLoginNickName();
            }
        } else {
            loginNickName = ILoginService.getIntance().getLoginNickName();
        }
        // This name is sent as the examine user name when publishing.
        infoBean.setExamineUserName(loginNickName);
    }
}
