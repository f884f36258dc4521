package com.jh.publiccontact.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseTask;

/**
 * Base of the contact screens: the screen's theme (getThemeId), an action bar whose menu the
 * screen fills (onCreateOptionsMenu with the bar's Menu; each item's action view is shown in a
 * bar above the content), and running tasks (excuteTask).
 */
public class BaseActivity extends com.jh.fragment.BaseActivity {
    protected Context mContext;
    protected ActionBar mActionBar;
    private LinearLayout actionBarView;
    private Menu menu;

    /** The theme of the screen (0: the app's). */
    protected int getThemeId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mContext = this;
        int theme = getThemeId();
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        mActionBar = new ActionBar(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBarView = new LinearLayout(this);
        actionBarView.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(actionBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (menu == null && actionBarView != null) {
            menu = new Menu();
            onCreateOptionsMenu(menu);
            for (MenuItem item : menu.getItems()) {
                if (item.getActionView() != null) {
                    actionBarView.addView(item.getActionView(), new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
        }
    }

    /** Fills the action bar's menu; true to show it. */
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /** The action bar's menu, once made. */
    public Menu getSherlockMenu() {
        return menu;
    }

    /** Runs the task in the background; it reports on the main thread. */
    public void excuteTask(BaseTask task) {
        JHTaskExecutor.getInstance().addTask(task);
    }
}
