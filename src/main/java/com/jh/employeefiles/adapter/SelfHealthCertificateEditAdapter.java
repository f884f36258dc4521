/*
 * Builds the editing screen for health certificates as one list. Position 0 is a header card for
 * the current certificate, with either a store search box or a bind switch depending on roleType;
 * the following positions show the other certificates. setHeadHealth and setData feed the two
 * parts, and each triggers a full refresh. The header's search runs a network lookup by company
 * name; on a hit it writes the found store's id and name into the head model and marks it bound.
 * The header's certificate view is also remembered so that saveHealthView can render it to an
 * image.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.employeefiles.R;
import com.jh.employeefiles.inter.IEmployeeHealthListener;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.tasks.req.HealthSelfListReq;
import com.jh.employeefiles.tasks.res.HealthSearchStoreRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.employeefiles.views.HealthCertificateView;
import com.jh.employeefiles.views.SwitchButtonView;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.netstate.NetStateUtils;
import com.jh.patrolupload.view.CustomerDialogUtils;

import java.util.List;

/**
 * Mixes two holder types under the base ViewHolder type, so binding tells them apart with
 * instanceof.
 */
public class SelfHealthCertificateEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context = null;
    private List<HealthCertificateModel> otherList;
    /**
     * Exposed through getHeadModel; the search, switch and delete handlers change this object in
     * place rather than replacing it.
     */
    private HealthCertificateModel headHealthCertificateModel;
    /**
     * View type codes: position 0 gets TYPE_HEADER and every other position gets TYPE_NORMAL.
     */
    final private int TYPE_HEADER = 0;
    final private int TYPE_NORMAL = -1;
    private int roleType = 0;
    private String userId;
    /**
     * Set by the most recently constructed HeaderViewHolder, and used by saveHealthView.
     */
    private HealthCertificateView nowHealthView = null;
    private IEmployeeHealthListener healthListener = null;

    public SelfHealthCertificateEditAdapter(Context mcontext,int roleType,String userId,IEmployeeHealthListener healthListener) {
        if (this.otherList != null) {
            this.otherList.clear();
        }

        this.context = mcontext;
        this.roleType = roleType;
        this.userId = userId;
        this.healthListener = healthListener;
    }

    /**
     * A null list is ignored and the previous list kept, but the refresh still runs.
     */
    public void setData(List<HealthCertificateModel> mOtherList) {
        if (mOtherList != null) {
            otherList = mOtherList;
        }
        notifyDataSetChanged();
    }

    public void setHeadHealth(HealthCertificateModel headHealthCertificateModel) {
        this.headHealthCertificateModel = headHealthCertificateModel;
        notifyDataSetChanged();
    }

    public HealthCertificateModel getHeadModel() {
        return headHealthCertificateModel;
    }

    public void onlyNotify() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one more than the number of other certificates, to hold the header; e.g. 3 others
        // give 4 rows, and a null list gives only the header row.
        return otherList == null ? 1 : otherList.size() + 1;
    }

    /**
     * 0代表第一个头
     **/
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER :  TYPE_NORMAL;// 这一步必须要做,否则不好判断对象
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(context).inflate(R.layout.activity_self_health_certification_edit_head, parent, false);
            holder = new HeaderViewHolder(v);
        }else {
            View v = LayoutInflater.from(context).inflate(R.layout.activity_self_health_certification_edit_normal, parent, false);
            holder = new NormalViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            if (holder instanceof NormalViewHolder ) {
                //非第一个的布局
                final NormalViewHolder mHolder = (NormalViewHolder) holder;

                // With 3 other certificates, positions 1..3 read indices 0..2.
                final HealthCertificateModel result = otherList.get(position - 1); // 注意要减1,要不会索引越界
                if (result != null) {
                    mHolder.healthView.setRoleType(roleType,userId);
                    // All six display flags are off for these rows, whereas the header turns on
                    // the fifth.
                    mHolder.healthView.setShowView(false,false,false,false,false,false);
                    mHolder.healthView.setModel(result);

                }
            } else if (holder instanceof  HeaderViewHolder) {
                final HeaderViewHolder mHolder = (HeaderViewHolder) holder;
                final HealthCertificateModel result = headHealthCertificateModel;
                // With no head model, the header position is still counted but its root view is
                // hidden.
                if (result == null) {
                    mHolder.setItemView(false);
                } else {
                    mHolder.setItemView(true);

                    //是否显示历史标题
                    if (roleType == 1) {
                        mHolder.history_top.setVisibility(View.VISIBLE);
                        mHolder.history_title.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.history_top.setVisibility(View.GONE);
                        mHolder.history_title.setVisibility(View.GONE);
                    }

                    // result and headHealthCertificateModel are the same object here, so both
                    // calls set one flag: a closed switch means not bound.
                    mHolder.switch_view.setOnChangeListener(new SwitchButtonView.onChangClickListener() {
                        @Override
                        public void onChange(View view, boolean isClose) {
                            result.setBinded(!isClose);
                            headHealthCertificateModel.setBinded(!isClose);

                        }
                    });
                    // A store id that is neither empty nor the constant compared here sets binded
                    // back to true on every bind of the header.
                    if (! TextUtils.isEmpty(result.getStoreId()) && !"00000000-0000-0000-0000-000000000000".equals(result.getStoreId())){
                        result.setBinded(true);
                    }

                    //编辑框变化监听
                    if (mHolder.searchWatcher != null) {
                        mHolder.search_store.removeTextChangedListener(mHolder.searchWatcher);
                    }
                    mHolder.searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            // The delete icon is visible only while the search box holds text.
                            if (! TextUtils.isEmpty(s.toString())) {
                                mHolder.icon_del.setVisibility(View.VISIBLE);
                            } else {
                                mHolder.icon_del.setVisibility(View.GONE);
                            }

                        }
                    };
                    mHolder.search_store.addTextChangedListener(mHolder.searchWatcher);


                    mHolder.search_store.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // Accepts either the keyboard's send action or an Enter key event.
                            if( actionId == EditorInfo.IME_ACTION_SEND || (event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                                // 软键盘发送时 event 可能为空
                                switch (event == null ? KeyEvent.ACTION_UP : event.getAction()){
                                    // A hardware Enter delivers both a down and an up event, and
                                    // only the up event searches, so one press runs one lookup. A
                                    // null event from the send action is treated as an up event.
                                    case KeyEvent.ACTION_UP:
                                        String storeName = mHolder.search_store.getText().toString();
                                        onSearchStore(storeName,mHolder.search_store,mHolder.show_storename);
                                        hiddenKeyBoad(mHolder.search_store);
                                        break;
                                    default:
                                        break;
                                }
                                // Returns true for both the down and the up event, so the key
                                // event counts as handled.
                                return true;
                            }
                            return false;
                        }
                    });


                    // roleType 0 or 2 gets the search box prefilled with the company name; any
                    // other value gets the bind switch instead.
                    if (roleType == 0 || roleType == 2) {
                        mHolder.ll_searchview.setVisibility(View.VISIBLE);
                        mHolder.ll_bindview.setVisibility(View.GONE);
                        // Runs after the watcher is attached, so setting the text also updates the
                        // delete icon.
                        mHolder.search_store.setText(result.getCpyName());

                        if (!TextUtils.isEmpty(headHealthCertificateModel.getCpyName())) {
                            mHolder.show_storename.setText(headHealthCertificateModel.getCpyName());
                            mHolder.show_storename.setVisibility(View.VISIBLE);
                        } else {
                            mHolder.show_storename.setVisibility(View.GONE);
                        }
                    } else {
                        mHolder.show_storename.setVisibility(View.GONE);
                        mHolder.ll_searchview.setVisibility(View.GONE);
                        mHolder.ll_bindview.setVisibility(View.VISIBLE);

                        // Any store id passing the earlier check has already set binded, so this
                        // condition comes down to binded being false.
                        if (!result.isBinded() && (TextUtils.isEmpty(result.getStoreId()) || "00000000-0000-0000-0000-000000000000".equals(result.getStoreId()))) {
                            mHolder.switch_view.setChange(false);
                            mHolder.show_storename.setVisibility(View.GONE);
                        } else {
                            mHolder.switch_view.setChange(true);
                        }
                    }


                    //删除搜索
                    mHolder.icon_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the text fires the watcher, which hides the icon. Only the
                            // bound flag is cleared; the store id stays on the model.
                            mHolder.show_storename.setVisibility(View.GONE);
                            mHolder.search_store.setText("");
                            headHealthCertificateModel.setBinded(false);
                        }
                    });

                    // The text is refreshed whatever the role; its visibility was decided above.
                    mHolder.show_storename.setText(result.getCpyName());
                    mHolder.healthView.setRoleType(roleType,userId);
                    // The header turns on the fifth display flag and is the only row given the
                    // health listener.
                    mHolder.healthView.setShowView(false,false,false,false,true,false);
                    mHolder.healthView.setHealthListener(healthListener);
                    mHolder.healthView.setModel(result);

                }
            }
        }
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public HealthCertificateView healthView; //健康证View

        public NormalViewHolder(final View itemView) {
            super(itemView);
            healthView = itemView.findViewById(R.id.health_view);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private View itemView;
        public HealthCertificateView healthView; //健康证View
        private EditText search_store;
        private SwitchButtonView switch_view;
        private TextView show_storename;
        private View history_top;
        private TextView history_title;
        private LinearLayout ll_bindview;
        private LinearLayout ll_searchview;
        private ImageView icon_del;
        private TextWatcher searchWatcher;
        public HeaderViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            healthView = itemView.findViewById(R.id.health_view);
            ll_bindview = itemView.findViewById(R.id.ll_bindview);
            ll_searchview = itemView.findViewById(R.id.ll_searchview);
            switch_view = itemView.findViewById(R.id.switch_view);
            search_store = itemView.findViewById(R.id.search_store);
            history_top = itemView.findViewById(R.id.history_top);
            history_title = itemView.findViewById(R.id.history_title);
            icon_del = itemView.findViewById(R.id.icon_del);
            show_storename = itemView.findViewById(R.id.show_storename);

            // Records this header's certificate view in the adapter so saveHealthView can reach
            // it.
            nowHealthView = healthView;

        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Hides the whole header card rather than removing its position from the count.
         */
        public void setItemView(boolean isVisiable) {
            itemView.setVisibility(isVisiable?View.VISIBLE:View.GONE);
        }

    }

    private void hiddenKeyBoad(EditText ed){
        InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            imm.hideSoftInputFromWindow(ed.getWindowToken(),0);
        }
    }

    /**
     * Does nothing until a header holder has been created.
     */
    public void saveHealthView() {
        if (nowHealthView != null) {
            nowHealthView.saveViewToImg();
        }
    }

    /**
     * Shows a progress dialog, posts the name query and hides the dialog first on either outcome.
     * The caller passes in the header's views, so the callback updates them directly without a
     * rebind.
     */
    public void onSearchStore(final String searchStr, final EditText ed, final TextView storeName) {
        HealthSelfListReq request = new HealthSelfListReq();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setCpyName(searchStr);
        CustomerDialogUtils.showDialogProgress(context, "");
        HttpRequestUtils.postHttpData(request, HttpUtils.GetStoreNameOrgByName(), new ICallBack<HealthSearchStoreRes>() {
            @Override
            public void success(HealthSearchStoreRes obj) {
                CustomerDialogUtils.hiddenDialogProgress();
                // A null response, a failure flag or empty data all lead to the not-found message.
                // Only the first match is used.
                if (obj != null && obj.isSuccess() && obj.getData() != null && obj.getData().size() > 0) {
                    HealthSearchStoreRes.SearchStore store = obj.getData().get(0);
                    ed.setText(store.getStoreName());
                    storeName.setText(store.getStoreName());
                    storeName.setVisibility(View.VISIBLE);
                    headHealthCertificateModel.setStoreId(store.getStoreId());
                    headHealthCertificateModel.setCpyName(store.getStoreName());
                    headHealthCertificateModel.setBinded(true);
                } else {
                    showMessage("未搜索到该单位");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                CustomerDialogUtils.hiddenDialogProgress();
                // The no-network case shows the network state toast; otherwise the server's error
                // text is shown.
                if (isNoNetWork) {//网络未连接
                    showMessage(NetStateUtils.getNoNetToast(context)); //显示网络未接提示
                } else {//网络已连接
                    showMessage(errMsg);
                }
            }
        }, HealthSearchStoreRes.class);
    }

    /**
     * 显示警告
     * @param message
     */
    public void showMessage(final String message) {
        // Empty messages and a null context are skipped silently, so an empty error text shows
        // nothing.
        if (!TextUtils.isEmpty(message) && null != context) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
