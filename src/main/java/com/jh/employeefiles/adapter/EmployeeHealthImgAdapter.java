/*
 * Lists health certificate images, each with its date and work company as text, loaded at a fixed
 * 16:9 size. Text falls back to "无" when a value is missing. The image load is posted to the
 * ImageView so it runs after layout, when the view's real width is known.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.employeefiles.R;
import com.jh.employeefiles.model.EmployeeHealthModel;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;

/**
 * 员工健康证图片列表Adapter
 * 
 */
public class EmployeeHealthImgAdapter extends MyBaseAdapter<EmployeeHealthModel> {


	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public EmployeeHealthImgAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getItemLayoutId(int getItemViewType) {
		return R.layout.item_list_health_img;
	}

	@Override
	public void handleItem(int itemViewType, int position, final EmployeeHealthModel item, ViewHolder holder,
			boolean isRecycle) {
		// The third argument is the fallback text used when the value is missing.
		TextUtil.setTextViewValue(((TextView) holder.get(R.id.text_one_02, TextView.class)), item.getHealthTime(),
				"无");
		TextUtil.setTextViewValue(((TextView) holder.get(R.id.text_two_02, TextView.class)), item.getWorkCompany(),
				"无");
		final ImageView imgView = ((ImageView) holder.get(R.id.simple_head, ImageView.class));
		// Posting defers the load until the view has been laid out; a width read directly here
		// could still be 0.
		imgView.post(new Runnable() {
			
			@Override
			public void run() {
				int width = imgView.getWidth();
				// If the view still has no width, the screen width is used so the override size is
				// never zero.
				if (width == 0) {
					width = mContext.getResources().getDisplayMetrics().widthPixels;
				}
				// 按16:9固定图片加载尺寸
				JHImageLoader.with(mContext)
						.url(item.getHealthUrl())
						.rectRoundCorner(5)
						.override(width, width * 9 / 16)
						.scale(2)
						.placeHolder(R.drawable.bg_heath_default)
						.error(R.drawable.bg_heath_default)
						.into(imgView);
			}
		});
	}

}
