/*
 * Binds each ChejianDTO to one list row. The row shows the send date, a fixed failed-check title
 * and a line naming the person and their temperature. Tapping the row opens the record's attached
 * URL in the app web view after putting the record's store id into it.
 */
package com.jh.live.moringcheck.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jh.jhtool.baseapi.recycle.JHBaseRecycleAdapter;
import com.jh.jhtool.baseapi.recycle.JHBaseRecycleHolder;
import com.jh.live.message.model.ChejianDTO;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

import java.util.List;

public class MornCheckAdapter extends JHBaseRecycleAdapter<ChejianDTO> {

	public MornCheckAdapter(Context context, List<ChejianDTO> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	protected void onBindData(JHBaseRecycleHolder baseHolder, final ChejianDTO modelTG, int postion){

		// A new listener is set on each bind and captures this row's model, so a recycled holder
		// always opens the record it currently shows.
		baseHolder.getItemView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/**
				 * 取出链接，打开店铺为storeId
				 */
				JHWebViewData data=new JHWebViewData();
				String url= modelTG.getAppendMessage();
				// A null URL makes the tap do nothing; an empty string still opens the web view.
				if(url!=null){
					// For example, "page?chooseStore=1&a=2" with store id S9 becomes
					// "page?storeId=S9&a=2"; if the text "chooseStore=1" is absent, the URL is
					// used unchanged.
					url=url.replace("chooseStore=1","storeId="+ modelTG.getStoreId());
					data.setUrl(url);
					JHWebReflection.startJHWebview(mContext, data);
				}
			}
		});


		String con= modelTG.getTargetName();
		// Plain concatenation, so a null name or temperature shows up as the text "null" in the
		// row.
		con= con+"体温异常，达到"+modelTG.getTargetTemperature();
		TextUtil.setTextViewValue(baseHolder.getView(R.id.tv_notity_time, TextView.class), modelTG.getSendDate(), "");
		TextUtil.setTextViewValue(baseHolder.getView(R.id.tv_notity_nick, TextView.class), "晨检结果不合格", "");
		TextUtil.setTextViewValue(baseHolder.getView(R.id.tv_notity_content, TextView.class), con, "");
	}
}
