/*
 * Drives one screen for rectification forms: it creates a new form, reloads an existing one for
 * audit or re-editing, or shows a patrol result, depending on the integer mode and the handleType
 * string in its launch extras. initView reads the extras, builds the presenter and the title,
 * content, information and button views, and then either fills the views at once or asks the
 * presenter for detail data. The ReformDetailView callbacks store that data in reformDetaillDto,
 * which the title-bar clicks, toPass, onActivityResult and getArrangementTaskParam read later.
 * Button callbacks send requests, start other screens for a result, or post bus events that other
 * screens receive. The event bus registration made in initView is removed in onDestroy.
 */
package com.jh.precisecontrolcom.selfexamination.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.businterface.IActivityLiveCycle;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.electronexamine.data.ArrangementTaskParam;
import com.jh.precisecontrolcom.patrol.activitys.ArrangementTaskActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListInfoActivity;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.interfaces.ReformDetailView;
import com.jh.precisecontrolcom.selfexamination.model.ReFormSuccessEvent;
import com.jh.precisecontrolcom.selfexamination.model.SelfExamineImgEvent;
import com.jh.precisecontrolcom.selfexamination.model.res.ResSendRefromMessage;
import com.jh.precisecontrolcom.selfexamination.model.res.UserInfoBean;
import com.jh.precisecontrolcom.selfexamination.net.dto.EditReformDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.EnforcingReformAuditDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.PeformPicListDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDetaillDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.net.params.EditReformParam;
import com.jh.precisecontrolcom.selfexamination.net.params.EnforcingReformAuditParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.presenter.ReorganizeControlPresenter;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolcom.selfexamination.utils.TaskUrlManagerContants;
import com.jh.precisecontrolcom.selfexamination.view.ReorganizeControlTitleView;
import com.jh.precisecontrolcom.selfexamination.view.SelfExamineButtonView;
import com.jh.precisecontrolcom.selfexamination.view.SelfExamineContentView;
import com.jh.precisecontrolcom.selfexamination.view.SelfExamineInformationView;
import com.jh.precisecontrolinterface.event.DeleteNativePatrolInspectEnforceEvent;
import com.jh.precisecontrolinterface.event.ElectronExamineEvent;
import com.jh.precisecontrolinterface.event.ReorganizeControlInfoNotify;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.util.GsonUtil;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 整改单页面
 */
public class ReorganizeControlActivity extends JHFragmentActivity implements ReformDetailView, SelfExamineInformationView.OnInformationViewListener, SelfExamineButtonView.OnButtonClickListener,SelfExamineContentView.SelfExamineContentListener {
    /**
     * Request codes for startActivityForResult: SENDTASK is used for the arrangement-task screen
     * opened by toPass, and RECTIFICATION for the type-10 copy of this screen opened by
     * reReoeganize. onActivityResult switches on these codes.
     */
    private static final int SENDTASK = 1;
    private static final int RECTIFICATION = 2;
    /**
     * Hint view handed over by toPhoto. onEventMainThread(ReFormSuccessEvent) shows it on status
     * "1" and hides it on status "2".
     */
    private LinearLayout llHintView;

    //Ui与数据相关
    private ReorganizeControlTitleView titleBar;
    private SelfExamineInformationView seInformationView;
    private SelfExamineContentView seContentView;
    private SelfExamineButtonView seBnView;
    private TextView electronicView;
    /**
     * Last detail response from reformDetailSuccess or patrolResultDetailSuccess. It stays null
     * until one of them runs, so most readers check it and its content for null first.
     */
    private ReformDetaillDto reformDetaillDto;
    private ProgressDialog progressDialog;
    //参数
    private int mReorganizeType;
    /**
     * Set to true only when the launch type is 13. When true, getArrangementTaskParam uses source
     * 1, and reformDetailSuccess disables the pass button for reform state "4".
     */
    private boolean mIsEletron = false;
    private boolean isReorganizeManager;
    private boolean isShowPatrol;
    /**
     * Launch mode string. initView turns null into "" so equals checks never meet null. Values "3"
     * and "4" switch the buttons to audit behaviour.
     */
    private String handleType;
    /**
     * Defaults to true, unlike the other boolean extras, so only the starter that takes isShowHis
     * can hide the history button.
     */
    private boolean isShowHis;
    private String mId;
    private String enforcingId;
    /**
     * Source id that only the image-based starter puts in the extras. toCommitReorganizeTables
     * prefers it over mId when it is non-empty.
     */
    private String SourceId;
    //解耦代码
    private ReorganizeControlPresenter mPresenter;
    /**
     * Lifecycle listeners shared with seContentView. onResume, onPause and onDestroy forward to
     * each entry in list order.
     */
    private List<IActivityLiveCycle> mIActivityLiveCycles;

