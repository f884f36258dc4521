/*
 * Binds a list of OptionCheck items to RecyclerView rows. Each row shows the option text, its
 * remark and a coloured status label, plus either a camera button or a thumbnail of the option's
 * first guide image. Call setData before the list is laid out, because getItemCount and
 * onBindViewHolder read the list directly. When editing is allowed, tapping the status label opens
 * a PatrolPowUtil popup, and the chosen OptionStatus comes back through powClickBack, which writes
 * it into the item, redraws all rows and tells the result-change listener. Camera taps and
 * failed-upload retries go to the photo-click listener with the option's first guide entry.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.patrolupload.utils.PatrolImageLoadUtils;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCheckOptionPhotoClickListener;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCheckOptionResultChangeListener;
import com.jh.patrol.util.PatrolPowUtil;
import com.jh.precisecontrolcom.patrol.utils.SharedPreferencesUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.IGetPatrolPowClickBack;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtils;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;
import com.jh.precisecontrolinterface.model.OptionStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 检查项单个选项的适配器
 */
public class PatrolCheckOptionListAdapter extends RecyclerView.Adapter<PatrolCheckOptionListAdapter.ViewHolder> implements IGetPatrolPowClickBack {


    /**
     * Held by reference, not copied, so the statuses powClickBack writes land in the caller's own
     * OptionCheck objects.
     */
    private List<OptionCheck> list = null;
    private Context context = null;
    private IPatrolCheckOptionResultChangeListener patrolCheckOptionResultChangeListener;
    private IPatrolCheckOptionPhotoClickListener patrolCheckOptionPhotoClickListener;
    private boolean isPhotoCam = true;//true表示可以拍照
    private boolean isCanEdit = true;//是否可以编辑
    /**
     * Handed back unchanged with each optionPhotoClicked call; the adapter reads it nowhere else.
     */
    private int tagPosition;

    /**
     * Only the result-change listener is null-checked before use; the photo listener is called
     * directly when the camera button is tapped.
     */
    public PatrolCheckOptionListAdapter(Context mcontext,
                                        IPatrolCheckOptionResultChangeListener patrolCheckOptionResultChangeListener,
                                        boolean isPhotoCam,
                                        IPatrolCheckOptionPhotoClickListener patrolCheckOptionPhotoClickListener,
                                        boolean isCanEdit,
                                        int tagPosition) {
        this.isCanEdit = isCanEdit;
        this.patrolCheckOptionResultChangeListener = patrolCheckOptionResultChangeListener;
        this.patrolCheckOptionPhotoClickListener = patrolCheckOptionPhotoClickListener;
        this.context = mcontext;
        this.isPhotoCam = isPhotoCam;
        this.tagPosition = tagPosition;
    }


