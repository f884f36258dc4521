/* Stand-in for the maker's framework: com.jh.jhpicture.imagepreview.activity.JHImageBrowse, opens the full-screen image browser. */
package com.jh.jhpicture.imagepreview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code JHImageBrowse.with(ctx).src(urls).position(i).create()} shows the images full screen in
 * JHImageBrowseActivity, starting at position i; bindView names the list and the tapped view the
 * browser opens from (kept for the opening; the browser does not animate from it).
 */
public class JHImageBrowse {
    private final Context context;
    private final ArrayList<String> images = new ArrayList<String>();
    private int position;

    private JHImageBrowse(Context context) {
        this.context = context;
    }

    public static JHImageBrowse with(Context context) {
        return new JHImageBrowse(context);
    }

    public JHImageBrowse src(List<String> urls) {
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        return this;
    }

    public JHImageBrowse position(int position) {
        this.position = position;
        return this;
    }

    public JHImageBrowse bindView(View parent, View clicked) {
        return this;
    }

    /** Starts the browser (nothing for an empty list; a position outside the list opens the first image). */
    public void create() {
        if (images.isEmpty()) {
            return;
        }
        if (position < 0 || position >= images.size()) {
            position = 0;
        }
        Intent intent = new Intent(context, JHImageBrowseActivity.class);
        intent.putStringArrayListExtra(JHImageBrowseActivity.EXTRA_IMAGES, images);
        intent.putExtra(JHImageBrowseActivity.EXTRA_POSITION, position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
