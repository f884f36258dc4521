package com.jh.precisecontrolcom.patrol.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.fragments.PatrolStoreLawManagerFragment;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolPageChangeInterface;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterChoiceParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

/**
 * The enforcement and rectification manager (PatrolStoreLawManagerFragment) of the user's
 * organisation.
 */
public class PatrolLawManagerActivity extends PatrolBaseFragmentActivity implements PatrolPageChangeInterface {
    private int mPage;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PatrolLawManagerActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CodeViews.screen(this, "执法管理");
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        body.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        PatrolFilterChoiceParam param = new PatrolFilterChoiceParam();
        param.getSearchStoreParam().setAppId(ParamUtils.getAppId());
        param.getSearchStoreParam().setOrgId(ParamUtils.getOrgId());
        param.getSearchStoreParam().setUserId(ParamUtils.getUserId());
        param.getSearchStoreParam().setKeywords("");
        getSupportFragmentManager().beginTransaction()
                .add(container.getId(), new PatrolStoreLawManagerFragment(this, this, param)).commit();
    }

    @Override
    public void pageChanged(int position) {
        mPage = position;
    }

    public int getPage() {
        return mPage;
    }
}
