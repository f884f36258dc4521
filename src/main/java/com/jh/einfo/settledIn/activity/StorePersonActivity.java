/*
 * Shows a store's current people and lets the user add new ones, then saves both through
 * StorePersonPresenter. A caller opens it with startStorePersonActivity and waits for a result.
 * onCreate reads the intent extras, asks the presenter for the existing list and binds two
 * vertical RecyclerViews: existing people held in result, and new rows held in inList. The
 * presenter answers through the IStorePersonCallBack methods. Saving sends the ids from
 * PersonListAdapter and the completed new rows to updatePerson, along with the ids and status
 * given at start.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.jh.app.util.BaseToast;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.adapter.AddPersonListAdapter;
import com.jh.einfo.settledIn.adapter.PersonListAdapter;
import com.jh.einfo.settledIn.entity.ResGetPersonListDto;
import com.jh.einfo.settledIn.interfaces.IStorePersonCallBack;
import com.jh.einfo.settledIn.net.resp.InListEntity;
import com.jh.einfo.settledIn.net.resp.ResUpdatePersonDto;
import com.jh.einfo.settledIn.presenter.StorePersonPresenter;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class StorePersonActivity extends JHFragmentActivity implements IStorePersonCallBack, TitleBar.OnViewClickListener, View.OnClickListener {

    private TitleBar tbStorePerson;
    private RecyclerView rvAddPerson;
    private RecyclerView rvToAddPerson;
    private ImageView ivAddPerson;
    /**
     * Backing list of PersonListAdapter; it must be filled in place and then notified, because the
     * adapter holds this same list object.
     */
    private List<ResGetPersonListDto.DataEntity> result = new ArrayList<>();
    private PersonListAdapter personListAdapter;
    private AddPersonListAdapter addPersonListAdapter;
    private String storeId;
    private String moduleId;
    private String cooperlayOutId;
    private int status;
    private InListEntity inListEntity;
    private StorePersonPresenter storePersonPresenter;
    /**
     * Backing list of the new-person rows; the add button appends blank entries to it and the
     * adapter edits them.
     */
    private List<InListEntity> inList = new ArrayList<>();
    private Button btnAddPersonSave;


    public static final String STORE_ID = "store_id";

    /**
     * The extra keys written here must match the ones initView reads back; status falls back to 0
     * there if it is missing.
     */
    public static void startStorePersonActivity(Activity context, String storeId, String cooperlayOutId, String moduleId, int status, int requestCode) {
        Intent intent = new Intent(context, StorePersonActivity.class);
        intent.putExtra(STORE_ID, storeId);
        intent.putExtra("cooperlayOutId", cooperlayOutId);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("status", status);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_person);
        // initView must run first, since it reads storeId from the intent, which initData and
        // initAdapter both use.
        initView();
        initData();
        initAdapter();
    }

    private void initAdapter() {
        result = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvAddPerson.setLayoutManager(linearLayoutManager);
        personListAdapter = new PersonListAdapter(this, result);
        rvAddPerson.setAdapter(personListAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvToAddPerson.setLayoutManager(linearLayoutManager1);
        addPersonListAdapter = new AddPersonListAdapter(this, inList, storeId);
        rvToAddPerson.setAdapter(addPersonListAdapter);
    }


    private void initData() {
        storePersonPresenter = new StorePersonPresenter(this, this);
        storePersonPresenter.getPersonList(storeId);

    }

    private void initView() {
        tbStorePerson = (TitleBar) findViewById(R.id.tb_store_person);
        rvAddPerson = (RecyclerView) findViewById(R.id.rv_add_person);
        rvToAddPerson = (RecyclerView) findViewById(R.id.rv_to_add_person);
        btnAddPersonSave= (Button) findViewById(R.id.btn_addperson_save);
        ivAddPerson= (ImageView) findViewById(R.id.iv_add_person);
        ivAddPerson.setOnClickListener(this);
        btnAddPersonSave.setOnClickListener(this);
        tbStorePerson.setTitle("人员管理");
        tbStorePerson.setOnViewClick(this);
        storeId = getIntent().getStringExtra(STORE_ID);
        moduleId = getIntent().getStringExtra("moduleId");
        cooperlayOutId = getIntent().getStringExtra("cooperlayOutId");
        status = getIntent().getIntExtra("status", 0);

    }

    @Override
    public void getPersonListSuccess(ResGetPersonListDto dto) {
        // A null or empty response leaves the list as it is, so an empty store just shows no rows.
        if (dto != null && dto.getData() != null && dto.getData().size() > 0) {
            result.addAll(dto.getData());
            personListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void getPersonListError(String errorMsg) {

    }

    @Override
    public void updatePersonSuccess(ResUpdatePersonDto dto) {
        BaseToast.getInstance(this, "保存成功").show();
        Intent intent=new Intent();
        // The literal "store_id" has the same value as STORE_ID, so callers can read it back with
        // that constant.
        intent.putExtra("store_id",storeId);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void updatePersonError(String errorMsg) {
        // The screen stays open on a failed save, so the error is always shown.
        BaseToast.getInstance(this, "" + errorMsg).show();
    }

    @Override
    public void onLeftClick() {
        // No result is set here, so the caller gets Android's default RESULT_CANCELED.
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add_person) {
            // Each tap adds one empty row for the user to fill in; blank rows are filtered out at
            // save time.
            inListEntity = new InListEntity();
            inList.add(inListEntity);
            addPersonListAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.btn_addperson_save) {
            List<String> ids = personListAdapter.getIds();
            inList = addPersonListAdapter.getInlist();
            // drop new rows that lack a name or a phone number
            for (int i = 0; i < inList.size(); i++) {
                if (TextUtils.isEmpty(inList.get(i).getEmpName()) || TextUtils.isEmpty(inList.get(i).getEmpTel())) {
                    inList.remove(i);
                    // Stepping back after a removal keeps the next row from being skipped. For
                    // example, with two blank rows, removing index 0 moves the second row to index
                    // 0, and i goes to -1 and then back to 0, so that row is checked too.
                    i--;
                }
            }
            // The screen closes in updatePersonSuccess, with RESULT_OK and the store id.
            storePersonPresenter.updatePerson(ids, inList, cooperlayOutId, moduleId,storeId,status);
        }
    }
}
