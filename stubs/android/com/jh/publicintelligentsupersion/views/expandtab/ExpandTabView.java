/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.expandtab.ExpandTabView */
package com.jh.publicintelligentsupersion.views.expandtab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jh.publicintelligentsupersion.views.dto.FilterTabModel;
import com.jh.publicintelligentsupersion.views.expanditem.ViewList;

import java.util.List;

/**
 * A row of filter tabs. Tapping a tab drops its choices below the row; picking one stores it in
 * that tab's FilterTabModel (selectCode/selectName), shows it as the tab's text, closes the list
 * and tells the OnSelectListener.
 */
public class ExpandTabView extends LinearLayout {

    private List<FilterTabModel> tabs;
    private ViewList.OnSelectListener itemClick;
    private PopupWindow popup;
    private int openIndex = -1;

    public ExpandTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItemClick(ViewList.OnSelectListener itemClick) {
        this.itemClick = itemClick;
    }

    /** Builds one tab a model; anchor is the view the lists drop below (this view when null). */
    public void setValue(List<FilterTabModel> models, View anchor) {
        onDismiss();
        removeAllViews();
        tabs = models;
        if (models == null) {
            return;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        final View dropAnchor = anchor == null ? this : anchor;
        for (int i = 0; i < models.size(); i++) {
            FilterTabModel m = models.get(i);
            if (m.getSelectCode() == null && m.getData() != null && !m.getData().isEmpty()) {
                m.setSelectCode(m.getData().get(0).getCode());
                m.setSelectName(m.getData().get(0).getName());
            }
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setSingleLine(true);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setText(tabText(m));
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(index, dropAnchor);
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private static String tabText(FilterTabModel m) {
        return m.getSelectName() != null ? m.getSelectName() : m.getTitle() == null ? "" : m.getTitle();
    }

    private void toggle(final int index, View anchor) {
        boolean wasOpen = openIndex == index;
        onDismiss();
        if (wasOpen) {
            return;
        }
        final FilterTabModel m = tabs.get(index);
        ViewList list = new ViewList(getContext());
        list.setData(m.getData(), m.getSelectCode());
        list.setOnSelectListener(new ViewList.OnSelectListener() {
            @Override
            public void getValue(String value, String showText) {
                m.setSelectCode(value);
                m.setSelectName(showText);
                ((TextView) getChildAt(index)).setText(tabText(m));
                onDismiss();
                if (itemClick != null) {
                    itemClick.getValue(value, showText);
                }
            }
        });
        popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                openIndex = -1;
            }
        });
        openIndex = index;
        popup.showAsDropDown(anchor);
    }

    /** Closes the open dropdown, if any. */
    public void onDismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
        openIndex = -1;
    }
}
