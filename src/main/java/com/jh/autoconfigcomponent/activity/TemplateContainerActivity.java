/*
 * Builds a screen from template views supplied through a TemplatePresenter. onCreate creates the
 * presenter with a CustomFactory that receives this activity as both context and
 * ITemplateGenreView, then requests the template views. generateViewCallback appends whatever
 * views arrive to llRoot, and generateSIDs passes the id string back to requestTemplateData. The
 * resume, pause and destroy events are forwarded to the presenter.
 */
package com.jh.autoconfigcomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.interfaces.APresenter;
import com.jh.autoconfigcomponent.network.responsebody.ResLevelInfoData;
import com.jh.autoconfigcomponent.presenter.TemplatePresenter;
import com.jh.autoconfigcomponent.tempfactory.CustomFactory;
import com.jh.autoconfigcomponent.view.ITemplateGenreView;
import com.jh.fragment.JHFragmentActivity;

import java.util.List;

public class TemplateContainerActivity extends JHFragmentActivity implements ITemplateGenreView {
    private LinearLayout llRoot;
    private APresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_container);
        llRoot= (LinearLayout) findViewById(R.id.ll_root);
        // The presenter is created here, before any forward below can run, because onCreate always
        // precedes onResume, onPause and onDestroy.
        mPresenter = new TemplatePresenter(new CustomFactory(this, this),true);
        mPresenter.requestTemplateView();
    }

    @Override
    public void generateViewCallback(List<BaseView> templateInfo) {
        // Each BaseView is a View and is appended after any earlier children. Nothing is cleared
        // first, so repeated callbacks keep adding rows.
        for (View v : templateInfo) {
            llRoot.addView(v);
        }
    }

    @Override
    public void generateSIDs(String sids) {
        mPresenter.requestTemplateData(sids);
    }

    @Override
    public void onResLevelInfoCallback(ResLevelInfoData resLevelInfoData) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onViewResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onViewPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onViewDestory();
    }
}
