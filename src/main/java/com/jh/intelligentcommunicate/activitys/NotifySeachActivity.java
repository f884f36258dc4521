/*
 * Lets the user search their published notices by keyword and shows past search keys as tappable
 * tags. A search starts from the keyboard's search action or from a history tag: the key goes into
 * searchKey, is saved through SearchDBHelper, and mRefresh.startRefresh() hands off to the refresh
 * listener, which resets pageNo and calls getNetData. getNetData sends searchKey, pageNo and
 * pageSize to SenderNotifyListPresenter, and results come back through the ISenderNotifyCallback
 * methods, which fill or extend the adapter. pageNo is shared between the listener and those
 * callbacks, so it decides whether a response replaces or appends rows. The history panel and the
 * results region are shown one at a time.
 */
package com.jh.intelligentcommunicate.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.common.bean.ContextDTO;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.SenderNotifyListAdapter;
import com.jh.intelligentcommunicate.db.SearchDBHelper;
import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;
import com.jh.intelligentcommunicate.dto.result.HistorySearchKeyDTO;
import com.jh.intelligentcommunicate.interfaces.ISenderNotifyCallback;
import com.jh.intelligentcommunicate.presenter.SenderNotifyListPresenter;
import com.jh.intelligentcommunicate.views.TagLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.List;

/**
 * 发布的通知搜索页
 */
public class NotifySeachActivity extends JHFragmentActivity implements ISenderNotifyCallback, View.OnClickListener {

    /**
     * 1 for a fresh search and one higher for each load-more; the callbacks read it to choose
     * between replacing and appending rows, and between finishing a refresh and finishing a
     * load-more.
     */
    private int pageNo = 1;
    /**
     * Also the end-of-list threshold: a page with fewer rows than this, say 37, is taken as the
     * last one.
     */
    private int pageSize = 100;

    private EditText et_search;
    private ImageView iv_search_clear,ivHistoryClear; // 删除输入框
    private TextView tv_cancle_search;
    private TagLayout tlHistory;
    private RelativeLayout rlHistoryGroup,rl_data;
    private TwinklingRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    private PbStateView view_pb_state;
    private SenderNotifyListAdapter adapter;
    private List<GetSenderNotifyListRes.RelaList> list;

