/*
 * Stacks a title row above an EditText that is at least three lines tall. The opinion-writing
 * screen uses it for both its problem field and its opinion field. Callers set the title and
 * content, read the trimmed text back, and can focus the field with the soft keyboard raised.
 */
package com.jh.precisecontrolcom.controlopinion.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;

/**
 * A titled multi-line text field of the opinion (e.g. the problems found, the opinion itself).
 */
public class ControlOpinionDesView extends LinearLayout {
    private final TextView mTitle;
    private final EditText mEdit;

    public ControlOpinionDesView(Context context) {
        // Passes null attrs, so views built in code get the same setup as inflated ones.
        this(context, null);
    }

    public ControlOpinionDesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = CodeViews.row(context, "");
        mEdit = new EditText(context);
        mEdit.setMinLines(3);
        addView(mTitle);
        addView(mEdit);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String content) {
        // A null content becomes "", so a missing value from a reply simply clears the field.
        mEdit.setText(content == null ? "" : content);
    }

    public String getContent() {
        // Trimming makes whitespace-only input read as "", which the submit check treats as empty.
        return mEdit.getText().toString().trim();
    }

    public EditText getEditText() {
        return mEdit;
    }

    /** Focuses the field and raises the soft keyboard for it. */
    public void showSoftInputFromWindow() {
        // The field is made focusable before requestFocus, because requestFocus does nothing on a
        // view that cannot take focus.
        mEdit.setFocusable(true);
        mEdit.setFocusableInTouchMode(true);
        mEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the system returns no InputMethodManager, focus still moves, but no keyboard is
        // shown.
        if (imm != null) {
            imm.showSoftInput(mEdit, 0);
        }
    }
}
