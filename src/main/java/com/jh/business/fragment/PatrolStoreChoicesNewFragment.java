/*
 * Builds a filter panel for patrol store searches and broadcasts the chosen filters. Once the view
 * is created, initView wires the listeners and adapters, then loadData starts two requests. One is
 * an HTTP call for operation and business types; the other is a search-parameter request whose
 * reply comes back through the onLawChoiceedFinished event. The selection state lives in the
 * shared lists operationList, branchList, checkList and contentSelectList, plus checkStatus and
 * the start and end time strings. Tag clicks, the date dialog and the person picker change that
 * state and redraw it; the confirm button turns it into a PatrolFilterChoiceParam sent as
 * onStoreChoicedTrue.
 */
package com.jh.business.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.business.adapter.PatrolPeopleNewChoiceItemAdapter;
import com.jh.business.adapter.PatrolStoreChoiceLawAdapter;
import com.jh.business.model.ReturnLawLocation;
import com.jh.business.model.ReturnLawStoreType;
import com.jh.business.model.ReturnParentLawStoreType;
import com.jh.business.net.PatrolManagerContants;
import com.jh.business.net.params.CommonParam;
import com.jh.business.net.params.OperateRoleByUserParam;
import com.jh.business.net.params.PatrolBaseOutParam;
import com.jh.business.net.params.PatrolFilterChoiceParam;
import com.jh.business.net.returnDto.OperateRoleListDto;
import com.jh.business.net.returnDto.ReturnLawChoiceDto;
import com.jh.business.serviceProcessing.PatrolLawChoiceServiceProcessing;
import com.jh.business.util.ParamBeanUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.net.NetStatus;
import com.jh.patrol.fragment.PatrolBaseFragment;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.patrol.interfaces.OnTipsGroupItemClick;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.patrol.net.EventHandler;
import com.jh.publicintelligentsupersion.views.FullyLinearLayoutManager;
import com.jh.patrol.util.PatrolDateTimeDialogUtil;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.patrol.view.TipsGroupView;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.event.ResSelectPerson;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.publicintelligentsupersion.adapter.SpacesItemDecoration;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for its own buttons, the date dialog's callback and the tag group
 * click handler, so every selection change arrives through one of these methods.
 */
public class PatrolStoreChoicesNewFragment extends PatrolBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateTimeChoiceListener, OnTipsGroupItemClick {

    private ProgressBar pow_load_progress;
    //主题业态选择
    private LinearLayout patrol_zhutiyetai_layout;
    private RecyclerView yetai_recycleview;
    //分局选择
    private LinearLayout patrol_fenju_layout;
    private TipsGroupView<ReturnLawLocation> fenju_groupView;
    //核查状态选择
    private LinearLayout patrol_check_layout;
    private TextView patrol_check_all, patrol_checked, patrol_not_check;

    //检查类型选择
    private LinearLayout patrol_type_layout;
    private TipsGroupView<ReturnLawStoreType> type_groupView;

    //时间选择
    private TextView patrol_time_start, patrol_time_end;
    private LinearLayout patrol_time_layout;
    //人员选择
    private LinearLayout patrol_person_layout;
    private ImageView person_img_arrow;
    private TextView tv_person;
    private RecyclerView person_recycleview;
    //重置
    private TextView choice_bottom_reset;
    //确定
    private TextView choice_bottom_sure;

    private PatrolStoreChoiceLawAdapter choiceLawAdapter;
    private PatrolPeopleNewChoiceItemAdapter choicePeopleAdapter;


    /**
     * Order matters: index 0 is the not-checked button, 1 the checked button and 2 the all button,
     * matching the codes passed to changeCheckStatusUi.
     */
    private List<TextView> checkTextView = new ArrayList<>();
    /**
     * Sent as the enforce state; "2" matches index 2, the all button, so the default filter covers
     * every check status.
     */
    private String checkStatus = "2";
    /**
     * After initChoiceSuccess, index 0 is the added "全部" entry with an empty code; reset and tag
     * clicks rely on it sitting at index 0.
     */
    private List<ReturnLawLocation> branchList = new ArrayList<>();
    private List<ReturnLawStoreType> checkList = new ArrayList<>();
    /**
     * One parent per first-level operation type, each holding a child list whose first entry is an
     * "全部" item with an empty id.
     */
    private List<ReturnParentLawStoreType> operationList = new ArrayList<>();
    /**
     * People picked in the selection screen; onActivityResult replaces the whole list, and reset
     * clears it in place.
     */
    private List<ResSelectPerson.ContentBean> contentSelectList = new ArrayList<>();

