/*
 * Lets the user tick any number of people from a list fetched from the server, then returns the
 * ticked people to the calling fragment. The caller passes in its current selection. When the
 * presenter calls back selectPersonSuccess, people from that selection are moved to the top, and
 * the full list mPersons is copied into mPersonsDisplay, which is the list the adapter draws.
 * Search and clear rebuild mPersonsDisplay from mPersons. Row taps flip check flags, and commit
 * reads those flags from mPersons, so people hidden by a search are still returned.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.app.util.CommonUtils;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHBaseActivity;
import com.jh.precisecontrolcom.patrol.adapter.PatrolSelectPersonAdapter;
import com.jh.precisecontrolcom.patrol.interfaces.ISelectPersonView;
import com.jh.precisecontrolcom.patrol.presenter.SelectPersonPersenter;
import com.jh.precisecontrolinterface.event.ResSelectPerson;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PatrolSelectPersonActivity extends JHBaseActivity implements View.OnClickListener, ISelectPersonView {
    private RecyclerView rvSelectPerson;
    private PatrolSelectPersonAdapter patrolSelectPersonAdapter;
    private Button bnCommit;
    private ProgressDialog progressDialog;
    private PbStateView plachHolder;
    private SelectPersonPersenter selectPersonPersenter;
    /**
     * Holds every person the server returned, in display order. Commit reads check flags from
     * here, not from the filtered list.
     */
    private List<ResSelectPerson.ContentBean> mPersons = new ArrayList<>();
    /**
     * Holds the selection the caller passed in under "mPersonsSelect". It is read in init and used
     * only to reorder the list and reuse the caller's beans in selectPersonSuccess.
     */
    private List<ResSelectPerson.ContentBean> mPersonsSelect;
    /**
     * initAdapter gives this same list instance to the adapter, so the code only clears and
     * refills it and never replaces it.
     */
    private List<ResSelectPerson.ContentBean> mPersonsDisplay = new ArrayList<>();
    private ImageView img_return;
    private ImageView btn_search_clear;
    private EditText et_search;
    private TextView tv_search;
    private String keyword;
    private TextView tv_person_title;

    /**
     * Sends the prior selection as a Serializable extra, so contentList must be a serializable
     * List such as ArrayList. The result comes back under "mPersonsSelectAfter".
     */
    public static void toStartActivity(Fragment fragment, List<ResSelectPerson.ContentBean> contentList, int requestCode){
        Intent in = new Intent(fragment.getContext(), PatrolSelectPersonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mPersonsSelect",(Serializable) contentList);
        in.putExtras(bundle);
        fragment.startActivityForResult(in,requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_select_person);
        img_return = findViewById(R.id.img_return);
        btn_search_clear = findViewById(R.id.btn_search_clear);
        tv_search = findViewById(R.id.tv_search);
        et_search = findViewById(R.id.et_search);
        bnCommit = findViewById(R.id.bn_commit);
        plachHolder = findViewById(R.id.stateview);
        rvSelectPerson = findViewById(R.id.rv_person);
        tv_person_title = findViewById(R.id.tv_person_title);
        bnCommit.setOnClickListener(this);
        // init creates progressDialog and selectPersonPersenter, and the calls below need both.
        init();
        initAdapter();
        // The dialog is shown before the request and dismissed in both selectPersonSuccess and
        // selectPersonFail.
        progressDialog.show();
        selectPersonPersenter.requestUserByUserRoleList();
    }

    @Override
    public void init(){
        mPersonsSelect = (List<ResSelectPerson.ContentBean>) getIntent().getSerializableExtra("mPersonsSelect");
        progressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.wm_loading));
        selectPersonPersenter = new SelectPersonPersenter(this, this);
        img_return.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        btn_search_clear.setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action filters the list. Other editor actions return
                // false, so the system handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoftInputFromWindow(et_search);
                    keyword = et_search.getText().toString().trim();
                    mPersonsDisplay.clear();
                    for (ResSelectPerson.ContentBean person : mPersons) {
                        // Matches part of the name and is case-sensitive. An empty keyword matches
                        // everyone, because contains("") is true.
                        if (person.getName().contains(keyword)) {
                            mPersonsDisplay.add(person);
                        }
                    }
                    patrolSelectPersonAdapter.notifyDataSetChanged();
                    if (mPersonsDisplay.size() > 0) {
                        plachHolder.setDataShow(false);
                    } else {
                        plachHolder.setNoDataShow(false);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        rvSelectPerson.setLayoutManager(new LinearLayoutManager(this));
        rvSelectPerson.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.self_inspect_EEEEEE)));
        patrolSelectPersonAdapter = new PatrolSelectPersonAdapter(this, mPersonsDisplay);
        rvSelectPerson.setAdapter(patrolSelectPersonAdapter);
        patrolSelectPersonAdapter.setOnItemClickListener(new PatrolSelectPersonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Toggles the tapped row. It then finds the entry with the same userId in mPersons
                // and copies the flag there, so mPersons stays in step for commit even if the two
                // lists held different bean objects.
                if (mPersonsDisplay.get(position).isCheck()) {
                    mPersonsDisplay.get(position).setCheck(false);
                } else {
                    mPersonsDisplay.get(position).setCheck(true);
                }
                for (ResSelectPerson.ContentBean person : mPersons) {
                    if (person.getUserId().equals(mPersonsDisplay.get(position).getUserId())) {
                        person.setCheck(mPersonsDisplay.get(position).isCheck());
                        break;
                    }
                }
                patrolSelectPersonAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bn_commit) {
            CommonUtils.hideSoftInputFromWindow(et_search);
            List<ResSelectPerson.ContentBean> mPersonsSelectAfter = new ArrayList<>();
            // Reads mPersons rather than mPersonsDisplay, so people ticked before a narrowing
            // search are still returned.
            for (ResSelectPerson.ContentBean person : mPersons) {
                if (person.isCheck()) {
                    mPersonsSelectAfter.add(person);
                }
            }
            Intent in = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mPersonsSelectAfter",(Serializable) mPersonsSelectAfter);
            in.putExtras(bundle);
            setResult(RESULT_OK,in);
            finish();
        }else if(v.getId() == R.id.img_return){
            finish();
        }else if(v.getId() == R.id.tv_search) {
            CommonUtils.hideSoftInputFromWindow(et_search);
            keyword = et_search.getText().toString().trim();
            mPersonsDisplay.clear();
            for (ResSelectPerson.ContentBean person : mPersons) {
                if (person.getName().contains(keyword)) {
                    mPersonsDisplay.add(person);
                }
            }
            patrolSelectPersonAdapter.notifyDataSetChanged();
            if (mPersonsDisplay.size() > 0) {
                plachHolder.setDataShow(false);
            } else {
                plachHolder.setNoDataShow(false);
            }
        }else if(v.getId() == R.id.btn_search_clear) {
            CommonUtils.hideSoftInputFromWindow(et_search);
            // When the field is already blank there is nothing to reset, so the method returns
            // early. Otherwise the full list is shown again.
            if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                return;
            } else {
                et_search.setText("");
                keyword = "";
                mPersonsDisplay.clear();
                mPersonsDisplay.addAll(mPersons);
                patrolSelectPersonAdapter.notifyDataSetChanged();
                if (mPersonsDisplay.size() > 0) {
                    plachHolder.setDataShow(false);
                } else {
                    plachHolder.setNoDataShow(false);
                }
            }
        }
    }

    @Override
    public void selectPersonSuccess(ResSelectPerson result) {
        progressDialog.dismiss();
        // A null or empty content list hides the title and the commit button and shows the no-data
        // placeholder instead.
        if (result.getContent() != null && result.getContent().size() > 0) {
            tv_person_title.setVisibility(View.VISIBLE);
            bnCommit.setVisibility(View.VISIBLE);
            plachHolder.setDataShow(false);
            mPersons.addAll(result.getContent());
            // Moves the caller's selected people to the front. Each server entry whose userId
            // matches a passed-in bean is removed, and the passed-in bean is added in its place,
            // so the list shows that bean's check flag. For example, server [A, B, C] with
            // selection [C'] gives [C', A, B]. A selected id that the server did not return is
            // dropped.
            if (mPersonsSelect.size() > 0 && mPersons.size() > 0) {
                List<ResSelectPerson.ContentBean> mPersonsSelectAfter = new ArrayList<>();
                for (ResSelectPerson.ContentBean personSelect : mPersonsSelect) {
                    Iterator<ResSelectPerson.ContentBean> iterator = mPersons.iterator();
                    while (iterator.hasNext()) {
                        ResSelectPerson.ContentBean person = iterator.next();
                        if (person.getUserId().equals(personSelect.getUserId())) {
                            iterator.remove();
                            mPersonsSelectAfter.add(personSelect);
                        }
                    }
                }
                if (mPersonsSelectAfter.size() > 0) {
                    mPersons.addAll(0,mPersonsSelectAfter);
                }
            }
            mPersonsDisplay.clear();
            mPersonsDisplay.addAll(mPersons);
            patrolSelectPersonAdapter.notifyDataSetChanged();
        } else {
            tv_person_title.setVisibility(View.GONE);
            bnCommit.setVisibility(View.GONE);
            plachHolder.setNoDataShow(false);
        }
    }

    @Override
    public void selectPersonFail(String errMsg) {
        // errMsg is not shown; the user sees only the no-data placeholder.
        progressDialog.dismiss();
        plachHolder.setNoDataShow(false);
    }
}
