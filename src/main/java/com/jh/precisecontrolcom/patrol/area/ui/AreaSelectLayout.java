/*
 * A custom LinearLayout that lets the user pick areas from a hierarchy of levels "2" to "5", one
 * row of item views per level, plus a top row listing the chosen areas. init asks the presenter to
 * load the area message, and results arrive through the show… callbacks, which rebuild rows. Item
 * taps update a chain of current areas, one per level (mCurAreaInfoData2 to 5), and then request
 * the child rows under that chain. Each row's expand toggle keeps its expanded state as a Boolean
 * view tag. Whenever the checked list in AreaDataManage is empty, rows 3 to 5 are disabled and
 * cleared.
 */
package com.jh.precisecontrolcom.patrol.area.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.intelligentcommunicate.area.data.AreaDataManage;
import com.jh.intelligentcommunicate.area.ui.AreaSelectItemLayout;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.precisecontrolcom.patrol.area.ui.mvp.AreaContract;
import com.jh.precisecontrolcom.patrol.area.ui.mvp.AreaPresenter;
import com.jh.precisecontrolcom.patrol.area.widget.WarpLinearLayout;

import java.util.List;

/**
 * describe :选择区域
 */
public class AreaSelectLayout extends LinearLayout implements AreaContract.View, AreaSelectItemLayout.ItemCallBack {
    /**
     * warpLinearLayout is the top row of chosen areas, filled by showGetAllArea; the numbered ones
     * hold the item rows for levels 2 to 5.
     */
    private WarpLinearLayout warpLinearLayout, warpLinearLayout2, warpLinearLayout3, warpLinearLayout4, warpLinearLayout5;
    /**
     * Each level row has a title container, an expand toggle and a title text, always passed
     * together to setAreaTitleRelativeStyle.
     */
    private View areaTitleRelative2, areaTitleRelative3, areaTitleRelative4, areaTitleRelative5;
    private TextView areaExpend2, areaExpend3, areaExpend4, areaExpend5;
    private TextView areaTitle2, areaTitle3, areaTitle4, areaTitle5;
    private AreaPresenter mAreaPresenter;
    private AreaInfoMessage mAreaInfoMessage;
    /**
     * The current area at each level; its code is the parent code when the next level's list is
     * requested. Any of them may be null until a tap or a load sets it.
     */
    private AreaInfoData mCurAreaInfoData2, mCurAreaInfoData3, mCurAreaInfoData4, mCurAreaInfoData5;
    /**
     * Level string of the last tapped item, starting at "3"; showGetLevelArea reads it to decide
     * whether a level-4 result also reloads row 5.
     */
    private String mCurLevel = "3";
    /**
     * True when the loaded content has an entry at level "1". It decides whether row 2 is shown
     * and which row updateAreaSelectStatus reloads last.
     */
    private boolean isApp;
    private OnAreaSelectCallBack mOnAreaSelectCallBack;

    public void setOnAreaSelectCallBack(OnAreaSelectCallBack onAreaSelectCallBack) {
        this.mOnAreaSelectCallBack = onAreaSelectCallBack;
    }

    public AreaSelectLayout(Context context) {
        this(context, null);
    }

