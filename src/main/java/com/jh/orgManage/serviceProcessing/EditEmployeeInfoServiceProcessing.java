/*
 * Backs the add/edit employee screen: employeeInfoInit builds the request objects, creates an
 * instance and queues an EmployeeInfoInitTask holding it. releaseRequest runs the blocking network
 * calls chosen by serviceSign, and processingData applies the outcome to the given view. The
 * loading pass (serviceSign 0) fills listPosition, listCustomRoleInfo, positionArray, dataModels
 * and, when an id was given, employeeInfo. complete, edit, processingPosition and processingRole
 * all read those fields, so that pass must finish first. The selected flags on listCustomRoleInfo
 * are the state shared between the role tag views and the comma-joined role ids that complete and
 * edit send.
 */
package com.jh.orgManage.serviceProcessing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.orgManage.interfaces.IServiceProcessing;
import com.jh.orgManage.serviceProcessing.model.CustomRoleInfoReq;
import com.jh.orgManage.serviceProcessing.model.EditEmployeesInfoDTOReq;
import com.jh.orgManage.serviceProcessing.model.EmployeeInfo;
import com.jh.orgManage.serviceProcessing.model.GetEmployeeInfoByIdReq;
import com.jh.orgManage.serviceProcessing.model.ListAddEmployeesInfoDTOReq;
import com.jh.orgManage.serviceProcessing.model.PositionReq;
import com.jh.orgManage.serviceProcessing.model.ReturnDto;
import com.jh.orgManage.serviceProcessing.task.EmployeeInfoInitTask;
import com.jh.orgManage.ui.activity.OrgManageMainActivity;
import com.jh.orgManage.ui.view.DataModel;
import com.jh.orgManage.ui.view.SelectorDialog;
import com.jh.orgManage.ui.view.TagLayout;
import com.jh.orgManage.utils.EventHandler;
import com.jh.orgManage.utils.HttpUtils;
import com.jh.orgManage.utils.JhExceptionUtils;
import com.jh.util.GsonUtil;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;

/**
 * The View type argument is the screen root that processingData receives; success and fail report
 * results through EventHandler events rather than return values.
 */
public class EditEmployeeInfoServiceProcessing implements IServiceProcessing<View> {

    private EditEmployeesInfoDTOReq editEmployeesInfoDTOReq;
    private ListAddEmployeesInfoDTOReq listAddEmployeesInfoDTOReq;
    private CustomRoleInfoReq customRoleInfoReq;
    private PositionReq positionReq;
    private GetEmployeeInfoByIdReq getEmployeeInfoByIdReq;
    /**
     * The constructor sets 0, complete sets 1, edit sets 2, delete sets 3 and save_and_add ends at
     * 4. releaseRequest, processingData, success and fail all branch on this value, so it must be
     * set before the task that reads it is queued.
     */
    private int serviceSign;// 1——添加信息,2--编辑信息,0--加载信息,3--删除,4--保存并添加下一个

    /**
     * Null until the loading pass has fetched an employee, and stays null when employeeInfoInit
     * got an empty employeeId.
     */
    public EmployeeInfo getEmployeeInfo() {
        return employeeInfo;
    }



    public int getServiceSign() {
        return serviceSign;
    }

    /**
     * Filled from the role request during the loading pass; each entry's selected flag is toggled
     * by the tag views and read when building the role id string.
     */
    private ArrayList<EmployeeInfoInitTask.ListCustomRoleInfo> listCustomRoleInfo;
    public ArrayList<EmployeeInfoInitTask.ListCustomRoleInfo> getListCustomRoleInfo() {
        return listCustomRoleInfo;
    }
    public void setListCustomRoleInfo(ArrayList<EmployeeInfoInitTask.ListCustomRoleInfo> listCustomRoleInfo) {
        this.listCustomRoleInfo = listCustomRoleInfo;
    }

