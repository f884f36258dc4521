/*
 * Collects one name in a full-screen dialog fragment: confirming trims the input, refuses an empty
 * result with a toast, and otherwise hides the keyboard, hands the trimmed text to the listener,
 * clears the field and dismisses. Cancelling, or lifting a finger anywhere outside the content
 * container, also dismisses without calling the listener. Prefill text from setData is stored and
 * copied into the field when the view is built, so it works before or after showing. The listener
 * comes from setAddGoodsTypeListener or, failing that, from an activity implementing the callback
 * interface.
 */
package com.jh.einfo.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.einfo.R;
import com.jh.einfo.utils.EditTextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Context and title arrive through the two-argument constructor, which also keeps the title in the
 * fragment arguments: a dialog the framework restores through the no-arg constructor gets the
 * title back from them, and the context and listener from its activity, in onCreate.
 */
@SuppressLint("ValidFragment")
public class AddStoreNameDialog extends DialogFragment implements View.OnClickListener {
	
	private View mLayout;
	private String comment = "comment";
	private Context mContext;
	private ImageView cancelBtn;
	private TextView sureBtn;
	private LinearLayout contentContainer;
	/**
	 * Set only by onSaveInstanceState; while non-null, the back key in the edit field is consumed
	 * without dismissing unless the activity is finishing.
	 */
	private Bundle bundle;
	private OnAddStoreNameDialogListener listener;
	private  EditText nameEdit;
	/**
	 * Prefill text, kept so onCreateView can apply it when setData ran before the view existed.
	 */
	private String typeName;
	private TextView titleView;
	private String title;

	public AddStoreNameDialog() {
	}

	public AddStoreNameDialog(Context context,String title){
		this.mContext = context;
		this.title = title;
		Bundle args = new Bundle();
		args.putString("title", title);
		setArguments(args);
	}
	
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
       super.onCreate(savedInstanceState);  
       // The style has to be set here, before DialogFragment builds the dialog, for the
       // full-screen no-title theme to take effect.
       setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
       // With cancelling off, the system back key and outside taps on the window do not close the
       // dialog, so closing is left to the buttons, the root touch listener and the edit field's
       // key listener.
       setCancelable(false);
       mContext = getActivity();
       // Throws when the fragment has no arguments; the two-argument constructor always sets them.
       title = getArguments().getString("title");
       // A listener set through setAddGoodsTypeListener before onCreate is kept; the activity is
       // only a fallback.
       if (listener == null && getActivity() instanceof OnAddStoreNameDialogListener) {
           listener = (OnAddStoreNameDialogListener) getActivity();
       }
    }
    
	private void autoFocus(){
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		mLayout = inflater.inflate(R.layout.dialog_drama_activitys_edit,
				container);
		
		cancelBtn = (ImageView) mLayout
				.findViewById(R.id.cancel_btn);
		sureBtn = (TextView) mLayout.findViewById(R.id.sure_btn);
		nameEdit = (EditText) mLayout.findViewById(R.id.type_name);
		titleView = (TextView) mLayout.findViewById(R.id.title_view);
	
		contentContainer = (LinearLayout) mLayout
				.findViewById(R.id.content_container);
		sureBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);

		// Consuming every touch on the content container keeps it from reaching the root's
		// listener below, so taps inside the form never dismiss.
		contentContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		mLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int height = mLayout.findViewById(R.id.sl_comm_bot)
						.getTop();
				int y = (int) event.getY();
				// Any finger lift on the root outside the content container dismisses, wherever it
				// lands.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					dismiss();
				}
				return true;
			}
		});
		nameEdit.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Runs for both the down and up events of back and returns true for each, so back
				// from the field never reaches the activity; it dismisses when the activity is
				// finishing or no state was saved, and otherwise does nothing.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (AddStoreNameDialog.this.getActivity()
							.isFinishing()) {
						dismiss();
					} else {
						if (bundle == null) {
							dismiss();
						}
					}
					return true;
				}
				return false;
			}
		});
		// Puts the caret after the prefill, e.g. "abc" gives position 3, or at 0 when there is
		// none.
		nameEdit.setText(typeName);
		if (!TextUtils.isEmpty(typeName)){
			nameEdit.setSelection(typeName.length());
		}else {
			nameEdit.setSelection(0);
		}
		titleView.setText(title);
		return mLayout;
	}

	@Override
	public void onSaveInstanceState(Bundle arg0) {
		super.onSaveInstanceState(arg0);

		if (arg0 != null) {
			bundle = arg0;
		}
	}

	/**
	 * Before the view exists only the field is stored; afterwards the text and caret update at
	 * once.
	 */
	public void setData(String typeName) {
		this.typeName = typeName;
		if (nameEdit!=null){
			nameEdit.setText(typeName);
			if (!TextUtils.isEmpty(typeName)){
				nameEdit.setSelection(typeName.length());
			}else {
				nameEdit.setSelection(0);
			}
		}

	}
	
	/**
	 * Turns each tab, carriage return and line feed into one space and returns an empty string for
	 * null, e.g. "a\r\nb" becomes "a  b" with two spaces.
	 */
	public String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(src);
            dest = m.replaceAll(" ");
        }
        return dest;
    }

	/**
	 * Sets the edit field's hint, so the view must already have been created.
	 */
	public void showKey(String string) {
		nameEdit.setHint(string);
	}

	/**
	 * Both getters return null until onCreateView has run.
	 */
	public TextView getSendBtn() {
		return sureBtn;
	}
	
	public EditText getContentEdt(){
		return nameEdit;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onClick(View v) {
		 int resId = v.getId();
		if (resId == R.id.sure_btn) {
			// Whitespace alone counts as empty, so "  " shows the toast and keeps the dialog open.
			if (!TextUtils.isEmpty(
					nameEdit.getText().toString().trim())) {
				EditTextUtils.hideSoftInput(mContext,nameEdit);
				if (listener != null) {
					listener.onAddStoreName(nameEdit
							.getText().toString()
							.trim());
				}
				// Clearing the field leaves the stored prefill, so a view built again for this
				// fragment shows the setData text.
				nameEdit.setText("");
				dismiss();
			} else {
				BaseToastV.getInstance(mContext).showToastShort("请输入单位名称");
			}
		} else if (resId == R.id.cancel_btn) {
				nameEdit.setText("");
				dismiss();
		}
	}

	public void setAddGoodsTypeListener(OnAddStoreNameDialogListener listener) {
		this.listener = listener;
	}

	public interface OnAddStoreNameDialogListener {
		void onAddStoreName(String mTypeNames);
	}
}
