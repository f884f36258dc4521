package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResBusinessLicenseDto;
import com.jh.einfo.settledIn.interfaces.ISubmitAuditViewCallback;
import com.jh.einfo.settledIn.presenter.SubmitAuditPresenter;
import com.jh.einfo.utils.StoreAuditType;
import com.jh.fragment.JHFragmentActivity;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * The review step of a store's settle-in: the state of the application, the settle-in protocol
 * to agree to, and "Submit for review". A sent application returns the store's id to the step
 * list.
 */
public class SubmitAuditActivity extends JHFragmentActivity implements ISubmitAuditViewCallback {

    private SubmitAuditPresenter presenter;
    private CheckBox agree;
    private Button submit;
    private String protocolUrl;

    public static void startActivity(Activity context, String storeId, StoreAuditType auditType, int requestCode,
                                     String moduleName, String protocolUrl, String levelId) {
        Intent intent = new Intent(context, SubmitAuditActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("auditState", auditType == null ? StoreAuditType.UNFINISHED.getState() : auditType.getState());
        intent.putExtra("moduleName", moduleName);
        intent.putExtra("protocolUrl", protocolUrl);
        intent.putExtra("levelId", levelId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String moduleName = intent.getStringExtra("moduleName");
        int auditState = intent.getIntExtra("auditState", StoreAuditType.UNFINISHED.getState());
        presenter = new SubmitAuditPresenter(this, this);
        presenter.setmStoreId(intent.getStringExtra("storeId"));
        presenter.setLeveId(intent.getStringExtra("levelId"));
        protocolUrl = intent.getStringExtra("protocolUrl");
        if (TextUtils.isEmpty(protocolUrl)) {
            protocolUrl = presenter.getProtocol();
        }

        LinearLayout root = CodeScreen.page(this, TextUtils.isEmpty(moduleName) ? "提交审核" : moduleName);
        TextView state = CodeScreen.label(this, "审核状态：" + StoreAuditType.valueOf(auditState));
        root.addView(state);
        agree = new CheckBox(this);
        agree.setText("我已阅读并同意");
        TextView protocol = CodeScreen.choice(this, "");
        protocol.setText("《入驻协议》");
        LinearLayout agreeRow = new LinearLayout(this);
        agreeRow.addView(agree);
        agreeRow.addView(protocol);
        root.addView(agreeRow, CodeScreen.margins(this));
        submit = CodeScreen.button(this, "提交审核");
        // An application under review or passed is not sent again.
        boolean canSubmit = auditState != StoreAuditType.AUDITING.getState()
                && auditState != StoreAuditType.COMPLETE.getState();
        submit.setEnabled(canSubmit);
        root.addView(submit, CodeScreen.margins(this));
        setContentView(root);

        protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JHWebReflection.startJHWebview(SubmitAuditActivity.this, new JHWebViewData(protocolUrl, "入驻协议"));
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agree.isChecked()) {
                    BaseToastV.getInstance(SubmitAuditActivity.this).showToastShort("请先阅读并同意入驻协议");
                    return;
                }
                showLoading();
                presenter.submitAudit();
            }
        });
    }

    @Override
    public void submitAuditSuccessed(ResBusinessLicenseDto data) {
        hideLoading();
        BaseToastV.getInstance(this).showToastShort("已提交审核");
        Intent result = new Intent();
        result.putExtra("store_id", presenter.getmStoreId());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void submitAuditFailed(String msg, boolean isNoNetWork) {
        hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            BaseToastV.getInstance(this).showToastShort(msg);
        }
    }
}