    protected boolean useThemestatusBarColor = true;
    protected boolean useStatusBarColor = true;
    /**
     * The only event this fragment subscribes to; it is registered in onCreate.
     */
    private EventHandler.Event[] evts = {EventHandler.Event.onLawChoiceedFinished};
    boolean yetai = false;
    boolean fenju = false;
    boolean check = false;
    private Context mContext;
    /**
     * The no-argument constructor lets the framework recreate the fragment from saved state.
     */
    public PatrolStoreChoicesNewFragment() {
    }
    public PatrolStoreChoicesNewFragment(Context context) {
        mContext = context;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here means the handler is live before onViewCreated calls loadData, which
        // sends the request whose reply arrives as this event.
        EventHandler.addEventHandler(evts, eventHandler);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_patrolnew_store_choice_new, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    /**
     * objects[0] is a status code: 0 carries a ReturnLawChoiceDto in objects[1], 1 carries an
     * error message, and 2 is ignored. The progress dialog opened by loadData is hidden first,
     * whichever code arrives.
     */
    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void onLawChoiceedFinished(Object... objects) {
            PatrolDialogUtils.hiddenDialogProgress();
            // The cast unboxes an Integer; any other type in objects[0] throws ClassCastException.
            if ((int) objects[0] == 0) {
                if (objects[1] instanceof ReturnLawChoiceDto) {
                    initChoiceSuccess((ReturnLawChoiceDto) objects[1]);
                }
            } else if ((int) objects[0] == 1) {
                if (objects[1] instanceof String) {
                    initFail(objects[1].toString());
                }
            } else if ((int) objects[0] == 2) {

            }
        }


    };

    /**
     * Views are looked up before initlistener and loadData run, because both the listeners and the
     * reply callbacks write into these fields.
     */
    private void initView(View view) {
        pow_load_progress = view.findViewById(R.id.pow_load_progress);
        //主题业态选择
        patrol_zhutiyetai_layout = view.findViewById(R.id.patrol_zhutiyetai_layout);
        patrol_fenju_layout = view.findViewById(R.id.patrol_fenju_layout);
        patrol_check_layout = view.findViewById(R.id.patrol_check_layout);
        patrol_type_layout = view.findViewById(R.id.patrol_type_layout);

        yetai_recycleview = view.findViewById(R.id.yetai_recycleview);

        fenju_groupView = view.findViewById(R.id.fenju_groupView);
        type_groupView = view.findViewById(R.id.type_groupView);


        choice_bottom_reset = view.findViewById(R.id.choice_bottom_reset);

        choice_bottom_sure = view.findViewById(R.id.choice_bottom_sure);
        //时间选择
        patrol_time_layout = view.findViewById(R.id.patrol_time_layout);

        patrol_time_start = view.findViewById(R.id.patrol_time_start);
        patrol_time_end = view.findViewById(R.id.patrol_time_end);
        patrol_check_all = view.findViewById(R.id.patrol_check_all);
        patrol_checked = view.findViewById(R.id.patrol_checked);
        patrol_not_check = view.findViewById(R.id.patrol_not_check);

        //人员选择
        patrol_person_layout = view.findViewById(R.id.patrol_person_layout);
        tv_person = view.findViewById(R.id.tv_person);
        person_img_arrow = view.findViewById(R.id.person_img_arrow);
        person_recycleview = view.findViewById(R.id.person_recycleview);

        initlistener();
        loadData();


    }

