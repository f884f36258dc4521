/*
 * Shows one store's QR code in a square image under a status line. The fetch is delegated to
 * StoreEditListPresenter, which is given the store id, store name and endpoint URL before
 * getStoreQRcode is called. The presenter answers through this class's ICallStoreQRcode methods:
 * successful loads the code image, and faileds shows an error. Both answers are ignored once the
 * screen is destroyed.
 */
package com.jh.live.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.settledIn.entity.StoreQRCodeDto;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.fragments.callbacks.ICallStoreQRcode;
import com.jh.live.personals.StoreEditListPresenter;
import com.jh.live.tasks.dtos.results.RelatiListDto;
import com.jh.live.utils.HttpUtils;

/**
 * The QR code of one of the user's stores, for customers to scan.
 */
public class StoreQRCodeDetailActivity extends JHFragmentActivity implements IBaseViewCallback, ICallStoreQRcode {

    private ImageView ivCode;
    private TextView tvState;

    public static String getStoreQRCodeUrl() {
        return HttpUtils.getIuStoreAddress() + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStoreQRCode";
    }

    /**
     * Passes only the store's id and name; onCreate reads both back, for the title and for the
     * presenter.
     */
    public static void startActivity(FragmentActivity activity, RelatiListDto store) {
        Intent intent = new Intent(activity, StoreQRCodeDetailActivity.class);
        intent.putExtra("storeId", store.getStoreId());
        intent.putExtra("storeName", store.getStoreName());
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String storeName = getIntent().getStringExtra("storeName");
        // An empty or missing store name falls back to the generic title.
        LinearLayout body = LivePage.build(this, TextUtils.isEmpty(storeName) ? "门店二维码" : storeName);
        tvState = LivePage.text(this, "加载中...", 14);
        body.addView(tvState);
        ivCode = new ImageView(this);
        // The image is square at two thirds of the screen width, e.g. a 1080 px wide screen gives
        // a 720 × 720 px image.
        int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        body.addView(ivCode, new LinearLayout.LayoutParams(size, size));
        StoreEditListPresenter presenter = new StoreEditListPresenter(this, this);
        // All setters run before getStoreQRcode, so the request is made with this store's id, name
        // and URL, and its answer comes back to this activity.
        presenter.setCallBack(this);
        presenter.setStoreId(getIntent().getStringExtra("storeId"));
        presenter.setStoreName(storeName);
        presenter.setReqUrl(getStoreQRCodeUrl());
        presenter.getStoreQRcode();
    }

    @Override
    public void successful(StoreQRCodeDto dto) {
        // The answer may arrive after the screen has gone, so the views are left untouched then.
        if (isDestory()) {
            return;
        }
        tvState.setText("扫码进入门店");
        // The code image is loaded asynchronously from the URL given in the dto.
        JHImageLoader.with(this).url(dto.getQrCodeUrl()).into(ivCode);
    }

    @Override
    public void faileds(String errMsg, boolean isNoNetWork) {
        if (!isDestory()) {
            // A network failure shows a fixed hint; otherwise errMsg is shown, or a fixed failure
            // text when errMsg is empty.
            tvState.setText(isNoNetWork ? "网络不给力，请检查网络" : (TextUtils.isEmpty(errMsg) ? "获取二维码失败" : errMsg));
        }
    }
}