    /**
     * Filled from the position request during the loading pass; complete and edit match the typed
     * position name against the names here to find the id to send.
     */
    private ArrayList<EmployeeInfoInitTask.ListPosition> listPosition;
    public ArrayList<EmployeeInfoInitTask.ListPosition> getListPosition() {
        return listPosition;
    }

    public void setListPosition(ArrayList<EmployeeInfoInitTask.ListPosition> listPosition) {
        this.listPosition = listPosition;
    }


    /**
     * Private, so employeeInfoInit is the only way to get an instance. A null
     * getEmployeeInfoByIdReq means add mode: no existing employee is fetched.
     */
    private EditEmployeeInfoServiceProcessing(CustomRoleInfoReq customRoleInfoReq, PositionReq positionReq, GetEmployeeInfoByIdReq getEmployeeInfoByIdReq) {
        this.customRoleInfoReq = customRoleInfoReq;
        this.positionReq = positionReq;
        this.getEmployeeInfoByIdReq = getEmployeeInfoByIdReq;
        serviceSign = 0;
    }

    /**
     * Task初始化
     * @param orgId
     * @param employeeId
     */
    public static void employeeInfoInit(String orgId, String employeeId) {

        CustomRoleInfoReq customRoleInfoReq = new CustomRoleInfoReq();
        customRoleInfoReq.setOrgId(orgId);

        PositionReq positionReq = new PositionReq();
        positionReq.setOrgId(orgId);

        // An empty or null employeeId leaves the fetch request null, which releaseRequest takes as
        // add mode and skips loading an employee.
        GetEmployeeInfoByIdReq getEmployeeInfoByIdReq = null;
        if (!TextUtils.isEmpty(employeeId)) {
            getEmployeeInfoByIdReq = new GetEmployeeInfoByIdReq();
            getEmployeeInfoByIdReq.setEmployeeId(employeeId);
        }

        // The caller gets nothing back; success passes this instance in the
        // onEmployeeInfoInitChanged event, and listeners read the loaded lists through the
        // getters.
        EditEmployeeInfoServiceProcessing editEmployeeInfoServiceProcessing = new EditEmployeeInfoServiceProcessing(customRoleInfoReq, positionReq, getEmployeeInfoByIdReq);
        EmployeeInfoInitTask task = new EmployeeInfoInitTask(editEmployeeInfoServiceProcessing);
        JHTaskExecutor.getInstance().addTask(task);
    }

    /**
     * complete sets serviceSign to 1 and queues the task only when check passes; this line then
     * overwrites it with 4 whether or not validation passed. releaseRequest, processingData and
     * success handle 1 and 4 alike, and getServiceSign exposes the 4 to event listeners.
     */
    public void save_and_add(View mainView, String orgId, String depId, boolean isLeader, String HeaderIcon) {
        complete(mainView, orgId, depId, isLeader, HeaderIcon);
        serviceSign = 4;
    }

