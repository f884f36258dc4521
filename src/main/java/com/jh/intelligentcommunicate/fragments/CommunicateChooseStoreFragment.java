/*
 * Collects store-targeting conditions in a ChooseConditiaonView and, after confirmation, publishes
 * them as two events. On the first lazy load it asks CommunicateChoosePresenter for the condition
 * blocks and for the area configuration; the blocks arrive in setChooseConditionData and the area
 * tree is kept in areaData. A GetPartWithFormEventBusBean from the bus sends the role block and
 * the selected operation types to the presenter, and setChooseAreaData(GetPartWithFormRes)
 * replaces the role labels with a returned list. Confirm needs a selected role, then requests a
 * store count for the conditions built by getStoreListTerm, and setStoreNum either warns or posts
 * the events.
 */
package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.area.data.AreaDataManage;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.dto.request.GetPartWithFormReq;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.GetPartWithFormRes;
import com.jh.intelligentcommunicate.eventbus.ChoosePeopleCommiuncateEventBusData;
import com.jh.intelligentcommunicate.eventbus.GetPartWithFormEventBusBean;
import com.jh.intelligentcommunicate.eventbus.SendChooseTypeDataEventBusBean;
import com.jh.intelligentcommunicate.interfaces.ICommunicateChooseView;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import com.jh.intelligentcommunicate.model.ChooseThreeModel;
import com.jh.intelligentcommunicate.presenter.CommunicateChoosePresenter;
import com.jh.intelligentcommunicate.views.ChooseConditiaonView;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店
 */
public class CommunicateChooseStoreFragment extends BaseFragment implements ICommunicateChooseView, View.OnClickListener {
    private PbStateView viewState;
    private ChooseConditiaonView chooseConditionView;

    private View btnSure;
    private View btnReset;
    /**
     * Null until setChooseAreaData(AreaInfoMessage) runs; while it is null, getStoreListTerm adds
     * no labels for level-3 areas.
     */
    private AreaInfoMessage areaData;//只有用户选择了省份，才能选择市和区，所以区分级细化模式下，所有的父级列表由于没有选中保存的值
    //所以网络回来的数据需要手动匹配给每个子条目
    private CommunicateChoosePresenter present;

    public static CommunicateChooseStoreFragment getInstance(){
        return new CommunicateChooseStoreFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_communicate_choose_store, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initViewOper();

    }

    @Override
    public void onLazyLoad() {
        //初始化数据
        initData();
    }

