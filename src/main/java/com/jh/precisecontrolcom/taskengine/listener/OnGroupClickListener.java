package com.jh.precisecontrolcom.taskengine.listener;

/**
 * A group header of PowerfulStickyDecoration was tapped: the group's first adapter position, the
 * id of the header's child view hit (0 for none), and whether the tap was on the header's right half.
 */
public interface OnGroupClickListener {
    void onClick(int position, int id, boolean isRight);
}
