/*
 * Creates its dialog on the first show and reuses it, so the chosen number carries over between
 * openings and is re-clamped each time against the current model. Minus and plus both go through
 * setNumber. Confirm hands the number to the controller, then calls the controller's order check
 * or its cart method.
 */
package com.jh.qgpgoodscomponentnew.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.qgp.goods.dto.CommodityStocks;
import com.jh.qgp.utils.NumberUtils;
import com.jh.qgpgoodscomponentnew.activity.QGPGoodsDetailNewActivity;
import com.jh.qgpgoodscomponentnew.control.QGPGoodsDetailsController;
import com.jh.qgpgoodscomponentnew.model.QGPGoodsDetailsModel;

/**
 * The bottom sheet that chooses how many (and which specification) before adding to the cart or
 * buying: minus, the number, plus, and a confirm button that does what the controller's window
 * type says (1 add to cart, 2 buy now). The number stays between the fewest that can be bought
 * and the stock.
 */
public class ShoppingCartPopView2 {
    private final QGPGoodsDetailNewActivity activity;
    private final QGPGoodsDetailsController controller;
    /**
     * Swapped by setmModel when the goods change; min, max and show read it at call time.
     */
    private QGPGoodsDetailsModel mModel;
    private Dialog dialog;
    private TextView numberView;
    private TextView priceView;
    /**
     * Kept across openings; after the first show only setNumber writes it.
     */
    private int number = 1;

    public ShoppingCartPopView2(QGPGoodsDetailNewActivity activity, View parentView, QGPGoodsDetailsModel model,
                                QGPGoodsDetailsController controller) {
        this.activity = activity;
        this.controller = controller;
        this.mModel = model;
    }

    public void setmModel(QGPGoodsDetailsModel model) {
        this.mModel = model;
    }

    private int min() {
        return mModel.getMinSpecificationsByModel();
    }

    /**
     * Never below min, so the range cannot invert: with a minimum of 5 and a largest stock of 3,
     * both bounds are 5 and the number stays 5.
     */
    private int max() {
        return Math.max(min(), mModel.getMaxStockByModel());
    }

    /**
     * Called once, from show; numberView and priceView are null until it has run.
     */
    private void build() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(32, 32, 32, 32);
        TextView name = new TextView(activity);
        name.setText(mModel.getName());
        root.addView(name);
        priceView = new TextView(activity);
        root.addView(priceView);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(activity);
        minus.setText("-");
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNumber(number - 1);
            }
        });
        row.addView(minus);
        numberView = new TextView(activity);
        numberView.setId(android.R.id.text1);
        numberView.setPadding(24, 0, 24, 0);
        row.addView(numberView);
        Button plus = new Button(activity);
        plus.setText("+");
        plus.setId(android.R.id.button2);
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNumber(number + 1);
            }
        });
        row.addView(plus);
        root.addView(row);
        Button confirm = new Button(activity);
        confirm.setId(android.R.id.button1);
        confirm.setText("\u786e\u5b9a");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        root.addView(confirm);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            // Bottom gravity and full width make the dialog sit as a sheet along the lower edge of
            // the screen.
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Clamps to min..max: with a minimum of 1 and a stock of 10, 11 becomes 10 and 0 becomes 1. It
     * needs numberView, so it can only run after build.
     */
    private void setNumber(int n) {
        number = Math.max(min(), Math.min(max(), n));
        numberView.setText(String.valueOf(number));
    }

    public void show() {
        if (dialog == null) {
            build();
        }
        // A number of 8 kept from an earlier opening becomes 3 if the stock has since dropped to
        // 3.
        setNumber(Math.max(number, min()));
        if (mModel.getCommodityStocks() != null && !mModel.getCommodityStocks().isEmpty()) {
            // The first specification becomes the controller's current one on every opening.
            CommodityStocks stock = mModel.getCommodityStocks().get(0);
            controller.setCurrentStockId(stock.getId());
        }
        // Shows the model's base price after the currency sign, e.g. 12.50 as 12.5.
        priceView.setText(NumberUtils.getMoneySymbol() + NumberUtils.getShowPrice(mModel.getPrice()));
        dialog.show();
    }

    /**
     * Dismisses first and passes the number before any request. Window type 2 runs the order check
     * with its own loading message; any other type adds to the cart.
     */
    private void confirm() {
        dialog.dismiss();
        controller.setCurrentGoodsNum(number);
        if (controller.getCurrentPopwindowType() == 2) {
            activity.showLoaddingDialog("\u6821\u9a8c\u5546\u54c1\u4fe1\u606f\u4e2d...");
            controller.checkGoodsInfoNew();
        } else {
            activity.showLoaddingDialog();
            controller.addShoppingCart();
        }
    }
}
