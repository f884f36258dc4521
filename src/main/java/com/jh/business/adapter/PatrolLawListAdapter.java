/*
 * Turns a list of PatrolInspectEnforce records into rows for an Android list view, using one of
 * three row layouts picked by the type given to the constructor, so every row in one adapter
 * shares a layout. getView inflates a row or reuses a recycled one, keeps its child views in a
 * holder object stored in the view's tag, and hands the holder to setDataToPass, setDataCheck or
 * setDataFiled. Each of these binders first calls setTitle, then narrows the title so it fits the
 * screen width measured once in the constructor. It then wires click handlers that look up an
 * IPatrolInspectInterface through ImplerControl at click time to open other screens. The record
 * list is shared with the caller, and setListData refills it in place.
 */
package com.jh.business.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.business.activity.PatrolStoreReformActivity;
import com.jh.business.interfaces.IPatrolLawItemChoicedInterface;
import com.jh.business.model.PatrolInspectEnforce;
import com.jh.business.util.DialogUtils;
import com.jh.component.getImpl.ImplerControl;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.util.DensityUtil;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 巡场执法列表 页面适配器
 */
public class PatrolLawListAdapter extends BaseAdapter {

    /**
     * Row data backing getCount and getItem. The constructor replaces this with the caller's own
     * list, so the adapter and the caller hold the same instance and see each other's changes.
     */
    private List<PatrolInspectEnforce> otherList = new ArrayList<PatrolInspectEnforce>();

    private Context context = null;
    /**
     * These three values are the row view type ids; the list view requires getItemViewType to
     * return a value from 0 up to getViewTypeCount() - 1, here 0 to 2.
     */
    private static final int TOPASS = 0;//待通过
    private static final int CHECK = 1;//待核查,待审核
    private static final int FILED = 2;//已通过;未通过
    private static final int TYPECOUNT = 3;
    /**
     * Fixed per adapter; getItemViewType maps it to the same layout for every position.
     */
    private int type = CHECK;
    private IPatrolLawItemChoicedInterface itemChoiced;
    /**
     * Width of the default display in pixels, read once in the constructor and used as the total
     * budget when each binder sizes the title view.
     */
    private int screenWidth;

