/*
 * Shows the details of one activity. The identifier arrives as an intent extra, a presenter
 * fetches the record, and the success callback splits it into a logo row and a content row for the
 * list adapter. A loading dialog is shown before the request and dismissed on either outcome. The
 * back button only finishes the screen.
 */
package com.pelmedor.shortvideo.videopublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.pelmedor.shortvideo.R;

public class ActivityInfoActivity extends JHFragmentActivity implements View.OnClickListener,ActivityInfoView{
    private String activityId;
    private ImageView cancelView;
    private RecyclerView mRecycleview;
    private ActivityInfoAdapter mAdapter;
    private TextView titleView;
    private ActivityInfoPresenter presenter;
    private ProgressDialog progressDialog;

    /**
     * Builds the launch intent. onCreate reads the id back under the same "activityId" key, so the
     * two keys must change together.
     */
    public static Intent getIntent(Context context,String activityId) {
        Intent intent = new Intent(context, ActivityInfoActivity.class);
        intent.putExtra("activityId",activityId);
        return intent;
    }
    /**
     * initView must run first, because the presenter callbacks write into the adapter and the
     * title view. The dialog is shown before the request so that either callback can dismiss it.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_activity);
        initView();
        activityId = getIntent().getStringExtra("activityId");
        progressDialog=ProgressDialogUtils.getDialog(this,"正在加载...");
        presenter=new ActivityInfoPresenter(this,this);
        progressDialog.show();
        presenter.getActivityInfo(activityId);
        cancelView.setOnClickListener(this);
    }
    private void initView() {
        cancelView = (ImageView)findViewById(R.id.back_view);
        titleView= (TextView) findViewById(R.id.title_view);
        mRecycleview= (RecyclerView) findViewById(R.id.mRecyclerView);
        //创建默认的线性LayoutManager
        LinearLayoutManager lineManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // Item change animations run for 300 milliseconds.
        mRecycleview.getItemAnimator().setChangeDuration(300);
        mRecycleview.setLayoutManager(lineManager);
        mAdapter=new ActivityInfoAdapter(this);
        mRecycleview.setAdapter(mAdapter);
    }
    @Override public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_view) {
            finish();
        }
    }
    /**
     * Appends a LOGO row (image, start and end dates) and then a CONTENT row whose text is the
     * activity path, so the logo sits above the body. The list is not cleared first, so each call
     * adds two more rows.
     */
    @Override public void onActivityInfoSuccess(ActivityInfoBean response) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        ActivityInfoItemBean logoBean=new ActivityInfoItemBean();
        logoBean.setType(ActivityInfoItemBean.LOGO);
        logoBean.setLogoUrl(response.getActivityImagePath());
        logoBean.setStartTime(response.getActivityStartDate());
        logoBean.setEndTime(response.getActivityEndDate());
        mAdapter.getList().add(logoBean);
        ActivityInfoItemBean contentBean=new ActivityInfoItemBean();
        contentBean.setType(ActivityInfoItemBean.CONTENT);
        titleView.setText(response.getActivityName());
        contentBean.setTitle(response.getActivityName());
        contentBean.setContent(response.getActivityPath());
        mAdapter.getList().add(contentBean);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Only dismisses the dialog. The list stays empty, no message is shown, and both the network
     * flag and the error text are ignored.
     */
    @Override public void onActivityInfoFail(boolean isNetwork, String err) {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
