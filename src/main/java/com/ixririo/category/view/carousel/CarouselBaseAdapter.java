/*
 * A list adapter that may put a picture carousel in front of the subclass's rows. While
 * showTurnADs() is true, list position 0 is the carousel and every later position is shifted down
 * by one before getMainView sees it; otherwise positions pass through unchanged. The carousel is a
 * single ViewPager, built on first request and then returned for every carousel row. Each page is
 * an ImageView loaded from the CarouselData list.
 */
package com.ixririo.category.view.carousel;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.List;

/**
 * A list adapter with a carousel of pictures as its first row when showTurnADs() says so; the other
 * rows come from getMainView, numbered from 0 without the carousel row.
 */
public abstract class CarouselBaseAdapter extends BaseAdapter {
    /**
     * View type of the carousel row, reported only for position 0 while showTurnADs() is true.
     */
    private static final int TYPE_CAROUSEL = 0;
    private static final int TYPE_MAIN = 1;

    private final List<CarouselData> turns;
    private final Context context;
    /**
     * Created lazily by getCarouselView and reused, so the list's convertView is never consulted
     * for the carousel row.
     */
    private ViewPager carousel;

    public CarouselBaseAdapter(List<CarouselData> turns, Context context) {
        this.turns = turns;
        this.context = context;
    }

    /** Whether the carousel row is shown. */
    public abstract boolean showTurnADs();

    /** The row of the list's position-th item (not counting the carousel). */
    protected abstract View getMainView(int position, View convertView);

    @Override
    public int getViewTypeCount() {
        // Two types keep recycled carousel and item rows apart, so getMainView is not handed the
        // ViewPager as a convertView.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showTurnADs() && position == 0 ? TYPE_CAROUSEL : TYPE_MAIN;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (showTurnADs()) {
            if (position == 0) {
                return getCarouselView();
            }
            // Drops the carousel row from the numbering, e.g. list position 3 becomes item 2.
            return getMainView(position - 1, convertView);
        }
        return getMainView(position, convertView);
    }

    private View getCarouselView() {
        if (carousel == null) {
            carousel = new ViewPager(context);
            // The height follows the screen width at 16:9, in integer pixels, e.g. 1080 * 9 / 16 =
            // 607.
            int height = context.getResources().getDisplayMetrics().widthPixels * 9 / 16;
            carousel.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            carousel.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    // A null list gives zero pages instead of failing.
                    return turns == null ? 0 : turns.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // Each page's key object is its ImageView, so identity is enough.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView image = new ImageView(context);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    JHImageLoader.with(context).url(turns.get(position).getImageUrl()).into(image);
                    // The page must be added to the container here; destroyItem removes the same
                    // view.
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
        }
        return carousel;
    }
}
