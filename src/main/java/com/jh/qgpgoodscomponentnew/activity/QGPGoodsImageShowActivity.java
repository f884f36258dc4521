/*
 * Shows the goods' pictures full screen in a ViewPager that is built in code, without a layout.
 * startViewPic copies the pictures into an ArrayList so the Intent can carry them as a
 * Serializable. onCreate reads them back, builds each page only when the pager asks for it, and
 * then jumps to the tapped picture.
 */
package com.jh.qgpgoodscomponentnew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.qgp.goods.dto.MyPictures;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The goods' pictures full screen, swiped one by one, opened at the tapped one; a tap closes. */
public class QGPGoodsImageShowActivity extends JHFragmentActivity {
    private static final String PICS = "pics";
    private static final String POSITION = "position";

    public static void startViewPic(Context context, List<MyPictures> pics, int position) {
        Intent intent = new Intent(context, QGPGoodsImageShowActivity.class);
        // A null list becomes an empty one, and the copy gives putExtra a Serializable ArrayList
        // whatever kind of List the caller passed.
        intent.putExtra(PICS, new ArrayList<>(pics == null ? new ArrayList<MyPictures>() : pics));
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable s = getIntent().getSerializableExtra(PICS);
        // An extra that is missing or is not a List gives an empty list, so the pager shows no
        // pages instead of failing.
        final List<MyPictures> pics = s instanceof List ? (List<MyPictures>) s : new ArrayList<MyPictures>();
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its key only when the two are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(QGPGoodsImageShowActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each picture loads when its page is created, so a page the user never swipes to
                // never loads its picture.
                JHImageLoader.with(QGPGoodsImageShowActivity.this).url(pics.get(position).getPicturesPath()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view has to be added to the container here; the pager does not add the
                // returned object by itself.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // A page the pager drops is removed from it; swiping back calls instantiateItem
                // again and loads the picture again.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // Called after the adapter is set. ViewPager limits the position to the pages there are: 5
        // with 3 pictures opens the last one.
        pager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }
}
