package com.jh.precisecontrolcom.patrolnew.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.req.ReqGetRole;
import com.jh.precisecontrolcom.common.model.res.ResGetRole;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.adapter.ExamineTaskPager;
import com.jh.precisecontrolcom.selfexamination.interfaces.INotifyUIshow;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.TMPersonnelListParam;

import java.util.ArrayList;
import java.util.List;

/**
 * The patrol plan's task query: one tab per task state (TaskCheckStateFragment) with the tasks of
 * that state; the host is told the user's role code so that it shows the tabs the role may use.
 */
public class TaskQueryManagerFragment extends Fragment implements INotifyUIshow {
    protected String[] mStates = {"0", "1", "2"};
    protected String[] mTitles = {"待检查", "未检查", "已检查"};
    private OnOnStateChangeListener mListener;
    private TabLayout mTabs;

    public interface OnOnStateChangeListener {
        void setButtonByRoleCode(String roleCode);
    }

    public void setOnStateChangeListener(OnOnStateChangeListener listener) {
        this.mListener = listener;
    }

    /** The request of a state tab's task list (whose tasks, which page). */
    public TMPersonnelListParam getSumTask(Integer taskState) {
        TMPersonnelListParam param = new TMPersonnelListParam();
        param.setAppId(ParamUtils.getAppId());
        param.setOrgId(ParamUtils.getOrgId());
        param.setUserId(ParamUtils.getUserId());
        param.setTaskState(taskState);
        return param;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = CodeViews.vertical(context);
        addHeader(root);
        mTabs = new TabLayout(context);
        mTabs.setBackgroundColor(Color.WHITE);
        root.addView(mTabs);
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setOffscreenPageLimit(mStates.length - 1);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        List<Fragment> fragments = new ArrayList<>();
        for (String state : mStates) {
            fragments.add(new TaskCheckStateFragment(state, this));
        }
        pager.setAdapter(new ExamineTaskPager(getChildFragmentManager(), fragments));
        mTabs.setupWithViewPager(pager);
        for (int i = 0; i < mTitles.length; i++) {
            mTabs.getTabAt(i).setText(mTitles[i]);
        }
        loadRole();
        return root;
    }

    /** Room for a subclass's views above the tabs. */
    protected void addHeader(LinearLayout root) {
    }

    private void loadRole() {
        ReqGetRole req = new ReqGetRole(ParamUtils.getOrgId(), ILoginService.getIntance().getLastUserId(),
                AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(req, HttpUrls.getRoleUrl(), new ICallBack<ResGetRole>() {
            @Override
            public void success(ResGetRole obj) {
                if (mListener != null && obj != null && obj.getIsSuccess() && obj.getContent() != null) {
                    mListener.setButtonByRoleCode(String.valueOf(obj.getContent().getRoleType()));
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
            }
        }, ResGetRole.class);
    }

    @Override
    public void notityUIshow(int count, boolean isEmpty) {
    }
}
