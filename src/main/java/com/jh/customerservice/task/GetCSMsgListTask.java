/*
 * Reads the current user's saved contacts from the local NewlyContactsHelperNew table in doTask
 * and hands them to an ICallBack. doTask fills the list field, and success or fail then passes
 * that same list on.
 */
package com.jh.customerservice.task;

import android.content.Context;

import com.jh.common.bean.ContextDTO;
import com.jh.customerservice.callback.ICallBack;
import com.jh.exception.JHException;
import com.jh.fragment.BaseActivity;
import com.jh.fragment.BaseActivityTask;
import com.jh.publiccomtactinterface.model.NewlyContactsDto;
import com.jh.publiccontact.db.NewlyContactsHelperNew;
import com.jh.publiccontact.util.AdvertiseSetting;

import java.util.ArrayList;
import java.util.List;

public class GetCSMsgListTask extends BaseActivityTask {
	
	private Context mContext;
	private int userCode;
	private ICallBack<List<NewlyContactsDto>> backResult;
	private List<NewlyContactsDto> list;
	
	public GetCSMsgListTask(Context context, int usercode, ICallBack<List<NewlyContactsDto>> backResult){
		// The context is cast to BaseActivity, so it has to be an activity of that type.
		super((BaseActivity)context, null);
		this.mContext = context;
		this.userCode = usercode;
		this.backResult = backResult;
	}
	@Override
	public void doTask() throws JHException {
		try{
			list = new ArrayList<>();
			// user_status is matched against the string "0".
			String userType = String.valueOf(0);
            String sceneType = AdvertiseSetting.getInstance().getUserSceneType(ContextDTO.getCurrentUserId());
            // Rows must belong to the logged-in user, match the scene type from AdvertiseSetting,
            // and have no square_id, either null or an empty string.
            String where = "logined_userid=? and user_status=? and scene_type=? and ( square_id is null or square_id = '' )";
            String[] whereArgs = new String[]{ContextDTO.getCurrentUserId(), userType,sceneType};
			List<NewlyContactsDto> contacts = NewlyContactsHelperNew.getInstance().query(where, whereArgs,
					null, null, null, null, null);
			list.addAll(contacts);
		}catch(Exception e){
			e.printStackTrace();
			// Any error is replaced by a JHException without a message; the original cause is only
			// printed.
			throw new JHException();
		}
	}

	@Override
	public void fail(String errorMessage) {
		super.fail(errorMessage);
		if(backResult != null){
			// On failure the callback still gets the list, which is empty because addAll is the
			// last step in doTask.
			backResult.fail(list);
		}
	}
	@Override
	public void success() {
		if(backResult != null){
			backResult.success(list);
		}
	}

}
