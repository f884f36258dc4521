/*
 * Shows an entity's responsible unit (maintain name) and using unit (manager name), fetched
 * through the model's getElevarorUnit callback. View type 1 shows the top and bottom dividers,
 * type 2 shows only the thin top divider, and any other type shows neither. The dividers are
 * applied in initView and again in the success callback when at least one unit row is shown.
 * Neither path hides them, so for types 1 and 2 they stay visible even when both units are empty.
 * Fetch failures are ignored.
 */
package com.jh.live.pharmacyviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.callbacks.IEntityCompanyInfoCallback;
import com.jh.live.tasks.dtos.results.EntityCompanyInfoDto;
import com.pelmedor.commonlib.R;

public class EntityCompanyInfoView extends ALiveStoreView{

	private LinearLayout llResponsiblityUntis, llUseUntis;
	private TextView tvResponsiblityUntis, tvUseUntis, tvResponsiblityUntisNick, tvUseUnitsNick;
	private Context context;
	private View lineTop, lineBottom, lineTop1dp;
	private LiveStoreDetailModel mModel;
	private int mViewType;

	public EntityCompanyInfoView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * viewType is stored before initView runs, because initView reads mViewType to choose the
	 * dividers.
	 */
	public EntityCompanyInfoView(Context context, LiveStoreDetailModel model,
								 int hight, int type, int viewType) {
		this(context);
		mModel = model;
		this.hight = hight;
		this.type = type;
		mViewType = viewType;

		initView();
		initData();
	}

	private void initView() {
		LayoutInflater.from(context).inflate(
				R.layout.view_entity_company_info, this, true);
		tvResponsiblityUntis = (TextView) findViewById(R.id.tv_responsiblity_untis);
		tvUseUntis = (TextView) findViewById(R.id.tv_use_untis);
		tvResponsiblityUntisNick = (TextView) findViewById(R.id.tv_responsiblity_untis_nick);
		tvUseUnitsNick = (TextView) findViewById(R.id.tv_use_untis_nick);
		llResponsiblityUntis = (LinearLayout) findViewById(R.id.ll_responsiblity_untis);
		llUseUntis = (LinearLayout) findViewById(R.id.ll_use_untis);
		lineTop = findViewById(R.id.line_top);
		lineBottom = findViewById(R.id.line_bottom);
		lineTop1dp = findViewById(R.id.line_top_1dp);


		// Dividers are shown immediately, before any data arrives.
		if (mViewType == 1){
			lineTop.setVisibility(View.VISIBLE);
			lineBottom.setVisibility(View.VISIBLE);
		} else if(mViewType == 2){
			lineTop1dp.setVisibility(View.VISIBLE);
		}

	}

	private void initData() {
		getData();
	}

	private void getData() {
		mModel.getElevarorUnit(new IEntityCompanyInfoCallback() {
			@Override
			public void entityCompanySuccess(EntityCompanyInfoDto entityCompanyInfoDto) {
				// Both flags start true and each turns false when its name is null or empty, and
				// that row is hidden.
				boolean isShowResponsiblityUntis = true;
				boolean isShowUserUnits = true;
				// A null data payload leaves both rows as the layout declares them.
				if (null != entityCompanyInfoDto.getData()){
					//负责单位
					if (entityCompanyInfoDto.getData().getMaintainName() != null
							&& entityCompanyInfoDto.getData().getMaintainName().length() > 0){
						tvResponsiblityUntis.setText(entityCompanyInfoDto.getData().getMaintainName());
						llResponsiblityUntis.setVisibility(View.VISIBLE);
					} else{
						isShowResponsiblityUntis = false;
						llResponsiblityUntis.setVisibility(View.GONE);
					}

					//使用单位
					if (entityCompanyInfoDto.getData().getManagerName() != null
							&& entityCompanyInfoDto.getData().getManagerName().length() > 0){
						tvUseUntis.setText(entityCompanyInfoDto.getData().getManagerName());
						llUseUntis.setVisibility(View.VISIBLE);
					} else{
						isShowUserUnits = false;
						llUseUntis.setVisibility(View.GONE);
					}


					// Example: an empty maintain name with a manager name of "X" hides the
					// responsible row, shows the use row, and keeps the dividers for the current
					// view type.
					if (isShowResponsiblityUntis || isShowUserUnits){
						if (mViewType == 1){
							lineTop.setVisibility(View.VISIBLE);
							lineBottom.setVisibility(View.VISIBLE);
						} else if(mViewType == 2){
							lineTop1dp.setVisibility(View.VISIBLE);
						}
					}
				}

			}

			@Override
			public void entityCompanyfail(String msg, boolean isNetError) {

			}
		});
	}

	@Override
	public void onViewCreate() {

	}

	@Override
	public void onViewResume() {

	}

	@Override
	public void onViewStop() {

	}

	@Override
	public void onViewDestory() {

	}
}
