/*
 * Binds a list of map annotation entries to store rows for a ListView. The caller hands a whole
 * list to refreshData, and getView then fills one recycled row per entry: image, name, four yes/no
 * badges, watch and praise counts, category, area and a formatted distance. changeDiatanceNew
 * turns the distance text into a display string, and getGovGradeImg maps grade strings to
 * drawables for setLevelImage. The adapter holds the caller's own list, not a copy, so clearData
 * empties the caller's list too.
 */
package com.jh.live.demon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.pelmedor.commonlib.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DemonLiveStoreAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Starts as an empty list so getCount and getView work before any refresh; refreshData
	 * replaces it with the caller's reference.
	 */
	private List<ChangeMapCommonData.MapAnnotationListBean> mDatas;
	private LayoutInflater mInflater;

	public DemonLiveStoreAdapter(Context context) {
		mContext = context;
		mDatas = new ArrayList<ChangeMapCommonData.MapAnnotationListBean>();
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Empties the held list in place and, unlike refreshData, sends no change notification.
	 */
	public void clearData() {
		if (mDatas != null) {
			mDatas.clear();
		}
	}

	/**
	 * Keeps the given list by reference and notifies observers so the list view redraws; a null
	 * list makes getCount return 0.
	 */
	public void refreshData(
			List<ChangeMapCommonData.MapAnnotationListBean> datas) {
		mDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public ChangeMapCommonData.MapAnnotationListBean getItem(
			int position) {
		// Positions at or past the end return null instead of throwing.
		return position < mDatas.size() ? mDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		ChangeMapCommonData.MapAnnotationListBean dto = getItem(position);
		// Inflates the row and looks up its child views only when there is no recycled row; the
		// holder is stored as the tag so later calls skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.layout_bottom_list_item,
					null);
			holder.riv_live_store_img = (ImageView) convertView
					.findViewById(R.id.bottom_live_store_img);
			holder.iv_camera = (ImageView) convertView
					.findViewById(R.id.iv_camera);
			holder.tv_store_name = (TextView) convertView
					.findViewById(R.id.tv_store_name);
			holder.tv_you = (TextView) convertView.findViewById(R.id.tv_you);
			holder.tv_xiao = (TextView) convertView.findViewById(R.id.tv_xiao);
			holder.tv_tuan = (TextView) convertView.findViewById(R.id.tv_tuan);
			holder.tv_lao = (TextView) convertView.findViewById(R.id.tv_lao);
			holder.tv_watch = (TextView) convertView
					.findViewById(R.id.tv_watch);
			holder.tv_praise = (TextView) convertView
					.findViewById(R.id.tv_praise);
			holder.tv_category = (TextView) convertView
					.findViewById(R.id.tv_category);
			holder.tv_area = (TextView) convertView.findViewById(R.id.tv_area);
			holder.tv_distance = (TextView) convertView
					.findViewById(R.id.tv_distance);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Loads the store image with rounded corners, showing one drawable while loading and
		// another if the load fails.
		JHImageLoader.with(mContext)
				.url(dto.getEmImage())
				.rectRoundCorner(4)
				.placeHolder(
						R.drawable.bg_list_item_defalt)
				.error(R.drawable.bg_store_list_default)
				.into(holder.riv_live_store_img);
		// Every view is set on each call, hidden ones included, because a recycled row still
		// carries the state of the entry it showed before.
		holder.iv_camera.setVisibility(View.GONE);;
		holder.tv_store_name.setText(dto.getEmName());
		// Each badge is shown only when its flag is exactly the string "1"; any other value, null
		// included, hides it.
		if("1".equals(dto.getIsCanUseCoupon())){
			holder.tv_you.setVisibility(View.VISIBLE);;
		} else {
			holder.tv_you.setVisibility(View.GONE);
		}
		if("1".equals(dto.getIsCanUseConsumerCoupon())){
			holder.tv_xiao.setVisibility(View.VISIBLE);
		} else {
			holder.tv_xiao.setVisibility(View.GONE);
		}
		if("1".equals(dto.getIsGroupMeals())){
			holder.tv_tuan.setVisibility(View.VISIBLE);;
		} else {
			holder.tv_tuan.setVisibility(View.GONE);;
		}
		if("1".equals(dto.getIsOldBrand())){
			holder.tv_lao.setVisibility(View.VISIBLE);;
		} else {
			holder.tv_lao.setVisibility(View.GONE);;
		}
		holder.tv_watch.setText(String.valueOf(dto.getWatchNum()));
		holder.tv_praise.setText(String.valueOf(dto.getPraiseNum()));
		// An empty or null type falls back to a fixed placeholder label.
		if(TextUtils.isEmpty(dto.getRestaurantType())){
			holder.tv_category.setText("品类");
		} else {
			holder.tv_category.setText(dto.getRestaurantType());
		}
		holder.tv_area.setText(dto.getEmArea());
		holder.tv_distance.setText(changeDiatanceNew(dto.getDistance()));
		return convertView;
	}
	/**
	 * Parses the distance text and formats it: below 1000 as a whole number with "m", e.g. "850.4"
	 * gives "850m"; from 1000 up as the value divided by 1000 to one decimal with "km", e.g.
	 * "1234" gives "1.2km". Null or non-numeric text throws NumberFormatException, and NaN matches
	 * neither branch, so it returns null.
	 */
	private String changeDiatanceNew(String distance) {
		double parseDouble = Double.parseDouble(distance);
		String realDistance = null;
		if (parseDouble < 1000) {
			DecimalFormat zheng = new DecimalFormat("0");
			realDistance = zheng.format(parseDouble) + "m";
		} else if (parseDouble >= 1000) {
			DecimalFormat xiao = new DecimalFormat("0.0");
			realDistance = xiao.format(parseDouble / 1000) + "km";
		}
		return realDistance;
	}
	/**
	 * Does nothing for an empty level; otherwise shows the drawable for the trimmed level, or
	 * hides the image when getGovGradeImg finds no match.
	 */
	private void setLevelImage(ImageView img, String level) {
		if (!TextUtils.isEmpty(level)) {
			int drawable = getGovGradeImg(level.trim());
			if (drawable != 0) {
				img.setImageResource(drawable);
			} else {
				img.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Checks the grade against fixed keys in order and returns the first matching drawable id:
	 * "A|1" to "C|3" give icon_star drawables, "A|A" to "C|C" give icon_face drawables, and "1" to
	 * "5" give the numbered star drawables. Any other string, null included, returns 0, which
	 * setLevelImage treats as no image.
	 */
	public static int getGovGradeImg(String govGrade) {
		return "A|1".equals(govGrade) ? 
				R.drawable.icon_star_a1 : "A|2".equals(govGrade) ? 
				R.drawable.icon_star_a2 : "A|3".equals(
						govGrade) ? R.drawable.icon_star_a3 : "B|1".equals(
								govGrade) ? R.drawable.icon_star_b1 : 
									"B|2".equals(govGrade) ? R.drawable.icon_star_b2
											: "B|3".equals(govGrade) ? R.drawable.icon_star_b3
													: "C|1".equals(govGrade) ? R.drawable.icon_star_c1
															: "C|2".equals(govGrade) ? R.drawable.icon_star_c2
																	: "C|3".equals(govGrade) ? R.drawable.icon_star_c3
																			: "A|A".equals(govGrade) ? R.drawable.icon_face_a_smile
																					: "A|B".equals(govGrade) ? R.drawable.icon_face_a_normal
																							: "A|C".equals(govGrade) ? R.drawable.icon_face_a_cry
																									: "B|A".equals(govGrade) ? R.drawable.icon_face_b_smile
																											: "B|B".equals(govGrade) ? R.drawable.icon_face_b_normal
																													: "B|C".equals(govGrade) ? R.drawable.icon_face_b_cry
																															: "C|A".equals(govGrade) ? R.drawable.icon_face_c_smile
																																	: "C|B".equals(govGrade) ? R.drawable.icon_face_c_normal
																																			: "C|C".equals(govGrade) ? R.drawable.icon_face_c_cry
																																					: "1".equals(govGrade) ? R.drawable.icon_star_one
																																							: "2".equals(govGrade) ? R.drawable.icon_star_two
																																									: "3".equals(govGrade) ? R.drawable.icon_star_three
																																											: "4".equals(govGrade) ? R.drawable.icon_star_four
																																													: "5".equals(govGrade) ? R.drawable.icon_star_five
																																															: 0;
	}

	/**
	 * Caches one row's child views so getView looks them up once per inflated row.
	 */
	private class ViewHolder {
		ImageView riv_live_store_img;
		ImageView iv_camera;
		TextView tv_store_name;
		TextView tv_you;
		TextView tv_xiao;
		TextView tv_tuan;
		TextView tv_lao;
		TextView tv_watch;
		TextView tv_praise;
		TextView tv_category;
		TextView tv_area;
		TextView tv_distance;
	}
}
