/*
 * Adapts a list of video entries to grid cells built in code. Each cell is a fixed-height frame
 * with a cropped thumbnail and a white length label in its bottom end corner. A thumbnail is made
 * the first time a cell shows its entry and is then cached on that entry.
 */
package com.pelmedor.shortvideo.videonative;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.common.utils.TCUtils;

import java.util.ArrayList;
import java.util.List;

/** The phone's videos as a grid: thumbnail and length. */
public class VideoGridViewAdapter extends BaseAdapter {
    private final Context context;
    private List<VideoBean> list = new ArrayList<>();

    public VideoGridViewAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<VideoBean> list) {
        // Keeps the given list itself; null becomes an empty list so that getCount returns 0.
        this.list = list == null ? new ArrayList<VideoBean>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public VideoBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are taken to be the frames built below, whose children are the image at
        // index 0 and the label at index 1.
        FrameLayout item = (FrameLayout) convertView;
        if (item == null) {
            item = new FrameLayout(context);
            // 110 dp converted to pixels: at density 3, a cell is 330 px tall.
            int size = (int) (110 * context.getResources().getDisplayMetrics().density);
            item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView time = new TextView(context);
            time.setTextColor(0xFFFFFFFF);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.END);
            item.addView(time, lp);
        }
        VideoBean bean = getItem(position);
        ImageView image = (ImageView) item.getChildAt(0);
        TextView time = (TextView) item.getChildAt(1);
        // Runs on the thread that draws the grid; when no thumbnail can be made, it stays null and
        // is tried again the next time this cell is bound.
        if (bean.getThumbnail() == null && bean.getVideoNativePath() != null) {
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(bean.getVideoNativePath(),
                    MediaStore.Images.Thumbnails.MINI_KIND);
            bean.setThumbnail(thumb);
        }
        if (bean.getThumbnail() != null) {
            image.setImageBitmap(bean.getThumbnail());
        } else {
            image.setImageResource(R.drawable.ic_video_place_small);
        }
        // The duration is in milliseconds, as the entries hold it.
        time.setText(TCUtils.formattedTime(bean.getDuration()));
        return item;
    }
}
