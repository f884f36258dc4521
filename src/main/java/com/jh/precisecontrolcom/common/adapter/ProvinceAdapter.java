/*
 * Fills a popup list with menu items, each row showing the icon from the item's icon number and
 * the item's name. Row views are reused through a ViewHolder stored in the view's tag, and the
 * rounded shape is set only when a row is first inflated. Click handling for each row is handed to
 * the placer template component on every bind.
 */
package com.jh.precisecontrolcom.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.precisecontrolcom.common.impl.MapControlAbstract;
import com.jh.precisecontrolcom.common.utils.ShapeViewUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater layoutInflater;
	private List<JHMenuItem> provinceBeanList;
	private MapControlAbstract mView;
	

	public ProvinceAdapter(Context context,
			List<JHMenuItem> provinceBeanList) {
		this.context = context;
		this.provinceBeanList = provinceBeanList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return provinceBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return provinceBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and styles a row only when there is no reused view. The shape is the same for
		// every item, so it is set once here rather than on each bind.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_popup_action_popup_layout, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.text_name);
			holder.imageView = (ImageView) convertView.findViewById(R.id.simple_image);
			holder.parent = convertView.findViewById(R.id.llayout_parent);
			ShapeViewUtils.setViewShape(context, holder.parent, 8, 2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		JHMenuItem provinceBean = provinceBeanList.get(position);

		// The icon URL is the item's icon number, loaded square and sized to a 22dp width, with a
		// default image shown until it loads.
		JHImageLoader.with(context).asSquare().url(provinceBean.getIconum()).toAdaptWidth(TextUtil.dp2px(context,22)).placeHolder(R.drawable.icon_image_defalt).into(holder.imageView);
		TextUtil.setTextViewValue(holder.text, provinceBean.getName(),"");
		
		// Looks up the placer template component on each bind. When it is missing, the row gets no
		// click listener from this adapter.
		IrectangleTwoStagePlacerData implIntance = (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl("placerTemplate","IrectangleTwoStagePlacerData",null);
		if(implIntance != null){
			implIntance.setClickListener(convertView, provinceBean);
		}
		
		return convertView;
		
	}


	/**
	 * Caches the row's views so a reused row skips findViewById.
	 */
	class ViewHolder {
		TextView text;
		ImageView imageView;
		View parent;
	}
	
	
}
