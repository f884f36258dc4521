/*
 * Lists complaint records, each shown either as a main comment or as a reply, in a single row
 * layout. getView picks the branch from isMainComment. Each branch switches the visibility of both
 * the comment block and the reply text, because a row recycled from the other kind may be reused.
 * Both branches finish in setBaseView, which fills the complaint date, reason and status. Comment
 * pictures go through a nested CommentPicAdapter, and tapping a picture opens ImageShowActivity at
 * that index.
 */
package com.jh.live.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResComplaintRecordCommentDto;
import com.jh.live.tasks.dtos.results.ResComplaintRecordListDto;
import com.jh.live.tasks.dtos.results.ResComplaintRecordReplayDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.live.views.GridViewShowAll;
import com.jh.live.views.StarBar;
import com.jh.live.views.TagsLayout;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class ComplaintRecordAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Filled by refreshData, which replaces the items, and addData, which appends them; both copy
	 * the elements from the caller's list.
	 */
	private List<ResComplaintRecordListDto> mDatas;
	private LayoutInflater mInflater;

	public ComplaintRecordAdapter(Context context) {
		mContext = context;
		mDatas = new ArrayList<>();
		mInflater = LayoutInflater.from(context);
	}

	public void refreshData(List<ResComplaintRecordListDto> datas) {
		mDatas.clear();
		mDatas.addAll(datas);
		notifyDataSetChanged();
	}

	public void addData(List<ResComplaintRecordListDto> datas) {
		mDatas.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public ResComplaintRecordListDto getItem(int position) {
		// Returns null past the end; getView dereferences the result without a check.
		return position < mDatas.size() ? mDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ResComplaintRecordListDto dto = getItem(position);
		final ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_complaint_record, null);
			holder.sdv_avatar = (ImageView) convertView.findViewById(R.id.sdv_avatar);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.rl_comment_content = (RelativeLayout) convertView.findViewById(R.id.rl_comment_content);
			holder.sb_starbar = (StarBar) convertView.findViewById(R.id.sb_starbar);
			holder.tv_comment_content = (TextView) convertView.findViewById(R.id.tv_comment_content);
			holder.tl_tag = (TagsLayout) convertView.findViewById(R.id.tl_tag);
			holder.gvsa_pic = (GridViewShowAll) convertView.findViewById(R.id.gvsa_pic);
			holder.tv_replay_content = (TextView) convertView.findViewById(R.id.tv_replay_content);
			holder.tv_complaint_date = (TextView) convertView.findViewById(R.id.tv_complaint_date);
			holder.tv_complaint_content = (TextView) convertView.findViewById(R.id.tv_complaint_content);
			holder.tv_complaint_state = (TextView) convertView.findViewById(R.id.tv_complaint_state);
			// The picture grid's column width is set once, when the row is inflated.
			setColumnWidth(holder.gvsa_pic);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 评论
		if (dto.getIsMainComment() == 1) {
			// A value of 1 means a main comment; any other value is rendered as a reply.
			setCommentView(holder, dto);
		} else {
			// 回复
			setReplayView(holder, dto);
		}

		return convertView;
	}

	private void setCommentView(ViewHolder holder, ResComplaintRecordListDto dto) {
		// Both sections are set explicitly because the row may previously have shown a reply.
		holder.rl_comment_content.setVisibility(View.VISIBLE);
		holder.tv_replay_content.setVisibility(View.GONE);
		// The name color tells the two kinds apart: gray for a comment, green for a reply.
		holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.base_gray));

		ResComplaintRecordCommentDto mainComment = dto.getMainComment();
		// 评论
		if (mainComment != null) {
			/* 头像 */
			JHImageLoader.with(mContext).url(mainComment.getUserIcon()).asCircle().placeHolder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(holder.sdv_avatar);
			// Comment fields come from the nested main comment, not from the record itself.
			holder.tv_name.setText(mainComment.getUserName());
			holder.tv_date.setText(mainComment.getCommentDate());

			/* 评分 */
			holder.sb_starbar.setStarMark(mainComment.getAvgScoreNum());

			/* 用户评论内容 */
			if (TextUtils.isEmpty(mainComment.getContent())) {
				// An empty comment text hides its view instead of leaving a blank line.
				holder.tv_comment_content.setVisibility(View.GONE);
			} else {
				holder.tv_comment_content.setVisibility(View.VISIBLE);
				holder.tv_comment_content.setText(mainComment.getContent());
			}

			/* 评论标签 */
			if (TextUtils.isEmpty(mainComment.getCommentTags())) {
				holder.tl_tag.setVisibility(View.GONE);
			} else {
				holder.tl_tag.setVisibility(View.VISIBLE);
				// Old labels are cleared first because a recycled row may still hold them.
				// Splitting on commas turns "a,b" into two labels and "a,,b" into three, the
				// middle one empty.
				holder.tl_tag.removeAllViews();
				String[] tags = mainComment.getCommentTags().split(",");
				for (int i = 0; i < tags.length; i++) {
					View viewitem = mInflater.inflate(R.layout.lsdc_label_tv_item, null);
					TextView tv = (TextView) viewitem.findViewById(R.id.lsdc_label_item);
					tv.setText(tags[i]);
					holder.tl_tag.addView(viewitem);
				}
			}

			/* 评论图片 */
			if (mainComment.getImages() != null && mainComment.getImages().size() != 0) {
				holder.gvsa_pic.setVisibility(View.VISIBLE);
				// A new adapter is made on each bind, with no add cell and no delete buttons, so
				// grid positions map directly to image indices.
				final CommentPicAdapter mPicAdapter = new CommentPicAdapter(mContext, false, false, null);
				holder.gvsa_pic.setAdapter(mPicAdapter);
				mPicAdapter.addImages(mainComment.getImages());
				holder.gvsa_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						CommentPicAdapter adapter = (CommentPicAdapter) parent.getAdapter();
						// The adapter is read from the grid itself, so the tap uses the images
						// currently bound to that row.
						ImageShowActivity.startViewPic(mContext, adapter.getAllImage(), position);
					}
				});
			} else {
				holder.gvsa_pic.setVisibility(View.GONE);
			}
		} else {
			// 评论为空
			JHImageLoader.with(mContext).url("").asCircle().placeHolder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(holder.sdv_avatar);
			// A missing main comment clears every field, so a recycled row shows nothing from its
			// previous record.
			holder.tv_name.setText("");
			holder.tv_date.setText("");
			holder.sb_starbar.setStarMark(0f);
			holder.tv_comment_content.setVisibility(View.GONE);
			holder.tl_tag.setVisibility(View.GONE);
			holder.gvsa_pic.setVisibility(View.GONE);
		}
		setBaseView(holder, dto);
	}

	/**
	 * 管家回复
	 * 
	 * @param holder
	 * @param dto
	 */
	private void setReplayView(ViewHolder holder, ResComplaintRecordListDto dto) {
		// 回复
		holder.rl_comment_content.setVisibility(View.GONE);
		// Reply rows hide the comment block and show only the reply text.
		holder.tv_replay_content.setVisibility(View.VISIBLE);
		holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_87BA4B));

		ResComplaintRecordReplayDto firstLevelComments = dto.getFirstLevelComments();
		if (firstLevelComments != null) {
			/* 头像 */
			JHImageLoader.with(mContext).url(firstLevelComments.getUserIcon()).asCircle().placeHolder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(holder.sdv_avatar);
			holder.tv_name.setText(firstLevelComments.getUserName());
			holder.tv_date.setText(firstLevelComments.getCommentDate());
			// Reply fields come from getFirstLevelComments.
			holder.tv_replay_content.setText(firstLevelComments.getContent());
		} else {
			// 回复为空
			JHImageLoader.with(mContext).url("").asCircle().placeHolder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(holder.sdv_avatar);
			// A missing reply is cleared the same way as a missing comment.
			holder.tv_name.setText("");
			holder.tv_date.setText("");
			holder.tv_replay_content.setText("");
		}
		setBaseView(holder, dto);
	}

	private void setBaseView(ViewHolder holder, ResComplaintRecordListDto dto) {
		
		// Shared by both branches; these fields describe the complaint itself, whatever the row
		// kind.
		holder.tv_complaint_date.setText(dto.getSubmitDate());
		holder.tv_complaint_content.setText(dto.getReason());
		//投诉处理状态    0 不成功处理 1 处理中  2 处理成功
		if (dto.getDealState() == 2) {
			// 投诉处理成功
			holder.tv_complaint_state.setTextColor(mContext.getResources().getColor(R.color.base_gray));
			// Deal state 2 is shown as success, in gray.
			holder.tv_complaint_state.setText("投诉成功");
		} else {
			// State 1 is shown as in progress; every other value, including 0, falls to the
			// unsuccessful text, and both use the red color.
			if (dto.getDealState() == 1) {
				// 投诉处理中
				holder.tv_complaint_state.setTextColor(mContext.getResources().getColor(R.color.color_FC6767));
				holder.tv_complaint_state.setText("投诉中");
			} else {
				// 投诉未处理成功
				holder.tv_complaint_state.setTextColor(mContext.getResources().getColor(R.color.color_FC6767));
				holder.tv_complaint_state.setText("投诉不成功");
			}
		}
	}

	private class ViewHolder {
		ImageView sdv_avatar;
		TextView tv_name;
		TextView tv_date;
		RelativeLayout rl_comment_content;
		StarBar sb_starbar;
		TextView tv_comment_content;
		TagsLayout tl_tag;
		GridViewShowAll gvsa_pic;
		TextView tv_replay_content;

		TextView tv_complaint_date;
		TextView tv_complaint_content;
		TextView tv_complaint_state;
	}

	@SuppressLint("NewApi")
	private void setColumnWidth(GridViewShowAll gridView) {
		int width = DisplayUtils.getScreenWidth(mContext);
		// If getScreenWidth returns 1080 and dip2px(84) returns 252, each column is (1080 - 252) /
		// 3 = 276 pixels.
		int itemWidth = (width - DisplayUtils.dip2px(mContext, 84)) / 3;
		gridView.setColumnWidth(itemWidth);
	}
}
