/*
 * Shows every self-check menu entry of one layout, whose id comes from the "id" intent extra, as
 * grids of icons. getLayouts asks the "placerTemplate" component for the layout's JHMenuItem list
 * and splits it into three lists; initRcyData then binds each list to its RecyclerView and wires
 * the clicks. Entries the adapters flag as isMore switch between the compact one-row grid and the
 * eight-item grid. Any other entry is handed to the placer implementation, which attaches its own
 * click action to a throwaway View that is then clicked programmatically. getLayouts must run
 * before initRcyData, because initRcyData reads the lists that getLayouts builds.
 */
package com.jh.precisecontrolcom.selfexamination.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jh.app.util.BaseToast;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.baseapi.JHBaseTitleActivity;
import com.jh.precisecontrolcom.selfexamination.adapter.SelfLayoutActionNormalAdapter;
import com.jh.precisecontrolcom.selfexamination.adapter.SelfLayoutActionUpdateAdapter;
import com.jh.precisecontrolcom.selfexamination.adapter.SelfLayoutAdapter;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.ArrayList;

/**
 * 自检全部服务入口
 */
public class SelfLayoutMoreActionActivity extends JHBaseTitleActivity {


    /**
     * Layout id read from the "id" extra; it is also stamped as id and business on the marker
     * items that getLayouts appends.
     */
    public String layoutId;

    //第8项之后的功能
    public ArrayList<JHMenuItem> listMore;
    //前8个功能
    public ArrayList<JHMenuItem> listSelf;
    //前4个功能
    public ArrayList<JHMenuItem> listSelfNormal;


    private RecyclerView mRcySelf;
    private RecyclerView mRcyMore;
    private RecyclerView mRcySelfNormal;
    /**
     * Adapter for the compact grid; its column count equals listSelfNormal.size(), so all its
     * entries, marker included, share one row.
     */
    private SelfLayoutActionNormalAdapter mSelfAllAdapter;

    /**
     * The eight-item grid and the overflow grid use the same adapter type and item layout; only
     * their click handling differs.
     */
    private SelfLayoutActionUpdateAdapter mSelfAdapter;
    private SelfLayoutActionUpdateAdapter mMoreAdapter;
    /**
     * No-data placeholder, made visible when the compact list is empty or when there is no entry
     * beyond the eighth.
     */
    private View mNoData;

    private Handler mHandler = new Handler();
    private View scrollView;

    /**
     * Checked first by getPlaceLayout; while it is null, each call does a new ImplerControl
     * lookup.
     */
    IrectangleTwoStagePlacerData impl;

    @Override
    protected View getContentView() {
        scrollView = LayoutInflater.from(this).inflate(R.layout.activity_self_layout_more_action, null, false);
        return scrollView;
    }

    @Override
    protected void initActView() {

        mRcySelf = (RecyclerView) findViewById(R.id.rcy_action);
        mRcySelfNormal = (RecyclerView) findViewById(R.id.rcy_action_more_normal);

        mRcyMore = (RecyclerView) findViewById(R.id.rcy_action_more);
        mRcyMore = (RecyclerView) findViewById(R.id.rcy_action_more);
        mNoData = findViewById(R.id.view_nodata);

        getTitleView().setTitleText("全部");

        layoutId = getIntent().getStringExtra("id");

        // Without a non-empty id nothing is loaded or bound: the grids get no adapters and the
        // no-data view keeps its layout default.
        if (!TextUtils.isEmpty(layoutId)) {
            // Order matters: getLayouts fills the three lists that initRcyData reads. If the
            // placer component is missing, the lists stay null and initRcyData shows the no-data
            // view.
            getLayouts();

            initRcyData();
        }


    }

    @Override
    protected void initActData() {

    }


