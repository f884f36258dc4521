/*
 * Builds a one-line search field in code and passes every text change to a single listener as a
 * plain String, whether the change comes from typing, deleting or setText. Changes made before
 * setOnSearch is called are dropped, and a listener set later is not told the current text.
 */
package com.jh.jhstyle.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Search box: an edit field that reports its text to the OnEditSearchListener each time the text
 * changes.
 */
public class JHEditSearchView extends LinearLayout {

    private EditText editText;
    private OnEditSearchListener onSearch;

    public JHEditSearchView(Context context) {
        super(context);
        init(context);
    }

    public JHEditSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Only sets the search key's label on the soft keyboard; pressing it is not handled here.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint("搜索");
        editText.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 lets the field take all of the row's spare width.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onSearch != null) {
                    // Called after each edit, so the listener also gets "" when the box is
                    // cleared.
                    onSearch.onSearchTextChanded(s.toString());
                }
            }
        });
    }

    public void setOnSearch(OnEditSearchListener onSearch) {
        this.onSearch = onSearch;
    }

    public interface OnEditSearchListener {
        void onSearchTextChanded(String name);
    }
}