    /**
     * 完成
     *
     *
     * @param mainView
     * @param orgId
     * @param depId
     * @param isLeader
     */
    public void complete(View mainView, String orgId, String depId, boolean isLeader, String HeaderIcon) {

        // The position field holds a display name, not an id; the id is looked up from
        // listPosition further down.
        String account = ((EditText) mainView.findViewById(R.id.account_editText)).getText().toString();
        String name = ((EditText) mainView.findViewById(R.id.name_editText)).getText().toString();
        String job_number = ((EditText) mainView.findViewById(R.id.job_number_editText)).getText().toString();
        String position = ((EditText) mainView.findViewById(R.id.position_editText)).getText().toString();

        EmployeeInfo employeeInfo = new EmployeeInfo();
        employeeInfo.setLoginAccount(account);// 手机号
        //头像地址
        if (!TextUtils.isEmpty(HeaderIcon)) {
            employeeInfo.setHeaderIcon(HeaderIcon);
        }

        // 拼接已选角色ID
        final int role_size = listCustomRoleInfo.size();
        // Joins the ids of selected roles in list order with commas, e.g. selected ids a and c
        // give "a,c". With nothing selected roleInfo stays empty, and check then sets it to "".
        // listCustomRoleInfo must already be loaded, or size() throws.
        for (int i = 0; i < role_size; i++) {
            EmployeeInfoInitTask.ListCustomRoleInfo customRoleInfo = listCustomRoleInfo.get(i);
            if (customRoleInfo.isSelected()) {
                if (TextUtils.isEmpty(employeeInfo.getRoleInfo())) {// 里面用英文逗号分隔
                    employeeInfo.setRoleInfo(customRoleInfo.getId());
                } else {
                    employeeInfo.setRoleInfo(employeeInfo.getRoleInfo() + "," + customRoleInfo.getId());
                }
            }
        }

        employeeInfo.setOrgId(orgId);
        employeeInfo.setName(name);// 姓名
        employeeInfo.setIsLeaders(isLeader);
        employeeInfo.setDepartmentId(depId);

        // 岗位名对应岗位ID
        final int pos_size = listPosition.size();
        // Takes the first position whose name equals the typed text exactly. When nothing matches,
        // no position id is set here and check rejects the empty position id with a toast.
        for (int i = 0; i < pos_size; i++) {
            if (position.equals(listPosition.get(i).getName())) {
                employeeInfo.setPositionId(listPosition.get(i).getId());
                break;
            }
        }
        employeeInfo.setEmpRelationCode(job_number);// 工号

        // A single employee is wrapped in the list request the add endpoint expects. It is stored
        // in the field because releaseRequest serialises it from there.
        if (check(employeeInfo, true)) {
            ArrayList<EmployeeInfo> EmployeeInfoList = new ArrayList<EmployeeInfo>();
            EmployeeInfoList.add(employeeInfo);

            ListAddEmployeesInfoDTOReq listAddEmployeesInfoDTOReq = new ListAddEmployeesInfoDTOReq();
            listAddEmployeesInfoDTOReq.setListAddEmployeesInfoDTO(EmployeeInfoList);
            this.listAddEmployeesInfoDTOReq = listAddEmployeesInfoDTOReq;

            // The view's context is cast to OrgManageMainActivity for the loading indicator, so
            // this view must be hosted by that activity. serviceSign is set before addTask so
            // releaseRequest takes the add branch.
            EmployeeInfoInitTask task = new EmployeeInfoInitTask(EditEmployeeInfoServiceProcessing.this);
            ((OrgManageMainActivity) mainView.getContext()).showLoading("加载中...", true);
            serviceSign = 1;
            JHTaskExecutor.getInstance().addTask(task);
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a toast and returns false. The
     * account must have at least 11 characters after trimming; "12345" fails. A missing role is
     * not an error: it is set to "" and accepted. isAdd picks the roleInfo field that complete
     * fills or the role field that edit fills.
     */
    private boolean check(EmployeeInfo employeeInfo, boolean isAdd) {
        boolean flag = false;

        if (TextUtils.isEmpty(employeeInfo.getLoginAccount()) || TextUtils.isEmpty(employeeInfo.getLoginAccount().trim())) {
            BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("请输入手机号");
        } else if (employeeInfo.getLoginAccount().trim().length() < 11) {
            BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("请输入有效手机号");
        } else if (TextUtils.isEmpty(employeeInfo.getName()) || TextUtils.isEmpty(employeeInfo.getName().trim())) {
            BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("请填写姓名");
        } else if (TextUtils.isEmpty(employeeInfo.getEmpRelationCode()) || TextUtils.isEmpty(employeeInfo.getEmpRelationCode().trim())) {
            BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("请填写职员工号");
        } else if (TextUtils.isEmpty(employeeInfo.getDepartmentId()) || TextUtils.isEmpty(employeeInfo.getDepartmentId().trim())) {
            BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("请选择所属部门");
        } else if (TextUtils.isEmpty(employeeInfo.getPositionId()) || TextUtils.isEmpty(employeeInfo.getPositionId().trim())) {
            BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("请选择岗位");
        } else if (isAdd && (TextUtils.isEmpty(employeeInfo.getRoleInfo()) || TextUtils.isEmpty(employeeInfo.getRoleInfo().trim()))) {
            // 未选择角色时置空提交
            employeeInfo.setRoleInfo("");
            flag = true;
        } else if (!isAdd && (TextUtils.isEmpty(employeeInfo.getRole()) || TextUtils.isEmpty(employeeInfo.getRole().trim()))) {
            // 未选择角色时置空提交
            employeeInfo.setRole("");
            flag = true;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Set by the loading pass when an employee id was given. edit reads the employee id from it,
     * so edit requires that pass to have loaded an employee.
     */
    private EmployeeInfo employeeInfo;

    /**
     * 编辑职员信息
     *
     * @param mainView
     * @param orgId
     * @param depId
     * @param isLeader
     * @param isEnable
     */
    public void edit(View mainView, String orgId, String depId, boolean isLeader, boolean isEnable, String headImgUrl) {
        // Same form fields as complete, but the result is sent as an update of an existing
        // employee.
        String account = ((EditText) mainView.findViewById(R.id.account_editText)).getText().toString();
        String name = ((EditText) mainView.findViewById(R.id.name_editText)).getText().toString();
        String job_number = ((EditText) mainView.findViewById(R.id.job_number_editText)).getText().toString();
        String position = ((EditText) mainView.findViewById(R.id.position_editText)).getText().toString();

        EmployeeInfo employeeInfo = new EmployeeInfo();
        // The server's employeeId becomes the id of the update request; the rest comes from the
        // form.
        employeeInfo.setId(this.employeeInfo.getEmployeeId());// 即employeeId
        employeeInfo.setLoginAccount(account);// 来自页面

        //头像地址
        if (!TextUtils.isEmpty(headImgUrl)) {
            employeeInfo.setHeaderIcon(headImgUrl);
        }

        // 拼接已选角色ID
        final int role_size = listCustomRoleInfo.size();
        for (int i = 0; i < role_size; i++) {
            EmployeeInfoInitTask.ListCustomRoleInfo customRoleInfo = listCustomRoleInfo.get(i);
            if (customRoleInfo.isSelected()) {
                // Unlike complete, the comma-joined ids go into role rather than roleInfo, which
                // is why check is called with isAdd false.
                if (TextUtils.isEmpty(employeeInfo.getRole())) {// 里面用英文逗号分隔
                    employeeInfo.setRole(customRoleInfo.getId());
                } else {
                    employeeInfo.setRole(employeeInfo.getRole() + "," + customRoleInfo.getId());
                }
            }
        }

        employeeInfo.setOrgId(orgId);
        employeeInfo.setName(name);// 来自页面
        employeeInfo.setIsLeaders(isLeader);
        employeeInfo.setDepartmentId(depId);

        // 岗位名对应岗位ID
        final int pos_size = listPosition.size();
        for (int i = 0; i < pos_size; i++) {
            if (position.equals(listPosition.get(i).getName())) {
                employeeInfo.setPositionId(listPosition.get(i).getId());
                break;
            }
        }
        employeeInfo.setEmpRelationCode(job_number);// 工号

        // The current user's id from ContextDTO is sent with the update as subId.
        employeeInfo.setSubId(ContextDTO.getCurrentUserId());

        employeeInfo.setIsEnable(isEnable);// 是否在职
        // Only a valid form builds the edit request; it is kept in the field for releaseRequest,
        // and serviceSign 2 selects the update endpoint.
        if (check(employeeInfo, false)) {
            EditEmployeesInfoDTOReq editEmployeesInfoDTOReq = new EditEmployeesInfoDTOReq();
            editEmployeesInfoDTOReq.setEmployeeDTO(employeeInfo);
            this.editEmployeesInfoDTOReq = editEmployeesInfoDTOReq;
            EmployeeInfoInitTask task = new EmployeeInfoInitTask(EditEmployeeInfoServiceProcessing.this);
            ((OrgManageMainActivity) mainView.getContext()).showLoading("加载中...", true);
            serviceSign = 2;
            JHTaskExecutor.getInstance().addTask(task);
        }
    }

    /**
     * Only changes serviceSign; it queues no task itself. processingData treats 3 like add and
     * edit by toasting result.
     */
    public void delete() {
        serviceSign = 3;
    }

    /**
     * Message from the last successful add or update response; processingData shows it as a toast.
     */
    private String result;

    /**
     * Each webClient.request returns the response body directly, so the calls block until the
     * server answers.
     */
    @Override
    public void releaseRequest() {
        try {
            JHHttpClient webClient = ContextDTO.getWebClient();
            // Positions are requested first, then roles. A null parse or isSuccess false throws
            // before either list field is assigned, so a failed pass leaves the earlier lists
            // untouched.
            if (serviceSign == 0) {// 初始化操作
                String url = HttpUtils.getAllPositionUrl();
                String result = webClient.request(url, GsonUtil.format(positionReq));
                EmployeeInfoInitTask.PositionReturnDto positionReturnDto = GsonUtil.parseMessage(result,
                        EmployeeInfoInitTask.PositionReturnDto.class);

                if (positionReturnDto == null) {
                    throw new JHException("数据请求异常");
                } else if (!positionReturnDto.isIsSuccess()) {
                    throw new JHException(positionReturnDto.getMessage());
                }

                url = HttpUtils.getGetCustomRoleInfoByOrgIdUrl();
                result = webClient.request(url, GsonUtil.format(customRoleInfoReq));
                EmployeeInfoInitTask.CustomRoleInfoReturnDto customRoleInfoReq = GsonUtil.parseMessage(result,
                        EmployeeInfoInitTask.CustomRoleInfoReturnDto.class);

                if (customRoleInfoReq == null) {
                    throw new JHException("数据请求异常");
                } else if (!customRoleInfoReq.isIsSuccess()) {
                    throw new JHException(customRoleInfoReq.getMessage());
                }
                listCustomRoleInfo = customRoleInfoReq.getData();
                listPosition = positionReturnDto.getData();

                // positionArray and dataModels are built in listPosition order, so a dialog index
                // or wheel entry maps to the same listPosition index.
                positionArray = new String[listPosition.size()];
                dataModels = new ArrayList<DataModel>();
                for (int i = 0; i < listPosition.size(); i++) {
                    positionArray[i] = listPosition.get(i).getName();
                    DataModel dataModel = new DataModel();
                    dataModel.setCode(listPosition.get(i).getId());
                    dataModel.setName(listPosition.get(i).getName());
                    dataModels.add(dataModel);
                }

                // The employee is fetched only in edit mode; for this response just a null parse
                // counts as failure.
                if (getEmployeeInfoByIdReq != null) {
                    url = HttpUtils.getEmployeeInfoByIdUrl();
                    result = webClient.request(url, GsonUtil.format(getEmployeeInfoByIdReq));
                    EmployeeInfo employeeInfo = GsonUtil.parseMessage(result, EmployeeInfo.class);
                    if (employeeInfo == null) {
                        throw new JHException("数据请求异常");
                    }

                    this.employeeInfo = employeeInfo;
                }

            } else if (serviceSign == 1 || serviceSign == 4) {// 添加
                // The add and save-and-add paths share this endpoint; the server's message is kept
                // for the toast.
                String url = HttpUtils.getAddEmployeesInfoByMobileUrl();
                String result = webClient.request(url, GsonUtil.format(listAddEmployeesInfoDTOReq));

                ReturnDto returnDto = GsonUtil.parseMessage(result, ReturnDto.class);
                if (returnDto == null) {
                    throw new JHException("数据请求异常");
                } else if (!returnDto.isIsSuccess()) {
                    throw new JHException(returnDto.getMessage());
                }
                this.result = returnDto.getMessage();
            } else if (serviceSign == 2) {// 编辑
                // Update path: same null and isSuccess handling as add, with the edit request
                // built by edit.
                String url = HttpUtils.getUpdateEmployeesInfoByMobileUrl();
                String result = webClient.request(url, GsonUtil.format(editEmployeesInfoDTOReq));

                ReturnDto returnDto = GsonUtil.parseMessage(result, ReturnDto.class);
                if (returnDto == null) {
                    throw new JHException("数据请求异常");
                } else if (!returnDto.isIsSuccess()) {
                    throw new JHException(returnDto.getMessage());
                }
                this.result = returnDto.getMessage();
            } else if (serviceSign == 3) {// 删除

            }
        } catch (Exception e) {
            // Every exception, including the JHException thrown above, is printed and rethrown as
            // whatever JhExceptionUtils.showException returns. Since releaseRequest declares no
            // checked exceptions, that must be unchecked.
            e.printStackTrace();
            throw JhExceptionUtils.showException(e);
        }
    }

    // 岗位列表
    private String[] positionArray;
    // 选择岗位对话框已选岗位
    private int checkedItem;
    // 变形后岗位列表
    private ArrayList<DataModel> dataModels;

    /**
     * 调用岗位选择
     *
     * @param v
     */
    public void processingPosition(final EditText v) {
        new CommonDialogBuilder(v.getContext()).setSingleChoiceItems(positionArray, checkedItem,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        v.setText(positionArray[which]);
                        checkedItem = which;
                        dialog.dismiss();
                    }
                });

        // The EditText must sit in an Activity, since the cast needs its window manager to measure
        // the screen.
        Activity activity = (Activity) v.getContext();

        final SelectorDialog selectorDialog = new SelectorDialog(v.getContext());
        selectorDialog.setTitle("岗位");
        // The dialog gets the full display width in pixels.
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        selectorDialog.setDisplayWidth(size.x);
        selectorDialog.setCls(1);
        selectorDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {

            @Override
            public void onCanceled() {
                selectorDialog.dismiss();
            }

            @Override
            public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel mCurrentThrid) {
                selectorDialog.dismiss();
                if (currentFrist != null) {
                    v.setText(currentFrist.getName());
                }
            }
        });
        // Preselects the current field text in the wheel, or passes null when the field is blank.
        selectorDialog.setFristWheelData(dataModels,
                TextUtils.isEmpty(v.getText().toString().trim()) ? null : v.getText().toString().trim());
        selectorDialog.show();
    }

