package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jh.app.util.BaseToastV;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.adapters.LiveCategoryItemAdapter;
import com.jh.live.contants.LiveComContants;
import com.jh.live.fragments.LiveListFragment;
import com.jh.live.impl.dtos.LiveEquipmentDto;
import com.jh.live.interfaces.IOnLiveTabClick;
import com.jh.live.personals.LiveListRequestPresenter;
import com.jh.live.personals.callbacks.ILiveRequestCallback;
import com.jh.live.tasks.dtos.results.ResCategoryDto;
import com.jh.live.tasks.dtos.results.ResFenLeiLieBiaoDto;
import com.jh.live.tasks.dtos.results.ResLiveSourcesDto;
import com.jh.live.tasks.dtos.results.ResSheBeiLieBiaoDto;
import com.jh.live.tasks.dtos.results.ResYeQianYeDto;
import com.jh.live.views.LiveListTabsView;

import java.util.List;

/**
 * The live list a live menu entry opens: the lives of a category ("ResLiveSourcesDto"), a list of
 * categories to pick from ("ResFenLeiLieBiaoDto"), or the categories as tabs over their lives
 * ("ResYeQianYeDto"); the entry itself comes as "LiveEquipmentDto".
 */
public class LiveListActivity extends JHFragmentActivity implements IOnLiveTabClick {

    private LiveEquipmentDto mEquipment;
    private int mContentId;

    public static void startActivity(Context context, LiveEquipmentDto equipment, ResLiveSourcesDto sources) {
        Intent intent = new Intent(context, LiveListActivity.class);
        intent.putExtra("LiveEquipmentDto", equipment);
        intent.putExtra("ResLiveSourcesDto", sources);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mContentId = savedInstanceState.getInt("LiveListContentId");
        }
        mEquipment = (LiveEquipmentDto) getIntent().getSerializableExtra("LiveEquipmentDto");
        LinearLayout body = LivePage.build(this, "直播");
        ResFenLeiLieBiaoDto categories = (ResFenLeiLieBiaoDto) getIntent().getSerializableExtra("ResFenLeiLieBiaoDto");
        ResYeQianYeDto tabs = (ResYeQianYeDto) getIntent().getSerializableExtra("ResYeQianYeDto");
        ResLiveSourcesDto sources = (ResLiveSourcesDto) getIntent().getSerializableExtra("ResLiveSourcesDto");
        if (categories != null) {
            showCategories(body, categories.getLiveCategorys());
            return;
        }
        if (tabs != null && tabs.getLiveCategorys() != null && !tabs.getLiveCategorys().isEmpty()) {
            LiveListTabsView tabsView = new LiveListTabsView(this);
            tabsView.setData(tabs.getLiveCategorys(), 15, LivePage.TITLE_COLOR, 16, 12, false);
            tabsView.setOnTabClickListener(this);
            body.addView(tabsView);
            addContent(body);
            showLives(tabs.getLiveCategorys().get(0).getCategoryId(), null);
            tabsView.setSelected(0);
            return;
        }
        addContent(body);
        showLives(mEquipment == null ? null : mEquipment.getEquipmentId(), sources);
    }

    private void addContent(LinearLayout body) {
        FrameLayout content = new FrameLayout(this);
        if (mContentId == 0) {
            mContentId = View.generateViewId();
        }
        content.setId(mContentId);
        body.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("LiveListContentId", mContentId);
    }

    /** Shows the lives of the category in the content area. */
    private void showLives(String categoryId, ResLiveSourcesDto firstPage) {
        LiveEquipmentDto entry = new LiveEquipmentDto();
        entry.setEquipmentId(categoryId);
        entry.setAppId(mEquipment == null ? null : mEquipment.getAppId());
        entry.setEquipmentType(mEquipment != null && LiveComContants.SBLB_DanLieBiaoBanShi_3.equalsIgnoreCase(mEquipment.getEquipmentType())
                ? LiveComContants.SBLB_DanLieBiaoBanShi_3 : LiveComContants.SBLB_DanLieBiaoBanShi);
        LiveListFragment fragment = new LiveListFragment();
        fragment.setData(false, firstPage == null, entry);
        if (firstPage != null) {
            fragment.setDefaultSources(firstPage);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(mContentId, fragment);
        transaction.commitAllowingStateLoss();
    }

    /** A list of categories; a tap loads the category's lives. */
    private void showCategories(LinearLayout body, List<ResCategoryDto> categories) {
        ListView list = new ListView(this);
        final LiveCategoryItemAdapter adapter = new LiveCategoryItemAdapter(this);
        list.setAdapter(adapter);
        adapter.refreshData(categories);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCategory(adapter.getItem(position));
            }
        });
        body.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private void openCategory(ResCategoryDto category) {
        if (category == null) {
            return;
        }
        final LiveEquipmentDto entry = new LiveEquipmentDto();
        entry.setEquipmentId(category.getCategoryId());
        entry.setEquipmentType(LiveComContants.SBLB_DanLieBiaoBanShi);
        entry.setAppId(mEquipment == null ? null : mEquipment.getAppId());
        new LiveListRequestPresenter(this, entry.getEquipmentType(), entry.getEquipmentId(), new ILiveRequestCallback() {
            @Override
            public void fail(String errorInfo, boolean hasNet) {
                BaseToastV.getInstance(LiveListActivity.this).showToastShort(errorInfo);
            }

            @Override
            public void requestSheBeiLieBiaoSuccessed(ResSheBeiLieBiaoDto dto) {
                LiveListActivity.startActivity(LiveListActivity.this, entry, dto.getLiveSources());
            }

            @Override
            public void requestFenLeiLieBiaoSuccessed(ResFenLeiLieBiaoDto dto) {
            }

            @Override
            public void requestYeQianYeSuccessed(ResYeQianYeDto dto) {
            }
        }, entry.getAppId()).requestLiveData();
    }

    @Override
    public void onTabClick(View v, ResCategoryDto dto, int position) {
        if (dto != null) {
            showLives(dto.getCategoryId(), null);
        }
    }
}
