/*
 * Title bar for the store detail page, built in code: a 44dp row with a back icon on the left, the
 * store name centred and a share icon on the right. Both icon clicks go to a single OnTitleClick
 * listener. setTitleState fades in the background and the title text while the icons stay drawn.
 * Types -2 and -3 start transparent and every other type starts opaque.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.pelmedor.commonlib.R;

/**
 * 门店详情页的标题栏：返回、门店名称与分享。类型 -2、-3 的标题栏盖在首个视频（图片）上，开始透明，
 * 随页面上滑（setTitleState 0..255）变为不透明；类型 -1 一开始就不透明。
 */
public class LiveStoreTitleView extends ALiveStoreView {

    /**
     * The one-argument constructor sets this before initView uses it.
     */
    private Context context;
    private RelativeLayout content;
    private ImageView ivBack;
    private ImageView ivShare;
    private TextView tvTitle;
    /**
     * May be null. Both click handlers check it, so clicks before addTitleClick do nothing.
     */
    private OnTitleClick on;
    private String storeName;

    public LiveStoreTitleView(Context context) {
        super(context);
        this.context = context;
    }

    public LiveStoreTitleView(Context context, int hight, int type, String storeName, LiveStoreDetailModel mModel) {
        this(context);
        this.type = type;
        // The hight argument is ignored, so the bar is always 44dp tall.
        this.hight = dp2px(context, 44);
        // Uses the model's store name only when the given name is empty and a model exists.
        // Otherwise the given name, possibly null, is kept.
        this.storeName = TextUtils.isEmpty(storeName) && mModel != null ? mModel.getStoreName() : storeName;
        initView(mModel);
    }

    private void initView(LiveStoreDetailModel mModel) {
        content = new RelativeLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(context, 44)));

        ivBack = new ImageView(context);
        ivBack.setImageResource(R.drawable.back_def_new);
        ivBack.setPadding(dp2px(context, 12), 0, dp2px(context, 12), 0);
        RelativeLayout.LayoutParams back = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        back.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        content.addView(ivBack, back);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(storeName);
        RelativeLayout.LayoutParams title = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        title.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The 50dp side margins keep the centred title clear of the icons, and long names are cut
        // with an ellipsis at the end.
        title.setMargins(dp2px(context, 50), 0, dp2px(context, 50), 0);
        content.addView(tvTitle, title);

        ivShare = new ImageView(context);
        ivShare.setImageResource(R.drawable.share_title_new);
        ivShare.setPadding(dp2px(context, 12), 0, dp2px(context, 12), 0);
        RelativeLayout.LayoutParams share = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        share.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        content.addView(ivShare, share);
        // 状态为4或5的门店（未正式入驻）不能分享
        if (mModel != null && (mModel.getmStatus() == 4 || mModel.getmStatus() == 5)) {
            ivShare.setVisibility(View.GONE);
        }

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (on != null) {
                    on.onBack();
                }
            }
        });
        ivShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (on != null) {
                    on.onShare();
                }
            }
        });
        // Must come last, because setTitleState uses content and tvTitle, which are created above.
        if (type == -2 || type == -3) {
            setTitleState(0);
        } else {
            setTitleState(255);
        }
    }

    public View getSharedView() {
        return ivShare;
    }

    public String getTitleText() {
        // Returns null only when initView never ran, that is, when only the one-argument
        // constructor was used.
        return tvTitle == null ? null : tvTitle.getText().toString();
    }

    /**
     * per 为 0..255 的不透明度（超过255按255）：背景与标题随之变深，返回、分享图标一直可见
     */
    public void setTitleState(int per) {
        // For example, 300 becomes 255 and -20 becomes 0, while 128 gives a half-transparent
        // light-grey background and dark-grey text.
        if (per > 255) {
            per = 255;
        }
        if (per < 0) {
            per = 0;
        }
        // Requires initView to have run. After only the one-argument constructor, content is null.
        content.setBackgroundColor(Color.argb(per, 252, 252, 252));
        tvTitle.setTextColor(Color.argb(per, 51, 51, 51));
    }

    /** 只保留一个监听，新的替换旧的 */
    public void addTitleClick(OnTitleClick on) {
        this.on = on;
    }

    @Override
    public void onViewCreate() {
    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewStop() {
    }

    @Override
    public void onViewDestory() {
    }

    public interface OnTitleClick {
        void onShare();

        void onBack();
    }
}
