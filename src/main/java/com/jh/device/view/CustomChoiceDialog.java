/*
 * Builds a two-button choice dialog. The Builder setters record the message, button captions,
 * button color resource ids and click listeners, and create() turns them into a dialog. create()
 * inflates the layout, sizes the content to three quarters of the screen width, fills the views
 * from the recorded values and routes each button click to its listener with the matching
 * DialogInterface button constant. Setters may be called in any order before create(); values
 * changed afterwards do not reach a dialog that is already built.
 */
package com.jh.device.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmedor.commonlib.R;

/**
 * Describe:手写自定义对话框
 * 目前支持 左右按键文案修改
 * 主要特点:
 * 1.按钮颜色按需填充，传0时保留默认颜色
 * 2.按钮文案按需填充，传null时使用默认文案
 */
public class CustomChoiceDialog extends Dialog {
    public CustomChoiceDialog(@NonNull Context context) {
        super(context);
    }

    public CustomChoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomChoiceDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Collects the settings that create() applies; the color fields hold resource ids, which are
     * resolved to color values only at creation time.
     */
    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener positiveListener, negativeListener;
        private String positive_text, negative_text;
        private int positive_color = R.color.device_color_146FD1, negative_color = R.color.device_grey_mod_color;
        private String message;
        /**
         * Views looked up inside create(); each call to create() reassigns them to the newly
         * inflated layout.
         */
        private TextView text_content, btn_true, btn_false, tv_title_custom_dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置内容文字
         */
        public Builder setMessage(String message) {
            if (message == null) {
                message = "您没有填写提示信息哦";
            }
            this.message = message;
            return this;
        }

        /**
         * 设置按钮颜色
         */
        public Builder setBtnColor(int negative_color, int positive_color) {
            // Colors change only as a pair: if either id is 0, both keep their defaults, so
            // setBtnColor(0, someId) also leaves the positive color unchanged. The negative color
            // comes first in the arguments.
            if (negative_color != 0 && positive_color != 0) {
                this.negative_color = negative_color;
                this.positive_color = positive_color;
            }
            return this;
        }


        /**
         * 点击取消的按钮
         */
        public Builder setNegativeButton(String negative_text, DialogInterface.OnClickListener listener) {
            if (negative_text == null) {
                negative_text = "取消";
            }
            this.negative_text = negative_text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 点击确定按钮
         */
        public Builder setPositionButton(String positive_text, DialogInterface.OnClickListener listener) {
            if (positive_text == null) {
                positive_text = "确定";
            }
            this.positive_text = positive_text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * 这里开始 开始进行创建dialog，采用的是View
         */
        public CustomChoiceDialog create() {
            // The context is cast to Activity below to read the display size, so this builder
            // needs an Activity context.
            final CustomChoiceDialog dialog = new CustomChoiceDialog(context);
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            View view = LayoutInflater.from(context).inflate(R.layout.device_dialog_choice, null);
            // This must come before setContentView, because Android rejects window feature
            // requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Width is 75% of the screen width in pixels, truncated to int; for example, 1080 px
            // gives 810 px.
            dialog.setContentView(view, new LinearLayout.LayoutParams((int) (dm.widthPixels * 0.75), LinearLayout.LayoutParams.MATCH_PARENT));
            text_content = view.findViewById(R.id.text_content);
            btn_true = view.findViewById(R.id.btn_true);
            btn_false = view.findViewById(R.id.btn_false);
            text_content.setText(message);
            btn_false.setText(negative_text);
            btn_true.setText(positive_text);
            btn_true.setTextColor(ContextCompat.getColor(context, positive_color));
            btn_false.setTextColor(ContextCompat.getColor(context, negative_color));
            // A fully transparent window background, so only the inflated layout's own drawing
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
//这里开始两个按钮的点击事件开始实现
            btn_false.setOnClickListener(new View.OnClickListener() {//一号位的按钮
                @Override
                public void onClick(View view) {
                    // The click only forwards to the listener; the dialog is not dismissed here,
                    // so the listener must dismiss it when needed.
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            btn_true.setOnClickListener(new View.OnClickListener() {//二号位的按钮
                @Override
                public void onClick(View view) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            return dialog;
        }
    }
}
