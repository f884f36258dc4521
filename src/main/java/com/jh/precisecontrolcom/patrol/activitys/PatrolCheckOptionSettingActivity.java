/*
 * Lets the user pick one of two patrol modes, stored as state "0" (turn_photo) or "1" (turn_list),
 * and saves the pick on the server. On create it loads the current setting with getCheckSetting;
 * each tap marks the chosen row at once and submits it with submitData. A failed submit puts the
 * check marks back to confirmedState. A successful one also stores state in shared preferences
 * under PatrolCheckStartOptionActivity.PatrolCheckTurnType plus the current user id, then closes
 * the screen.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.model.res.ResCheckReport;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.patrol.utils.SharedPreferencesUtils;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolCheckReportDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolCheckReportParam;

public class PatrolCheckOptionSettingActivity extends PatrolBaseFragmentActivity implements JHTitleBar.OnViewClickListener, View.OnClickListener{
    private String storeId;
    /**
     * Choice currently shown and sent by submitData; it is "0" until the server setting arrives or
     * the user taps.
     */
    private String state="0";
    /**
     * The last choice loaded from the server, shown again when submitting a new one fails.
     */
    private String confirmedState="0";

    private JHTitleBar titleBar;
    private LinearLayout turn_photo;
    private LinearLayout turn_list;
    private ImageView one_check;
    private ImageView two_check;

    public static void startActivity(Context mContext, String storeId) {
        Intent mIntent = new Intent(mContext, PatrolCheckOptionSettingActivity.class);
        mIntent.putExtra("storeId", storeId);
        mContext.startActivity(mIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before content is set, so it comes before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getActionBar exists only from API level 11, so this check guards older devices.
        if (Build.VERSION.SDK_INT > 10) {
            ActionBar actionBar = PatrolCheckOptionSettingActivity.this.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_patrol_check_setting);
        storeId = getIntent().getStringExtra("storeId");
        initView();
    }
    private void initView() {
        titleBar = (JHTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("巡查设置");
        titleBar.setOnViewClick(this);
        turn_photo=findViewById(R.id.turn_photo);
        turn_list=findViewById(R.id.turn_list);
        one_check=findViewById(R.id.one_check);
        two_check=findViewById(R.id.two_check);
        turn_photo.setOnClickListener(this);
        turn_list.setOnClickListener(this);

        getCheckSetting(storeId);//获取数据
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
        // The check marks change before the server answers. If submitting fails they go back to
        // the last choice loaded from the server.
        if(v.getId()==R.id.turn_photo){
            showState("0");
            submitData();
        }else if(v.getId()==R.id.turn_list){
            showState("1");
            submitData();
        }
    }
    /**
     * Sets state and shows its check mark: one_check for "0", two_check for anything else.
     */
    private void showState(String s) {
        state = s;
        one_check.setVisibility("0".equals(state) ? View.VISIBLE : View.GONE);
        // Any value other than "0", null from the server for example, fails "0".equals and so
        // shows two_check.
        two_check.setVisibility("0".equals(state) ? View.GONE : View.VISIBLE);
    }
    /**
     * The request carries only state, appId and userId; the progress dialog opened here is closed
     * in both callbacks.
     */
    private void submitData() {
        PatrolCheckReportParam param = new PatrolCheckReportParam();
        param.setState(state);
        param.setAppId(ParamUtils.getAppId());
        param.setUserId(ParamUtils.getUserId());
        PatrolDialogUtils.showDialogProgress(this, "加载中...");
        HttpRequestUtils.postHttpData(param, PatrolCheckManagerContants.InsertPatrolSettings(), new ICallBack<ResCheckReport>() {
            @Override
            public void fail(String exception, boolean isNetworkError) {
                PatrolDialogUtils.hiddenDialogProgress();
                showMessage(PatrolCheckOptionSettingActivity.this, "提交数据失败");
                showState(confirmedState);
            }

            @Override
            public void success(ResCheckReport result) {
                PatrolDialogUtils.hiddenDialogProgress();
                if(result!=null&&result.isSuccess()){
                    showMessage(PatrolCheckOptionSettingActivity.this, "设置成功");
                    // finish() does not end this method, so the preference below is still written
                    // with the submitted state.
                    finish();
                    SharedPreferencesUtils.saveStringData(PatrolCheckOptionSettingActivity.this,  PatrolCheckStartOptionActivity.PatrolCheckTurnType+ ContextDTO.getCurrentUserId(),state);
                }else{
                    showMessage(PatrolCheckOptionSettingActivity.this, "提交数据失败");
                    showState(confirmedState);
                }
            }
        }, ResCheckReport.class);
    }
    /**
     * 获取巡查配置
     */
    public void getCheckSetting(String storeId) {
        PatrolCheckReportParam param = new PatrolCheckReportParam();
        param.setAppId(ParamUtils.getAppId());
        param.setUserId(ParamUtils.getUserId());
        param.setStoreId(storeId);
        PatrolDialogUtils.showDialogProgress(this, "加载中...");
        HttpRequestUtils.postHttpData(param, PatrolCheckManagerContants.GetReportSettingUrl(), new ICallBack<PatrolCheckReportDto>() {
            @Override
            public void success(PatrolCheckReportDto resultDto) {
                PatrolDialogUtils.hiddenDialogProgress();
                // When isIsSuccess is false nothing is shown and the marks stay as they are; a
                // success without content shows the server message only if it is non-empty.
                if (resultDto.isIsSuccess()){
                    PatrolCheckReportDto.ReportSetting item = resultDto.getContent();
                    if (item!=null) {
                        showState(item.getState());
                        // Copied from state so it holds the server's value rather than one the
                        // user tapped.
                        confirmedState = state;
                    }else{
                        if(!TextUtils.isEmpty(resultDto.getMessage())){
                            showMessage(PatrolCheckOptionSettingActivity.this, resultDto.getMessage());
                        }
                    }
                }
            }
            @Override
            public void fail(String errId, boolean isNetNoWork) {
                PatrolDialogUtils.hiddenDialogProgress();
                // The error text is shown as is; the "" + prefix turns null into "null".
                showMessage(PatrolCheckOptionSettingActivity.this, "" + errId);
            }
        }, PatrolCheckReportDto.class);
    }
    @Override
    protected void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }
}
