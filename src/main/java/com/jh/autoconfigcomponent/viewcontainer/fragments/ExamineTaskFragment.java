/*
 * Shows a list of inspection tasks in a recycler view and drives each task's form through loading,
 * filling in and submission. The host supplies the page ids, the date and the task list. A tap on
 * a row asks the presenter for the form structure, and the presenter's callbacks push fields,
 * saved answers and linked report results into the adapter, whose map is keyed by row position.
 * Camera, browse and signature actions store the target row and field in mParentPostion and
 * mItemPostion, and later callbacks read them back. Entered values are cached locally by work id
 * on pause and on collapse.
 */
package com.jh.autoconfigcomponent.viewcontainer.fragments;

import android.Manifest;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.bean.InspectionRelevanceBean;
import com.jh.autoconfigcomponent.bean.TaskExtendEvent;
import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;
import com.jh.autoconfigcomponent.network.responsebody.ResCheckControl;
import com.jh.autoconfigcomponent.network.responsebody.ResponseFormData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseUpdateTable;
import com.jh.autoconfigcomponent.network.responsebody.ResponseWorkList;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.utils.ExamineHintDialog;
import com.jh.autoconfigcomponent.utils.MyDialog;
import com.jh.autoconfigcomponent.utils.SelectExamineDialog;
import com.jh.autoconfigcomponent.viewcontainer.adapter.ExamineTaskAdapter;
import com.jh.autoconfigcomponent.viewcontainer.inters.TaskInterfaces;
import com.jh.autoconfigcomponent.viewcontainer.persenter.ExamineTaskPersener;
import com.jh.autoconfigcomponent.viewcontainer.persenter.LableDataParse;
import com.jh.autoconfigcomponent.viewcontainer.utils.Constans;
import com.jh.autoconfigcomponent.viewcontainer.view.AutoRecyclerView;
import com.jh.autoconfigcomponent.viewcontainer.view.MyLinearLayoutManager;
import com.jh.common.bean.ContextDTO;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.integralinterface.contants.AddStoreIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.liveinterface.contants.LiveTenConstants;
import com.jh.liveinterface.dto.ImgAndVideo;
import com.jh.liveinterface.interfaces.ImgAndVideoCallback;
import com.jh.monitorvideointerface.bean.FiveVideoReturnParam;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnFiveVideoBack;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.publicintelligentsupersion.utils.SelectDateUtil;
import com.jh.publicintelligentsupersion.views.PbDateSelectorDialog;
import com.jh.signature.activity.SignatureActivity;
import com.jh.signature.model.SignEvent;
import com.jh.util.GsonUtil;
import com.jh.webmessagecomponent.utils.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter gets this fragment as both its row listener and its sub-item listener, and the
 * presenter gets it as its callback target, so user actions and network results all come back
 * through this one object.
 */
public class ExamineTaskFragment extends Fragment implements TaskInterfaces.OnExamineListener, TaskInterfaces.OnExamineSubitemListener, ExamineTaskPersener.ExamineTaskCallBack {
    private LinearLayout llPlaceHoder;
    private AutoRecyclerView rvExamineTask;
    private ExamineTaskAdapter mAdapter;
    private ExamineTaskPersener mPresenter;
    /**
     * Task rows in adapter order. Row positions passed to callbacks and the keys of the adapter's
     * sub-item map index into this list, so removing a row shifts every later position.
     */
    private ArrayList<ResponseWorkList.DataBean> mResult;
    /**
     * Store id, passed only to the points dialog after a successful submission.
     */
    private String mStoreId;
    /**
     * Working date, handed to the adapter and used with a task's start and end times to decide
     * whether it can still be edited or submitted.
     */
    private String mDate;
    //标记当前父节计点的postion如果是示例可以忽略
    private int mParentPostion;

    public int getmParentPostion() {
        return mParentPostion;
    }
    //标记当前父节计点下图片index如果是示例可以忽略
    private int mItemPostion;

    /**
     * Text inside the placeholder that replaces the list when there are no tasks.
     */
    private TextView tvHint;
    /**
     * Org id sent with each form submission and to the points dialog.
     */
    private String mStoreOrgId;
    private int mRoleType;
    //标记实例控件通过回调刷新
    private OnInsertTaskListener mInsertListener;
    /**
     * Held as a field so the confirm callback can dismiss the dialog that the same call created.
     */
    private PbDateSelectorDialog startDateDialog;

    public ExamineTaskPersener getmPresenter() {
        return mPresenter;
    }