    /**
     * The context is used for inflating, resources, toasts and starting activities; itemChoiced is
     * called from the pending row's choice icon, and the type picks the row layout.
     */
    public PatrolLawListAdapter(List<PatrolInspectEnforce> motherList, Context mcontext, int type, IPatrolLawItemChoicedInterface itemChoiced) {
        this.otherList = motherList;
        this.context = mcontext;
        this.type = type;
        this.itemChoiced = itemChoiced;
        screenWidth = getScreenWidth(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return otherList == null ? 0 : otherList.size();
    }

    @Override
    public PatrolInspectEnforce getItem(int position) {
        // Uses List.get directly, so a position outside the list throws IndexOutOfBoundsException.
        return otherList.get(position);
    }

    @Override
    public int getViewTypeCount() {
        return TYPECOUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: type 1 gives CHECK, type 2 gives FILED, and type 0 or any other
        // value falls through to TOPASS. The result is always 0, 1 or 2, inside the count from
        // getViewTypeCount.
        int itemType = TOPASS;
        if (type == TOPASS) {

        } else if (type == CHECK) {
            itemType = CHECK;
        } else if (type == FILED) {
            itemType = FILED;
        }
        return itemType;
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every row, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Copies the new records into the existing list object rather than swapping the reference, so
     * the caller's list changes too; if that list is null nothing is stored, but a redraw is still
     * requested.
     */
    public void setListData(List<PatrolInspectEnforce> mOtherList) {

        if (otherList != null) {
            otherList.clear();
            otherList.addAll(mOtherList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it show after the next notifyDataSetChanged.
     */
    public List<PatrolInspectEnforce> getOtherList() {
        return otherList;
    }

    /**
     * Reads nothing from its argument and only asks the list view to redraw from the current data.
     */
    public void AddAllListData(List<PatrolInspectEnforce> mOtherList) {
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The record is fetched once and passed to whichever binder matches the row type.
        final PatrolInspectEnforce check = getItem(position);
        // Because each row's type comes from getItemViewType and there are three view types, a
        // recycled convertView was built by this same branch, so its tag holds the holder class
        // cast below.
        if (getItemViewType(position) == TOPASS) {
            ViewHolderToPass mHolderToPass;
            if (convertView == null) {
                // Inflating with a null parent means the layout_ attributes on the layout's root
                // are not applied when the view is created.
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_patrolnew_law_to_pass_item, null);
                mHolderToPass = new ViewHolderToPass();

                mHolderToPass.patrol_recond_item_layout = (RelativeLayout) convertView.findViewById(R.id.patrol_recond_item_layout);
                mHolderToPass.titleView = (TextView) convertView.findViewById(R.id.title_view);
                mHolderToPass.addressView = (TextView) convertView.findViewById(R.id.address_view);
                mHolderToPass.reform_status = (TextView) convertView.findViewById(R.id.reform_status);
                mHolderToPass.phoneView = (TextView) convertView.findViewById(R.id.phone_view);
                mHolderToPass.lawPersonDesc = (TextView) convertView.findViewById(R.id.law_person_desc);
                mHolderToPass.law_person = (TextView) convertView.findViewById(R.id.law_person);
                mHolderToPass.timeView = (TextView) convertView.findViewById(R.id.time_view);
                mHolderToPass.law_type = (TextView) convertView.findViewById(R.id.law_type);
                mHolderToPass.patrolResultView = (TextView) convertView.findViewById(R.id.patrol_result_view);
                mHolderToPass.handleResultView = (TextView) convertView.findViewById(R.id.handle_result_view);
                mHolderToPass.law_choice = (ImageView) convertView.findViewById(R.id.law_choice);
                mHolderToPass.reform_turn = (TextView) convertView.findViewById(R.id.reform_turn);

                // Keeping the holder in the tag lets reused rows skip the findViewById calls.
                convertView.setTag(mHolderToPass);

            } else {
                mHolderToPass = (ViewHolderToPass) convertView.getTag();
            }

            // Binding runs for both new and reused rows, so every bound field is overwritten with
            // this record's values.
            setDataToPass(mHolderToPass, check, position);

        } else if (getItemViewType(position) == CHECK) {
            ViewHolderCheck mHolderCheck;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_patrolnew_law_check_item, null);
                mHolderCheck = new ViewHolderCheck();


                mHolderCheck.patrol_recond_item_layout = (RelativeLayout) convertView.findViewById(R.id.patrol_recond_item_layout);
                mHolderCheck.titleView = (TextView) convertView.findViewById(R.id.title_view);
                mHolderCheck.checkTypeView = (TextView) convertView.findViewById(R.id.check_type_view);
                mHolderCheck.addressView = (TextView) convertView.findViewById(R.id.address_view);
                mHolderCheck.reform_status = (TextView) convertView.findViewById(R.id.reform_status);
                mHolderCheck.phoneView = (TextView) convertView.findViewById(R.id.phone_view);
                mHolderCheck.timeView = (TextView) convertView.findViewById(R.id.time_view);
                mHolderCheck.lawHandleView = (TextView) convertView.findViewById(R.id.law_handle_view);
                mHolderCheck.law_type = (TextView) convertView.findViewById(R.id.law_type);
                mHolderCheck.lawPersion = (TextView) convertView.findViewById(R.id.law_person);
                mHolderCheck.tv_reform_result = (TextView)convertView.findViewById(R.id.tv_reform_result);
                mHolderCheck.reform_turn = (TextView) convertView.findViewById(R.id.reform_turn);
                convertView.setTag(mHolderCheck);

            } else {
                mHolderCheck = (ViewHolderCheck) convertView.getTag();
            }
            setDataCheck(mHolderCheck, check, position);

        } else if (getItemViewType(position) == FILED) {

            ViewHolderFiled mHolderFiled;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_patrolnew_law_filed_item, null);
                mHolderFiled = new ViewHolderFiled();

                mHolderFiled.patrol_recond_item_layout = (RelativeLayout) convertView.findViewById(R.id.patrol_recond_item_layout);
                mHolderFiled.titleView = (TextView) convertView.findViewById(R.id.title_view);
                mHolderFiled.addressView = (TextView) convertView.findViewById(R.id.address_view);
                mHolderFiled.reform_status = (TextView) convertView.findViewById(R.id.reform_status);
                mHolderFiled.phoneView = (TextView) convertView.findViewById(R.id.phone_view);
                mHolderFiled.lawlHandleView = (TextView) convertView.findViewById(R.id.law_handle_view);
                mHolderFiled.lawlResultView = (TextView) convertView.findViewById(R.id.law_result_view);
                mHolderFiled.timeView = (TextView) convertView.findViewById(R.id.time_view);
                mHolderFiled.lawPerson = (TextView) convertView.findViewById(R.id.law_person);
                mHolderFiled.tv_reform_result = (TextView)convertView.findViewById(R.id.tv_reform_result);
                mHolderFiled.reform_turn = (TextView) convertView.findViewById(R.id.reform_turn);
                convertView.setTag(mHolderFiled);

            } else {
                mHolderFiled = (ViewHolderFiled) convertView.getTag();
            }
            setDataFiled(mHolderFiled, check, position);
        }



        // getItemViewType only returns 0, 1 or 2, so one of the three branches above has always
        // inflated or reused the view returned here.
        return convertView;
    }

