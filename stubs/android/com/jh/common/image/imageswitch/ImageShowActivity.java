/* Stand-in for the maker's framework: the full-screen picture viewer (swipe between pictures), built in code. */
package com.jh.common.image.imageswitch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures of the extra "paths" (web addresses or file paths), starting at the one in
 * the extra "image" (or at the extra "position"). A tap closes it.
 */
public class ImageShowActivity extends Activity {
    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SHOW_INDEX = "showIndex";

    public static void startViewPic(Context context, List<String> images, int position) {
        startViewPic(context, images, position, true);
    }

    /** showIndex: whether the "n/total" line is shown. */
    public static void startViewPic(Context context, List<String> images, int position, boolean showIndex) {
        if (context == null || images == null || images.isEmpty()) {
            return;
        }
        ArrayList<String> paths = new ArrayList<String>(images);
        int pos = position < 0 || position >= paths.size() ? 0 : position;
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_IMAGE, paths.get(pos));
        intent.putExtra(EXTRA_POSITION, pos);
        intent.putExtra(EXTRA_SHOW_INDEX, showIndex);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ArrayList<String> paths;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        paths = intent.getStringArrayListExtra(EXTRA_PATHS);
        if (paths == null) {
            paths = new ArrayList<String>();
        }
        String image = intent.getStringExtra(EXTRA_IMAGE);
        if (paths.isEmpty() && image != null) {
            paths.add(image);
        }
        int position = intent.getIntExtra(EXTRA_POSITION, -1);
        if (position < 0 || position >= paths.size()) {
            position = Math.max(0, paths.indexOf(image));
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PicAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        indexView.setPadding(0, 0, 0, 48);
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        indexView.setVisibility(intent.getBooleanExtra(EXTRA_SHOW_INDEX, true) ? View.VISIBLE : View.GONE);
        setContentView(root);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                showIndex(p);
            }
        });
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        indexView.setText((position + 1) + "/" + paths.size());
    }

    private class PicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(ImageShowActivity.this);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(ImageShowActivity.this).load(paths.get(position)).into(view);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