    /**
     * Counts photo results with status "2". When the count equals
     * seContentView.getExamineCountNum(), the buttons are enabled; for example, with three items
     * to examine, the third success enables them.
     */
    private int photoNum=0;

    /**
     * Starts the screen with the manager flag, which initView passes to the content view.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     */
    public static void toStartAcitivty(Context context, int reorganizeType, String title, String id, boolean isReorganizeManager, String handleType, boolean isShowPatrol) {
        Intent in = new Intent(context, ReorganizeControlActivity.class);
        in.putExtra("title", title);
        in.putExtra("reorganize_key", reorganizeType);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("id", id);
        in.putExtra("is_reorganize_manager", isReorganizeManager);
        in.putExtra("handleType", handleType);
        in.putExtra("isShowPatrol", isShowPatrol);
        context.startActivity(in);
    }

    /**
     * Builds the launch intent without starting it. It takes parameters, so inside the activity
     * the no-argument getIntent() still returns the launching intent. reReoeganize uses this
     * builder with type 10 for a result.
     */
    public static Intent getIntent(Context context, int reorganizeType, String title, String id, String handleType, boolean isShowPatrol) {
        Intent in = new Intent(context, ReorganizeControlActivity.class);
        in.putExtra("title", title);
        in.putExtra("reorganize_key", reorganizeType);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("id", id);
        in.putExtra("handleType", handleType);
        in.putExtra("isShowPatrol", isShowPatrol);
        return in;
    }

    /**
     * Starter that also controls whether the history button shows. It sets no manager flag, so
     * that flag stays false.
     */
    public static void toStartAcitivty(Context context, int reorganizeType, String title, String id, String handleType, boolean isShowPatrol, boolean isShowHis) {
        Intent in = new Intent(context, ReorganizeControlActivity.class);
        in.putExtra("title", title);
        in.putExtra("reorganize_key", reorganizeType);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("id", id);
        in.putExtra("handleType", handleType);
        in.putExtra("isShowPatrol", isShowPatrol);
        in.putExtra("isShowHis", isShowHis);
        context.startActivity(in);
    }


    /**
     * Starter for a new form built from store pictures. It passes no id, so mId stays null, and
     * the title is fixed. initView feeds imgs into the content view for types 1 and 2.
     */
    public static void toStartAcitivty(Context context, int reorganizeType, ArrayList<PeformPicListDto.ContentBean.StorePicListBean> imgsKey, String handleType, String SourceId) {
        Intent in = new Intent(context, ReorganizeControlActivity.class);
        in.putExtra("reorganize_key", reorganizeType);
        in.putExtra("imgs_key", imgsKey);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("handleType", handleType);
        in.putExtra("SourceId", SourceId);
        in.putExtra("title", "发起整改单");
        context.startActivity(in);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initView looks up views, and initListener attaches to
        // views that initView assigns, so this order cannot change.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorgzaize_control);
        initView();
        initListener();
    }

