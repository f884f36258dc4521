/*
 * Shows the organisation's enforcement lists, with a filter panel that takes their place on
 * demand. onCreate builds one search parameter from ParamUtils' app, org and user ids and gives it
 * to the list fragment. It also captures that parameter in an event handler. When
 * onStoreChoicedTrue arrives, the handler copies the chosen filters into the parameter, hides the
 * panel and makes the list reload with it. The handler is registered in onCreate and removed in
 * onDestroy, and pageChanged records the current tab for getPage.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.business.fragment.PatrolStoreChoicesNewFragment;
import com.jh.patrol.net.EventHandler;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.fragments.PatrolStoreLawManagerFragment;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolPageChangeInterface;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterChoiceParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

/**
 * The enforcement and rectification manager (PatrolStoreLawManagerFragment) of the user's
 * organisation, with the filter panel (PatrolStoreChoicesNewFragment) behind 筛选.
 */
public class PatrolLawManagerActivity extends PatrolBaseFragmentActivity implements PatrolPageChangeInterface {
    /**
     * The only event the handler is registered for. The same array is passed again on removal, so
     * both calls name the same events.
     */
    private static final EventHandler.Event[] CHOSEN = {EventHandler.Event.onStoreChoicedTrue};
    private int mPage;
    private EventHandler chosen;

    /**
     * Starting an activity from a context that is not an Activity, such as the application
     * context, needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PatrolLawManagerActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments below take constructor arguments and are rebuilt here each time, so none are restored.
        super.onCreate(null);
        LinearLayout body = CodeViews.screen(this, "执法管理");
        final FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        // Height 0 with weight 1 means the lists and the panel share the leftover height, and only
        // one of them is visible at a time, so the visible one fills it.
        body.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        final PatrolFilterChoiceParam param = new PatrolFilterChoiceParam();
        param.getSearchStoreParam().setAppId(ParamUtils.getAppId());
        param.getSearchStoreParam().setOrgId(ParamUtils.getOrgId());
        param.getSearchStoreParam().setUserId(ParamUtils.getUserId());
        param.getSearchStoreParam().setKeywords("");
        final PatrolStoreLawManagerFragment lists = new PatrolStoreLawManagerFragment(this, this, param);
        // 筛选 shows the filter panel over the lists; its 完成 reloads them with all its choices.
        final FrameLayout panel = new FrameLayout(this);
        panel.setId(View.generateViewId());
        panel.setVisibility(View.GONE);
        // Index 0 places the panel above the lists; it starts GONE so the lists show first.
        body.addView(panel, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView filter = CodeViews.text(this, "筛选", 15, "#333333");
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the two views: a first tap shows the panel and hides the lists, and a
                // second tap reverses it.
                boolean show = panel.getVisibility() != View.VISIBLE;
                panel.setVisibility(show ? View.VISIBLE : View.GONE);
                container.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });
        ((ViewGroup) ((ViewGroup) body.getParent()).getChildAt(0)).addView(filter);
        chosen = new EventHandler() {
            @Override
            public void onStoreChoicedTrue(Object... paras) {
                // paras[1] must be the business module's filter param. Its filter fields are
                // copied into this module's param, which keeps the app, org and user ids and the
                // keywords set above.
                com.jh.business.net.params.PatrolFilterChoiceParam.FilterStoreParam c = ((com.jh.business.net.params.PatrolFilterChoiceParam) paras[1]).getSearchStoreParam();
                param.getSearchStoreParam().setChoices(c.getLocationIds(), c.getComInspectTypeIds(), c.getEnforceState(),
                        c.getStoreSecTypeIds(), c.getStartDate(), c.getEndDate(), c.getCompleteUserIds());
                panel.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                // The list fragment already holds this same param object; handing it over again
                // makes the fragment reload with the new choices.
                lists.setLoadDataParam(param);
            }
        };
        EventHandler.addEventHandler(CHOSEN, chosen);
        getSupportFragmentManager().beginTransaction().add(container.getId(), lists)
                .add(panel.getId(), new PatrolStoreChoicesNewFragment(this)).commit();
    }

    @Override
    protected void onDestroy() {
        // Removes the handler added in onCreate, so this activity's views and fragment stop
        // receiving filter events once it is destroyed.
        EventHandler.removeEventHandler(CHOSEN, chosen);
        super.onDestroy();
    }

    @Override
    public void pageChanged(int position) {
        // Only stored here; getPage returns it, and it reads 0 until the first change.
        mPage = position;
    }

    public int getPage() {
        return mPage;
    }
}
