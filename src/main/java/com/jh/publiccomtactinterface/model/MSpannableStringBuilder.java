package com.jh.publiccomtactinterface.model;

import android.text.SpannableStringBuilder;

/** Text with the searched word marked (colour spans). */
public class MSpannableStringBuilder extends SpannableStringBuilder {

    public MSpannableStringBuilder(CharSequence text) {
        super(text == null ? "" : text);
    }
}
