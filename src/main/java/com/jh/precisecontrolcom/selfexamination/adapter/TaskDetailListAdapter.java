/*
 * Binds one task row per item. Each row shows the store name with an optional label, distance and
 * address, a coloured time range, the person in charge and up to three pictures. How the row looks
 * and what the patrol button does depend on two values fixed in the constructor, fromWhichPage and
 * nowPage. The CheckBox gives a single choice: the position is kept in map and checkedPosition,
 * and each change goes to both callbacks and then redraws every row. Tapping a row opens a store
 * screen through ImplerControl, chosen by the item's entity type code.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.image.ImageLoader;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.editshare.utils.DisplayUtil;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.patrol.utils.PatrolPhotoSettingUtil;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolTaskPicListActivity;
import com.jh.precisecontrolcom.patrolnew.util.DialogUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.IGetTaskSelectData;
import com.jh.precisecontrolcom.selfexamination.net.dto.TMGetPersonnelListDto;
import com.jh.precisecontrolcom.selfexamination.utils.DataUtils;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.jh.qgp.view.xrv.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDetailListAdapter extends RecyclerView.Adapter<TaskDetailListAdapter.ViewHolder> {

    private Context context;

    /**
     * Called on every CheckBox change with the item at that row and the current checkedPosition,
     * which is -1 once nothing is checked.
     */
    public IgetSelsectContent listener;

    private List<TMGetPersonnelListDto.ContentDto> mdto;
    /**
     * Gets the same item and checkedPosition as listener, plus nowPage so the receiver can tell
     * which list the choice came from.
     */
    private IGetTaskSelectData iGetTaskSelectData;

    /**
     * A value of 1 shows the CheckBox and hides the patrol button, the time row and the state row.
     * Any other value leaves those views as the layout and nowPage set them.
     */
    private int fromWhichPage;


    /**
     * Holds the position of the checked row, or -1 when none is checked. It is set when a box is
     * checked and reset only when unchecking empties map.
     */
    private int checkedPosition = -1;

    /**
     * Sets the patrol button: 2 shows it as "巡查单" with the state and people rows and hides the
     * CheckBox; 0 and 1 label it "去巡查" and hide those rows. The value also picks what a tap on the
     * button opens.
     */
    private int nowPage = 1;


    /**
     * True only while onBindViewHolder sets the CheckBox state, so the change listener does
     * nothing during binding.
     */
    private boolean onBind;

    /**
     * 用于保存当前选择人的position
     */
    private Map<Integer, Boolean> map = new HashMap<>();


    /**
     * Read once in the constructor and used in every bind to work out the room left for the store
     * name.
     */
    private int screenWidth;
    /**
     * 实例化TaskDetailListAdapter
     *
     * @param mdto
     */
    public TaskDetailListAdapter(Context context, List<TMGetPersonnelListDto.ContentDto> mdto, int fromWhichPage, IGetTaskSelectData taskDetatailFragment, int nowPage) {
        this.context = context;
        this.mdto = mdto;
        this.fromWhichPage = fromWhichPage;
        this.iGetTaskSelectData = taskDetatailFragment;
        this.nowPage = nowPage;
        //获取屏幕宽度
        screenWidth =  getScreenWidth(context);
    }


    /**
     * Replaces the list and redraws all rows. map is keyed by position and is not cleared, so a
     * checked index stays checked for whatever item now sits there.
     */
    public void setData(List<TMGetPersonnelListDto.ContentDto> dto) {
        this.mdto = dto;
        notifyDataSetChanged();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_task_overview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TMGetPersonnelListDto.ContentDto taskOverViewDto = mdto.get(position);
        holder.tv_task_store_name.setText(taskOverViewDto.getStoreName());
        // Clearing the text when the label is hidden makes its measured width 0 in the width
        // calculation below.
        if(TextUtils.isEmpty(taskOverViewDto.getStoreSecTypeRemark())){
            holder.tv_pass_state.setVisibility(View.GONE);
            holder.tv_pass_state.setText("");
        }else{
            holder.tv_pass_state.setVisibility(View.VISIBLE);
            holder.tv_pass_state.setText(taskOverViewDto.getStoreSecTypeRemark());
        }
        //动态设置tv_task_store_name 的宽度
        //左右间距
        int time = dip2px(context, 28);

        //标签宽度
        int reformStatusWidth = (int) getCharacterWidth(holder.tv_pass_state.getText().toString() ,  holder.tv_pass_state.getPaint().getTextSize()) + dip2px(context, 6);

        //按钮宽度
        int imgWidth = dip2px(context, 62);

        //剩余的宽度
        int leftWidth = screenWidth - time - reformStatusWidth - imgWidth;

        //算出店名的宽度
        int taskStoreNameWidth =  (int) getCharacterWidth(holder.tv_task_store_name.getText().toString(),holder.tv_task_store_name.getPaint().getTextSize());

        //从新设置宽度
        RelativeLayout.LayoutParams reCompletedParams = (RelativeLayout.LayoutParams) holder.tv_task_store_name.getLayoutParams();
        // Room left = screenWidth − 28dp − (label width + 6dp) − 62dp. At density 2 on a 720px
        // screen with a 40px label: 720 − 56 − 52 − 124 = 488px. A name measuring 500px is capped
        // at 488px; shorter names wrap their content.
        if (taskStoreNameWidth > leftWidth)
        {
            reCompletedParams.width = leftWidth;
        } else
        {
            reCompletedParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        // The width is set on every bind because holders are reused, and a narrowed width from an
        // earlier row would otherwise stay.
        holder.tv_task_store_name.setLayoutParams(reCompletedParams);

        holder.tv_add_task_value.setTag(position);
        ClickableSpan clickableSpan = new ClickableSpan() {        // 可点击的span
            @Override
            public void onClick(View widget) {
                int pos = (int) widget.getTag();
                DialogUtils.callDialog(TaskDetailListAdapter.this.context,  taskOverViewDto.getStoreTelRemark());
            }
        };
        String strLocationBig = taskOverViewDto.getStoreAddressRemark();
        String strLocationSmall = taskOverViewDto.getDistanceRemark();

        StringBuffer location = new StringBuffer();
        // Builds "distance | address", with a null part becoming empty, so the separator is always
        // present.
        location.append(strLocationSmall == null ? "" : strLocationSmall)
                .append(" | ").append(strLocationBig == null ? "" : strLocationBig);
        int distanceLength = 0;
        int locationLength = 0;
        int separatorLength = 0;
        if (!TextUtils.isEmpty(strLocationSmall)) {
            distanceLength = strLocationSmall.length();
        }
        locationLength = location.length();
        separatorLength = " | ".length();
        SpannableString ssLocation = new SpannableString(location.toString());
        // Colours only the " | " separator, which starts right after the distance text. For a
        // distance of "1.2km" the span covers 5..8. For an empty distance it covers 0..3.
        ssLocation.setSpan(new ForegroundColorSpan(Color.parseColor("#2F3856")), distanceLength, distanceLength + separatorLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_add_task_value.setText(ssLocation);

        holder.tv_people_name.setText(taskOverViewDto.getPersonnel());
        holder.tv_task_state_name.setText(taskOverViewDto.getProcessResult());
        holder.tv_pecialins_task.setText(taskOverViewDto.getTaskName());
        String endstr = "";
        // An end remark longer than five characters loses its first five. A shorter remark is used
        // as is, and null becomes empty in strBig below.
        if(!TextUtils.isEmpty(taskOverViewDto.getEndTimeRemark()) && taskOverViewDto.getEndTimeRemark().length() > 5){
            endstr = taskOverViewDto.getEndTimeRemark().substring(5);
        }else {
            endstr = taskOverViewDto.getEndTimeRemark();
        }
        // strBig always has at least "-" and two spaces, so it is never empty and timeRangeLength is its
        // full length.
        String strBig = (taskOverViewDto.getStartTimeRemark() == null ? "" : taskOverViewDto.getStartTimeRemark())+"-"+(endstr == null ? "" : endstr)+"  ";
        String strSmall = taskOverViewDto.getDayRemark() == null ? "" : taskOverViewDto.getDayRemark();
        int timeRangeLength = 0;
        int dayRemarkLength = 0;
        if (!TextUtils.isEmpty(strBig)) {
            timeRangeLength = strBig.length();
        }
        if (!TextUtils.isEmpty(strSmall)) {
            dayRemarkLength = strSmall.length();
        }

        // For start "08:00", end remark "18:00" and day remark "3天": strBig is "08:00-18:00  " (13
        // chars). Chars 0..13 get the first colour at 14dip and chars 13..15 get the grey at
        // 12dip. The true argument makes the sizes dip, not pixels.
        SpannableString ss = new SpannableString(strBig + strSmall);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#2F3856")), 0, timeRangeLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#99A0B6")), timeRangeLength, timeRangeLength + dayRemarkLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(14, true), 0, timeRangeLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), timeRangeLength, timeRangeLength + dayRemarkLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.tv_task_limite.setText(ss);
        // Neither this nor the nowPage block has a branch that resets the CheckBox, so it stays at
        // the layout default when neither applies. The nowPage block runs after this one, so
        // nowPage 2 hides the box even when fromWhichPage is 1.
        if (fromWhichPage == 1) {
            holder.rb_list_task_select.setVisibility(View.VISIBLE);
            holder.tv_patrol.setVisibility(View.GONE);
        }
        if (nowPage == 2) {
            holder.rb_list_task_select.setVisibility(View.GONE);
            holder.ll_task_state.setVisibility(View.VISIBLE);
            holder.ll_task_people.setVisibility(View.VISIBLE);
            holder.tv_patrol.setVisibility(View.VISIBLE);
            holder.tv_patrol.setText("巡查单");

        } else if (nowPage == 0) {
            holder.ll_task_state.setVisibility(View.GONE);
            holder.ll_task_people.setVisibility(View.GONE);
            holder.tv_patrol.setText("去巡查");
        } else if (nowPage == 1) {
            holder.ll_task_state.setVisibility(View.GONE);
            holder.ll_task_people.setVisibility(View.GONE);
            holder.tv_patrol.setText("去巡查");

        }
        // Sets the label the same way as at the top of the method, so the result is unchanged.
        if(TextUtils.isEmpty(taskOverViewDto.getStoreSecTypeRemark())){
            holder.tv_pass_state.setVisibility(View.GONE);
        }else{
            holder.tv_pass_state.setVisibility(View.VISIBLE);
            holder.tv_pass_state.setText(taskOverViewDto.getStoreSecTypeRemark());
        }
        // Runs after the nowPage block, so for fromWhichPage 1 it hides the state row even when
        // nowPage 2 showed it.
        if (fromWhichPage == 1) {
            holder.ll_time.setVisibility(View.GONE);
            holder.ll_task_state.setVisibility(View.GONE);
        }

        //整个item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "002001" opens the live store detail screen and "002002" opens the common area
                // screen titled "药店档案". "003002" and any other code do nothing. A null result from
                // ImplerControl also makes the tap do nothing.
                if ("002001".equals(taskOverViewDto.getEntityTypeCode())) {
                    IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                    if (iStartLiveInterface != null) {
                        iStartLiveInterface.startLiveStoreDetailActivity(AppSystem.getInstance().getAppId(), taskOverViewDto.getStoreId(), AppSystem.getInstance().getAppId(), "", "", "", 60, taskOverViewDto.getStoreName(), true, false);
                    }
                } else if ("002002".equals(taskOverViewDto.getEntityTypeCode())) {
                    IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                    if (iStartLiveInterface != null) {
                        iStartLiveInterface.toCommonAreaActivity(context,"药店档案", AppSystem.getInstance().getAppId(), taskOverViewDto.getStoreId(), 60, taskOverViewDto.getStoreSecTypeId());
                    }
                } else if ("003002".equals(taskOverViewDto.getEntityTypeCode())) {
                }
            }
        });

        //快速巡查单的点击事件
        holder.tv_patrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nowPage 0, a start-time check passes through PatrolPhotoSettingUtil before
                // the patrol input screen opens; the callback ignores its three arguments. With
                // nowPage 1, the check leads straight to that screen. Any other value, such as 2,
                // opens the patrol info screen with no time check.
                if (nowPage == 0) {
                    // When DataUtils.getDelta_Time returns false for the start time in this
                    // format, a toast says the task has not started.
                    if (DataUtils.getDelta_Time(taskOverViewDto.getStartTime() , "yyyy-MM-dd HH:mm:ss"))
                    {
                        PatrolPhotoSettingUtil.getPatrolPhotoSettingUtil(context, new PatrolPhotoSettingUtil.OnPatrolPhotoSettingListener() {
                            @Override
                            public void OnPatrolPhotoSetting(int item, int list, int gps) {
                                PatrolInspectInterfaceImpl iPatrolInspectInterface = new PatrolInspectInterfaceImpl();
                                iPatrolInspectInterface.gotoPatrolInputActivity(context, taskOverViewDto.getStoreId(),taskOverViewDto.getPatrolSubTasksId());
                            }
                        });
                    }else {
                        BaseToastV.getInstance(context.getApplicationContext()).showToastShort("此任务暂未开始");
                    }
                } else if (nowPage == 1) {
                    if (DataUtils.getDelta_Time(taskOverViewDto.getStartTime() , "yyyy-MM-dd HH:mm:ss"))
                    {
                        PatrolInspectInterfaceImpl iPatrolInspectInterface = new PatrolInspectInterfaceImpl();
                        iPatrolInspectInterface.gotoPatrolInputActivity(context, taskOverViewDto.getStoreId(),taskOverViewDto.getPatrolSubTasksId());


                    }else {
                        BaseToastV.getInstance(context.getApplicationContext()).showToastShort("此任务暂未开始");
                    }
                } else {
                    PatrolInspectInterfaceImpl iPatrolInspectInterface = new PatrolInspectInterfaceImpl();
                    iPatrolInspectInterface.gotoPatrolInputInfoActivity(context, taskOverViewDto.getStoreId(), taskOverViewDto.getPatrolSubTasksId(), "");

                }
            }
        });
        //单项选择就这个了
        holder.rb_list_task_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set only while onBindViewHolder restores the checked state, so restoring a
                // reused box does not count as a user choice.
                if (onBind) {
                    return;
                }
                // The map is cleared before the put, so it never holds more than one entry, which
                // makes the choice single. Checking row 4 after row 2 leaves {4=true}, and
                // checkedPosition becomes 4. The redraw then unchecks row 2.
                if (isChecked) {
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                    if (listener != null) {
                        listener.getSelContent(mdto.get(position), checkedPosition);
                    }
                    if (iGetTaskSelectData != null) {
                        iGetTaskSelectData.getTaskSelectData(mdto.get(position), checkedPosition, nowPage );
                    }
                } else {
                    // Removing a position that is not in the map leaves it unchanged.
                    // checkedPosition goes back to -1 only when the map is empty.
                    map.remove(position);
                    if (map.size() == 0) {
                        checkedPosition = -1;
                    }
                    if (listener != null) {
                        listener.getSelContent(mdto.get(position), checkedPosition);
                    }
                    if (iGetTaskSelectData != null) {
                        iGetTaskSelectData.getTaskSelectData(mdto.get(position), checkedPosition, nowPage);
                    }
                }
                // RecyclerView throws if notified while it is laying out, which includes binding;
                // the return above keeps this out of binds.
                notifyDataSetChanged();
            }
        });

        //这儿给他加上图片
        if (taskOverViewDto.getPicture() != null && taskOverViewDto.getPicture().size() > 0) {
            holder.rl_task_list_icon.setVisibility(View.VISIBLE);
            // With three or more pictures, the "more" view opens the full list in
            // PatrolTaskPicListActivity. With fewer it is hidden. At most three thumbnails are
            // drawn either way.
            if (taskOverViewDto.getPicture().size() >= 3) {
                holder.tv_task_list_icon.setVisibility(View.VISIBLE);

               //查看更多的图片
                holder.tv_task_list_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PatrolTaskPicListActivity.startActivity(context,taskOverViewDto.getPicture());
                    }
                });
            } else {
                holder.tv_task_list_icon.setVisibility(View.GONE);
            }
            addViews(holder.ll_task_list_icon, taskOverViewDto.getPicture());
        } else {
            holder.rl_task_list_icon.setVisibility(View.GONE);
        }
        // A reused CheckBox keeps the state of its previous row, so it is reset from map here,
        // with onBind raised around the call so the listener returns at once.
        onBind = true;
        if (map != null && map.containsKey(position)) {
            holder.rb_list_task_select.setChecked(true);
        } else {
            holder.rb_list_task_select.setChecked(false);
        }
        onBind = false;
    }

    /**
     * Removes old thumbnails from the reused row, then adds up to three square ImageViews with a
     * 10dp right margin. The side is (screen width − 102dp) / 3; on a 720px screen at density 2
     * that is (720 − 204) / 3 = 172px.
     */
    private void addViews(LinearLayout ll_task_list_icon, ArrayList<String> pictures) {
        if (ll_task_list_icon.getChildCount() > 0) {
            ll_task_list_icon.removeAllViews();
        }
        int width = Utils.getScreenWidth(context) - DisplayUtil.dip2px(context, 102);
        int size = 3;
        if (pictures.size() < 3) {
            size = pictures.size();
        }
        // Only the pictures shown here go into listPic, so tapping a thumbnail browses at most
        // three images, starting at its own index.
        final ArrayList<String> listPic = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            listPic.add(pictures.get(i));
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 3, width / 3);
            params.setMargins(0, 0, DisplayUtil.dip2px(context, 10), 0);
            imageView.setLayoutParams(params);
            ImageLoader.load(context, imageView, pictures.get(i), 0);
            // Copies the loop index into a fixed local so each click listener keeps its own index.
            int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowseImgActivity.toStartAcitivity(context, finalI, listPic);
                }
            });
            ll_task_list_icon.addView(imageView);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so the adapter can be built before data arrives.
        return mdto != null && mdto.size() > 0 ? mdto.size() : 0;
    }

    /**
     * Finds every child view once per inflated row, so binds do not repeat the lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //任务店名
        private TextView tv_task_store_name;
        //地址
        private TextView tv_add_task_value;
        //选择人员
        private CheckBox rb_list_task_select;
        //负责人
        private TextView tv_people_name;
        //负责人状态
        private TextView tv_task_state_name;
        //任务日期
        private TextView tv_task_limite;
        //巡查图片
        private TextView tv_task_list_icon;
        // 巡查通知
        private TextView tv_pecialins_task;
        // 去巡查通知
        private TextView tv_patrol;

        private LinearLayout ll_task_state;
        private LinearLayout ll_task_people;

        private LinearLayout ll_task_list_icon;
        private LinearLayout ll_phone_child;
        private RelativeLayout rl_task_list_icon;

        //未通过标签展示
        private TextView tv_pass_state;

        private LinearLayout ll_phone;
        private LinearLayout ll_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_task_store_name = itemView.findViewById(R.id.tv_task_store_name);
            tv_add_task_value = itemView.findViewById(R.id.tv_add_task_value);
            rb_list_task_select = itemView.findViewById(R.id.rb_list_task_select);
            tv_people_name = itemView.findViewById(R.id.tv_people_name);
            tv_task_state_name = itemView.findViewById(R.id.tv_task_state_name);
            tv_task_limite = itemView.findViewById(R.id.tv_task_limite);
            tv_task_list_icon = itemView.findViewById(R.id.tv_task_list_icon);
            tv_pecialins_task = itemView.findViewById(R.id.tv_pecialins_task);
            tv_pass_state = itemView.findViewById(R.id.tv_pass_state);
            //去巡查通知
            tv_patrol = itemView.findViewById(R.id.tv_patrol);
            //检察任务状态
            ll_task_state = itemView.findViewById(R.id.ll_task_state);
            ll_task_people = itemView.findViewById(R.id.ll_task_people);
            ll_task_list_icon = itemView.findViewById(R.id.ll_task_list_icon);

            ll_phone_child = itemView.findViewById(R.id.ll_phone_child);

            ll_phone = itemView.findViewById(R.id.ll_phone);
            ll_time = itemView.findViewById(R.id.ll_time);
            rl_task_list_icon = itemView.findViewById(R.id.rl_task_list_icon);

        }
    }

    public IgetSelsectContent getListener() {
        return listener;
    }

    public void setListener(IgetSelsectContent listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public IOnItemClickListener getOnItemClickListeners() {
        return onItemClickListeners;
    }

    public void setOnItemClickListeners(IOnItemClickListener onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public interface IOnItemClickListener {

        void onClick(View view, int position, int type);
    }

    private AdapterView.OnItemClickListener mClickListener;



    public IOnItemClickListener onItemClickListeners;

    /**
     * Used by listener; pos is the adapter's checkedPosition, not always the row that changed, and
     * is -1 after the last box is unchecked.
     */
    public interface IgetSelsectContent {
        void getSelContent(TMGetPersonnelListDto.ContentDto contentDto, int pos);
    }



  //  dp转px
    public static int dip2px(Context context, float dpValue) {
        // A null context gives 1 rather than throwing. Otherwise adding 0.5 before the cast rounds
        // to the nearest pixel: 28dp at density 2.75 gives 77.5 + 0.5 = 78.
        if (context == null) {
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    //屏幕宽
    public static int getScreenWidth(Context context) {
        // Returns the default display's width in pixels, which is read from the window manager
        // each time.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    //计算一个字符串的长度
    public float getCharacterWidth(String text, float textSize) {
        // Measures with a new Paint that carries only the text size, so the TextView's typeface
        // and other paint settings are not applied. Null or empty text gives 0.
        if (TextUtils.isEmpty(text)){
            return 0;
        }else {
            Paint pt = new Paint();
            pt.setTextSize(textSize);
            return pt.measureText(text);
        }
    }
}
