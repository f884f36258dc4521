package com.jh.precisecontrolcom.selfexamination.activitys;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;
import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolCheckOptionDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolBaseOutParam;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolCheckGetOptionListParam;
import com.jh.precisecontrolinterface.model.OptionCheck;

import java.util.List;

/**
 * What a store's patrol task checks ("StoreId", "TaskId"): its check classes and items with their
 * remarks, and "开始检查" to start the patrol.
 */
public class InspectionStudyActivity extends Activity {
    private LinearLayout mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String storeId = getIntent().getStringExtra("StoreId");
        final String taskId = getIntent().getStringExtra("TaskId");
        LinearLayout body = CodeViews.screen(this, "检查学习");
        ScrollView scroll = new ScrollView(this);
        mList = CodeViews.vertical(this);
        scroll.addView(mList);
        body.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView start = CodeViews.row(this, "开始检查");
        start.setBackgroundColor(Color.parseColor("#3F96FF"));
        start.setTextColor(Color.WHITE);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PatrolInspectInterfaceImpl().gotoPatrolInputActivity(InspectionStudyActivity.this, storeId, taskId);
                finish();
            }
        });
        body.addView(start);
        PatrolCheckGetOptionListParam param = new PatrolCheckGetOptionListParam(
                ParamUtils.getAppId(), storeId, ParamUtils.getUserId(), taskId, "");
        HttpRequestUtils.postHttpData(GsonUtils.format(new PatrolBaseOutParam(param)), PatrolCheckManagerContants.GetInspectOptionList(),
                new ICallBack<PatrolCheckOptionDto>() {
                    @Override
                    public void success(PatrolCheckOptionDto obj) {
                        show(obj != null && obj.isIsSuccess() ? obj.getContent() : null);
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        show(null);
                    }
                }, PatrolCheckOptionDto.class);
    }

    private void show(List<OptionClass> classes) {
        mList.removeAllViews();
        if (classes == null || classes.isEmpty()) {
            mList.addView(CodeViews.row(this, "暂无检查项"));
            return;
        }
        for (OptionClass optionClass : classes) {
            TextView title = CodeViews.row(this, optionClass.getClassificationName());
            title.setBackgroundColor(Color.parseColor("#F5F6F8"));
            mList.addView(title);
            if (optionClass.getInspectOptionList() == null) {
                continue;
            }
            for (OptionCheck check : optionClass.getInspectOptionList()) {
                String text = check.getText() + (TextUtils.isEmpty(check.getRemark()) ? "" : "\n" + check.getRemark());
                mList.addView(CodeViews.row(this, text));
            }
        }
    }
}
