/*
 * Drives an ItemTouchHelper over the list of an ApplicationItemAdapter. getMovementFlags decides
 * for each holder which drags and swipes are allowed, onMove reorders the adapter's list in place
 * and reports the move, and onSwiped removes the swiped entry. Each call reads the list again
 * through mAdapter.getList() and changes it directly, so the callback and the adapter share one
 * list. A long press alone never starts a drag.
 */
package com.jh.autoconfigcomponent.find;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * Lets the user drag the items of an ApplicationItemAdapter grid to reorder them (started with
 * ItemTouchHelper.startDrag on a long press). isSwipeEnable allows swiping an item out of the list;
 * isFirstDragUnable keeps the first item in place.
 */
public class RecyItemTouchHelperCallback2 extends ItemTouchHelper.Callback {
    private final Context mContext;
    private final ApplicationItemAdapter mAdapter;
    private final boolean isSwipeEnable;
    private final boolean isFirstDragUnable;

    public RecyItemTouchHelperCallback2(Context context, ApplicationItemAdapter adapter, boolean isSwipeEnable, boolean isFirstDragUnable) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.isSwipeEnable = isSwipeEnable;
        this.isFirstDragUnable = isFirstDragUnable;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With isFirstDragUnable set, position 0 gets no flags at all, so the first item can be
        // neither dragged nor swiped.
        if (isFirstDragUnable && viewHolder.getAdapterPosition() == 0) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags;
        // A grid allows all four drag directions; any other layout allows only up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        int swipeFlags = isSwipeEnable ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Dropping onto position 0 is refused as well, so no other item can take the first slot.
        if (isFirstDragUnable && to == 0) {
            return false;
        }
        List<MyPageMenuItem> list = mAdapter.getList();
        // Guards against NO_POSITION (-1) and against positions beyond a list that shrank.
        if (list == null || from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return false;
        }
        // Adjacent swaps move the item and shift the ones between by one place, e.g. from 1 to 3
        // on [a,b,c,d]: swap 1-2 gives [a,c,b,d], then swap 2-3 gives [a,c,d,b].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Called after the list has changed, so the adapter's rows match the data.
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        List<MyPageMenuItem> list = mAdapter.getList();
        if (list != null && position >= 0 && position < list.size()) {
            list.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drag starts only when the caller calls ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipeEnable;
    }
}
