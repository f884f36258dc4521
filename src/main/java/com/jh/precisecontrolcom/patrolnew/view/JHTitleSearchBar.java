/*
 * Provides a title bar with a back button, a search field and a configurable right slot, and
 * forwards user actions to one OnSearchTitleClickListener. Typing toggles a clear button. Pressing
 * send or Enter passes the field text to onSearchChanged and hides the keyboard. Tapping the field
 * posts a TitleEditTouch event through EventControler. The setters swap the right slot between an
 * image, a text or a caller-supplied view.
 */
package com.jh.precisecontrolcom.patrolnew.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;

public class JHTitleSearchBar extends LinearLayout implements View.OnClickListener{
	private TextView rightText;
	private ImageView rightImg,leftImg,editClearImg;
	private RelativeLayout rightGroup;
	private EditText editcontent;
	private View mContentView;
	/**
	 * Empty event type; subscribers learn only that the search field was touched.
	 */
	public class TitleEditTouch{}
	public JHTitleSearchBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// context is assigned before initView because initView inflates the layout with it.
		this.context = context;
		initView();
	}
	
	public JHTitleSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}
	/**
	 * 
	 * 方法描述：设置title背景颜色
	 * 返回值：void
	 */
	public void setTitleBackgroundColor(int resID){
		// The argument goes straight to setBackgroundColor, so it must be a color value, not a
		// resource ID.
		mContentView.setBackgroundColor(resID);
	}
	
	public JHTitleSearchBar(Context context) {
		super(context);
		this.context=context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.jhstylecom_title_search_bar, this, true);
		mContentView=findViewById(R.id.rll_content);
		leftImg=(ImageView) findViewById(R.id.iv_return);
		editClearImg=(ImageView) findViewById(R.id.iv_edit_clear);
		editcontent=(EditText) findViewById(R.id.et_title_content);
		rightImg=(ImageView) findViewById(R.id.img_right);
		rightText=(TextView) findViewById(R.id.text_right);
		rightGroup=(RelativeLayout) findViewById(R.id.iv_right);
		rightGroup.setOnClickListener(this);
		leftImg.setOnClickListener(this);
		editClearImg.setOnClickListener(this);
		editcontent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps the clear button visible exactly while the field has text; this also
				// covers text set in code, such as the clear action.
				if (!TextUtils.isEmpty(s.toString())) {
					editClearImg.setVisibility(View.VISIBLE);
				}else {
					editClearImg.setVisibility(View.GONE);
				}
			}
		});
		editcontent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME actions may arrive with a null event, so the send action is matched by
                // actionId and the Enter key by the event's key code.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Only the key-down of Enter runs the search; the key-up is consumed.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // The text is passed as typed, including empty or blank strings. If no
                    // listener is set, the keyboard is still hidden.
                    String txt = editcontent.getText().toString();
                    if (onViewClick != null) {
                        onViewClick.onSearchChanged(txt);
                    }
                    hiddenKeyBoad();
                    return true;
                }
                return false;
            }
        });
		editcontent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					EventControler.getDefault().post(new TitleEditTouch());
				}
				// Returning false leaves the touch to the EditText, so focus and cursor placement
				// still work after the event is posted.
				return false;
			}
		});
	}

	/**
	 * Uses the search field's window token, so it works whichever view currently holds focus in
	 * the same window.
	 */
	public void hiddenKeyBoad() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editcontent.getWindowToken(), 0);
        }
	}

	/**
	 *
	 * 方法描述：在右侧添加视图
	 * @param v
	 * @return void
	 */
	public void setRightView(View v){
		// Hides the built-in text and image and adds v to the clickable right group. Clicks on
		// that group still report onRightClick. Each call appends another view.
		rightText.setVisibility(View.GONE);
		rightImg.setVisibility(View.GONE);
		v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		rightGroup.addView(v);
	}

	public void setSearchHint(String hintStr) {
		if (editcontent != null) {
			editcontent.setHint(hintStr);
		}
	}

	public void setEditcontent(String content) {
		if (editcontent != null) {
			editcontent.setText(content);
		}
	}

	/**
	 *
	 * 方法描述：设置右侧是否显示
	 * @param resID
	 * @return void
	 */
	public void setRightImg(int resID,boolean isvisiblty){
		if(isvisiblty){
			// Passing -1 keeps the current image. Showing the image always hides the right text.
			if(resID!=-1){
				rightImg.setImageResource(resID);
			}
			rightText.setVisibility(View.GONE);
			rightImg.setVisibility(View.VISIBLE);
		}else{
			rightImg.setVisibility(View.GONE);
		}
	}

	/**
	 *
	 * 方法描述：设置右侧是否显示
	 * @param text
	 * @return void
	 */
	public void setRightText(String text, int colorID, boolean isvisiblity){
		if(isvisiblity){
			rightImg.setVisibility(View.GONE);
			rightText.setVisibility(View.VISIBLE);
			// colorID is passed to setTextColor(int), so it is a color value. A null or empty text
			// shows an empty label.
			rightText.setTextColor(colorID);
			if (!TextUtils.isEmpty(text)) {
				rightText.setText(text);
			}else {
				rightText.setText("");
			}
		}else{
			rightText.setVisibility(View.GONE);
		}
	}
	
	/**
	 *
	 * 方法描述：设置左侧图片
	 * @param resID
	 * @return void
	 */
	public void setLeftImg(int resID){
			// -1 leaves the current back icon in place.
			if(resID!=-1){
				leftImg.setImageResource(resID);
			}
	}

	private OnSearchTitleClickListener onViewClick;
	private Context context;
	public void setOnViewClick(OnSearchTitleClickListener onViewClickListener) {
		this.onViewClick=onViewClickListener;
	}

	public interface OnSearchTitleClickListener {
		public void onLeftClick();

		public void onRightClick();

		public void onSearchChanged(String editStr);
	}
	/**
	 * All clicks are ignored while no listener is set. The clear button empties the field, which
	 * hides itself through the text watcher, and then reports an empty search.
	 */
	@Override
	public void onClick(View v) {
		if(onViewClick!=null){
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
