/*
 * Shows a cancelable dialog with a text message and a confirm button that dismisses it. initView
 * must be called before show. It inflates the layout, fills in the text and works out the content
 * size, and show applies that size to the content container once the dialog is showing. If show is
 * called without initView, the container is null and no size is applied.
 */
package com.jh.autoconfigcomponent.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.publicintelligentsupersion.utils.TextUtil;

public class ExamineHintDialog extends Dialog {
    private Context mContext;
    private int viewWidth, viewHeight;
    private View rlt_content, dialogView;
    private TextView tvContent;

    public ExamineHintDialog(@NonNull Context context) {
        // Uses the R.style.Dialog_Examine theme when no theme is given.
        this(context, R.style.Dialog_Examine);
        mContext = context;
    }

    public ExamineHintDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    public void show() {
        super.show();
        // rlt_content is only set by initView. Resizing happens after super.show, once the dialog
        // is showing.
        if (rlt_content != null) {
            ViewGroup.LayoutParams layoutParams = rlt_content.getLayoutParams();
            layoutParams.height = viewHeight;
            layoutParams.width = viewWidth;
            rlt_content.setLayoutParams(layoutParams);
        }
    }

    public void initView(String content) {
        // The width is the screen width minus TextUtil.dp2px(mContext, 74). If that call returns
        // 222 on a 1080-pixel-wide screen, the width is 858 pixels. The height comes from a
        // dimension resource.
        viewWidth = mContext.getResources().getDisplayMetrics().widthPixels - TextUtil.dp2px(mContext, 74);
        viewHeight = (int) getContext().getResources().getDimension(R.dimen.exmaine_dialog_height);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        dialogView = inflater.inflate(R.layout.dialog_hint_layout, null);
        setContentView(dialogView);
        // Tapping outside the dialog or pressing back closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initDialogView(dialogView, content);
        // The window animation is set after the content view is in place.
        getWindow().setWindowAnimations(R.style.examine_anim_style);
    }

    private void initDialogView(View view, String content) {
        rlt_content = view.findViewById(R.id.rlt_content);
        tvContent = (TextView) view.findViewById(R.id.tv_value);
        tvContent.setText(content);
        TextView tvDis = (TextView) view.findViewById(R.id.text_sure);
        // The confirm button only dismisses the dialog and reports nothing back to the caller.
        tvDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
