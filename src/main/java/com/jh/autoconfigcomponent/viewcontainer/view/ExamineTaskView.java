/*
 * Hosts a two-tab task list, with one ExamineTaskFragment for tasks in progress and one for
 * finished tasks. Both fragments sit in the same container, and the view switches between them by
 * hiding one and showing the other. Tab taps go through onClick, which restyles the tab headers
 * and calls showFragment; mType records the tab, 1 for in progress and 2 for finished.
 * notityExamineTask clears both lists and asks ExamineTaskPersener for the day's tasks. The reply
 * in examinesTaskSuccess splits the tasks by work status, hands each list to its fragment and sets
 * the count badges. Finishing a task, through submitInspectTask or onInsert, moves one item to the
 * finished fragment and shifts one from the in-progress count to the finished count.
 */
package com.jh.autoconfigcomponent.viewcontainer.view;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;
import com.jh.autoconfigcomponent.network.responsebody.ResCheckControl;
import com.jh.autoconfigcomponent.network.responsebody.ResponseFormData;
import com.jh.autoconfigcomponent.network.responsebody.ResponseUpdateTable;
import com.jh.autoconfigcomponent.network.responsebody.ResponseWorkList;
import com.jh.autoconfigcomponent.viewcontainer.fragments.ExamineTaskFragment;
import com.jh.autoconfigcomponent.viewcontainer.persenter.ExamineTaskPersener;
import com.jh.jhwebview.dto.LabelCommitEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表
 */

public class ExamineTaskView extends BaseView implements ExamineTaskPersener.ExamineTaskCallBack, View.OnClickListener, ExamineTaskFragment.OnInsertTaskListener {
    private RelativeLayout rlExamineProceed;
    private RelativeLayout rlExamineSucccess;
    private TextView tvExamineProceed;
    private TextView tvExamineSuccess;
    private ExamineTaskFragment mExamineProgressdFragment;
    private ExamineTaskFragment mExamineSuccessFragment;
    private ExamineTaskPersener mPresenter;
    private String mStoreOrgId;
    private String mStoreId;
    private String mRoleName;
    private int mRoleType;
    /**
     * Tasks with work status 0, filled by examinesTaskSuccess; submitInspectTask and notityData
     * index it with the in-progress fragment's parent position.
     */
    private ArrayList<ResponseWorkList.DataBean> mExamineProgressd;
    private ArrayList<ResponseWorkList.DataBean> mExamineSuccess;
    /**
     * Tab on show, 1 for in progress and 2 for finished; it stays 0 until showFragment first runs,
     * and delImg treats 0 like the finished tab.
     */
    private int mType;
    private TextView tvExamineProceedNum;
    private TextView tvExamineSuccessNum;
    /**
     * Badge counts, set from the list sizes after a load and then moved by one per finished task
     * without recounting the lists.
     */
    private int mProcessdNum;
    private int mSuccessNum;
    private LinearLayout llBg;
    private String mDate;


    public ExamineTaskView(@NonNull Context context) {
        super(context);
    }

    public static ExamineTaskView getInstance(Context context) {
        return new ExamineTaskView(context);
    }


