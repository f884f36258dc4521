/*
 * Binds each PatrolCheckOptionModel row of a recycler list. A row shows a thumbnail of the newest
 * locally taken photo, a description with remark and reference picture that can be collapsed, and
 * a status label the user can change through a popup. A status picked in the popup comes back
 * through powClickBack, which writes it into that row's OptionCheck, redraws, and tells the
 * registered listener. Deletion is handed to the listener before the list is redrawn. The
 * isCanEdit flag, fixed at construction, decides whether the status popup can be opened at all.
 */
package com.jh.business.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.business.model.PatrolCheckOptionModel;
import com.jh.business.util.PatrolViewUtils;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.patrol.interfaces.IGetPatrolPowClickBack;
import com.jh.patrol.util.PatrolPowUtil;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionStatus;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class PatrolCheckOptionAdapter extends BaseRecycleAdapter<PatrolCheckOptionModel> implements IGetPatrolPowClickBack {
    /**
     * Receives deletion requests and the signal that an option's result changed; every use
     * null-checks it, so it may stay unset.
     */
    private OnPatrolOptionAdapterListner onPatrolOptionAdapterListner;
    private Context mContext;
    /**
     * Defaults to true, so the three-argument constructor yields an editable adapter; only the
     * four-argument constructor can turn status editing off.
     */
    private boolean isCanEdit = true;

    public PatrolCheckOptionAdapter(Context context, List<PatrolCheckOptionModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public PatrolCheckOptionAdapter(Context context, List<PatrolCheckOptionModel> datas, int layoutId,boolean IsCanEdit) {
        super(context, datas, layoutId);
        isCanEdit = IsCanEdit;
    }

    @Override
    protected void onBindData(final BaseRecycleHolder baseHolder, final PatrolCheckOptionModel obj, final int position) {
        final OptionCheck result = obj.getOptionCheck();
        TextView option_text = baseHolder.getView(R.id.option_text);
        final ImageView option_des_img = baseHolder.getView(R.id.option_des_img);
        final TextView option_des_text = baseHolder.getView(R.id.option_des_text);
        final RelativeLayout option_des = baseHolder.getView(R.id.option_des);
        final LinearLayout option_layout = baseHolder.getView(R.id.option_layout);
        final ImageView option_image = baseHolder.getView(R.id.option_image);
        final TextView option_status1 = baseHolder.getView(R.id.option_status1);
        final TextView text_photo_take = baseHolder.getView(R.id.text_photo_take);
        final ImageView option_sanjiao = baseHolder.getView(R.id.option_sanjiao);
        final View optionDelet = baseHolder.getView(R.id.btn_delete_opthon);
        final ImageView option_status_right_more = baseHolder.getView(R.id.option_status_right_more);
        final View half_line = baseHolder.getView(R.id.half_line);

        // The cast requires getImgLocals to return an ArrayList, because this same list object is
        // handed to BrowseImgActivity on tap.
        final ArrayList<String> listImg = (ArrayList<String>) obj.getImgLocals();

        // The counter shows how many local photos exist, for example "3" for three paths, while
        // the thumbnail below uses the last one, listImg.get(2).
        text_photo_take.setText(listImg.size() + "");
        if (listImg.size() > 0) {
            JHImageLoader.with(context).url("file://" + listImg.get(listImg.size() - 1)).rectRoundCorner(4).scale(1).placeHolder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(option_image);
            option_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowseImgActivity.toStartAcitivity(context, 0, listImg);
                }
            });
        } else {
            // Holders are reused, so without clearing both the drawable and the listener a
            // recycled row would keep the previous option's photo and still open its images.
            option_image.setImageDrawable(null);
            option_image.setOnClickListener(null);
        }

        // The adapter does not remove anything itself; the row only disappears after
        // notifyDataSetChanged if the listener took obj out of the list this adapter shows.
        optionDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPatrolOptionAdapterListner != null) {
                    onPatrolOptionAdapterListner.deleteOption(obj);
                    notifyDataSetChanged();
                    if (onPatrolOptionAdapterListner != null) {
                        onPatrolOptionAdapterListner.optionResultChanged();
                    }
                }
            }
        });

        // When isShut is true the description is hidden. The arrow is set to match the open state.
        if (obj.isShut()) {
            option_des.setVisibility(View.GONE);
        } else {
            option_des.setVisibility(View.VISIBLE);
        }
        PatrolViewUtils.rotateArrow(option_sanjiao, !obj.isShut());

        option_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open or shut state is stored on the model so it survives rebinding while
                // scrolling; the views are updated in place instead of notifying the adapter.
                obj.setShut(obj.isShut() ? false : true);
                if (obj.isShut()) {
                    option_des.setVisibility(View.GONE);
                } else {
                    option_des.setVisibility(View.VISIBLE);
                }
                PatrolViewUtils.rotateArrow(option_sanjiao, obj.isShut() ? false : true);
            }
        });

        // Label precedence is the explicit status text on the check, then the text of the matching
        // entry in the status list, then the fixed fallback label from getStatusText.
        OptionStatus optionStatus = getStatus(result.getStatus(), result.getInspectOptionStatusList());
        String status = result.getStatus();
        if (!TextUtils.isEmpty(result.getStatusText())) {
            option_status1.setText(result.getStatusText());
        } else if (optionStatus != null) {
            option_status1.setText(optionStatus.getStatusText());
        } else {
            option_status1.setText(getStatusText(status));
        }

        // The colour depends only on the raw status code, whichever source supplied the label
        // text.
        option_status1.setTextColor(ContextCompat.getColor(context, getStatusColor(status)));
        if (isCanEdit) {
            option_status_right_more.setVisibility(View.VISIBLE);
            option_status1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup only opens when the status list exists; position is passed along
                    // so powClickBack can find this row again.
                    List<String> data = changeToString(result.getInspectOptionStatusList());
                    if (data != null) {
                        PatrolPowUtil.getInStance().showPatrolPow(context, option_status1, result.getInspectOptionStatusList(), data, PatrolCheckOptionAdapter.this, position);
                    }
                }
            });
        } else {
            option_status_right_more.setVisibility(View.GONE);
        }

        option_text.setText(result.getInspectOptionName());
        option_des_text.setText(result.getRemark());

        String imgPath = result.getPicture();
        if (!TextUtils.isEmpty(imgPath)) {
            JHImageLoader.with(context).url(imgPath).rectRoundCorner(4).scale(1).into(option_des_img);
        } else {
            option_des_img.setImageDrawable(null);
        }
        // Only the last row hides its divider line.
        if(position == datas.size() -1){
            half_line.setVisibility(View.GONE);
        } else {
            half_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null rather than an empty list when the input is null, which the status click
     * handler uses to skip the popup; an empty input gives an empty list.
     */
    private List<String> changeToString(List<OptionStatus> statusList) {
        List<String> list = null;
        if (statusList != null) {
            list = new ArrayList<>();
            for (OptionStatus status : statusList
                    ) {
                list.add(status.getStatusText());
            }
        }
        return list;
    }

    /**
     * Returns the first entry whose status equals the given code, or null when the list is null or
     * nothing matches; equals is called on each entry's status, so entries need a non-null status.
     */
    private OptionStatus getStatus(String status, List<OptionStatus> InspectOptionStatusList) {
        if (InspectOptionStatusList != null) {
            for (OptionStatus item : InspectOptionStatusList
                    ) {
                if (item.getStatus().equals(status)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The codes "0", "1" and "2" each get their own colour; any other value, null included, gets
     * the same colour as "1".
     */
    private int getStatusColor(String status) {
        return "0".equals(status) ? R.color.partorl_inspect_FF9F23 : ("1".equals(status) ? R.color.partorl_inspect_2CD773 : ("2".equals(status) ? R.color.partorl_inspect_333333 : R.color.partorl_inspect_2CD773));
    }

    /**
     * Same shape as getStatusColor: an unknown or null code falls back to the label used for "1".
     */
    private String getStatusText(String status) {
        return "0".equals(status) ? "不合格" : ("1".equals(status) ? "合格" : ("2".equals(status) ? "不适用" : "合格"));
    }

    @Override
    public void powClickBack(Object selected, int index) {
        if (selected instanceof OptionStatus) {
            datas.get(index).getOptionCheck().setStatus(((OptionStatus) selected).getStatus());
            datas.get(index).getOptionCheck().setStatusText(((OptionStatus) selected).getStatusText());
        }
        notifyDataSetChanged();
        if (onPatrolOptionAdapterListner != null) {
            onPatrolOptionAdapterListner.optionResultChanged();
        }
    }

    @Override
    public void powClickCancle() {

    }

    public void setOnPatrolOptionAdapterListner(OnPatrolOptionAdapterListner onPatrolOptionAdapterListner) {
        this.onPatrolOptionAdapterListner = onPatrolOptionAdapterListner;
    }

    /**
     * Implemented by the screen hosting the list: deleteOption must drop the model, and
     * optionResultChanged follows both deletions and status changes.
     */
    public interface OnPatrolOptionAdapterListner {
        public void deleteOption(PatrolCheckOptionModel option);

        public void optionResultChanged();
    }
}
