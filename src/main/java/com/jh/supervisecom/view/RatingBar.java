/*
 * Shows five star glyphs in a horizontal row and keeps a single float rating. Tapping the n-th
 * star calls setStar(n) and then passes the clamped rating to the listener, while setStar called
 * directly only repaints. Stars whose index is below the rating are painted orange and the rest
 * light gray, so partial stars are never drawn.
 */
package com.jh.supervisecom.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars; tapping the n-th star rates n and tells the OnRatingChangeListener.
 */
public class RatingBar extends LinearLayout {
    private static final int STARS = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            star.setGravity(Gravity.CENTER);
            star.setPadding(6, 0, 6, 0);
            // Captured per star, so the click handler of index i rates i + 1, giving values 1 to
            // 5.
            final int value = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(value);
                    if (listener != null) {
                        listener.onRatingChange(rating);
                    }
                }
            });
            addView(star);
        }
        // Starts with every star gray and the rating at 0.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the rating (0 to 5) without telling the listener. */
    public void setStar(float count) {
        // Clamps to 0..5; a star at index i is lit when i < rating, so 3.5 lights indices 0 to 3
        // (four stars) and 7 becomes 5.
        rating = Math.max(0, Math.min(STARS, count));
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.rgb(0xFF, 0xA5, 0x00) : Color.LTGRAY);
        }
    }

    public float getRating() {
        return rating;
    }
}
