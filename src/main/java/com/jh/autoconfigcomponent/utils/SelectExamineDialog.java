/*
 * Bottom-anchored, full-width picker that shows a list of options on a PbWheelView and reports the
 * chosen position. setData or setDataTwo fills the wheel and preselects the middle entry. The
 * wheel's selecting and endSelect callbacks keep mSelect current. The confirm button dismisses and
 * passes mSelect to OnSelectListener, while cancel only dismisses.
 */
package com.jh.autoconfigcomponent.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;
import com.jh.publicintelligentsupersion.views.PbWheelView;
import com.jh.publicintelligentsupersion.views.dto.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类
 */

public class SelectExamineDialog extends Dialog implements View.OnClickListener, PbWheelView.OnSelectListener {

    private Context mContext;
    private PbWheelView wheelView;
    private TextView tvCancel;
    private TextView tvSure;
    private OnSelectListener mSelectListener;
    /**
     * Index into the list last given to setData or setDataTwo; starts at 0 and is what confirm
     * reports.
     */
    private int mSelect;

    public SelectExamineDialog(@NonNull Context context) {
        super(context, R.style.RoleWheelDialogStyle);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        mContext = context;
        // The layout is set in the constructor, so the views exist before onCreate, which only
        // stretches the window to full width.
        init();
    }


    public void setmSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void init() {
        setContentView(R.layout.dialog_select_examine);
        wheelView = (PbWheelView) findViewById(R.id.wheelview);
        tvCancel = (TextView) findViewById(R.id.btn_cancel);
        tvSure = (TextView) findViewById(R.id.btn_confirm);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        wheelView.setOnSelectListener(this);
    }

    /**
     * Each label serves as both code and name; a null list leaves the wheel and mSelect unchanged.
     */
    public void setData(List<String> optionLabels) {
        if (optionLabels != null) {
            ArrayList<DataModel> models = new ArrayList<DataModel>();
            for (int i = 0; i < optionLabels.size(); i++) {
                String optionLabel = optionLabels.get(i);
                DataModel data = new DataModel();
                data.setCode(optionLabel);
                data.setName(optionLabel);
                models.add(data);
            }
            // Middle default: 5 labels give 2 (the third), 4 labels give 2, an empty list gives 0.
            mSelect = models.size() / 2;
            wheelView.setData(models);
            wheelView.setDefault(mSelect);
            wheelView.invalidate();
        }
    }

    public void setDataTwo(List<ExamineSubitemBean.DataBean.OptionlabelsTwo> optionLabels) {
        if (optionLabels != null) {
            ArrayList<DataModel> models = new ArrayList<DataModel>();
            for (int i = 0; i < optionLabels.size(); i++) {
                ExamineSubitemBean.DataBean.OptionlabelsTwo optionLabelsBean = optionLabels.get(i);
                DataModel data = new DataModel();
                // Options carry separate key and name here, but the callback still reports only
                // the position, not the key.
                data.setCode(optionLabelsBean.getKey());
                data.setName(optionLabelsBean.getName());
                models.add(data);
            }
            mSelect = models.size() / 2;
            wheelView.setData(models);
            wheelView.setDefault(mSelect);
            wheelView.invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_confirm) {
            dismiss();
            // Without a listener, confirm just dismisses.
            if (mSelectListener != null) {
                mSelectListener.onSelectCallback(mSelect);
            }
        }
    }

    @Override
    public void endSelect(int id, String text) {
        mSelect = id;
    }

    @Override
    public void selecting(int id, String text) {
        mSelect = id;
    }

    /**
     * Receives the position within the last list given, not its label or key.
     */
    public interface OnSelectListener {
        void onSelectCallback(int position);
    }
}
