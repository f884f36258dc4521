/*
 * Backs a ListView of on-site check items, where each row shows a photo or a placeholder, the
 * option text and a pass or fail toggle. getView recycles rows through a holder kept in the view
 * tag. It also stores the row position in each clickable view's tag, so listeners read the current
 * position rather than one captured when the view was first made. Tapping a photo opens an image
 * viewer, tapping the placeholder is passed to the OnLawReviewListener, and tapping the toggle
 * flips the item's status in place and redraws the list. All changes are written into the beans of
 * the list that getData hands back.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.patrolupload.utils.PatrolImageLoadUtils;
import com.jh.precisecontrolcom.selfexamination.net.dto.SceneCheckBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LawReviewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty so getCount is 0 before setData; setData swaps this reference without a
     * refresh.
     */
    private List<SceneCheckBean> data;
    private OnLawReviewListener listener;

    public LawReviewAdapter(Context context, OnLawReviewListener listener) {
        mContext = context;
        this.listener = listener;
        data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SceneCheckBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // The first use inflates the row and caches its view lookups in the tag; recycled views
        // reuse them.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.law_review_item, null);
            mHolder.logoView = convertView.findViewById(R.id.logo_view);
            mHolder.optionPhotoView = convertView.findViewById(R.id.option_photo);
            mHolder.titleView = convertView.findViewById(R.id.title_view);
            mHolder.switchView = convertView.findViewById(R.id.switch_view);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        SceneCheckBean itemBean = getItem(position);
        // Image choice: a non-empty pictures value wins; otherwise a local path is used only if
        // that file exists; otherwise the photo view is hidden and the placeholder is shown. Both
        // image paths go through getPhotoLocalImageUrl.
        String imagePath = itemBean.getPictures();
        if (!TextUtils.isEmpty(imagePath)) {
            mHolder.logoView.setVisibility(View.VISIBLE);
            mHolder.optionPhotoView.setVisibility(View.GONE);
            JHImageLoader.with(mContext).url(PatrolImageLoadUtils.getPhotoLocalImageUrl(imagePath))
                    .rectRoundCorner(4).into(mHolder.logoView);
        } else {
            String localImagePath = itemBean.getLocalImgPath();
            if (!TextUtils.isEmpty(localImagePath)) {
                File file = new File(localImagePath);
                if (file != null && file.exists()) {
                    mHolder.logoView.setVisibility(View.VISIBLE);
                    mHolder.optionPhotoView.setVisibility(View.GONE);
                    JHImageLoader.with(mContext).url(PatrolImageLoadUtils.getPhotoLocalImageUrl(localImagePath))
                            .rectRoundCorner(4).into(mHolder.logoView);
                } else {
                    mHolder.logoView.setVisibility(View.GONE);
                    mHolder.optionPhotoView.setVisibility(View.VISIBLE);
                }
            } else {
                mHolder.logoView.setVisibility(View.GONE);
                mHolder.optionPhotoView.setVisibility(View.VISIBLE);
            }
        }

        // The position is kept in the tag and read back on click because this listener is replaced
        // on every bind of a recycled view.
        mHolder.logoView.setTag(position);
        mHolder.logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                SceneCheckBean itemBean = getItem(position);
                ArrayList<String> pictures = new ArrayList<>();
                // Follows the same order as the display, using pictures when non-empty and
                // otherwise the local path; the viewer opens at index 0 of this one-item list.
                pictures.add(!TextUtils.isEmpty(itemBean.getPictures()) ? itemBean.getPictures() : itemBean.getLocalImgPath());
                PatrolImageLoadUtils.startImageListShow(mContext, pictures, 0);
            }
        });
        mHolder.optionPhotoView.setTag(position);
        mHolder.optionPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // The listener may be null, in which case placeholder taps do nothing.
                if (listener != null) {
                    listener.optionPhotoClicked(getItem(position), position);
                }
            }
        });

        mHolder.titleView.setText(itemBean.getInspectOptionText());
        // Only status "1" shows the passed image; "0", null or any other value shows not passed.
        if ("1".equals(itemBean.getStatus())) {
            mHolder.switchView.setImageResource(R.drawable.law_result_passed);
        } else {
            mHolder.switchView.setImageResource(R.drawable.law_result_no_pass);
        }

        mHolder.switchView.setTag(position);
        mHolder.switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                SceneCheckBean sceneCheckBean = getItem(position);
                // The flip turns "1" into "0" and anything else into "1", so a null status becomes
                // passed on the first tap. The bean is changed in place, and notifyDataSetChanged
                // redraws the icon.
                if ("1".equals(sceneCheckBean.getStatus())) {
                    sceneCheckBean.setStatus("0");
                } else {
                    sceneCheckBean.setStatus("1");
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Returns the live list, so callers read the statuses the toggle has changed.
     */
    public List<SceneCheckBean> getData() {
        return data;
    }

    public void setData(List<SceneCheckBean> data) {
        this.data = data;
    }

    public interface OnLawReviewListener {
        void optionPhotoClicked(SceneCheckBean itemBean, int position);
    }

    private class ViewHolder {
        private ImageView logoView;
        private ImageView optionPhotoView;
        private TextView titleView;
        private ImageView switchView;
    }
}