    /**
     * Binds a row of the pending layout: title, role label, inspector, time, inspection and
     * handling results, a choice icon, and a row click that opens the input screen.
     */
    private void setDataToPass(ViewHolderToPass mHolder, final PatrolInspectEnforce reconds, final int position) {
        // Must run before the width calculation, because setTitle writes the text of reform_status
        // that is measured next.
        setTitle(reconds, position, mHolder.titleView, mHolder.reform_status, mHolder.addressView, mHolder.phoneView);

        int right = dip2px(context,28);
        int statusWidth =(int) getCharacterWidth(mHolder.reform_status.getText().toString(),mHolder.reform_status.getPaint().getTextSize())+dip2px(context,6);
        int checkWidth  = dip2px(context,36);
        // Title budget is the screen width minus 28dp of margin, the measured status text plus
        // 6dp, and 36dp for the choice icon. Example at density 3 on a 1080px screen with status
        // text measuring 120px: 1080 - 84 - 138 - 108 = 750px.
        int namewidth = screenWidth - right - statusWidth- checkWidth;
        int cNameWidth = (int) getCharacterWidth(mHolder.titleView.getText().toString(),mHolder.titleView.getPaint().getTextSize());

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)mHolder.titleView.getLayoutParams();
        // A title wider than the budget is held to it; otherwise -2, the WRAP_CONTENT value, lets
        // it size to its text. Setting the params on every bind keeps a recycled row from keeping
        // the previous row's width.
        if(cNameWidth>namewidth){
            titleLayoutParams.width=namewidth;
        }else {
            titleLayoutParams.width=-2;//自适应距离
        }
        mHolder.titleView.setLayoutParams(titleLayoutParams);

        // The role name is followed by a full-width colon and sits before the inspector's name.
        mHolder.lawPersonDesc.setText(reconds.getEnforceUserRoleName() + "：");
        mHolder.law_person.setText(reconds.getInspectUserName());

        mHolder.timeView.setText(reconds.getInspectDateRemark());
        mHolder.patrolResultView.setText(reconds.getInspectResult());
        mHolder.handleResultView.setText(reconds.getProcessResult());