    private void initlistener() {

        patrol_zhutiyetai_layout.setOnClickListener(this);
        patrol_fenju_layout.setOnClickListener(this);
        patrol_check_layout.setOnClickListener(this);
        choice_bottom_reset.setOnClickListener(this);
        choice_bottom_sure.setOnClickListener(this);
        patrol_time_start.setOnClickListener(this);//开始时间选择
        patrol_time_end.setOnClickListener(this);//结束时间选择
        patrol_check_all.setOnClickListener(this);
        patrol_checked.setOnClickListener(this);
        patrol_not_check.setOnClickListener(this);
        patrol_person_layout.setOnClickListener(this);

        // Cleared first so that calling initlistener again does not append duplicate buttons and
        // shift the indexes.
        checkTextView.clear();
        checkTextView.add(patrol_not_check);
        checkTextView.add(patrol_checked);
        checkTextView.add(patrol_check_all);


        // Uses the same selected and unselected drawable and color pair as changeCheckStatusUi, so
        // branch tags, type tags and status buttons share one look.
        fenju_groupView.setIsLoadBgAndColor(true);
        fenju_groupView.setLoadBgAndColor(R.drawable.patrol_border_white_8abb4f, R.drawable.patrol_border_bdbdbd,
                getResources().getColor(R.color.patrol_color_70AB29),
                getResources().getColor(R.color.patrol_color_454545), R.dimen.patrol_24px);
        // Emptied until initChoiceSuccess supplies real tags.
        fenju_groupView.removeAllViews();

        type_groupView.setIsLoadBgAndColor(true);
        type_groupView.setLoadBgAndColor(R.drawable.patrol_border_white_8abb4f, R.drawable.patrol_border_bdbdbd,
                getResources().getColor(R.color.patrol_color_70AB29),
                getResources().getColor(R.color.patrol_color_454545), R.dimen.patrol_24px);
        type_groupView.removeAllViews();


        // Vertical list of operation groups, each handled by choiceLawAdapter.
        RecyclerView.LayoutManager lineManager = new FullyLinearLayoutManager(getActivity());
        yetai_recycleview.getItemAnimator().setChangeDuration(300);
        yetai_recycleview.setLayoutManager(lineManager);
        yetai_recycleview.setHasFixedSize(true);
        choiceLawAdapter = new PatrolStoreChoiceLawAdapter(getActivity());
        yetai_recycleview.setAdapter(choiceLawAdapter);


        // Horizontal row of picked people, with 16 units of spacing from the decoration.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        person_recycleview.addItemDecoration(new SpacesItemDecoration( 0, 0, 16, 0));
        person_recycleview.setLayoutManager(linearLayoutManager);
        person_recycleview.getItemAnimator().setChangeDuration(300);
        person_recycleview.setHasFixedSize(true);
        // Not focusable, so the chip row does not take focus away from the rest of the panel.
        person_recycleview.setFocusable(false);
        choicePeopleAdapter = new PatrolPeopleNewChoiceItemAdapter(getActivity());
        person_recycleview.setAdapter(choicePeopleAdapter);

    }


    /**
     * Converts each first-level operation into a parent whose child list begins with a checked
     * "全部" entry (empty id, parent's id), followed by unchecked subtypes. For example, a level
     * with three sub items yields four children, with only index 0 checked. A null or empty input
     * leaves the previous operationList untouched.
     */
    private void initSuccess(List<OperateRoleListDto.LevelOne> lawList) {

        if (lawList != null && lawList.size() > 0) {
            operationList.clear();
            for (OperateRoleListDto.LevelOne  level :lawList) {
                ReturnParentLawStoreType storeType=new ReturnParentLawStoreType(level.getOperateId() , level.getOperateName(), "",null, false);

                List<ReturnLawStoreType> typeList=new ArrayList();
                typeList.add(new ReturnLawStoreType("" , "全部", level.getOperateId(), true));
                for (OperateRoleListDto.LevelTwo levelTwo : level.getSubData()) {
                    typeList.add(new ReturnLawStoreType( levelTwo.getOperateSubId() , levelTwo.getOperateSubName(),  level.getOperateId(), false));
                }

                storeType.setTypeList(typeList);
                operationList.add(storeType);
            }
            choiceLawAdapter.setData(operationList);
        }
    }

