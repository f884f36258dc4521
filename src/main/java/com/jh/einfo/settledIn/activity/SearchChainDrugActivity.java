/*
 * Lets the user search chain drugs by name for a store and return one chosen drug to the calling
 * screen. Each edit of the search box sends the trimmed text and the store id to
 * ChainDrugPresenter. Its success or error callback refills the list shared with
 * ChainDrugListAdapter or shows the empty state. The adapter tracks the selection and enables the
 * confirm button through its update callback. The confirm click then returns drug_name and drug_id
 * with RESULT_OK.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jh.app.util.BaseToast;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.adapter.ChainDrugListAdapter;
import com.jh.einfo.settledIn.entity.ResChainDrugListDto;
import com.jh.einfo.settledIn.interfaces.view.ISearchChainDrugCallBack;
import com.jh.einfo.settledIn.presenter.ChainDrugPresenter;
import com.jh.einfo.widgets.StoreStateView;

import java.util.ArrayList;
import java.util.List;

public class SearchChainDrugActivity extends StroreApplyBaseActivity implements View.OnClickListener, ISearchChainDrugCallBack {

    private String drugName;
    private ImageView ivDrugSearchReturn;
    private ImageView ivChainDrugCancel;
    private EditText etChainDrugSearch;
    private RecyclerView rvRelationChainDrug;
    private Button btnChainConfirm;
    private ChainDrugListAdapter chainDrugListAdapter;
    private ChainDrugPresenter chainDrugPresenter;
    private List<ResChainDrugListDto.ContentBean> list;
    private String id;
    private String emId;
    private StoreStateView sv_search_chain_list;

    /**
     * The caller's storeId travels as the emId extra and id as the id extra; the picked drug
     * reaches the caller's onActivityResult under the given requestCode.
     */
    public static void toStartActivityForResult(Activity activity, int requestCode, String id, String storeId) {
        Intent intent = new Intent(activity, SearchChainDrugActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("emId", storeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach_chain_drug);
        id = getIntent().getStringExtra("id");
        emId = getIntent().getStringExtra("emId");
        initView();
        // The presenter must exist before initListener runs, because the text watcher calls it on
        // every edit.
        getData();
        initListener();
        // The list and adapter are built here; no search runs until the text changes, so the
        // callbacks always find them ready.
        initAdapter();
    }

    private void initView() {
        ivDrugSearchReturn = (ImageView) findViewById(R.id.iv_drug_search_return);
        ivChainDrugCancel = (ImageView) findViewById(R.id.iv_chain_drug_cancel);
        etChainDrugSearch = (EditText) findViewById(R.id.et_chain_drug_search);
        rvRelationChainDrug = (RecyclerView) findViewById(R.id.rv_relation_chain_drug);
        btnChainConfirm = (Button) findViewById(R.id.btn_chain_confirm);
        sv_search_chain_list = (StoreStateView) findViewById(R.id.sv_search_chain_list);
    }

    private void initAdapter() {
        list = new ArrayList<>();
        rvRelationChainDrug.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // id is passed to the adapter, which holds the current selection that is read back through
        // getId and getName on confirm.
        chainDrugListAdapter = new ChainDrugListAdapter(this, list, id);
        rvRelationChainDrug.setAdapter(chainDrugListAdapter);
        chainDrugListAdapter.updateButtonListener(new ChainDrugListAdapter.OnUpdateButton() {
            @Override
            public void updateBtn() {
                // The confirm button is enabled only here, and it is disabled again whenever a
                // search returns nothing or fails.
                btnChainConfirm.setEnabled(true);
            }
        });
    }

    private void initListener() {
        ivDrugSearchReturn.setOnClickListener(this);
        ivChainDrugCancel.setOnClickListener(this);
        btnChainConfirm.setOnClickListener(this);
        etChainDrugSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the clear from the cancel button, so each
                // keystroke sends a request with the current trimmed text, which may be empty.
                drugName = etChainDrugSearch.getText().toString().trim();
                chainDrugPresenter.getChainDrugList(drugName, emId);
            }
        });
    }

    private void getData() {
        chainDrugPresenter = new ChainDrugPresenter(this, this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_drug_search_return) {
            finish();
        } else if (v.getId() == R.id.iv_chain_drug_cancel) {

            // Clearing the field fires afterTextChanged, which searches with an empty name.
            etChainDrugSearch.setText("");
        } else if (v.getId() == R.id.btn_chain_confirm) {

            // Nothing is returned until the adapter holds both a selected id and a name; a tap
            // without a selection does nothing.
            if (!TextUtils.isEmpty(chainDrugListAdapter.getId()) && !TextUtils.isEmpty(chainDrugListAdapter.getName())) {
                //将选择的连锁药品返回给上个页面
                BaseToast.getInstance(this, "关联成功").show();
                Intent intent = new Intent();
                intent.putExtra("drug_name", chainDrugListAdapter.getName());
                intent.putExtra("drug_id", chainDrugListAdapter.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void getChainDrugListSuccess(ResChainDrugListDto chainDrugDto) {
        // A null or empty content list clears the rows, shows the no-data state and disables
        // confirm.
        if (chainDrugDto.getContent() == null || chainDrugDto.getContent().size() <= 0) {
            list.clear();
            chainDrugListAdapter.notifyDataSetChanged();
            sv_search_chain_list.setVisibility(View.VISIBLE);
            sv_search_chain_list.setNoDataShow();
            btnChainConfirm.setEnabled(false);
        } else {
            // Rows are replaced in place because the adapter keeps a reference to this same list
            // object.
            list.clear();
            list.addAll(chainDrugDto.getContent());
            chainDrugListAdapter.notifyDataSetChanged();
            sv_search_chain_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void getChainDrugListError(String msg) {
        // An error is handled like an empty result; msg is not shown to the user.
        list.clear();
        chainDrugListAdapter.notifyDataSetChanged();
        sv_search_chain_list.setVisibility(View.VISIBLE);
        sv_search_chain_list.setNoDataShow();
        btnChainConfirm.setEnabled(false);
    }
}
