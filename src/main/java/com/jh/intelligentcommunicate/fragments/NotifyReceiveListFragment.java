/*
 * Builds a list of a notice's receivers for one receipt state in code, without a layout file, and
 * loads it through NotifyReceiveListPresenter, which answers through the INotifyReleaseList
 * callbacks. onViewCreated reads the "state" and "releaseId" arguments, sets up the presenter and
 * asks for the first page. The success callback replaces data, refreshes the adapter and shows or
 * hides the empty text. A tap flips a receiver's selected flag and passes the whole list to the
 * hosting activity, which can also tick all rows or read the ticks through selectAllData and
 * getAllData.
 */
package com.jh.intelligentcommunicate.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.intelligentcommunicate.dto.result.GetNotifyReceiveListRes;
import com.jh.intelligentcommunicate.entity.BaseRequestRes;
import com.jh.intelligentcommunicate.interfaces.INotifyReleaseList;
import com.jh.intelligentcommunicate.presenter.NotifyReceiveListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The receivers of a notice in one receipt state (argument "state": "2" all, "1" confirmed, "0"
 * not confirmed), each with the contacts it was reached by. Outside the "all" page a receiver can
 * be ticked, to be reminded again; the hosting activity (onChangeSelectListener) hears of the
 * count loaded and of each change of the ticks.
 */
public class NotifyReceiveListFragment extends Fragment implements INotifyReleaseList {
    /**
     * Sent as the page size "50". Only page "1" is asked for, so the list shows at most what that
     * one reply holds.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * The one list shared by the adapter, the tap handlers and getAllData. It is final and is
     * cleared and refilled in place, so a reference handed to the activity stays current.
     */
    private final List<GetNotifyReceiveListRes.RelaList> data = new ArrayList<GetNotifyReceiveListRes.RelaList>();
    private NotifyReceiveListPresenter presenter;
    private ReceiverAdapter adapter;
    private TextView emptyView;
    /**
     * Set in onViewCreated. Before that it is null, and selectable() returns true because null is
     * not "2".
     */
    private String state;

    /**
     * Implemented by the hosting activity, not passed in. listener() checks getActivity() on every
     * call and returns null when the activity does not implement it.
     */
    public interface onChangeSelectListener {
        /** The receivers of the page were loaded; receiveCount of them. */
        void loadComplete(int receiveCount);

        /** A tick changed; mdata are all receivers of the page with their ticks. */
        void selectAllData(List<GetNotifyReceiveListRes.RelaList> mdata);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReceiverAdapter();
        list.setAdapter(adapter);
        root.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The empty text is added after the list, so when visible it is drawn over the list in the
        // FrameLayout.
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无数据");
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments fall back to state "2", which shows no ticks, and to a null releaseId.
        state = args == null ? "2" : args.getString("state", "2");
        presenter = new NotifyReceiveListPresenter(this);
        presenter.setReleaseId(args == null ? null : args.getString("releaseId"));
        presenter.setState(state);
        presenter.setPageIndex("1");
        presenter.setPageSize(String.valueOf(PAGE_SIZE));
        // The id, state, page and size are all set before the request. Its result arrives later in
        // getReleaseListSuccessed or getReleaseListFailed.
        presenter.getReceiveList();
    }

    private boolean selectable() {
        // Ticks are allowed on the "1" and "0" pages but not on "2". For example, state "0" gives
        // true and state "2" gives false.
        return !"2".equals(state);
    }

