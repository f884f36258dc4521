/*
 * Builds the filter panel in code: a heading, one radio button per inspection state, and a confirm
 * button. The chosen index is held in checked, which starts at 0 (all) and follows the radio
 * group. On confirm, the index picks the state code from STATES, and a filter param is posted
 * through EventOldHandler with every other filter field fixed.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.net.EventOldHandler;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;

/**
 * The filter panel of the patrol store list: the inspection state (all, not inspected,
 * inspected). "确定" sends the filter as EventOldHandler onStoreChoicedTrue (0, filter).
 */
public class PatrolStoreChoicesFragment extends Fragment {
    /** InspectEnum values of the choices: "2" all, "0" not inspected, "1" inspected. */
    private static final String[] STATES = {"2", "0", "1"};
    /**
     * Parallel to STATES: index i labels the code at the same index.
     */
    private static final String[] NAMES = {"全部", "未巡查", "已巡查"};
    /**
     * A field rather than view state, so if this instance builds its view again, the panel reopens
     * on the last choice.
     */
    private int checked;

    public PatrolStoreChoicesFragment() {
    }

    /**
     * The context argument is not used.
     */
    public PatrolStoreChoicesFragment(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = CodeViews.vertical(context);
        root.setBackgroundColor(Color.WHITE);
        root.addView(CodeViews.row(context, "巡查状态"));
        RadioGroup group = new RadioGroup(context);
        for (int i = 0; i < NAMES.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setText(NAMES[i]);
            // Each button needs an id for RadioGroup.check and the change listener; the tag
            // carries the index back.
            button.setId(View.generateViewId());
            button.setTag(i);
            group.addView(button);
            if (i == checked) {
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup g, int checkedId) {
                // Maps the checked id back to its index through the tag set above.
                checked = (Integer) g.findViewById(checkedId).getTag();
            }
        });
        root.addView(group);
        TextView ok = CodeViews.row(context, "确定");
        ok.setTextColor(Color.parseColor("#3F96FF"));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolFilterStoreParam param = new PatrolFilterStoreParam();
                // Only the state code varies between confirms; the other five arguments are always
                // the same.
                param.setSearchStoreParam(param.new FilterStoreParam().getFilterStoreParam("", "0", "", "0", "", STATES[checked]));
                EventOldHandler.notifyEvent(EventOldHandler.Event.onStoreChoicedTrue, 0, param);
            }
        });
        root.addView(ok);
        return root;
    }
}