    private void initView(View view) {
        viewState = view.findViewById(R.id.view_state);
        chooseConditionView = view.findViewById(R.id.chooseCondition_view);
        btnSure = view.findViewById(R.id.btn_sure);
        btnReset = view.findViewById(R.id.btn_reset);
        btnSure.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        // Registers on each onViewCreated and unregisters only in onDestroy. This registration is
        // what routes GetPartWithFormEventBusBean to onEventMainThread.
        EventControler.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    /**
     * Sends every label of the block_Role blocks as blockSubs, whether selected or not. Only the
     * ids of selected sub-labels under block_OperType go into operIds. Together with the app id
     * they form a single getPartWithForm request.
     */
    public void onEventMainThread(GetPartWithFormEventBusBean getPartWithFormEventBusBean){
        GetPartWithFormReq getPartWithFormReq = new GetPartWithFormReq();
        getPartWithFormReq.setAppId(AppSystem.getInstance().getAppId());
        ArrayList<ChooseThreeModel> parts = new ArrayList<>();
        ArrayList<String> forms = new ArrayList<>();
        for (ChooseConditionRes.BookBlockList datum : chooseConditionView.getData()) {
            if("block_Role".equalsIgnoreCase(datum.getBlockCode())){
                parts.addAll(datum.getBlockLabelList());
            }
            if("block_OperType".equalsIgnoreCase(datum.getBlockCode())){
                List<ChooseThreeModel> myList = datum.getBlockLabelList();
                for (ChooseThreeModel chooseThreeModel : myList) {
                    List<ChooseThreeModel.labelSubList> labelSubLists = chooseThreeModel.getLabelSubList();
                    for (ChooseThreeModel.labelSubList labelSubList1 : labelSubLists) {
                        if(labelSubList1.isSelected){
                            forms.add(labelSubList1.getLabelSubId());
                        }
                    }
                }
            }
        }
        getPartWithFormReq.setOperIds(forms);
        getPartWithFormReq.setBlockSubs(parts);
        present.getPartWithForm(getPartWithFormReq);

    }


    private void initViewOper() {
        // Both retry paths reload only the condition blocks and show the progress dialog; the area
        // configuration is not requested again.
        viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {
                getChooseData(true);
            }

            @Override
            public void refreshForNoData() {
                getChooseData(true);
            }
        });
        // Created here, before onLazyLoad can run, so initData and the event handler both find a
        // presenter.
        present = new CommunicateChoosePresenter(this);

    }

    private void initData() {
        // The condition view is set up before getChooseData switches it to type 1 and requests
        // blocks; the area request follows without waiting for that answer.
        chooseConditionView.initView();
        getChooseData(true);
        //获取当前管理的区域
        present.getAreaInfoListByConfig();
    }



    @Override
    public void setChooseData(List<ChooseStoreModel> datas, boolean isSearch) {

    }

    @Override
    public void setState(boolean isShow, boolean isNet) {
        disMissDialog();
        if (isShow) {
            viewState.setVisibility(View.VISIBLE);
            if (isNet) {
                viewState.setNoNetWorkShow(true);
            } else {
                viewState.setNoDataShow(false);
            }
        } else {
            viewState.setVisibility(View.GONE);
        }
    }

    /**
     * progress controls only the dialog; the state view is hidden whenever a request starts, so a
     * fresh failure can show it again.
     */
    public void getChooseData(boolean progress) {
        if (progress) {
            showDialogProgress();
        }
        viewState.setVisibility(View.GONE);
        chooseConditionView.setType(1);

        present.getChooseConditionData();
    }

    @Override
    public void resetView() {

    }

    @Override
    public void setChooseAreaData(AreaInfoMessage resData) {
        this.areaData = resData;
    }

    @Override
    public void setChooseAreaData(GetPartWithFormRes getPartWithFormRes) {
        // A missing or empty list leaves the role block exactly as it was.
        if (getPartWithFormRes.getData() == null || getPartWithFormRes.getData().size() <= 0) {
            return;
        } else {
            List<ChooseConditionRes.BookBlockList> allData = chooseConditionView.getData();
            // isAllPick stays true only if every returned item is either the all item or selected.
            // Example: all item, A selected and B not selected gives false; with B also selected
            // it gives true.
            boolean isAllPick = true;
            for (ChooseConditionRes.BookBlockList datum : allData) {
                if("block_Role".equalsIgnoreCase(datum.getBlockCode())){
                    List<ChooseThreeModel> data = getPartWithFormRes.getData();
                    for (ChooseThreeModel datum1 : data) {
                        if(!(datum1.isAll||datum1.isSelected)){
                            isAllPick = false;
                            break;
                        }
                    }
                    for (ChooseThreeModel chooseThreeModel : data) {
                        // Only the first item labelled 全部 receives the computed flag, so its check
                        // mark follows the other items.
                        if("全部".equals(chooseThreeModel.getLabelName())){
                            chooseThreeModel.isSelected = isAllPick;
                            break;
                        }
                    }
                    // Replaces the labels of the first block_Role block with the returned list;
                    // any later role blocks keep their labels.
                    datum.setBlockLabelList(data);
                    break;
                }
            }
            chooseConditionView.refreshData(chooseConditionView.getData());
        }
    }

    private void sendDataToCreateNotice(){
        ChoosePeopleCommiuncateEventBusData choosePeopleCommiuncateEventBusData = new ChoosePeopleCommiuncateEventBusData();
        // noticeType 1 marks a store selection; the area labels are rebuilt again by
        // getStoreListTerm at this point.
        choosePeopleCommiuncateEventBusData.setNoticeType(1);
        choosePeopleCommiuncateEventBusData.setStoreList(getStoreListTerm());
        choosePeopleCommiuncateEventBusData.setRoleNames(getRoleNames());
        EventControler.getDefault().post(choosePeopleCommiuncateEventBusData);
    }

    private void sendDataToStoreResult(){
        SendChooseTypeDataEventBusBean sendChooseTypeDataEventBusBean = new SendChooseTypeDataEventBusBean();
        sendChooseTypeDataEventBusBean.setType(1);
        // Uses postSticky, unlike the create-notice event, and carries the same rebuilt condition
        // blocks under type 1.
        sendChooseTypeDataEventBusBean.setBookBlockLists(getStoreListTerm());
        EventControler.getDefault().postSticky(sendChooseTypeDataEventBusBean);
    }

    @Override
    public void setStoreNum(int data) {
        // A count of zero or less only shows a toast; any positive count posts the create-notice
        // event first and then the type-result event.
        if(data <=0){
            BaseToast.getInstance(getActivity(),"未查询到门店").show();
        }else {
            sendDataToCreateNotice();
            sendDataToStoreResult();
        }

    }

    @Override
    public void setChooseConditionData(List<ChooseConditionRes.BookBlockList> myData) {
        setState(false, false);
        chooseConditionView.refreshData(myData);
    }

    /**
     * 构造条件查询参数
     */
    private List<ChooseConditionRes.BookBlockList> getStoreListTerm() {
        // Turns the checked areas into selected labels. A level-3 area expands into every entry of
        // areaData whose parentCode equals its code, a level-4 area is added as it is, and other
        // levels add nothing. Example: a level-3 code with two children in areaData plus one
        // level-4 area gives three labels.
        List<AreaInfoData> areas = AreaDataManage.getAllCheckArea();
        String areaCode;
        List<ChooseThreeModel> areaDatas = new ArrayList<>();
        for (AreaInfoData area : areas) {
            if (area.getLevel().equals("3")) {
                areaCode = area.getCode();
                if (areaData != null && areaData.getContent() != null && !TextUtils.isEmpty(areaCode)) {  //根据上级找出下级的code，然后显示
                    for (AreaInfoData city : areaData.getContent()) {
                        if (areaCode.equals(city.getParentCode())) {
                            ChooseThreeModel subList = new ChooseThreeModel();
                            subList.setLabelId(city.getCode());
                            subList.setLabelName(city.getName());
                            subList.isSelected = true;
                            subList.isAll = false;
                            areaDatas.add(subList);
                        }
                    }
                }
            } else if (area.getLevel().equals("4")) {
                ChooseThreeModel subList = new ChooseThreeModel();
                subList.setLabelId(area.getCode());
                subList.setLabelName(area.getName());
                subList.isSelected = true;
                subList.isAll = false;
                areaDatas.add(subList);
            }
        }
        // Every block_Area block in the view's data gets the new label list, and that same data
        // list is returned, so the view's own blocks change too.
        List<ChooseConditionRes.BookBlockList> myList = chooseConditionView.getData();
        for (ChooseConditionRes.BookBlockList bookBlockList : myList) {
            if ("block_Area".equalsIgnoreCase(bookBlockList.getBlockCode())) {
                bookBlockList.setBlockLabelList(areaDatas);
            }
        }
        return myList;
    }




    private List<String> getRoleNames() {
        List<String> data = new ArrayList<>();
        List<ChooseConditionRes.BookBlockList> myList = chooseConditionView.getData();
        for (ChooseConditionRes.BookBlockList bookBlockList : myList) {
            if ("block_Role".equalsIgnoreCase(bookBlockList.getBlockCode())) {
                List<ChooseThreeModel> blockLabelList = bookBlockList.getBlockLabelList();
                for (ChooseThreeModel chooseThreeModel : blockLabelList) {
                    // Only selected labels whose labelId is exactly 角色 contribute their names.
                    if(chooseThreeModel.isSelected&&"角色".equals(chooseThreeModel.getLabelId())){
                        data.add(chooseThreeModel.getLabelName());
                    }
                }

            }
        }
        return data;
    }



    /**
     * 是否有选择角色
     */
    private boolean isHasRolePick(){
        List<ChooseConditionRes.BookBlockList> myList = chooseConditionView.getData();
        boolean isHasRolePick = false;
        // The break leaves only the inner loop; the result is true once any label in any
        // block_Role block is selected.
        for (ChooseConditionRes.BookBlockList bookBlockList : myList) {
            if ("block_Role".equalsIgnoreCase(bookBlockList.getBlockCode())) {
                List<ChooseThreeModel> blockLabelList = bookBlockList.getBlockLabelList();
                for (ChooseThreeModel chooseThreeModel : blockLabelList) {
                    if(chooseThreeModel.isSelected){
                        isHasRolePick = true;
                        break;
                    }
                }

            }
        }
        return isHasRolePick;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sure) {
            // Without a selected role no request is sent and only a short toast appears.
            if(isHasRolePick()){
                showDialogProgress();
                // getStoreListTerm writes the area labels into the view's data before the count
                // request goes out.
                present.getChooseData(getStoreListTerm(), 1);
            }else {
                Toast.makeText(getActivity(),"请选择接收角色",Toast.LENGTH_SHORT).show();
            }


        } else if (id == R.id.btn_reset) {
            // Clears the condition choices and sets the clear-all flag on the view; no request is
            // sent.
            chooseConditionView.resetData();
            chooseConditionView.setIsClearAll(true);
        }
    }


}
