package com.jh.precisecontrolcom.taskengine.listener;

import android.view.View;

/**
 * The group of each adapter position for PowerfulStickyDecoration: its name (rows of one name form
 * a group) and the header view drawn above it.
 */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
