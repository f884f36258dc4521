/*
 * Binds store comment replies to list rows and lets the user file a complaint on each reply that
 * was not written under the fixed store-reply name. The caller fills the adapter with refreshData
 * or addData, and getView then binds each row from the backing list. A tap on an unfiled complaint
 * icon passes that row's dto to the registered IOnComplaintClickListener. After the complaint is
 * handled, the caller passes the updated dto to updateSingleRow, which copies its complaint state
 * into the matching item and redraws the list. A complaint state of "0" means not yet complained;
 * any other value shows the icon as selected and disables it.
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

public class CommentManageReplayAdapter extends BaseAdapter {

	/**
	 * Owned by the adapter: refreshData and addData copy the elements into this list, so the
	 * caller's list object is never kept.
	 */
	private List<ResStoreCommentReplayListDto> mDatas = new ArrayList<>();
	private LayoutInflater mInflater;
	private Context context;

	public CommentManageReplayAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * The click handler reads mListener when a tap happens, so a listener set after rows are
	 * already shown still receives clicks.
	 */
	public void setIOnComplaintClickListener(
			IOnComplaintClickListener listener) {
		mListener = listener;
	}

	/**
	 * Clears first and then copies, so a null argument makes addAll throw and leaves the list
	 * empty.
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

	/**
	 * Linear search that returns the first item whose commentId equals the argument, or null when
	 * none matches; an item with a null commentId throws.
	 */
	public ResStoreCommentReplayListDto getDataForId(String commentId) {
		ResStoreCommentReplayListDto target = null;
		for (ResStoreCommentReplayListDto dto : mDatas) {
			if (dto.getCommentId().equals(commentId)) {
				target = dto;
				break;
			}
		}
		return target;
	}
	
	/**
	 * Only the complaint state is copied from the argument, and the list is redrawn only if a
	 * matching commentId is found.
	 */
	public void updateSingleRow(ResStoreCommentReplayListDto dto){
		for (ResStoreCommentReplayListDto data : mDatas) {
			if (data.getCommentId().equals(dto.getCommentId())) {
				data.setComplaintState(dto.getComplaintState()) ;
				notifyDataSetChanged() ;
				break ;
			}
		}
		
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public ResStoreCommentReplayListDto getItem(int position) {
		// Returns null past the end, but getView dereferences the result, so rows must only be
		// requested for positions below getCount.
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
		// A recycled row already carries its ViewHolder in its tag, so the views are looked up
		// only when a row is first inflated.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_comment_manage_replay, null);
			holder.iv_edit_icon = (ImageView) convertView.findViewById(R.id.iv_edit_icon);
			holder.riv_user_img = (ImageView) convertView.findViewById(R.id.riv_user_img);
			holder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tv_comment_content = (TextView) convertView.findViewById(R.id.tv_comment_content);
			holder.iv_complaint = (ImageView)convertView.findViewById(R.id.iv_complaint);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Only the first row shows the edit icon; INVISIBLE still reserves its space, so the
		// avatar column lines up on every row.
		holder.iv_edit_icon.setVisibility(position == 0 ? View.VISIBLE:View.INVISIBLE);
		
		//显示图像
		String shopLogoUrl = DisplayUtils.getImageThumbnail(dto.getUserIcon(), DisplayUtils.dip2px(AppSystem.getInstance().getContext(), 30),
				DisplayUtils.dip2px(AppSystem.getInstance().getContext(), 30));
		// The avatar is requested as a 30dp thumbnail and drawn as a circle, with the default
		// avatar shown while loading and on error.
		JHImageLoader.with(context).url(shopLogoUrl).asCircle().placeHolder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(holder.riv_user_img);
		
		holder.tv_user_name.setText(dto.getUserName());
		holder.tv_date.setText(dto.getCommentDate()) ;
		holder.tv_comment_content.setText(dto.getContent()) ;
		
		//处理投诉
		if ("店家回应".equals(dto.getUserName())) {
			// Rows under the fixed store-reply user name never get a complaint icon.
			holder.iv_complaint.setVisibility(View.GONE) ;
		} else {
			holder.iv_complaint.setVisibility(View.VISIBLE) ;
			// The handler reads the dto from the view tag rather than capturing it, so a recycled
			// row reports the item it currently shows.
			holder.iv_complaint.setTag(dto) ;
			//0 未投诉过，未选中状态   其他 投诉过，都是选中状态
			if (dto.getComplaintState().equals("0")) {
				//未投诉
				holder.iv_complaint.setImageResource(R.drawable.icon_replay_complaint_normal) ;
				// State "0" leaves the icon clickable; a null complaint state would throw at the
				// equals call above.
				holder.iv_complaint.setClickable(true) ;
				holder.iv_complaint.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onComplaintClick((ResStoreCommentReplayListDto)v.getTag()) ;
						}
					}
				});
			} else {
				//已投诉，为选中状态
				holder.iv_complaint.setImageResource(R.drawable.icon_replay_complaint_selected) ;
				// The listener is removed as well as click being disabled, so a recycled row does
				// not keep a handler bound for an earlier item.
				holder.iv_complaint.setClickable(false) ;
				holder.iv_complaint.setOnClickListener(null);
			}
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView iv_edit_icon;
		ImageView riv_user_img;
		TextView tv_user_name;
		TextView tv_date;
		TextView tv_comment_content;
		ImageView iv_complaint;
	}
	
	
	/**
	 * Optional; when it is null, taps on the complaint icon do nothing.
	 */
	private IOnComplaintClickListener mListener ;
	
	public interface IOnComplaintClickListener {
		void onComplaintClick(ResStoreCommentReplayListDto dto) ;
	}
}
