/*
 * Implements a search bar header whose look is chosen by setType and whose taps route to
 * navigation: the back icon finishes the host activity, the search text opens the search
 * component's elevator search, the cancel icon restores the hint and asks the owner to reload, and
 * the left button opens a screen chosen by the type. Mode, hint and search type are set in setType
 * and read by both controlView and onClick, so setType should run before the user can tap; until
 * then the type is 0 and the left button does nothing.
 */
package com.jh.einfo.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.activities.ElevatorRelationActivity;
import com.jh.einfo.settledIn.activity.BuildingManagementActivity;
import com.jh.searchinterface.contants.SearchContants;
import com.jh.searchinterface.interfaces.ISearchInterface;

/**
 * 电梯搜索框
 *
 */
public class SearchView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private ImageView ivSearchReturn,ivCansel,ivLeft;
    private TextView tvSearch,tvLeft;
    private RelativeLayout rvLeft,rvScreen,rvSearch;
    /**
     * Passed unchanged to the building management screen by the left button in type 2; nothing in
     * this class reassigns these two fields.
     */
    private String elevatorId = "00000000-0000-0000-0000-000000000000";
    private String companyId = "00000000-0000-0000-0000-000000000000";
    /**
     * Layout mode: 1 and 4 hide the left button, 2 and 3 show it with different icons and targets.
     */
    private int mType;
    private String mHint;
    /**
     * Forwarded to the search component when the search text is tapped.
     */
    private int mSearchType;
    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchView(@NonNull Context context) {
        this(context,null);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init(Context context){
        mContext = context;
        View mView = LayoutInflater.from(mContext).inflate(R.layout.elevator_search_view,null);
        ivSearchReturn = mView.findViewById(R.id.iv_elevator_search_return);
        tvSearch = mView.findViewById(R.id.tv_elevator_search);
        ivCansel = mView.findViewById(R.id.iv_cancel);
        rvLeft = mView.findViewById(R.id.rv_left);
        ivLeft = mView.findViewById(R.id.iv_left);
        tvLeft = mView.findViewById(R.id.tv_left);
        rvScreen = mView.findViewById(R.id.rv_screen);
        rvSearch = mView.findViewById(R.id.rv_search);

        ivSearchReturn.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivCansel.setOnClickListener(this);
        rvLeft.setOnClickListener(this);
        rvSearch.setOnClickListener(this);
        addView(mView);
    }
    /**
     * 设置当前显示的View样式
     */
    public void setType(int type , String hint,int searchType){
        // The hint saved here is the fallback for setHint and the text the cancel icon restores.
        this.mType = type;
        this.mHint = hint;
        this.mSearchType = searchType;
        controlView();
    }

    /**
     * A non-empty hint is shown as given; null or empty falls back to the setType hint, e.g.
     * setHint("") after setType(1, "Search", 0) shows "Search".
     */
    public void setHint(String hint){
        if(!TextUtils.isEmpty(hint)){
            tvSearch.setText(hint);
        }else {
            tvSearch.setText(mHint);
        }
    }
    /**
     * Resets the text to the saved hint on every call, so a type change discards text set by
     * setHint. Types other than 1 to 4 change only the text and leave visibility as the layout or
     * an earlier call set it.
     */
    private void controlView(){
        tvSearch.setText(mHint);
        if(mType == 1 || mType == 4){
            rvLeft.setVisibility(GONE);
            // INVISIBLE keeps the screen area's space in the layout, unlike the GONE used for the
            // left button.
            rvScreen.setVisibility(INVISIBLE);
        }else if(mType == 2){
            rvLeft.setVisibility(VISIBLE);
            // The screen area is set visible and then gone a few lines down, so in types 2 and 3
            // it ends up taking no space.
            rvScreen.setVisibility(VISIBLE);
            ivLeft.setImageResource(R.drawable.icon_settled);
            tvLeft.setText(mContext.getResources().getString(R.string.elveator_settledin));
            rvScreen.setVisibility(GONE);
        }else if(mType == 3){
            rvLeft.setVisibility(VISIBLE);
            rvScreen.setVisibility(VISIBLE);
            ivLeft.setImageResource(R.drawable.elveator_relation);
            tvLeft.setText(mContext.getResources().getString(R.string.elveator_relation));
            rvScreen.setVisibility(GONE);
            rvScreen.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_elevator_search_return){
            finishCurrentActivity();
        }else if(v.getId() == R.id.tv_elevator_search){
            ISearchInterface maps = (ISearchInterface) ImplerControl.getInstance().getImpl(SearchContants.SEARCHCOMPONENT, "ISearchInterface", null);
            if(maps != null) {
                // The cast requires this view's context to be an Activity; the search type from
                // setType is passed along.
                maps.StartElevatorSearchActivity((Activity) mContext,mSearchType );
            }else{
                BaseToastV.getInstance(mContext).showToastShort(mContext.getString(R.string.entity_nonsuport));
            }
        }else if(v.getId() == R.id.iv_cancel){
            // Throws away any text set by setHint and puts the setType hint back before the owner
            // is told to reload.
            tvSearch.setText(mHint);
            if(onLoadInterface != null){
                onLoadInterface.onload();
            }
        }else if(v.getId() == R.id.rv_left){
            // In types 1 and 4 the button is gone; any type other than 2 or 3 ignores the tap.
            if(mType == 2){
                BuildingManagementActivity.startBuildingManagementActivity(mContext,elevatorId,companyId);
            }else if(mType == 3){
                ElevatorRelationActivity.toStartActivity(mContext);
            }
        }
    }

    /**
     * Reads the context from the view, not the field; a context that is not an Activity, such as a
     * wrapper, leaves the tap with no effect.
     */
    protected void finishCurrentActivity() {
        Context mContext = getContext();
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.finish();
        }
    }
    /**
     * Optional; when unset, the cancel icon only resets the hint.
     */
    OnLoadInterface onLoadInterface;
    public void setOnLoadInterface(OnLoadInterface onLoadInterface){
        this.onLoadInterface = onLoadInterface;
    }
    /**
     * 数据清空重新加载数据
     */
    public interface OnLoadInterface {
         void onload();
    }
}
