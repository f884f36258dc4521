/*
 * Backs a ListView of store cards using the view-holder pattern. The adapter owns its list:
 * refreshData replaces the contents, addData appends a page, and clearData empties it without
 * notifying. getView inflates a row and caches its views once. On every call it then sets the
 * picture, camera status icon, name, rating image, watch and praise counts, category, area and
 * distance from the IntegralStoreDto at that position.
 */
package com.jh.live.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.IntegralStoreDto;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表 Adapter
 */

public class IntegralStoreAdapter extends BaseAdapter {
	private List<IntegralStoreDto> mDatas;
	private Context context;
	private LayoutInflater mInflater;

	public IntegralStoreAdapter(Context context) {
		this.context = context;
		mDatas = new ArrayList<>();
		this.mInflater = LayoutInflater.from(context);
	}

	/**
	 * No notifyDataSetChanged is called here, so the ListView keeps showing the old rows until the
	 * next notify.
	 */
	public void clearData(){
		mDatas.clear();
	}
	
	/**
	 * Items are copied into the adapter's own list, so later changes to the caller's list are not
	 * seen. A null or empty argument leaves the adapter empty and still triggers a redraw.
	 */
	public void refreshData(List<IntegralStoreDto> mDatas) {
		if (this.mDatas.size()>0) {
			this.mDatas.clear();
		}
		if (null != mDatas && mDatas.size() > 0) {
			this.mDatas.addAll(mDatas);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * A null or empty page is ignored and causes no redraw.
	 */
	public void addData(List<IntegralStoreDto> mDatas) {
		if (null == mDatas || mDatas.size() == 0) {
			return;
		}
		this.mDatas.addAll(mDatas);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public IntegralStoreDto getItem(int position) {
		// Positions past the end return null instead of throwing. Negative positions still reach
		// List.get.
		if (position < mDatas.size()) {
			return mDatas.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		IntegralStoreDto sid = getItem(position);
		// A null view means there is no row to recycle, so the row is inflated and its holder is
		// stored as the tag. Otherwise the holder is taken from the tag. Every field below must be
		// set on each call so it overwrites what the recycled row showed.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = mInflater.inflate(R.layout.item_inte_istore, null);
			viewHolder.inte_istore_storeimg = (ImageView) view.findViewById(R.id.inte_istore_storeimg);
			viewHolder.inte_istore_camera = (ImageView) view.findViewById(R.id.inte_istore_camera);
			viewHolder.inte_istore_storename = (TextView) view.findViewById(R.id.inte_istore_storename);
			viewHolder.inte_istore_type = (TextView) view.findViewById(R.id.inte_istore_type);
			viewHolder.inte_istore_iv_level = (ImageView) view.findViewById(R.id.inte_istore_iv_level);
			viewHolder.inte_istore_tv_level_null = (TextView) view.findViewById(R.id.inte_istore_tv_level_null);
			viewHolder.inte_istore_tv_watch = (TextView) view.findViewById(R.id.inte_istore_tv_watch);
			viewHolder.inte_istore_tv_praise = (TextView) view.findViewById(R.id.inte_istore_tv_praise);
			viewHolder.inte_istore_tv_category = (TextView) view.findViewById(R.id.inte_istore_tv_category);
			viewHolder.inte_istore_tv_area = (TextView) view.findViewById(R.id.inte_istore_tv_area);
			viewHolder.inte_istore_tv_distance = (TextView) view.findViewById(R.id.inte_istore_tv_distance);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		JHImageLoader.with(context)
				.url(sid.getStorePicUrl())
				.rectRoundCorner(4)
				.placeHolder(R.drawable.bg_store_list_default)
				.error(R.drawable.bg_store_list_default)
				.into(viewHolder.inte_istore_storeimg);
		
		viewHolder.inte_istore_camera.setVisibility(View.VISIBLE);
		// Status 1 shows the camera icon, 2 the partial icon and 3 the no-camera icon. Status 4
		// and any other value hide the view, and the no-camera drawable is still set on it.
		int drawableId = R.drawable.icon_camera_no; 
		if (sid.getEquipmentStatus()== 1) {
			drawableId = R.drawable.icon_camera;
		} else if (sid.getEquipmentStatus() == 2) {
			drawableId = R.drawable.icon_camera_part;
		} else if (sid.getEquipmentStatus() == 3) {
			drawableId = R.drawable.icon_camera_no;
		} else if (sid.getEquipmentStatus() == 4) {
			viewHolder.inte_istore_camera.setVisibility(View.GONE);
		} else {
			viewHolder.inte_istore_camera.setVisibility(View.GONE);
		}
		viewHolder.inte_istore_camera.setImageResource(drawableId);
		viewHolder.inte_istore_storename.setText(sid.getStoreName());
		
		// An empty level shows the placeholder text and hides the rating image. In that case
		// setLevelImage returns without touching the image.
		if (TextUtils.isEmpty(sid.getLevel())) {
			viewHolder.inte_istore_tv_level_null.setVisibility(View.VISIBLE);
			viewHolder.inte_istore_iv_level.setVisibility(View.GONE);
		} else {
			viewHolder.inte_istore_tv_level_null.setVisibility(View.GONE);
			viewHolder.inte_istore_iv_level.setVisibility(View.VISIBLE);
		}
		setLevelImage(viewHolder.inte_istore_iv_level, sid.getLevel());
		viewHolder.inte_istore_tv_watch.setText(String.valueOf(sid.getWatchNum()));
		viewHolder.inte_istore_tv_praise.setText(String.valueOf(sid.getPraiseNum()));
		// An empty restaurant type falls back to the default text "品类".
		if (TextUtils.isEmpty(sid.getRestaurantType())) {
			viewHolder.inte_istore_tv_category.setText("品类");
		}else {
			viewHolder.inte_istore_tv_category.setText(sid.getRestaurantType());	
		}
		// The integral badge shows only when getIsIntergral() is exactly 1.
		if (sid.getIsIntergral()==1) {
			viewHolder.inte_istore_type.setVisibility(View.VISIBLE);
		} else {
			viewHolder.inte_istore_type.setVisibility(View.GONE);
		}
		viewHolder.inte_istore_tv_area.setText(sid.getArea());
		viewHolder.inte_istore_tv_distance.setText(sid.getDistance());
		return view;
	}

	private class ViewHolder{
		ImageView inte_istore_storeimg;
		ImageView inte_istore_camera;
		TextView inte_istore_storename;
		TextView inte_istore_type;

		ImageView inte_istore_iv_level;
		TextView inte_istore_tv_level_null;
		TextView inte_istore_tv_watch;
		TextView inte_istore_tv_praise;
		TextView inte_istore_tv_category;
		TextView inte_istore_tv_area;
		TextView inte_istore_tv_distance;
	}
	
	/**
	 * level is "grade|stars", e.g. "b|2" gives icon_level_b_2. Grade is case-insensitive. Stars
	 * must be exactly "1" to "3", else the image is cleared. A level without "|" also clears
	 * it.
	 */
	private void setLevelImage(ImageView img,String level){
		if(!TextUtils.isEmpty(level)){
			// The image is cleared first, so a grade other than a, b or c also leaves it empty.
			img.setImageDrawable(null);
			// level 格式为 "等级|星数"
			String str[]=level.split("\\|");
			if(str.length<2){
				return;
			}
			if(str[0].equalsIgnoreCase("a")){
				if(str[1].equals("1")){
					img.setImageResource(R.drawable.icon_level_a_1);
				}else if(str[1].equals("2")){
					img.setImageResource(R.drawable.icon_level_a_2);
				}else if(str[1].equals("3")){
					img.setImageResource(R.drawable.icon_level_a_3);
				}
			}else if(str[0].equalsIgnoreCase("b")){
				if(str[1].equals("1")){
					img.setImageResource(R.drawable.icon_level_b_1);
				}else if(str[1].equals("2")){
					img.setImageResource(R.drawable.icon_level_b_2);
				}else if(str[1].equals("3")){
					img.setImageResource(R.drawable.icon_level_b_3);
				}
			}else if(str[0].equalsIgnoreCase("c")){
				if(str[1].equals("1")){
					img.setImageResource(R.drawable.icon_level_c_1);
				}else if(str[1].equals("2")){
					img.setImageResource(R.drawable.icon_level_c_2);
				}else if(str[1].equals("3")){
					img.setImageResource(R.drawable.icon_level_c_3);
				}
			}
		}
		
	}

}
