/*
 * Holds one chart view inside a container with an arrow that animates the container's height
 * between a collapsed and an expanded size. The constructor builds the chart and calls setData,
 * which needs the container and arrow that initView creates. setViewData may first size the
 * container from the image aspect ratio in the section's style JSON, then hands the data to the
 * chart and shows the arrow only when the chart is taller than the default height. A tap on the
 * arrow lazily sums the chart heights into maxViewHeight, then collapse and expand animate between
 * that value and the first chart's height.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.network.bean.StyleLibrariesBodyBean;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.ResponseTemplateData;
import com.jh.autoconfigcomponent.utils.DeviceUtils;

/**
 * 描述：图表详细布局聚合类
 */
public class ChartGroupView extends BaseView implements View.OnClickListener {
    /**
     * Zero means not yet measured; onClick fills it from the chart children's heights.
     */
    private int maxViewHeight;// 实际内容的完整高度
    private boolean isExpand;//是否展开
    private long animationDuration;// 时间
    private LinearLayout layoutView;
    private ImageView arrowView;
    private int childViewCount;//父布局子view数量
    /**
     * Zero means not yet read; collapse reads it once, while expand re-reads it on every call.
     */
    private int firstChileViewHeight;//收起时第一个图表高度
    /**
     * 200 dp in pixels, set in setData; it caps the collapsed and pre-sized heights and is the
     * threshold for showing the arrow.
     */
    private int DEFAULTHEIGHT;//默认最大高度
    private UserInfoBean userInfoBean;
    private ChartInfoView chartInfoView;
    /**
     * Same as calling the constructor.
     */
    public static ChartGroupView getInstance(Context context,UserInfoBean userInfoBean,int type,int pageid){
        return new ChartGroupView(context,userInfoBean,type,pageid);
    }
    public ChartGroupView(@NonNull Context context,UserInfoBean userInfoBean,int type,int pageid) {
        super(context);
        this.userInfoBean=userInfoBean;
        chartInfoView=ChartInfoView.getInstance(mContext, type, pageid, userInfoBean);
        setData();
    }

    @Override
    public void initView() {
        @SuppressLint("InflateParams") View v= LayoutInflater.from(getContext()).inflate(R.layout.mine_custom_factory,null);
        layoutView=(LinearLayout) v.findViewById(R.id.group_container);
        arrowView=(ImageView) v.findViewById(R.id.arrow_view);
        animationDuration = 600; //默认600毫秒
        arrowView.setOnClickListener(this);
        addView(v);
    }

    @Override
    public void initData() {

    }

    private void setData(){
        DEFAULTHEIGHT=DeviceUtils.dip2px(mContext,200);
        // An isOpen of 1 starts the group in the expanded state with the up arrow; any other
        // value, or no user info, starts it collapsed.
        if(userInfoBean!=null&&userInfoBean.getIsOpen()==1){
            arrowView.setImageResource(R.drawable.type_arrow_up);
            isExpand=true;
        }else{
            arrowView.setImageResource(R.drawable.type_arrow_down);
            isExpand=false;
        }
        layoutView.addView(chartInfoView);
        childViewCount++;
        // A separator view is added only once more than one chart has been placed.
        if(childViewCount>1){
            View lineView=LayoutInflater.from(getContext()).inflate(R.layout.mine_type_line,null);
            layoutView.addView(lineView);
        }
        setLoadingBackGround();
    }