    /**
     * Swaps in the caller's list and rebinds every row; no per-item change notification is sent.
     */
    public void setData(List<OptionCheck> mOtherList) {
        list = mOtherList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.patrol_check_view_option_item, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // getStatus finds the entry whose code equals the item's code. For example, an item with
        // status "0" and entries for "0", "1" and "2" yields the "0" entry; the result is null
        // with no list or no match.
        final OptionCheck result = list.get(position);
        OptionStatus optionStatus = getStatus(result.getStatus(),result.getInspectOptionStatusList());


        final String status = result.getStatus();
        // A matched entry whose label is non-empty and is none of the three passing labels sets
        // the shared-preference flag "checkStatus" to true. This adapter only ever sets the flag,
        // so one such row bound at any time keeps it true.
        if(optionStatus != null
                && !TextUtils.isEmpty(optionStatus.getStatusText())
                && !optionStatus.getStatusText().equals("确认通过")
                && !optionStatus.getStatusText().equals("确定通过")
                && !optionStatus.getStatusText().equals("合格")
                ){
            SharedPreferencesUtils.saveBooleanData(context,"checkStatus",true);
        }

        // Label priority is the item's own statusText, then the matched entry's text, then the
        // fixed mapping in getStatusText. For example, status "2" with no status list shows 不适用.
        if(!TextUtils.isEmpty(result.getStatusText())){
            holder.option_status1.setText(result.getStatusText());
        }else{
            if(optionStatus !=null){
                holder.option_status1.setText(optionStatus.getStatusText());
            }else{
                holder.option_status1.setText(getStatusText(status));
            }
        }

        //设置文字颜色
        holder.option_status1.setTextColor(ContextCompat.getColor(context, getStatusColor(status)));

        //设置是否可以点击下拉框
        if (isCanEdit) {
            holder.option_status_right_more.setVisibility(View.VISIBLE);
            //更改状态
            holder.option_status1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a status list there is nothing to choose from, so the tap does
                    // nothing.
                    if (result.getInspectOptionStatusList() == null) return;
                    PatrolPowUtil.getInStance().showPatrolPow(context, holder.option_status1, result.getInspectOptionStatusList(), changeToString(result.getInspectOptionStatusList()), PatrolCheckOptionListAdapter.this, position);
                }
            });
        } else {
            holder.option_status_right_more.setVisibility(View.GONE);
        }

        holder.option_text.setText(result.getText());

        holder.option_des_text.setText(result.getRemark());

        // Remark picture; it is cleared when empty so a recycled row does not show the previous
        // item's image.
        if (!TextUtils.isEmpty(result.getPicture())) {
            String imgPath = result.getPicture();
            try {
                File file = new File(imgPath);
                JHImageLoader.with(context).rectRoundCorner(4)
                        .placeHolder(R.drawable.ic_patrol_place_img)
                        .error(R.drawable.ic_patrol_place_img).url(imgPath).into(holder.option_des_img);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.option_des_img.setImageDrawable(null);
        }

        // imagePath becomes the thumbnail source: the first guide's network path, falling back to
        // its local path. It stays empty for inspect method "4" or when there is no guide.
        String imagePath = "";
        if(!"4".equals(result.getInspectMethod())
                && result.getInspectOptionGuideList() != null && result.getInspectOptionGuideList().size() > 0){
            imagePath = result.getInspectOptionGuideList().get(0).getNetImgPath();
            if(TextUtils.isEmpty(imagePath)){
                imagePath = result.getInspectOptionGuideList().get(0).getLocalImgPath();
            }
            if(!TextUtils.isEmpty(imagePath)){
                // Upload status 1 shows an uploading notice, 2 shows a tap-to-retry notice, and
                // any other value hides the notice.
                if(result.getInspectOptionGuideList().get(0).getUploadStatus() == 1){
                    holder.remindContentView.setVisibility(View.VISIBLE);
                    holder.remindContentView.setText("正在上传...");
                }else if(result.getInspectOptionGuideList().get(0).getUploadStatus() == 2){
                    holder.remindContentView.setVisibility(View.VISIBLE);
                    holder.remindContentView.setText("上传失败，点击重新上传");
                }else{
                    holder.remindContentView.setVisibility(View.GONE);
                }
            }else {
                holder.remindContentView.setVisibility(View.GONE);
                holder.remindContentView.setText("");
            }
            holder.remindContentView.setTag(position);

            // A retry fires only when the first guide's upload status is 2 and its local file
            // still exists; that guide is then passed to againUploadImage.
            holder.remindContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int p = (int)view.getTag();
                    if(!"4".equals(result.getInspectMethod())){
                        if(result.getInspectOptionGuideList() != null && result.getInspectOptionGuideList().size() > 0){
                            String imagePath = result.getInspectOptionGuideList().get(0).getLocalImgPath();
                            if(!TextUtils.isEmpty(imagePath)){

                                File file = new File(imagePath);
                                if(file != null && file.exists()){
                                    if (result.getInspectOptionGuideList().get(0).getUploadStatus() == 2) {//失败
                                        if(patrolCheckOptionPhotoClickListener != null){
                                            patrolCheckOptionPhotoClickListener.againUploadImage(result.getInspectOptionGuideList().get(0));
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            });

        }else {

            holder.remindContentView.setVisibility(View.GONE);
            holder.remindContentView.setText("");

        }

        //显示相机还是图片
        if (!isCanEdit && result.getInspectOptionGuideList() != null && result.getInspectOptionGuideList().size() > 0) {
            imagePath = result.getInspectOptionGuideList().get(0).getPicture();
        }

        // With no image, the camera shows only when photos are allowed and the method is not "4".
        // INVISIBLE keeps the camera's space in the layout, while option_image is GONE and
        // collapses.
        if (TextUtils.isEmpty(imagePath)) {
            if (isPhotoCam) {
                if("4".equals(result.getInspectMethod())){
                    holder.option_image.setVisibility(View.GONE);
                    holder.option_photo.setVisibility(View.INVISIBLE);
                }else{
                    holder.option_image.setVisibility(View.GONE);
                    holder.option_photo.setVisibility(View.VISIBLE);
                    holder.option_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no guide entry the listener gets a null guide, and opening the
                            // photo page then tells the user the item's data is bad. The remind
                            // flag is set only after the listener has been notified.
                            OptionGuide guide = result.getInspectOptionGuideList() == null || result.getInspectOptionGuideList().isEmpty() ? null : result.getInspectOptionGuideList().get(0);
                            patrolCheckOptionPhotoClickListener.optionPhotoClicked(guide, result,tagPosition);
                            if (guide != null) {
                                guide.setCanShowRemind(true);
                            }
                        }
                    });
                }
            } else {
                holder.option_image.setVisibility(View.GONE);
                holder.option_photo.setVisibility(View.INVISIBLE);
            }
            // Read-only rows never show the camera, whatever isPhotoCam says.
            if (!isCanEdit) {
                holder.option_photo.setVisibility(View.INVISIBLE);
            }
        } else {
            // With an image, the thumbnail is shown and the camera hidden; a tap opens the viewer
            // on the single path from getImageListOne, starting at index 0.
            holder.option_image.setVisibility(View.VISIBLE);
            holder.option_photo.setVisibility(View.GONE);
            JHImageLoader.with(context).rectRoundCorner(4)
                    .placeHolder(R.drawable.ic_patrol_place_img)
                    .error(R.drawable.ic_patrol_place_img).url(imagePath).into(holder.option_image);
            holder.option_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PatrolImageLoadUtils.startImageListShow(context, getImageListOne(result), 0);
                }
            });
        }


        // Only the last row hides its divider.
        if (position == list.size() - 1) {
            holder.half_line.setVisibility(View.GONE);
        } else {
            holder.half_line.setVisibility(View.VISIBLE);
        }



    }


    /**
     * Keeps list order, so label i in the popup belongs to entry i of statusList.
     */
    private List<String> changeToString(List<OptionStatus> statusList) {
        List<String> strList = new ArrayList<>();
        for (OptionStatus status : statusList) {
            strList.add(status.getStatusText());
        }
        return strList;
    }


    /**
     * Collects one path per guide, preferring the network path over the local one, and skips
     * guides that have neither.
     */
    private ArrayList<String> getImageList(OptionCheck result) {
        ArrayList<String> imageList = new ArrayList<>();
        String localImgPath;
        for (OptionGuide guide : result.getInspectOptionGuideList()) {
            if (TextUtils.isEmpty(guide.getNetImgPath())) {
                localImgPath = guide.getLocalImgPath();
            } else {
                localImgPath = guide.getNetImgPath();
            }
            if (!TextUtils.isEmpty(localImgPath)) {
                imageList.add(localImgPath);
            }
        }

        return imageList;
    }

    /**
     * Returns at most one path. While editing, it is the first guide that yields a non-empty path:
     * guides [empty, "b.jpg"] give ["b.jpg"]. In read-only mode every pass reads the first guide's
     * picture, so the result is that picture or an empty list. It is reached only after imagePath
     * was found, so the guide list is non-empty.
     */
    private ArrayList<String> getImageListOne(OptionCheck result) {

        ArrayList<String> imageList = new ArrayList<>();
        String localImgPath;
        for (OptionGuide guide : result.getInspectOptionGuideList()) {
            if (!isCanEdit) {
                localImgPath = result.getInspectOptionGuideList().get(0).getPicture();
            } else {
                if (TextUtils.isEmpty(guide.getNetImgPath())) {
                    localImgPath = guide.getLocalImgPath();
                } else {
                    localImgPath = guide.getNetImgPath();
                }
            }
            if (!TextUtils.isEmpty(localImgPath)) {
                imageList.add(localImgPath);
            }
            if(imageList.size() == 1){
                return imageList;
            }
        }

        return imageList;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The chosen entry's code overwrites the status of the item at flag, then every row is rebound
     * so the label and colour are recomputed. A value that is not an OptionStatus still triggers
     * the redraw and the listener call.
     */
    @Override
    public void powClickBack(Object t, int flag) {
        if (t instanceof OptionStatus) {
            list.get(flag).setStatus(((OptionStatus) t).getStatus());
        }
        notifyDataSetChanged();
        if (patrolCheckOptionResultChangeListener != null) {
            patrolCheckOptionResultChangeListener.optionResultChanged();
        }

    }

    /**
     * Dismissing the popup leaves the item unchanged.
     */
    @Override
    public void powClickCancle() {

    }

    /**
     * The expanded or collapsed state of option_des lives only in the views, because
     * onBindViewHolder never resets it, so a recycled holder carries it over to the next item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView option_text, option_des_text,option_status1;
        public ImageView option_image, option_des_img, option_photo, option_status_right_more, option_sanjiao;
        public TextView remindContentView;
        public LinearLayout option_des, option_layout;
        private View half_line;

        public ViewHolder(View itemView) {
            super(itemView);
            option_text = (TextView) itemView.findViewById(R.id.option_text);
            option_des_text = (TextView) itemView.findViewById(R.id.option_des_text);
            option_des = (LinearLayout) itemView.findViewById(R.id.option_des);
            option_layout = (LinearLayout) itemView.findViewById(R.id.option_layout);
            option_image = (ImageView) itemView.findViewById(R.id.option_image);
            option_des_img = (ImageView) itemView.findViewById(R.id.option_des_img);
            option_photo = (ImageView) itemView.findViewById(R.id.option_photo);
            option_status1 = (TextView) itemView.findViewById(R.id.option_status1);
            option_sanjiao = (ImageView) itemView.findViewById(R.id.option_sanjiao);
            option_status_right_more = (ImageView) itemView.findViewById(R.id.option_status_right_more);
            remindContentView = (TextView) itemView.findViewById(R.id.remind_content);

            half_line = itemView.findViewById(R.id.half_line);

            itemView.setOnClickListener(this);

            option_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the remark panel, then rotates option_sanjiao to match the new
                    // visibility.
                    if (option_des.getVisibility() == View.VISIBLE) {
                        option_des.setVisibility(View.GONE);
                    } else {
                        option_des.setVisibility(View.VISIBLE);
                    }
                    PatrolViewUtils.rotateArrow(option_sanjiao, option_des.getVisibility() == View.VISIBLE);
                }
            });


        }

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * A null item status matches nothing. When codes repeat, the first matching entry wins;
     * entries are compared by calling equals on their own code.
     */
    private OptionStatus getStatus(String status, List<OptionStatus> InspectOptionStatusList){
        if(InspectOptionStatusList != null){
            for(OptionStatus optionStatus: InspectOptionStatusList){
                if(optionStatus.getStatus().equals(status)){
                    return optionStatus;
                }
            }
        }
        return null;
    }


    /**
     * Codes "0", "1" and "2" each have their own colour; null or any other code falls back to the
     * colour for "1".
     */
    private int getStatusColor(String status) {
        if ("0".equals(status)) {
            return R.color.self_inspect_FF9F23;
        } else if ("1".equals(status)) {
            return R.color.self_inspect_2CD773;
        } else if ("2".equals(status)) {
            return R.color.self_inspect_333333;
        }
        return R.color.self_inspect_2CD773;
    }

    /**
     * Same three codes as getStatusColor; null or unknown codes read as 合格, the same as "1".
     */
    private String getStatusText(String status) {
        if ("0".equals(status)) {
            return "不合格";
        } else if ("1".equals(status)) {
            return "合格";
        } else if ("2".equals(status)) {
            return "不适用";
        }
        return "合格";
    }
}