    /**
     * Builds a fragment with no arguments, so the host must call setPageDate, setmDate and
     * setmResult before the data methods can work.
     */
    public static ExamineTaskFragment getInstance() {
        ExamineTaskFragment examineTaskFragment = new ExamineTaskFragment();

        return examineTaskFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter and the event registration are created together with the view, so
        // presenter calls and SignEvent delivery only work after this has run.
        View v = inflater.inflate(R.layout.fragment_examine_task, container, false);
        llPlaceHoder = v.findViewById(R.id.ll_placeholder);
        rvExamineTask = v.findViewById(R.id.rv_examine_task);
        tvHint = v.findViewById(R.id.tv_hint);
        // Registration lets onEventMainThread receive the SignEvent posted after a signature is
        // drawn.
        EventControler.getDefault().register(this);
        mPresenter = new ExamineTaskPersener(getActivity(), this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so the fragment stops getting events once
        // its view is gone.
        EventControler.getDefault().unregister(this);
    }

    public void setmInsertListener(OnInsertTaskListener mInsertListener) {
        this.mInsertListener = mInsertListener;
    }

    /**
     * A non-empty list is kept by reference and a new adapter is built from it. An empty list
     * hides the recycler and shows the hint. The view null checks let this run before onCreateView
     * for the empty case only.
     */
    public void setmResult(ArrayList<ResponseWorkList.DataBean> result, String hint) {
        if (result.size() > 0) {
            if (llPlaceHoder != null) {
                llPlaceHoder.setVisibility(View.GONE);
            }
            mResult = result;
            if (rvExamineTask != null) {
                rvExamineTask.setVisibility(View.VISIBLE);
            }
            initAdapter();
        } else {
            if (rvExamineTask != null) {
                rvExamineTask.setVisibility(View.GONE);
            }
            if (llPlaceHoder != null) {
                llPlaceHoder.setVisibility(View.VISIBLE);
                // The hint is only set when the placeholder exists.
                tvHint.setText(hint);
            }
        }
    }


    /**
     * Each call makes a new adapter from mResult, so sub-item data held by the previous adapter is
     * not carried over.
     */
    private void initAdapter() {
        mAdapter = new ExamineTaskAdapter(getActivity(), mResult, this, this);
        // The adapter gets the date stored at this moment, so setmDate has to come before
        // setmResult to take effect.
        mAdapter.setmDate(mDate);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(getActivity());
        myLinearLayoutManager.setAutoMeasureEnabled(true);
        rvExamineTask.setLayoutManager(myLinearLayoutManager);
        //禁止滑动，才可以显示全部数据
        rvExamineTask.setNestedScrollingEnabled(false);
        //解决push事件被recycleview拦截
        rvExamineTask.setFocusableInTouchMode(false);
        rvExamineTask.setAdapter(mAdapter);
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    /**
     * These ids are read later when a form is submitted and when points are shown.
     */
    public void setPageDate( String storeOrgId, String storeId, int mRoleType) {
        this.mStoreOrgId = storeOrgId;
        this.mStoreId = storeId;
        this.mRoleType = mRoleType;

    }

    //抽取点击回调事件
    @Override
    public void onExamineClick(int postion, ResponseWorkList.DataBean result) {
        //日常巡店类型
        if (result.getTaskType() == 0) {
            // Type 0 loads the form structure by business id, and the answer comes back in
            // formInfoSuccess with the same position.
            mPresenter.requestFormInfoById(result.getBusinessId(), postion, result.getWorkId());
            //门店自建表
        } else if (result.getTaskType() == 1) {
            // Type 1 loads the store's own table instead. Any other task type does nothing on tap.
            mPresenter.requestStoreBasic(result.getExecuteOrgId(), postion, result.getExecuteId());
        }


    }

    //抽取提交回调事件
    @Override
    public void onExamineCommit(final int postion, final List<ExamineSubitemBean.DataBean> mResultSubItem, final ResponseWorkList.DataBean result,int taskType,String workType) {
       //跳转到pc端走的网页签到或者整改
        if(taskType==1&&workType.equals("2")){
            // The opening branch (type 1, work type "2") opens the web form read-only and skips
            // the time-window check. workType is only compared when taskType is 1, so it may be
            // null for other types.
            mParentPostion=postion;
            String storeName = "";
            String storeId = "";
            // The store name and id come from the first sub-item. A null or empty list leaves both
            // as empty strings.
            if (mResultSubItem != null && mResultSubItem.size() > 0) {
                storeName = mResultSubItem.get(0).getLabel();
                storeId = mResultSubItem.get(0).getStoreId();
            }
            // Only the store id and name go through encodeParam. The jhParams list and
            // isReadonly=true are fixed text.
            String url = HttpUrls.getTableUrl + "businessId=" + result.getResultBusinessId() + "&designId=&WorkId=" + result.getWorkId() + "&TaskId=" + result.getSourceId() + "&storeId=" + encodeParam(storeId) + "&StoreName=" + encodeParam(storeName) + "&UserId=" + ContextDTO.getCurrentUserId()
                    + "&formId=" + result.getBusinessId() + "&checkFormid=" + result.getParentFormId() + "&checkBusinessid=" + result.getParentBusinessId() + "&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]&isReadonly=true";
            JHWebViewData jhWebViewData=new JHWebViewData();
            jhWebViewData.setUrl(url);
            JHWebReflection.startJHWebview(getActivity(),jhWebViewData);
        }else {
            //常规的表单提交走非线上
            Date now = new Date();
            // Only the time of day is formatted. isEffectiveDate combines it with the task's start
            // and end times and mDate.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            String nowDate = format.format(now);
            try {
                //用于判断时间是否过期了
                boolean isAfterDate = Constans.isEffectiveDate(nowDate, result.getStartTime(), result.getEndTime(), mDate);
                // Outside the window the user gets a toast and nothing is submitted. A
                // ParseException is only printed, and submission goes on as if the time were
                // valid.
                if (!isAfterDate) {
                    BaseToastV.getInstance(getActivity()).showToastShort(getString(R.string.examine_past_due_hint));
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //整改表
            if(taskType==1&&workType.equals("1")){
                mParentPostion=postion;
                String storeName = "";
                String storeId = "";
                if (mResultSubItem != null && mResultSubItem.size() > 0) {
                    storeName = mResultSubItem.get(0).getLabel();
                    storeId = mResultSubItem.get(0).getStoreId();
                }
                // The rectification web form gets the same ids as the read-only one, plus
                // submitTag=1 and no isReadonly flag, so the page opens for editing.
                String url = HttpUrls.getTableUrl + "title=整改表单0714&jhWebView=1&isX5=1&hideShare=1" + "&WorkId=" + result.getWorkId() + "&TaskId=" + result.getSourceId() + "&storeId=" + storeId + "&StoreName=" + storeName + "&UserId="
                        + ContextDTO.getCurrentUserId() + "&formId=" + result.getBusinessId() + "&checkFormid=" + result.getParentFormId() + "&checkBusinessid=" + result.getParentBusinessId()
                        + "&submitTag=1&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]";
                //配置webView的URL
                JHWebViewData jhWebViewData=new JHWebViewData();
                jhWebViewData.setUrl(url);
                JHWebReflection.startJHWebview(getActivity(),jhWebViewData);
            }else {
                //常规表单提交
                MyDialog.createAlertDialog(getActivity(), new MyDialog.OnDiaLogClick() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        List<Object> formData = new ArrayList<>();
                        List<String> uploadIds=new ArrayList<>();
                        // transString fills formData and uploadIds from the sub-items and returns
                        // false when required data is missing, in which case the user is asked to
                        // complete the form.
                        boolean isUploadData = LableDataParse.getInstance().transString(mResultSubItem, formData,uploadIds);
                        if (!isUploadData) {
                            BaseToastV.getInstance(getActivity()).showToastShort("请您把任务数据填写完整");
                        } else {
                            // workStatus 0 is sent as a boolean flag. The presenter answers in
                            // updateExamineTask with this position.
                            mPresenter.updateExaimine(postion, result.getBusinessId(), result.getResultBusinessId(), result.getWorkId(), result.getWorkStatus() == 0, formData, result.getExecuteId(), result.getSourceId(), mStoreOrgId,uploadIds);
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                });
            }

        }

    }

    /**
     * 展开控件
     */
    @Override
    public void onCollapseListener(ResponseWorkList.DataBean result, List<ExamineSubitemBean.DataBean> mResultSubItem) {
        // Collapsing a row inside its time window saves the row's current values locally under its
        // work id with the task's end date. Outside the window nothing is saved. A ParseException
        // is printed and the save still happens.
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        String nowDate = format.format(now);
        try {
            //用于判断时间是否过期了
            boolean isAfterDate = Constans.isEffectiveDate(nowDate, result.getStartTime(), result.getEndTime(), mDate);
            if (isAfterDate) {
            } else {
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LableDataParse.getInstance().insertExamineTaskData(result.getWorkId(), mResultSubItem, result.getEndDate());
    }

    /**
     * Form-encodes a URL parameter as UTF-8, so "a b" becomes "a+b". Null comes back as null, and
     * if the encoding were unsupported the raw value would be returned.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public void onExamineHint(String content, View v) {
        // Shows the hint text in a dialog. The clicked view is not used.
        ExamineHintDialog examineHintDialog = new ExamineHintDialog(getActivity());
        examineHintDialog.initView(content);
        examineHintDialog.show();
    }


    /**
     * Removes a task row. The range-changed call rebinds every later row so that position-based
     * callbacks get the shifted positions.
     */
    public void delItemTask(int position) {
        mResult.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());
    }

    /**
     * Uses the row and image index saved by the most recent toBrowse or toSignature, so it must
     * follow a browse of the image being deleted.
     */
    public void delImg(int position) {
        mAdapter.delImgItem(mParentPostion, mItemPostion, position);
    }

    /**
     * With an existing list the new task goes to index 0 and the whole list rebinds. Otherwise a
     * one-item list and a new adapter are created.
     */
    public void insertData(ResponseWorkList.DataBean tempData) {
        llPlaceHoder.setVisibility(View.GONE);
        rvExamineTask.setVisibility(View.VISIBLE);
        if (mResult != null) {
            mResult.add(0, tempData);
            mAdapter.notifyDataSetChanged();
        } else {
            mResult = new ArrayList<>();
            mResult.add(tempData);
            initAdapter();
        }
    }

    //判断表单是否有整改项
    private boolean isHavaRectification(ExamineSubitemBean examineSubitemBean) {
        // Returns true as soon as any sub-item has type "rectification". A null bean or null data
        // gives false.
        if (examineSubitemBean != null) {
            List<ExamineSubitemBean.DataBean> data = examineSubitemBean.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    ExamineSubitemBean.DataBean examineSubitem = data.get(i);

                    if (examineSubitem.getType().equals("rectification")) {
                        return true;
                    }
                }

            }

        }
        return false;
    }


    /**
     * Implemented by the host and called after a successful submission when isInsert is true, with
     * the completed task and the position it held.
     */
    public interface OnInsertTaskListener {
        void onInsert(int postion, ResponseWorkList.DataBean tempData);
    }


    /**
     * 表单提交完成回调
     */
    @Override
    public void updateExamineTask(final int position, String formId, final ResponseUpdateTable responseUpdateTable, final boolean isInsert) {
        // A failed submission changes nothing, and the row stays as it was.
        if (responseUpdateTable.isIsSuccess()) {
            //先收缩控件

            mAdapter.collapseView();

            // Handler() binds to the calling thread's Looper, so this callback must arrive on a
            // thread that has one. The list change runs 600 ms after the collapse above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again after the delay because the list may have shrunk in the
                    // meantime.
                    if (mResult.size() > position) {
                        ResponseWorkList.DataBean tempData = mResult.get(position);
                        //点击未完成表单提交后是否更新页面的标识
                        if (tempData.getWorkStatus() == 1) {
                            tempData.setExpand(false);
                            mAdapter.notifyItemChanged(position);
                            //未更新页面无需涨积分信息
                            return;
                        }

                        //更新列表界面为已更新完成状态
                        tempData.setWorkStatus(1);
                        tempData.setExpand(false);
                        tempData.setResultBusinessId(responseUpdateTable.getData());
                        // The adapter drops this row's sub-item entry and re-indexes the rest
                        // before the row itself is removed.
                        mAdapter.notitySubItemIndex(position);
                        mResult.remove(position);
                        // Example: with three rows, submitting row 1 removes it, the old row 2
                        // becomes row 1 and is rebound.
                        mAdapter.notifyItemRemoved(position);
                        mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());
                        //判断是否还有其他表单
                        if (mResult.size() <= 0) {
                            if (rvExamineTask != null) {
                                rvExamineTask.setVisibility(View.GONE);
                            }
                            if (llPlaceHoder != null) {
                                llPlaceHoder.setVisibility(View.VISIBLE);
                                tvHint.setText("今日任务已完成");
                            }
                        }
                        //点击任务巡店控件，需要更新主页面的数据
                        if (isInsert) {
                            mInsertListener.onInsert(position, tempData);
                        }
                        //提交任务成功后记入涨积分
                        IIntegralInterface integralInterface = (IIntegralInterface)
                                ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS,"IIntegralInterface",null);
                        if(integralInterface!=null) {
                            integralInterface.showStoreIntegralDialog(getActivity()).showIntegralView(AddStoreIntegralTypeContants.FinishTodo, mStoreId, mStoreOrgId,null);
                        }
                    }
                }
            }, 600);


        }
    }

    /**
     * 表单结构请求完成回调
     */
    @Override
    public void formInfoSuccess(ExamineSubitemBean examineSubitemBean, int position, String formId, final String workId) {
        // Any exception in the loading steps is swallowed. The last-row check after the try block
        // still runs.
        try {
            final ResponseWorkList.DataBean task = mResult.get(position);
            //表单含整改项时需要过滤字段并查找关联的提报表
            if (isHavaRectification(examineSubitemBean)) {
                // The rectification path pushes the unfiltered fields first and may replace them
                // with the filtered list below.
                if (examineSubitemBean.getData() != null && examineSubitemBean.getData().size() > 0) {
                    mAdapter.notitySubItemExamineTemp(false, position, examineSubitemBean.getData());

                }
                //巡店可以关联提报表，需要先查找提报表的结果集
                List<String> fields = new ArrayList<>();
                List<String> inFields = new ArrayList<>();
                List<Integer> sortNum = new ArrayList<>();
                // Fields are kept when their type is in Constans.parseType and they are not
                // hidden. Each rectification field with a check id adds its filtered index, its
                // check id and its own id to three parallel lists. Example: [text (hidden),
                // rectification, photo] gives tempData [rectification, photo] and sortNum [0].
                List<ExamineSubitemBean.DataBean> data = examineSubitemBean.getData();
                List<ExamineSubitemBean.DataBean> tempData = new ArrayList<>();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        ExamineSubitemBean.DataBean dataBean = data.get(i);
                        //只保留可解析且未隐藏的字段
                        if (Constans.parseType.contains(dataBean.getType()) && !dataBean.isHidden()) {
                            tempData.add(dataBean);
                        }
                        if (dataBean != null && "rectification".equals(dataBean.getType()) && dataBean.getHasreceivetype() != null && dataBean.getHasreceivetype().getCheckid() != null) {
                            // The index recorded is the position in the filtered tempData list.
                            sortNum.add(tempData.indexOf(dataBean));
                            if (dataBean.getHasreceivetype() != null) {
                                inFields.add(dataBean.getHasreceivetype().getCheckid());
                            }
                            fields.add(dataBean.getId());
                        }
                    }
                    // setData is called only when something was filtered out, so an unfiltered
                    // list keeps its original instance. The filtered list replaces the one pushed
                    // above, so the sortNum indexes refer to the list the report data merges into.
                    if (data.size() > tempData.size()) {
                        examineSubitemBean.setData(tempData);
                        mAdapter.notitySubItemExamineTemp(false, position, tempData);
                    }
                }

                //优先判断是否有视频智能检测
                String aiImgUrl = mResult.get(position).getAiImgUrl();
                // Three sources are tried in order. An unfinished task with an AI image URL is set
                // up as an AI task. Otherwise, if the task has parent form and business ids, the
                // linked report results are requested and arrive in checkControl with sortNum.
                // Otherwise the filtered fields are pushed as they are.
                if (mResult.get(position).getWorkStatus() == 0 && aiImgUrl != null && aiImgUrl.length() > 0) {
                    LableDataParse.getInstance().setAiTask(mAdapter.getmItems().get(position), aiImgUrl);
                    mAdapter.notifyItemChanged(position);
                } else if (mResult.get(position).getParentBusinessId() != null && mResult.get(position).getParentFormId() != null) {
                    //根据提报表表单结果集查找提报字段集合
                    mPresenter.requestCheckControl(position, inFields, mResult.get(position).getParentBusinessId(), mResult.get(position).getParentFormId(), sortNum, mResult.get(position).getBusinessId(), mResult.get(position).getResultBusinessId(), fields);
                } else {
                    mAdapter.notitySubItemExamineTemp(true, position, examineSubitemBean.getData());

                }

            } else {
                // Without rectification fields the same filter runs and the result is pushed once.
                // Empty or null data pushes nothing.
                if (examineSubitemBean.getData() != null && examineSubitemBean.getData().size() > 0) {
                    List<ExamineSubitemBean.DataBean> tempData = new ArrayList<>();
                    for (int i = 0; i < examineSubitemBean.getData().size(); i++) {
                        ExamineSubitemBean.DataBean dataBean = examineSubitemBean.getData().get(i);
                        //只保留可解析且未隐藏的字段
                        if (Constans.parseType.contains(dataBean.getType()) && !dataBean.isHidden()) {
                            tempData.add(dataBean);
                        }
                    }
                    if (examineSubitemBean.getData().size() > tempData.size()) {
                        examineSubitemBean.setData(tempData);
                    }
                    mAdapter.notitySubItemExamineTemp(true, position, examineSubitemBean.getData());
                }
            }


            // Completed tasks fetch their saved answers, which arrive in formInfoDataSuccess.
            // Unfinished tasks are filled from the local cache for this work id, and the row is
            // pushed again only when a cached copy exists.
            if (task.getWorkStatus() == 1) {
                mPresenter.reuestFormData(position, task.getResultBusinessId(), task.getBusinessId());
            } else {
                List<ExamineSubitemBean.DataBean> examineTaskData = LableDataParse.getInstance().getExamineTaskData(workId, examineSubitemBean.getData());
                if (examineTaskData != null) {
                    mAdapter.notitySubItemExamineTemp(true, position, examineSubitemBean.getData());
                }

            }
        } catch (Exception e) {

        }
        // Reaching the last row posts a TaskExtendEvent, even if loading threw above.
        if (position == mAdapter.getItemCount() - 1) {
            EventControler.getDefault().post(new TaskExtendEvent());
        }


    }


    /**
     * 表单数据请求完成回调
     */
    @Override
    public void formInfoDataSuccess(int position, ResponseFormData responseFormData) {
        // On success the server answers are written into the row's existing sub-items and the row
        // rebinds. A failed response is ignored.
        if (responseFormData.isIsSuccess()) {

            LableDataParse.getInstance().setTempData(mAdapter.getmItems().get(position), responseFormData.getData());
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 表单巡店表关联提报表结果集返回回调
     */
    @Override
    public void relationshipSuccess(boolean isSuccess, int position, String result, String inspectionFormId, String inspectionBuinessId, int workStatus, String formId, String businessId) {
        // The result is a JSON array of objects. Each object is read by Gson as a string map, and
        // each value is parsed as an InspectionRelevanceBean. A non-empty check id records the
        // array index and the check id. For example, if only the second object has a value with a
        // check id, sortNum is [1]. An object with two such values adds its index twice.
        if (isSuccess) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                List<String> inFields = new ArrayList<>();
                List<Integer> sortNum = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    Iterator<Map.Entry<String, String>> iterator
                            = new GsonBuilder().enableComplexMapKeySerialization().create().
                            <Map<String, String>>fromJson(jsonObject.toString(), type)
                            .entrySet().iterator();
                    //查找map转换成的set中的所有目标项
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        String value = entry.getValue();
                        InspectionRelevanceBean inspectionRelevanceBean = GsonUtil.parseMessage(value, InspectionRelevanceBean.class);
                        if (inspectionRelevanceBean.getCheckid() != null && inspectionRelevanceBean.getCheckid().length() > 0) {
                            sortNum.add(i);
                            inFields.add(inspectionRelevanceBean.getCheckid());
                        }
                    }
                }
                // The ids of every field now shown for the row are sent, with no filtering by
                // type.
                List<String> fields = new ArrayList<>();
                List<ExamineSubitemBean.DataBean> dataBeans = mAdapter.getmItems().get(position);
                if(dataBeans!=null) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        fields.add(dataBeans.get(i).getId());
                    }
                }
                // The request is only made when both inspection ids are present. A JSONException
                // is printed, and other exceptions are not caught here.
                if (inspectionBuinessId != null && inspectionFormId != null) {
                    mPresenter.requestCheckControl(position, inFields, inspectionBuinessId, inspectionFormId, sortNum, formId, businessId, fields);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取提报表控件实现回调
     */
    @Override
    public void checkControl(int postion, boolean isSuccess, ResCheckControl resCheckControl, List<Integer> sortNums) {
        // Merges the report results into the row's fields at the indexes in sortNums, then rebinds
        // the row. A failure leaves the row unchanged.
        if (isSuccess) {
            List<ExamineSubitemBean.DataBean> mResultSubItem=mAdapter.getmItems().get(postion);
            LableDataParse.getInstance().setSeltInspectionAbarbeitungData(mResultSubItem, sortNums, resCheckControl.getCheck());
            mAdapter.notifyItemChanged(postion);
        }
    }

    @Override
    public void submitInspectTask(String resultBuinessId) {

    }

    @Override
    public void examinesTaskSuccess(boolean isSuccess, List<ResponseWorkList.DataBean> mResult) {
        // The parameter shadows the field. New tasks are appended to the field list and the
        // adapter is rebuilt. Example: with three tasks held and two fetched, firstNew is 3 and
        // the first fetched task is requested at position 3 with an empty work id. A failed or
        // empty fetch only shows the placeholder.
        if (isSuccess && mResult != null && mResult.size() > 0) {
            llPlaceHoder.setVisibility(View.GONE);
            int firstNew = this.mResult.size();
            this.mResult.addAll(mResult);
            initAdapter();
            // mResult here is the parameter, so this requests the first newly fetched task at
            // the position it now holds in the field list.
            mPresenter.requestFormInfoById(mResult.get(0).getBusinessId(), firstNew, "");
        } else {
            llPlaceHoder.setVisibility(View.VISIBLE);
        }
    }


    //拍照控件
    @Override
    public void toCamera(int parentPostion, int position, String type, String photoModel, String photoScene) {
        // Plain capture with no guide. The type argument is not passed on.
        toFiveCamera(parentPostion, position, photoModel, null, false, photoScene);


    }

    /**
     * 打开大图浏览
     */
    @Override
    public void toBrowse(int parentPostion, int postion, List<ExamineSubitemBean.DataBean.FileBean> files, boolean isExamineTask) {
        // Saves the row and image index that delImg will act on. File types are parsed with
        // Integer.valueOf, so a non-numeric type throws. Type 2 entries also carry their
        // attachment id as the video id. Nothing happens when no viewer implementation is
        // registered.
        mParentPostion = parentPostion;
        mItemPostion = postion;
        ImgAndVideoCallback callback = (ImgAndVideoCallback) ImplerControl.getInstance().getImpl(LiveTenConstants.LIVETENCONTANTS, "ImgAndVideoCallback", null);
        if (callback != null) {
            ArrayList<ImgAndVideo> list = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                ImgAndVideo imgAndVideo = new ImgAndVideo();
                ExamineSubitemBean.DataBean.FileBean fileBean = files.get(i);
                imgAndVideo.setType(Integer.valueOf(fileBean.getFileType()));
                imgAndVideo.setImageUrl(fileBean.getFileUrl());
                if (imgAndVideo.getType() == 2) {
                    imgAndVideo.setVideoId(fileBean.getAttachmentId());
                }
                list.add(imgAndVideo);
            }
            callback.startImgAndVideoActivity(getActivity(), list, isExamineTask);

        }
    }

    @Override
    public void toBrowseSelfInpection(List<ResCheckControl.CheckBean.PhotoBean> selfInpction) {
        // Image entries become type 1 and others type 2, with the attachment id set only when
        // present. The viewer is always opened with false as its last argument.
        ImgAndVideoCallback callback = (ImgAndVideoCallback) ImplerControl.getInstance().getImpl(LiveTenConstants.LIVETENCONTANTS, "ImgAndVideoCallback", null);
        if (callback != null) {
            ArrayList<ImgAndVideo> list = new ArrayList<>();
            for (int i = 0; i < selfInpction.size(); i++) {
                ImgAndVideo imgAndVideo = new ImgAndVideo();
                ResCheckControl.CheckBean.PhotoBean photoBean = selfInpction.get(i);
                if (photoBean.isIsImage()) {
                    imgAndVideo.setType(1);
                } else {
                    imgAndVideo.setType(2);
                    if (photoBean.getAttachmentId() != null) {
                        imgAndVideo.setVideoId(photoBean.getAttachmentId());
                    }
                }
                imgAndVideo.setImageUrl(photoBean.getUrl());
                list.add(imgAndVideo);
            }
            callback.startImgAndVideoActivity(getActivity(), list, false);

        }
    }


    /**
     * 打开键名列表对话框
     */
    @Override
    public void toSelectText(final int parentPosition, final int position) {
        // The dialog opens only when the row has fields and the position is in range. Types other
        // than "select" and "inspectControl" open it with no options set.
        final List<ExamineSubitemBean.DataBean> dataBeans = mAdapter.getmItems().get(parentPosition);
        if (dataBeans != null && dataBeans.size() > 0 && dataBeans.size() > position) {
            final ExamineSubitemBean.DataBean dataBean = dataBeans.get(position);
            SelectExamineDialog selectExamineDialog = new SelectExamineDialog(getActivity());
            if (dataBean.getType().equals("select")) {
                selectExamineDialog.setData(dataBean.getOptionLabels());
            } else if(dataBean.getType().equals("inspectControl")){
                selectExamineDialog.setDataTwo(dataBean.getOptionSelectInspect());
            }
            selectExamineDialog.setmSelectListener(new SelectExamineDialog.OnSelectListener() {
                @Override
                public void onSelectCallback(int select) {
                    // If reading the chosen option throws, both strings stay empty and the field
                    // is written blank.
                    String text="";
                    String value="";
                    try {
                        if (dataBean.getType().equals("select")) {
                            if (dataBean.getOptionLabels() != null) {
                               String optionLabel=  dataBean.getOptionLabels().get(select);
                                 text = optionLabel;
                                 value = optionLabel;
                            }
                        }else if(dataBean.getType().equals("inspectControl")){
                            if (dataBean.getOptionSelectInspect() != null) {
                                ExamineSubitemBean.DataBean.OptionlabelsTwo optionlabelsTwo=  dataBean.getOptionSelectInspect().get(select);
                                text = optionlabelsTwo.getName();
                                value = optionlabelsTwo.getKey();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Exception","------------Exception:"+e.toString());

                    }

                    // The picked option is written into the adapter's field object directly, so
                    // the row's cached state changes before it rebinds.
                    mAdapter.getmItems().get(parentPosition).get(position).setText(value);
                    mAdapter.getmItems().get(parentPosition).get(position).setValue(text);
                    mAdapter.notifyItemChanged(parentPosition);

                }
            });

            selectExamineDialog.show();
        }
    }

    @Override
    public void toSelectDate(final int parentPosition, final int position) {

        // Month and day are padded to two digits, so year Y, month 3, day 7 gives "Y-03-07". The
        // values are used as the selector passes them.
        startDateDialog = SelectDateUtil.showDateSelectorDialog(getActivity(), "", new SelectDateUtil.OnSelectDateLisenter() {
            @Override
            public void onConfirmed(int year, int moth, int day) {
                startDateDialog.dismiss();
                StringBuffer sb = new StringBuffer();
                sb.append(year + "-");
                if (moth < 10) {
                    sb.append("0" + moth);
                } else {
                    sb.append(moth);
                }
                sb.append("-");
                if (day < 10) {
                    sb.append("0" + day);
                } else {
                    sb.append(day);
                }

                mAdapter.notifyItemView(parentPosition, position, sb.toString());

            }

            @Override
            public void onCanceled() {

            }
        });
    }

    @Override
    public void toGuideOption(int parantPostion, int position, String photoModel, FiveVideoStartParam.PhotoGuideObj photoGuideObj, String photoScene) {
       // Same capture flow as toCamera, but with the guide enabled.
       toFiveCamera(parantPostion,position,photoModel,photoGuideObj,true,photoScene);

    }

    @Override
    public void toSignature(int parantPostion, int position) {
        // The saved row and field are read back when the SignEvent arrives. The file name is
        // "customer" plus the 14 digits from getDate(1), and the "task_label" tag is what the
        // event handler checks for.
        mParentPostion=parantPostion;
        mItemPostion=position;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SignatureActivity.startSignatureActivity(getActivity(), getResources().getColor(R.color.rgb333333, null), getResources().getColor(R.color.white), 18, "customer" + getDate(1), "task_label");
        } else {
            SignatureActivity.startSignatureActivity(getActivity(), getResources().getColor(R.color.rgb333333), getResources().getColor(R.color.white), 18, "customer" + getDate(1), "task_label");
        }
    }

    //删除签名
    @Override
    public void toDelSignature(int parantPostion, int position) {
        // Clears the signature path and time for the field.
        mAdapter.notifyItemViewSignature(parantPostion,position,null,null);
    }

    //获取签名图片
    public void onEventMainThread(SignEvent event) {
        // Only events tagged "task_label" are handled. The local image and current time are shown
        // at once, and the upload later stores the remote URL. The positions are read when the
        // upload finishes, so a newer action in the meantime redirects the URL to that field. A
        // failed upload leaves the URL unset.
        String signPath=event.getSignBackImgPath();
        if (event.getType().equals("task_label")) {
            mAdapter.notifyItemViewSignature(mParentPostion,mItemPostion,signPath, Constans.getNowSignatureDate());
            //上传图片
            mPresenter.upLoadSignImg(getActivity(), signPath, new ImageFileUpLoadInterface() {
                @Override
                public void upLoadSuccess(String filePath, String imageUrl, Object flag) {
                    List<ExamineSubitemBean.DataBean> examineSubitem=mAdapter.getmItems().get(mParentPostion);
                    examineSubitem.get(mItemPostion).setSignatureUrl(imageUrl);
                }

                @Override
                public void upLoadFaild(String filePath, Object flag) {

                }
            });
        }
    }

    /**
     * Flag 0 gives yyyy-MM-dd. Any other flag removes the dashes, spaces and colons from
     * yyyy-MM-dd HH:mm:ss, giving 14 digits.
     */
    public static String getDate(int flag) {
        Date date = new Date();
        SimpleDateFormat dateFormate;
        if (flag == 0) {
            dateFormate = new SimpleDateFormat("yyyy-MM-dd");

        } else {
            dateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        }
        String returnStr = dateFormate.format(date);
        if (flag != 0) {
            //去掉时间字符串中的分隔符和空格
            returnStr = returnStr.replace("-", "").replaceAll(" ","").replaceAll(":","");
        }
        return returnStr;
    }

    private void toFiveCamera(final int parentPostion, final int position, final String photoModel, final FiveVideoStartParam.PhotoGuideObj photoGuideBean, final boolean isGuide, final String photoScene) {
        // The camera permission is requested first. A denial only shows a toast.
        JHPermission.getInstance(getActivity()).request(
                new PermissionOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        int fivePhotoModel=1;
                        String[] fiveParam=null;

                        FiveVideoStartParam param=new FiveVideoStartParam();

                        //设置拍照引导
                        if (isGuide&& photoGuideBean!=null) {
                            param.setCamereGuide(photoGuideBean.getMaskPhoto());
                            param.setPhotoGuideObj(photoGuideBean);
                            param.setPhotoGuide(true);
                            if (mAdapter.getmItems().get(parentPostion) != null) {
                                List<ExamineSubitemBean.DataBean> dataBeans = mAdapter.getmItems().get(parentPostion);
                                if (dataBeans != null && dataBeans.size() > position) {
                                    ExamineSubitemBean.DataBean files = dataBeans.get(position);
                                    if (files != null && files.getFiles() != null && files.getFiles().size() > 0) {
                                        photoGuideBean.setDisPopExplain(true);
                                    } else {
                                        photoGuideBean.setDisPopExplain(false);
                                    }
                                }
                            }

                        }
                        param.setUpload(true);
                        // "wud-shortVideo" selects mode 2 and sends no fiveParam.
                        // "wud-shortVideoPlus" selects mode 0, and any other model keeps mode 1.
                        // Both of these send the current date and the photo scene.
                        if ("wud-shortVideo".equals(photoModel)) {
                            //录制小视频

                            fivePhotoModel = 2;
                        } else if ("wud-shortVideoPlus".equals(photoModel)) {
                            //录制视频支持视频与照片
                            fivePhotoModel = 0;
                            fiveParam = new String[]{Constans.getNowDate(), photoScene};
                            param.setFiveParam(fiveParam);

                        } else {
                            //单拍照或者组拍照
                            fiveParam = new String[]{Constans.getNowDate(), photoScene};
                            param.setFiveParam(fiveParam);
                        }

                        param.setFiveMode(fivePhotoModel);
                        toFivePhoto(parentPostion,position,param);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        BaseToast.getInstance(getActivity(), "此功能需要开启相机权限").show();
                    }
                });
    }

    private void toFivePhoto(final int parentPostion, final int position, FiveVideoStartParam param) {
        // The video module is looked up by name at run time. If none is found the user is told the
        // feature is unsupported.
        MonitorVideoInterface monitorVideoInterface=(MonitorVideoInterface) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        if(monitorVideoInterface!=null) {
            monitorVideoInterface.startRecodeVideo(getActivity(), param, new OnFiveVideoBack() {
                @Override
                public void setOnFiveVideoBack(FiveVideoReturnParam param) {
                    // A video becomes a type "2" file, with its first-frame URL as the file URL
                    // and the save id as the attachment. A photo becomes type "1" from the first
                    // picture path. The new file is added to the field through the adapter.
                    if (param.isSuccess()) {
                        ExamineSubitemBean.DataBean.FileBean fileBean = new ExamineSubitemBean.DataBean.FileBean();
                        if (param.isVideo()) {
                            fileBean.setFileUrl(param.getVideoModel().getHttpFirstUrl());
                            fileBean.setVideoUrl(param.getVideoModel().getHttpVideoUrl());
                            //视频相关字段
                            fileBean.setFileType("2");
                            fileBean.setAttachmentId(param.getSaveId());
                            fileBean.setFileName("视频");
                        } else {
                            fileBean.setFileUrl(param.getPictureModel().getFiveVideos().get(0).getVideoPath());
                            fileBean.setFileType("1");
                            fileBean.setFileName("任务图片");
                        }

                        mAdapter.notifyItemView(parentPostion, position, fileBean);
                    } else {
                        BaseToast.getInstance(getActivity(), "提交失败").show();
                    }

                }

                @Override
                public void setBottomRightBack() {

                }
            });
        }else {
            JHToastUtils.showShortToast("不支持此功能");
        }

    }

    /**
     * Every adapter map key is taken as a row position in mResult, and that row's fields are saved
     * under its work id with its end date, so the map and the list must agree.
     */
    public void cacheExamineTask() {

        if (mAdapter != null) {

            Map<Integer, List<ExamineSubitemBean.DataBean>> subitemExamine= mAdapter.getmItems();
            if (subitemExamine != null&&mResult!=null&&mResult.size()>0) {
                Iterator<Map.Entry<Integer, List<ExamineSubitemBean.DataBean>>> iterator = subitemExamine.entrySet().iterator();
                while (iterator.hasNext()) {
                        Map.Entry<Integer, List<ExamineSubitemBean.DataBean>> value = iterator.next();
                        LableDataParse.getInstance().insertExamineTaskData(mResult.get(value.getKey()).getWorkId(), value.getValue(), mResult.get(value.getKey()).getEndDate());
                }
            }
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Only the first task's type is checked. Fields are cached on pause when it is type 0.
        if (mResult != null && mResult.size() > 0) {
            if (mResult.get(0).getTaskType() == 0) {
                cacheExamineTask();
            }
        }
    }
}
