/*
 * Lets the user pick one item to link to a recommended dish and returns that choice to the caller.
 * It needs the extras set by getIntent. onCreate asks RelevancePresenter for the store's app id,
 * and only getStoreAppIdSuccess then loads the candidate list with that id, so the two requests
 * run in that order. The currently linked item (elePlatId) is marked when the list arrives, and
 * onSelect leaves exactly one item marked. The link button sends the choice through the presenter,
 * and relevanceSuccess puts its id and name into the RESULT_OK intent that
 * RecommendMenuAdminActivity reads in onActivityResult.
 */
package com.jh.live.menuManager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.menuManager.adapter.RelevanceAdapter;
import com.jh.live.menuManager.dto.req.RelevanceBean;
import com.jh.live.menuManager.presenter.RelevancePresenter;
import com.jh.live.menuManager.view.RelevanceView;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.commonlib.R;

import java.util.List;

public class RelevanceActivity extends JHFragmentActivity implements RelevanceView ,
        RelevanceAdapter.OnRelevanceSelectListener{

    private RecyclerView rvMenu;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivBack;
    private TextView relevanceBtn;
    private String storeId;
    private String businessRecommendId;
    private String elePlatId;
    /**
     * Stays -1 until onSelect runs. Both the link button and the result intent act only when it is
     * non-negative.
     */
    private int seletePosition = -1;
    private RelevancePresenter presenter;
    private ProgressDialog progressDialog;
    private RelevanceAdapter mAdapter;
    private PbStateView stateView ;


    /**
     * Builds the start intent; InitView reads these three extras back under the same keys.
     */
    public  static Intent getIntent(Context context,String storeId,String businessRecommendId,String elePlatId){
        Intent intent = new Intent(context, RelevanceActivity.class);
        intent.putExtra("storeId",storeId);
        intent.putExtra("businessRecommendId",businessRecommendId);
        intent.putExtra("elePlatId",elePlatId);
        return  intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relevance);
        InitView();
        initAdapter();
        progressDialog = ProgressDialogUtils.getDialog(this, getString(com.pelmedor.commonlib.R.string.progress_is_loading));
        presenter = new RelevancePresenter(this,this);
        progressDialog.show();
        // Only the app id is requested here; getStoreAppIdSuccess then issues the list query.
        presenter.getStoreAppId(storeId);
    }

    private void InitView(){
        Intent intent = getIntent();
        storeId = intent.getStringExtra("storeId");
        businessRecommendId = intent.getStringExtra("businessRecommendId");
        elePlatId = intent.getStringExtra("elePlatId");
        rvMenu = findViewById(R.id.rv_menu);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("菜品介绍");
        tvRight = findViewById(R.id.tv_title_right);
        tvRight.setVisibility(View.GONE);
        ivBack = findViewById(R.id.iv_title_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        relevanceBtn = (TextView) findViewById(R.id.relevance_btn);
        relevanceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(seletePosition>=0){
                    progressDialog.setMessage("正在关联...");
                    progressDialog.show();
                    // Sends the dish id with the selected item's id and name. The answer arrives
                    // in relevanceSuccess or relevanceFail.
                    presenter.relevance(businessRecommendId, mAdapter.getList().get(seletePosition).getId() ,mAdapter.getList().get(seletePosition).getName());
                }
            }
        });
    }

    private void initAdapter(){
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RelevanceAdapter(this,this);
        rvMenu.setAdapter(mAdapter);
    }

    @Override
    public void onSelect(int position) {
        seletePosition = position;
        // Marks the item at position as selected, clears every other item, then redraws the whole
        // list.
        for(int i = 0;i<mAdapter.getItemCount();i++){
            if(i==position){
                mAdapter.getList().get(i).setSelected(true);
            }else {
                mAdapter.getList().get(i).setSelected(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getStoreAppIdSuccess(String appid) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // The dialog is dismissed first and is not shown again for the list query.
        presenter.queryMenuList(appid);
    }

    @Override
    public void getStoreAppIdFail(String errMsg) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

    @Override
    public void getRelevanceSuccess(List<RelevanceBean> beans) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if(beans!=null){
            for(int i = 0;i<beans.size();i++){
                // Example: with elePlatId "7", the bean whose id is "7" is marked selected.
                // seletePosition stays -1, so the link button does nothing until an item is
                // tapped.
                if(!TextUtils.isEmpty(elePlatId)&&elePlatId.equals(beans.get(i).getId())){
                    beans.get(i).setSelected(true);
                }
            }
            mAdapter.setList(beans);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRelevanceFail(String errMsg) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

    @Override
    public void relevanceSuccess(String message) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // With no selection, no result is set, so the caller receives the default RESULT_CANCELED
        // and ignores it.
        if(seletePosition>=0){
            Intent intent = new Intent();
            intent.putExtra("id",mAdapter.getList().get(seletePosition).getId());
            intent.putExtra("name",mAdapter.getList().get(seletePosition).getName());
            setResult(RESULT_OK,intent);
        }
        BaseToastV.getInstance(this).showToastShort(message);
        finish();
    }

    @Override
    public void relevanceFail(String errMsg) {
        if(progressDialog!=null&&progressDialog.isShowing()){
        progressDialog.dismiss();
    }
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

    @Override
    protected void onDestroy() {
        if(presenter!=null){
            // Passes the destroy on to the presenter before the activity's own teardown.
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
