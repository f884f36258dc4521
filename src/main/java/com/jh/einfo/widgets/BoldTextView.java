/*
 * TextView that sets the default bold typeface in each constructor; since this runs after the
 * superclass reads the XML attributes, it replaces any typeface or text style set in layout files.
 */
package com.jh.einfo.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字加粗TextView
 */
public class BoldTextView extends TextView {
    public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface typeface =  Typeface.defaultFromStyle(Typeface.BOLD);
        setTypeface(typeface);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface =  Typeface.defaultFromStyle(Typeface.BOLD);
        setTypeface(typeface);
    }

    public BoldTextView(Context context) {
        super(context);
        Typeface typeface =  Typeface.defaultFromStyle(Typeface.BOLD);
        setTypeface(typeface);
    }
}
