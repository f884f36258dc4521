/*
 * Lists rectification records in a RecyclerView: each row shows a formatted store and number
 * title, a time range or completion time, the examiner name, and a status badge whose text,
 * background and text colour all come from the record's reform state. The adapter starts with an
 * empty list that is reachable only through getList. Tapping a row first checks for a network
 * connection, then opens ReorganizeControlActivity in a mode picked from the reform state, along
 * with the handle type and patrol flag given at construction.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.selfexamination.activitys.ReorganizeControlActivity;
import com.jh.precisecontrolcom.selfexamination.model.res.ResRefromManger;

import java.util.ArrayList;
import java.util.List;

public class RectificationAdapter extends RecyclerView.Adapter<RectificationAdapter.ViewHolder> {

    private Context mContext;
    private List<ResRefromManger.ContentBean> list;
    /**
     * Passed unchanged to ReorganizeControlActivity on every tap; together with isShowPatrol it
     * also decides the patrol button flag.
     */
    private String  handleType;
    private  boolean isShowPatrol;
    public RectificationedAdapter.IOnItemClickListener  onItemClickListeners;


    private RectificationedAdapter.IOnItemClickListener mClickListener;

    public interface IOnItemClickListener {
        void onClick(String undoNum, String compulsoryUndoNum, int type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView persionView;
        private TextView btnReview;

        public ViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title_view);
            timeView = (TextView) view.findViewById(R.id.time_view);
            persionView = (TextView) view.findViewById(R.id.persion_view);
            btnReview = (TextView) view.findViewById(R.id.btn_review);
        }
    }

    /**
     * The list begins empty, so getItemCount is 0 until items are added to the list returned by
     * getList.
     */
    public RectificationAdapter(Context mContext,String ishandle,boolean isShowPatrol) {
        this.mContext = mContext;
        this.list = new ArrayList<>();
        this.handleType=ishandle;
        this.isShowPatrol=isShowPatrol;

    }


    @Override
    public RectificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rectification,
                parent, false);
        return new ViewHolder(view);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RectificationAdapter.ViewHolder holder, final int position) {
        final ResRefromManger.ContentBean itemBean = list.get(position);
        // The title format takes the store name first and the reform number second; the same
        // string is rebuilt as the screen title when the row is tapped.
        holder.titleView.setText(String.format(mContext.getResources().getString(R.string.store_rectification_num), itemBean.getStoreName(), itemBean.getReformNum()));
        holder.timeView.setText(getTime(itemBean));
        holder.persionView.setText(itemBean.getExamineUserName());

        // The int reform state is turned into a string so the three string-keyed helpers share one
        // key; for example state 3 gives the ff9f23 border, the ff9f23 text colour and the third
        // label.
        holder.btnReview.setText(getText(String.valueOf(itemBean.getReformState())));
        holder.btnReview.setBackgroundResource(getBgResource(String.valueOf(itemBean.getReformState())));
        // getTextColor returns a colour resource id, so it is resolved to an actual colour through
        // ContextCompat.
        holder.btnReview.setTextColor(ContextCompat.getColor(mContext,getTextColor(String.valueOf(itemBean.getReformState()))));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network only a toast is shown and no screen opens.
                if(!NetStatus.hasNet(mContext)){
                    BaseToastV.getInstance(mContext).showToastShort(mContext.getResources().getString(R.string.emerrcode_network_unavailable));
                }
                else {
                    boolean goToShowPatrolBtn=false;
                    // The flag is true only when patrol display was enabled at construction and
                    // handleType is exactly "3" or "4"; any other handle type, including null,
                    // leaves it false.
                    if(isShowPatrol && ("3".equals(handleType) || "4".equals(handleType))) {
                        goToShowPatrolBtn = true;
                    }
                    // States 1 and 3 both open mode 3, state 2 opens mode 4, and states 4 and 5
                    // share mode 5; any other state matches no case, so the tap opens nothing.
                    switch (itemBean.getReformState()) {
                        case 1:
                            ReorganizeControlActivity.toStartAcitivty(mContext, 3, String.format(mContext.getResources().getString(R.string.store_rectification_num), itemBean.getStoreName(), itemBean.getReformNum()), itemBean.getId(),true,handleType,goToShowPatrolBtn);
                            break;
                        case 2:
                            ReorganizeControlActivity.toStartAcitivty(mContext, 4, String.format(mContext.getResources().getString(R.string.store_rectification_num), itemBean.getStoreName(), itemBean.getReformNum()), itemBean.getId(), true,handleType,goToShowPatrolBtn);
                            break;
                        case 3:
                            ReorganizeControlActivity.toStartAcitivty(mContext, 3, String.format(mContext.getResources().getString(R.string.store_rectification_num), itemBean.getStoreName(), itemBean.getReformNum()), itemBean.getId(), true,handleType,goToShowPatrolBtn);
                            break;
                        case 4:
                        case 5:
                            ReorganizeControlActivity.toStartAcitivty(mContext, 5, String.format(mContext.getResources().getString(R.string.store_rectification_num), itemBean.getStoreName(), itemBean.getReformNum()), itemBean.getId(), true,handleType,goToShowPatrolBtn);
                            break;
                    }
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(RectificationedAdapter.IOnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Maps a state string to a badge drawable; "2", "4" and any unrecognised state all get the
     * 2cd773 border.
     */
    private int getBgResource(String via) {
        int resource = 0;
            switch (via){
                case "1":  resource = R.drawable.border_reform_check_ff6a43;
                    break;
                case "2": case "4": resource = R.drawable.border_reform_check_2cd773;
                    break;
                case "3": resource = R.drawable.border_reform_check_ff9f23;
                    break;
                default: resource = R.drawable.border_reform_check_2cd773;
                    break;
            }
            return resource;

    }
    /**
     * Unlike the border, unknown states fall back to the 99a0b6 colour, so state 5 shows a 2cd773
     * border with 99a0b6 text.
     */
    private int getTextColor(String via){
        int resource = 0;
        switch (via){
            case "1":  resource = R.color.self_inspect_FF6A34;
                break;
            case "2": case "4":  resource = R.color.rgb2cd773;
                break;
            case "3": resource = R.color.self_inspect_ff9f23;
                break;
            default: resource = R.color.self_inspect_99a0b6;
                break;
        }
        return resource;
    }



    /**
     * There is no default case, so any state other than 1 to 4, such as "5", keeps the empty label
     * and the badge shows no text.
     */
    private String getText(String via){
        String str = "";
        switch (via){
            case "1": str = "待整改";
                break;
            case "2": case "4": str = "已整改";
                break;
            case "3": str = "已超期";
                break;

        }
        return str;
    }

    /**
     * States 1 and 3 show "start-end", states 2 and 4 show the reform time, and any other state
     * shows an empty string.
     */
    private String getTime(ResRefromManger.ContentBean itemBean) {

        String time = "";
        if ("1".equals(String.valueOf(itemBean.getReformState())) || "3".equals(String.valueOf(itemBean.getReformState()))) {
            StringBuffer sb = new StringBuffer();
            String endTime = itemBean.getReformEndTime();
             // An end time longer than five characters drops its first five, so a ten-character
             // value keeps its last five; null, empty or shorter values are appended whole.
             if (!TextUtils.isEmpty(endTime)&&endTime.length()>5) {
                 endTime = endTime.substring(5);
             }else {
                 endTime = itemBean.getReformEndTime();
             }
            //startTime-endTime
            sb.append(itemBean.getReformStartTime()).append("-").append(endTime);
            time = sb.toString();
        } else if ("2".equals(String.valueOf(itemBean.getReformState())) || "4".equals(String.valueOf(itemBean.getReformState()))) {
            time = itemBean.getReformTime();
        }
        return time;
    }

    /**
     * Returns the backing list itself, so anything added to or removed from it changes what the
     * adapter shows once it is notified.
     */
    public List<ResRefromManger.ContentBean> getList() {
        return list;
    }
}
