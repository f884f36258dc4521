/*
 * A title bar that combines a back button, a search field with a clear icon, and a right slot, all
 * inflated from a layout into this LinearLayout. Each constructor stores the context and then
 * calls initView, which binds the child views and wires the click, text and editor listeners.
 * Every user action is forwarded to one optional OnSearchTitleClickListener: back taps, right-slot
 * taps, clearing, and submitting the field text. The clear icon's visibility follows whether the
 * field holds text. The right-slot setters hide the competing child before showing their own.
 */
package com.jh.employeefiles.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.employeefiles.R;

public class JHTitleSearchBar extends LinearLayout implements View.OnClickListener {

	/**
	 * Must be assigned before initView runs, because the inflater there is built from it.
	 */
	private Context context;
	private View mContentView;
	private ImageView leftImg;
	private ImageView rightImg;
	private ImageView editClearImg;
	private TextView rightText;
	private EditText editcontent;
	private RelativeLayout rightGroup;
	public JHTitleSearchBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public JHTitleSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * 设置背景颜色
	 * @param color
	 */
	public void setTitleBackgroundColor(int color){
		mContentView.setBackgroundColor(color);
	}
	
	public JHTitleSearchBar(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	private void initView() {
		
		// attachToRoot is true, so the layout's children become children of this bar, and the
		// findViewById calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.employ_title_search_bar, this, true);
		
		mContentView = this.findViewById(R.id.rll_content);
		leftImg = (ImageView) this.findViewById(R.id.iv_return);
		editClearImg = (ImageView)this.findViewById(R.id.iv_edit_clear);
		editcontent = (EditText)this.findViewById(R.id.et_title_content);
		rightImg =  (ImageView) this.findViewById(R.id.img_right);
		rightText = (TextView) this.findViewById(R.id.text_right);
		// The click target is the RelativeLayout group rather than the image or the text, so a tap
		// on either one reaches onRightClick through the group.
		rightGroup = (RelativeLayout)this.findViewById(R.id.iv_right);
		rightGroup.setOnClickListener(this);
		leftImg.setOnClickListener(this);
		editClearImg.setOnClickListener(this);
		
		editcontent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, including setText(""), so the clear icon disappears as
				// soon as the field empties and returns with the first character typed.
				if(!TextUtils.isEmpty(s.toString())){
					editClearImg.setVisibility(View.VISIBLE);
				}else{
					editClearImg.setVisibility(View.GONE);
				}
			}
		});
		

		editcontent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean flag = false;
				// Either the IME send action or the Enter key counts as a search. Only the key-up
				// event (or the send action, which has none) runs it, so one key press searches
				// once, but the action is consumed on both down and up.
				if (actionId == EditorInfo.IME_ACTION_SEND||(event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
					case KeyEvent.ACTION_UP:
						String content = editcontent.getText().toString();
						if(onViewClick!=null){
							// The listener receives the raw field text, which may be empty;
							// nothing is trimmed.
							onViewClick.onSearchChanged(content);
						}
						hiddenKeyBoad();
						break;
					}
					flag = true;
				}
				return flag;
			}
		});
	}

	/**
	 * 隐藏软键盘
	 */
	private void hiddenKeyBoad() {
		// Uses the field's window token so that the keyboard opened for this field is dismissed; a
		// null service is simply skipped.
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
	      if (imm != null) {  
	          imm.hideSoftInputFromWindow(editcontent.getWindowToken(), 0);  
	      }
	}
	
	/**
	 * 设置右侧布局
	 * @param v
	 */
	public void setRightView(View v){
		rightText.setVisibility(View.GONE);
		rightImg.setVisibility(View.GONE);
		// RelativeLayout params because rightGroup is a RelativeLayout: the view wraps its width
		// and fills the bar's height. Views are added rather than replaced, so calling this twice
		// leaves both views in the group.
		android.widget.RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		v.setLayoutParams(lp);
		rightGroup.addView(v);
	}
	
	public void setSearchHint(String hint){
		if(null != editcontent){
			editcontent.setHint(hint);
		}
	}
	
	public void setSearchDigits(String digits){
		if(null != editcontent){
			// Replaces the field's key listener, so only characters contained in digits are
			// accepted from typing.
			editcontent.setKeyListener(DigitsKeyListener.getInstance(digits));
		}
	}
	
	public void setSearchEditLength(int maxLength){
		if(null != editcontent){
			// setFilters replaces the whole filter array, so any earlier filter is dropped;
			// calling with 10 and then 20 leaves only the 20-character limit.
			editcontent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		}
	}
	
	/**
	 * Same effect as tapping the clear icon, but callable from code; the listener is told the
	 * search is now "".
	 */
	public void clearSearchEdit(){
		if(null != editcontent){
			editcontent.setText("");
			if(onViewClick!=null){
				onViewClick.onSearchChanged("");
			}
		}
	}
	
	
	/**
	 * 显示或隐藏右侧按钮
	 * @param resId
	 * @param isvisiblty
	 */
	public void setRightImg(int resId,boolean isvisiblty){
		if(isvisiblty){
			// -1 keeps the current image and only changes visibility.
			if(resId!=-1){
				rightImg.setImageResource(resId);
			}
			rightText.setVisibility(View.GONE);
			rightImg.setVisibility(View.VISIBLE);
		}else{
			rightImg.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 右侧文字
	 * @param title
	 */
	public void setRightText(String title,int colorId, boolean isvisiblity){
		if(isvisiblity){
			rightImg.setVisibility(View.GONE);
			rightText.setVisibility(View.VISIBLE);
			// The value goes straight to setTextColor, so it must be a resolved color int, not a
			// color resource id.
			rightText.setTextColor(colorId);
			// A null or empty title both end up as empty text.
			if (!TextUtils.isEmpty(title)) {
				rightText.setText(title);
			} else {
				rightText.setText("");
			}
		}else{
			rightText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置左侧按钮图标
	 * @param resId
	 */
	public void setLeftImg(int resId){
		// -1 leaves the layout's default icon in place.
		if(resId!=-1){
			leftImg.setImageResource(resId);
		}
	}
	/**
	 * onSearchChanged fires with the field text when a search is submitted, and with "" when the
	 * field is cleared.
	 */
	public interface OnSearchTitleClickListener {
		public void onLeftClick();
		public void onRightClick();
		public void onSearchChanged(String content);
	}
	
	private OnSearchTitleClickListener onViewClick;

	public void setOnViewClick(OnSearchTitleClickListener onViewClick) {
		this.onViewClick=onViewClick;
	}

	@Override
	public void onClick(View v) {
		
		if(onViewClick!=null){
			// Taps are dispatched by view id, matching the three views that registered this bar as
			// their listener in initView.
			if(v.getId()==R.id.iv_return){
				onViewClick.onLeftClick();
			}else if(v.getId()==R.id.iv_right){
				onViewClick.onRightClick();
			}else if(v.getId()==R.id.iv_edit_clear){
				editcontent.setText("");
				onViewClick.onSearchChanged("");
			}
		}
	}

}
