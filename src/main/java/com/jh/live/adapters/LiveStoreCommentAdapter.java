/*
 * Lists live-store comments in a ListView, one row per comment with a circular avatar, user name,
 * show time and text. refreshData replaces the adapter's own list and notifies the view. getView
 * reuses rows through a ViewHolder kept in the row's tag. Text goes through SmileyParser before
 * display.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResultLiveCommentItemDto;
import com.jh.einfo.utils.SmileyParser;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreCommentAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;

	/**
	 * Owned list that is never null; callers' lists are copied into it, not kept.
	 */
	private List<ResultLiveCommentItemDto> mDatas = new ArrayList<>();

	public LiveStoreCommentAdapter(Context context) {
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
	}


	/**
	 * A null or empty argument leaves the list empty, and the view is still notified so old rows
	 * disappear.
	 */
	public void refreshData(List<ResultLiveCommentItemDto> datas) {
		if (mDatas.size() > 0)
			mDatas.clear();
		if (datas != null && datas.size() > 0)
			mDatas.addAll(datas);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return this.mDatas.size();
	}

	@Override
	public ResultLiveCommentItemDto getItem(int position) {
		// Returns null for an index past the end instead of throwing.
		return (position < this.mDatas.size()) ? this.mDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultLiveCommentItemDto dto= getItem(position);

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = this.mInflater.inflate(R.layout.layout_live_store_comment_item,
					null);
			holder.civ_head = (ImageView) convertView.findViewById(R.id.lsc_civ_head);
			holder.tv_name = (TextView) convertView.findViewById(R.id.lsc_tv_name);
			holder.tv_date = (TextView) convertView.findViewById(R.id.lsc_tv_date);
			holder.tv_comment_content =  (TextView) convertView.findViewById(R.id.lsc_tv_comment_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String imageThumbnail = dto.getIcon();
		JHImageLoader.with(context).url(imageThumbnail).asCircle().placeHolder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(holder.civ_head);
		// Each field is set on every bind, even when empty, so a recycled row never shows a
		// previous comment's name or time.
		holder.tv_name.setText(TextUtils.isEmpty(dto.getUserName()) ? "" : dto.getUserName());
		holder.tv_date.setText(TextUtils.isEmpty(dto.getShowTime()) ? "" : dto.getShowTime());
		if (TextUtils.isEmpty(dto.getContent())) {
			holder.tv_comment_content.setText("");
		} else {
			// The text view's line height is passed to the parser together with the content. Empty
			// content skips the parser and clears any text left from a recycled row.
			holder.tv_comment_content.setText(SmileyParser.getInstance().replace_mycomment(dto.getContent(), holder.tv_comment_content.getLineHeight()));
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView civ_head;
		TextView tv_name;
		TextView tv_date;
		TextView tv_comment_content;
	}



}
