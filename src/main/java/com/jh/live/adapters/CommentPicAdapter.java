/*
 * Supplies square grid cells for comment pictures, optionally with a trailing "add" cell and a
 * delete button on each picture. When the add option is set, the ADD_PIC_TAG marker is kept as the
 * last entry of the path list. addImages inserts new paths ahead of that marker, and getAllImage
 * and getImagesCount leave the marker out. Tapping a delete button removes every entry with that
 * path and then passes the remaining images to IOnImageDeleteListener. Cell size is derived from
 * the screen width by initWidthHeight and applied when a cell is inflated.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jh.common.app.application.AppSystem;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.utils.DisplayUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class CommentPicAdapter extends BaseAdapter {

	/**
	 * 添加图片的tag
	 */
	public static final String ADD_PIC_TAG = "add_pic";
	private Context mContext;
	private List<String> mDatas;
	private LayoutInflater mInflater;
	/**
	 * When true, the last element of mDatas is ADD_PIC_TAG; getAllImage, addImages and
	 * getImagesCount all depend on this.
	 */
	private boolean mIsHaveAdd;
	private boolean mIsHaveDelete;
	private IOnImageDeleteListener mCallback;
	/**
	 * Cell width in pixels; height is always set equal to it, so cells are square.
	 */
	private int width;
	private int height;

	public CommentPicAdapter(Context context, IOnImageDeleteListener callback) {
		// The short form enables both the add cell and the delete buttons.
		init(context, true, true, callback);
	}

	public CommentPicAdapter(Context context, boolean isHaveAdd, boolean isHaveDelete, IOnImageDeleteListener callback) {
		init(context, isHaveAdd, isHaveDelete, callback);
	}

	private void init(Context context, boolean isHaveAdd, boolean isHaveDelete, IOnImageDeleteListener callback) {
		mContext = context;
		mDatas = new ArrayList<String>();
		mIsHaveAdd = isHaveAdd;
		mIsHaveDelete = isHaveDelete;
		if (mIsHaveAdd) {
			// With no images yet, the list holds only the marker, so getCount is 1 and the grid
			// shows a single add cell.
			mDatas.add(ADD_PIC_TAG);
		}
		mCallback = callback;

		mInflater = LayoutInflater.from(context);
		// Default layout: three columns with 96dp of total horizontal margin.
		initWidthHeight(3, 96);
	}

	/**
	 * 随着屏幕的大小不同，同一份布局展示出来的效果是有大小的差别的。
	 * 
	 * @param columnNum
	 * @param marginSize
	 */
	public void initWidthHeight(int columnNum, int marginSize) {
		// If getScreenWidth returns 1080 and dip2px(96) returns 288, each cell is (1080 - 288) / 3
		// = 264 pixels wide and high. The new size reaches only cells inflated after this call.
		width = height = DisplayUtils.getScreenWidth(mContext);
		width -= DisplayUtils.dip2px(mContext, marginSize);
		width /= columnNum;
		height = width;
	}

	public List<String> getAllImage() {
		// Returns a subList view rather than a copy, so a later add or remove on mDatas makes
		// further use of the returned list fail.
		return mIsHaveAdd ? mDatas.subList(0, mDatas.size() - 1) : mDatas;
	}

	public void addImages(List<String> pics) {
		// Inserts just before the add marker; for [a, add], index is 1 and the result is [a,
		// new..., add]. The clamp to 0 matters only if the list is empty while the add option is
		// set.
		int index = mIsHaveAdd ? (mDatas.size() - 1) : mDatas.size();
		if (index < 0) {
			index = 0;
		}
		mDatas.addAll(index, pics);
		notifyDataSetChanged();

	}

	private void removeImage(String imgPath) {
		// Walks backwards so that removing an element does not skip the next one; all duplicates
		// of the path are removed.
		for (int i = mDatas.size() - 1; i >= 0; i--) {
			if (imgPath.equals(mDatas.get(i))) {
				mDatas.remove(i);
			}
		}
		notifyDataSetChanged();
	}

	public int getImagesCount() {
		// Excludes the add marker from the count.
		return mIsHaveAdd ? mDatas.size() - 1 : mDatas.size();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public String getItem(int position) {
		return position < mDatas.size() ? mDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final String picPath = getItem(position);
		final ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_comment_pic, null);
			// Size is set only when a cell is inflated; recycled cells keep the size they were
			// created with.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, height);
			convertView.setLayoutParams(params);
			holder.riv_comment_pic = (ImageView) convertView.findViewById(R.id.riv_comment_pic);
			ViewGroup.LayoutParams picParams = holder.riv_comment_pic.getLayoutParams();
			picParams.height = height;
			picParams.width = width;
			holder.riv_comment_pic.setLayoutParams(picParams);
			holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null or empty path is treated as a picture, not as the add cell.
		if (!TextUtils.isEmpty(picPath) && picPath.equals(ADD_PIC_TAG)) {
			// 显示为“加”图片
			JHImageLoader.with(mContext).url(R.drawable.img_add_pic).rectRoundCorner(4).override(100, 100).into(holder.riv_comment_pic);
			// INVISIBLE keeps the add cell's layout the same as a picture cell.
			holder.iv_delete.setVisibility(View.INVISIBLE);
		} else {
			// 图片显示
			String shopLogoUrl = DisplayUtils.getImageThumbnail(picPath, DisplayUtils.dip2px(AppSystem.getInstance().getContext(), width),
					DisplayUtils.dip2px(AppSystem.getInstance().getContext(), height));
			// The picture is loaded with rounded corners, with the store-list default drawable
			// shown while loading and on error.
			JHImageLoader.with(mContext).url(shopLogoUrl).rectRoundCorner(4).placeHolder(R.drawable.bg_store_list_default)
					.error(R.drawable.bg_store_list_default).into(holder.riv_comment_pic);

			if (mIsHaveDelete) {
				holder.iv_delete.setVisibility(View.VISIBLE);
				// The path is stored in the tag so that the click deletes whatever the recycled
				// cell currently shows.
				holder.iv_delete.setTag(picPath);
				holder.iv_delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String imgPath = v.getTag().toString();
						// Removal happens before the callback, so the listener receives the images
						// that remain.
						removeImage(imgPath);

						if (mCallback != null) {
							mCallback.onImageDelete(getAllImage());
						}
					}
				});
			} else {
				// Without delete support, the button is removed from the layout entirely.
				holder.iv_delete.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView riv_comment_pic;
		ImageView iv_delete;
	}

	public interface IOnImageDeleteListener {
		void onImageDelete(List<String> images);
	}
}
