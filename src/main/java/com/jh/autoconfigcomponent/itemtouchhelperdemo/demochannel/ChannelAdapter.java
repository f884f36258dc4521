/*
 * Shows two lists in one RecyclerView by mapping positions. Position 0 is the first header, 1..m
 * are the chosen menus (m = mMyChannelItems.size()), m+1 is the second header, and the other menus
 * start at m+2. getItemViewType, onBindViewHolder, the click handlers and onItemMove all rely on
 * this same mapping. A tap moves an item between the two lists and redraws everything, while
 * onItemMove, called through ItemDragHelperCallback, only reorders within the chosen list. The
 * lists passed to the setters are kept and changed in place.
 */
package com.jh.autoconfigcomponent.itemtouchhelperdemo.demochannel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.autoconfigcomponent.find.MyMenuItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.itemtouchhelperdemo.helper.ItemDragHelperCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel editor grid: a header, the user's menus (type 1), a second header and the menus not
 * chosen (type 3). A tap moves a menu between the two lists; a long press on a chosen menu starts
 * dragging it to a new place. Views are built in code.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDragHelperCallback.OnItemMoveListener {
    /**
     * These values serve as view types and are compared in onItemMove and in
     * ItemDragHelperCallback.onMove, which refuses a drag between rows of different types.
     */
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    private final Context mContext;
    private final ItemTouchHelper mItemTouchHelper;
    /**
     * Start empty so that the count and the type mapping work before the setters are called.
     */
    private List<MyPageMenuItem> mMyChannelItems = new ArrayList<>();
    private List<MyPageMenuItem> mOtherChannelItems = new ArrayList<>();
    private OnMyChannelItemClickListener mChannelItemClickListener;

    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);
    }

    public ChannelAdapter(Context context, ItemTouchHelper helper) {
        this.mContext = context;
        this.mItemTouchHelper = helper;
    }

    /** The chosen menus; the list itself is kept, so later changes show after a refresh. */
    public void setmMyChannelItems(List<MyPageMenuItem> items) {
        // null becomes a new empty list, so the other methods never see null.
        mMyChannelItems = items == null ? new ArrayList<MyPageMenuItem>() : items;
    }

    /** The menus not chosen. */
    public void setmOtherChannelItems(List<MyPageMenuItem> items) {
        mOtherChannelItems = items == null ? new ArrayList<MyPageMenuItem>() : items;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.mChannelItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        }
        // Example with 3 chosen and 2 other menus: positions 1-3 are TYPE_MY, 4 is the second
        // header and 5-6 are TYPE_OTHER.
        if (position <= mMyChannelItems.size()) {
            return TYPE_MY;
        }
        if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_CHANNEL_HEADER;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // The 2 counts the two header rows, which are shown even when both lists are empty; the
        // example above gives 3+2+2 = 7.
        return mMyChannelItems.size() + mOtherChannelItems.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8 dp turned into pixels with the screen density, e.g. 16 px at density 2.
        int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(viewType == TYPE_MY || viewType == TYPE_OTHER ? Gravity.CENTER : Gravity.START);
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; the TextView is the
        // whole row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        int type = getItemViewType(position);
        if (type == TYPE_MY_CHANNEL_HEADER) {
            view.setText("我的应用");
            // Listeners are cleared because a recycled view may still carry those set for a menu
            // row.
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
        } else if (type == TYPE_OTHER_CHANNEL_HEADER) {
            view.setText("更多应用");
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
        } else if (type == TYPE_MY) {
            view.setText(name(mMyChannelItems.get(position - 1)));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time rather than at binding, since earlier moves
                    // may have shifted the row; the range check drops taps on rows that are no
                    // longer chosen menus.
                    int pos = holder.getAdapterPosition();
                    if (pos < 1 || pos > mMyChannelItems.size()) {
                        return;
                    }
                    // The item goes to the top of the other list; the listener gets its former
                    // index in the chosen list.
                    MyPageMenuItem item = mMyChannelItems.remove(pos - 1);
                    mOtherChannelItems.add(0, item);
                    // A full refresh, because the moved row, the second header and every row after
                    // them change position.
                    notifyDataSetChanged();
                    if (mChannelItemClickListener != null) {
                        mChannelItemClickListener.onItemClick(v, pos - 1);
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemTouchHelper != null) {
                        mItemTouchHelper.startDrag(holder);
                    }
                    return true;
                }
            });
        } else {
            // Skips both headers and the m chosen rows, e.g. position 5 with m = 3 is index 0.
            view.setText(name(mOtherChannelItems.get(position - mMyChannelItems.size() - 2)));
            view.setOnLongClickListener(null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition() - mMyChannelItems.size() - 2;
                    if (index < 0 || index >= mOtherChannelItems.size()) {
                        return;
                    }
                    // Appended to the end of the chosen list.
                    mMyChannelItems.add(mOtherChannelItems.remove(index));
                    notifyDataSetChanged();
                }
            });
        }
    }

    private static String name(MyPageMenuItem item) {
        // Reads the name through the MyMenuItem type when the item is one, otherwise through
        // MyPageMenuItem.
        return item instanceof MyMenuItem ? ((MyMenuItem) item).getName() : item.getName();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both ends must be chosen menus, so headers and other menus stay where they are.
        if (getItemViewType(fromPosition) != TYPE_MY || getItemViewType(toPosition) != TYPE_MY) {
            return false;
        }
        // Removes and then inserts, with positions minus 1 as list indexes, e.g. moving position 3
        // to 1 takes index 2 and puts it at index 0.
        MyPageMenuItem item = mMyChannelItems.remove(fromPosition - 1);
        mMyChannelItems.add(toPosition - 1, item);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