    private SenderNotifyListPresenter mPresenter;
    /**
     * The last submitted key, not the live box text; it starts empty and is only set when a
     * non-empty trimmed key is submitted.
     */
    private String searchKey = "";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NotifySeachActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notify_seach);
        // Given this activity, which implements ISenderNotifyCallback, as the receiver of list
        // results.
        mPresenter = new SenderNotifyListPresenter(this);
        // initView must run first, because the three calls after it all use the view fields it
        // binds.
        initView();
        setListener();
        initHistory();
        initRecyclerView();
        UmengUtils.onEvent(this, UmengConstant.intelligent_communicate_task, UmengConstant.intelligent_communicate_notify_seach);
    }
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first successful page fills it through setNewData.
        adapter = new SenderNotifyListAdapter(null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from this activity's adapter field rather than the listener's
                // parameter, then opens the detail screen with the row's release id and isBack
                // value.
                GetSenderNotifyListRes.RelaList relaList = NotifySeachActivity.this.adapter.getData().get(position);
                NotifyDetailActivity.startActivity(NotifySeachActivity.this, relaList.getReleaseId(), relaList.getIsBack());
            }
        });
    }

    private void setListener() {
        ivHistoryClear.setOnClickListener(this);
        iv_search_clear.setOnClickListener(this);
        tv_cancle_search.setOnClickListener(this);
        //下拉刷新上拉加载
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // A pull or a startRefresh call restarts from page 1.
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                pageNo = 1;
                //请求网络
                getNetData();
            }

            // Advances pageNo before fetching; getSenderNotifyListFail steps it back if that page
            // fails.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                pageNo++;
                getNetData();
            }
        });
        //搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it even
                // when the box is blank, so a blank key searches nothing, while other actions
                // return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    hideKeyBoard(NotifySeachActivity.this, et_search);
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        searchKey = et_search.getText().toString().trim();
                        if(searchKey!=null&&searchKey.length()>0) {
                            HistorySearchKeyDTO historySearchKeyDTO = new HistorySearchKeyDTO();
                            historySearchKeyDTO.setKey(searchKey);
                            SearchDBHelper.getInstance().insertHistorySearch(historySearchKeyDTO);
                        }
                        // The key is saved before the refresh, so it appears as a tag the next
                        // time initHistory rebuilds the list.
                        mRefresh.startRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
        // 搜索框的文本变化实践监听
        et_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the trimmed text is non-empty; for example,
                // typing three spaces keeps it hidden.
                iv_search_clear.setVisibility(TextUtils.isEmpty(et_search.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
    }
    private void getNetData() {
        // Before every request, first page or later, this hides the empty/no-network view and
        // swaps the history panel for the results region.
        setState(false,false);
        rlHistoryGroup.setVisibility(View.GONE);
        rl_data.setVisibility(View.VISIBLE);
        String currText = et_search.getText().toString().trim();
        // If the user edited the box after searching, the text is put back to searchKey, so a pull
        // or load-more keeps querying the submitted key rather than unsubmitted text.
        if(!searchKey.equals(currText)){
            et_search.setText(searchKey);
        }
        mPresenter.getReceiveList(searchKey, pageNo, pageSize);
    }


    private void initView() {
        et_search = findViewById(R.id.et_search);
        iv_search_clear = findViewById(R.id.iv_search_clear);
        tv_cancle_search = findViewById(R.id.tv_cancle_search);
        tlHistory = findViewById(R.id.tl_search_history);
        ivHistoryClear = findViewById(R.id.iv_search_history_clear);
        rlHistoryGroup = (RelativeLayout) findViewById(R.id.rl_search_history);
        rl_data = (RelativeLayout) findViewById(R.id.rl_data);

        mRefresh = findViewById(R.id.mRefresh);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        view_pb_state = findViewById(R.id.view_pb_state);
        //设置刷新头部
        ProgressLayout headerView = new ProgressLayout(this);
        mRefresh.setHeaderView(headerView);
        //越界时不显示刷新
        mRefresh.setOverScrollRefreshShow(false);
    }

    private void initHistory() {
        //查找历史搜索记录
        List<HistorySearchKeyDTO> historySearchKeyList = SearchDBHelper.getInstance().selectHistorySearch(ContextDTO.getCurrentUserId(),10);
        // The history panel is shown only when the list exists, has entries and its first key is
        // non-empty; otherwise the results region takes its place.
        if (historySearchKeyList == null || historySearchKeyList.size() <= 0 || TextUtils.isEmpty(historySearchKeyList.get(0).getKey())) {
            rlHistoryGroup.setVisibility(View.GONE);
            rl_data.setVisibility(View.VISIBLE);
        } else {
            rlHistoryGroup.setVisibility(View.VISIBLE);
            rl_data.setVisibility(View.GONE);
        }
        for (HistorySearchKeyDTO dto : historySearchKeyList) {
            // Each tag is inflated without a parent. Its inner TextView carries the key as its tag
            // and shares one id, which onClick uses to recognise a tap on any history tag.
            LinearLayout tv = (LinearLayout) LayoutInflater.from(NotifySeachActivity.this).inflate(R.layout.notice_textview_search_tag, null);
            TextView tvHistory = tv.findViewById(R.id.tv_tag_name);
            tvHistory.setText(dto.getKey());
            tvHistory.setTag(dto.getKey());
            tvHistory.setOnClickListener(this);
            tlHistory.addView(tv);
        }
    }

    @Override
    public void getSenderNotifyListSuccess(GetSenderNotifyListRes data) {
        // pageNo tells which gesture is running, so the matching refresh or load-more animation is
        // stopped.
        if(pageNo==1) {
            mRefresh.finishRefreshing();
        }else{
            mRefresh.finishLoadmore();
        }
        // An empty first page shows the no-data state. A null body or list stops here, but an
        // empty list still falls through, clearing the adapter on page 1 and setting the end
        // footer.
        if(data==null||data.getRelaList()==null||data.getRelaList().size()==0){
            if(pageNo==1){
                setState(true,false);
            }
            if(data==null||data.getRelaList()==null){
                return;
            }
        }
        if(pageNo==1){
            adapter.setNewData(data.getRelaList());
        }else{
            adapter.addData(data.getRelaList());
        }
        // Footer choice: with pageSize 100, a page of 100 rows keeps the loading footer, while a
        // page of 40 rows switches to the no-more-data footer.
        if(data.getRelaList().size()<pageSize){
            mRefresh.setBottomView(new LoadNonDataView(this));
        }else{
            mRefresh.setBottomView(new BallPulseView(this));
        }
    }

    @Override
    public void getSenderNotifyListFail(String errMsg, boolean isNoNetWork) {
        // Only a failed first page replaces the list with a no-network or no-data state. A failed
        // later page stops the footer, keeps the rows already shown and steps pageNo back so the
        // next load-more asks for the same page again.
        if(pageNo==1) {
            mRefresh.finishRefreshing();
            setState(true,isNoNetWork);
        }else{
            pageNo--;
            mRefresh.finishLoadmore();
        }
    }

    /**
     * isShow swaps the whole list area for the state view, and isNet then picks the no-network
     * picture over the no-data one; when isShow is false, isNet is ignored.
     */
    public void setState(boolean isShow, boolean isNet) {
        if (isShow) {
            view_pb_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);

            if (isNet) {
                view_pb_state.setNoNetWorkShow(true);
            } else {
                view_pb_state.setNoDataShow(true);
            }
        } else {
            view_pb_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every view registered with this listener is told apart by id, and all history tags share
        // tv_tag_name.
        if (v.getId() == R.id.iv_search_history_clear) {
            toAlertClearHistoryDialog();
        }else if(v.getId() == R.id.tv_tag_name){
            String content = v.getTag().toString();
            // A tag with an empty key is ignored.
            if(content.isEmpty()){
                return;
            }
            et_search.setText(v.getTag().toString());
            // The cursor goes to the end of the inserted key, and the tap then repeats the
            // keyboard search steps: save the key, then start a refresh.
            et_search.setSelection(v.getTag().toString().length());
            searchKey = et_search.getText().toString().trim();
            if(searchKey!=null&&searchKey.length()>0) {
                HistorySearchKeyDTO historySearchKeyDTO = new HistorySearchKeyDTO();
                historySearchKeyDTO.setKey(searchKey);
                SearchDBHelper.getInstance().insertHistorySearch(historySearchKeyDTO);
            }
            mRefresh.startRefresh();
        } else if (v.getId() == R.id.iv_search_clear) {
            // Clearing the text also rebuilds the tags from scratch. removeAllViews comes first
            // because initHistory only appends, and initHistory brings the history panel back if
            // any history exists.
            et_search.setText("");
            tlHistory.removeAllViews();
            initHistory();
        } else if (v.getId() == R.id.tv_cancle_search) {
            finish();
        }
    }

    Dialog dialog;

    private void toAlertClearHistoryDialog() {
        // Kept in a field because both click callbacks dismiss the dialog through it.
        dialog = DialogUtils.createAlertDialog(this, "", "是否清除历史记录?", "取消", "确定", new DialogUtils.OnDiaLogClick() {
            @Override
            public void onLeft() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onRight() {
                if (dialog != null) {
                    //清除历史搜索记录
                    SearchDBHelper.getInstance().clearHistorySearch();
                    // Tags are rebuilt after the stored history is cleared, so initHistory finds
                    // nothing and shows the results region, which is then emptied and set to the
                    // no-data state.
                    tlHistory.removeAllViews();
                    initHistory();
                    adapter.setNewData(null);
                    setState(true,false);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyBoard(Context mContext, View editText) {
        // Closes the soft keyboard of the window that the given view belongs to, found through the
        // view's window token, with no flags.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
