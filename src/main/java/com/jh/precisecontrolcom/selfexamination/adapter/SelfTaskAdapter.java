/*
 * Binds current self-check task items into fixed-size cards. Each card holds a horizontal nested
 * RecyclerView of at most six images, a circular avatar loaded through JHImageLoader, the
 * examination name, a role label followed by its option text, and the sub date. The nested image
 * adapter is created the first time a holder is bound and refreshed on later binds.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.selfexamination.net.dto.ResGetSelfCurrentTask;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.adapter.SpacesItemDecoration;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.List;

public class SelfTaskAdapter extends BaseRecycleAdapter<ResGetSelfCurrentTask.Content> {
	public SelfTaskAdapter(Context context, List datas, int layoutId) {
		super(context, datas, layoutId);
		// Passes MATCH_PARENT for the width and 153dp, converted to pixels, for the height to the
		// base adapter.
		setItemWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, TextUtil.dp2px(context, 153));
	}

	@Override
	protected void onBindData(BaseRecycleHolder baseHolder, ResGetSelfCurrentTask.Content object, int postion) {
		List<ResGetSelfCurrentTask.ImgList> list = object.getImgList();
		// show at most six images
		if (list.size() > 6) {
			// subList returns a view of indices 0 to 5 without altering the item's own list; for
			// example 9 images leave 6 on screen.
			list = list.subList(0, 6);
		}
		RecyclerView item_rcy_task = baseHolder.getView(R.id.item_rcy_task, RecyclerView.class);
		// Holders are recycled, so on rebinding the nested view already has an adapter. The layout
		// manager, the 10dp spacing decoration and the adapter are set up only once, because
		// addItemDecoration appends and calling it on every bind would stack the spacing. Later
		// binds just push the new list into the existing adapter.
		if (item_rcy_task.getAdapter() == null) {
			item_rcy_task.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
			item_rcy_task.addItemDecoration(new SpacesItemDecoration(0, 0, TextUtil.dp2px(context, 10), 0));
			item_rcy_task.setAdapter(new ItemSelfTaskImgAdapter(context, list, R.layout.item_rcy_item_self_current_tasklayout));
		} else {
			((BaseRecycleAdapter<ResGetSelfCurrentTask.ImgList>) item_rcy_task.getAdapter()).setData(list);
		}

		ImageView simple_head = baseHolder.getView(R.id.simple_head, ImageView.class);
		// Loads the head image URL as a circle, with icon_person_defalut as the placeholder.
		JHImageLoader
				.with(context).url(object.getHeadImageSrc())
				.asCircle()
				.placeHolder(R.drawable.icon_person_defalut).into(simple_head);
		TextUtil.setTextViewValue(baseHolder.getView(R.id.text_name, TextView.class), object.getExaminationName(), "");
		// The appended colon turns the role text into a label for the detail view; a null text
		// would show as "null:".
		TextUtil.setTextViewValue(baseHolder.getView(R.id.text_role_content, TextView.class), object.getText() + ":", "");

		TextUtil.setTextViewValue(baseHolder.getView(R.id.text_role_content_detail, TextView.class), object.getInspectOptionText(), "");

		TextUtil.setTextViewValue(baseHolder.getView(R.id.text_start_time, TextView.class), object.getSubDate(), "");
	}
}
