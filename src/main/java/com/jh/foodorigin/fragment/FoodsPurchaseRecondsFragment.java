/*
 * Fetches one store's purchase records a page at a time and shows each record as a two-line text
 * row in a plain list inside a pull-to-refresh container. Creating the view and both pulls all
 * call load(). load() builds a FootsBaseTask whose request carries the page number captured at
 * that moment. The task's callback either replaces the two parallel lists (page 1) or adds to
 * them, then refreshes the adapter. pageNum is the only paging state: pull-up raises it, pull-down
 * resets it, and a failed later page lowers it again.
 */
package com.jh.foodorigin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.about.view.PullToRefreshView;
import com.jh.foodorigin.interfaces.callback.FoodsCallBack;
import com.jh.foodorigin.model.PurchaseRecordModel;
import com.jh.foodorigin.model.dto.PurchaseRecordListDto;
import com.jh.foodorigin.model.param.PurchaseRecordRequest;
import com.jh.foodorigin.net.FoodsManagerContants;
import com.jh.foodorigin.net.FootsBaseTask;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's purchase records (argument "storeId"), newest first, a page at a time (pull down to
 * reload, pull up for more): goods, amount, supplier and date.
 */
public class FoodsPurchaseRecondsFragment extends Fragment implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {
    /**
     * Kept in step with rows: index i of both lists is the same record, and the two are always
     * cleared and filled together.
     */
    private final List<PurchaseRecordModel> records = new ArrayList<>();
    /**
     * Backing list of the adapter, so rows appear by adding here and calling notifyDataSetChanged.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private PullToRefreshView refreshView;
    private TextView emptyView;
    private String storeId;
    /**
     * One-based number of the page last asked for.
     */
    private int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, storeId stays null and the load still runs with it.
        storeId = getArguments() == null ? null : getArguments().getString("storeId");
        FrameLayout root = new FrameLayout(getContext());
        refreshView = new PullToRefreshView(getContext());
        refreshView.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        refreshView.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        root.addView(refreshView);
        // Added after the refresh view in the FrameLayout, so it draws on top of the list; it
        // stays hidden until a load ends with no records held.
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("\u6682\u65e0\u91c7\u8d2d\u8bb0\u5f55");
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        load();
        return root;
    }

    public List<PurchaseRecordModel> getRecords() {
        return records;
    }

    private void load() {
        // Copied because pageNum can change before the reply arrives; both the request and the
        // callback use this copy to know which page the reply is for.
        final int page = pageNum;
        JHTaskExecutor.getInstance().addTask(new FootsBaseTask<PurchaseRecordListDto, PurchaseRecordRequest>(getContext(),
                new FoodsCallBack<PurchaseRecordListDto>() {
                    @Override
                    public void success(PurchaseRecordListDto obj) {
                        // Both indicators are ended whichever pull started the load, because the
                        // callback cannot tell which one it was.
                        refreshView.onHeaderRefreshComplete();
                        refreshView.onFooterRefreshComplete();
                        // A first page replaces everything held; any later page is added at the
                        // end.
                        if (page == 1) {
                            records.clear();
                            rows.clear();
                        }
                        if ("true".equals(obj.getIsSuccess()) && obj.getContent() != null) {
                            for (PurchaseRecordModel r : obj.getContent()) {
                                records.add(r);
                                // Each row is the goods name, two spaces, then amount and unit run
                                // together, a line break, then supplier, two spaces and date. Any
                                // null part becomes empty text. For example, Rice, 5, kg, Farm and
                                // no date give "Rice  5kg" over "Farm  ".
                                rows.add(r.getGoodsName() + "  " + (r.getAmount() == null ? "" : r.getAmount())
                                        + (r.getUnit() == null ? "" : r.getUnit()) + "\n"
                                        + (r.getSupplierName() == null ? "" : r.getSupplierName()) + "  "
                                        + (r.getPurchaseDate() == null ? "" : r.getPurchaseDate()));
                            }
                        } else if (page > 1) {
                            // An unsuccessful reply for a later page moves pageNum back, so the
                            // next pull-up asks for that page again. For example, while on page 2,
                            // pull-up asks for 3; the reply fails and pageNum returns to 2.
                            pageNum--;
                        }
                        adapter.notifyDataSetChanged();
                        // Puts the placeholder text back, since an earlier failed load may have
                        // replaced it with an error.
                        emptyView.setText("\u6682\u65e0\u91c7\u8d2d\u8bb0\u5f55");
                        emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void fail(String errMsg) {
                        refreshView.onHeaderRefreshComplete();
                        refreshView.onFooterRefreshComplete();
                        if (page > 1) {
                            pageNum--;
                        }
                        // The error shows only when nothing is held; rows already in the list stay
                        // as they were.
                        emptyView.setText(errMsg);
                        emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, PurchaseRecordListDto.class, "purchaseParam") {
            @Override
            public PurchaseRecordRequest initRequest() {
                // Page and page size are sent as strings; the size is the shared constant, 20.
                return new PurchaseRecordRequest(storeId, String.valueOf(page),
                        String.valueOf(FoodsManagerContants.FOODS_ONE_PAGE_SIZE));
            }

            @Override
            public String getHttpUrl() {
                return FoodsManagerContants.getFoodsPurchaseRecordsUrl();
            }
        });
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNum = 1;
        load();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pageNum++;
        load();
    }
}
