/*
 * A title bar built by inflating a layout into this LinearLayout, holding a back button, a title
 * text and two clickable containers. Every constructor runs initView, which finds the children and
 * routes all three clicks to onClick. onClick maps the clicked id to one callback of the
 * registered listener and does nothing while no listener is set. The setters change the title
 * text, its truncation and the visibility of the containers, and setPatrolState also widens or
 * narrows the title's side margins.
 */
package com.jh.precisecontrolcom.selfexamination.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;

public class ReorganizeControlTitleView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private View view;
    private ImageView backBtn;
    private TextView titleView;
    private LinearLayout histroyContainer;
    private LinearLayout patrolContainer;
    public ReorganizeControlTitleView(Context context) {
        super(context);
        initView(context);
    }

    public ReorganizeControlTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReorganizeControlTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context=context;
        // Passing this as the root attaches the inflated views under this layout, and the
        // findViewById lookups below depend on those ids existing in that layout.
        view = LayoutInflater.from(context).inflate(R.layout.reorgzaize_control_title,this);
        backBtn=(ImageView)view.findViewById(R.id.back_btn);
        titleView=(TextView)view.findViewById(R.id.title_view);
        histroyContainer=(LinearLayout)view.findViewById(R.id.history_container);
        patrolContainer=(LinearLayout)view.findViewById(R.id.patrol_container);
        backBtn.setOnClickListener(this);
        histroyContainer.setOnClickListener(this);
        patrolContainer.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is read when the click happens, so it can be set at any time after
        // construction.
        if(listener!=null){
            if(id == R.id.back_btn){
                listener.onLeftClick();
            }else if(id == R.id.history_container){
                listener.onHistroyClick();
            }else if(id == R.id.patrol_container){
                listener.onPatrolClick();
            }
        }
    }


    public void setTitle(int res){
        // This works from every constructor because initView stores the context before any setter
        // can run.
        setTitle(context.getResources().getString(res));
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setTitleEllipsize(TextUtils.TruncateAt ellipsize){
        titleView.setEllipsize(ellipsize);
    }

    public void setHistroyState(int visiblity){
        histroyContainer.setVisibility(visiblity);
    }

    public void setPatrolState(int visiblity){
        patrolContainer.setVisibility(visiblity);
        // The cast requires the title's parent in the inflated layout to be a RelativeLayout; with
        // any other parent it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        // The wider 100dp margins keep the title clear of the containers while patrol shows;
        // INVISIBLE and GONE both fall back to 60dp.
        if(visiblity == VISIBLE){
            layoutParams.leftMargin=dip2px(context,100);
            layoutParams.rightMargin=dip2px(context,100);
        }else {
            layoutParams.leftMargin=dip2px(context,60);
            layoutParams.rightMargin=dip2px(context,60);
        }
        titleView.setLayoutParams(layoutParams);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            // Without a context there is no density to read, so a fixed 1 pixel is returned.
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: at density 1.33, 60dp gives 79.8 + 0.5
        // = 80.3, which becomes 80.
        return (int) (dpValue * scale + 0.5f);
    }

    private OnReorganizeControlTitleClickListener listener;
    public void setOnReorganizeControlTitleListener(OnReorganizeControlTitleClickListener listener){
        // Replaces any earlier listener, and passing null silences all three callbacks.
        this.listener=listener;
    }

    public interface OnReorganizeControlTitleClickListener{
        void onLeftClick();
        void onHistroyClick();
        void onPatrolClick();
    }
}
