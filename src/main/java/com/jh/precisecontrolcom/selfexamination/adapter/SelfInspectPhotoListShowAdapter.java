/*
 * Shows the guide photos of one inspection option as captioned images, and a tap offers a popup
 * with preview and retake choices. A row tap stores the row in nowPosition and opens the popup
 * with this adapter as its callback. powClickBack then does one of two things: it opens the
 * photo-taking screen with a bundle built from the constructor's class and check positions, or it
 * opens the image viewer on all rows starting at nowPosition. Each row's image comes from its
 * local path when that is set, and from its network path otherwise.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.patrolupload.utils.PatrolImageLoadUtils;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectOptionPhotoActivity;
import com.jh.precisecontrolcom.selfexamination.interfaces.IGetPatrolPowClickBack;
import com.jh.precisecontrolcom.selfexamination.utils.InspectOpinionCheckBundle;
import com.jh.precisecontrolcom.selfexamination.utils.InspectPowUtil;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolinterface.model.OptionGuide;

import java.util.ArrayList;
import java.util.List;

public class SelfInspectPhotoListShowAdapter extends RecyclerView.Adapter<SelfInspectPhotoListShowAdapter.ViewHolder> implements IGetPatrolPowClickBack {

    private List<OptionGuide> list = new ArrayList<OptionGuide>();

    private Context context = null;

    /**
     * Positions supplied by the creator; the class and check positions go into the bundle for the
     * retake screen.
     */
    private int nowOptionClassPosition = 0;
    private int nowOptionCheckPosition = 0;
    private int nowOptionGuidePosition = 0;
    private int itemWidth = 0;
    /**
     * Row last tapped. ViewHolder.onClick writes it before the popup opens, and powClickBack reads
     * it as the viewer's start index.
     */
    private int nowPosition = 0;
    private String comFrom;

    public SelfInspectPhotoListShowAdapter(Context mcontext, int nowOptionClassPosition, int nowOptionCheckPosition, int nowOptionGuidePosition, int itemWidth, String comFrom) {
        this.context = mcontext;
        this.nowOptionClassPosition = nowOptionClassPosition;
        this.nowOptionCheckPosition = nowOptionCheckPosition;
        this.nowOptionGuidePosition = nowOptionGuidePosition;
        this.itemWidth = itemWidth;
        this.comFrom = comFrom;
    }

    /**
     * Copies the given rows into the adapter's own list, or clears it when the input is null or
     * empty, then refreshes every row.
     */
    public void setData(List<OptionGuide> mOtherList) {
        if (list == null) {
            list = new ArrayList<OptionGuide>();
        }
        list.clear();
        if (mOtherList != null && mOtherList.size() > 0) {
            list.addAll(mOtherList);
        }
        notifyDataSetChanged();
    }

    @Override
    public SelfInspectPhotoListShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v
                = LayoutInflater.from(context).inflate(R.layout.activity_inspect_check_option_photo_item, parent, false);
        ViewHolder ret = new ViewHolder(v);

        return ret;
    }


    @Override
    public void onBindViewHolder(SelfInspectPhotoListShowAdapter.ViewHolder holder, final int position) {
        OptionGuide result = list.get(position);
        holder.photo_text.setText(result.getText());
        String imgPath;
        // The local path wins when it is not empty. For example, an empty local path with a
        // network path set loads the network image. With both empty, the row is hidden below but
        // still counted.
        if (TextUtils.isEmpty(result.getLocalImgPath())) {
            imgPath = result.getNetImgPath();
        } else {
            imgPath = result.getLocalImgPath();
        }
        if (!TextUtils.isEmpty(imgPath)) {
            // Visibility is set in both branches because a recycled holder keeps the state of its
            // previous row.
            holder.itemView.setVisibility(View.VISIBLE);
            // The target image width is the cell width minus the left padding taken twice.
            PatrolImageLoadUtils.setControllerListener(context, holder.photo_img, PatrolImageLoadUtils.getPhotoLocalImageUrl(imgPath), itemWidth - holder.photo_img_line.getPaddingLeft() * 2, -1, 0);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void powClickBack(Object t, int flag) {
        // The chosen popup entry is matched by text against the retake label added in onClick, so
        // the two strings must stay identical. Any other choice, which with the two labels offered
        // is the preview one, opens the viewer.
        if (t.toString().equals("重新拍照")) {
            // Built from the store id held by OptionUtils and from the positions this adapter was
            // created with; the tapped row plays no part here.
            InspectOpinionCheckBundle bundle = new InspectOpinionCheckBundle(OptionUtils.getInstance().getStoreId(), nowOptionClassPosition, nowOptionCheckPosition, "1"
                    , 0, true, 0);
            bundle.setNowOptionClassPosition(nowOptionClassPosition);
            SelfInspectOptionPhotoActivity.turnToSelfInspectOptionPhoto(context, bundle);
        } else {
            // Every row adds exactly one path, chosen by the same local-then-network rule as the
            // list, so indexes line up with nowPosition.
            ArrayList<String> strList = new ArrayList<>();
            for (OptionGuide photo : list) {
                // 本地图片为空时使用网络图片，与列表展示一致
                if (TextUtils.isEmpty(photo.getLocalImgPath())) {
                    strList.add(photo.getNetImgPath());
                } else {
                    strList.add(photo.getLocalImgPath());
                }
            }
            PatrolImageLoadUtils.startImageListShow(context, strList, nowPosition);
        }
    }

    @Override
    public void powClickCancle() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView photo_text; // 问题描述信息
        public LinearLayout photo_img_line; // 图片 item
        public ImageView photo_img; // 图片展示框

        public ViewHolder(View itemView) {
            super(itemView);

            photo_text = (TextView) itemView.findViewById(R.id.photo_text);
            photo_img_line = (LinearLayout) itemView.findViewById(R.id.photo_img_line);
            photo_img = (ImageView) itemView.findViewById(R.id.photo_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            nowPosition = position;
            ArrayList<String> strList = new ArrayList<>();
            // The same two-label list is passed twice to the popup, and powClickBack receives the
            // chosen entry back through this adapter.
            strList.add("预览");
            strList.add("重新拍照");
            InspectPowUtil.getInStance().showPatrolPow(context, v, strList, strList, SelfInspectPhotoListShowAdapter.this);
        }
    }
}
