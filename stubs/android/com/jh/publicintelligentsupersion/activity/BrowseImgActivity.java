/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.activity.BrowseImgActivity */
package com.jh.publicintelligentsupersion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jh.eventControler.EventControler;
import com.jh.publicintelligentsupersion.model.TagPic;
import com.jh.publicintelligentsupersion.utils.BrowseImgControl;
import com.jh.publicintelligentsupersion.utils.InspectBridge;

import java.util.ArrayList;

/**
 * Full-screen pictures (addresses or local paths) to swipe through, opened at a position, with
 * "n/total" at the top. Variants: with captions and ids (self-inspection: "重拍" retakes the shown
 * photo through the inspection component), with a tag "patrolInputCheck" and isUpdate (patrol
 * check: "重拍" retakes it), and with TagPics (the marked areas are drawn over each picture).
 * A retaken picture replaces the shown one when the component reports it.
 */
public class BrowseImgActivity extends Activity {

    private static final String EXTRA_POSITION = "browse_position";
    private static final String EXTRA_IMGS = "browse_imgs";
    private static final String EXTRA_IDS = "browse_ids";
    private static final String EXTRA_NAMES = "browse_names";
    private static final String EXTRA_TAG = "browse_tag";
    private static final String EXTRA_UPDATE = "browse_update";
    private static final String EXTRA_TAG_PICS = "browse_tag_pics";
    private static final String TAG_PATROL_INPUT_CHECK = "patrolInputCheck";

    private ViewPager pager;
    private TextView indexView;
    private TextView captionView;
    private ArrayList<String> imgs = new ArrayList<String>();
    private ArrayList<String> ids;
    private ArrayList<String> names;
    private ArrayList<TagPic> tagPics;
    private String tag;
    private boolean update;
    private boolean registered;

    public static void toStartAcitivity(Context context, int position, ArrayList<String> imgs) {
        context.startActivity(intent(context, position, imgs));
    }

