/*
 * Shows a shop's comment list, where each row has an avatar, name, star score, expandable text,
 * tag chips, up to three thumbnails with a total-count badge, praise and reply counts, and a
 * nested list of replies. refreshData replaces the data and addData appends to it.
 * updatePraiseStatus, updateFromDetail and updateSingleRow patch entries in place by comment id,
 * and only the first two notify the view. getView inflates a row and wires its listeners once,
 * while setItemData rebinds every field and rewrites the position tags the click handlers read.
 * Detail and praise clicks are forwarded to the IItemClickInterface given to setClickCallback.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.util.CommonUtils;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.einfo.displayInfo.tasks.dtos.results.LiveStoreCommentDetailPlus;
import com.jh.live.tasks.dtos.results.ResCommentPraiseStatusSubDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayListDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.einfo.utils.SmileyParser;
import com.jh.live.views.ExpandableTextViewListView;
import com.jh.live.views.FlowLinearLayout;
import com.jh.live.views.LiveCommentListView;
import com.jh.live.views.StarBar;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺点评列表
 */
public class LiveStoreCommentListsAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Owned list created in the constructor and never null; refreshData and addData copy into it.
	 */
	private List<LiveStoreCommentDetailPlus> comments ;
	private LayoutInflater mInflater;
	private Context context;
	private int screenWidth;
	private int itemWidth;
	private IItemClickInterface clickCallback;

	/**
	 * False by default, which hides the reply-count view on every row until
	 * setReplyPermission(true) is called.
	 */
	private boolean isReplyPermission;
	
	public LiveStoreCommentListsAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		comments = new ArrayList<LiveStoreCommentDetailPlus>();
		screenWidth = ViewUtils.getScreenWidth(context);
		// 84 dp is taken off the screen width to leave the space for the image strip. Example:
		// 1080 px at density 3 is 1080 - 252 = 828 px, so each thumbnail is 276 px square.
		screenWidth = screenWidth - CommonUtils.dp2px(context, 84.0F);
		itemWidth = screenWidth / 3;
	}

	public void setClickCallback(IItemClickInterface clickCallback) {
		this.clickCallback = clickCallback;
	}
	
	/**
	 * 返回当前所有评论的ID
	 * @return
	 */
	public List<String> getAllCommentIds() {
		List<String> ids = new ArrayList<String>();
		for (LiveStoreCommentDetailPlus dto : comments) {
			ids.add(dto.getCommentId());
		}
		return ids;
	}

	public void updatePraiseStatus(List<ResCommentPraiseStatusSubDto> praises) {
		// For each comment, the first praise entry with the same id supplies the status and is
		// then removed from the caller's list. Later comments therefore scan fewer entries, and
		// the passed list comes back shorter. Null or empty input, or an empty adapter, does
		// nothing.
		if (null!=praises&&praises.size()!=0&&comments.size()!=0) {
			for (LiveStoreCommentDetailPlus dto : comments) {
				for (int i = 0; i < praises.size(); i++) {
					if (praises.get(i).getCommentId().equals(dto.getCommentId())) {
						dto.setHasGreated(praises.get(i).getGreateStatus());
						praises.remove(i);
						break;
					}
				}
			}
			notifyDataSetChanged();
		}
	}

	public void updateSingleRow(LiveStoreCommentDetailPlus detailPlus) {
		for (LiveStoreCommentDetailPlus liveStoreCommentDetailPlus : comments) {
			if (liveStoreCommentDetailPlus.getCommentId().equals(detailPlus.getCommentId())){
				// Counts are turned into strings with +"" because these setters take strings while
				// the getters return ints. Nothing is notified here, so the caller must refresh
				// the view itself.
				liveStoreCommentDetailPlus.setAnswerNum(detailPlus.getAnswerNum()+"");
				liveStoreCommentDetailPlus.setSelect(detailPlus.isSelect());
				liveStoreCommentDetailPlus.setGreateNum(detailPlus.getGreateNum()+"");
				liveStoreCommentDetailPlus.setFirstLevelComments(detailPlus.getFirstLevelComments());
				break;
			}
		}
	}
	
	/**
	 * 根据评论详情的信息，更新列表中的对应的评论
	 * @param commentId
	 * @param praiseNum
	 * @param hasPraised
	 * @param replayNum
	 */
	public void updateFromDetail(String commentId,String praiseNum,boolean hasPraised,String replayNum,List<ResStoreCommentReplayListDto> replay) {
		// Only the first comment with a matching id is patched. hasPraised is stored as "1" or
		// "0". A null or empty reply list keeps the old replies. Rebuilt replies carry only the
		// user name and content. The view is notified even when no id matches.
		for (LiveStoreCommentDetailPlus comment : comments) {
			if (comment.getCommentId().equals(commentId)) {
				comment.setGreateNum(praiseNum);
				comment.setAnswerNum(replayNum);
				comment.setHasGreated(hasPraised ? "1" : "0");
				if(replay != null && replay.size() > 0){
					List<LiveStoreCommentDetail> details  = new ArrayList<LiveStoreCommentDetail>();
					for (ResStoreCommentReplayListDto dto : replay) {
						LiveStoreCommentDetail detail = new LiveStoreCommentDetail();
						detail.setUserName(dto.getUserName());
						detail.setContent(dto.getContent());
						details.add(detail);
					}
					if(details.size() > 0){
						// The old reply list is emptied in place before being replaced, so
						// anything else holding that list object also sees it empty.
						if(comment.getFirstLevelComments() != null)
							comment.getFirstLevelComments().clear();
						comment.setFirstLevelComments(details);
					}
				}
				break;
			}
		}
		notifyDataSetChanged();
	}
	
	public void refreshData(List<LiveStoreCommentDetailPlus> datas) {
		if(comments.size()>0)
			comments.clear();
		if(datas!=null&&datas.size()>0)
			comments.addAll(datas);
		notifyDataSetChanged();
	}

	/**
	 * Appends for paging. Null or empty input returns without notifying.
	 */
	public void addData(List<LiveStoreCommentDetailPlus> datas) {
		if(datas==null||datas.size()==0)
			return;
		this.comments.addAll(datas);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.comments.size();
	}

	@Override
	public Object getItem(int position) {
		if (this.comments.size() > position) {
			return this.comments.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads the list directly, so position must be within getCount.
		LiveStoreCommentDetailPlus commentDto = comments.get(position);
		ItemViewHolder holder;

		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = this.mInflater.inflate(R.layout.view_lsdc_commentlist_item, null);
			// 评论内容
			holder.lsdc_content = (ExpandableTextViewListView) convertView.findViewById(R.id.lsc_tv_comment_content);
			// 评论头像
			holder.civ_head = (ImageView) convertView.findViewById(R.id.lsc_civ_head);
			// 评论人名称
			holder.tv_name = (TextView) convertView.findViewById(R.id.lsc_tv_name);
			// 评论发布时间
			holder.tv_date = (TextView)convertView.findViewById(R.id.lsc_tv_date);
			// 评论星数
			holder.lsdc_starbar = (StarBar)convertView.findViewById(R.id.lsdc_starbar);
			// 评论标签
			holder.comment_label = (FlowLinearLayout)convertView.findViewById(R.id.live_store_comment_label);
			// 评论图片
			holder.img_ll = (LinearLayout)convertView.findViewById(R.id.lsdc_img_ll);
			holder.img1 = (ImageView)convertView.findViewById(R.id.lsd_img1);
			holder.img2 = (ImageView)convertView.findViewById(R.id.lsd_img2);
			holder.lsd_img3_fr = (FrameLayout)convertView.findViewById(R.id.lsd_img3_fr);
			holder.img3 = (ImageView)convertView.findViewById(R.id.lsd_img3);
			// 图片数量
			holder.lsdc_img_num_ll = (LinearLayout)convertView.findViewById(R.id.lsdc_img_num_ll);
			holder.lsdc_img_num_tv = (TextView)convertView.findViewById(R.id.lsdc_img_num_tv);
			// 点赞数、评论数
			holder.tv_praisenum = (TextView) convertView.findViewById(R.id.lsc_tv_praisenum);
			holder.tv_commentnum = (TextView) convertView.findViewById(R.id.lsc_tv_commentnum);
			holder.lsdc_sub_comment_ll = (LinearLayout)convertView.findViewById(R.id.lsdc_sub_comment_ll);
			holder.lsdc_goto_commentxq = (TextView)convertView.findViewById(R.id.lsdc_goto_commentxq);
			holder.lsdc_sub_comm =  (LiveCommentListView) convertView.findViewById(R.id.lsdc_sub_comm);
			// A focusable child in a ListView row keeps the row itself from receiving item clicks,
			// so the nested reply list is made non-focusable and non-clickable.
			holder.lsdc_sub_comm.setEnabled(false);
			holder.lsdc_sub_comm.setPressed(false);
			holder.lsdc_sub_comm.setClickable(false);
			holder.lsdc_sub_comm.setFocusable(false);
			// Listeners are attached only when a row is first inflated. The image, praise,
			// reply-count and detail clicks read the position from view tags, which are set again
			// on every bind in setItemData.
			setListener(holder, position);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		setItemData(position, commentDto, holder);
		return convertView;
	}

	public void setListener(final ItemViewHolder holder, int position){
		holder.img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each thumbnail opens the viewer on the comment's full image list, at index 0, 1
				// or 2. The comment is looked up from tv_praisenum's tag rather than the position
				// captured here, because the row may since have been recycled for another comment.
				ImageShowActivity.startViewPic(context,comments.get((Integer) holder.tv_praisenum.getTag()).getImages(), 0);
			}
		});
		holder.img2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageShowActivity.startViewPic(context,comments.get((Integer) holder.tv_praisenum.getTag()).getImages(), 1);
			}
		});
		holder.img3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageShowActivity.startViewPic(context,comments.get((Integer) holder.tv_praisenum.getTag()).getImages(), 2);
			}
		});
		// These three views share this adapter's onClick, which tells them apart by view id.
		holder.lsdc_goto_commentxq.setOnClickListener(this);
		holder.tv_praisenum.setOnClickListener(this);
		holder.tv_commentnum.setOnClickListener(this);
	}
	
	public void setItemData(int position, LiveStoreCommentDetailPlus commentDto, ItemViewHolder holder) {
		// The avatar thumbnail is requested at 36 dp square, converted to pixels.
		String imageThumbnail = DisplayUtils.getImageThumbnail(commentDto.getUserIcon(),DisplayUtils.dip2px(context,36),DisplayUtils.dip2px(context,36));
		JHImageLoader.with(context).url(imageThumbnail).asCircle().placeHolder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(holder.civ_head);
		holder.tv_name.setText(TextUtils.isEmpty(commentDto.getUserName()) ? "" : commentDto.getUserName());
		holder.lsdc_starbar.setStarMark(DisplayUtils.getRoundData(commentDto.getAvgScoreNum()));
		if (TextUtils.isEmpty(commentDto.getContent())) {
			holder.lsdc_content.setText("");
		} else {
			holder.lsdc_content.setText(SmileyParser.getInstance().replace_mycomment(commentDto.getContent(), holder.lsdc_content.getLineHeight()), position);
		}
		holder.tv_date.setText(TextUtils.isEmpty(commentDto.getCommentDate()) ? "" : commentDto.getCommentDate());
		int greateNum = commentDto.getGreateNum();
		String greateText = "";
		// A count of zero shows the word "赞" instead of a number. Other counts are formatted by
		// getBigNum.
		if (greateNum==0) {
			greateText = "赞";
		}else{
			greateText = DisplayUtils.getBigNum(greateNum);
		}
		holder.tv_praisenum.setText(greateText);
		// The selected state reflects the comment's praise flag, so the praise view's look follows
		// whether it was praised.
		holder.tv_praisenum.setSelected(commentDto.isHasGreated());
		
		// These tags must be rewritten on every bind because the listeners are attached only once
		// per inflated row.
		holder.tv_praisenum.setTag(position);
		holder.lsdc_goto_commentxq.setTag(position);
		holder.tv_commentnum.setTag(position);

		//评论标签处理
		setCommentTags(commentDto, holder);
		//图片处理
		setImages(commentDto, holder);
		//设置子评论
		setItemSubComment(commentDto, holder);
		// The permission flag is applied on each bind, so a change shows on rows only once they
		// are rebound.
		if(isReplyPermission){
			holder.tv_commentnum.setVisibility(View.VISIBLE);
		}else{
			holder.tv_commentnum.setVisibility(View.GONE);
		}
	}


	/**
	 * Layout params are rebuilt on every bind: three itemWidth squares, with a 6 dp left margin on
	 * the second image and on the third image's frame. Visibility: null or 0 images hides the
	 * strip. One image makes the other two slots INVISIBLE, so they keep their space. Two images
	 * hide only the third slot. Three or more show all slots, and more than three also show the
	 * badge with the total, e.g. 5 images shows "5".
	 */
	public void setImages(LiveStoreCommentDetailPlus commentDto, ItemViewHolder holder){
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
		holder.img1.setLayoutParams(params1);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
		params2.leftMargin = CommonUtils.dp2px(context, 6);
		holder.img2.setLayoutParams(params2);
		holder.lsd_img3_fr.setLayoutParams(params2);
		FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(itemWidth, itemWidth);
		holder.img3.setLayoutParams(params3);
		List<ImageView> imgs=new ArrayList<ImageView>();
		imgs.add(holder.img1);
		imgs.add(holder.img2);
		imgs.add(holder.img3);

		List<String> images = commentDto.getImages();
		if ( images!= null) {
			holder.img_ll.setVisibility(View.VISIBLE);
			if (images.size() >=3) {
				holder.lsdc_img_num_ll.setVisibility(images.size() > 3 ? View.VISIBLE : View.GONE);
				holder.lsd_img3_fr.setVisibility(View.VISIBLE);
				holder.img2.setVisibility(View.VISIBLE);
				holder.lsdc_img_num_tv.setText(images.size()+"");
			}else if(images.size()<3){
				holder.lsdc_img_num_ll.setVisibility(View.GONE);
				if(images.size()==2){
					holder.img2.setVisibility(View.VISIBLE);
					holder.lsd_img3_fr.setVisibility(View.INVISIBLE);
					
				}else if(images.size()==1){
					holder.img1.setVisibility(View.VISIBLE);
					holder.lsd_img3_fr.setVisibility(View.INVISIBLE);
					holder.img2.setVisibility(View.INVISIBLE);
				}else{
					holder.img_ll.setVisibility(View.GONE);
					return ;
				}
			}
			if(images.size()>3){
				// Only the first three URLs are loaded, matching the three ImageViews in imgs.
				images = images.subList(0, 3);
			}
			if (images!=null&&images.size()>0) {
				for (int i = 0; i < images.size(); i++) {
					String imageThumbnails = DisplayUtils.getImageThumbnail(images.get(i),itemWidth,itemWidth);
					// Null URLs are skipped, and no load is issued for that slot.
					if(images.get(i) != null)
						JHImageLoader.with(context).url(imageThumbnails).rectRoundCorner(4).placeHolder(R.drawable.live_lsd_comment_def).error(R.drawable.live_lsd_comment_def).into(imgs.get(i));
				}
			}

		} else {
			holder.img_ll.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置评论标签数据
	 * @param commentDto
	 * @param holder
	 */
	public void setCommentTags(LiveStoreCommentDetailPlus commentDto, ItemViewHolder holder){
		// Tags come as one comma-separated string, and each piece becomes one chip, e.g.
		// "clean,quiet" gives two chips. Old chips are removed first because rows are recycled.
		// measure(0, 0) measures the flow layout with unspecified constraints right after its
		// children change.
		if (!TextUtils.isEmpty(commentDto.getCommentTags())) {
			holder.comment_label.setVisibility(View.VISIBLE);
			holder.comment_label.removeAllViews();
			String[] split = commentDto.getCommentTags().split(",");

			for (int i = 0; i < split.length; i++) {
				View viewitem = mInflater.inflate(R.layout.lsdc_label_tv_item, null);
				TextView tv = (TextView) viewitem.findViewById(R.id.lsdc_label_item);
				tv.setText(split[i]);
				holder.comment_label.addView(viewitem);
			}
			holder.comment_label.measure(0, 0);
		} else {
			holder.comment_label.setVisibility(View.GONE);
		}
	}
	/**
	 * 设置商家回复
	 * @param commentDto
	 * @param holder
	 */
	public void setItemSubComment(final LiveStoreCommentDetailPlus commentDto, final ItemViewHolder holder) {
		// Unlike the praise count, the reply count is shown as a number even when it is zero.
		int answerNum = commentDto.getAnswerNum();

		holder.tv_commentnum.setText(DisplayUtils.getBigNum(answerNum));


		List<LiveStoreCommentDetail> firstLevelComments = commentDto.getFirstLevelComments();
		
		if (firstLevelComments!=null&&firstLevelComments.size()>0) {
			holder.lsdc_sub_comment_ll.setVisibility(View.VISIBLE);
			
			// A new nested adapter is created on each bind. setListViewHeightBasedOnChildren is
			// called after setAdapter so the height is worked out from the new rows.
			LiveStoreSubCommentListAdapter subCommentListAdapter = new LiveStoreSubCommentListAdapter(context, firstLevelComments);
			holder.lsdc_sub_comm.setAdapter(subCommentListAdapter);
			holder.lsdc_sub_comm.setListViewHeightBasedOnChildren();
		}else{
			holder.lsdc_sub_comment_ll.setVisibility(View.GONE);
		}
		
	}

	
	@Override
	public void onClick(View v) {
		// Every view routed here must carry an Integer position tag, which setItemData sets. The
		// root and the go-to-detail link both call clickToDetail. The praise count calls
		// clickPraise. A reply-count click does nothing here. No callback is made while
		// clickCallback is null.
		final int position = (Integer) v.getTag();
		final LiveStoreCommentDetailPlus comment = comments.get(position);
		if (R.id.lsdc_root == v.getId()) {

			if(clickCallback != null ){
				clickCallback.clickToDetail(comment);
			}
		} else if (R.id.lsdc_goto_commentxq == v.getId()) {
			if(clickCallback != null ){
				clickCallback.clickToDetail(comment);
			}

		} else if (R.id.lsc_tv_praisenum == v.getId()) {
			if(clickCallback != null ){
				clickCallback.clickPraise(comment);
			}
		} else if (R.id.lsc_tv_commentnum == v.getId()) {

		}
	}

	/**
	 * Uses no adapter state. It asks InputMethodManager to show the keyboard for view, then
	 * toggles the keyboard.
	 */
	public static void showInputMethod(Context mContext,View view){
		InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 2);
		//强制显示或者关闭键盘
		imm.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}


	/**
	 * Stored as the row's tag so a recycled row skips the findViewById lookups.
	 */
	public class ItemViewHolder {
		// 头像
		ImageView civ_head;
		// 评论人名称
		TextView tv_name;
		// 评论内容
		ExpandableTextViewListView lsdc_content;
		// 评论时间
		TextView tv_date;
		// 用户评星
		StarBar lsdc_starbar;
		// 评论标签
		FlowLinearLayout comment_label;
		// 相册图片
		ImageView img1;
		ImageView img2;
		ImageView img3;
		LinearLayout img_ll;
		FrameLayout lsd_img3_fr;
		// 相册张数
		LinearLayout lsdc_img_num_ll;
		TextView lsdc_img_num_tv;
		
		// 赞人数
		TextView tv_praisenum;
		// 评论人数
		TextView tv_commentnum;
		// 商家回复
		LinearLayout lsdc_sub_comment_ll;
		TextView lsdc_goto_commentxq;
		LiveCommentListView lsdc_sub_comm;

	}

	/**
	 * Implemented by the host screen. onClick invokes clickToDetail and clickPraise with the
	 * tapped comment.
	 */
	public interface  IItemClickInterface{
		public  void clickToDetail(LiveStoreCommentDetailPlus commentDto);
		public  void clickPraise(LiveStoreCommentDetailPlus commentDto);
		public  void clickComment(LiveStoreCommentDetailPlus commentDto);
	}

	/**
	 * Linear scan that returns the first comment whose id equals commentId, or null if none does.
	 */
	public LiveStoreCommentDetailPlus getDataForId(String commentId) {
		if(comments==null&&comments.size()==0)
			return null;
		for (LiveStoreCommentDetailPlus livestoreComment : comments) {
			if(livestoreComment.getCommentId().equals(commentId))
				return livestoreComment;
		}
		
		return null;
	}

	/**
	 * Does not notify the view. Visible rows change only when they are next bound.
	 */
	public void setReplyPermission(boolean isReplyPermission) {
		this.isReplyPermission = isReplyPermission;
	}
}
