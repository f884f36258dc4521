/*
 * Shows OptionCheck rows in a ListView with a photo thumbnail, a photo count badge, a status icon
 * and the option text. Rows come from a list this adapter holds, filled by setData or swapped by
 * setListData; getView reuses rows through a holder kept in the view tag and leaves binding to
 * updateUi. Constructor flags decide behaviour per adapter: isPhoto routes image taps to
 * imgClickListener instead of the image viewer, isHandleType lets a tap on the status icon flip
 * the status and report it through callBack, and the show flags hide parts of the layout.
 * setReformOperation with "0" hides the status icon regardless of isShowType.
 */
package com.jh.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.business.interfaces.IPatrolCheckItemCallBack;
import com.jh.business.interfaces.PatrolCheckItemImgClickListener;
import com.jh.business.model.PatrolReformData.OptionCheck;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.patrol.model.PatrolCheck;
import com.jh.patrol.util.PatrolImageLoadUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class PatrolNewCheckAdapter extends BaseAdapter {

    private List<OptionCheck> otherList = new ArrayList<>();
    private Context context = null;
    /**
     * updateUi calls equals on this value, so it must not be set to null; the empty default leaves
     * the status icon to isShowType.
     */
    private String ReformOperation="";
    /**
     * Package-private flags set once by the constructor and read on every bind.
     */
    boolean isPhoto, isShowPicture, isShowType, isHandleType, isShowRightMore;

    private PatrolCheckItemImgClickListener imgClickListener;
    private IPatrolCheckItemCallBack callBack;

    public PatrolNewCheckAdapter(Context mcontext, PatrolCheckItemImgClickListener mImgClickListener, IPatrolCheckItemCallBack mcallBack, boolean misPhoto,
                                 boolean misShowPicture, boolean misShowType, boolean misHandleType, boolean misShowRightMore) {
        context = mcontext;
        imgClickListener = mImgClickListener;
        callBack = mcallBack;
        isPhoto = misPhoto;
        isShowPicture = misShowPicture;
        isShowType = misShowType;
        isHandleType = misHandleType;
        isShowRightMore = misShowRightMore;
    }

    public void setReformOperation(String ReformOperation){
        this.ReformOperation=ReformOperation;
    }

    /**
     * Copies the entries into the adapter's own list, so the caller's list object is not kept,
     * then redraws.
     */
    public void setData(List<OptionCheck> mList) {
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
    public Object getItem(int position) {
        return otherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Unlike setData, this keeps the caller's list object and does not notify, so the change shows
     * only on the next redraw and later edits to that list reach the adapter.
     */
    public void setListData(List<OptionCheck> motherList) {
        otherList = motherList;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherOtherViewHolder mHolder;
        if (convertView == null) {
            // Inflated without a parent, so layout parameters come from the ListView rather than
            // the layout root.
            convertView = LayoutInflater.from(context).inflate(R.layout.patrolnew_check_list_photo_item, null);
            mHolder = new VoucherOtherViewHolder();
            mHolder.patrol_check_image = (ImageView) convertView.findViewById(R.id.patrol_check_image);
            mHolder.patrol_check_image_num_img = convertView.findViewById(R.id.patrol_check_image_num_img);
            mHolder.patrol_check_image_1 = (ImageView) convertView.findViewById(R.id.patrol_check_image_1);
            mHolder.patrol_check_image_num = convertView.findViewById(R.id.patrol_check_image_num);
            mHolder.patrol_check_status = (ImageView) convertView.findViewById(R.id.patrol_check_status);
            mHolder.patrol_check_key = (ImageView) convertView.findViewById(R.id.patrol_check_key);
            mHolder.patrol_check_text = (TextView) convertView.findViewById(R.id.patrol_check_text);
            mHolder.photo_layout = (FrameLayout) convertView.findViewById(R.id.photo_layout);
            mHolder.patrol_check_right_more = convertView.findViewById(R.id.patrol_check_right_more);
            mHolder.patrol_check_right_moreline = convertView.findViewById(R.id.patrol_check_right_moreline);
            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(mHolder);
        } else {
            mHolder = (VoucherOtherViewHolder) convertView.getTag();
        }
        OptionCheck check = otherList.get(position);
        updateUi(mHolder, check, position);
        return convertView;
    }

    private void updateUi(VoucherOtherViewHolder mHolder, final OptionCheck check, final int position) {
        if (check != null) {
            // Visibilities are reset first because rows are recycled; the badge stays hidden
            // unless a picture string or an image count turns it on.
            mHolder.patrol_check_image_1.setVisibility(View.GONE);
            mHolder.patrol_check_image.setVisibility(View.VISIBLE);
            mHolder.patrol_check_image_num_img.setVisibility(View.GONE);
            mHolder.patrol_check_image_num.setVisibility(View.GONE);
            // With no picture, the default image is loaded, with the camera drawable as
            // placeholder and error image.
            if (TextUtils.isEmpty(check.getPicture())) {
                JHImageLoader.with(context).url(check.getDefaultImg()).rectRoundCorner(8).scale(1)
                        .placeHolder(R.drawable.patrol_check_camera).error(R.drawable.patrol_check_camera).into(mHolder.patrol_check_image);
            } else {
                // The picture field holds URLs separated by ";": for "a;b;c" the thumbnail loads
                // "a" and the badge shows 3.
                String[] arrStr = check.getPicture().split(";");
                if(arrStr.length > 0)
                {
                    JHImageLoader.with(context).url(arrStr[0]).rectRoundCorner(8).scale(1)
                            .placeHolder(R.drawable.patrol_check_camera).error(R.drawable.patrol_check_camera).into(mHolder.patrol_check_image);
                    mHolder.patrol_check_image_num_img.setVisibility(View.VISIBLE);
                    mHolder.patrol_check_image_num.setVisibility(View.VISIBLE);
                    mHolder.patrol_check_image_num.setText(arrStr.length + "");
                }
            }

            // A positive image count replaces the split count, because it is written afterwards.
            if(check.getImgNum() > 0) {
                mHolder.patrol_check_image_num_img.setVisibility(View.VISIBLE);
                mHolder.patrol_check_image_num.setVisibility(View.VISIBLE);
                mHolder.patrol_check_image_num.setText(check.getImgNum() +"");
            }

            // These flags only ever hide views and never show them again; since they are fixed per
            // adapter, recycled rows stay consistent.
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
            // "0" hides the icon even when isShowType is true; otherwise the icon follows
            // isShowType.
            if(ReformOperation.equals("0")){
                mHolder.patrol_check_status.setVisibility(View.GONE);
            } else if (isShowType) {
                mHolder.patrol_check_status.setVisibility(View.VISIBLE);
            }
            mHolder.patrol_check_text.setText(check.getInspectOptionText());
            // getStatus maps "1" to one drawable and anything else, null included, to the other.
            mHolder.patrol_check_status.setImageResource(getStatus(check.getStatus()));
            mHolder.patrol_check_key.setVisibility(View.GONE);
            // With isPhoto the tap goes to imgClickListener; otherwise the picture string opens in
            // the image viewer at index 0.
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
            if (isHandleType) {
                // Flips the model in place: "1" becomes "0", and any other value, null included,
                // becomes "1"; the row is not redrawn here, and callBack receives the new status
                // with 0.
                mHolder.patrol_check_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    private int getStatus(String status) {
        return "1".equals(status) ? R.drawable.patrol_check_shi : R.drawable.patrol_check_fou;
    }

    /**
     * A required flag of "true", in any letter case, maps to one drawable; every other value maps
     * to the other.
     */
    private int getKey(PatrolCheck check) {
        return "true".equalsIgnoreCase(check.getIsRequired()) ? R.drawable.patrol_bitian : R.drawable.patrol_bitian_normal;
    }

    /**
     * Forwards only the check to imgClickListener.
     */
    private void imageClick(OptionCheck check, int index) {
        imgClickListener.clickCheckItemImg(check);
    }

    /**
     * Caches the row's child views; fields are filled once when the row is inflated.
     */
    public class VoucherOtherViewHolder {
        ImageView patrol_check_image;
        ImageView patrol_check_image_num_img;
        TextView patrol_check_image_num;
        ImageView patrol_check_image_1;
        ImageView patrol_check_status, patrol_check_key;
        ImageView patrol_check_right_more;
        TextView patrol_check_text;
        FrameLayout photo_layout;
        View patrol_check_right_moreline;
    }
}