        // The checked state lives on the record itself, not on the view, so the icon stays right
        // when rows are recycled.
        if (reconds.isChecked()) {
            mHolder.law_choice.setImageResource(R.drawable.patrol_law_choiced);
        } else {
            mHolder.law_choice.setImageResource(R.drawable.patrol_law_choice);
        }

        mHolder.law_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the record's flag, reports the position to the listener, then redraws so
                // the icon changes; the toggle happens before the listener runs, so the listener
                // sees the new state.
                reconds.setChecked(!reconds.isChecked());
                itemChoiced.itemChoiced(position);
                notifyDataSetChanged();
            }
        });

        mHolder.patrol_recond_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The component is looked up on each click; a null result means no implementation
                // is available, and a short toast is shown instead of navigating.
                IPatrolInspectInterface infInterface = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
                if (infInterface != null) {
                    infInterface.gotoPatrolInputInfoActivity(context, reconds.getStoreId(), "", reconds.getEnforcingId());
                } else {
                    Toast.makeText(context, "未集成相关组件", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Binds a row of the check layout: title, an optional check button chosen from reform status
     * and type, the due-date line with two text styles, the inspector, and a result label whose
     * text and border colour come from the record.
     */
    private void setDataCheck(ViewHolderCheck mHolder, final PatrolInspectEnforce reconds, final int position) {

        setTitle(reconds, position, mHolder.titleView, mHolder.reform_status, mHolder.addressView,mHolder.phoneView);
        final String ReformType = reconds.getReformType();
        String ReformStatus = reconds.getReformStatus();

        mHolder.tv_reform_result.setText(reconds.getReformStatusRemark());

        // Check button rule: with status and type both empty, or status "1" or "3", it is hidden.
        // With status "2" or "4", type "1" shows the on-site check label and type "2" the reform
        // check label, and any other type hides it. Any other status hides it. This must run
        // before the width budget below, which reads the visibility.
        if (TextUtils.isEmpty(ReformStatus)&&TextUtils.isEmpty(ReformType)){
            mHolder.checkTypeView.setVisibility(View.GONE);
        } else if ("1".equals(ReformStatus)|| "3".equals(ReformStatus)){
            mHolder.checkTypeView.setVisibility(View.GONE);
        } else if ("2".equals(ReformStatus)|| "4".equals(ReformStatus)) {
            if ("1".equals(ReformType)){
                mHolder.checkTypeView.setVisibility(View.VISIBLE);
                mHolder.checkTypeView.setText("现场核查");
                //跳转到现场核查

            }else if("2".equals(ReformType)){
                mHolder.checkTypeView.setVisibility(View.VISIBLE);
                mHolder.checkTypeView.setText("整改核查");//跳转到整改核查
            }else{
                mHolder.checkTypeView.setVisibility(View.GONE);
            }

        } else {
            mHolder.checkTypeView.setVisibility(View.GONE);
        }


        // The row position is kept in the button's tag, and the click handler reads it back to
        // fetch the record, so a recycled button acts on the row it was last bound to.
        mHolder.checkTypeView.setTag(position);
        mHolder.checkTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int tag = (int) v.getTag();
                final PatrolInspectEnforce itemBean = getItem(tag);

                // Type "1" opens the review screen with the store and sub-task ids, and type "2"
                // opens the reorganize screen with a mode from getReorganizeType. Nothing happens
                // for other types or when no implementation is found.
                if ("1".equals(itemBean.getReformType())) {
                    final IPatrolInspectInterface infInterface = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
                    if (infInterface != null) {
                        infInterface.toLawReviewActivity(context, reconds.getStoreId(), reconds.getSubTaskId());
                    }
                } else if ("2".equals(itemBean.getReformType())) {//商家整改
                    final IPatrolInspectInterface inter = (IPatrolInspectInterface) ImplerControl.getInstance()
                            .getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
                    if (inter != null) {
                        inter.toReorganizeControlActivity(context, getReorganizeType(itemBean.getReformStatus()), itemBean.getStoreName()
                                , itemBean.getEnforcingId(), itemBean.getReformId(), "3");
                    }
                }
            }
        });

        // Same title budget as the other layouts, except the space kept on the right is 62dp when
        // the check button shows and 8dp when it is hidden; at density 2 that is 124px or 16px.
        int right = dip2px(context,28);
        int statusWidth =(int) getCharacterWidth(mHolder.reform_status.getText().toString(),mHolder.reform_status.getPaint().getTextSize())+dip2px(context,6);
        int checkWidth =0;
        if (mHolder.checkTypeView.getVisibility() ==View.VISIBLE){
             checkWidth = dip2px(context,62);
        }else{
            checkWidth = dip2px(context,8);
        }
        int namewidth = screenWidth-right-statusWidth- checkWidth;
        int cNameWidth = (int) getCharacterWidth(mHolder.titleView.getText().toString(),mHolder.titleView.getPaint().getTextSize());

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)mHolder.titleView.getLayoutParams();
        if(cNameWidth>namewidth){
            titleLayoutParams.width=namewidth;
        }else {
            titleLayoutParams.width=-2;//自适应距离
        }
        mHolder.titleView.setLayoutParams(titleLayoutParams);


        mHolder.lawHandleView.setText(reconds.getRectificationRemark());
        mHolder.law_type.setText(reconds.getReformTypeRemark());

        // The time line is the end-date remark followed by two spaces and the day remark. Because
        // of the leading spaces the second part is never empty, so its length is at least 2.
        String strBig = reconds.getReformEndDateRemark();
        String strSmall = "  "+reconds.getDayRemark();
        int strBgLenght = 0;
        int strSmaLenght =0;
        if (!TextUtils.isEmpty(strBig)){
            strBgLenght = strBig.length();
        }

        if (!TextUtils.isEmpty(strSmall)){
            strSmaLenght = strSmall.length();
        }

        // Spans split the text at the end of the first part: for a 10-character date and a
        // 5-character suffix, characters 0 to 10 get the darker colour at 14dp and 10 to 15 get
        // the lighter colour at 12dp; the true flag on AbsoluteSizeSpan makes the size dip, not
        // pixels.
        SpannableString spannableString = new SpannableString(strBig+strSmall);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5E637B")), 0, strBgLenght,SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#99A0B6")), strBgLenght, strBgLenght+strSmaLenght,SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0,strBgLenght ,SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), strBgLenght, strBgLenght+strSmaLenght,SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        mHolder.timeView.setText(spannableString);

        mHolder.lawPersion.setText(reconds.getInspectUserName());

        // The record's colour string goes through Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse; an empty colour falls back to the
        // green resource.
        if (!TextUtils.isEmpty(reconds.getColor())){
            mHolder.tv_reform_result.setTextColor(Color.parseColor(reconds.getColor()));
        }else{
            mHolder.tv_reform_result.setTextColor(context.getResources().getColor(R.color.patrol_color_2CD773));
        }

        // GradientDrawable对象
        GradientDrawable gradientDrawable = new GradientDrawable();
        // GradientDrawable 类型
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // 设置渐变模式
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // 设置四个角的半径，只有左侧两角为圆角
        gradientDrawable.setCornerRadii(new float[]{DensityUtil.dip2px(context, 13), DensityUtil.dip2px(context, 13), 0, 0, 0, 0, DensityUtil.dip2px(context, 13), DensityUtil.dip2px(context, 13)});
        // 设置边框宽度 和 边框颜色
        if (!TextUtils.isEmpty(reconds.getColor())){
            // The 1dp border uses the same colour rule as the text above, so the text and its
            // outline always match.
            gradientDrawable.setStroke(DensityUtil.dip2px(context, 1), Color.parseColor(reconds.getColor()));
        }else{
            gradientDrawable.setStroke(DensityUtil.dip2px(context, 1), context.getResources().getColor(R.color.patrol_color_2CD773));
        }

        // 纯色的值
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        // 给背景设置 GradientDrawable对象
        mHolder.tv_reform_result.setBackground(gradientDrawable);

        // Row click behaves as in the pending layout: it opens the input screen for this store and
        // enforcement id, or shows a toast when no implementation is found.
        mHolder.patrol_recond_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IPatrolInspectInterface infInterface = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
                if (infInterface != null) {

                    infInterface.gotoPatrolInputInfoActivity(context, reconds.getStoreId(), "", reconds.getEnforcingId());

                } else {
                    Toast.makeText(context, "未集成相关组件", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Binds a row of the filed layout: title with the same fixed 36dp reserve as the pending
     * layout, then enforcement process, result, date and officer, plus the row click.
     */
    private void setDataFiled(ViewHolderFiled mHolder, final PatrolInspectEnforce reconds, int position) {
        setTitle(reconds, position, mHolder.titleView, mHolder.reform_status, mHolder.addressView,mHolder.phoneView);

        int right = dip2px(context,28);
        int statusWidth =(int) getCharacterWidth(mHolder.reform_status.getText().toString(),mHolder.reform_status.getPaint().getTextSize())+dip2px(context,6);
        int checkWidth  = dip2px(context,36);
        int namewidth = screenWidth - right - statusWidth- checkWidth;
        int cNameWidth = (int) getCharacterWidth(mHolder.titleView.getText().toString(),mHolder.titleView.getPaint().getTextSize());

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)mHolder.titleView.getLayoutParams();
        if(cNameWidth>namewidth){
            titleLayoutParams.width=namewidth;
        }else {
            titleLayoutParams.width=-2;//自适应距离
        }
        mHolder.titleView.setLayoutParams(titleLayoutParams);

        // These four fields come from the enforcement side of the record, while the other layouts
        // show inspection or reform fields.
        mHolder.lawlHandleView.setText(reconds.getEnforceProcess());
        mHolder.lawlResultView.setText(reconds.getEnforceResult());
        mHolder.timeView.setText(reconds.getEnforceDateRemark());
        mHolder.lawPerson.setText(reconds.getEnforceUserName());
        // Same navigation as the other two row clicks, using the record captured when the row was
        // bound.
        mHolder.patrol_recond_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IPatrolInspectInterface infInterface = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
                if (infInterface != null) {

                    infInterface.gotoPatrolInputInfoActivity(context, reconds.getStoreId(), "", reconds.getEnforcingId());

                } else {
                    Toast.makeText(context, "未集成相关组件", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Maps a reform status string to the mode passed to the reorganize screen: "1" and "3" give 3,
     * "2" gives 4, and "4", null or anything else gives 7. The starting value is always
     * overwritten.
     */
    private int getReorganizeType(String reorganizeType) {
        int type = 3;
        if ("1".equals(reorganizeType)) {
            type = 3;
        } else if ("2".equals(reorganizeType)) {
            type = 4;
        } else if ("3".equals(reorganizeType)) {
            type = 3;
        } else if ("4".equals(reorganizeType)) {
            type = 7;
        } else {
            type = 7;
        }
        return type;
    }

    /**
     * 获取整改状态
     */
    private void getReFormStatus(ViewHolderToPass holder, String ReformType, String ReformStatus, PatrolInspectEnforce reconds) {
        // The record, inspection task and store ids are read up front; the task and store ids are
        // captured by the click handler that goToCheck installs.
        String InspectRecordId = reconds.getInspectRecordId();//巡场任务记录ID
        String InspectTaskId = reconds.getReformTaskId();//整改任务ID
        final String storeId = reconds.getStoreId();//商户ID

        int reformStatusBackgroundResource = 0;
        int reformTurnBackgroundResource = 0;
        int textColor = 0;

        // Status "2" and "3" only set a label and colours; "1", and "0" with type "1", also set
        // the button text and background and install the click through goToCheck; "0" with type
        // "2" sets only the label and colours.
        if ("2".equals(ReformStatus)) {//未通过
            holder.reform_status.setText("未通过");
            reformStatusBackgroundResource = R.drawable.patrol_border_white_red;
            textColor = R.color.patrol_red_color;
        } else if ("1".equals(ReformStatus)) {//待审核
            holder.reform_status.setText("待审核");
            holder.reform_turn.setText("进入审核");
            reformTurnBackgroundResource = R.drawable.patrol_border_87ba4b;
            reformStatusBackgroundResource = R.drawable.patrol_border_white_ff923c;
            textColor = R.color.patrol_color_FF923C;

            //跳转待审核和整改页面
            goToCheck(holder, storeId, InspectTaskId);
        } else if ("3".equals(ReformStatus)) {//已通过
            holder.reform_status.setText("已通过");
            reformStatusBackgroundResource = R.drawable.patrol_border_white_8abb4f;
            textColor = R.color.patrol_color_8ABB4F;
        } else {
            if ("0".equals(ReformStatus)) {//待整改
                if ("1".equals(ReformType)) {//执法复查
                    holder.reform_status.setText("未复查");
                    holder.reform_turn.setText("进入复查");
                    reformStatusBackgroundResource = R.drawable.patrol_border_white_ff923c;
                    reformTurnBackgroundResource = R.drawable.patrol_border_3ba7fe;
                    textColor = R.color.patrol_color_FF923C;

                    //跳转执法复查整改页面
                    goToCheck(holder, storeId, InspectTaskId);


                } else if ("2".equals(ReformType)) {//商家整改
                    holder.reform_status.setText("未整改");
                    textColor = R.color.patrol_red_color;
                    reformStatusBackgroundResource = R.drawable.patrol_border_white_red;
                }
            }
        }

        // Colours and backgrounds are applied after the branches, so each branch only picks
        // resource ids; a background id left at 0 makes setBackgroundResource remove the
        // background, which clears a button look left from a recycled row.
        holder.reform_status.setTextColor(context.getResources().getColor(textColor));
        holder.reform_status.setBackgroundResource(reformStatusBackgroundResource);
        holder.reform_turn.setBackgroundResource(reformTurnBackgroundResource);
    }

    /**
     * 跳转待审核和整改页面
     * @param holder
     * @param storeId
     */
    private void goToCheck(ViewHolderToPass holder, final String storeId, final String InspectTaskId) {
        // Replaces any earlier listener on the button; a click starts PatrolStoreReformActivity
        // with the store id and task id as the extras "storeId" and "InspectTaskId".
        holder.reform_turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tent = new Intent(context, PatrolStoreReformActivity.class);
                tent.putExtra("storeId", storeId);
                tent.putExtra("InspectTaskId", InspectTaskId);
                context.startActivity(tent);
            }
        });
    }

    /**
     * Holder for the pending layout's views, filled once at inflation and reused through the row's
     * tag.
     */
    public class ViewHolderToPass {
        RelativeLayout patrol_recond_item_layout;
        TextView titleView;
        TextView addressView;
        TextView reform_status;
        TextView phoneView;
        TextView lawPersonDesc;
        TextView law_person;
        TextView timeView;
        TextView law_type;
        TextView patrolResultView;
        TextView handleResultView;
        ImageView law_choice;
        TextView reform_turn;

    }

    /**
     * Holder for the check layout; checkTypeView is the optional check button whose visibility
     * also changes the title budget.
     */
    public class ViewHolderCheck {
        RelativeLayout patrol_recond_item_layout;
        TextView titleView;
        TextView checkTypeView;
        TextView addressView;
        TextView reform_status;
        TextView phoneView;
        TextView timeView;
        TextView lawHandleView;
        TextView law_type;
        TextView lawPersion;
        TextView tv_reform_result;
        TextView reform_turn;
    }

    /**
     * Holder for the filed layout's views, filled once at inflation and reused through the row's
     * tag.
     */
    public class ViewHolderFiled {
        RelativeLayout patrol_recond_item_layout;
        TextView titleView;
        TextView addressView;
        TextView reform_status;
        TextView phoneView;
        TextView lawlHandleView;
        TextView lawlResultView;
        TextView timeView;
        TextView lawPerson;
        TextView tv_reform_result;
        TextView reform_turn;
    }

    /**
     * 执法类型
     *
     * @param reformType
     * @return
     */
    private String getReformType(String reformType) {
        // Maps "0", "1" and "2" to the no-reform, enforcement review and merchant reform labels;
        // any other value, null included, gives an empty string.
        String type = "";
        if ("0".equals(reformType)) {
            type = "无需整改";
        } else if ("1".equals(reformType)) {
            type = "执法复查";
        } else if ("2".equals(reformType)) {
            type = "商家整改";
        }
        return type;
    }

    /**
     * 设置门店名称、门店类型和地址
     */
    private void setTitle(final PatrolInspectEnforce itemBean,final int position,TextView titleView,TextView reformStatusView,TextView addressView,TextView phoneView){

        // The status view shown next to the title receives the store's secondary type remark here,
        // and the binders measure that text when sizing the title.
        titleView.setText(itemBean.getStoreName());
        reformStatusView.setText(itemBean.getStoreSecTypeRemark());

        // The position is stored in the address view's tag; the span's click reads the tag of the
        // view it was clicked in to fetch that row's phone remark and open the call dialog.
        addressView.setTag(position);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                int tag = (int) widget.getTag();
                DialogUtils.callDialog(context, getItem(tag).getStoreTelRemark());
            }
        };

        String strLocationBig = itemBean.getStoreAddressRemark();
        String strLocationSmall = itemBean.getDistanceRemark();
        StringBuffer addressString = new StringBuffer();
        // Builds "distance | address"; a null distance becomes an empty string, so the separator
        // then starts at index 0.
        addressString.append(strLocationSmall == null ? "" : strLocationSmall).append(" | ").append(strLocationBig);
        int strLocationSmallLenght = 0;
        if (!TextUtils.isEmpty(strLocationSmall)){
            strLocationSmallLenght = strLocationSmall.length();
        }
        int strLocationBigLenght = addressString.length();

        SpannableString mSpannableString = new SpannableString(addressString.toString());
        // Colours only the three-character " | " separator. Example: distance "1.2km" has length
        // 5, so the span covers indices 5 to 8.
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#662F3856")), strLocationSmallLenght, strLocationSmallLenght+3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        addressView.setText(mSpannableString);

    }

    /**
     * Maps "0" to not reformed, "1" to awaiting review and "2" to not passed; any other value,
     * null included, gives passed, so the starting value is always overwritten.
     */
    private String getTypeText(String ReformStatus) {
        String headerText = "待整改";
        if ("0".equals(ReformStatus)) {
            headerText = "未整改";
        } else if ("1".equals(ReformStatus)) {
            headerText = "待审核";
        } else if ("2".equals(ReformStatus)) {
            headerText = "未通过";
        } else {
            headerText = "已通过";
        }
        return headerText;
    }

    /**
     * 获取文本的长度
     * @param text
     * @param size
     * @return
     */
    public float getCharacterWidth(String text, float size) {
        // Null or empty text measures 0. Otherwise a fresh Paint with only the text size copied
        // measures it, so the typeface is the default and not the TextView's own.
        if (null == text || "".equals(text)) {
            return 0;
        }
        float width = 0;
        Paint paint = new Paint();
        paint.setTextSize(size);
        width = paint.measureText(text);
        return width;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Pixel width of the default display when called; the adapter stores it once, so a later
        // rotation does not change the stored budget.
        return display.getWidth();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // A null context yields 1 instead of throwing.
        if (context == null) {
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 13dp at density 1.5 is
        // 19.5, plus 0.5 gives 20.
        return (int) (dpValue * scale + 0.5f);
    }

}
