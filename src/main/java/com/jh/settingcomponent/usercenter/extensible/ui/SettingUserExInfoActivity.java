/*
 * Edits one extended user field chosen by the caller through intent extras: "where" is the label
 * used for the title and hint, "value" is the current text and "code" is the field's key. Saving
 * sends the trimmed text through UpDateUserExInfoTask as a one-element list, along with the app id
 * and the current user id. A successful response updates the matching entry in the cached
 * ExtendInfo and notifies listeners. finish is overridden so the keyboard is hidden whenever the
 * screen closes that way. The static keyboard helpers are shared with the signature screen.
 */
package com.jh.settingcomponent.usercenter.extensible.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.net.NetStatus;
import com.jh.settingcomponent.activity.SettingBaseActivity;
import com.jh.settingcomponent.interfaces.IResult;
import com.jh.settingcomponent.usercenter.extensible.dto.AddUserExInfoDTO;
import com.jh.settingcomponent.usercenter.extensible.dto.UpDateUserExInfoReqDTO;
import com.jh.settingcomponent.usercenter.extensible.dto.UpDateUserExInfoResDTO;
import com.jh.settingcomponent.usercenter.extensible.task.UpDateUserExInfoTask;
import com.jh.userinfo.ExtendInfo;
import com.jh.userinfo.ExtendMain;
import com.jh.userinfo.UserInfoController;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SettingUserExInfoActivity extends SettingBaseActivity{

    private EditText nick;
    private ProgressDialog dialog;
    private JHTitleBar title;
    private String mValue;
    private String mCode;
    private Bundle mBundle;
    private String mWicth;
    private static final int WAIT_TIME = 100;
    private View root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_exinfo);
        // The screen must be started with extras; a missing key leaves its field null, which drops
        // the custom title and hint.
        mBundle = getIntent().getExtras();
        mWicth = mBundle.getString("where");
        mValue = mBundle.getString("value");
        mCode = mBundle.getString("code");
        initViews();
        showSystemKeyBoard(this);
    }

    private void initViews() {
        View view =findViewById(R.id.title_bar);
        nick = (EditText) findViewById(R.id.activity_setting_exinfo_text);
        root=findViewById(R.id.activity_setting_nick_ll);
        // Title setup, including the skin refresh, is skipped when the layout has no title bar.
        if (view != null) {
            initTitleBar(view);
        }
        if (mWicth != null) {
            // The hint is built around the label only when a label was passed.
            nick.setHint("请输入您的" + mWicth + "...");
        }
        nick.setText(mValue);
        setEditTextCursorLocation(nick);
    }


    private void initTitleBar(View view) {
        title = (JHTitleBar) view.findViewById(R.id.title_bar);
        if (mWicth != null) {
             title.setTitleText(mWicth);
        }
        title.setRightText(getString(R.string.save), R.color.settingnew_bg_color,true);
        title.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
            @Override
            public void onRightClick() {
              // Unlike the signature screen, this makes no unchanged-value check, so saving always
              // sends a request when a network is present.
              final String nickName = nick.getText().toString().trim();
                if (NetStatus.hasNet(getApplicationContext())) {
                    // The dialog is created before the task is built so that both callbacks can
                    // dismiss it.
                    showWaitingDialog();
                    UpDateUserExInfoReqDTO getUserExInfoReqDTO = new UpDateUserExInfoReqDTO();
                    List<AddUserExInfoDTO> addUserExInfoDTOs = new ArrayList<AddUserExInfoDTO>();
                    AddUserExInfoDTO addUserExInfoDTO = new AddUserExInfoDTO();
                    addUserExInfoDTO.setAppId(AppSystem.getInstance().getAppId());
                    addUserExInfoDTO.setCode(mCode);
                    addUserExInfoDTO.setUserId(ContextDTO.getCurrentUserId());
                    addUserExInfoDTO.setContent(nickName);
                    addUserExInfoDTOs.add(addUserExInfoDTO);
                    getUserExInfoReqDTO.setUserExInfos(addUserExInfoDTOs);
                        excuteTask(new UpDateUserExInfoTask(new IResult() {
                            @Override
                            public void success(Object object) {
                                dialog.dismiss();
                                UpDateUserExInfoResDTO dto = (UpDateUserExInfoResDTO) object;
                                // A response can arrive yet report failure; that case shows the
                                // fail message but still closes the screen.
                                if (dto.isIsSuccess()) {
                                    BaseToastV.getInstance(getApplicationContext()).showToastShort(getString(R.string.save_success));
                                    ExtendInfo extendInfo = UserInfoController.getDefault().getExtendInfo();
                                    if(extendInfo != null) {
                                        List<ExtendMain> extendInfos = extendInfo.getUserExInfo();
                                        // Only the first entry whose code matches is updated; if
                                        // none match, the cache is still saved and notified
                                        // unchanged.
                                        for (ExtendMain extendInfoss : extendInfos) {
                                            if (mCode.equals(extendInfoss.getCode())) {
                                                extendInfoss.setExValue(nickName);
                                                break;
                                            }
                                        }
                                        UserInfoController.getDefault().saveExtAndNotify(extendInfo);
                                    }
                                } else {
                                    BaseToastV.getInstance(getApplicationContext()).showToastShort(getString(R.string.save_fail));
                                }
                                // Reached after either value of the success flag, and the finish
                                // override hides the keyboard first.
                                finish();
                            }

                            @Override
                            public void fail(Object object) {
                                dialog.dismiss();
                                // The failure payload is cast to String and shown as it is; the
                                // screen stays open for a retry.
                                BaseToastV.getInstance(getApplicationContext()).showToastShort((String) object);
                            }
                        }, getUserExInfoReqDTO, SettingUserExInfoActivity.this));
                } else {
                    // Without a network nothing is sent and the screen stays open, unlike the
                    // signature screen, which closes.
                    BaseToastV.getInstance(getApplicationContext()).showToastShort("网络连接失败，请检查网络");
                }
            }

            @Override
            public void onCenterClick() {

            }
        });
        applySkin();
    }
    @Override
    public void applySkin() {
        super.applySkin();
        if (title != null) {
            title.refrushSkinView(this);
        }
    }

    private void showWaitingDialog() {
        dialog = new ProgressDialog(this, getString(R.string.is_loading), true);
        dialog.show();
    }

    /**
     * Hides the keyboard on every path that calls finish, including the title bar's left button
     * and a saved response.
     */
    @Override
    public void finish() {
        hideSystemKeyBoard(this,root);
        super.finish();
    }

    public static void hideSystemKeyBoard(Context mcontext, View v) {
        // Flag 0 requests a plain hide; root must be attached to a window for its token to be
        // valid.
        InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
    }
    /**
     * Also used by the sign screen. The toggle runs WAIT_TIME (100 ms) later on a Timer thread
     * and hides the keyboard if it is already up.
     */
    public static void showSystemKeyBoard(Context mcontext) {
        final InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(INPUT_METHOD_SERVICE);
        // A new Timer is made on each call; cancelling it inside run ends its thread after the
        // single toggle.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The second argument, 2, equals InputMethodManager.HIDE_NOT_ALWAYS, the hide flag
                // applied when the toggle hides.
                imm.toggleSoftInput(0, 2);
                timer.cancel();
            }
        }, WAIT_TIME);

    }
}
