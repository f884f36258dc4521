/*
 * Provides a title bar with a back button and a rounded white search box. Every text change in the
 * box is forwarded to an optional search listener, and the back button finishes the hosting
 * Activity.
 */
package com.jh.live.demon.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jh.jhstyle.view.JHEditSearchView;
import com.jh.jhtool.utils.JHDimensUtils;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.pelmedor.commonlib.R;

public class LiveDemonTitleEditSerachView extends ALiveStoreView {
    private Activity context;
    private View btnBack;
    private View mSearch;
    private EditText editText;
    private JHEditSearchView.OnEditSearchListener onSearch;
    public LiveDemonTitleEditSerachView(Activity context, int hight, int type) {
        this(context);
        this.context = context;
        this.type = type;
        // The hight argument is not used; the height is set from dp2px(context, 44) instead.
        this.hight = dp2px(context,44);
        initView();
    }
    public LiveDemonTitleEditSerachView(Context context) {
        super(context);
    }
    /**
     * May be called before or after initView, since the text watcher reads the field at each
     * change.
     */
    public void setOnSearch(JHEditSearchView.OnEditSearchListener mOnSearch){
        this.onSearch = mOnSearch;
    }
    private void initView() {
        LayoutInflater
                .from(context)
                .inflate(R.layout.demon_title_layout_edit, this, true);
        btnBack = findViewById(R.id.btn_back);
        mSearch = findViewById(R.id.llayout_search);
        editText = (EditText) findViewById(R.id.text_search);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current text, not just the edited part; with no listener set,
                // the change is dropped.
                if(null!=LiveDemonTitleEditSerachView.this.onSearch){
                    onSearch.onSearchTextChanded(editText.getText().toString());
                }
            }
        });
        // Tapping back closes the hosting Activity.
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != context){
                    context.finish();
                }
            }
        });
        setDrawable(mSearch);
    }
    private GradientDrawable gradientDrawable;

    /**
     * The drawable is created once with a 15 dp corner radius and then reused, so every view
     * passed here shares one instance; the white color is reapplied on each call.
     */
    public void setDrawable(View view){
        if(gradientDrawable==null){
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(JHDimensUtils.dp2px(context,15));
        }
        gradientDrawable.setColor(Color.WHITE);
        view.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Both view-data hooks are no-ops: getViewData returns null and setViewData ignores its
     * argument.
     */
    protected Object getViewData() {
        return null;
    }

    protected void setViewData(Object data) {

    }

    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestory() {

    }
}
