/*
 * Shows a list of qualification certificates handed over by the caller. startActivity stores the
 * list as a parcelable extra. onCreate reads it back and finishes at once when it is null or
 * empty; otherwise initView sets up the title bar and a RecyclerView whose CertificateListAdapter
 * gets the list. The loading dialog and toast helpers stand apart from this flow and are not
 * called here.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jh.common.collect.BaseCollectFragmentActivity;
import com.jh.common.dialog.ProgressDialog;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.live.chefin.adapter.CertificateListAdapter;
import com.jh.live.tasks.dtos.results.CertificateListDto;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;

public class QualificationCerficateListActivity extends BaseCollectFragmentActivity implements JHTitleBar.OnViewClickListener,
        View.OnClickListener {

    private JHTitleBar title_bar;
    private RecyclerView mRecycleview;

    CertificateListAdapter opinionAdapter = null;
    private ProgressDialog progressDialog;
    private ArrayList<CertificateListDto> cerList = new ArrayList<>();


    /**
     * The list travels as a parcelable extra, so CertificateListDto must be Parcelable.
     */
    public static void startActivity(Context context, ArrayList<CertificateListDto> cerList) {
        Intent tent = new Intent(context, QualificationCerficateListActivity.class);
        tent.putParcelableArrayListExtra("cerList", cerList);
        context.startActivity(tent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_cerficate_list);
        // Replaces the field's initial empty list with the extra, which may be null.
        cerList = getIntent().getParcelableArrayListExtra("cerList");
        // On a null or empty list the page closes without running initView, so the views and
        // adapter stay null.
        if(cerList == null || cerList.size()<1){
            finish();
        } else {
            initView();
        }
    }

    private void initView() {
        title_bar = (JHTitleBar) findViewById(R.id.title_bar);
        title_bar.setTitleText("资质证照");
        title_bar.setOnViewClick(this);
        mRecycleview = (RecyclerView) findViewById(R.id.mRecyclerView);
        // Sets row change animations to 300 ms.
        mRecycleview.getItemAnimator().setChangeDuration(300);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        opinionAdapter = new CertificateListAdapter(this);
        mRecycleview.setAdapter(opinionAdapter);
        opinionAdapter.setData(cerList);
    }

    @Override
    public void onLeftClick() {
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

    }

    public void showMessage(@NonNull String message) {
        if (this!= null && !TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once on first use and reused afterwards, since hiddenLoading hides
        // it rather than dismissing it.
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("加载中...");
        progressDialog.show();
    }

    public void hiddenLoading() {
        if(progressDialog != null){
            progressDialog.hide();
        }
    }
}
