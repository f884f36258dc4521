/* Stand-in for the ActionBarSherlock library: com.actionbarsherlock.widget.SearchView, the search field of an action bar. */
package com.actionbarsherlock.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search field with a submit button: each change of the text is reported (onQueryTextChange),
 * the keyboard's search key or the button submits it (onQueryTextSubmit).
 */
public class SearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnCloseListener {
        boolean onClose();
    }

    private final EditText query;
    private final Button submit;
    private OnQueryTextListener queryListener;
    private OnCloseListener closeListener;
    private boolean iconified = true;

    public SearchView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        query = new EditText(context);
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(query, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        submit = new Button(context);
        submit.setText("\u641c\u7d22");
        submit.setEnabled(false);
        addView(submit);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    // Every text change is reported, even one that sets the same text again; the
                    // library's SearchView reports a change only when the text differs from the
                    // one it reported last.
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitQuery();
                return true;
            }
        });
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitQuery();
            }
        });
    }

    private void submitQuery() {
        String text = query.getText().toString();
        if (queryListener != null && text.trim().length() > 0) {
            // The listener's answer is ignored here; in the library a false answer lets the view
            // go on to launch its configured search and hide the keyboard.
            queryListener.onQueryTextSubmit(text);
        }
    }

    public void setQueryHint(CharSequence hint) {
        query.setHint(hint);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void onActionViewExpanded() {
        iconified = false;
        query.requestFocus();
    }

    public void setIconified(boolean iconify) {
        iconified = iconify;
        if (iconify && closeListener != null) {
            closeListener.onClose();
        }
    }

    public boolean isIconified() {
        return iconified;
    }

    public void setSubmitButtonEnabled(boolean enabled) {
        submit.setEnabled(enabled);
    }

    /** Sets the text (reported as a change) and, with submit, submits it. */
    public void setQuery(CharSequence text, boolean submitNow) {
        query.setText(text);
        if (submitNow) {
            submitQuery();
        }
    }

    public CharSequence getQuery() {
        return query.getText();
    }

    @Override
    public void clearFocus() {
        query.clearFocus();
        super.clearFocus();
    }
}
