/*
 * Binds a list of check options to rows that each show a thumbnail with a picture count, the
 * option text and a status icon. The constructor flags stay fixed for the adapter's lifetime and
 * decide which parts of a row are hidden and which clicks are wired; setReformOperation adds one
 * more rule for hiding the status icon. getView inflates or reuses a row and passes its holder to
 * updateUi, which resets the recycled views before applying the item. A thumbnail tap goes to the
 * image-click listener or opens the picture viewer. A status tap flips the item's status in place
 * and reports the new value through the callback.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.business.interfaces.IPatrolCheckItemCallBack;
import com.jh.business.interfaces.PatrolCheckItemImgClickListener;
import com.jh.patrol.model.PatrolCheck;
import com.jh.business.model.PatrolReformData;
import com.jh.precisecontrolcom.patrol.utils.PatrolImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolNewCheckAdapter extends BaseAdapter {

    /**
     * Backing list. setData refills it in place, while setListData swaps in the caller's own list
     * without notifying the view.
     */
    private List<PatrolReformData.OptionCheck> otherList = new ArrayList<>();
    private Context context = null;
    private PatrolCheckItemImgClickListener imgClickListener;
    private IPatrolCheckItemCallBack callBack;
    /**
     * Decides what a thumbnail tap does: when true it goes to the image-click listener, otherwise
     * it opens the picture viewer on the item's pictures.
     */
    boolean isPhoto;
    boolean isShowPicture;
    boolean isShowType;
    boolean isHandleType;
    boolean isShowRightMore;
    /**
     * When this equals "0" the status icon is hidden on every row. It starts empty, so no row is
     * affected until it is set.
     */
    private String ReformOperation = "";

    public PatrolNewCheckAdapter(Context mcontext, PatrolCheckItemImgClickListener mImgClickListener, IPatrolCheckItemCallBack callBack
            , boolean isPhoto, boolean isShowPicture, boolean isShowType, boolean isHandleType, boolean isShowRightMore) {
        this.context = mcontext;
        this.imgClickListener = mImgClickListener;
        this.callBack = callBack;
        this.isPhoto = isPhoto;
        this.isShowPicture = isShowPicture;
        this.isShowType = isShowType;
        this.isHandleType = isHandleType;
        this.isShowRightMore = isShowRightMore;
    }

    public void setReformOperation(String ReformOperation){
        this.ReformOperation = ReformOperation;
    }

    /**
     * Clears before adding, so the list shows exactly mList. After setListData the cleared list is
     * the caller's own, so that list is emptied and refilled too. A null mList makes addAll throw.
     */
    public void setData(List<PatrolReformData.OptionCheck> mList) {
        if (otherList != null) {
            otherList.clear();
        }
        otherList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return otherList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return otherList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Keeps the reference rather than copying it, and does not call notifyDataSetChanged, so the
     * caller must trigger a refresh.
     */
    public void setListData(List<PatrolReformData.OptionCheck> motherList) {
        this.otherList = motherList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VoucherOtherViewHolder mHolder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are cached in a holder stored as the tag. Otherwise the tag gives back the cached
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_check_list_photo_patrolnew, null);
            mHolder = new VoucherOtherViewHolder();
            mHolder.patrol_check_image = (ImageView) convertView
                    .findViewById(R.id.patrol_check_image);

            mHolder.patrol_check_image_num_img = (ImageView) convertView
                    .findViewById(R.id.patrol_check_image_num_img);
            mHolder.patrol_check_image_1 = (ImageView) convertView
                    .findViewById(R.id.patrol_check_image_1);
            mHolder.patrol_check_image_num = (TextView) convertView
                    .findViewById(R.id.patrol_check_image_num);
            mHolder.patrol_check_status = (ImageView) convertView
                    .findViewById(R.id.patrol_check_status);
            mHolder.patrol_check_key = (ImageView) convertView
                    .findViewById(R.id.patrol_check_key);

            mHolder.patrol_check_text = (TextView) convertView
                    .findViewById(R.id.patrol_check_text);
            mHolder.photo_layout = (FrameLayout) convertView.findViewById(R.id.photo_layout);
            mHolder.patrol_check_right_more = (ImageView) convertView.findViewById(R.id.patrol_check_right_more);
            mHolder.patrol_check_right_moreline = convertView.findViewById(R.id.patrol_check_right_moreline);
            convertView.setTag(mHolder);
        } else {
            mHolder = (VoucherOtherViewHolder) convertView.getTag();
        }
        PatrolReformData.OptionCheck check = otherList.get(position);
        updateUi(mHolder, check, position);
        return convertView;
    }

    private void updateUi(VoucherOtherViewHolder mHolder,
                          final PatrolReformData.OptionCheck check, final int position) {

        // Every visibility is reset first because the row may be recycled from another item.
        // Without this, a count badge from an earlier row could remain.
        if (check != null) {
            mHolder.patrol_check_image_1.setVisibility(View.GONE);
            mHolder.patrol_check_image.setVisibility(View.VISIBLE);
            mHolder.patrol_check_image_num_img.setVisibility(View.GONE);
            mHolder.patrol_check_image_num.setVisibility(View.GONE);
            // With no picture, the option's default image is shown if it has one, else the camera
            // drawable.
            if (TextUtils.isEmpty(check.getPicture())) {
                if (!TextUtils.isEmpty(check.getDefaultImg())) {
                    JHImageLoader.with(context).url(check.getDefaultImg()).placeHolder(R.drawable.precise_patrol_check_camera).error(R.drawable.precise_patrol_check_camera).rectRoundCorner(8).into(mHolder.patrol_check_image);
                } else {
                    JHImageLoader.with(context).url(R.drawable.precise_patrol_check_camera).rectRoundCorner(8).placeHolder(R.drawable.precise_patrol_check_camera).error(R.drawable.precise_patrol_check_camera).into(mHolder.patrol_check_image);
                }
            } else {
                // Pictures are joined by ";", so "a.jpg;b.jpg" loads a.jpg and shows count 2. A
                // value made only of separators, such as ";", splits to an empty array, so this
                // branch loads nothing and shows no count.
                String[] arrStr = check.getPicture().split(";");
                if (arrStr.length > 0) {
                    JHImageLoader.with(context).url(arrStr[0]).rectRoundCorner(8).placeHolder(R.drawable.precise_patrol_check_camera).error(R.drawable.precise_patrol_check_camera).into(mHolder.patrol_check_image);
                    mHolder.patrol_check_image_num_img.setVisibility(View.VISIBLE);
                    mHolder.patrol_check_image_num.setVisibility(View.VISIBLE);
                    mHolder.patrol_check_image_num.setText("" + arrStr.length);
                }
            }
            // A positive image number overrides the count taken from the split. For example,
            // imgNum 3 shows 3 even when there is a single path.
            if (check.getImgNum() > 0) {
                mHolder.patrol_check_image_num_img.setVisibility(View.VISIBLE);
                mHolder.patrol_check_image_num.setVisibility(View.VISIBLE);
                mHolder.patrol_check_image_num.setText("" + check.getImgNum());
            }

            // These flag checks only ever hide views. The flags are fixed at construction, so
            // every row gets the same result.
            if (!isShowPicture) {
                mHolder.photo_layout.setVisibility(View.GONE);
            }
            if (!isShowRightMore) {
                mHolder.patrol_check_right_more.setVisibility(View.GONE);
            }
            if (!isShowType) {
                mHolder.patrol_check_status.setVisibility(View.GONE);
                mHolder.patrol_check_right_moreline.setVisibility(View.GONE);
            }
            if (ReformOperation.equals("0")){
                mHolder.patrol_check_status.setVisibility(View.GONE);
            }
            mHolder.patrol_check_text.setText(check.getInspectOptionText());
            mHolder.patrol_check_status.setImageResource(getStatus(check.getStatus()));
            mHolder.patrol_check_key.setVisibility(View.GONE);
            // A new listener is attached on every bind so that it captures this row's item and
            // position rather than the old ones of the recycled row.
            mHolder.patrol_check_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPhoto) {
                        imageClick(check, position);
                    } else {
                        PatrolImageLoadUtils.startImageListShow(context, check.getPicture(), 0);
                    }
                }
            });
            if (isPhoto) {
                mHolder.patrol_check_image_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageClick(check, position);
                    }
                });
            }
            // Status taps are wired only when handling is enabled. The tap edits the item object
            // itself, so the change stays in the list.
            if (isHandleType) {
                mHolder.patrol_check_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is a toggle: "1" becomes "0", and anything else, including null or
                        // "2", becomes "1". The callback receives the new status and a fixed 0.
                        if ("1".equals(check.getStatus())) {
                            check.setStatus("0");
                        } else {
                            check.setStatus("1");
                        }
                        callBack.checkItemCallBack(check.getStatus(), 0);
                    }
                });

            }

        }

    }

    /**
     * Returns the checked drawable only for exactly "1"; null and every other value get the
     * unchecked one.
     */
    private int getStatus(String status) {
        return "1".equals(status) ? R.drawable.patrol_new_check_shi : R.drawable.patrol_new_check_fou;
    }

    /**
     * Picks the required-mark drawable when isRequired is "true" in any letter case, such as
     * "TRUE"; otherwise it picks the plain mark.
     */
    private int getKey(PatrolCheck check) {

        return "true".equalsIgnoreCase(check.getIsRequired()) ? R.drawable.patrol_new_bitian : R.drawable.patrol_new_bitian_normal;
    }

    /**
     * Only the item reaches the image-click listener.
     */
    private void imageClick(PatrolReformData.OptionCheck check, int index) {

        imgClickListener.clickCheckItemImg(check);
    }

    /**
     * Caches a row's views so that recycled rows skip findViewById.
     */
    public class VoucherOtherViewHolder {
        ImageView patrol_check_image_1, patrol_check_image, patrol_check_status, patrol_check_key, patrol_check_right_more;
        TextView patrol_check_text, patrol_check_image_num;
        ImageView patrol_check_image_num_img;
        FrameLayout photo_layout;
        View patrol_check_right_moreline;
    }
}
