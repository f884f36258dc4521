/*
 * Lists the inspection options of one store inside a parent content row, each with its name, its
 * original violation pictures and, when present, the pictures taken after reform. The name width
 * is capped at the screen width minus fixed margins, using getCharacterWidth, getScreenWidth and
 * dip2px. The reorganizeState handed down by the parent adapter hides the after-reform pictures in
 * state 10 and shows the standard hint icon in states 6, 7, 8 and 11. Tapping that icon opens
 * ExamineHintActivity for the option, and each picture strip gets its own
 * ReorganizeGovernmentImgEditAdapter.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.edit;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.randomexamine.activities.ExamineHintActivity;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailOptionListBean;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;

import java.util.List;

public class ReorganizeGovernmentImgContentEditAdapter extends RecyclerView.Adapter<ReorganizeGovernmentImgContentEditAdapter.ViewHolder> {
	private Context mContext;
	/**
	 * Screen width in pixels, read once at construction and reused for every row.
	 */
	private int screenWidth;
	/**
	 * Held by reference from the parent's bean; a null list gives zero rows.
	 */
	private List<ReformDetailOptionListBean> list;
	private int reorganizeState;

	public ReorganizeGovernmentImgContentEditAdapter(Context context, List<ReformDetailOptionListBean> list, int reorganizeState) {
		mContext = context;
		this.reorganizeState = reorganizeState;
		this.list = list;
		screenWidth = getScreenWidth(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_reorganize_government_content_img_edit, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final ReformDetailOptionListBean result = list.get(position);
		if (result.getInspectOptionName() != null && result.getInspectOptionName().length() > 0) {
			holder.tvReorganizeNick.setText(result.getInspectOptionName());
            // For example, on a 1080 px screen at density 3, distance is 102 and checkBtnWidth is
            // 66, so titleMaxWidth is 912. A name measuring 1000 px is fixed at 912 px, while one
            // measuring 500 px wraps its content.
            int distance = dip2px(mContext, 34);
            int checkBtnWidth = dip2px(mContext, 22);
            int titleMaxWidth = screenWidth - distance - checkBtnWidth;
            // Measured with a fresh Paint that takes only the view's text size.
            int storeNameLength = (int) getCharacterWidth(holder.tvReorganizeNick.getText().toString(), holder.tvReorganizeNick.getPaint().getTextSize());
            // The cast relies on the name view sitting inside a LinearLayout in the item layout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvReorganizeNick.getLayoutParams();
            if (storeNameLength > titleMaxWidth) {
                params.width = titleMaxWidth;
            }else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            holder.tvReorganizeNick.setLayoutParams(params);
        } else {
            holder.tvReorganizeNick.setText("");
            // Reset to wrap content so a recycled holder does not keep a width cap set for a
            // longer name.
            ViewGroup.LayoutParams nickParams = holder.tvReorganizeNick.getLayoutParams();
            nickParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tvReorganizeNick.setLayoutParams(nickParams);
        }
        //原始问题图片
        if (result.getViolationPicsOld() != null && result.getViolationPicsOld().size() > 0) {
            holder.rvReorganizeImg.setVisibility(View.VISIBLE);
            ReorganizeGovernmentImgEditAdapter mAdapter = new ReorganizeGovernmentImgEditAdapter(mContext,result.getViolationPicsOld());
            holder.rvReorganizeImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
            holder.rvReorganizeImg.setAdapter(mAdapter);
        } else {
            holder.rvReorganizeImg.setVisibility(View.GONE);
        }
        //整改后图片
        if (result.getReformPics() != null && result.getReformPics().length() > 0) {
           // The divider line ends up hidden on every path through this block.
           holder.line.setVisibility(View.GONE);
           holder.tvUpdateImg.setVisibility(View.VISIBLE);
            holder.rvUpdateImg.setVisibility(View.VISIBLE);
            String[] imgs = result.getReformPics().split(",");
            if(imgs != null && imgs.length > 0) {
                // State 10 hides the after-reform section even when pictures exist.
                if (reorganizeState == 10) {
                    holder.line.setVisibility(View.GONE);
                    holder.tvUpdateImg.setVisibility(View.GONE);
                    holder.rvUpdateImg.setVisibility(View.GONE);
                } else {
                    ReorganizeGovernmentImgEditAdapter mAdapter = new ReorganizeGovernmentImgEditAdapter(mContext,imgs);
                    holder.rvUpdateImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
                    holder.rvUpdateImg.setAdapter(mAdapter);
                }
            } else {
                holder.line.setVisibility(View.GONE);
                holder.tvUpdateImg.setVisibility(View.GONE);
                holder.rvUpdateImg.setVisibility(View.GONE);
            }
        } else {
            holder.line.setVisibility(View.GONE);
            holder.tvUpdateImg.setVisibility(View.GONE);
            holder.rvUpdateImg.setVisibility(View.GONE);
        }
        //是否展示标准
        if (reorganizeState == 6 || reorganizeState == 8 || reorganizeState == 11) {
            holder.ivReorganizeHint.setVisibility(View.VISIBLE);
        } else if (reorganizeState == 7) {
            holder.ivReorganizeHint.setVisibility(View.VISIBLE);
        }
        // The click handler is attached in every state and uses the option id and name captured in
        // result.
        holder.ivReorganizeHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamineHintActivity.toStartAcitvity(mContext,result.getInspectOptionId(),result.getInspectOptionName());
            }
        });
	}

	@Override
	public int getItemCount() {
		return (list !=null && list.size() > 0) ? list.size():0;
	}

    class ViewHolder extends RecyclerView.ViewHolder {
    	ImageView ivReorganizeHint;
    	TextView tvReorganizeNick,tvReorganizeImgExplain;
    	RecyclerView rvReorganizeImg;
        LinearLayout llExamineTop;
        TextView tvUpdateImg;
        RecyclerView rvUpdateImg;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ivReorganizeHint = (ImageView)itemView.findViewById(R.id.iv_reorganize_hint);
            tvReorganizeNick = (TextView)itemView.findViewById(R.id.tv_reorganize_nick);
            tvReorganizeImgExplain = (TextView)itemView.findViewById(R.id.tv_reorganize_img_explain);
            rvReorganizeImg = (RecyclerView)itemView.findViewById(R.id.rv_reorganize_img);
            llExamineTop = (LinearLayout)itemView.findViewById(R.id.ly_examine_top);
            tvUpdateImg = (TextView)itemView.findViewById(R.id.tv_update_img_explain);
            rvUpdateImg = (RecyclerView)itemView.findViewById(R.id.rv_update_img);
            line = itemView.findViewById(R.id.view_line);
            // Both strips get a horizontal white divider sized by gover_work_list_space, added
            // once per holder so that rebinding does not stack decorations.
            rvReorganizeImg.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                    (int) mContext.getResources().getDimension(R.dimen.gover_work_list_space), mContext.getResources().getColor(R.color.white)));
            rvUpdateImg.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                    (int) mContext.getResources().getDimension(R.dimen.gover_work_list_space), mContext.getResources().getColor(R.color.white)));
        }
    }

    /**
     * 获得指定文字的宽度
     * @param text 需要获取宽度的文字
     * @param fontSize 指定文字的大小
     * @return 文字的宽度
     */
    public float getCharacterWidth(String text, float fontSize) {
    	// Null or empty text measures 0.
    	if (TextUtils.isEmpty(text)) {
    		return 0;
    	}
    	Paint paint = new Paint();
    	paint.setTextSize(fontSize);

    	return paint.measureText(text);
    }

    /**
     * 获得屏幕宽度
     * @param context 上下文
     * @return  屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
       // Returns the default display's width in pixels.
       return display.getWidth();
    }

    /**
     * Converts dp to px with rounding: 22 dp at density 2.75 gives 60.5 + 0.5, which is 61. A null
     * context returns 1 without converting.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
