/*
 * Lets the user pick one executor from the list the presenter loads, and returns that person's
 * name and id. The adapter is built with the full list mPersons and the incoming personId. It
 * holds the current pick, which commit reads through getmName and getmUserId. A search replaces
 * the adapter's data with the matching subset mSelectPersons and marks each match with isShow.
 * etClear runs on the clear button, on an empty field or after a search with no match; it unmarks
 * those people and puts the full list back in the adapter.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.adapter.SelectExecutePersonAdapter;
import com.jh.precisecontrolcom.patrol.interfaces.ISelectPersonView;
import com.jh.precisecontrolcom.patrol.presenter.SelectPersonPersenter;
import com.jh.precisecontrolinterface.event.ResSelectPerson;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SelectExecutePersonActivity extends FragmentActivity implements View.OnClickListener, ISelectPersonView, SelectExecutePersonAdapter.OnItemClickListener, TextWatcher {
    private RecyclerView rvSelectPerson;
    private SelectExecutePersonAdapter selectExecutePersonAdapter;
    private Button bnCommit;
    private ImageView btn_search_clear;
    private ImageView img_return;
    private EditText et_search;
    private TextView tv_search;
    private TitleBar titleBar;
    private SelectPersonPersenter selectPersonPersenter;
    private ProgressDialog progressDialog;
    /**
     * Only selectPersonSuccess fills this list. It is the list the adapter was built with, so
     * adding to it and notifying refreshes the view while no search is active.
     */
    private List<ResSelectPerson.ContentBean> mPersons;
    /**
     * Holds search results. A person is added only while their isShow flag is false, so each
     * appears once until etClear resets the flags.
     */
    private List<ResSelectPerson.ContentBean> mSelectPersons;
    private String personId;
    private String name;

    /**
     * personId goes to the adapter. The fragment launcher below sends no personId, so it is null
     * in that case.
     */
    public static void toStartActivity(Activity activity, String personId, int reuqestCode) {
        Intent in = new Intent(activity, SelectExecutePersonActivity.class);
        in.putExtra("personId", personId);
        activity.startActivityForResult(in, reuqestCode);
    }

    public static void toStartAitivty(Fragment fragment, int requestCode) {
        Intent in = new Intent(fragment.getContext(), SelectExecutePersonActivity.class);
        fragment.startActivityForResult(in, requestCode);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execute_select_person);
        bnCommit = findViewById(R.id.bn_commit);
        rvSelectPerson = findViewById(R.id.rv_person);
        bnCommit.setOnClickListener(this);

        btn_search_clear = findViewById(R.id.btn_search_clear);
        img_return = findViewById(R.id.img_return);
        tv_search = findViewById(R.id.tv_search);
        et_search = findViewById(R.id.et_search);

        init();
        initAdapter();
        progressDialog.show();
        selectPersonPersenter.requestUserByUserRoleList();
    }

    private void init() {
        personId = this.getIntent().getStringExtra("personId");
        progressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.wm_loading));
        selectPersonPersenter = new SelectPersonPersenter(this, this);
        img_return.setOnClickListener(this);
        btn_search_clear.setOnClickListener(this);
        et_search.addTextChangedListener(this);
        tv_search.setOnClickListener(this);

    }

    private void initAdapter() {
        mPersons = new ArrayList<>();
        mSelectPersons = new ArrayList<>();
        rvSelectPerson.setLayoutManager(new LinearLayoutManager(this));
        rvSelectPerson.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.self_inspect_EEEEEE)));
        selectExecutePersonAdapter = new SelectExecutePersonAdapter(this, mPersons, personId);
        rvSelectPerson.setAdapter(selectExecutePersonAdapter);
    }

    @Override
    public void onClick(View v) {
        // Returns the adapter's current pick under "name" and "id". The checks that follow cannot
        // match bn_commit, so finish runs only once.
        if (v.getId() == R.id.bn_commit) {
            Intent in = new Intent();
            in.putExtra("name", selectExecutePersonAdapter.getmName());
            in.putExtra("id", selectExecutePersonAdapter.getmUserId());
            setResult(RESULT_OK, in);
            finish();
        }
        if (v.getId() == R.id.img_return) {
            finish();
        } else if (v.getId() == R.id.btn_search_clear) {
            // Setting empty text already triggers afterTextChanged, which calls etClear; the
            // explicit call below then runs it a second time.
            et_search.setText("");
            etClear();
        } else if (v.getId() == R.id.tv_search) {
            // The text is not trimmed, so spaces count toward the match.
            name = et_search.getText().toString();
            if (!TextUtils.isEmpty(name)) {
                selectPerson(name);
            } else {
                Toast.makeText(this, "请输入人员姓名", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void etClear() {
        // Resets the isShow flags so a later search can add these people again, then gives the
        // full list back to the adapter. If nothing has loaded, the adapter keeps its current
        // data.
        if (mSelectPersons.size() > 0 && mSelectPersons != null) {
            for (ResSelectPerson.ContentBean bean : mSelectPersons) {
                bean.setShow(false);
            }
        }
        mSelectPersons.clear();
        if (mPersons != null && mPersons.size() > 0) {
            selectExecutePersonAdapter.setData(mPersons);
            selectExecutePersonAdapter.notifyDataSetChanged();
        }
    }

    private void selectPerson(String name) {
        // Before the list has loaded, a search does nothing and shows no message.
        if (mPersons != null && mPersons.size() > 0) {
            for (ResSelectPerson.ContentBean mPerson : mPersons) {
                // Matches part of the name and is case-sensitive. Results build up: mSelectPersons
                // is not emptied between searches, so searching for one name and then another
                // without clearing shows both sets of people.
                if (mPerson.getName().contains(name)) {
                    if (!mPerson.isShow()) {
                        mPerson.setShow(true);
                        mSelectPersons.add(mPerson);
                    }
                }
            }
            if (mSelectPersons != null && mSelectPersons.size() > 0) {
                selectExecutePersonAdapter.setData(mSelectPersons);
                selectExecutePersonAdapter.notifyDataSetChanged();
            } else {
                // When nothing matches at all, the field is cleared and the full list restored
                // before the toast appears.
                et_search.setText("");
                etClear();
                Toast.makeText(this, "暂无此人,请重新查询", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public void selectPersonSuccess(ResSelectPerson result) {
        progressDialog.dismiss();
        if (result.getContent() != null && result.getContent().size() > 0) {
            mPersons.addAll(result.getContent());
            selectExecutePersonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectPersonFail(String errMsg) {
        // A failure only closes the dialog; the list stays empty and errMsg is not shown.
        progressDialog.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field in any way, including deleting the text by hand, resets the search
        // through etClear.
        if (s.length() == 0) {
            etClear();
        }
    }

}
