/*
 * The whole layout is built in code in onCreate. Optional behaviour is wired only when the
 * subclass implements the matching listener interface. The adapter is a thin view over mList that
 * asks the subclass to draw each row. So the subclass fills mList in loadData and then calls
 * setListAdapter to show the rows. onCreate itself never calls loadData, and nothing here moves
 * pageNum past 1.
 */
package com.jh.foodorigin.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.about.view.PullToRefreshView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A search screen of the food-origin component: a search field (search on the keyboard's search
 * key), a cancel button (R.id.foods_shop_search_cancle) and the results in a pull-to-refresh
 * list. A subclass loads a page (loadData, pageNum from 1) into mList and draws its rows (getView);
 * isChoice (extra "isChoice") means the screen was opened to choose one result.
 */
public abstract class FoodsBaseSearchListActivity<T> extends FoodsBaseFragmentActivity {
    /**
     * Final and shared with the adapter, so this list must be changed in place, for example with
     * clear and addAll. The screen only shows those changes after setListAdapter is called.
     */
    protected final List<T> mList = new ArrayList<>();
    protected int pageNum = 1;
    protected boolean isChoice;
    protected EditText foods_shop_search_edit;
    protected PullToRefreshView foods_records_refresh_view;
    protected ListView listView;
    /**
     * Reads mList on every call, so the row count follows the list directly; getItemId simply
     * returns the position.
     */
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Forwards convertView unchanged to the activity's abstract getView, so the subclass
            // decides whether to reuse a recycled row.
            return FoodsBaseSearchListActivity.this.getView(position, convertView, parent);
        }
    };

    public abstract void loadData();

    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isChoice = getIntent().getBooleanExtra("isChoice", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        foods_shop_search_edit = new EditText(this);
        foods_shop_search_edit.setId(R.id.foods_shop_search_edit);
        foods_shop_search_edit.setSingleLine(true);
        foods_shop_search_edit.setHint("\u8bf7\u8f93\u5165\u4f01\u4e1a\u540d\u79f0");
        foods_shop_search_edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Every editor action runs search and then returns true, whatever the actionId, so the
        // event is always consumed.
        foods_shop_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
        // Zero width with weight 1 makes the field take all the width that the cancel button does
        // not use.
        bar.addView(foods_shop_search_edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(this);
        cancel.setId(R.id.foods_shop_search_cancle);
        cancel.setText("\u53d6\u6d88");
        cancel.setPadding(24, 24, 24, 24);
        // The cancel button gets a click handler only when the subclass implements
        // View.OnClickListener; otherwise a tap on it does nothing.
        if (this instanceof View.OnClickListener) {
            cancel.setOnClickListener((View.OnClickListener) this);
        }
        bar.addView(cancel);
        root.addView(bar);
        foods_records_refresh_view = new PullToRefreshView(this);
        foods_records_refresh_view.setId(R.id.foods_records_refresh_view);
        foods_records_refresh_view.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setId(android.R.id.list);
        foods_records_refresh_view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 makes the refresh view fill all the height left below the
        // search bar.
        root.addView(foods_records_refresh_view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Same pattern as the cancel button: item clicks, pull-down refresh and pull-up refresh
        // are each enabled only if the subclass implements that listener.
        if (this instanceof AdapterView.OnItemClickListener) {
            listView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        }
        if (this instanceof PullToRefreshView.OnHeaderRefreshListener) {
            foods_records_refresh_view.setOnHeaderRefreshListener((PullToRefreshView.OnHeaderRefreshListener) this);
        }
        if (this instanceof PullToRefreshView.OnFooterRefreshListener) {
            foods_records_refresh_view.setOnFooterRefreshListener((PullToRefreshView.OnFooterRefreshListener) this);
        }
        listView.setAdapter(adapter);
    }

    /** Searches again from the first page. */
    public void search() {
        // Resets pageNum to 1 before loadData, so a new search always fetches the first page.
        // mList is not cleared here, so dropping the old rows on page 1 is up to loadData.
        pageNum = 1;
        loadData();
    }

    /** Shows the rows of mList. */
    public void setListAdapter() {
        adapter.notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * A null or empty message is skipped instead of showing a blank toast.
     */
    public void showMessage(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