    /**
     * Posts the app id and the current user id; only a successful reply with non-empty content
     * reaches initSuccess. A failure leaves the operation list as it was, with no message shown.
     */
    private void loadBusinessTypes() {
        OperateRoleByUserParam operateRoleByUserParam = new OperateRoleByUserParam(AppSystem.getInstance().getAppId(), ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(operateRoleByUserParam, PatrolManagerContants.GetOperateRoleByUser(), new ICallBack<OperateRoleListDto>() {
            @Override
            public void success(OperateRoleListDto obj) {
                if (obj != null && obj.isSuccess() && obj.getContent() != null && obj.getContent().size() > 0) {
                    initSuccess(obj.getContent());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
            }
        }, OperateRoleListDto.class);
    }

    /**
     * Rebuilds both tag lists from the reply, each with a checked "全部" entry at index 0 (empty
     * code or id). A reply with null content changes nothing.
     */
    private void initChoiceSuccess(ReturnLawChoiceDto listDto) {
        if (listDto.getContent() != null) {
            branchList.clear();
            branchList.add(new ReturnLawLocation("", "全部", "0", true));
            branchList.addAll(listDto.getContent().getLocationList());

            initAreaSuccess(branchList);

            checkList.clear();
            checkList.add(new ReturnLawStoreType("", "全部", "0", true));
            checkList.addAll(listDto.getContent().getComInspectTypeList());
            iniTypeSuccess(checkList);
        }
    }

    /**
     * Builds name and flag lists in the same order as branchList, so tag i maps to
     * branchList.get(i) when clicked.
     */
    private void initAreaSuccess(List<ReturnLawLocation> branchList) {
        List<String> branchStrList = new ArrayList<>();
        List<Boolean> branchBooList = new ArrayList<>();
        for (ReturnLawLocation result : branchList) {
            branchStrList.add(result.getName());
            branchBooList.add(result.isCheck());
        }
        fenju_groupView.removeAllViews();


        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both sides. The result is the layout's
        // unconstrained width, available even before the first layout pass, and that width is
        // given to initViews.
        patrol_fenju_layout.measure(0, 0);

        int width = patrol_fenju_layout.getMeasuredWidth();
        fenju_groupView.initViews(branchStrList, branchBooList, branchList, this, false, width);
    }


    /**
     * Mirrors initAreaSuccess for inspection types, but the width comes from type_groupView's own
     * last measurement instead of a fresh measure call.
     */
    private void iniTypeSuccess(List<ReturnLawStoreType> mCheckList) {
        List<String> branchStrList = new ArrayList<>();
        List<Boolean> branchBooList = new ArrayList<>();
        for (ReturnLawStoreType result : mCheckList) {
            branchStrList.add(result.getName());
            branchBooList.add(result.isCheck());
        }
        type_groupView.removeAllViews();
        type_groupView.initViews(branchStrList, branchBooList, mCheckList, this, false, type_groupView.getMeasuredWidth());
    }

    /**
     * Shows the error and hides the inline progress bar; the dialog progress was already hidden by
     * the event handler.
     */
    private void initFail(String finalStr) {
        showMessage(getActivity(), finalStr);
        if (pow_load_progress != null) {
            pow_load_progress.setVisibility(View.GONE);
        }

    }

    /**
     * Without a network connection nothing is requested and no message appears. Otherwise both
     * requests are sent at once. Only the second one has the progress dialog, which the event
     * handler closes; the business-type call never touches it.
     */
    public void loadData() {


        if (NetStatus.hasNet(getActivity())) {

            loadBusinessTypes();
            PatrolDialogUtils.showDialogProgress(getActivity(), "加载中,请稍后...");

            PatrolLawChoiceServiceProcessing.getInspectSearchParam(new PatrolBaseOutParam(CommonParam.getCommonParam()), this);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Dispatches on view id; views with a listener but no matching branch do nothing when clicked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.choice_bottom_reset) {//清空条件
            clearCheckedUi();
        } else if (v.getId() == R.id.choice_bottom_sure) {//完成
            ShowCheckedUi();
        } else if (v.getId() == R.id.patrol_time_start) {//开始时间选择

            showDateChoice(0);
        } else if (v.getId() == R.id.patrol_time_end) {//结束时间选择

            showDateChoice(1);
        } else if (v.getId() == R.id.patrol_not_check) {//未核
            changeCheckStatusUi(0);
        } else if (v.getId() == R.id.patrol_checked) {//已核
            changeCheckStatusUi(1);
        } else if (v.getId() == R.id.patrol_check_all) {//全部
            changeCheckStatusUi(2);

        } else if (v.getId() == R.id.patrol_person_layout) {//人员选择
            // The person picker comes from a component looked up at run time; if none is
            // registered, the click has no effect. The current selection is passed along, and the
            // result comes back in onActivityResult under REQUEST_SELECT_PERSON_CODE.
            IPatrolInspectInterface iPatrolInspectInterface  = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
            if (iPatrolInspectInterface !=null){
                iPatrolInspectInterface.startSelectPersonActivity(this,contentSelectList,REQUEST_SELECT_PERSON_CODE);
            }
        }
    }

    /**
     * Stores the index as the status string and highlights only that button. For example, check =
     * 1 sets checkStatus to "1", turns patrol_checked green and turns the other two gray. A value
     * outside 0 to 2 is still stored but leaves all three gray.
     */
    public void changeCheckStatusUi(int check) {
        checkStatus = check + "";
        for (int i = 0; i < 3; i++) {
            if (check == i) {
                checkTextView.get(i).setTextColor(getResources().getColor(R.color.patrol_color_70AB29));
                checkTextView.get(i).setBackgroundResource(R.drawable.patrol_border_white_8abb4f);
            } else {
                checkTextView.get(i).setTextColor(getResources().getColor(R.color.patrol_color_454545));
                checkTextView.get(i).setBackgroundResource(R.drawable.patrol_border_bdbdbd);
            }
        }
    }

    /**
     * choiceType records which field the dialog fills (0 for start, 1 for end) so onDateChoice
     * knows where to write.
     */
    private void showDateChoice(int dateType) {
        choiceType = dateType;
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        List<DataString> list = new ArrayList<DataString>();
        // Offers the current year and the four before it, keyed "0" to "4". If the current year is
        // Y, the list is Y, Y-1, Y-2, Y-3, Y-4.
        for (int i = 0; i < 5; i++) {
            list.add(new DataString("" + i, year + ""));
            year--;
        }
        Calendar nowCalendar = Calendar.getInstance();
        if (choiceType == 0) {
            nowCalendar.add(Calendar.MONTH, -1);
        } else {
            nowCalendar.add(Calendar.MONTH, -1);
        }

        // The dialog opens one month before now, and its maximum choosable time is set to the
        // current moment.
        PatrolDateTime dateTime = new PatrolDateTime("0", nowCalendar, list);
        dateTime.setMaxChoiceTime(Calendar.getInstance().getTime().getTime());
        new PatrolDateTimeDialogUtil().showPatrolPow(getActivity(), patrol_time_start, this, dateTime, R.color.patrol_color_3F96FF);
    }

    /**
     * Puts every filter back to its "全部" state. Each operation's first child is checked and the
     * rest unchecked, with the parent flag off. Branches and inspection types keep only index 0
     * checked. People and both times are cleared, and every view is redrawn from the lists.
     */
    public void clearCheckedUi() {

        for (int i = 0; i < operationList.size(); i++) {
            operationList.get(i).setCheck(false);

            if (operationList.get(i).getTypeList().size() > 0) {
                for (int j = 0; j < operationList.get(i).getTypeList().size(); j++) {
                    if (j==0){
                        operationList.get(i).getTypeList().get(j).setCheck(true);
                    }else {
                        operationList.get(i).getTypeList().get(j).setCheck(false);
                    }

                }
            }
        }


        for (int i = 0; i < branchList.size(); i++) {
            if (i==0){
                branchList.get(0).setCheck(true);
            }else {
                branchList.get(i).setCheck(false);
            }

        }

        for (int i = 0; i < checkList.size(); i++) {
            if (i==0){
                checkList.get(0).setCheck(true);
            }else {
                checkList.get(i).setCheck(false);
            }

        }
        // The list is cleared in place, so the adapter is handed the same now-empty object.
        contentSelectList.clear();
        choicePeopleAdapter.setData(contentSelectList);

        choiceLawAdapter.setData(operationList);
        initAreaSuccess(branchList);
        iniTypeSuccess(checkList);
        startTime = "";
        endTime = "";
        patrol_time_start.setText(startTime);
        patrol_time_end.setText(endTime);


    }


    /**
     * Reads every shared selection into one FilterStoreParam, wraps it in a
     * PatrolFilterChoiceParam and broadcasts it. Nothing here changes the selection state.
     */
    private void ShowCheckedUi() {

        PatrolFilterChoiceParam storeParam = new PatrolFilterChoiceParam();
        PatrolFilterChoiceParam.FilterStoreParam param = storeParam.new FilterStoreParam();
        ParamBeanUtils<PatrolFilterChoiceParam.FilterStoreParam> paramBeanUtils=new ParamBeanUtils();
        paramBeanUtils.setParamValue(param);
        param.setStartDate(startTime);
        param.setEndDate(endTime);
        param.setEnforceState(checkStatus);

        List<String> FirstBusinessTypeIds = new ArrayList<>();
        List<String> StoreTypeIds = new ArrayList<>();
        List<String> SecondBusinessTypeIds = new ArrayList<>();
        List<String> LocationIds = new ArrayList<>();
        List<String> ComInspectTypeIds = new ArrayList<>();
        List<String> PeopleId = new ArrayList<>();

        for (ReturnParentLawStoreType storeOperation : operationList) {




            // Operations with no children contribute nothing.
            if (storeOperation.getTypeList().size() > 0) {
                // 第一项“全部”被选中时，取该业态下所有子类型
                boolean isCheck=storeOperation.getTypeList().get(0).isCheck;

                for (ReturnLawStoreType storeType : storeOperation.getTypeList()) {

                   // If the group's "全部" child is checked, every child with a non-empty id is
                   // sent, whatever its own flag; otherwise only checked children are sent.
                   // Example: children "全部", A, B with "全部" checked give [A, B]; with "全部" off and
                   // only B checked they give [B].
                   if (isCheck){
                       if (!storeType.getId().equals("")){
                           StoreTypeIds.add(storeType.getId());
                       }

                   }else {
                        if (storeType.isCheck()){
                            StoreTypeIds.add(storeType.getId());
                        }
                   }

                }
            }
        }
        param.setStoreSecTypeIds(StoreTypeIds);


        // The "全部" branch has an empty code and is skipped, so selecting only "全部" sends an empty
        // LocationIds list; the same holds for ComInspectTypeIds below.
        for (ReturnLawLocation location : branchList) {
            if (location.isCheck() && !TextUtils.isEmpty(location.getCode())) {
                LocationIds.add(location.getCode());
            }
        }
        for (ReturnLawStoreType location : checkList) {
            if (location.isCheck() && !TextUtils.isEmpty(location.getId())) {
                ComInspectTypeIds.add(location.getId());
            }
        }

        // Collects the user id of each picked person; an empty selection sends an empty list.
        if (contentSelectList.size()>0){
            for (ResSelectPerson.ContentBean  person : contentSelectList) {
                PeopleId.add(person.getUserId());
            }
        }


        param.setFirstBusinessTypeIds(FirstBusinessTypeIds);
        param.setSecondBusinessTypeIds(SecondBusinessTypeIds);
        param.setLocationIds(LocationIds);
        param.setComInspectTypeIds(ComInspectTypeIds);
        param.setCompleteUserIds(PeopleId);


        storeParam.setSearchStoreParam(param);
        // Sent with status 0, the built parameter and this fragment as the extra argument; this
        // fragment does not subscribe to onStoreChoicedTrue itself.
        EventHandler.notifyEvent(EventHandler.Event.onStoreChoicedTrue, 0, storeParam, this);


    }


    /**
     * Empty until a date is picked, and reset clears them back to empty; ShowCheckedUi sends them
     * as they are.
     */
    private String startTime = "", endTime = "";
    private int choiceType = 0;

    @Override
    public void onDateChoice(DataString date) {
        if (choiceType == 0) {
            patrol_time_start.setText(date.getStr());
            startTime = date.getStr();
        } else {
            endTime = date.getStr();
            patrol_time_end.setText(date.getStr());
        }

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (endTime.compareTo(startTime) < 0) {
                showMessage(getContext(), "结束时间不能小于开始时间");
                endTime = startTime;
                patrol_time_end.setText(endTime);
            }
        }


    }







    /**
     * Handles tag clicks for both groups; an empty code or id marks the "全部" tag. Clicking "全部"
     * clears every tag, then flips "全部": if it was off it ends up the only checked tag, and if it
     * was on nothing stays checked. Clicking a specific tag unchecks "全部" and flips that tag.
     * Example: with "全部" checked, tapping B leaves only B checked. The tag group is then rebuilt
     * from the list.
     */
    @Override
    public void onClick(int position, Object t) {

        if (t instanceof ReturnLawLocation) {
            ReturnLawLocation location = (ReturnLawLocation) t;
            boolean isCheck = location.isCheck();
            if (TextUtils.isEmpty(location.getCode())) {
                for (ReturnLawLocation type : branchList) {
                    type.setCheck(false);
                }
                location.setCheck(!isCheck);

            } else {
                branchList.get(0).setCheck(false);
                location.setCheck(!isCheck);
            }
            initAreaSuccess(branchList);
        } else if (t instanceof ReturnLawStoreType) {
            ReturnLawStoreType location = (ReturnLawStoreType) t;
            boolean isCheck = location.isCheck();
            if (TextUtils.isEmpty(location.getId())) {
                for (ReturnLawStoreType type : checkList) {
                    type.setCheck(false);
                }
                location.setCheck(!isCheck);

            } else {
                checkList.get(0).setCheck(false);
                location.setCheck(!isCheck);
            }
            iniTypeSuccess(checkList);
        }


    }

    /**
     * The interface's second click callback; no action is taken here.
     */
    @Override
    public void onClick1(int position, Object t) {

    }


    /**
     * Only hides the section; startTime and endTime are still included by ShowCheckedUi.
     */
    public void hiddenTimeChoice() {
        patrol_time_layout.setVisibility(View.GONE);
    }

    /**
     * Only hides the section; checkList selections are still sent.
     */
    public void hiddenCheckType() {
        patrol_type_layout.setVisibility(View.GONE);
    }

    /**
     * Only hides the section; checkStatus is still sent.
     */
    public void hiddenCheckResult() {
        patrol_check_layout.setVisibility(View.GONE);
    }

    /**
     * Fixes the status for the host. For position 0 or 2 the status buttons stop responding to
     * clicks, so the value set here stays; position 1 keeps them clickable. For example,
     * hiddenCheckResultUi(2) locks the filter to "2".
     */
    public void hiddenCheckResultUi(int position) {
        changeCheckStatusUi(position);

        if (position == 0 || position == 2) {
            patrol_not_check.setClickable(false);
            patrol_checked.setClickable(false);
            patrol_check_all.setClickable(false);
        } else {
            patrol_not_check.setClickable(true);
            patrol_checked.setClickable(true);
            patrol_check_all.setClickable(true);
        }
    }

    /**
     * 选人返回requestCode
     */
    private static final int REQUEST_SELECT_PERSON_CODE = 200;

    /**
     * Reacts only to the person picker's request code with RESULT_OK. The returned list replaces
     * contentSelectList, and the label becomes "全部" for an empty list or "已选N人" with the count,
     * for example "已选3人" for three people. The arrow icon switches between down and up to match.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PERSON_CODE && resultCode == Activity.RESULT_OK) {
                contentSelectList = (List<ResSelectPerson.ContentBean>)data.getSerializableExtra("mPersonsSelectAfter");
                if (contentSelectList.size()==0){
                    tv_person.setText("全部");
                    person_img_arrow.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }else {
                    tv_person.setText("已选" +contentSelectList.size()+ "人");
                    person_img_arrow.setImageDrawable(getResources().getDrawable(R.drawable.up));
                }

                choicePeopleAdapter.setData(contentSelectList);

        }
    }
}
