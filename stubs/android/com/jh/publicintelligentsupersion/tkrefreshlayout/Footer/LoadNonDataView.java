/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView */
package com.jh.publicintelligentsupersion.tkrefreshlayout.Footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Footer that says there is no more data to load.
 */
public class LoadNonDataView extends TextView {

    public LoadNonDataView(Context context) {
        this(context, null);
    }

    public LoadNonDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#999999"));
        setText("没有更多数据了");
    }
}