    @Override
    public void setViewData(ResponseSectionGet.DataBean tempData) {
        // Only when isOpen is 0 does the container get pre-sized, and in that case incomplete data
        // returns before the chart receives anything.
        if(userInfoBean!=null&&userInfoBean.getIsOpen()==0){
            //设置背景大小和宽高成比例，数据不完整时直接返回
            if(tempData!=null
                    &&tempData.getStyleLibrariesDetail()!=null
                    &&tempData.getStyleLibrariesDetail().getAssemblyList()!=null&&tempData.getStyleLibrariesDetail().getAssemblyList().size()!=0
                    &&tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList()!=null&&tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().size()!=0
                    &&!TextUtils.isEmpty(tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0).getSLAttributes())){
              try {
                  final StyleLibrariesBodyBean bodyBean=new Gson().fromJson(tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0).getSLAttributes(), StyleLibrariesBodyBean.class);
                  if(bodyBean!=null&&bodyBean.getImg()!=null){
                      // A missing width or height counts as 1, so if both are missing the ratio
                      // becomes 1:1.
                      double widthD=1;
                      double heightD=1;
                      if(!TextUtils.isEmpty(bodyBean.getImg().getWidth())){
                          widthD=Double.valueOf(bodyBean.getImg().getWidth());
                      }
                      if(!TextUtils.isEmpty(bodyBean.getImg().getHeight())){
                          heightD=Double.valueOf(bodyBean.getImg().getHeight());
                      }
                      //屏幕宽度减去左右边距
                      int widtScreen=DeviceUtils.getScreenWidth(mContext)-DeviceUtils.dip2px(mContext,11)*2;
                      int heightScreen=(int) (widtScreen*heightD/widthD);
                      if(heightScreen>DEFAULTHEIGHT){
                          heightScreen=DEFAULTHEIGHT;
                      }
                      LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) layoutView.getLayoutParams(); //取控件当前的布局参数
                      linearParams.height = heightScreen;// 控件的高强制设
                      layoutView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                  }else{
                      return;
                  }
              }catch (Exception e){}
            }else{
                return;
            }
        }
        if(chartInfoView!=null){
            chartInfoView.setViewData(tempData);
        }
        // The arrow is shown only when there is more content than the default height can show.
        if(chartInfoView.getViewHeight()>DEFAULTHEIGHT){
            arrowView.setVisibility(VISIBLE);
        }else
            arrowView.setVisibility(GONE);
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewDestory() {
        // Passes the destroy call on to every chart child; separator views are skipped.
        if(layoutView.getChildCount()>0){
            for(int i=0;i<layoutView.getChildCount();i++){
                if(layoutView.getChildAt(i)instanceof ChartInfoView){
                    ((ChartInfoView)layoutView.getChildAt(i)).onViewDestory();
                }
            }
        }

    }

    /**
     * 自动获取展开的高度
     */
    private void setViewDimensions() {
        //布局完成后获取layoutView的高度
        layoutView.post(new Runnable() {
            @Override
            public void run() {
                // Records the measured height only when nothing has been stored yet, so an earlier
                // value is kept.
                if (maxViewHeight <= 0) {
                    maxViewHeight = layoutView.getMeasuredHeight();
                }
            }
        });
    }

    /**
     * 设置控件的高度
     * @param view 要设置的控件
     * @param h 高度
     */
    public void setViewHeight(View view, int h) {
        // Changing the stored params alone does not resize the view; requestLayout makes the new
        // height take effect.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = h;
        view.requestLayout();
    }

    /**
     * 属性动画切换收缩展开状态
     * @param animationDuration 动画总时长
     * @param startHeight 收起时的高度
     */
    private void animateToggle(long animationDuration ,float startHeight) {
        ValueAnimator valueAnimator;//属性动画
        // 展开时从收起高度变化到完整高度，收起时从完整高度变化到收起高度
        if(isExpand) {
            valueAnimator = ValueAnimator.ofFloat(startHeight,maxViewHeight);
        } else {
            valueAnimator = ValueAnimator.ofFloat(maxViewHeight,startHeight);
        }
        // 设置属性动画执行时长
        valueAnimator.setDuration(animationDuration/3);
        valueAnimator.setStartDelay(animationDuration/3);
        // 属性动画监听事件
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // 每次属性动画的回调，
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a Float; it is read back through its string form.
                float val = Float.valueOf(animation.getAnimatedValue().toString());
                // 设置了LayoutParams.height属性
                setViewHeight(layoutView,(int)val);
            }
        });
        valueAnimator.start();
    }

    /**合并子view*/
    public void collapse() {
        // Set before animating so animateToggle runs from maxViewHeight down to the collapsed
        // height.
        isExpand=false;
        //查找第一个图表的高度
        if(firstChileViewHeight==0&&layoutView.getChildAt(0)instanceof ChartInfoView){
            firstChileViewHeight=((ChartInfoView) layoutView.getChildAt(0)).getViewHeight();
        }
        // A first chart taller than DEFAULTHEIGHT collapses to DEFAULTHEIGHT instead.
        if(firstChileViewHeight> DEFAULTHEIGHT){
            firstChileViewHeight=DEFAULTHEIGHT;
        }
        animateToggle(animationDuration,firstChileViewHeight);
    }

    public void expand() {
        isExpand=true;
        // The start height here is the first chart's full height, with no DEFAULTHEIGHT cap.
        if(layoutView.getChildAt(0)instanceof ChartInfoView){
            firstChileViewHeight=((ChartInfoView) layoutView.getChildAt(0)).getViewHeight();
        }
        animateToggle(animationDuration,firstChileViewHeight);
    }

    public void toggleExpand() {
        if(isExpand) {
            collapse();
            arrowView.setImageResource(R.drawable.type_arrow_down);
        } else {
            expand();
            arrowView.setImageResource(R.drawable.type_arrow_up);
        }
    }

    @Override
    public void onClick(View v) {
        if(layoutView!=null){
            // The total is computed once, from chart children only, so separator heights are not
            // counted.
            if(maxViewHeight==0){
                int count=layoutView.getChildCount();
                for(int i=0;i<count;i++){
                    View view=layoutView.getChildAt(i);
                    if(view instanceof ChartInfoView){
                        ChartInfoView chartInfoViewTemp=(ChartInfoView)view;
                        maxViewHeight=maxViewHeight+chartInfoViewTemp.getViewHeight();
                    }
                }
            }
            // If every chart still reports a height of zero, the tap does nothing.
            if(maxViewHeight!=0){
                toggleExpand();
            }
        }
    }

    /**设置背景圆角*/
    public void setLoadingBackGround(){
        if(layoutView!=null){
            int count=layoutView.getChildCount();
            for(int i=0;i<count;i++){
                View view=layoutView.getChildAt(i);
                if(view instanceof ChartInfoView){
                    ChartInfoView chartInfoViewTemp=(ChartInfoView)view;
                    // The single-chart case is checked first, so a lone chart gets all four
                    // corners rounded. Otherwise the last chart gets a plain background with
                    // bottom rounding, the first gets top corners, and middle charts get none. The
                    // index counts every child, including separators.
                    if(count==1){
                        chartInfoViewTemp.setLoadingBackGround(R.drawable.sof4f4f4ra10);
                        chartInfoViewTemp.setRadius(DeviceUtils.dip2px(mContext,10), true,true);
                        chartInfoViewTemp.setRoundViewVisible(VISIBLE,VISIBLE,VISIBLE,VISIBLE);
                    }else if(i==(count-1)){
                        chartInfoViewTemp.setLoadingBackGround(R.drawable.sof4f4f4);
                        chartInfoViewTemp.setRadius(DeviceUtils.dip2px(mContext,10), false,true);
                        chartInfoViewTemp.setRoundViewVisible(GONE,GONE,GONE,GONE);
                    }else if(i==0){
                        chartInfoViewTemp.setLoadingBackGround(R.drawable.sof4f4f4ra10top);
                        chartInfoViewTemp.setRadius(DeviceUtils.dip2px(mContext,10), true,false);
                        chartInfoViewTemp.setRoundViewVisible(VISIBLE,VISIBLE,GONE,GONE);
                    }else{
                        chartInfoViewTemp.setLoadingBackGround(R.drawable.sof4f4f4);
                        chartInfoViewTemp.setRadius(DeviceUtils.dip2px(mContext,10), false,false);
                        chartInfoViewTemp.setRoundViewVisible(GONE,GONE,GONE,GONE);
                    }
                }
            }
        }
    }
}
