/*
 * A search bar with two tappable sections, area and form, each of which opens the same
 * StoreSearchPowWin popup with a different type code (1 for area, 2 for form). initView must run
 * before use: it inflates the layout, wires the clicks and registers this view as the popup's
 * callback, while setPowWindowHeight supplies the anchor view and height used for every showing.
 * The isAreaShow and isFormShow flags record which section's popup is open; opening one clears the
 * other. A choice made in the popup returns through powWindowBack, which resets both headers and
 * passes the request to SearchBackListener.searchData.
 */
package com.jh.precisecontrolcom.taskengine.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchStore;

/**
 * 带有搜索功能的view
 */

public class StoreSearchView extends LinearLayout implements View.OnClickListener,StoreSearchPowWin.PowWindowBackInterface {

    private LinearLayout ll_area;
    private LinearLayout ll_form;
    private TextView tv_area;
    private TextView tv_form;
    private ImageView iv_area;
    private ImageView iv_form;
    private Context mContext;
    private StoreSearchPowWin powWindow;


    /**
     * Set by initView; receives the finished search request and the keyboard-hide calls made on
     * every section tap.
     */
    private SearchBackListener backListener;

    View v;
    /**
     * At most one of these flags is true, because each click branch clears the other section's
     * flag before toggling its own.
     */
    boolean isAreaShow = false;
    boolean isFormShow = false;

    public StoreSearchView(Context context) {
        super(context);
        mContext = context;
    }

    public StoreSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public StoreSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * The constructors only store the context, so this must be called before any click or popup
     * method; inflating with this as root attaches the layout's children directly to this
     * LinearLayout.
     */
    public void initView(Context context, SearchBackListener backListener){
        this.backListener = backListener;

        mContext = context;
        powWindow = new StoreSearchPowWin();

        v = LayoutInflater.from(mContext).inflate(R.layout.activity_store_search_pow,this);
        ll_area = v.findViewById(R.id.ll_area);
        ll_form = v.findViewById(R.id.ll_form);
        iv_area = v.findViewById(R.id.iv_area);
        iv_form = v.findViewById(R.id.iv_form);
        tv_area = v.findViewById(R.id.tv_area);
        tv_form = v.findViewById(R.id.tv_form);
        ll_area.setOnClickListener(this);
        ll_form.setOnClickListener(this);

        powWindow.initPowWindow(mContext,this);
    }

    public void hiddenForm(){
        if (ll_form != null){
            ll_form.setVisibility(GONE);
        }
    }

    /**
     * Closes the popup if initView has created it, and does nothing before that.
     */
    public void hiddenPow(){
        if (powWindow != null){
            powWindow.hiddnPow();
        }
    }
    private int height;
    private View positionView;
    /**
     * Stored for later use by onClick; if this is never called, the popup is shown with a null
     * anchor and a height of 0.
     */
    public void setPowWindowHeight(int height ,View positionView){
        this.height = height;
        this.positionView = positionView;
    }

    @Override
    public void onClick(View v) {
        // Example: a first tap on area flips isAreaShow to true, shows type 1 and highlights area;
        // a second tap flips it back to false and only hides the popup.
        if (v.getId() == R.id.ll_area){

            isAreaShow = !isAreaShow;
            isFormShow = false;
            if (isAreaShow){
                // type 1: area selection
                powWindow.showPowWindow(positionView,1,height);
                changeAreaView(true,tv_area,iv_area);
                changeAreaView(false,tv_form,iv_form);
            }else {
                powWindow.hiddnPow();
            }
            // The keyboard is hidden on every tap, whether the popup opens or closes.
            if (backListener != null){
                backListener.hiddenKeyBoard();
            }

        }else if (v.getId() == R.id.ll_form){

            isFormShow = !isFormShow;
            isAreaShow = false;
            if (isFormShow){
                changeAreaView(false,tv_area,iv_area);
                changeAreaView(true,tv_form,iv_form);
                // type 2: form selection
                powWindow.showPowWindow(positionView,2,height);
            }else {
                powWindow.hiddnPow();
            }
            if (backListener != null){
                backListener.hiddenKeyBoard();
            }
        }
    }

    public void showArea(){

    }

    /**
     * A shown section gets the highlight text color and the up arrow, and a hidden one gets the
     * normal color and the down arrow.
     */
    private void changeAreaView(boolean isShow,TextView tv,ImageView iv){
        int textColor = 0;
        int ivColor = 0;
        if (isShow){
            textColor = ContextCompat.getColor(mContext,R.color.self_inspect_599199);
            ivColor = R.drawable.icon_engine_store_up2;
        }else {
            textColor = ContextCompat.getColor(mContext,R.color.self_inspect_5E637B);
            ivColor = R.drawable.icon_engine_store_down;
        }
        tv.setTextColor(textColor);
        iv.setImageResource(ivColor);

    }

    @Override
    public void powWindowBack(ReqSearchStore req, int type) {
        if (type == 1){
            isAreaShow = false;
        }else {
            isFormShow = false;
        }

        changeAreaView(false,tv_form,iv_form);
        changeAreaView(false,tv_area,iv_area);

        backListener.searchData(req);

    }

    public interface SearchBackListener{
        void searchData(ReqSearchStore req);

        void hiddenKeyBoard();
    }

}
