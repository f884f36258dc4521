/*
 * A LinearLayout header that inflates a layout holding a task-name row with an arrow, a divider
 * line and a TabLayout. Setters change the task text, the arrow image, the tab titles and the
 * visibility of parts of that layout. Tab selection events from the TabLayout are forwarded to the
 * optional tabListener. Clicks on the task-select row go to whatever listener was last passed to
 * setArrowOnClick. setTabData builds or retitles the tabs, then calls setTabWidth, which reaches
 * into each tab view by reflection and sizes it to its text.
 */
package com.jh.precisecontrolcom.selfexamination.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;

import java.lang.reflect.Field;
import java.util.List;

public class TaskQueryManagerHeaderView extends LinearLayout {

    public IOnClickListener listeners;
    private Context context;
    private View line;
    private TabLayout tablayout_holder;
    private RelativeLayout rl_task_select;
    private TextView tv_task_name;
    private ImageView iv_arrow_task;
    /**
     * May stay null; each forwarding callback in init checks it first, so tab events are simply
     * dropped until a listener is set.
     */
    public IOnTabViewClickListener tabListener;

    private TextView tv_spc_checked_value;
    private TextView tv_spc_checked_total;
    private TextView tv_all_checked_value;
    private TextView tv_all_checked_total;
    private TextView tv_checked_total;

    public IOnTabViewClickListener getTabListener() {
        return tabListener;
    }

    public void setTabListener(IOnTabViewClickListener tabListener) {
        this.tabListener = tabListener;
    }

    public IOnClickListener getListener() {
        return listeners;
    }

    public void setListener(IOnClickListener listener) {
        this.listeners = listener;
    }

    public TaskQueryManagerHeaderView(Context context) {
        this(context, null);
    }

    public TaskQueryManagerHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both chain here, so init runs once for every instance
     * however it is created.
     */
    public TaskQueryManagerHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the layout is added under this view and the call returns this
        // view, so the findViewById lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_task_manager_header,this,true);
        tv_task_name = (TextView)view.findViewById(R.id.manage_tv_task_name);
        iv_arrow_task = (ImageView)view.findViewById(R.id.manage_iv_arrow_task);
        tablayout_holder = (TabLayout)view.findViewById(R.id.manage_tablayout_holder);
        rl_task_select = (RelativeLayout)view.findViewById(R.id.manage_rl_task_select);
        line = view.findViewById(R.id.manage_v_line_1dp);

        // 设置setOnTabSelectedListener，转发给tabListener
        tablayout_holder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabListener != null) {
                    tabListener.onTabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tabListener != null) {
                    tabListener.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tabListener != null) {
                    tabListener.onTabReselected(tab);
                }
            }
        });

    }

    /**
     * Only type 1 changes anything: it hides the task-select row and the divider. Other values
     * leave visibility as it is, and nothing here shows them again.
     */
    public void setType(int type) {
        if (type == 1) {
            rl_task_select.setVisibility(GONE);
            line.setVisibility(GONE);
        }
    }

    public void setTaskNameText(String txt) {
        tv_task_name.setText(txt);
    }

    public TabLayout getTabView() {
        return tablayout_holder;
    }

    /**
     * On the first call, when the TabLayout has no tabs, one tab is added per string. Later calls
     * only retitle existing tabs by index, so data must not hold more entries than there are tabs,
     * because getTabAt returns null past the end. With 3 tabs and data of 2, the first two are
     * renamed and the third keeps its old title.
     */
    public void setTabData(List<String> data) {
        if (tablayout_holder.getTabCount() <= 0) {
            for (String tabText : data) {
                tablayout_holder.addTab(tablayout_holder.newTab().setText(tabText));
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                tablayout_holder.getTabAt(i).setText(data.get(i));
            }
        }
        // Each tab gets 25 px of margin on the left and on the right.
        setTabWidth(tablayout_holder, 25);
    }

    /**
     * position is read only when removing and text only when adding; an added tab always goes to
     * the end.
     */
    public void removeOrAddTab(int position, String text, boolean isRemove) {
        if (isRemove) {
            tablayout_holder.removeTabAt(position);
        } else {
            tablayout_holder.addTab(tablayout_holder.newTab().setText(text));
        }
    }

    /**
     * Each call replaces the row's click handler. The listener passed here, not the one stored by
     * setListener, receives the clicks.
     */
    public void setArrowOnClick(final IOnClickListener listener) {
        rl_task_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public RelativeLayout getArrowView() {
        return rl_task_select;
    }

    /**
     * Expects a drawable resource id.
     */
    public void setImageView(int patrol_screen_up) {
        iv_arrow_task.setImageResource(patrol_screen_up);
    }

    /**
     * The work is posted so it runs after the TabLayout has created and attached its tab views.
     */
    public void setTabWidth(final TabLayout tabLayout, final int padding) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Assumes the TabLayout's first child is the strip LinearLayout holding one
                    // view per tab; the cast and the loop depend on that.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView字段 将宽度重新设定
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // mTextView is a private field of the tab view class, so it must be made
                        // accessible before get can read it.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        mTextView.setMaxLines(1);

                        // Padding is cleared so that the width set below, which is the bare text
                        // width, fills the whole tab.
                        tabView.setPadding(0, 0, 0, 0);
                        //tab宽度取文字的测量宽度
                        int width = 0;
                        // measure(0,0) passes UNSPECIFIED for both axes, so the result is the
                        // natural single-line width of the title. For a 120 px title with padding
                        // 25, the tab takes 120 + 25 + 25 = 170 px in the strip.
                        mTextView.measure(0,0);
                        width = mTextView.getMeasuredWidth();

                        //用margin设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // A failed reflection lookup only prints the trace and stops the loop, so any
                    // remaining tabs keep their default width.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点击事件回调接口
     */
    public interface IOnClickListener{
        /**
         * 事件点击时调用
         * @param v
         */
        void onClick(View v);
    }

    /**
     * Mirrors the three TabLayout.OnTabSelectedListener callbacks so that callers do not have to
     * register on the TabLayout directly.
     */
    public interface IOnTabViewClickListener {

        void onTabSelected(TabLayout.Tab tab);

        void onTabUnselected(TabLayout.Tab tab);

        void onTabReselected(TabLayout.Tab tab);

    }

    /**
     * Takes a View visibility constant and applies it to the TabLayout only; the task row and the
     * divider are not affected.
     */
    public void setVisitible(int visitible) {
        tablayout_holder.setVisibility(visitible);
    }

}