    /** Ticks (true) or clears (false) every receiver of the page. */
    public void selectAllData(boolean select) {
        for (GetNotifyReceiveListRes.RelaList r : data) {
            // Ticking is masked by selectable(). On state "1", selectAllData(true) ticks every
            // row; on state "2" it stores false for each row, so that page can only be cleared.
            r.setSelected(select && selectable());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** All receivers of the page, with their ticks. */
    public List<GetNotifyReceiveListRes.RelaList> getAllData() {
        // Returns the live list, not a copy. Changes the caller makes alter what the adapter
        // shows, and a later load empties it.
        return data;
    }

    private onChangeSelectListener listener() {
        return getActivity() instanceof onChangeSelectListener ? (onChangeSelectListener) getActivity() : null;
    }

    @Override
    public void getReleaseListSuccessed(GetNotifyReceiveListRes res) {
        // A new reply replaces the previous receivers instead of adding to them, so earlier ticks
        // are lost along with their objects.
        data.clear();
        if (res.getRelaList() != null) {
            data.addAll(res.getRelaList());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // Reports the count only when this page is the one shown. A page loaded off screen reports
        // its count later from setUserVisibleHint.
        if (listener() != null && isVisibleOnPager()) {
            listener().loadComplete(data.size());
        }
    }

    /** Whether this page is the one shown (the activity reads counts of the shown page only). */
    private boolean isVisibleOnPager() {
        return getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter is null until onViewCreated, so a visibility change before the view exists
        // reports nothing. After that it reports the size of the current data, which is 0 while
        // the first load is still pending.
        if (isVisibleToUser && presenter != null && listener() != null) {
            listener().loadComplete(data.size());
        }
    }

    @Override
    public void getReleaseListFailed(String errorMsg, boolean isNetWorkError) {
        if (emptyView != null) {
            // On failure data is left as it was and the text covers the list. A network error gets
            // its own message; otherwise the server's message is shown, or the empty-data text
            // when that message is empty.
            emptyView.setText(isNetWorkError ? "网络异常，请稍后再试" : (TextUtils.isEmpty(errorMsg) ? "暂无数据" : errorMsg));
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void submitAgainReleaseSuccess(BaseRequestRes res) {
    }

    @Override
    public void submitAgainReleaseFail(String errorMsg, boolean isNetWorkError) {
    }

    private class ReceiverAdapter extends RecyclerView.Adapter<ReceiverAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Converts 12 dp to pixels for the row padding and the gap after the tick.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            TextView tick = new TextView(context);
            tick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tick.setPadding(0, 0, pad, 0);
            row.addView(tick);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            TextView links = new TextView(context);
            links.setTextColor(Color.GRAY);
            texts.addView(name);
            texts.addView(links);
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            return new Holder(row, tick, name, links);
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            final GetNotifyReceiveListRes.RelaList item = data.get(position);
            holder.name.setText(item.getStoreName());
            StringBuilder sb = new StringBuilder();
            if (item.getLinkList() != null) {
                for (GetNotifyReceiveListRes.RelaList.LinkList link : item.getLinkList()) {
                    // Contacts with an empty or null name are skipped, and "、" goes only between
                    // names. For example, names "Li", null and "Wang" show as "Li、Wang".
                    if (!TextUtils.isEmpty(link.getLinkName())) {
                        if (sb.length() > 0) {
                            sb.append("、");
                        }
                        sb.append(link.getLinkName());
                    }
                }
            }
            holder.links.setText(sb.toString());
            // On the "2" page the tick is hidden and the row gets a null click listener. Setting
            // null also removes any listener left from an earlier bind of a recycled row.
            holder.tick.setVisibility(selectable() ? View.VISIBLE : View.GONE);
            holder.tick.setText(item.isSelected() ? "\u2611" : "\u2610");
            holder.itemView.setOnClickListener(selectable() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelected(!item.isSelected());
                    // Redraws only this row, then passes the whole list, not just the changed
                    // item, so the activity receives every receiver with its current tick.
                    notifyItemChanged(position);
                    if (listener() != null) {
                        listener().selectAllData(data);
                    }
                }
            } : null);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tick;
            final TextView name;
            final TextView links;

            Holder(View itemView, TextView tick, TextView name, TextView links) {
                super(itemView);
                this.tick = tick;
                this.name = name;
                this.links = links;
            }
        }
    }
}