    @Override
    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_examine_task, this, false);
        rlExamineProceed = (RelativeLayout) v.findViewById(R.id.rl_examine_proceed);
        rlExamineSucccess = (RelativeLayout) v.findViewById(R.id.rl_examine_success);
        tvExamineProceed = (TextView) v.findViewById(R.id.tv_examine_proceed);
        tvExamineSuccess = (TextView) v.findViewById(R.id.tv_examine_success);

        tvExamineProceedNum = (TextView) v.findViewById(R.id.tv_examine_proceed_num);
        tvExamineSuccessNum = (TextView) v.findViewById(R.id.tv_examine_syccess_num);
        llBg = (LinearLayout) v.findViewById(R.id.ll_bg);
        rlExamineSucccess.setOnClickListener(this);
        rlExamineProceed.setOnClickListener(this);
        mPresenter = new ExamineTaskPersener(getContext(), this);
        addView(v);

    }

    /**
     * Forwards to the fragment on show according to mType; any value other than 1, including 0
     * before the first tab switch, goes to the finished fragment.
     */
    public void delImg(int position) {
        if (mType == 1) {
            mExamineProgressdFragment.delImg(position);
        } else {
            mExamineSuccessFragment.delImg(position);
        }
    }

    /**
     * Reload order: cache the in-progress fragment's tasks, empty both lists so the reply does not
     * append to old data, select the in-progress header, then request with the date and store
     * values set earlier through setmDate and setPageDate.
     */
    public void notityExamineTask() {
        mExamineProgressdFragment.cacheExamineTask();
        mExamineProgressd.clear();
        mExamineSuccess.clear();
        checkProceedTab();
        mPresenter.requestExamines(mDate, mStoreOrgId, mRoleName, mRoleType, mStoreId);

    }

    /**
     * Creates both fragments and adds them to fl_examine in one transaction, and both stay visible
     * until showFragment hides one. setmDate, setPageDate, delImg and notityExamineTask
     * dereference these fragments and lists, so they rely on this having run. Only the in-progress
     * fragment gets this view as its insert listener, so onInsert always comes from it.
     */
    @Override
    public void initData() {
        mExamineProgressd = new ArrayList<>();
        mExamineSuccess = new ArrayList<>();
        mExamineProgressdFragment = ExamineTaskFragment.getInstance();
        mExamineSuccessFragment = ExamineTaskFragment.getInstance();
        mExamineProgressdFragment.setmInsertListener(this);
        FragmentManager fragmentManager = ((Activity) mContext).getFragmentManager();
        android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_examine, mExamineProgressdFragment, "mExamineProgressdFragment");
        fragmentTransaction.add(R.id.fl_examine, mExamineSuccessFragment, "mExamineSuccessFragment");
        // commitAllowingStateLoss lets the transaction go ahead even after the activity has saved
        // its state, where commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public String getmStoreId() {
        return mStoreId;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
        mExamineProgressdFragment.setmDate(mDate);
        mExamineSuccessFragment.setmDate(mDate);
    }

    /**
     * mRoleName is kept only for the task request; the fragments receive the org id, store id and
     * role type.
     */
    public void setPageDate(String storeOrgId, String storeId, String roleName, int roleType) {
        mStoreOrgId = storeOrgId;
        mStoreId = storeId;
        mRoleName = roleName;
        mRoleType = roleType;
        mExamineSuccessFragment.setPageDate(storeOrgId, storeId, roleType);
        mExamineProgressdFragment.setPageDate(storeOrgId, storeId, roleType);
    }

    /**
     * Hides one fragment and shows the other in a single transaction, so only one list is visible;
     * the caller restyles the headers.
     */
    private void showFragment(int type) {
        mType = type;
        FragmentManager fragmentManager = ((Activity) mContext).getFragmentManager();
        android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (type == 1) {
            fragmentTransaction.hide(mExamineSuccessFragment);
            fragmentTransaction.show(mExamineProgressdFragment);
        } else {
            fragmentTransaction.hide(mExamineProgressdFragment);
            fragmentTransaction.show(mExamineSuccessFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewDestory() {

    }

    /** Shows the 进行中 tab as the chosen one. */
    private void checkProceedTab() {
        llBg.setBackgroundResource(R.drawable.ic_examine_progress_left);
        // The setTextAppearance(int) overload exists from API 23 on; older versions need the
        // overload that takes a Context.
        if (Build.VERSION.SDK_INT >= 23) {
            tvExamineSuccess.setTextAppearance(R.style.ExamineTaskNonCheckStyle);
            tvExamineProceed.setTextAppearance(R.style.ExamineTaskCheckStyle);
        } else {
            tvExamineSuccess.setTextAppearance(mContext, R.style.ExamineTaskNonCheckStyle);
            tvExamineProceed.setTextAppearance(mContext, R.style.ExamineTaskCheckStyle);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_examine_proceed) {
            checkProceedTab();
            showFragment(1);
        } else if (v.getId() == R.id.rl_examine_success) {
            // Finished tab: the mirrored background and the reverse text styles of
            // checkProceedTab.
            llBg.setBackgroundResource(R.drawable.ic_examine_progress_right);
            if (Build.VERSION.SDK_INT >= 23) {
                tvExamineProceed.setTextAppearance(R.style.ExamineTaskNonCheckStyle);
                tvExamineSuccess.setTextAppearance(R.style.ExamineTaskCheckStyle);
            } else {
                tvExamineProceed.setTextAppearance(mContext, R.style.ExamineTaskNonCheckStyle);
                tvExamineSuccess.setTextAppearance(mContext, R.style.ExamineTaskCheckStyle);
            }
            showFragment(2);
        }

    }

    /**
     * Appends to the lists without clearing them, so it relies on notityExamineTask having emptied
     * them first. Items whose status is neither 0 nor 1 are dropped. On failure or an empty
     * result, the fragments still receive the current lists, so their empty hints show.
     */
    @Override
    public void examinesTaskSuccess(boolean isSuccess, List<ResponseWorkList.DataBean> mResult) {
        if (isSuccess) {
            if (mResult != null && mResult.size() > 0) {
                for (int i = 0; i < mResult.size(); i++) {
                    ResponseWorkList.DataBean result = mResult.get(i);
                    if (result.getWorkStatus() == 0) {
                        mExamineProgressd.add(result);
                    } else if (result.getWorkStatus() == 1) {
                        mExamineSuccess.add(result);
                    }
                }

            }
        }
        mExamineSuccessFragment.setmResult(mExamineSuccess, "没有已完成任务");
        // Empty-list hint for the in-progress tab: with no in-progress tasks and, say, 3 finished
        // ones, it reads 今日任务已完成; with no tasks at all, it reads 今日没有任务.
        String hint = "今日没有任务";
        if (mExamineSuccess.size() > 0) {
            hint = "今日任务已完成";
        }

        mExamineProgressdFragment.setmResult(mExamineProgressd, hint);
        mSuccessNum = mExamineSuccess.size();
        mProcessdNum = mExamineProgressd.size();
        setExamineNum();

        // Returns to the in-progress tab after every load, matching the header that
        // notityExamineTask selected.
        showFragment(1);
    }

    /**
     * A badge shows only for a count above zero, and zero or below hides it; for example, counts 0
     * and 4 hide the first badge and show 4 on the second.
     */
    private void setExamineNum() {
        if (mProcessdNum > 0) {
            tvExamineProceedNum.setVisibility(VISIBLE);
            tvExamineProceedNum.setText("" + mProcessdNum);
        } else {
            tvExamineProceedNum.setVisibility(GONE);
        }
        if (mSuccessNum > 0) {
            tvExamineSuccessNum.setVisibility(VISIBLE);
            tvExamineSuccessNum.setText("" + mSuccessNum);
        } else {
            tvExamineSuccessNum.setVisibility(GONE);
        }
    }

    @Override
    public void updateExamineTask(int position, String formId, ResponseUpdateTable responseUpdateTable, boolean isInsert) {

    }

    @Override
    public void formInfoSuccess(ExamineSubitemBean responseTable, int position, String formId, String businessId) {

    }

    @Override
    public void formInfoDataSuccess(int position, ResponseFormData responseFormData) {

    }

    @Override
    public void relationshipSuccess(boolean isSuccess, int postion, String result, String inspectionFormId, String inspectionBusinessId, int workStatus, String formId, String businessId) {

    }

    @Override
    public void checkControl(int postion, boolean isSuccess, ResCheckControl resCheckControl, List<Integer> sortNums) {

    }

    @Override
    public void submitInspectTask(String resultBuinessId) {

        // Takes the item before delItemTask removes that row, so the reference stays usable; it is
        // then marked status 1, collapsed and inserted into the finished fragment.
        ResponseWorkList.DataBean successData = mExamineProgressd.get(mExamineProgressdFragment.getmParentPostion());
        successData.setResultBusinessId(resultBuinessId);
        mExamineProgressdFragment.delItemTask(mExamineProgressdFragment.getmParentPostion());
        successData.setWorkStatus(1);
        successData.setExpand(false);
        mExamineSuccessFragment.insertData(successData);

        // Counts move by one each; for example, 3 in progress and 2 finished become 2 and 3.
        mProcessdNum--;
        mSuccessNum++;
        setExamineNum();
        exAnim();
    }

    /**
     * The in-progress fragment calls this once a task is finished in its list; the item goes to
     * the finished fragment and the counts shift as in submitInspectTask, and position is not used
     * here.
     */
    @Override
    public void onInsert(int position, ResponseWorkList.DataBean tempData) {
        //完成的任务插入到 列表
        mExamineSuccessFragment.insertData(tempData);

        mProcessdNum--;
        mSuccessNum++;
        setExamineNum();
        exAnim();

    }

    /**
     * Acts only on an event with state 1. The in-progress item at the fragment's parent position
     * supplies the business, source and work ids, the fragment's presenter supplies the store id,
     * and the event's business id is passed as the result.
     */
    public void notityData(LabelCommitEvent labelCommitEvent) {
        //完成 提交任务 回传的数据
        if (labelCommitEvent == null || labelCommitEvent.getState() != 1) {
            return;
        }
        ResponseWorkList.DataBean successData = mExamineProgressd.get(mExamineProgressdFragment.getmParentPostion());
        mPresenter.requestInspectWorkSubmit(successData.getBusinessId(), mExamineProgressdFragment.getmPresenter().getStoreId(), successData.getSourceId(), successData.getWorkId(), labelCommitEvent.getBusinessId());


    }

    /**
     * Grows the finished badge toward 1.2 times its size over 500 ms, about the absolute pivot
     * point (1, 1) near its top-left corner; without fill-after, the badge returns to its own
     * scale when the animation ends.
     */
    private void exAnim() {
        ScaleAnimation anim = new ScaleAnimation(tvExamineSuccessNum.getScaleX(), 1.2f, tvExamineSuccess.getScaleY(), 1.2f, 1.0f, 1.0f);
        anim.setDuration(500);
        anim.setRepeatMode(Animation.RESTART);
        tvExamineSuccessNum.startAnimation(anim);
    }
}
