/*
 * Shows the examination items of one store and task, taken from the fragment arguments. The user
 * can either open an item's detail screen or send a notice for it. The items are copied into the
 * fragment's own list, which the adapter shares, so changes are made on that list and then
 * signalled with notifyItemChanged. Sending a notice posts a request while a progress dialog
 * shows, toasts the server's message or the error, and on success marks the item examined.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.activitys.ExamineMealBeforeActivity;
import com.jh.precisecontrolcom.patrol.adapter.ExamineItemAdpater;
import com.jh.precisecontrolcom.patrol.model.ExamineBeforeBean;
import com.jh.precisecontrolcom.patrol.model.req.ReqInspectNotice;
import com.jh.precisecontrolcom.patrol.model.res.ResExamine;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineItem;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.publicintelligentsupersion.views.FullyLinearLayoutManager;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ExamineItemsFragment extends Fragment implements ExamineItemAdpater.OnItemClickListener{

    private RecyclerView rvExamineItem;
    private ProgressDialog progressDialog;
    /**
     * This is the same list instance the adapter renders, so updates must change its entries
     * rather than replace the list.
     */
    private List<ResExamineItem.ContentBean.TaskItemsBean> mResExamineItem;
    private ExamineItemAdpater mExamineItemAdapter;
    private String mStoreId, mTaskId;
    /**
     * Putting the list, store id and task id in the arguments lets onCreateView read them back
     * after the fragment is recreated. The items must be Parcelable for putParcelableArrayList.
     */
    public static ExamineItemsFragment getInstance(ArrayList<ResExamineItem.ContentBean.TaskItemsBean> result,String storeId,String taskId){
        ExamineItemsFragment fragment = new ExamineItemsFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("result",result);
        b.putString("storeId",storeId);
        b.putString("taskId",taskId);
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_examine_items, container, false);
        rvExamineItem = (RecyclerView) v.findViewById(R.id.rv_examine_item);
        // A fresh list is built on every view creation, so the adapter starts from the argument
        // data only. It must exist before initAdapter hands it to the adapter.
        mResExamineItem = new ArrayList<>();
        ArrayList<ResExamineItem.ContentBean.TaskItemsBean> datas = getArguments().getParcelableArrayList("result");
        // A new dialog is created with each view and is shared by all notice requests made from
        // it.
        progressDialog = ProgressDialogUtils.getDialog(getContext(), getString(R.string.wm_loading));
        mStoreId = getArguments().getString("storeId");
        mTaskId = getArguments().getString("taskId");
        // A missing or empty argument list leaves the adapter with an empty list rather than null.
        if (datas != null && datas.size() > 0) {
            mResExamineItem.addAll(datas);
        }
        initAdapter();
        return v;
    }

    private void initAdapter() {
        // Passing this fragment as the listener is how the adapter reaches onItemExamine and
        // onItemClick.
        mExamineItemAdapter = new ExamineItemAdpater(getContext(), mResExamineItem, this);
        rvExamineItem.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        rvExamineItem.addItemDecoration(new RecycleViewDivider(getContext(), 1, 2, getContext().getResources().getColor(R.color.self_inspect_EEEEEE)));
        rvExamineItem.setAdapter(mExamineItemAdapter);
    }

    @Override
    public void onItemExamine(int position) {
        // The position indexes mResExamineItem directly, so it must come from the adapter that
        // renders this same list.
        requestExamine(mResExamineItem.get(position).getClassificationId(), position);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the detail screen in update mode as a manager, using the task id as the sub-task
        // id and an empty task date. The item's classification id goes into the bean, and its
        // classification name is passed alongside.
        ExamineBeforeBean examineBeforeBean = new ExamineBeforeBean();
        examineBeforeBean.setStoreId(mStoreId);
        examineBeforeBean.setManager(true);
        examineBeforeBean.setSubTaskId(mTaskId);
        examineBeforeBean.setTaskDate("");
        examineBeforeBean.setUpdate(true);
        examineBeforeBean.setClassificationId(mResExamineItem.get(position).getClassificationId());
        ExamineMealBeforeActivity.toStartActivity(getContext(), mResExamineItem.get(position).getClassificationName(), examineBeforeBean);
    }

    private void requestExamine(String classId, final int position) {
        ReqInspectNotice reqExamine = new ReqInspectNotice();// 请求入参
        // The app and user ids come from ParamUtils. The other fields carry the store, the task
        // and the item's classification, plus fixed type, event and sub-task codes.
        reqExamine.setAppId(ParamUtils.getAppId());
        reqExamine.setStoreId(mStoreId);
        reqExamine.setTaskId(mTaskId);
        reqExamine.setClassficationId(classId);
        reqExamine.setFromUserId(ParamUtils.getUserId());
        reqExamine.setInspectionType(1);
        reqExamine.setNoticeEventEnum(31);
        reqExamine.setIsSubTask(1);
        // Both callbacks dismiss the dialog first, so it closes on success and on failure alike.
        progressDialog.show();
        HttpRequestUtils.postHttpData(reqExamine, HttpUtils.InspectNotice(), new ICallBack<ResExamine>() {
            @Override
            public void success(ResExamine obj) {
                progressDialog.dismiss();
                // A reply without a message shows no toast, but it can still mark the item below.
                if (obj != null && obj.getMessage() != null) {
                    BaseToastV.getInstance(getContext()).showToastLong(obj.getMessage());
                }
                // The item is marked examined only when the reply says the notice was sent, so a
                // rejected notice can be sent again.
                if (obj != null && obj.isIsSuccess()) {
                    // The flag is set on the shared list entry, and only that one row is redrawn.
                    mResExamineItem.get(position).setExamine(true);
                    mExamineItemAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The no-network flag is ignored; any non-null error text is toasted as received.
                progressDialog.dismiss();
                if (errMsg != null) {
                    BaseToastV.getInstance(getContext()).showToastLong(errMsg);
                }
            }
        }, ResExamine.class);
    }
}