    /**
     * Binds the three grids. If the compact list is empty it returns early with the no-data view,
     * which also leaves the eight-item and overflow grids unbound.
     */
    private void initRcyData() {
        if (listSelfNormal == null || listSelfNormal.isEmpty()) {
            mNoData.setVisibility(View.VISIBLE);
            return;
        }

        mSelfAllAdapter = new SelfLayoutActionNormalAdapter(this, listSelfNormal, R.layout.item_self_layout_normal);


        // Example: 6 source entries give 4 entries plus the marker, so 5 columns; 2 source entries
        // give 2 plus the marker, so 3 columns.
        mRcySelfNormal.setLayoutManager(new GridLayoutManager(this, listSelfNormal.size()));
        mRcySelfNormal.setAdapter(mSelfAllAdapter);


        mSelfAllAdapter.setOnRcyCallBack(new SelfLayoutAdapter.OnRcyCallBack() {

            @Override
            public void onItemCallBack(boolean isMore, View view, JHMenuItem item) {

                // Here isMore expands the view: the compact grid is hidden and the eight-item grid
                // is shown.
                if (isMore) {

                    mRcySelfNormal.setFocusable(false);
                    mRcySelfNormal.setVisibility(View.GONE);

                    mRcySelf.setFocusable(false);
                    mRcySelf.setVisibility(View.VISIBLE);

                } else {

                    // The placer implementation sets its action as a click listener. So a detached
                    // View is created for each click, clicked at once with callOnClick, and then
                    // has its listener removed.
                    View mMoreView = new View(SelfLayoutMoreActionActivity.this);

                    // getPlaceLayout yields null when no placerTemplate implementation is found;
                    // the toast then says the feature is not supported.
                    if (getPlaceLayout() != null) {
                        getPlaceLayout().setClickListener(mMoreView, item);
                        mMoreView.callOnClick();
                        mMoreView.setOnClickListener(null);
                    } else {
                        BaseToast.getInstance(SelfLayoutMoreActionActivity.this, "不支持此功能").show();
                    }

                }
            }
        });

        mSelfAdapter = new SelfLayoutActionUpdateAdapter(this, listSelf, R.layout.item_self_layout_action);
        // Four fixed columns, so up to eight entries plus the collapse marker fill up to three
        // rows (9 entries: 4, 4, 1).
        mRcySelf.setLayoutManager(new GridLayoutManager(this, 4));
        mRcySelf.setAdapter(mSelfAdapter);


        mSelfAdapter.setOnRcyCallBack(new SelfLayoutAdapter.OnRcyCallBack() {

            @Override
            public void onItemCallBack(boolean isMore, View view, JHMenuItem item) {

                // Mirror of the compact grid's handler: here isMore collapses the view, showing
                // the compact grid and hiding this one.
                if (isMore) {

                    mRcySelfNormal.setFocusable(false);
                    mRcySelfNormal.setVisibility(View.VISIBLE);

                    mRcySelf.setFocusable(false);
                    mRcySelf.setVisibility(View.GONE);
                } else {

                    View mMoreView = new View(SelfLayoutMoreActionActivity.this);

                    if (getPlaceLayout() != null) {
                        getPlaceLayout().setClickListener(mMoreView, item);
                        mMoreView.callOnClick();
                        mMoreView.setOnClickListener(null);
                    } else {
                        BaseToast.getInstance(SelfLayoutMoreActionActivity.this, "不支持此功能").show();
                    }

                }
            }
        });


        // Entries from index 8 onward get their own grid. Its handler does not check isMore, and
        // getLayouts appends no marker to this list.
        if (listMore != null && listMore.size() > 0) {

            mMoreAdapter = new SelfLayoutActionUpdateAdapter(this, listMore, R.layout.item_self_layout_action);
            mRcyMore.setLayoutManager(new GridLayoutManager(this, 4));

            mRcyMore.setAdapter(mMoreAdapter);


            mMoreAdapter.setOnRcyCallBack(new SelfLayoutAdapter.OnRcyCallBack() {

                @Override
                public void onItemCallBack(boolean isMore, View view, JHMenuItem item) {


                    View mMoreView = new View(SelfLayoutMoreActionActivity.this);

                    if (getPlaceLayout() != null) {
                        getPlaceLayout().setClickListener(mMoreView, item);
                        mMoreView.callOnClick();
                        mMoreView.setOnClickListener(null);
                    } else {
                        BaseToast.getInstance(SelfLayoutMoreActionActivity.this, "不支持此功能").show();
                    }
                }
            });
        }else {
            // Reached whenever the layout has 8 or fewer entries; the grids bound above are left
            // as they are.
            mNoData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 获取功能
     */
    public IrectangleTwoStagePlacerData getPlaceLayout() {

        // Returns the field when it is set. Otherwise it returns the result of a fresh
        // ImplerControl lookup, which may be null and is not stored in the field.
        if (impl != null) {
            return impl;
        }


        ImplerControl mImplerControl = ImplerControl.getInstance();

        IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) mImplerControl.getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);

        return impl;
    }