    private void initView() {
        // Registering here, before any request starts, means bus events such as ReFormSuccessEvent
        // and ReorganizeControlInfoNotify reach this screen while it is alive.
        EventControler.getDefault().register(this);
        progressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.wm_loading));

        mReorganizeType = getIntent().getIntExtra("reorganize_key", 1);
        // Only 13 and 14 touch the electronic flag. Every other type keeps the false default.
        if (mReorganizeType == 13) {
            mIsEletron = true;
        } else if (mReorganizeType == 14) {
            mIsEletron = false;
        }
        String title = getIntent().getStringExtra("title");
        mId = getIntent().getStringExtra("id");
        enforcingId = getIntent().getStringExtra("EnforcingId");
        isReorganizeManager = getIntent().getBooleanExtra("is_reorganize_manager", false);
        ArrayList<PeformPicListDto.ContentBean.StorePicListBean> imgs = getIntent().getParcelableArrayListExtra("imgs_key");
        handleType = getIntent().getStringExtra("handleType");
        // Normalises a missing handleType to "", so seBnView and the later string comparisons get
        // a non-null value.
        if(TextUtils.isEmpty(handleType)){
            handleType="";
        }
        isShowPatrol = getIntent().getBooleanExtra("isShowPatrol", false);
        isShowHis = getIntent().getBooleanExtra("isShowHis", true);
        SourceId = getIntent().getStringExtra("SourceId");
        // The activity is passed twice, as context and as the ReformDetailView whose callbacks
        // below receive the results.
        mPresenter = new ReorganizeControlPresenter(this, this);
        titleBar = (ReorganizeControlTitleView) findViewById(R.id.title_bar_view);
        mIActivityLiveCycles = new ArrayList<>();

        seContentView = (SelfExamineContentView) findViewById(R.id.se_content);
        // The content view gets the shared lifecycle list and this activity as its check listener,
        // which is how toPhoto, onEnable and the explain request come back here.
        seContentView.setmIActivityLiveCycles(mIActivityLiveCycles);
        seContentView.setmCheckListener(this);
        seContentView.setReorganizeManager(isReorganizeManager);

        seInformationView = (SelfExamineInformationView) findViewById(R.id.se_information);
        electronicView = (TextView) findViewById(R.id.electronic_view);
        seBnView = (SelfExamineButtonView) findViewById(R.id.se_button);
        seBnView.setHandleType(handleType);

        // Audit modes "3" and "4" enable the pass button labelled 通过 and hide the re-rectify
        // button before any data arrives.
        if("3".equals(handleType) || "4".equals(handleType)){
            seBnView.setPassEnable(true,"通过");
            seBnView.setTvReReoraganizeVisibility(View.GONE);
        }
        // These branches set a label and record an analytics event. The label is never seen
        // because the next statement hides the view again, but the events are still counted.
        if ("1".equals(handleType)) {
            electronicView.setVisibility(View.VISIBLE);
            electronicView.setText("电子巡查单");
            //友盟记数
            UmengUtils.onEvent(this, UmengConstant.patrol_task, UmengConstant.patrol_task_electronic);
        } else if ("2".equals(handleType)) {
            electronicView.setVisibility(View.VISIBLE);
            electronicView.setText("AI巡查单");
            //友盟记数
            UmengUtils.onEvent(this, UmengConstant.patrol_task, UmengConstant.patrol_task_AI);
        }
        electronicView.setVisibility(View.GONE);  /**********屏蔽电子巡查单**********/

        // New-form modes. With handleType "4" the form comes from patrolResultDetail and
        // patrolResultDetailSuccess fills it later. Otherwise the pictures from the extras are
        // turned into content and initItemView runs at once.
        if (mReorganizeType == 1 || mReorganizeType == 2) {
            titleBar.setTitle(getResources().getString(R.string.precise_reorganize_table_title));
            seContentView.setmCheckListener(this);
            if("4".equals(handleType)){
                progressDialog.show();
                mPresenter.patrolResultDetail(mId);
            }else {
                seContentView.setDatas(mReorganizeType, mPresenter.transData(imgs));
                initItemView();
                if("1".equals(handleType)){
                    titleBar.setTitle(title);
                }
            }
        } else if (mReorganizeType == 10) {
            mPresenter.requestReformDetail(mId);
            progressDialog.show();
            titleBar.setTitle(getResources().getString(R.string.precise_re_update));
        } else if (mReorganizeType == 6 || mReorganizeType == 7 || mReorganizeType == 8) {
            titleBar.setTitle(title);
            titleBar.setTitleEllipsize(TextUtils.TruncateAt.MIDDLE);
            progressDialog.show();
            mPresenter.requestReformDetail(mId);
        }else {
            titleBar.setTitle(title);
            titleBar.setTitleEllipsize(TextUtils.TruncateAt.MIDDLE);
            progressDialog.show();
            mPresenter.requestReformDetail(mId);
        }
        // Each launch flag maps directly to VISIBLE or GONE for its title-bar button.
        if (isShowHis) {
            titleBar.setHistroyState(View.VISIBLE);
        } else {
            titleBar.setHistroyState(View.GONE);
        }
        if (isShowPatrol) {
            titleBar.setPatrolState(View.VISIBLE);
        } else {
            titleBar.setPatrolState(View.GONE);
        }
    }

    /**
     * Runs once the content is known: at once for new forms, or from a detail callback. For types
     * 1, 2 and 10 it presets begin time to the presenter's current date and time and end time to
     * its next-month values, and registers this activity for the end-time picker.
     */
    private void initItemView() {
        seInformationView.setReorganizeType(mReorganizeType);
        if (mReorganizeType == 1 || mReorganizeType == 2 || mReorganizeType == 10) {
            seInformationView.setBeginTime(mPresenter.getYear() + "", mPresenter.getMonth(), mPresenter.getCurrentDay(), mPresenter.getHour(), mPresenter.getMinute());
            seInformationView.setEndTime(mPresenter.getNextYear() + "", mPresenter.getNextMonth(), mPresenter.getNextMonthDay());
            // The auditor name comes from the employee JSON cached in shared preferences. If that
            // JSON parses to nothing or has no name, the login service nickname is used instead.
            String data= AppSystem.getInstance().getContext().getSharedPreferences(
                    "basicuserinfosp", Context.MODE_PRIVATE).getString("employeeinfo", "");
            String loginNickName;
            if(data!=null){
                UserInfoBean userInfoBean= GsonUtil.parseMessage(data, UserInfoBean.class);
                if(userInfoBean!=null&&userInfoBean.getName()!=null){
                    loginNickName =  userInfoBean.getName();
                }else {
                    loginNickName =  ILoginService.getIntance().getLoginNickName();
                }
            }else {
                loginNickName =  ILoginService.getIntance().getLoginNickName();
            }
            seInformationView.setAuditPerson(loginNickName);
            seInformationView.setInformationViewListener(this);
        }
        // Every mode gets the button type and the click listener, so toCommit, toPass and the
        // other button callbacks can fire in any mode.
        seBnView.setReorganizeType(mReorganizeType);
        seBnView.setOnButtonClickListener(this);
    }

    private void initListener() {
        titleBar.setOnReorganizeControlTitleListener(new ReorganizeControlTitleView.OnReorganizeControlTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onHistroyClick() {
                // Without a network only a toast is shown and no history screen opens.
                if (!NetStatus.hasNet(ReorganizeControlActivity.this)) {
                    BaseToastV.getInstance(ReorganizeControlActivity.this).showToastShort(getResources().getString(R.string.emerrcode_network_unavailable));
                } else {
                    ArrayList<String> mIds = new ArrayList<String>();
                    String title="";
                    // The store name from the detail is used as the title when present. Before
                    // detail arrives, or without a name, the title is "".
                    if (reformDetaillDto != null && reformDetaillDto.getContent() != null){
                        if (!TextUtils.isEmpty(reformDetaillDto.getContent().getStoreName())) {
                            title = reformDetaillDto.getContent().getStoreName();
                        } else {
                            title = "";
                        }
                    }
                    // Both branches make the same call. The ids come from the presenter list that
                    // the detail callbacks append to, so it is empty before a detail loads.
                    if (mReorganizeType == 2) {
                        StoresRectifyHistoryActivity.toStartActivity(ReorganizeControlActivity.this, mPresenter.getStoreIds(), title, handleType);
                    } else {
                        StoresRectifyHistoryActivity.toStartActivity(ReorganizeControlActivity.this, mPresenter.getStoreIds(), title, handleType);
                    }
                }
            }

            @Override
            public void onPatrolClick() {

                    // Acts only in audit modes after a successful detail load. It opens the
                    // check-option list for the detail's store and source ids; in any other state
                    // the click does nothing.
                    if (("3".equals(handleType)||"4".equals(handleType))&&reformDetaillDto!=null) {
                            if(reformDetaillDto.isIsSuccess()&&reformDetaillDto.getContent()!=null){
                                startActivity(PatrolCheckOptionListInfoActivity.getIntent(ReorganizeControlActivity.this,
                                        reformDetaillDto.getContent().getStoreId(),"",
                                        reformDetaillDto.getContent().getSourceId(),false));
                            }
                        }

            }
        });
        // The click handler is intentionally empty, and the view itself is hidden in initView.
        electronicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**********屏蔽电子巡查单**********/
            }
        });

    }

    @Override
    public void reformDetailSuccess(ReformDetaillDto obj) {
        progressDialog.dismiss();
        reformDetaillDto = obj;
        if (obj.isIsSuccess() && obj.getContent() != null) {
            mPresenter.getStoreIds().add(obj.getContent().getStoreId());
            if (mReorganizeType != 10) {
                seInformationView.setViewData(obj.getContent().getReformStartTime(), obj.getContent().getReformEndTime(), obj.getContent().getExamineUserName());
            }else {
                // Example: reformPics "a.jpg,b.jpg" adds two ViolationPicsBean objects to
                // violationPicsOld, then reformPics becomes "". Running the loop again on the same
                // object therefore adds nothing twice.
                List<ReformDetaillDto.ContentBean.OptionListBean> optionListBeans = obj.getContent().getOptionList();
               if(optionListBeans!=null&&optionListBeans.size()>0){
                   for(int i=0;i<optionListBeans.size();i++){
                       ReformDetaillDto.ContentBean.OptionListBean optionListBean=optionListBeans.get(i);
                       if(!TextUtils.isEmpty(optionListBean.getReformPics())){
                           String[] imgs = optionListBean.getReformPics().split(",");
                           if(imgs!=null&&imgs.length>0){
                               for(int k=0;k<imgs.length;k++){
                                   ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean violationPicsBean=new ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean();
                                   violationPicsBean.setPictureSrc(imgs[k]);
                                   optionListBean.getViolationPicsOld().add(violationPicsBean);
                               }
                           }
                           optionListBean.setReformPics("");
                       }
                   }
               }
            }



            // Types 13 and 14 become 3 when the reform state is "1" or "3", and 4 for anything
            // else, including null. For example, state "2" gives type 4.
            String reformState = obj.getContent().getReformState();
            if (13 == mReorganizeType) {
                mReorganizeType = toReorganizeType(reformState);
            } else if (14 == mReorganizeType) {
                mReorganizeType = toReorganizeType(reformState);
            }
            // setDatas runs after the type remap, so the content and button views get the resolved
            // type, not 13 or 14.
            seContentView.setDatas(mReorganizeType, obj.getContent());
            initItemView();
            // Outside audit modes, the pass button reflects whether a patrol has already been
            // arranged. A null inspected flag counts as not arranged.
            Boolean IsInspected = obj.getContent().getInspected();
            if(!"3".equals(handleType)&&!"4".equals(handleType)) {
                if (IsInspected != null && IsInspected) {
                    seBnView.setPassEnable(false, "已布置巡查");
                } else {
                    seBnView.setPassEnable(true, "布置巡查");
                }
            }

            // Audit modes always re-enable pass. In other modes a reform state of "4" marks the
            // form as already re-rectified, and for electronic forms also as already patrolled.
            if("3".equals(handleType)||"4".equals(handleType)){
                seBnView.setPassVisibility(View.VISIBLE);
                seBnView.setPassEnable(true, "通过");
            }else {
                if ("4".equals(reformState)) {
                    seBnView.setReorganizeEnable(false, "已重新整改");
                    if (mIsEletron) {
                        seBnView.setPassEnable(false, "已布置巡查");
                    }
                }
            }
        }
    }

    /**
     * Maps a reform state to a display type. Only "1" and "3" give 3; every other value, null
     * included, gives 4.
     */
    private int toReorganizeType(String type) {
        int reorganizeType = 3;
        if ("1".equals(type) || "3".equals(type)) {
            reorganizeType = 3;
        } else {
            reorganizeType = 4;
        }
        return reorganizeType;
    }

    @Override
    public void reformDetailFail(String error) {
        progressDialog.dismiss();
        BaseToastV.getInstance(this).showToastShort(error);
    }

    /**
     * The server message is shown whatever the outcome. Only on success does the screen post
     * SelfExamineImgEvent with the current type and close.
     */
    @Override
    public void updateReformedSuccess(ReformDto obj) {
        progressDialog.dismiss();
        BaseToastV.getInstance(this).showToastShort(obj.getMessage());
        if (obj.isIsSuccess()) {
            EventControler.getDefault().post(new SelfExamineImgEvent(true, mReorganizeType));
            finish();
        }
    }

    /**
     * On success two events go out. Type-10 screens also post ReorganizeControlInfoNotify and
     * return RESULT_OK, so the screen that opened them through RECTIFICATION marks its form as
     * state "4".
     */
    @Override
    public void reformTableSuccess(ReformDto obj) {
        progressDialog.dismiss();
        BaseToastV.getInstance(this).showToastShort(obj.getMessage());
        if (obj.isIsSuccess()) {
            EventControler.getDefault().post(new ElectronExamineEvent());
            EventControler.getDefault().post(new SelfExamineImgEvent(true, mReorganizeType));
            if (mReorganizeType == 10) {
                EventControler.getDefault().post(new ReorganizeControlInfoNotify());
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    /**
     * This response reports success through isSuccess, unlike the other DTOs here, which use
     * isIsSuccess.
     */
    @Override
    public void EditReformSuccess(EditReformDto obj) {
        progressDialog.dismiss();
        BaseToastV.getInstance(this).showToastShort(obj.getMessage());
        if (obj.isSuccess()) {
            EventControler.getDefault().post(new SelfExamineImgEvent(true, mReorganizeType));
            finish();
        }
    }

    @Override
    public void requestInspectOptionDetailInfSuccess(ResExamineInspect obj) {
        progressDialog.dismiss();
        if (obj.isIsSuccess()) {
            PatrolInspectInterfaceImpl patrolInspectInterface = new PatrolInspectInterfaceImpl();
            patrolInspectInterface.gotoPatrolSelfOptionPhotoActivity(this, OptionUtils.getInstance().getStoreId(), obj.getContent(), 0, 1);
        }
    }

    @Override
    public void sendReformMessageSuccess(ResSendRefromMessage obj) {
        progressDialog.dismiss();
        BaseToastV.getInstance(this).showToastShort(obj.getMessage());
        if (obj.isIsSuccess()) {
            seBnView.setButtonEnable(false);
        }
    }

    /**
     * 现场整改详情(巡查结果)
     * @param obj
     */
    @Override
    public void patrolResultDetailSuccess(ReformDetaillDto obj) {
        progressDialog.dismiss();
        reformDetaillDto = obj;
        if (obj.isIsSuccess() && obj.getContent() != null) {
            mPresenter.getStoreIds().add(obj.getContent().getStoreId());
            List<ReformDetaillDto.ContentBean.OptionListBean> optionListBeans = obj.getContent().getOptionList();
            if(optionListBeans!=null&&optionListBeans.size()>0){
                for(int i=0;i<optionListBeans.size();i++){
                    ReformDetaillDto.ContentBean.OptionListBean optionListBean=optionListBeans.get(i);
                    if(!TextUtils.isEmpty(optionListBean.getReformPics())){
                        String[] imgs = optionListBean.getReformPics().split(",");
                        if(imgs!=null&&imgs.length>0){
                            for(int k=0;k<imgs.length;k++){
                                ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean violationPicsBean=new ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean();
                                violationPicsBean.setPictureSrc(imgs[k]);
                                optionListBean.getViolationPicsOld().add(violationPicsBean);
                            }
                        }
                        optionListBean.setReformPics("");
                    }
                }
            }
            seContentView.setDatas(mReorganizeType, obj.getContent());
            initItemView();
        }
    }

    /**
     * 现场整改详情(巡查结果)
     * @param error
     */
    @Override
    public void patrolResultDetailFail(String error) {
        progressDialog.dismiss();
        BaseToastV.getInstance(this).showToastShort(error);
    }

    @Override
    public void endTimeClick(String mYear, String mMonth, String mDay) {

        int year = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        List<DataString> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new DataString(i + "", year + ""));
            year--;
        }
        Calendar nowCalendar = Calendar.getInstance();
        // The month arrives as text such as "03". The leading zero is dropped and 1 subtracted
        // because Calendar months start at 0, so "03" becomes 2. Text that is not numeric makes
        // Integer.valueOf throw NumberFormatException.
        int currentMonth = Integer.valueOf((mMonth.startsWith("0") ? mMonth.substring(1) : mMonth)) - 1;
        nowCalendar.set(Integer.valueOf(mYear), currentMonth, Integer.valueOf(mDay));
        PatrolDateTime dateTime = new PatrolDateTime(
                "6", nowCalendar, list);
        Calendar tempYear =  Calendar.getInstance();
        dateTime.setMinChoiceTime(tempYear.getTime().getTime());
        tempYear.set(Calendar.YEAR,nowCalendar.get(Calendar.YEAR)+100);
        dateTime.setMaxChoiceTime(tempYear.getTime().getTime());
        PatrolDateTimeDialogUtil dateTimeUtil = new PatrolDateTimeDialogUtil();
        dateTimeUtil.showPatrolPow(this, new OnDateTimeChoiceListener() {
            @Override
            public void onDateChoice(DataString date) {
                // The chosen string is split on "-" and parts 0, 1 and 2 are used as year, month
                // and day, so it must have at least three parts.
                if (date.getStr() != null) {
                    String[] datas = date.getStr().split("-");
                    seInformationView.setEndTime(datas[0], datas[1], datas[2]);
                    // Only the new-form modes re-enable the button view after a date is picked.
                    if (mReorganizeType == 1 || mReorganizeType == 2) {
                        seBnView.setEnabled(true);
                    }
                }
            }
        }, dateTime, R.color.patrol_color_3F96FF);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the form keeps its state unless the opened screen
        // reports success.
        if (resultCode == RESULT_OK) {//根据requestCode 处理不同的页面的跳转之后的返回结果
            switch (requestCode) {
                // Marking the cached detail as inspected keeps later checks consistent with the
                // disabled 已布置巡查 button.
                case SENDTASK:
                    //布置巡查成功
                    if (reformDetaillDto != null && reformDetaillDto.getContent() != null) {
                        reformDetaillDto.getContent().setInspected(true);
                        seBnView.setPassEnable(false, "已布置巡查");
                    }
                    break;
                // Same update that the ReorganizeControlInfoNotify handler makes, here driven by
                // the result code.
                case RECTIFICATION:
                    //重新整改编辑页，成功页
                    if (reformDetaillDto != null && reformDetaillDto.getContent() != null) {
                        reformDetaillDto.getContent().setReformState("4");
                        seBnView.setReorganizeEnable(false, "已重新整改");
                    }
                    break;
                case SelfExamineContentView.EXPLAIN_REQUEST:
                    // The explanation request reads the explanation from data, so that result must
                    // carry an intent.
                    String explain = data.getStringExtra(ExamineExplainActivity.EXTRA_EXPLAIN);
                    seContentView.updateExplain(explain);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void toCommit() {
        progressDialog.show();
        mPresenter.requestCommit();
    }

    @Override
    public void reReoeganize() {
        startActivityForResult(getIntent(this, 10, "", mId, handleType, isShowPatrol), RECTIFICATION);
    }

    @Override
    public void toPass() {
        if("3".equals(handleType)||"4".equals(handleType)) {
            progressDialog.show();
            EnforcingReformAuditParams params = new EnforcingReformAuditParams();
            params.setAppId(ParamUtils.getAppId());
            params.setOrgId(ParamUtils.getOrgId());
            params.setUserId(ParamUtils.getUserId());
            params.setEnforcingId(reformDetaillDto.getContent().getSourceId());
            params.setReformId(mId);
            HttpRequestUtils.postHttpData(params, TaskUrlManagerContants.EnforcingReformAuditTask(), new ICallBack<EnforcingReformAuditDto>() {
                @Override
                public void success(EnforcingReformAuditDto obj) {
                    // After a successful audit, pass is disabled, and the store id is broadcast so
                    // other screens can drop their local enforcement records for that store.
                    progressDialog.dismiss();
                    seBnView.setPassEnable(false, "通过");
                    if(reformDetaillDto!=null&&reformDetaillDto.getContent()!=null
                            &&!TextUtils.isEmpty(reformDetaillDto.getContent().getStoreId())) {
                        EventControler.getDefault().post(new DeleteNativePatrolInspectEnforceEvent(reformDetaillDto.getContent().getStoreId()));
                    }
                    BaseToastV.getInstance(ReorganizeControlActivity.this).showToastShort(obj.getMessage());
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    progressDialog.dismiss();
                    BaseToastV.getInstance(ReorganizeControlActivity.this).showToastShort(errMsg);
                }
            }, EnforcingReformAuditDto.class);
        }else {
            if (reformDetaillDto != null && reformDetaillDto.getContent() != null) {
                startActivityForResult(ArrangementTaskActivity.getIntent(this, reformDetaillDto.getContent().getStoreId(), reformDetaillDto.getContent().getStoreName(), getArrangementTaskParam(), handleType), SENDTASK);
            }
        }
    }

    @Override
    public void toCommitReorganizeTables() {
        progressDialog.show();

        String idStr="";
     if(mReorganizeType==10){
            idStr=mId;
        }

        mPresenter.requestReformTable(seContentView.getContentData(), seInformationView.getAuditTime(), seInformationView.getEndTime(), seInformationView.getAuditPerson(), idStr,handleType,!TextUtils.isEmpty(SourceId)?SourceId:mId);
    }

    @Override
    public void toSupervise() {
        progressDialog.show();
        mPresenter.requestSendReformMessage(mId);
    }

    @Override
    public void onEnable(boolean isEnable) {
        seBnView.setButtonEnable(isEnable);
    }

    @Override
    public void toPhoto(String inspectOptionId, LinearLayout llHintView, ReformDetaillDto.ContentBean.OptionListBean optionList, ReformDetaillDto.ContentBean result) {
        mOptionList = optionList;
        mResult = result;
        progressDialog.show();
        this.llHintView = llHintView;
        mPresenter.requestInspectOptionDetailInfo(inspectOptionId, "1");
    }
    private ReformDetaillDto.ContentBean.OptionListBean mOptionList;
    private ReformDetaillDto.ContentBean mResult;


    /**
     * Ignored until toPhoto has saved an option and a hint view. Status "1" only shows the hint.
     * Status "2" marks the option's photo as done, stores the image paths and adds one entry to
     * the presenter's edit parameter.
     */
    public void onEventMainThread(ReFormSuccessEvent event) {
        if (mOptionList == null || llHintView == null) {
            return;
        }
        if (event.getBackSuccessStatus().equals("1")) {
            llHintView.setVisibility(View.VISIBLE);
        } else if (event.getBackSuccessStatus().equals("2")) {
            mOptionList.setHidePhoto(true);
            mOptionList.setReformPics(event.getImagePaths());
            // Each status "2" event appends one option entry, holding one picture record with the
            // edited and original paths. The list is created here when it is missing or empty.
            mPresenter.getmEditReformParam().setId(mId);
            if (mPresenter.getmEditReformParam().getReformOptionList() != null && mPresenter.getmEditReformParam().getReformOptionList().size() > 0) {
                EditReformParam.ReformOptionListBean reformOptionListBean = new EditReformParam.ReformOptionListBean();
                reformOptionListBean.setReformOptinId(mOptionList.getReformOptionId());
                reformOptionListBean.setReformPics(event.getImagePaths());
                EditReformParam.ReformOptionListBean.ReformPicInfoBean reformPicInfoBean = new EditReformParam.ReformOptionListBean.ReformPicInfoBean();
                reformPicInfoBean.setPic(event.getImagePaths());
                reformPicInfoBean.setOriginalPic(event.getOriginalPic());
                List<EditReformParam.ReformOptionListBean.ReformPicInfoBean> ReformPicInfoBeanList = new ArrayList<>();
                ReformPicInfoBeanList.add(reformPicInfoBean);
                reformOptionListBean.setReformPicInfo(ReformPicInfoBeanList);
                mPresenter.getmEditReformParam().getReformOptionList().add(reformOptionListBean);
            } else {
                EditReformParam.ReformOptionListBean reformOptionListBean = new EditReformParam.ReformOptionListBean();
                List<EditReformParam.ReformOptionListBean> reformOptionLists = new ArrayList<>();
                reformOptionLists.add(reformOptionListBean);
                reformOptionListBean.setReformOptinId(mOptionList.getReformOptionId());
                reformOptionListBean.setReformPics(event.getImagePaths());
                EditReformParam.ReformOptionListBean.ReformPicInfoBean reformPicInfoBean = new EditReformParam.ReformOptionListBean.ReformPicInfoBean();
                reformPicInfoBean.setPic(event.getImagePaths());
                reformPicInfoBean.setOriginalPic(event.getOriginalPic());
                List<EditReformParam.ReformOptionListBean.ReformPicInfoBean> ReformPicInfoBeanList = new ArrayList<>();
                ReformPicInfoBeanList.add(reformPicInfoBean);
                reformOptionListBean.setReformPicInfo(ReformPicInfoBeanList);
                mPresenter.getmEditReformParam().setReformOptionList(reformOptionLists);
            }
            llHintView.setVisibility(View.GONE);
            seContentView.notityAdapter();
            // photoNum only counts upward, so the buttons are enabled only when it exactly reaches
            // the examine count.
            photoNum++;
            if(photoNum==seContentView.getExamineCountNum()){
                seBnView.setButtonEnable(true);
            }
        }
    }

    /**
     * Receives the notify posted by a type-10 screen's reformTableSuccess and marks this form as
     * re-rectified.
     */
    public void onEventMainThread(ReorganizeControlInfoNotify reorganizeControlInfoNotify){
        if (reformDetaillDto != null && reformDetaillDto.getContent() != null) {
            reformDetaillDto.getContent().setReformState("4");
            seBnView.setReorganizeEnable(false, "已重新整改");
        }
    }

    //布置巡查任务的参数
    private ArrangementTaskParam getArrangementTaskParam() {
        ArrangementTaskParam param = new ArrangementTaskParam();
        if (reformDetaillDto != null && reformDetaillDto.getContent() != null) {
            if (mIsEletron) {
                param.setSource(1);
            } else {
                if ("2".equals(handleType)) {
                    param.setSource(7);
                } else {
                    return null;
                }
            }
            param.setSourceId(reformDetaillDto.getContent().getId());
            if (reformDetaillDto.getContent().getOptionList() != null && reformDetaillDto.getContent().getOptionList().size() > 0) {
                ArrayList<String> ids = new ArrayList<String>();
                for (ReformDetaillDto.ContentBean.OptionListBean bean : reformDetaillDto.getContent().getOptionList()) {
                    ids.add(bean.getInspectOptionId());
                }
                param.setInspectOptionIds(ids);
            }
        } else {
            param = null;
        }
        return param;
    }

    @Override
     public void onResume() {
        super.onResume();
        if (mIActivityLiveCycles != null && mIActivityLiveCycles.size() >0 ){

            for (int i = 0 ;i< mIActivityLiveCycles.size();i++){
                mIActivityLiveCycles.get(i).onResume();
            }
        }
    }

    @Override
     public void onPause() {
        super.onPause();
        if (mIActivityLiveCycles != null && mIActivityLiveCycles.size() >0 ){

            for (int i = 0 ;i< mIActivityLiveCycles.size();i++){
                mIActivityLiveCycles.get(i).onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
        OptionCheckDao.getInstantion(this).delAbnormalReformData(this);
        if (mIActivityLiveCycles != null && mIActivityLiveCycles.size() >0 ){

            for (int i = 0 ;i< mIActivityLiveCycles.size();i++){
                mIActivityLiveCycles.get(i).onDestory();
            }
        }
    }
}
