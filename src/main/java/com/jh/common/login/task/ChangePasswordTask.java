/*
 * Validates the old, new and confirmation passwords in doTask, sends an UpdatePassword request
 * through ILoginService and, when the server accepts it, signs in again with the new password.
 * Each failed check stores a numeric reason in errorCode and throws a JHException carrying a
 * localized message. The overridden fail and success report the outcome. They show toasts, or pass
 * it to a resultCallBack when the second constructor supplied one.
 */
package com.jh.common.login.task;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.app.util.BaseTask;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.bean.ContextDTO;
import com.jh.common.bean.UpdatePassword;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.R;

public class ChangePasswordTask extends BaseTask {
	private Context context;
	private String oldPassword;
	private String newPassword;
	private String confirmPassword;
	/**
	 * Starts at CHANGE_FAIL, so a failure not raised by one of the checks in doTask still reports
	 * the generic code.
	 */
	private int errorCode = CHANGE_FAIL;
	/**
	 * Server reply from updatePassword, which success reads; with the first constructor it is only
	 * set once doTask reaches the update call.
	 */
	private ContextDTO.ReturnInfo result;
	private resultCallBack<Object> codeCallBack;
	
	public static final int INVALID_PASSWORD = 1; // 密码为空或格式不正确
	public static final int ERROR_PASSWORD = 2; // 密码错误
	public static final int PASSWORD_UNSAME = 3; // 密码不一致
	/**
	 * Generic failure code, used when the server rejects the update; codes reach the callback as
	 * decimal strings, e.g. "4".
	 */
	public static final int CHANGE_FAIL = 4;
	
	/**
	 * Trims every input, so surrounding spaces never count toward a password, and leaves
	 * codeCallBack null so the outcome is shown as toasts.
	 */
	public ChangePasswordTask(Context context, String oldPassword,String newPassword, String confirmPassword ) {
		this.context = context;
		this.oldPassword = oldPassword.trim();
		this.newPassword = newPassword.trim();
		this.confirmPassword = confirmPassword.trim();
	}
	
	/**
	 * Stores the inputs as given, without trimming, and keeps the caller's callback, which makes
	 * fail and success report to it instead of showing toasts.
	 */
	public ChangePasswordTask(String oldPassword,String newPassword, String confirmPassword, 
			Context context, ContextDTO.ReturnInfo result, resultCallBack<Object> codeCallBack) {
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
		this.confirmPassword = confirmPassword;
		this.context = context;
		this.result = result;
		this.codeCallBack = codeCallBack;
	}
	
	/**
	 * The checks run in a fixed order and stop at the first problem: old password present and
	 * format-checked, equal to the stored login password, new password present and format-checked,
	 * confirmation present and equal to the new one.
	 */
	@Override
	public void doTask() throws JHException {
		if (TextUtils.isEmpty(oldPassword)) {
			errorCode = INVALID_PASSWORD;
			throw new JHException(context.getString(R.string.input_6_16_current_pass));
		}
		// A true result from validatePasswordFormat rejects the password here, with the same code
		// and message as the empty case.
		if (ILoginService.getIntance().validatePasswordFormat(oldPassword)) {
			errorCode = INVALID_PASSWORD;
			throw new JHException(context.getString(R.string.input_6_16_current_pass));
		}
		// Compares against the password ILoginService holds, so a wrong old password is caught
		// before any request is sent.
		if (!oldPassword.equals(ILoginService.getIntance().getPassword())) {
			errorCode = ERROR_PASSWORD;
			throw new JHException(context.getString(R.string.current_pass_incorrect));
		}
		if (TextUtils.isEmpty(newPassword)) {
			errorCode = INVALID_PASSWORD;
			throw new JHException(context.getString(R.string.input_6_16_new_pass));
		}
		if (ILoginService.getIntance().validatePasswordFormat(newPassword)) {
			errorCode = INVALID_PASSWORD;
			throw new JHException(context.getString(R.string.input_6_16_new_pass));
		}
		// An empty confirmation counts as a mismatch (PASSWORD_UNSAME), not as an invalid
		// password.
		if (TextUtils.isEmpty(confirmPassword)) {
			errorCode = PASSWORD_UNSAME;
			throw new JHException(context.getString(R.string.input_not_as_befor));
		}
		if (!confirmPassword.equals(newPassword)) {
			errorCode = PASSWORD_UNSAME;
			throw new JHException(context.getString(R.string.input_not_as_befor));
		}
		
		// The account comes from shared preferences while the user id comes from the login
		// service; both go into the request.
		String account = SharedPreferencesUtil.getInstance().getAccount();
		String userID = ILoginService.getIntance().getLoginUserId();
		
		UpdatePassword update = new UpdatePassword();
		update.setAccount(account);
		update.setUserId(userID);
		update.setNewPassword(newPassword);
		update.setOldPassword(oldPassword);
		result = ILoginService.getIntance().updatePassword(update);
		
		// A reply with isIsSuccess false becomes a JHException, so fail receives the
		// change_pass_fail message.
		if (!result.isIsSuccess()) {
			errorCode = CHANGE_FAIL;
			throw new JHException(context.getString(R.string.change_pass_fail));
		} else {
			// After the server accepts the change, signs in again using the same account and the
			// new password.
			ILoginService.getIntance().login(context, account, newPassword, false);
		
		}
		
	}

	@Override
	public void fail(String errorMessage) {
		super.fail(errorMessage);
		// Without a callback the message is shown as a toast, falling back to the generic
		// change_pass_fail text when the message is empty; with one, only errorCode is passed,
		// e.g. "2" for a wrong old password.
		if(codeCallBack == null){
			if(TextUtils.isEmpty(errorMessage)){
				BaseToast.getInstance(context, R.string.change_pass_fail).show();
				LogUtil.println("失败" + errorMessage);
			} else {
				BaseToastV.getInstance(context).showToastLong(errorMessage);
			}
		}else{
			codeCallBack.failed(""+errorCode);
		}
	}

	@Override
	public void success() {
		super.success();
		if(codeCallBack == null){
			// Shows the success toast only when the stored reply reports success, so result has to
			// be set by then.
			if (result.isIsSuccess()) {
				Toast.makeText(context, context.getString(R.string.change_pass_success), Toast.LENGTH_SHORT).show();
			}
		}else{
			// The caller learns of success with a null payload; the server reply itself is not
			// forwarded.
			codeCallBack.success(null);
			
		}
	}
}
