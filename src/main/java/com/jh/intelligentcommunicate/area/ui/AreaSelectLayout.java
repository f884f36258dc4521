/*
 * Builds a vertical panel in code: a flow row of chosen areas, a title line, and a flow row of the
 * areas at the level being browsed. It acts as the view of AreaPresenter. Attaching to a window
 * triggers one load, the loaded list is kept in areas and handed back to the presenter on each
 * level query, and the presenter's show callbacks rebuild the rows. Item taps arrive through
 * ItemCallBack and become presenter calls that choose, drop or browse down.
 */
package com.jh.intelligentcommunicate.area.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.intelligentcommunicate.area.data.AreaDataManage;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.area.ui.mvp.AreaContract;
import com.jh.intelligentcommunicate.area.ui.mvp.AreaPresenter;
import com.jh.intelligentcommunicate.views.FlowLinearLayout;

import java.util.List;

/**
 * The area row of the store conditions: the chosen areas (a tap drops one) above the areas of the
 * level being browsed (a tap chooses one and opens its sub-areas). The areas come from the
 * server once; the chosen ones are kept in AreaDataManage.
 */
public class AreaSelectLayout extends LinearLayout implements AreaContract.View, AreaSelectItemLayout.ItemCallBack {
    private final AreaPresenter presenter;
    private final FlowLinearLayout chosenRow;
    private final FlowLinearLayout levelRow;
    private final TextView levelTitle;
    /**
     * The full area list from the last load, null until showLoadArea arrives. topLevel and
     * hasChildren check it for null, and childLevel runs only after hasChildren has found a child,
     * so the list is there.
     */
    private AreaInfoMessage areas;
    /**
     * Stops a second request while one is pending, since the view can be attached again before the
     * answer comes back.
     */
    private boolean loading;

    public AreaSelectLayout(Context context) {
        this(context, null);
    }

    public AreaSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 8 dp converted to pixels for the screen density; on a density of 2.0 this is 16 px, and
        // the title's bottom padding of pad / 2 is then 8 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        chosenRow = new FlowLinearLayout(context);
        addView(chosenRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        levelTitle = new TextView(context);
        levelTitle.setPadding(0, pad, 0, pad / 2);
        addView(levelTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        levelRow = new FlowLinearLayout(context);
        addView(levelRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        presenter = AreaPresenter.getInstance(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads only when no list is held and no request is pending, so detaching and attaching
        // again after a load does not reload.
        if (areas == null && !loading) {
            loading = true;
            presenter.getLoadArea(getContext());
        }
    }

    /** Drops every chosen area and shows the top level again. */
    public void resetArea() {
        // Clears the chosen areas kept in AreaDataManage, then empties the chosen row directly.
        AreaDataManage.clearCheckAreaList();
        chosenRow.removeAllViews();
        showTopLevel();
    }

    private void showTopLevel() {
        // Before the list is loaded, topLevel is null and the browsed row is left as it is.
        String top = topLevel();
        if (top != null) {
            presenter.getLevelArea(top, areas);
        }
    }

    /** The smallest level number among the areas, or null before they are loaded. */
    private String topLevel() {
        if (areas == null || areas.getContent() == null) {
            return null;
        }
        String top = null;
        for (AreaInfoData area : areas.getContent()) {
            // Areas with an empty level are skipped, and the first area seen wins a tie. For
            // example, levels "2", "1", "3" give "1".
            if (!TextUtils.isEmpty(area.getLevel()) && (top == null || compareLevel(area.getLevel(), top) < 0)) {
                top = area.getLevel();
            }
        }
        return top;
    }

    private static int compareLevel(String a, String b) {
        try {
            // A numeric comparison keeps "10" after "9". If either string is not a number, both
            // are compared as text, where "10" sorts before "9".
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /**
     * Scans the whole list for any area whose parentCode equals this code; an area without a code
     * never has children.
     */
    private boolean hasChildren(AreaInfoData area) {
        if (areas == null || areas.getContent() == null) {
            return false;
        }
        for (AreaInfoData a : areas.getContent()) {
            if (area.getCode() != null && area.getCode().equals(a.getParentCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the level of the first child in list order, and the browsed row is then shown at
     * that level.
     */
    private String childLevel(AreaInfoData area) {
        for (AreaInfoData a : areas.getContent()) {
            if (area.getCode() != null && area.getCode().equals(a.getParentCode())) {
                return a.getLevel();
            }
        }
        return null;
    }

    @Override
    public void showLoadArea(AreaInfoMessage areaData) {
        loading = false;
        // Stores the list before showing the top level, because showTopLevel reads it. It then
        // asks the presenter for the chosen areas to fill the chosen row.
        areas = areaData;
        showTopLevel();
        presenter.getAllArea();
    }

    @Override
    public void showGetLevelArea(List<AreaInfoData> list, String level) {
        // Each list passed in replaces the whole browsed row, with one item per area and this
        // layout as its callback.
        levelRow.removeAllViews();
        for (AreaInfoData area : list) {
            AreaSelectItemLayout item = new AreaSelectItemLayout(getContext());
            item.setAreaInfoData(area);
            item.setItemCallBack(this);
            levelRow.addView(item);
        }
    }

    @Override
    public void showAddOrUpdate(AreaInfoData infoData) {
        // Every add or drop is followed by a new request for the chosen areas, which redraws the
        // chosen row.
        presenter.getAllArea();
    }

    @Override
    public void showGetAllArea(List<AreaInfoData> list) {
        // The row is cleared before the null check, so a null list leaves the chosen row empty.
        chosenRow.removeAllViews();
        if (list == null) {
            return;
        }
        for (AreaInfoData area : list) {
            AreaSelectItemLayout item = new AreaSelectItemLayout(getContext());
            // Items in this row are built with the delete mark shown, which sets them apart from
            // the items in the browsed row.
            item.setShowDel(true);
            item.setAreaInfoData(area);
            item.setItemCallBack(this);
            chosenRow.addView(item);
        }
    }

    @Override
    public void onAreaItem(AreaInfoData areaInfoData, AreaSelectItemLayout layout) {
        // The item's select flag decides the action. True adds the area and, if it has sub-areas,
        // titles the row with its name and opens the child level under its code. False drops it.
        // An area with no sub-areas is chosen, but the browsed row stays at its level.
        if (areaInfoData.isSelect()) {
            presenter.addOrUpdateArea(areaInfoData, areas);
            if (hasChildren(areaInfoData)) {
                levelTitle.setText(areaInfoData.getName());
                presenter.getLevelArea(childLevel(areaInfoData), areaInfoData.getCode(), areas);
            }
        } else {
            presenter.delArea(areaInfoData);
        }
    }

    @Override
    public void onSelectAreaItem(AreaInfoData areaInfoData, AreaSelectItemLayout layout) {
        // Clears the flag on the tapped area and returns the browsed row to the top level, without
        // dropping the area from the chosen list; the title line keeps its last text.
        areaInfoData.setSelect(false);
        showTopLevel();
    }

    @Override
    public void onDelAreaItem(AreaInfoData areaInfoData) {
        presenter.delArea(areaInfoData);
    }
}