    public AreaSelectLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so each instance inflates its views and starts a load.
        init();
    }

    public void init() {
        // The presenter is handed this view, and its results come back through the show… methods.
        mAreaPresenter = AreaPresenter.getInstance(this);
        // Passing this as the root attaches the inflated children to this layout, so every lookup
        // below searches inside it.
        View root = inflate(getContext(), R.layout.area_select_layout, this);
        warpLinearLayout = root.findViewById(R.id.warpLinearLayout);
        warpLinearLayout2 = root.findViewById(R.id.warpLinearLayout2);
        warpLinearLayout3 = root.findViewById(R.id.warpLinearLayout3);
        warpLinearLayout4 = root.findViewById(R.id.warpLinearLayout4);
        warpLinearLayout5 = root.findViewById(R.id.warpLinearLayout5);
        areaTitleRelative3 = root.findViewById(R.id.areaTitleRelative3);
        areaExpend3 = root.findViewById(R.id.areaExpend3);
        areaTitle3 = root.findViewById(R.id.areaTitle3);

        areaTitleRelative4 = root.findViewById(R.id.areaTitleRelative4);
        areaExpend4 = root.findViewById(R.id.areaExpend4);
        areaTitle4 = root.findViewById(R.id.areaTitle4);


        areaTitleRelative5 = root.findViewById(R.id.areaTitleRelative5);
        areaExpend5 = root.findViewById(R.id.areaExpend5);
        areaTitle5 = root.findViewById(R.id.areaTitle5);

        areaTitleRelative2 = root.findViewById(R.id.areaTitleRelative2);
        areaExpend2 = root.findViewById(R.id.areaExpend2);
        areaTitle2 = root.findViewById(R.id.areaTitle2);

        // Listeners and view fields must be in place before the load starts, because its result is
        // drawn into these fields.
        setExpendClick();
        mAreaPresenter.getLoadArea(getContext());

    }

    /**
     * Every toggle follows one pattern: a true tag means expanded, so a click collapses (clears
     * the row and sets the down icon), while a false tag expands and requests that level's list.
     * Clicks do nothing until showLoadArea has stored a message.
     */
    private void setExpendClick() {

        areaExpend2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAreaInfoMessage != null) {
                    if (getViewTag(areaExpend2)) {
                        warpLinearLayout2.removeAllViews();
                        setAreaTitleRelativeStyle(areaTitleRelative2, areaTitle2, areaExpend2, true, false);
                    } else {
                        setAreaTitleRelativeStyle(areaTitleRelative2, areaTitle2, areaExpend2, true, true);
                        // Level 2 is the top row, so it is requested without a parent code.
                        mAreaPresenter.getLevelArea("2", mAreaInfoMessage);
                    }
                }
            }
        });
        areaExpend3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAreaInfoMessage != null) {
                    if (getViewTag(areaExpend3)) {
                        warpLinearLayout3.removeAllViews();
                        setAreaTitleRelativeStyle(areaTitleRelative3, areaTitle3, areaExpend3, true, false);
                    } else {
                        setAreaTitleRelativeStyle(areaTitleRelative3, areaTitle3, areaExpend3, true, true);
                        // With a chosen level-2 area, only its children are listed. Otherwise
                        // level 3 is requested across the whole message, as when row 2 is hidden.
                        if (mCurAreaInfoData2 != null) {
                            mAreaPresenter.getLevelArea("3", mCurAreaInfoData2.getCode(), mAreaInfoMessage);
                        } else {
                            mAreaPresenter.getLevelArea("3", mAreaInfoMessage);
                        }
                    }
                }
            }
        });
        areaExpend4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAreaInfoMessage != null) {
                    if (getViewTag(areaExpend4)) {
                        warpLinearLayout4.removeAllViews();
                        setAreaTitleRelativeStyle(areaTitleRelative4, areaTitle4, areaExpend4, true, false);
                    } else {
                        setAreaTitleRelativeStyle(areaTitleRelative4, areaTitle4, areaExpend4, true, true);
                        // Row 4 is listed under the code of the current level-3 area.
                        mAreaPresenter.getLevelArea("4", mCurAreaInfoData3.getCode(), mAreaInfoMessage);
                    }
                }

            }
        });
        areaExpend5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAreaInfoMessage != null) {
                    if (getViewTag(areaExpend5)) {
                        setAreaTitleRelativeStyle(areaTitleRelative5, areaTitle5, areaExpend5, true, false);
                        warpLinearLayout5.removeAllViews();
                    } else {
                        setAreaTitleRelativeStyle(areaTitleRelative5, areaTitle5, areaExpend5, true, true);
                        // Row 5 is listed under the code of the current level-4 area.
                        mAreaPresenter.getLevelArea("5", mCurAreaInfoData4.getCode(), mAreaInfoMessage);
                    }
                }

            }
        });
        // All toggles start disabled; a later setAreaTitleRelativeStyle call with isHaveData true
        // enables them.
        areaExpend2.setEnabled(false);
        areaExpend3.setEnabled(false);
        areaExpend4.setEnabled(false);
        areaExpend5.setEnabled(false);


    }

    /**
     * Reads the expanded flag stored by setAreaTitleRelativeStyle. A tag of another type raises a
     * ClassCastException, which is caught, and false is returned.
     */
    private Boolean getViewTag(View v) {
        Boolean isUp = false;
        try {
            isUp = (Boolean) v.getTag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUp;
    }

    /**
     * Stores isUp in the toggle's tag so the next click knows which way to go. When isHaveData is
     * false, the toggle is disabled, the text is greyed and the disabled icon is shown whatever
     * isUp is.
     */
    private synchronized void setAreaTitleRelativeStyle(View areaTitleRelative, TextView areaTitle, TextView areaExpend, boolean isHaveData, boolean isUp) {
        areaExpend.setTag(isUp);
        if (isHaveData) {
            areaExpend.setEnabled(true);
            areaTitle.setTextColor(getResources().getColor(R.color.self_inspect_454545));
            areaExpend.setTextColor(getResources().getColor(R.color.self_inspect_454545));
            if (isUp) {
                areaExpend.setCompoundDrawables(null, null, getExpendDrawable(R.drawable.icon_patrol_check_shangla), null);
            } else {
                areaExpend.setCompoundDrawables(null, null, getExpendDrawable(R.drawable.icon_patrol_check_xiala), null);

            }
        } else {
            areaExpend.setEnabled(false);
            areaTitle.setTextColor(getResources().getColor(R.color.self_inspect_d9d9d9));
            areaExpend.setTextColor(getResources().getColor(R.color.self_inspect_d9d9d9));
            areaExpend.setCompoundDrawables(null, null, getExpendDrawable(R.drawable.area_enabled_false), null);
        }

    }

    /**
     * Gives the toggles their right-hand icon. setCompoundDrawables draws each drawable within the
     * bounds already set on it.
     */
    private Drawable getExpendDrawable(int id) {
        Drawable drawable = getContext().getResources().getDrawable(id);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public void showLoadArea(AreaInfoMessage areaInfoMessage) {
        this.mAreaInfoMessage = areaInfoMessage;
        if (areaInfoMessage != null && areaInfoMessage.getContent() != null && areaInfoMessage.getContent().size() > 0) {
            boolean isShow1 = false;
            for (AreaInfoData areaInfoData : areaInfoMessage.getContent()) {
                if ("1".equals(areaInfoData.getLevel())) {
                    isShow1 = true;
                    break;
                }
            }

            if (isShow1) {
                isApp = true;
                areaTitleRelative2.setVisibility(VISIBLE);
                areaTitle2.setVisibility(VISIBLE);
                areaExpend2.setVisibility(VISIBLE);

                setAreaTitleRelativeStyle(areaTitleRelative2, areaTitle2, areaExpend2, true, false);
            } else {
                isApp = false;
                areaTitleRelative2.setVisibility(GONE);
                areaTitle2.setVisibility(GONE);
                areaExpend2.setVisibility(GONE);
                setAreaTitleRelativeStyle(areaTitleRelative3, areaTitle3, areaExpend3, true, false);
            }
            // Both branches then request the level-2 list.
            mAreaPresenter.getLevelArea("2", mAreaInfoMessage);
        }
    }

    @Override
    public void showGetLevelArea(List<AreaInfoData> areaInfoDatas, String level) {
        if (level.equals("2")) {
            warpLinearLayout2.removeAllViews();
            for (AreaInfoData areaData : areaInfoDatas) {
                warpLinearLayout2.addView(getItemView(areaData));
            }
        } else if (level.equals("3")) {
            warpLinearLayout3.removeAllViews();
            setAreaTitleRelativeStyle(areaTitleRelative3, areaTitle3, areaExpend3, true, true);
            for (AreaInfoData areaData : areaInfoDatas) {
                warpLinearLayout3.addView(getItemView(areaData));
            }

        } else if (level.equals("4")) {
            warpLinearLayout4.removeAllViews();
            setAreaTitleRelativeStyle(areaTitleRelative4, areaTitle4, areaExpend4, true, true);
            for (AreaInfoData areaData : areaInfoDatas) {
                warpLinearLayout4.addView(getItemView(areaData));
            }
            // The first selected level-4 item becomes the current level-4 area.
            boolean isHaveSelect = false;
            for (AreaInfoData areaData : areaInfoDatas) {
                if (areaData.isSelect()) {
                    isHaveSelect = true;
                    mCurAreaInfoData4 = areaData;
                    break;
                }
            }
            // After a level-5 tap, row 5 is left as it is while a level-4 item stays selected, and
            // cleared only when none is selected. For example, with mCurLevel "3" and item B
            // selected, row 5 is requested with B's code and shown expanded.
            if (mCurLevel.equals("5")) {
                if (!isHaveSelect) {
                    setAreaTitleRelativeStyle(areaTitleRelative5, areaTitle5, areaExpend5, false, false);
                    warpLinearLayout5.removeAllViews();
                }
            } else {
                if (isHaveSelect) {
                    mAreaPresenter.getLevelArea("5", mCurAreaInfoData4.getCode(), mAreaInfoMessage);
                    setAreaTitleRelativeStyle(areaTitleRelative5, areaTitle5, areaExpend5, true, true);
                } else {
                    setAreaTitleRelativeStyle(areaTitleRelative5, areaTitle5, areaExpend5, false, false);
                    warpLinearLayout5.removeAllViews();
                }
            }
        } else if (level.equals("5")) {

            warpLinearLayout5.removeAllViews();
            for (AreaInfoData areaData : areaInfoDatas) {
                warpLinearLayout5.addView(getItemView(areaData));
            }

        }
    }


    /**
     * After an add or update, all areas are requested so the top row is rebuilt through
     * showGetAllArea.
     */
    @Override
    public void showAddOrUpdate(AreaInfoData areaData) {
        mAreaPresenter.getAllArea();
    }

    @Override
    public void showGetAllArea(List<AreaInfoData> areaInfoDatas) {
        // The top row lists every area returned except level "1" entries, each with its delete
        // control shown.
        warpLinearLayout.removeAllViews();
        for (AreaInfoData areaData : areaInfoDatas) {
            if (!areaData.getLevel().equals("1")) {
                warpLinearLayout.addView(getItemView(areaData, true));
            }
        }

    }

    /**
     * Items in the level rows are built without the delete control.
     */
    public View getItemView(AreaInfoData areaData) {
        return getItemView(areaData, false);
    }

    /**
     * Registers this layout as the item callback, so taps on the item come back to the methods
     * below.
     */
    public View getItemView(AreaInfoData areaData, boolean isShowDel) {
        AreaSelectItemLayout itemLayout = new AreaSelectItemLayout(getContext());
        itemLayout.setShowDel(isShowDel);
        itemLayout.setAreaInfoData(areaData);
        itemLayout.setItemCallBack(this);
        return itemLayout;
    }

    @Override
    public void onAreaItem(AreaInfoData areaData, AreaSelectItemLayout itemLayout) {
        mAreaPresenter.setIsDel(true);
        mCurLevel = areaData.getLevel();
        boolean isReChild = true;
        // Only an area with no next-level children and no selected children is added or updated
        // directly. An area that has either only has its item redrawn from its select flag.
        if (mAreaPresenter.getCurSelectAreaChildNext(areaData, mAreaInfoMessage).size() == 0 &&
                mAreaPresenter.getSelectedAreaChild(areaData, mAreaInfoMessage).size() == 0) {
            mAreaPresenter.addOrUpdateArea(areaData, mAreaInfoMessage);
            if (!areaData.isSelect()) {
                mAreaPresenter.delArea(areaData);
                // Siblings still selected at the same level; when none are left, the parent area
                // is passed to addOrUpdateArea.
                List<AreaInfoData> areaInfoDatas = mAreaPresenter.getCurSelectAreaSameLevel(areaData, mAreaInfoMessage);
                if (areaInfoDatas.size() == 0 && (!areaData.getLevel().equals("3") || !areaData.getLevel().equals("2"))) {
                    AreaInfoData parentAreaData = mAreaPresenter.getParentAreaInfoData(areaData, mAreaInfoMessage);
                    mAreaPresenter.addOrUpdateArea(parentAreaData, mAreaInfoMessage);
                }

            }
        } else {
            itemLayout.setAreaStatus(areaData.isSelect());
        }
        // Runs before the level branches so the chain below the tapped area already points at its
        // first selected descendants.
        changeSelectData(areaData);
        if (areaData.getLevel().equals("2")) {
            mCurAreaInfoData2 = areaData;
            // A level-2 tap enables row 3 collapsed and lists it under the tapped area's code.
            setAreaTitleRelativeStyle(areaTitleRelative3, areaTitle3, areaExpend3, true, false);
            mAreaPresenter.getLevelArea("3", mCurAreaInfoData2.getCode(), mAreaInfoMessage);
            updateAreaSelectStatusFirst();
        } else if (areaData.getLevel().equals("3")) {
            if (isReChild) {
                mCurAreaInfoData3 = areaData;
            } else {
                mCurAreaInfoData3 = mAreaPresenter.getCurSelectAreaInfoData(mCurAreaInfoData3, mAreaInfoMessage);
            }
            // A level-3 tap enables row 4 collapsed and lists it under the current level-3 code.
            setAreaTitleRelativeStyle(areaTitleRelative4, areaTitle4, areaExpend4, true, false);
            mAreaPresenter.getLevelArea("4", mCurAreaInfoData3.getCode(), mAreaInfoMessage);
            updateAreaSelectStatusFirst();
        } else if (areaData.getLevel().equals("4")) {
            if (isReChild) {
                mCurAreaInfoData4 = areaData;
            } else {
                mCurAreaInfoData4 = mAreaPresenter.getCurSelectAreaInfoData(mCurAreaInfoData4, mAreaInfoMessage);
            }
            updateAreaSelectStatusFirst();
        } else if (areaData.getLevel().equals("5")) {
            mCurAreaInfoData5 = areaData;
            if (mCurAreaInfoData2 != null) {
                mAreaPresenter.getLevelArea("3", mCurAreaInfoData2.getCode(), mAreaInfoMessage);
            }

            if (mCurAreaInfoData3 != null) {
                mAreaPresenter.getLevelArea("4", mCurAreaInfoData3.getCode(), mAreaInfoMessage);
            }


        }

        // Runs last, so an empty checked list always leaves rows 3 to 5 disabled and cleared,
        // whatever the steps above set.
        clearAreaSelectStatus();
    }

    @Override
    public void onSelectAreaItem(AreaInfoData areaData, AreaSelectItemLayout areaSelectItemLayout) {
        mAreaPresenter.setIsDel(false);
        if (areaData.getLevel().equals("2")) {
            mCurAreaInfoData2 = areaData;

        } else if (areaData.getLevel().equals("3")) {
            mCurAreaInfoData3 = areaData;


        } else if (areaData.getLevel().equals("4")) {
            mCurAreaInfoData3 = mAreaPresenter.getParentAreaInfoData(areaData, mAreaInfoMessage);
            mCurAreaInfoData4 = areaData;


        } else if (areaData.getLevel().equals("5")) {
            mCurAreaInfoData5 = areaData;
            mCurAreaInfoData4 = mAreaPresenter.getParentAreaInfoData(areaData, mAreaInfoMessage);
            mCurAreaInfoData3 = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData4, mAreaInfoMessage);
            // For example, picking level-5 area E whose ancestors are D, C and B gives the chain
            // B, C, D, E; row 4 is then listed under C's code and row 5 under D's code.
            mCurAreaInfoData2 = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData3, mAreaInfoMessage);


        }
        mCurLevel = areaData.getLevel();
        updateAreaSelectStatusFirst();
        setAreaTitleRelativeStyle(areaTitleRelative3, areaTitle3, areaExpend3, true, true);
        // Row 3 is requested across the whole message, not under a level-2 code.
        mAreaPresenter.getLevelArea("3", mAreaInfoMessage);

        if (mCurAreaInfoData3 != null) {
            mAreaPresenter.getLevelArea("4", mCurAreaInfoData3.getCode(), mAreaInfoMessage);
        }
        // A level-3 pick leaves row 5 alone, since its level-4 entry was not reset here.
        if (!areaData.getLevel().equals("3") && mCurAreaInfoData4 != null) {
            mAreaPresenter.getLevelArea("5", mCurAreaInfoData4.getCode(), mAreaInfoMessage);
        }
        clearAreaSelectStatus();
    }


    /**
     * Walks the chain downward: each lower level becomes the first selected child of the level
     * above. A null propagates, because changeToSelectData returns null for null input. For
     * example, a level-2 area whose selected children are C1 and C2 sets level 3 to C1. Level 5 or
     * unknown levels change nothing.
     */
    public void changeSelectData(AreaInfoData areaData) {
        if (areaData.getLevel().equals("2")) {
            mCurAreaInfoData3 = changeToSelectData(areaData);
            mCurAreaInfoData4 = changeToSelectData(mCurAreaInfoData3);

            mCurAreaInfoData5 = changeToSelectData(mCurAreaInfoData4);


        } else if (areaData.getLevel().equals("3")) {

            mCurAreaInfoData4 = changeToSelectData(areaData);

            mCurAreaInfoData5 = changeToSelectData(mCurAreaInfoData4);


        } else if (areaData.getLevel().equals("4")) {
            mCurAreaInfoData5 = changeToSelectData(areaData);
        }

    }

    /**
     * Walks the chain upward from the given area through presenter parent lookups. Levels below
     * the given one keep their old values.
     */
    public void changeSelectDataUpward(AreaInfoData areaData) {
        if (areaData.getLevel().equals("2")) {
            mCurAreaInfoData2 = areaData;

        } else if (areaData.getLevel().equals("3")) {
            mCurAreaInfoData3 = areaData;
            mCurAreaInfoData2 = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData3, mAreaInfoMessage);

        } else if (areaData.getLevel().equals("4")) {
            mCurAreaInfoData4 = areaData;
            mCurAreaInfoData3 = mAreaPresenter.getParentAreaInfoData(areaData, mAreaInfoMessage);
            mCurAreaInfoData2 = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData3, mAreaInfoMessage);

        } else if (areaData.getLevel().equals("5")) {
            mCurAreaInfoData5 = areaData;
            mCurAreaInfoData4 = mAreaPresenter.getParentAreaInfoData(areaData, mAreaInfoMessage);
            mCurAreaInfoData3 = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData4, mAreaInfoMessage);
            mCurAreaInfoData2 = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData3, mAreaInfoMessage);
        }

    }


    /**
     * Returns the first entry of the presenter's selected-children list, or null for null input or
     * an empty list.
     */
    public AreaInfoData changeToSelectData(AreaInfoData areaData) {
        AreaInfoData areaInfo = null;
        if (areaData != null) {
            List<AreaInfoData> areaInfoDatas = mAreaPresenter.getSelectedAreaChild(areaData, mAreaInfoMessage);
            if (areaInfoDatas.size() > 0) {
                areaInfo = areaInfoDatas.get(0);
            }
        }

        return areaInfo;
    }


    /**
     * Row 2 is never touched here; only rows 3 to 5 depend on the checked list being empty.
     */
    private void clearAreaSelectStatus() {
        if (AreaDataManage.getAllCheckArea().size() == 0) {
            setAreaTitleRelativeStyle(areaTitleRelative3, areaTitle3, areaExpend3, false, false);
            warpLinearLayout3.removeAllViews();
            setAreaTitleRelativeStyle(areaTitleRelative4, areaTitle4, areaExpend4, false, false);
            warpLinearLayout4.removeAllViews();
            setAreaTitleRelativeStyle(areaTitleRelative5, areaTitle5, areaExpend5, false, false);
            warpLinearLayout5.removeAllViews();
        }
    }

    /**
     * First of a three-step cascade (First, Second, then updateAreaSelectStatus), where each step
     * decides the row below its level. A row is enabled, expanded and listed when the current
     * area's parent has a current-selected child, or the area has selected children. Otherwise the
     * row is disabled and cleared.
     */
    private void updateAreaSelectStatusFirst() {
        // Unlike the next two steps, a null level-2 area leaves row 3 untouched instead of
        // disabling it.
        if (mCurAreaInfoData2 != null) {
            AreaInfoData parentAreaInfo = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData2, mAreaInfoMessage);
            List<AreaInfoData> curLsit = mAreaPresenter.getCurSelectAreaChild(parentAreaInfo, mAreaInfoMessage);
            List<AreaInfoData> curLsit1 = mAreaPresenter.getSelectedAreaChild(mCurAreaInfoData2, mAreaInfoMessage);
            boolean notIs = false;
            if (curLsit1.size() > 0) {
                notIs = true;
            }
            if (curLsit.size() > 0 || notIs) {
                setAreaTitleRelativeStyle(areaTitleRelative3, areaTitle3, areaExpend3, true, true);
                mAreaPresenter.getLevelArea("3", mCurAreaInfoData2.getCode(), mAreaInfoMessage);
            } else {
                setAreaTitleRelativeStyle(areaTitleRelative3, areaTitle3, areaExpend3, false, false);
                warpLinearLayout3.removeAllViews();
            }
        }
        updateAreaSelectStatusSecond();
    }

    private void updateAreaSelectStatusSecond() {
        // For example, if C is the current level-3 area with no selected children but its parent
        // has a current-selected child, row 4 is enabled and listed under C's code.
        if (mCurAreaInfoData3 != null) {
            AreaInfoData parentAreaInfo = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData3, mAreaInfoMessage);
            List<AreaInfoData> curLsit = mAreaPresenter.getCurSelectAreaChild(parentAreaInfo, mAreaInfoMessage);
            List<AreaInfoData> curLsit1 = mAreaPresenter.getSelectedAreaChild(mCurAreaInfoData3, mAreaInfoMessage);
            boolean notIs = false;
            if (curLsit1.size() > 0) {
                notIs = true;
            }
            if (curLsit.size() > 0 || notIs) {
                setAreaTitleRelativeStyle(areaTitleRelative4, areaTitle4, areaExpend4, true, true);
                mAreaPresenter.getLevelArea("4", mCurAreaInfoData3.getCode(), mAreaInfoMessage);
            } else {
                setAreaTitleRelativeStyle(areaTitleRelative4, areaTitle4, areaExpend4, false, false);
                warpLinearLayout4.removeAllViews();
            }
        } else {
            // No current level-3 area means row 4 has nothing to list under.
            setAreaTitleRelativeStyle(areaTitleRelative4, areaTitle4, areaExpend4, false, false);
            warpLinearLayout4.removeAllViews();
        }

        updateAreaSelectStatus();
    }

    private void updateAreaSelectStatus() {
        if (mCurAreaInfoData4 != null) {
            AreaInfoData parentAreaInfo = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData4, mAreaInfoMessage);
            List<AreaInfoData> curLsit = mAreaPresenter.getCurSelectAreaChild(parentAreaInfo, mAreaInfoMessage);
            List<AreaInfoData> curLsit1 = mAreaPresenter.getSelectedAreaChild(mCurAreaInfoData4, mAreaInfoMessage);
            boolean notIs = false;
            if (curLsit1.size() > 0) {
                notIs = true;
            }
            if (curLsit.size() > 0 || notIs) {
                setAreaTitleRelativeStyle(areaTitleRelative5, areaTitle5, areaExpend5, true, true);
                mAreaPresenter.getLevelArea("5", mCurAreaInfoData4.getCode(), mAreaInfoMessage);
            } else {
                setAreaTitleRelativeStyle(areaTitleRelative5, areaTitle5, areaExpend5, false, false);
                warpLinearLayout5.removeAllViews();
            }
        } else {
            setAreaTitleRelativeStyle(areaTitleRelative5, areaTitle5, areaExpend5, false, false);
            warpLinearLayout5.removeAllViews();
        }

        // The cascade ends by reloading the top visible row: level 2 when row 2 is shown,
        // otherwise level 3 over the whole message.
        if (isApp) {
            mAreaPresenter.getLevelArea("2", mAreaInfoMessage);
        } else {
            mAreaPresenter.getLevelArea("3", mAreaInfoMessage);
        }
    }

    /**
     * changeSelectDataUpward runs before the delete so the current chain points at the deleted area's
     * ancestors. The rows are then reloaded from the bottom up and shown collapsed until
     * updateAreaSelectStatusFirst re-evaluates them.
     */
    @Override
    public void onDelAreaItem(AreaInfoData areaData) {
        changeSelectDataUpward(areaData);
        // The presenter's deletion mode is switched off after the delete, so later row reloads run
        // with it off.
        mAreaPresenter.delArea(areaData);
        mAreaPresenter.setIsDel(false);
        if (mCurAreaInfoData4 != null) {
            setAreaTitleRelativeStyle(areaTitleRelative5, areaTitle5, areaExpend5, true, false);
            mAreaPresenter.getLevelArea("5", mCurAreaInfoData4.getCode(), mAreaInfoMessage);
        }
        if (mCurAreaInfoData3 != null) {
            setAreaTitleRelativeStyle(areaTitleRelative4, areaTitle4, areaExpend4, true, false);
            mAreaPresenter.getLevelArea("4", mCurAreaInfoData3.getCode(), mAreaInfoMessage);
        }

        if (mCurAreaInfoData2 != null) {
            // Level 2 is listed here by the parent code of the current level-2 area, through the
            // three-argument form.
            mAreaPresenter.getLevelArea("2", mCurAreaInfoData2.getParentCode(), mAreaInfoMessage);
            setAreaTitleRelativeStyle(areaTitleRelative3, areaTitle3, areaExpend3, true, false);
            mAreaPresenter.getLevelArea("3", mCurAreaInfoData2.getCode(), mAreaInfoMessage);
        }
        // The re-evaluation runs before clearAreaSelectStatus, so an empty checked list has the
        // final word.
        updateAreaSelectStatusFirst();
        clearAreaSelectStatus();
    }

    /**
     * Empties the shared checked list first, so clearAreaSelectStatus finds it empty and disables
     * rows 3 to 5. Row 3 is then requested over the whole message and the top row is emptied; row
     * 2 is not touched.
     */
    public void resetArea() {
        AreaDataManage.getAllCheckArea().clear();
        clearAreaSelectStatus();
        mAreaPresenter.getLevelArea("3", mAreaInfoMessage);
        warpLinearLayout.removeAllViews();
    }

    /**
     * Null until showLoadArea has run.
     */
    public AreaInfoMessage getAreaInfoMessage() {
        return mAreaInfoMessage;
    }
}
