package com.jh.goodslisttemplate.common.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jh.goodslisttemplate.interfaces.ITemplateAction;

/**
 * A grid adapter of a template goods list: the page's goods in colmns columns, the last row filled
 * up with empty cells, and a footer row (getFootView) after them when there is one. Each shown
 * goods position is reported to the page's data-bind listener.
 */
public abstract class BaseGridviewForFooterViewAdapter extends BaseAdapter {
    protected ITemplateAction.ITemplateDataBind dataBindlistener;
    private final ITemplateAction action;
    private int colmns = 2;

    public BaseGridviewForFooterViewAdapter(ITemplateAction action) {
        this.action = action;
    }

    protected abstract View getContentView(int position, View convertView, ViewGroup parent);

    protected abstract View getNullView(int position, View convertView, ViewGroup parent);

    /** The footer row, or null for none. */
    protected View getFootView() {
        return null;
    }

    /** Shows (View.VISIBLE) or hides the footer row. */
    public void showFooterView(int visiable) {
    }

    public void setColmns(int colmns) {
        this.colmns = Math.max(1, colmns);
    }

    public int getColmns() {
        return colmns;
    }

    private int dataCount() {
        return action == null ? 0 : action.getDataCount();
    }

    private int cellCount() {
        int n = dataCount();
        return n % colmns == 0 ? n : n + colmns - n % colmns;
    }

    @Override
    public int getCount() {
        return cellCount() + (getFootView() != null ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int cells = cellCount();
        if (position >= cells) {
            return getFootView();
        }
        if (position >= dataCount()) {
            return getNullView(position, convertView == getFootView() ? null : convertView, parent);
        }
        if (dataBindlistener != null) {
            dataBindlistener.onDataBind(position, dataCount());
        }
        return getContentView(position, convertView == getFootView() ? null : convertView, parent);
    }
}