    /**
     * 处理职员角色
     *
     * @param tagLayout
     */
    public void processingRole(final LinearLayout tagLayout) {
        // Builds one tag view per role, styled from its current selected flag, so roles selected
        // by initEmployeeInfo show as checked. Each call appends new tags to tagLayout.
        LayoutInflater mInflater = LayoutInflater.from(tagLayout.getContext());
        for (int i = 0; i < listCustomRoleInfo.size(); i++) {
            EmployeeInfoInitTask.ListCustomRoleInfo dto = listCustomRoleInfo.get(i);

            // Inflated without a parent; tagLayout.addView attaches it at the end of the loop
            // body.
            LinearLayout tv = (LinearLayout) mInflater.inflate(R.layout.orgmanage_textview_tag, null);

            TextView mTextView = (TextView) tv.findViewById(R.id.tv_tag_name);
            mTextView.setText(dto.getName());

            if (listCustomRoleInfo.get(i).isSelected()) {
                mTextView.setBackgroundResource(R.drawable.emp_apply_btn_attrs_check);
                mTextView.setTextColor(tagLayout.getContext().getResources().getColor(R.color.color_2CD773));
            } else {
                mTextView.setBackgroundResource(R.drawable.emp_apply_btn_attrs_normal);
                mTextView.setTextColor(tagLayout.getContext().getResources().getColor(R.color.color_6E738C));
            }

            // The tag stores the role's list index so the shared click logic can find the matching
            // entry.
            tv.setTag(i);

            tv.setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings({"deprecation", "ResourceAsColor"})
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    //获取索引
                    int index = 0;
                    // A tag that is not an Integer falls back to index 0, and an index greater
                    // than the list size is also reset to 0.
                    if (v.getTag() instanceof Integer) {
                        index = (Integer) v.getTag();
                    }
                    if (index > listCustomRoleInfo.size()) {
                        index = 0;
                    }
                    boolean isCheck = false;
                    //根据选中未选中状态更改背景颜色与字体颜色
                    if (!listCustomRoleInfo.get(index).isSelected()) {
                        isCheck = true;
                        ((TextView) v.findViewById(R.id.tv_tag_name)).setBackgroundResource(R.drawable.emp_apply_btn_attrs_check);
                        ((TextView) v.findViewById(R.id.tv_tag_name)).setTextColor(tagLayout.getContext().getResources().getColor(R.color.color_2CD773));
                    } else {
                        isCheck = false;
                        ((TextView) v.findViewById(R.id.tv_tag_name)).setBackgroundResource(R.drawable.emp_apply_btn_attrs_normal);
                        ((TextView) v.findViewById(R.id.tv_tag_name)).setTextColor(tagLayout.getContext().getResources().getColor(R.color.color_6E738C));
                    }
                    // The new state is written back so complete and edit send the chosen role ids.
                    if (index < listCustomRoleInfo.size()) {
                        listCustomRoleInfo.get(index).setSelected(isCheck);
                    }

                }
            });

            tagLayout.addView(tv);
        }
    }

    @Override
    public void processingData(View mainView) {
        // In edit mode initEmployeeInfo runs first because it sets the selected flags that
        // processingRole reads when styling each tag.
        if (serviceSign == 0) {// 流程初始化
            TagLayout tagLayout = (TagLayout) mainView.findViewById(R.id.role_list);
            if (employeeInfo != null) {// 编辑
                initEmployeeInfo(mainView);// 信息初始化
            }
            processingRole(tagLayout);
        } else if (serviceSign == 1 || serviceSign == 2 || serviceSign == 3 || serviceSign == 4) {// 完成,编辑,删除
            // For add, edit and save-and-add this shows the server message stored by
            // releaseRequest.
            BaseToastV.getInstance(mainView.getContext()).showToastShort(result);
        }
    }

    /**
     * Each field is filled only when the loaded value is non-empty, so empty server values leave
     * the form as it was.
     */
    @SuppressLint("NewApi")
    public void initEmployeeInfo(View mainView) {
        EditText account_editText = (EditText) mainView.findViewById(R.id.account_editText);
        EditText name_editText = (EditText) mainView.findViewById(R.id.name_editText);
        EditText job_number_editText = (EditText) mainView.findViewById(R.id.job_number_editText);
        EditText department_editText = (EditText) mainView.findViewById(R.id.department_editText);
        EditText position_editText = (EditText) mainView.findViewById(R.id.position_editText);

        if (!TextUtils.isEmpty(employeeInfo.getLoginAccount())) {
            account_editText.setText(employeeInfo.getLoginAccount());
        }
        if (!TextUtils.isEmpty(employeeInfo.getName())) {
            name_editText.setText(employeeInfo.getName());
        }
        if (!TextUtils.isEmpty(employeeInfo.getEmpRelationCode())) {
            job_number_editText.setText(employeeInfo.getEmpRelationCode());
        }
        if (!TextUtils.isEmpty(employeeInfo.getDeptName())) {
            department_editText.setText(employeeInfo.getDeptName());
        }
        if (!TextUtils.isEmpty(employeeInfo.getPositionName())) {
            position_editText.setText(employeeInfo.getPositionName());

            // checkedItem becomes the last index whose name matches, giving the single-choice list
            // a preselected position.
            for (int i = 0; i < positionArray.length; i++) {
                if (employeeInfo.getPositionName().equals(positionArray[i])) {
                    checkedItem = i;
                }
            }
        }

        // callOnClick fires whatever click listener those views carry, so the leader choice is
        // applied the same way as a user tap.
        if (employeeInfo.isIsLeaders()) {
            mainView.findViewById(R.id.leader_textView).callOnClick();
        } else {
            mainView.findViewById(R.id.not_leader_textView).callOnClick();
        }

        TagLayout tagLayout = (TagLayout) mainView.findViewById(R.id.role_list);
        if (!TextUtils.isEmpty(employeeInfo.getRoleInfo())) {
            // roleInfo is read as entries split by "|", each split by ",", with the first part
            // taken as a role id; e.g. "r1,x|r2,y" selects roles r1 and r2.
            String[] roleInfoArray = employeeInfo.getRoleInfo().split("\\|");

            if (roleInfoArray != null && roleInfoArray.length > 0) {// 此处改变listCustomRoleInfo的selected属性值
                for (int i = 0; i < roleInfoArray.length; i++) {
                    String[] roleInfoArray$ = roleInfoArray[i].split(",");
                    if (roleInfoArray$ != null && roleInfoArray$.length > 0
                            && !TextUtils.isEmpty(roleInfoArray$[0])) {
                        String roleInfoId = roleInfoArray$[0];
                        for (EmployeeInfoInitTask.ListCustomRoleInfo info : listCustomRoleInfo) {
                            // Roles with a null id are skipped instead of compared.
                            if (info.getId() != null && info.getId().equals(roleInfoId)) {// info的ID也有null的情况
                                info.setSelected(true);
                            }
                        }
                    }
                }
            } else {
                String[] roleInfoArray$ = employeeInfo.getRoleInfo().split(",");
                if (roleInfoArray$ != null && roleInfoArray$.length > 0 && !TextUtils.isEmpty(roleInfoArray$[0])) {// 此处改变listCustomRoleInfo的selected属性值
                    String roleInfoId = roleInfoArray$[0];
                    for (EmployeeInfoInitTask.ListCustomRoleInfo info : listCustomRoleInfo) {
                        if (info.getId() != null && info.getId().equals(roleInfoId)) {// info的ID也有null的情况
                            info.setSelected(true);
                        }
                    }
                }
            }
        }

        // The employment state is likewise applied by simulating a tap on the matching view.
        if (employeeInfo.isIsEnable()) {// 在职
            mainView.findViewById(R.id.On_the_job_textView).callOnClick();
        } else {
            mainView.findViewById(R.id.Quit_job_textView).callOnClick();
        }
    }

    @Override
    public void success() {
        // The loading pass and the add or edit paths use separate events, both with code 0; this
        // instance is passed so listeners can read the loaded data and serviceSign.
        if (serviceSign == 0) {
            EventHandler.notifyEvent(EventHandler.Event.onEmployeeInfoInitChanged, 0, this);
        } else {
            EventHandler.notifyEvent(EventHandler.Event.onEditEmployeeInfoChanged, 0, this);
        }
    }

    @Override
    public void fail(String errorMessage) {
        // Failures use code 1 and carry only the error message, on the same event the success path
        // would use.
        if (serviceSign == 0) {
            EventHandler.notifyEvent(EventHandler.Event.onEmployeeInfoInitChanged, 1, errorMessage);
        } else {
            EventHandler.notifyEvent(EventHandler.Event.onEditEmployeeInfoChanged, 1, errorMessage);
        }
    }
}
