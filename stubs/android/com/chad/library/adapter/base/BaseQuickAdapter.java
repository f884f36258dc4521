/* Stand-in for the third-party SDK BaseRecyclerViewAdapterHelper 2.x (written from its callers): com.chad.library.adapter.base.BaseQuickAdapter. */
package com.chad.library.adapter.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list: rows are inflated from one layout and filled by convert().
 * With a load-more listener set, a footer row follows the data; when it comes into view the
 * listener is asked for the next page once, until loadMoreComplete / loadMoreEnd / loadMoreFail.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int LOADING_VIEW = 0x00000222;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected int mLayoutResId;
    protected List<T> mData;

    private RequestLoadMoreListener loadMoreListener;
    private OnItemChildClickListener onItemChildClickListener;
    private boolean loadMoreEnable;
    private int loadMoreStatus = STATUS_DEFAULT;
    private RecyclerView recyclerView;

    /** Called when the load-more footer comes into view. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Called for a tap on a child view that convert() named with addOnClickListener. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
        }
        loadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    // ----- child clicks -----

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    // ----- load more -----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.loadMoreEnable = listener != null;
        this.loadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean before = showFooter();
        loadMoreEnable = enable;
        if (enable) {
            loadMoreStatus = STATUS_DEFAULT;
        }
        if (before != showFooter()) {
            // This redraws the whole list, where the library inserts or removes only the footer
            // row.
            notifyDataSetChanged();
        }
    }

    /** The page asked for has come; the footer asks again when it next comes into view. */
    public void loadMoreComplete() {
        if (!showFooter()) {
            return;
        }
        loadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(mData.size());
    }

    /** There is no more to load; the footer says so. */
    public void loadMoreEnd() {
        // The footer always stays. The library's loadMoreEnd(boolean gone) overload, which can
        // hide it, is absent from this stub.
        if (!showFooter()) {
            return;
        }
        loadMoreStatus = STATUS_END;
        notifyItemChanged(mData.size());
    }

    /** The page failed; a tap on the footer asks again. */
    public void loadMoreFail() {
        if (!showFooter()) {
            return;
        }
        loadMoreStatus = STATUS_FAIL;
        notifyItemChanged(mData.size());
    }

    /** Turns load-more off while the rows do not fill the list's height. */
    public void disableLoadMoreIfNotFullPage() {
        disableLoadMoreIfNotFullPage(recyclerView);
    }

    public void disableLoadMoreIfNotFullPage(final RecyclerView rv) {
        if (rv == null) {
            return;
        }
        this.recyclerView = rv;
        setEnableLoadMore(false);
        rv.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                // Only LinearLayoutManager and its subclass GridLayoutManager are checked. With a
                // StaggeredGridLayoutManager, load-more stays off here, while the library checks
                // staggered grids too.
                if (!(lm instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) lm).findLastCompletelyVisibleItemPosition();
                int first = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
                boolean fullPage = first > 0 || (last != RecyclerView.NO_POSITION && last + 1 < getItemCount());
                if (fullPage && loadMoreListener != null) {
                    setEnableLoadMore(true);
                }
            }
        });
    }

    private boolean showFooter() {
        return loadMoreListener != null && loadMoreEnable && !mData.isEmpty();
    }

    // ----- RecyclerView.Adapter -----

    @Override
    public int getItemCount() {
        // Only the data rows and the load-more footer are counted, because this stub has none of
        // the library's header, footer or empty views.
        return mData.size() + (showFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mData.size()) {
            return LOADING_VIEW;
        }
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        this.recyclerView = rv;
        spanFooter(rv);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder;
        if (viewType == LOADING_VIEW) {
            // The footer is a bare TextView with fixed texts. The library inflates a replaceable
            // LoadMoreView layout set through setLoadMoreView, which this stub lacks.
            TextView footer = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = createBaseViewHolder(footer);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
            holder = createBaseViewHolder(view);
        }
        holder.setAdapter(this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    /**
     * In a grid the footer takes a whole row. The span lookup is set when the adapter is attached (the
     * list's layout manager is set first), never during a layout pass, whose rows were placed by the old one.
     */
    private void spanFooter(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup old = glm.getSpanSizeLookup();
            if (old instanceof FooterSpan) {
                return;
            }
            glm.setSpanSizeLookup(new FooterSpan(this, glm, old));
        }
    }

    private static class FooterSpan extends GridLayoutManager.SpanSizeLookup {
        private final BaseQuickAdapter<?, ?> adapter;
        private final GridLayoutManager glm;
        private final GridLayoutManager.SpanSizeLookup old;

        FooterSpan(BaseQuickAdapter<?, ?> adapter, GridLayoutManager glm, GridLayoutManager.SpanSizeLookup old) {
            this.adapter = adapter;
            this.glm = glm;
            this.old = old;
        }

        @Override
        public int getSpanSize(int position) {
            if (adapter.getItemViewType(position) == LOADING_VIEW) {
                return glm.getSpanCount();
            }
            return old == null ? 1 : old.getSpanSize(position);
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.setAdapter(this);
        if (holder.getItemViewType() == LOADING_VIEW) {
            bindFooter((TextView) holder.itemView);
            return;
        }
        convert(holder, mData.get(position));
    }

    private void bindFooter(final TextView footer) {
        footer.setOnClickListener(null);
        switch (loadMoreStatus) {
            case STATUS_END:
                footer.setText("没有更多数据了");
                break;
            case STATUS_FAIL:
                footer.setText("加载失败，点击重试");
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestMore(footer);
                    }
                });
                break;
            case STATUS_LOADING:
                footer.setText("正在加载...");
                break;
            default:
                requestMore(footer);
                break;
        }
    }

    private void requestMore(TextView footer) {
        if (loadMoreListener == null || loadMoreStatus == STATUS_LOADING) {
            return;
        }
        loadMoreStatus = STATUS_LOADING;
        footer.setText("正在加载...");
        final RequestLoadMoreListener l = loadMoreListener;
        // asked after the bind, so the listener may change the adapter's data
        footer.post(new Runnable() {
            @Override
            public void run() {
                l.onLoadMoreRequested();
            }
        });
    }
}
