/*
 * Shows comment replies as read-only list rows, with avatar, name, date and content. It has the
 * same data flow as the complaint-enabled replies list: refreshData replaces the items, addData
 * appends them, and getView binds each row through a reused ViewHolder. It has no complaint icon
 * and no listener.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayListDto;
import com.jh.live.utils.DisplayUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class CommentReplayAdapter extends BaseAdapter {

	private List<ResStoreCommentReplayListDto> mDatas = new ArrayList<>();
	private LayoutInflater mInflater;
	private Context context;

	public CommentReplayAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Returns the live backing list, not a copy, so changes made through it change what the
	 * adapter shows.
	 */
	public List<ResStoreCommentReplayListDto> getAllData() {
		return mDatas;
	}

	/**
	 * Clears before copying, so passing null throws and leaves the list empty.
	 */
	public void refreshData(List<ResStoreCommentReplayListDto> datas) {
		mDatas.clear();
		mDatas.addAll(datas);
		notifyDataSetChanged();
	}

	public void addData(List<ResStoreCommentReplayListDto> datas) {
		mDatas.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public ResStoreCommentReplayListDto getItem(int position) {
		// Returns null past the end, while getView dereferences the result, so only positions
		// below getCount may be bound.
		return position < mDatas.size() ? mDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ResStoreCommentReplayListDto dto = getItem(position);
		final ViewHolder holder;
		// Views are looked up once per inflated row and reused through the tag.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_comment_replay, null);
			holder.iv_edit_icon = (ImageView) convertView.findViewById(R.id.iv_edit_icon);
			holder.riv_user_img = (ImageView) convertView.findViewById(R.id.riv_user_img);
			holder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tv_comment_content = (TextView) convertView.findViewById(R.id.tv_comment_content);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Only the first row shows the edit icon; INVISIBLE keeps the space so the rows stay
		// aligned.
		holder.iv_edit_icon.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);

		// 显示图像
		String shopLogoUrl = DisplayUtils.getImageThumbnail(dto.getUserIcon(), DisplayUtils.dip2px(AppSystem.getInstance().getContext(), 30),
				DisplayUtils.dip2px(AppSystem.getInstance().getContext(), 30));
		// A 30dp thumbnail is requested and drawn as a circle, with the default avatar used as
		// placeholder and on error.
		JHImageLoader.with(context).url(shopLogoUrl).asCircle().placeHolder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(holder.riv_user_img);

		holder.tv_user_name.setText(dto.getUserName());
		holder.tv_date.setText(dto.getCommentDate());
		holder.tv_comment_content.setText(dto.getContent());

		return convertView;
	}

	private class ViewHolder {
		ImageView iv_edit_icon;
		ImageView riv_user_img;
		TextView tv_user_name;
		TextView tv_date;
		TextView tv_comment_content;
	}
}
