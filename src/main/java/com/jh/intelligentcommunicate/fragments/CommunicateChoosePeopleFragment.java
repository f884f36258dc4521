/*
 * Shows a list of people groups fetched by ChoosePeopleNewPresenter, lets the user pick one, and
 * publishes the pick as two events. The view and adapter are built in onViewCreated. The presenter
 * is created and the request sent only in onLazyLoad, which BaseFragment fires once the fragment
 * is visible and its view exists. The presenter answers through getChoosePeopleListSuccess or
 * getChoosePeopleListFail, and each of them closes the progress dialog. Item clicks and the reset
 * button both recompute the summed count of selected groups, and that count decides whether the
 * confirm button works.
 */
package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.app.util.BaseToast;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.ChoosePeopleNewAdapter;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import com.jh.intelligentcommunicate.eventbus.ChoosePeopleCommiuncateEventBusData;
import com.jh.intelligentcommunicate.eventbus.SendChooseTypeDataEventBusBean;
import com.jh.intelligentcommunicate.interfaces.IGetChoosePeopleListView;
import com.jh.intelligentcommunicate.presenter.ChoosePeopleNewPresenter;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择人群
 */
public class CommunicateChoosePeopleFragment extends BaseFragment implements View.OnClickListener, IGetChoosePeopleListView {
    private PbStateView viewState;
    private TextView btn_sure;
    private RecyclerView rvl_content;
    private TextView btn_reset;

    private ChoosePeopleNewAdapter choosePeopleNewAdapter;
    private ChoosePeopleNewPresenter choosePeopleNewPresenter;

    public static CommunicateChoosePeopleFragment getInstance(){
        return new CommunicateChoosePeopleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_communicate_choose_people, null);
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
        btn_sure = view.findViewById(R.id.btn_sure);
        rvl_content = view.findViewById(R.id.rvl_content);
        btn_reset = view.findViewById(R.id.btn_reset);
        btn_sure.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        // Confirm starts disabled with the grey background, and only setChoosePeopleNum enables
        // it, once the selected count is above zero. A disabled view receives no clicks, so
        // onClick reaches sendDataToPeopleResult only while at least one row is selected.
        btn_sure.setEnabled(false);
        btn_sure.setBackground(getResources().getDrawable(R.drawable.shape_choose_store_sure_no));
        // The adapter starts empty; getChoosePeopleListSuccess later swaps in the server list
        // through setNewData.
        choosePeopleNewAdapter = new ChoosePeopleNewAdapter(new ArrayList<>());
        rvl_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvl_content.setAdapter(choosePeopleNewAdapter);


    }

    private void initViewOper() {
        viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {

            }

            @Override
            public void refreshForNoData() {

            }
        });
        // Single choice: tapping the row that is already selected does nothing, and tapping any
        // other row clears every flag, selects that row and recounts. Example: rows with counts 5
        // and 3, first row selected; tapping the second leaves only it selected, so
        // setChoosePeopleNum gives 3 and enables confirm.
        rvl_content.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(choosePeopleNewAdapter.getData().get(position).isSelect()){
                }else {
                    for (ChoosePeopleListRes.DataBean dataBean : choosePeopleNewAdapter.getData()) {
                        dataBean.setSelect(false);
                    }
                    choosePeopleNewAdapter.getData().get(position).setSelect(true);
                    choosePeopleNewAdapter.notifyDataSetChanged();
                    setChoosePeopleNum();
                }
            }
        });
    }

    private void initData() {
        // The presenter is created on each lazy load, which runs once per created view.
        choosePeopleNewPresenter = new ChoosePeopleNewPresenter(this);
        showDialogProgress();
        choosePeopleNewPresenter.getPeopleList();
    }

    /**
     * Closes the progress dialog. When isShow is false the state view is hidden. When it is true
     * the view is shown, with the no-network panel if isNet and otherwise after
     * setNoDataShow(false).
     */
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
     * 点击确定，发送数据到创建通知
     */
    private void sendDataToCreateNotcie() {
        ChoosePeopleCommiuncateEventBusData choosePeopleCommiuncateEventBusData = new ChoosePeopleCommiuncateEventBusData();
        choosePeopleCommiuncateEventBusData.setNoticeType(2);
        // Collects every row whose select flag is set; the click handler keeps that to a single
        // row.
        List<ChoosePeopleListRes.DataBean> datas = new ArrayList<>();
        for (ChoosePeopleListRes.DataBean datum : choosePeopleNewAdapter.getData()) {
            if(datum.isSelect()){
                datas.add(datum);
            }
        }
        choosePeopleCommiuncateEventBusData.setPeopleDatas(datas);
        EventControler.getDefault().post(choosePeopleCommiuncateEventBusData);
    }

    private void sendDataToPeopleResult() {
        SendChooseTypeDataEventBusBean sendChooseTypeDataEventBusBean = new SendChooseTypeDataEventBusBean();
        sendChooseTypeDataEventBusBean.setType(2);
        // getSelectPeopleGroup is called twice and returns the first selected row each time, or
        // null when no row is selected.
        sendChooseTypeDataEventBusBean.setPeopleGroupId(getSelectPeopleGroup().getId());
        sendChooseTypeDataEventBusBean.setPeopleGroupType(getSelectPeopleGroup().getName());
        EventControler.getDefault().postSticky(sendChooseTypeDataEventBusBean);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm posts the create-notice event first and then the type-result event, the second
        // one through postSticky.
        if (id == R.id.btn_sure) {
            sendDataToCreateNotcie();
            sendDataToPeopleResult();
        } else if (id == R.id.btn_reset) {
            // After the adapter clears the flags, setChoosePeopleNum finds a total of 0 and
            // disables confirm again.
            choosePeopleNewAdapter.clearSelect();
            setChoosePeopleNum();
        }
    }

    private ChoosePeopleListRes.DataBean getSelectPeopleGroup() {
        ChoosePeopleListRes.DataBean dataBeanSelect = null;
        for (ChoosePeopleListRes.DataBean datum : choosePeopleNewAdapter.getData()) {
            if(datum.isSelect()){
                dataBeanSelect = datum;
                break;
            }
        }
        return dataBeanSelect;
    }

    /**
     * Adds getCount of every selected row and toggles confirm on the total. Example: one selected
     * row with count 0 gives num 0, so confirm stays disabled even though a row is selected.
     */
    private int setChoosePeopleNum() {
        int num = 0;
        for (ChoosePeopleListRes.DataBean datum : choosePeopleNewAdapter.getData()) {
            if (datum.isSelect()) {
                num = num + datum.getCount();
            }
        }
        if(num>0){
            btn_sure.setEnabled(true);
            btn_sure.setBackground(getResources().getDrawable(R.drawable.shape_choose_store_sure));
        }else {
            btn_sure.setEnabled(false);
            btn_sure.setBackground(getResources().getDrawable(R.drawable.shape_choose_store_sure_no));
        }
        return num;
    }

    @Override
    public void getChoosePeopleListSuccess(ChoosePeopleListRes data) {
        disMissDialog();
        setState(false,false);
        choosePeopleNewAdapter.setNewData(data.getData());
    }

    @Override
    public void getChoosePeopleListFail(String errorMsg, boolean isNoNet) {
        disMissDialog();
        // Shows the error text as a toast, then reveals the state view; isNoNet chooses the
        // no-network panel.
        BaseToast.getInstance(getActivity(),errorMsg).show();
        setState(true,isNoNet);
    }
}
