/*
 * Builds one rating row in code: an 80 dp name column, a row of five star TextViews, a TagsLayout
 * of tag chips and a 1 px divider. setData binds a dto and rebuilds the stars, star taps go
 * through setScore, and refresh redraws stars and tags from the dto. The dto is the shared state:
 * the star value and each tag's selected flag are written into it directly, and that same object
 * is handed to the listener after every change.
 */
package com.jh.live.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResStoreCommentStarDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentStarTagDto;

import java.util.List;

/**
 * One rating category of the comment form: its name, five stars to tap and the tags for the
 * value picked (good tags above 2 stars, general tags otherwise). Every change is reported to the
 * IOnScoreChangeLisenter with the updated dto.
 */
public class CommentScoreView extends LinearLayout {

    public interface IOnScoreChangeLisenter {
        void onScoreChange(ResStoreCommentStarDto data);
    }

    private final TextView tvName;
    private final LinearLayout llStars;
    private final TagsLayout tlTags;
    private final View line;
    /**
     * Bound dto; while null, star taps do nothing because setScore returns early.
     */
    private ResStoreCommentStarDto data;
    private IOnScoreChangeLisenter lisenter;

    public CommentScoreView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = dp(8);
        setPadding(dp(15), pad, dp(15), 0);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        tvName = new TextView(context);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvName.setTextColor(Color.parseColor("#333333"));
        row.addView(tvName, new LayoutParams(dp(80), LayoutParams.WRAP_CONTENT));
        llStars = new LinearLayout(context);
        row.addView(llStars);
        addView(row);
        tlTags = new TagsLayout(context);
        tlTags.setPadding(0, pad, 0, pad);
        addView(tlTags, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnScoreChangeLisenter(IOnScoreChangeLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public void setData(ResStoreCommentStarDto dto) {
        setData(dto, true);
    }

    /**
     * @param showLine false for the last category, which has no line under it
     */
    public void setData(ResStoreCommentStarDto dto, boolean showLine) {
        // Divider visibility is applied even for a null dto, so a row can be hidden-lined before
        // its data arrives.
        this.data = dto;
        line.setVisibility(showLine ? VISIBLE : GONE);
        if (dto == null) {
            return;
        }
        tvName.setText(dto.getStarName());
        // Clears earlier stars so repeated setData calls keep exactly five.
        llStars.removeAllViews();
        for (int i = 1; i <= 5; i++) {
            // Captured per loop pass so each star reports its own value: the third star calls
            // setScore(3).
            final int value = i;
            TextView star = new TextView(getContext());
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            star.setPadding(dp(2), 0, dp(2), 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setScore(value);
                }
            });
            llStars.addView(star);
        }
        refresh();
    }

    /** Picks the value (1 to 5), clears the tags of the other group and reports the change. */
    public void setScore(int value) {
        if (data == null) {
            return;
        }
        data.setStarValue(String.valueOf(value));
        // Deselects the group that is about to be hidden, so only tags shown for the new value can
        // stay selected; picking 4 clears the general tags, picking 2 clears the good tags.
        clear(value > 2 ? data.getGeneralTags() : data.getGoodTags());
        refresh();
        notifyChange();
    }

    private void refresh() {
        // Called only with a non-null dto: setData returns before it on null and setScore checks
        // first.
        float value = data.getStarValueForFloat();
        for (int i = 0; i < llStars.getChildCount(); i++) {
            TextView star = (TextView) llStars.getChildAt(i);
            // Star index i is filled when i < value, so 3 fills the first three; a fractional
            // value such as 2.5 also fills three.
            star.setText(i < value ? "★" : "☆");
            star.setTextColor(i < value ? Color.parseColor("#FFB400") : Color.parseColor("#CCCCCC"));
        }
        tlTags.removeAllViews();
        // Same split as setScore: above 2 the good tags are shown, otherwise the general tags.
        List<ResStoreCommentStarTagDto> tags = value > 2.0F ? data.getGoodTags() : data.getGeneralTags();
        // With no value yet (0 or less) the stars stay empty and no tags are shown.
        if (tags == null || value <= 0) {
            return;
        }
        for (final ResStoreCommentStarTagDto tag : tags) {
            final TextView tv = new TextView(getContext());
            tv.setText(tag.getTagName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setPadding(dp(8), dp(3), dp(8), dp(3));
            paintTag(tv, tag.isSelected());
            // A tag tap flips the dto flag and repaints only this chip, without rebuilding the
            // list, then reports the change.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tag.setSelected(!tag.isSelected());
                    paintTag(tv, tag.isSelected());
                    notifyChange();
                }
            });
            tlTags.addView(tv);
        }
    }

    private void paintTag(TextView tv, boolean selected) {
        tv.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
        tv.setBackgroundColor(selected ? Color.parseColor("#FF8A00") : Color.parseColor("#F2F2F2"));
    }

    private void clear(List<ResStoreCommentStarTagDto> tags) {
        if (tags != null) {
            for (ResStoreCommentStarTagDto t : tags) {
                t.setSelected(false);
            }
        }
    }

    private void notifyChange() {
        if (lisenter != null) {
            lisenter.onScoreChange(data);
        }
    }

    /**
     * Truncates rather than rounds: 15 dp at density 1.5 gives 22 px.
     */
    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}
