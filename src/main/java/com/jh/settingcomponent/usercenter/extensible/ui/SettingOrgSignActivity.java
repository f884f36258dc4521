/*
 * Lets the signed-in employee edit their signature and save it to the server. onCreate reads the
 * cached EmployeeInfo from UserInfoController to fill the text box and to keep the employee id.
 * The title bar's right button compares the trimmed text with that starting value. When they
 * differ and a network is present, it queues an update task on the shared ConcurrenceExcutor. On
 * success the cached employee is updated and the change is broadcast before the screen closes; on
 * failure the screen stays open for another try.
 */
package com.jh.settingcomponent.usercenter.extensible.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jh.app.util.BaseToastV;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.dialog.ProgressDialog;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.net.NetStatus;
import com.jh.settingcomponent.activity.SettingBaseActivity;
import com.jh.settingcomponent.interfaces.IResult;
import com.jh.settingcomponent.usercenter.extensible.dto.UpDateUserOrgInfoReqDTO;
import com.jh.settingcomponent.usercenter.extensible.task.UpDateUserOrgInfoTask;
import com.jh.userinfo.EmployeeInfo;
import com.jh.userinfo.UserInfoController;
import com.pelmedor.commonlib.R;

public class SettingOrgSignActivity extends SettingBaseActivity{

    private EditText sign;
    private ProgressDialog dialog;
    private JHTitleBar title;
    /**
     * Obtained from ConcurrenceExcutor.getInstance() in onCreate; the save button queues the
     * update task on it.
     */
    protected ConcurrenceExcutor excutor;
    private View root;
    private String mValue;
    /**
     * Null when no employee is cached; then employeeId and mValue stay null, and a successful save
     * skips updating the cache.
     */
    private EmployeeInfo employeeInfo;
    private String employeeId;
    private static final int LENGTH = 70;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_sign_org);
        employeeInfo = UserInfoController.getDefault().getEmlopyee();
        if (employeeInfo != null) {
            employeeId = employeeInfo.getEmployeeId();
            mValue = employeeInfo.getSignature();
        }
        View view = findViewById(R.id.title_bar);
        if (view != null) {
            initTitleBar(view);
        }
        sign = (EditText) findViewById(R.id.activity_setting_sign_text_org);
        root = findViewById(R.id.activity_setting_nick_ll);
        // Shows the stored signature; a null value leaves the box empty.
        sign.setText(mValue);
        excutor = ConcurrenceExcutor.getInstance();
        setEditTextCursorLocation(sign);
        // Runs once, 100 ms after onCreate, on a Timer's own thread. It toggles, so a keyboard
        // already showing would be hidden instead.
        SettingUserExInfoActivity.showSystemKeyBoard(this);
    }
    private void initTitleBar(View view) {
        title = (JHTitleBar) view.findViewById(R.id.title_bar);
        title.setTitleText("员工签名");
        title.setRightText(getString(R.string.save), R.color.settingnew_bg_color,true);
        title.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                // Hides the keyboard with root's window token, so the layout must contain that
                // view.
                hideSystemKeyBoard(SettingOrgSignActivity.this,root);
                SettingOrgSignActivity.this.finish();
            }
            @Override
            public void onRightClick() {
                // Without a network the screen closes at once and the edit is dropped, not queued.
                if (NetStatus.hasNet(getApplicationContext())) {
                    final String value = sign.getText().toString().trim();
                    UpDateUserOrgInfoReqDTO userInfoDTO = new UpDateUserOrgInfoReqDTO();
                    userInfoDTO.setEmployeeId(employeeId);
                    userInfoDTO.setKey("Signature");
                    // Example: a stored "hello" and a typed " hello " are equal after trimming, so
                    // the screen just closes with no request. A null stored value never matches,
                    // so any text, even empty, is sent.
                    if (mValue != null && mValue.equals(value)) {
                        SettingOrgSignActivity.this.finish();
                    } else {
                        userInfoDTO.setValue(value);
                        // dialog must be assigned here, before the task is queued, because both
                        // callbacks dismiss it.
                        showWaitingDialog();
                        UpDateUserOrgInfoTask mUpdateTask = new UpDateUserOrgInfoTask(new IResult() {
                            @Override
                            public void success(Object object) {
                                dialog.dismiss();
                                showToast("已保存");
                                // The cached employee changes only after the server accepts, and
                                // saveEmpAndNotify then lets listeners know.
                                if (employeeInfo != null) {
                                    employeeInfo.setSignature(value);
                                    UserInfoController.getDefault().saveEmpAndNotify(employeeInfo);
                                }
                                SettingOrgSignActivity.this.finish();
                            }

                            @Override
                            public void fail(Object object) {
                                // The screen stays open with the typed text kept, so the user can
                                // retry.
                                dialog.dismiss();
                                showToast("保存失败");
                            }
                        }, userInfoDTO, SettingOrgSignActivity.this);
                        excutor.appendTask(mUpdateTask);
                    }
                } else {
                    SettingOrgSignActivity.this.finish();
                    BaseToastV.getInstance(getApplicationContext()).showToastShort("网络连接失败，请检查网络");
                }
            }
            @Override
            public void onCenterClick() {

            }
        });
        // Called once the title exists, so the applySkin override below can refresh it.
        applySkin();
    }
    @Override
    public void applySkin() {
        super.applySkin();
        if (title != null) {
            title.refrushSkinView(this);
        }
    }
    public static void hideSystemKeyBoard(Context mcontext, View v) {
        InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
    }
    private void showWaitingDialog() {
        dialog = new ProgressDialog(this, getString(R.string.is_loading), true);
        dialog.show();
    }
}