    public static void toStartAcitivity(Context context, int position, ArrayList<String> imgs, String tag,
                                        boolean isUpdate) {
        Intent intent = intent(context, position, imgs);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_UPDATE, isUpdate);
        context.startActivity(intent);
    }

    public static void toStartAcitivity(Context context, int position, ArrayList<String> imgs,
                                        ArrayList<String> ids, ArrayList<String> names) {
        Intent intent = intent(context, position, imgs);
        intent.putStringArrayListExtra(EXTRA_IDS, ids);
        intent.putStringArrayListExtra(EXTRA_NAMES, names);
        intent.putExtra(EXTRA_UPDATE, ids != null);
        context.startActivity(intent);
    }

    public static void toStartAcitivity(Context context, int position, ArrayList<TagPic> tagPics, boolean showTags) {
        ArrayList<String> urls = new ArrayList<String>();
        if (tagPics != null) {
            for (TagPic p : tagPics) {
                urls.add(p.getEleUrl());
            }
        }
        Intent intent = intent(context, position, urls);
        if (showTags) {
            intent.putExtra(EXTRA_TAG_PICS, tagPics);
        }
        context.startActivity(intent);
    }

    private static Intent intent(Context context, int position, ArrayList<String> imgs) {
        Intent intent = new Intent(context, BrowseImgActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putStringArrayListExtra(EXTRA_IMGS, imgs == null ? new ArrayList<String>() : imgs);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> list = intent.getStringArrayListExtra(EXTRA_IMGS);
        if (list != null) {
            imgs = new ArrayList<String>(list);
        }
        ids = intent.getStringArrayListExtra(EXTRA_IDS);
        names = intent.getStringArrayListExtra(EXTRA_NAMES);
        tag = intent.getStringExtra(EXTRA_TAG);
        update = intent.getBooleanExtra(EXTRA_UPDATE, false);
        Object pics = intent.getSerializableExtra(EXTRA_TAG_PICS);
        if (pics instanceof ArrayList) {
            tagPics = (ArrayList<TagPic>) pics;
        }
        int position = intent.getIntExtra(EXTRA_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indexView = text(16);
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        captionView = text(14);
        root.addView(captionView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        if (canRetake()) {
            TextView retake = text(15);
            retake.setText("重拍");
            root.addView(retake, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
            retake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retake();
                }
            });
            EventControler.getDefault().register(this);
            registered = true;
        }
        setContentView(root);

        pager.setAdapter(new ImgAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                showIndex(p);
            }
        });
        if (position >= 0 && position < imgs.size()) {
            pager.setCurrentItem(position, false);
        }
        showIndex(pager.getCurrentItem());
    }

    private boolean canRetake() {
        return update && (ids != null || TAG_PATROL_INPUT_CHECK.equals(tag));
    }

    private TextView text(int sp) {
        TextView v = new TextView(this);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        v.setPadding(pad, pad, pad, pad);
        v.setTextColor(Color.WHITE);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return v;
    }

    private void showIndex(int position) {
        indexView.setText(imgs.isEmpty() ? "" : (position + 1) + "/" + imgs.size());
        String caption = names != null && position < names.size() ? names.get(position) : null;
        captionView.setText(caption == null ? "" : caption);
        captionView.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
    }

    private void retake() {
        int position = pager.getCurrentItem();
        if (position < 0 || position >= imgs.size()) {
            return;
        }
        String current = imgs.get(position);
        if (ids != null) {
            String id = position < ids.size() ? ids.get(position) : "";
            new BrowseImgControl(this).toUpdateImg(position, id, current);
        } else {
            String oldUrl = current != null && current.startsWith("http") ? current : "";
            InspectBridge.retakeCheck(this, InspectBridge.checkImg(current, oldUrl));
        }
    }

    /**
     * The inspection component's answer to a retake (a RefreshExamineImg or a RefreshCheckImg):
     * on success the new picture replaces the old one.
     */
    public void onEventMainThread(Object event) {
        if (InspectBridge.is(event, InspectBridge.EXAMINE_IMG)) {
            Object type = InspectBridge.get(event, "getPicType");
            String url = (String) InspectBridge.get(event, "getImgUrl");
            if (!Boolean.TRUE.equals(InspectBridge.get(event, "isSuccess")) || Integer.valueOf(2).equals(type)
                    || TextUtils.isEmpty(url)) {
                return;
            }
            Object id = InspectBridge.get(event, "getImgId");
            int i = ids == null ? -1 : ids.indexOf(id);
            if (i < 0) {
                Object index = InspectBridge.get(event, "getImgIndex");
                i = index instanceof Integer ? (Integer) index : -1;
            }
            replace(i, url);
        } else if (InspectBridge.is(event, InspectBridge.CHECK_IMG)) {
            if (!Boolean.TRUE.equals(InspectBridge.get(event, "isSuccess"))) {
                return;
            }
            String oldPath = (String) InspectBridge.get(event, "getOldFilePath");
            String oldUrl = (String) InspectBridge.get(event, "getOldImgUrl");
            int i = imgs.indexOf(oldPath);
            if (i < 0 && !TextUtils.isEmpty(oldUrl)) {
                i = imgs.indexOf(oldUrl);
            }
            String local = (String) InspectBridge.get(event, "getImgId");
            replace(i, !TextUtils.isEmpty(local) ? local : (String) InspectBridge.get(event, "getImgUrl"));
        }
    }

    private void replace(int index, String address) {
        if (index < 0 || index >= imgs.size() || TextUtils.isEmpty(address)) {
            return;
        }
        imgs.set(index, address);
        int current = pager.getCurrentItem();
        pager.setAdapter(new ImgAdapter());
        pager.setCurrentItem(current, false);
    }

    @Override
    protected void onDestroy() {
        if (registered) {
            EventControler.getDefault().unregister(this);
            registered = false;
        }
        super.onDestroy();
    }

    private class ImgAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image;
            if (tagPics != null && position < tagPics.size()) {
                image = new TagImageView(BrowseImgActivity.this, tagPics.get(position));
            } else {
                image = new ImageView(BrowseImgActivity.this);
            }
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            String address = imgs.get(position);
            if (!TextUtils.isEmpty(address)) {
                Glide.with(BrowseImgActivity.this).load(address).into(image);
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Picture with its marked areas drawn as frames, each with its text above it. */
    private static class TagImageView extends ImageView {
        private final TagPic pic;
        private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        TagImageView(Context context, TagPic pic) {
            super(context);
            this.pic = pic;
            frame.setStyle(Paint.Style.STROKE);
            frame.setColor(Color.RED);
            frame.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
            label.setColor(Color.RED);
            label.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Drawable d = getDrawable();
            if (d == null || pic.getPicData() == null) {
                return;
            }
            Matrix m = getImageMatrix();
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            for (TagPic.PicParams p : pic.getPicData()) {
                double sx = p.getInitWidth() > 0 ? dw / p.getInitWidth() : 1;
                double sy = p.getInitHeight() > 0 ? dh / p.getInitHeight() : 1;
                rect.set((float) (p.getLeft() * sx), (float) (p.getTop() * sy),
                        (float) ((p.getLeft() + p.getWidth()) * sx), (float) ((p.getTop() + p.getHeight()) * sy));
                m.mapRect(rect);
                rect.offset(getPaddingLeft(), getPaddingTop());
                canvas.drawRect(rect, frame);
                if (!TextUtils.isEmpty(p.getAttrTxt())) {
                    canvas.drawText(p.getAttrTxt(), rect.left, Math.max(label.getTextSize(), rect.top - 6), label);
                }
            }
        }
    }
}
