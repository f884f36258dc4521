/*
 * Shows a store's claim information and lets the signed-in user claim it. onCreate builds the
 * page, gives the model the store id and store app id and asks for the claim info; the claim
 * button stays disabled until that info reports an unclaimed store. A tap without a signed-in user
 * opens login and stops; otherwise it shows loading and makes the claim request through the model.
 * The model answers through the four callback methods, and a successful claim disables the button
 * and sets RESULT_OK without closing the screen.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.models.ClaimStoreModel;
import com.jh.live.personals.callbacks.IClaimStoreCallback;
import com.jh.live.storeenter.dto.resp.ResBusinessLicenseDto;
import com.jh.live.tasks.dtos.results.ResClaimInfoDto;

/**
 * Claiming a store: the store's claim information, and "认领" to claim it for the signed-in user.
 * The result comes back as RESULT_OK.
 */
public class ClaimStoreActivity extends JHFragmentActivity implements IClaimStoreCallback {

    /**
     * The request code StartActivity always uses, so the caller gets this screen's result under
     * 0x52.
     */
    public static final int REQUEST_CLAIM = 0x52;

    private ClaimStoreModel mModel;
    private TextView tvInfo;
    private TextView tvState;
    private Button btnClaim;

    public static void StartActivity(Activity activity, String storeId, String operId, String storeAppId) {
        Intent intent = new Intent(activity, ClaimStoreActivity.class);
        // Only storeId and storeAppId are read back in onCreate.
        intent.putExtra("storeId", storeId);
        intent.putExtra("operId", operId);
        intent.putExtra("storeAppId", storeAppId);
        activity.startActivityForResult(intent, REQUEST_CLAIM);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = LivePage.build(this, "认领门店");
        tvInfo = LivePage.text(this, "", 15);
        body.addView(tvInfo);
        tvState = LivePage.text(this, "加载中...", 14);
        body.addView(tvState);
        btnClaim = new Button(this);
        btnClaim.setText("认领");
        // Disabled until requestClaimInfoSuccessed reports a store that is not claimed, so no
        // claim can be sent before the info arrives.
        btnClaim.setEnabled(false);
        btnClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ILoginService.getIntance().isUserLogin()) {
                    LoginActivity.startLogin(ClaimStoreActivity.this);
                    // After login nothing resumes the claim; the user has to tap the button again.
                    return;
                }
                showLoading("提交中...");
                // The answer comes back in requestClaimStatusSuccessed or
                // requestClaimStatusFailed, both of which hide the loading shown above.
                mModel.requestClaimStatus();
            }
        });
        body.addView(btnClaim);
        mModel = new ClaimStoreModel(this);
        mModel.setmStoreId(getIntent().getStringExtra("storeId"));
        mModel.setmShopAppId(getIntent().getStringExtra("storeAppId"));
        mModel.requestClaimInfo();
    }

    @Override
    public void requestClaimInfoSuccessed(ResClaimInfoDto data) {
        // Skips view updates when the answer arrives after the screen is destroyed.
        if (isDestory()) {
            return;
        }
        tvInfo.setText(data.getStoreName() + (TextUtils.isEmpty(data.getAddress()) ? "" : "\n" + data.getAddress()));
        // Only claim state 1 counts as claimed; any other value keeps the button enabled. With
        // state 0 and no claim tip the label reads "该门店待认领".
        boolean claimed = data.getClaimState() == 1;
        tvState.setText(claimed ? "该门店已被认领" : (TextUtils.isEmpty(data.getClaimTip()) ? "该门店待认领" : data.getClaimTip()));
        btnClaim.setEnabled(!claimed);
    }

    @Override
    public void requestClaimInfoFailed(String msg, boolean isNoNetWork) {
        if (!isDestory()) {
            tvState.setText(isNoNetWork ? "网络不给力，请检查网络" : (TextUtils.isEmpty(msg) ? "获取认领信息失败" : msg));
        }
    }

    @Override
    public void requestClaimStatusSuccessed(ResBusinessLicenseDto data) {
        hideLoading();
        if (data != null && data.isIsSuccess()) {
            tvState.setText("认领申请已提交");
            btnClaim.setEnabled(false);
            // The result is set but the screen stays open on "认领申请已提交"; the caller receives
            // RESULT_OK when the user leaves.
            setResult(RESULT_OK);
        } else {
            // A null answer or one without success shows the server message, or "认领失败" when there
            // is none.
            BaseToastV.getInstance(this).showToastShort(data == null || TextUtils.isEmpty(data.getMessage()) ? "认领失败" : data.getMessage());
        }
    }

    @Override
    public void requestClaimStatusFailed(String msg, boolean isNoNetWork) {
        hideLoading();
        BaseToastV.getInstance(this).showToastShort(TextUtils.isEmpty(msg) ? "认领失败" : msg);
    }
}