    /**
     * 启动
     *
     * @param mContext
     * @param bussinessId
     */
    public static void startActivity(Fragment mContext, String bussinessId ,int requestCode) {
        // The host activity supplies the Context, but the launch goes through the fragment, so the
        // result with requestCode is delivered to that fragment's onActivityResult.
        Context ctx = mContext.getActivity();
        Intent intent = new Intent(ctx, SelfLayoutMoreActionActivity.class);
        intent.putExtra("id", bussinessId);
        mContext.startActivityForResult(intent,requestCode);
    }


    @Override
    public void onLeftClick() {
        // Closes without setting a result, so the caller receives RESULT_CANCELED.
        finish();


    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

    /**
     * Replaces the three lists only when the placer component exists. Indexes 0–7 go to listSelf
     * followed by a "收起" collapse marker, 0–3 go to listSelfNormal followed by a marker with an
     * empty name, and 8 onward go to listMore.
     */
    public void getLayouts() {

        ImplerControl mImplerControl = ImplerControl.getInstance();

        IrectangleTwoStagePlacerData impl = (IrectangleTwoStagePlacerData) mImplerControl.getImpl("placerTemplate", "IrectangleTwoStagePlacerData", null);
        if (impl != null) {
            ArrayList<JHMenuItem> lis = impl.getTwoStagePlacerData(layoutId, null);

            listSelf = new ArrayList<>();
            listMore = new ArrayList<>();
            listSelfNormal = new ArrayList<>();

            if (lis != null) {

                // A null or empty entry list leaves all three lists empty, so initRcyData then
                // shows the no-data view.
                for (int i = 0; i < lis.size(); i++) {

                    if (i >= 8) {
                        listMore.add(lis.get(i));
                    } else {


                        if (i < 8) {
                            listSelf.add(lis.get(i));

                            // The collapse marker follows index 7, or the last entry when there
                            // are fewer than eight. For example, with 5 entries it comes after
                            // index 4, giving listSelf 6 items.
                            if (i == 7 || i == lis.size() - 1) {
                                JHMenuItem collapseItem = new JHMenuItem();
                                collapseItem.setName("收起");
                                collapseItem.setId(layoutId);
                                collapseItem.setBusiness(layoutId);
                                collapseItem.setIconum("res");

                                listSelf.add(collapseItem);
                            }

                        }


                        if (i < 4) {
                            listSelfNormal.add(lis.get(i));
                            // Same rule for the compact list: with 10 entries the marker follows
                            // index 3 (5 items); with 3 entries it follows index 2 (4 items).
                            if (i == 3 || i == lis.size() - 1) {

                                JHMenuItem expandItem = new JHMenuItem();
                                expandItem.setName("");
                                expandItem.setId(layoutId);
                                expandItem.setBusiness(layoutId);
                                expandItem.setIconum("res");

                                listSelfNormal.add(expandItem);
                            }

                        }

                    }


                }
            }


        }

    }



}
