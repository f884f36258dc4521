/*
 * Hosts marker views laid over a picture in a FrameLayout, each placed by its left and top margins
 * and indexed by a caller-chosen id. addDragView replaces any marker with the same id. For a
 * draggable marker it installs a touch listener that moves the marker with the finger, kept inside
 * this view. When the finger lifts or the gesture is cancelled, the listener set through
 * setOnMoveDragView receives the id and the marker's final top-left corner.
 */
package com.jh.live.governance.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 图片上的标注层：每个标注是一个子视图，按id存放；可拖动的标注跟着手指移动，松手时把它的左上角告诉监听者。
 * 标注不会被拖出本视图的边界。
 */
public class DragView extends FrameLayout {

    /**
     * Maps id to marker view; addDragView and onDeleteMoveLayout keep it in step with the child
     * views, so each id maps to at most one child.
     */
    private final SparseArray<View> marks = new SparseArray<View>();
    private MoveDragViewStop moveListener;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMoveDragView(MoveDragViewStop listener) {
        this.moveListener = listener;
    }

    /**
     * 在 (left, top) 放一个标注。
     *
     * @param canDrag 能否拖动
     * @param toBack  放到其他标注之下（否则在最上面）
     * @param id      标注的id，删除与拖动回调都用它
     */
    public void addDragView(final View view, int left, int top, boolean canDrag, boolean toBack, final int id) {
        if (view == null) {
            return;
        }
        // Removing any marker with the same id first keeps ids unique; otherwise the old view
        // would stay on screen but no longer be reachable through marks.
        onDeleteMoveLayout(id);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Negative start positions are raised to 0; the right and bottom edges are not checked
        // until the marker is dragged.
        params.leftMargin = Math.max(0, left);
        params.topMargin = Math.max(0, top);
        view.setLayoutParams(params);
        if (toBack) {
            addView(view, 0);
        } else {
            addView(view);
        }
        marks.put(id, view);
        if (canDrag) {
            view.setOnTouchListener(new OnTouchListener() {
                private float downX;
                private float downY;
                private int startLeft;
                private int startTop;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LayoutParams lp = (LayoutParams) v.getLayoutParams();
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            // Raw screen coordinates are used so that moving the marker itself
                            // does not shift the reference point of the touch.
                            downX = event.getRawX();
                            downY = event.getRawY();
                            startLeft = lp.leftMargin;
                            startTop = lp.topMargin;
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // The new margin is the start margin plus the finger's travel, clamped
                            // to the range from 0 to parent size minus marker size. For example, a
                            // parent 500 wide with a marker 100 wide, a start of 350 and a finger
                            // move of +80 gives 430, which is clamped to 400.
                            lp.leftMargin = clamp(startLeft + (int) (event.getRawX() - downX), getWidth() - v.getWidth());
                            lp.topMargin = clamp(startTop + (int) (event.getRawY() - downY), getHeight() - v.getHeight());
                            v.setLayoutParams(lp);
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // The position is reported on cancel as well as up, so the listener
                            // still gets the final corner when a parent takes over the gesture.
                            if (moveListener != null) {
                                moveListener.onDeleteDragView(id, lp.leftMargin, lp.topMargin);
                            }
                            return true;
                        default:
                            return false;
                    }
                }
            });
        }
    }

    private static int clamp(int value, int max) {
        if (value > max) {
            value = max;
        }
        // The upper bound is applied before the lower one, so if the marker is larger than this
        // view the max is negative and the result is 0.
        return value < 0 ? 0 : value;
    }

    /** 删除id对应的标注 */
    public void onDeleteMoveLayout(int id) {
        View view = marks.get(id);
        if (view != null) {
            removeView(view);
            marks.remove(id);
        }
    }

    /**
     * 拖动停下时回调：标注id与它的左上角
     */
    public interface MoveDragViewStop {
        void onDeleteDragView(int markIndex, int left, int top);
    }
}
