/*
 * Shows one goods: onCreate puts the name from the Intent on screen, shows a loading dialog and
 * asks the controller for the details. The controller answers through the Callback methods, and
 * each of them closes the dialog first. onGoodsDetail keeps the model, fills in the name, price,
 * stock and pictures, and builds the active-goods view that runs the bottom bar; later callbacks
 * hand their results to that view. onCheckGoods passes a newly made order to the payment component
 * found through ImplerControl, and records the order and how the payment ended, for getLastOrderId
 * and getLastPayResult.
 */
package com.jh.qgpgoodscomponentnew.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.paymentcomponentinterface.callback.IOpenPayManager;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;
import com.jh.qgp.goods.dto.GoodsNotice;
import com.jh.qgp.goods.dto.MyPictures;
import com.jh.qgp.utils.NumberUtils;
import com.jh.qgpgoodscomponentnew.adapter.QGPGoodsDetailHeaderPicAdapter;
import com.jh.qgpgoodscomponentnew.control.QGPGoodsDetailsController;
import com.jh.qgpgoodscomponentnew.model.QGPGoodsDetailsModel;
import com.jh.qgpgoodscomponentnew.view.CommonActiveGoodsViewNew2;
import com.jh.qgpgoodscomponentnew.view.QGPGoodsDetailToastView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods page: the goods' pictures, name, price and stock from the mall service, and the
 * bottom bar (add to cart, buy now, or the arrival reminder of sold-out goods). Buying makes an
 * order and hands it to the payment component.
 */
public class QGPGoodsDetailNewActivity extends JHFragmentActivity implements QGPGoodsDetailsController.Callback {
    /**
     * Keys of the Intent extras. startActivity writes every key but COME_FROM, which onGoodsDetail
     * still reads, so it is null unless the opener put it in the Intent some other way.
     */
    public static final String GOODS_ID = "goodsId";
    public static final String GOODS_NAME = "goodsName";
    public static final String APP_ID = "appId";
    public static final String IS_PREVIEW = "isPreview";
    public static final String COME_FROM = "comeFrom";

    /**
     * Made in onCreate and kept for the life of the page; the pop-up views get this same instance,
     * so the stock and number they choose are the ones the requests send.
     */
    private QGPGoodsDetailsController controller;
    /**
     * Stays null until the first details arrive, which is why the check, reminder and destroy
     * paths test it before use.
     */
    private CommonActiveGoodsViewNew2 activeGoodsView;
    /**
     * Null until onGoodsDetail; isDiscountPackageActivityMet tests it for that reason.
     */
    private QGPGoodsDetailsModel goodsModel;
    /**
     * Made lazily on first show and then reused, so showing and closing it again and again never
     * stacks dialogs.
     */
    private ProgressDialog loadingDialog;
    private TextView nameView;
    private TextView priceView;
    private TextView stockView;
    private ViewPager picsPager;
    /**
     * Both stay null until a buy-now order is made and until a payment ends; each new order or
     * payment outcome overwrites them.
     */
    private String lastOrderId;
    private String lastPayResult;

