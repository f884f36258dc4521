/*
 * Full-screen dialog that asks for a licence number and an ID number before entry. Callers set the
 * start type and the click listener, then call showIdentity, which inflates the layout, sizes the
 * window to the display, shows it, binds the views and attaches the button handlers. Both buttons
 * only forward to OnIdentityClick; the dialog neither dismisses itself nor checks the input, so
 * the listener reads the getters and decides what happens next.
 */
package com.jh.live.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.R;

/**
 * @Description 未入驻过，或者已入驻的拜访直播间 请输入相关注册信息后再进入弹框
 * @Description 未入驻的主播，请输入注册信息后再进入弹框
 * @Description 阶段： 第三阶段未入驻(不可视频邀约主播)
 */

public class IdentitiyConfirmationDialog extends Dialog {
	private Context context;
	private RelativeLayout rlRoot;
	private EditText et_licence, et_id_number;
	private Button btn_close;
	private TextView tv_sure;
	private ImageView imageView;
	private OnIdentityClick onSharedClick;
	private DisplayMetrics display;
	/**
	 * 标志位，表示是什么类型弹框
	 * 弹框显示在 卡片页面或者播放页面 0=卡片页面，  1=播放页面
	 */
	private int startType;

	/**
	 * Receives both button clicks along with this dialog, so the implementer can read the fields
	 * and dismiss it.
	 */
	public interface OnIdentityClick {
		void onExit(IdentitiyConfirmationDialog dialog);

		void onSure(IdentitiyConfirmationDialog dialog);
	}

	public IdentitiyConfirmationDialog(Context context, boolean cancelable,
									   DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	public IdentitiyConfirmationDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public IdentitiyConfirmationDialog(Context context) {
		this(context, R.style.Dialog_Fullscreen_toBoss);
	}

	public void setStartType(int startType) {
		this.startType = startType;
	}

	/**
	 * setStartType must come before this call because initDialogView reads startType, and the
	 * getters work only after it, since the EditText fields are bound here.
	 */
	public void showIdentity() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.storeenter_identity_confirmation, null);
		setContentView(layout);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		Window window = getWindow();
		params.copyFrom(window.getAttributes());
		display = context.getResources().getDisplayMetrics();
		params.width = display.widthPixels;
		params.height = display.heightPixels;
		show();
		// The params start as a copy of the window's current attributes, so only the width and
		// height change.
		window.setAttributes(params);
		// Back presses and outside touches do not close the dialog, which leaves the two buttons
		// as the only exits.
		setCancelable(false);

		initDialogView(layout);

		initDialogListener();
	}

	public String getLicenceCode() {
		//获取直播证号码，如果用户没有输入，就传空字符串
		String licence = et_licence.getText().toString().trim();
		// Because of the trim, whitespace-only input also returns an empty string.
		return TextUtils.isEmpty(licence) ? "" : licence;
	}

	public String getIDNumber() {
		//获取身份证号码，如果用户没有输入，就传“00000000-0000-0000-0000-000000000000”
		String id_number = et_id_number.getText().toString().trim();
		return TextUtils.isEmpty(id_number) ? "00000000-0000-0000-0000-000000000000" : id_number;
	}

	private void initDialogView(View layout) {
		rlRoot = (RelativeLayout) layout.findViewById(R.id.rl_root);
		et_licence = (EditText) layout.findViewById(R.id.et_license);
		et_id_number = (EditText) layout.findViewById(R.id.et_id_number);

		btn_close = (Button) layout.findViewById(R.id.btn_close);
		tv_sure = (TextView) layout.findViewById(R.id.tv_sure);

		imageView = (ImageView) layout.findViewById(R.id.title_identity);

		//根据标志位确定弹框是否有背景
		if (startType == 1) {
			rlRoot.setBackgroundColor(context.getResources().getColor(R.color.color_80000000));
		}

		JHImageLoader.with(context)
				.url("")
				.rectRoundCorner(4)
				.placeHolder(R.drawable.identity_iegal_title)
				.error(R.drawable.identity_iegal_title)
				.into(imageView);
	}

	private void showagain() {
		show();
	}

	private void initDialogListener() {
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click before setOnIdentityClick does nothing. The field is read at click time,
				// so the listener may be set before or after showIdentity.
				if (onSharedClick != null) {
					onSharedClick.onExit(IdentitiyConfirmationDialog.this);
				}
			}
		});
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onSharedClick != null) {
					onSharedClick.onSure(IdentitiyConfirmationDialog.this);
				}
			}
		});
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public void setOnIdentityClick(OnIdentityClick onSharedClick) {
		this.onSharedClick = onSharedClick;
	}
}
