package com.jh.precisecontrolcom.selfexamination.adapter;

/**
 * Declared by SelfRectificationListAdapter for the per-state rows of a self-check task; no
 * behaviour of it is called.
 */
public class TaskSelfCheckDoStateListAdapter {
}