    /**
     * Without an Activity context (the application context, say) Android requires
     * FLAG_ACTIVITY_NEW_TASK to start an activity, so the flag is added only in that case.
     */
    public static void startActivity(Context context, String goodsId, String goodsName, String appId, boolean isPreview) {
        Intent intent = new Intent(context, QGPGoodsDetailNewActivity.class);
        intent.putExtra(GOODS_ID, goodsId);
        intent.putExtra(GOODS_NAME, goodsName);
        intent.putExtra(APP_ID, appId);
        intent.putExtra(IS_PREVIEW, isPreview);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qgp_goods_detail_new);
        nameView = (TextView) findViewById(R.id.qgp_goods_detail_name);
        priceView = (TextView) findViewById(R.id.qgp_goods_detail_price);
        stockView = (TextView) findViewById(R.id.qgp_goods_detail_stock);
        picsPager = (ViewPager) findViewById(R.id.qgp_goods_detail_pics);
        // The name from the Intent is shown at once, so the page has a title while the details
        // load; a null name becomes empty text.
        String name = getIntent().getStringExtra(GOODS_NAME);
        nameView.setText(name == null ? "" : name);
        controller = new QGPGoodsDetailsController(this);
        // Shown before the request, so that the success or failure callback, both of which close
        // it, always has a dialog to close.
        showLoaddingDialog();
        controller.loadGoodsDetail(getIntent().getStringExtra(GOODS_ID), getIntent().getStringExtra(APP_ID));
    }

    public QGPGoodsDetailsController getController() {
        return controller;
    }

    /** The order made by the last "buy now" (null before one). */
    public String getLastOrderId() {
        return lastOrderId;
    }

    /** How the last payment ended: "success", "failed" or "cancel" (null before one). */
    public String getLastPayResult() {
        return lastPayResult;
    }

    public void showLoaddingDialog() {
        showLoaddingDialog("\u52a0\u8f7d\u4e2d...");
    }

    /**
     * Does nothing once the page is finishing, so no dialog is attached to a window that is going
     * away. If the dialog is already up, only its message changes.
     */
    public void showLoaddingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Can be called any number of times, as every callback and onDestroy do; it only closes a
     * dialog that is showing.
     */
    public void dismissLoaddingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Whether the goods are sold in a discount package (the goods' data names one). */
    public boolean isDiscountPackageActivityMet() {
        // A null or empty package id gives false, as does a page whose details have not loaded
        // yet.
        return goodsModel != null && !TextUtils.isEmpty(goodsModel.getDiscountPackageId());
    }

    /** Opens the goods' discount package, a goods page of its own. */
    public void startGoodsSuitActivityActivityMet() {
        // Reads goodsModel directly, so it expects loaded details, which
        // isDiscountPackageActivityMet checks. It opens the package as an ordinary goods page,
        // with this page's app id and never in preview mode.
        startActivity(this, goodsModel.getDiscountPackageId(), goodsModel.getDiscountPackageName(),
                getIntent().getStringExtra(APP_ID), false);
    }

    @Override
    public void onGoodsDetail(QGPGoodsDetailsModel model) {
        dismissLoaddingDialog();
        goodsModel = model;
        // Set on the model before the active-goods view receives it, so that view can read where
        // the page was opened from.
        model.setGoodsComeFrom(getIntent().getStringExtra(COME_FROM));
        nameView.setText(model.getName());
        // Example: a price of 12.50 shows as the currency sign followed by "12.5", and 3.00 shows
        // as the sign followed by "3".
        priceView.setText(NumberUtils.getMoneySymbol() + NumberUtils.getShowPrice(model.getPrice()));
        stockView.setText("\u5e93\u5b58 " + model.getStock());
        showPictures(model);
        // Built last, from the filled model and the shared controller. A second details answer
        // would build a new view in place of the old one.
        activeGoodsView = new CommonActiveGoodsViewNew2(this, model, controller, findViewById(R.id.main_layout));
    }

    /**
     * Uses the goods' picture list. When that list is null or empty and the main picture Pic is
     * set, that one picture is the only page: Pictures null and Pic "a.jpg" give one page. When
     * both are empty the pager has no pages.
     */
    private void showPictures(QGPGoodsDetailsModel model) {
        List<MyPictures> pics = new ArrayList<>();
        if (model.getPictures() != null) {
            pics.addAll(model.getPictures());
        }
        if (pics.isEmpty() && !TextUtils.isEmpty(model.getPic())) {
            MyPictures p = new MyPictures();
            p.setPicturesPath(model.getPic());
            pics.add(p);
        }
        List<View> views = new ArrayList<>();
        for (MyPictures p : pics) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A picture with an empty path still gets a blank ImageView, so pages and pictures
            // stay matched by index.
            if (!TextUtils.isEmpty(p.getPicturesPath())) {
                JHImageLoader.with(this).url(p.getPicturesPath()).into(image);
            }
            views.add(image);
        }
        // The adapter gets both lists in the same order, so page i shows picture i.
        picsPager.setAdapter(new QGPGoodsDetailHeaderPicAdapter(this, pics, views));
    }

    @Override
    public void onGoodsDetailFail(String msg) {
        dismissLoaddingDialog();
        // An empty failure message is replaced by a fixed default text.
        QGPGoodsDetailToastView.showMessage(this, TextUtils.isEmpty(msg) ? "\u52a0\u8f7d\u5931\u8d25" : msg);
    }

    @Override
    public void onAddShoppingCart(boolean success, String msg) {
        dismissLoaddingDialog();
        // A success always shows the fixed text and ignores msg; a failure shows msg, or a default
        // text when msg is empty.
        QGPGoodsDetailToastView.showMessage(this, success ? "\u5df2\u52a0\u5165\u8d2d\u7269\u8f66"
                : (TextUtils.isEmpty(msg) ? "\u52a0\u5165\u8d2d\u7269\u8f66\u5931\u8d25" : msg));
    }

    @Override
    public void onCheckGoods(boolean success, String orderId, String msg) {
        dismissLoaddingDialog();
        // On failure no order is kept, and the active-goods view is told to reset its bottom bar
        // after the check.
        if (!success) {
            QGPGoodsDetailToastView.showMessage(this, TextUtils.isEmpty(msg) ? "\u5546\u54c1\u6821\u9a8c\u5931\u8d25" : msg);
            if (activeGoodsView != null) {
                activeGoodsView.updateCheckAfterUI();
            }
            return;
        }
        // Stored before the payment component is looked up, so getLastOrderId returns the order
        // even when no payment screen opens.
        lastOrderId = orderId;
        // Found by component name at run time. When no payment component is registered, the page
        // shows a fixed message and lastPayResult keeps its earlier value.
        IOpenPayManager pay = (IOpenPayManager) ImplerControl.getInstance()
                .getImpl(IOpenPayManager.COMPONENT_NAME, "IOpenPayManager", null);
        if (pay == null) {
            QGPGoodsDetailToastView.showMessage(this, "\u6682\u4e0d\u652f\u6301\u652f\u4ed8");
            return;
        }
        // Each payment outcome records its result string and shows a message. A failure uses the
        // payment component's own text, or a default text when that is empty.
        pay.openPayManaher(this, orderId, new PayInfoCallBack() {
            @Override
            public void success() {
                lastPayResult = "success";
                QGPGoodsDetailToastView.showMessage(QGPGoodsDetailNewActivity.this, "\u652f\u4ed8\u6210\u529f");
            }

            @Override
            public void failed(int code, String msg) {
                lastPayResult = "failed";
                QGPGoodsDetailToastView.showMessage(QGPGoodsDetailNewActivity.this,
                        TextUtils.isEmpty(msg) ? "\u652f\u4ed8\u5931\u8d25" : msg);
            }

            @Override
            public void cancel() {
                lastPayResult = "cancel";
                QGPGoodsDetailToastView.showMessage(QGPGoodsDetailNewActivity.this, "\u8ba2\u5355\u672a\u652f\u4ed8");
            }
        });
    }

    @Override
    public void onGoodsArriveRemind(boolean success, GoodsNotice notice) {
        // Ignored when the details never arrived, because there is then no view to update.
        if (activeGoodsView != null) {
            activeGoodsView.setMyGoodsRemind(success, notice);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed and the view told before super.onDestroy, while the window still
        // exists.
        dismissLoaddingDialog();
        if (activeGoodsView != null) {
            activeGoodsView.onActivityDestory();
        }
        super.onDestroy();
    }
}
