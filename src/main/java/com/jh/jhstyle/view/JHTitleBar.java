/*
 * Reusable title bar built from an inflated layout. It has a left back icon, a center title, a
 * right slot that can hold an image, a text or a caller-supplied view, and a bottom line. All
 * three constructors call initView, which binds the children and routes their clicks to this
 * view's onClick, which forwards them to the OnViewClickListener given to setOnViewClick. The
 * right-side setters share one container and switch image and text visibility against each other,
 * so the last setter called decides what shows. refrushSkinView pulls the theme drawable and
 * colors through JHThemeUtil.
 */
package com.jh.jhstyle.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.jhstyle.R;
import com.jh.themecomponent.uitls.JHThemeUtil;

public class JHTitleBar extends LinearLayout implements View.OnClickListener {

	/**
	 * Kept from the constructor so initView can inflate with it.
	 */
	private Context context;

	private RelativeLayout rightGroup;
	private View mContentView, line;
	private TextView rightText, centerView;
	private ImageView leftImg, rightImg;
	/**
	 * Null until setOnViewClick is called; clicks are ignored while it is null.
	 */
	private OnViewClickListener onViewClick;

	public JHTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public JHTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public void setTitleBackgroundColor(int color) {
		mContentView.setBackgroundColor(color);
	}

	public JHTitleBar(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		// attachToRoot is true, so the layout becomes a child of this LinearLayout and the
		// findViewById calls below search it.
		LayoutInflater.from(context).inflate(R.layout.jhstylecom_title_bar, this, true);
		mContentView = findViewById(R.id.rll_content);
		leftImg = (ImageView) findViewById(R.id.iv_return);
		rightImg = (ImageView) findViewById(R.id.img_right);
		centerView = (TextView) findViewById(R.id.tv_title);
		rightText = (TextView) findViewById(R.id.text_right);
		rightGroup = (RelativeLayout) findViewById(R.id.iv_right);
		line = findViewById(R.id.line);
		// Clicks on the right container, the back icon and the title all arrive in onClick, which
		// tells them apart by id.
		rightGroup.setOnClickListener(this);
		leftImg.setOnClickListener(this);
		centerView.setOnClickListener(this);
	}

	/**
	 * 设置中间标题
	 * 
	 * @param text
	 */
	public void setTitleText(String text) {
		// Null and empty both set the title to an empty string.
		if (!TextUtils.isEmpty(text)) {
			centerView.setText(text);
		} else {
			centerView.setText("");
		}
	}
	
	/**
	 * 设置右侧自定义view
	 * @param v
	 */
	public void setRightView(View v) {
		// Image and text are hidden so only the custom view shows. Each call adds another child to
		// rightGroup, and earlier children stay in it.
		rightText.setVisibility(View.GONE);
		rightImg.setVisibility(View.GONE);
		// Wrap width and full height; RelativeLayout params are used because rightGroup is a
		// RelativeLayout.
		v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rightGroup.addView(v);
		rightGroup.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 设置底部分割线
	 * @param isShow
	 */
	public void setBottomLine(boolean isShow) {
		// Only hides the line; passing true changes nothing.
		if (!isShow) {
			line.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置右侧图标
	 * 
	 * @param resId
	 */
	public void setRightImg(int resId, boolean isvisiblty) {
		// When shown, -1 keeps the current image, and the text is hidden because both share the
		// right slot. Hiding hides only the image and leaves rightGroup visible.
		if (isvisiblty) {
			if (resId != -1) {
				rightImg.setImageResource(resId);
			}
			rightText.setVisibility(View.GONE);
			rightImg.setVisibility(View.VISIBLE);
			rightGroup.setVisibility(View.VISIBLE);
		} else {
			rightImg.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置右侧图标
	 * 
	 * @param resId
	 */
	public void setRightImg(Drawable resId, boolean isvisiblty) {
		if (isvisiblty) {
			// A null drawable keeps the current image, like -1 in the int overload.
			if (resId != null) {
				rightImg.setImageDrawable(resId);
			}
			rightText.setVisibility(View.GONE);
			rightImg.setVisibility(View.VISIBLE);
			rightGroup.setVisibility(View.VISIBLE);
		} else {
			rightImg.setVisibility(View.GONE);
		}
	}

	/**
	 * 换图换色
	 * 
	 * @param context
	 */
	public void refrushSkinView(Context context) {
		if (leftImg != null) {
			// Re-themes the back icon, the background and both text colors; rightImg is left
			// unchanged.
			leftImg.setImageDrawable(JHThemeUtil.getDrawable(context, R.mipmap.theme_title_back));
		}
		setTitleBackgroundColor(JHThemeUtil.getColor(context, R.color.theme_title_background));

		if (rightText != null) {
			rightText.setTextColor(JHThemeUtil.getColor(context, R.color.theme_title_text));
		}

		if (centerView != null) {
			centerView.setTextColor(JHThemeUtil.getColor(context, R.color.theme_title_text));
		}
	}

	/**
	 * 设置右侧文字
	 * 
	 * @param title
	 * @param colorId
	 */
	public void setRightText(String title, int colorId, boolean isvisiblity) {
		// colorId goes straight to setTextColor, so it must be a resolved ARGB color and not a
		// resource id; for example 0xFF000000 gives black.
		if (isvisiblity) {
			rightImg.setVisibility(View.GONE);
			rightText.setVisibility(View.VISIBLE);
			rightGroup.setVisibility(View.VISIBLE);
			rightText.setTextColor(colorId);
			if (!TextUtils.isEmpty(title)) {
				rightText.setText(title);
			} else {
				rightText.setText("");
			}
		} else {
			rightText.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置左侧图标
	 * 
	 * @param resId
	 */
	public void setLeftImg(int resId) {
		// -1 leaves the current back icon unchanged.
		if (resId != -1) {
			leftImg.setImageResource(resId);
		}
	}

	public void setOnViewClick(OnViewClickListener onViewClick) {
		this.onViewClick = onViewClick;
	}

	/**
	 * 设置标题颜色
	 */
	public void setTitleTextColor(int color) {
		centerView.setTextColor(color);
	}

	/**
	 * Does nothing until a listener is set; otherwise the clicked view's id selects the callback.
	 */
	@Override
	public void onClick(View v) {
		if (onViewClick != null) {
			if (v.getId() == R.id.iv_return) {
				onViewClick.onLeftClick();
			} else if (v.getId() == R.id.iv_right) {
				onViewClick.onRightClick();
			} else if (v.getId() == R.id.tv_title) {
				onViewClick.onCenterClick();
			}
		}
	}

	/**
	 * Callbacks for the three click zones; implementers must supply all three, even as empty
	 * bodies.
	 */
	public interface OnViewClickListener {
		void onLeftClick();

		void onRightClick();

		void onCenterClick();
	}
}
