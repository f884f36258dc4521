/*
 * Holds a boolean flag and an integer source value as a plain mutable object; until set, they read
 * as false and zero.
 */
package com.jh.live.tasks.dtos;

public class CommentAddIntegralEvent {
    private boolean isAdd;
    private int whereFrom;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public int getWhereFrom() {
        return whereFrom;
    }

    public void setWhereFrom(int whereFrom) {
        this.whereFrom = whereFrom;
    }
}
