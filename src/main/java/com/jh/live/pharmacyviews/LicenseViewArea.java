/*
 * A licence panel for a store. The constructor first sets the title and visible sections from a
 * view type (1 to 4). It then requests licence info through the model using a map type and status,
 * and fills in the licence code, validity, level and scope text. Up to four images (licence,
 * maintain, permit, approve) each sit in their own row, and a row is shown only when its URL is
 * non-empty. A successful result is kept in mAptitudeDtos, and onClick uses it to open the tapped
 * image in the image browser. When no image row is shown, view type 1 hides the whole panel and
 * other types show a placeholder instead.
 */
package com.jh.live.pharmacyviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhpicture.imagepreview.activity.JHImageBrowse;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.callbacks.IUnitHomeLicenceInfoCallback;
import com.jh.live.tasks.dtos.results.ResUnitHomeLicenceInfo;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LicenseViewArea extends ALiveStoreView implements
		View.OnClickListener {

	private Context context;

	private TextView tvTitle, tvLicenseNum, tvLicenseLimit, tvLicenseLevel,
			tvScope;

	private LinearLayout llLicence, llMainatin, llPermit, llApprove, llRoot, llPlaceHolder;
	private LinearLayout llContentGroup;
	private ImageView ivLicenceImg, ivMaintin, ivPermit, ivApprove;
	private LiveStoreDetailModel mModel;
	private String mMapType, mStatus;
	/**
	 * Holds the last successful data. Image click listeners are attached only after this is set,
	 * so onClick can read it.
	 */
	private ResUnitHomeLicenceInfo.DataBean mAptitudeDtos;

	private int mViewType;

	public LicenseViewArea(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Divider that stays visible only for view type 1; types 2, 3 and 4 hide it.
	 */
	private View line;

	/**
	 * mapType and storStatus are forwarded unchanged to GetUnitHomeLicenceInfo. viewType is stored
	 * before initView because initView branches on it.
	 */
	public LicenseViewArea(Context context, LiveStoreDetailModel model,
						   int hight, int type, int viewType, String mapType, String storStatus) {
		this(context);
		mModel = model;
		this.hight = hight;
		this.type = type;
		mMapType = mapType;
		mStatus = storStatus;
		mViewType = viewType;
		initView();
		initData();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_area_license_info, this, true);
		line = view.findViewById(R.id.line);

		tvTitle = (TextView) findViewById(R.id.tv_manager_scope_title);
		tvLicenseNum = (TextView) findViewById(R.id.tv_license_num);
		tvLicenseLimit = (TextView) findViewById(R.id.tv_license_limit);
		tvLicenseLevel = (TextView) findViewById(R.id.tv_license_level);
		tvScope = (TextView) findViewById(R.id.tv_scope);
		llLicence = (LinearLayout) findViewById(R.id.ll_licence);
		ivLicenceImg = (ImageView) findViewById(R.id.iv_licence_img);
		llMainatin = (LinearLayout) findViewById(R.id.ll_mainatin);
		ivMaintin = (ImageView) findViewById(R.id.iv_maintain_img);
		llPermit = (LinearLayout) findViewById(R.id.ll_permit);
		ivPermit = (ImageView) findViewById(R.id.iv_permit_img);
		llApprove = (LinearLayout) findViewById(R.id.ll_approve);
		ivApprove = (ImageView) findViewById(R.id.iv_approve_img);
		llContentGroup = (LinearLayout) findViewById(R.id.ll_content_group);
		llPlaceHolder = (LinearLayout) findViewById(R.id.ll_placeholder);
		llRoot = (LinearLayout) findViewById(R.id.ll_root);
		// The title is made visible for every type. A type outside 1 to 4 keeps the layout's own
		// title text, content group and divider.
		tvTitle.setVisibility(View.VISIBLE);
		if (mViewType == 1){
			tvTitle.setText(R.string.entity_responsiblity_license_title);
			tvTitle.setVisibility(View.VISIBLE);
			llContentGroup.setVisibility(View.GONE);
		} else if (mViewType == 2){
			tvTitle.setText(R.string.entity_use_company_license_title);
			tvTitle.setVisibility(View.VISIBLE);
			llContentGroup.setVisibility(View.GONE);
			line.setVisibility(GONE);
		} else if (mViewType == 3){
			tvTitle.setText(R.string.entity_license_info_title);
			tvTitle.setVisibility(View.VISIBLE);
			// Type 3 is the only type that shows the text content group (number, validity, level,
			// scope); the others show just images.
			llContentGroup.setVisibility(View.VISIBLE);
			line.setVisibility(GONE);
		} else if (mViewType == 4){
			tvTitle.setText(R.string.entity_dropstore_company_license_title);
			tvTitle.setVisibility(View.VISIBLE);
			llContentGroup.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
	}

	private void initData() {
		getData();

	}

	private void getData() {
		mModel.GetUnitHomeLicenceInfo(mMapType, mStatus, new IUnitHomeLicenceInfoCallback() {
			@Override
			public void businessScopeSuccess(ResUnitHomeLicenceInfo unitHomeLicenceInfo) {
				setData(unitHomeLicenceInfo);
			}

			@Override
			public void businessScopeFail(String msg, boolean isNoNetWork) {

			}


		});
	}

	private void setData(ResUnitHomeLicenceInfo emAptitudeDto) {
		// An unsuccessful response or null data returns before any view changes. The fail callback
		// is empty, so the panel then keeps its initView state.
		if (!emAptitudeDto.isIsSuccess() || emAptitudeDto.getData() == null){
			return;
		}
		ResUnitHomeLicenceInfo.DataBean emAptitudeDtos = emAptitudeDto.getData();
		mAptitudeDtos = emAptitudeDtos;
		// Text fields with null values keep their layout text.
		if (emAptitudeDtos.getLicenceCode() != null) {
			tvLicenseNum.setText(emAptitudeDtos.getLicenceCode());
		}
		if (emAptitudeDtos.getLicenceTime() != null) {
			tvLicenseLimit.setText(emAptitudeDtos.getLicenceTime());
		}
		if (emAptitudeDtos.getLicenceLevel() != null) {
			tvLicenseLevel.setText(emAptitudeDtos.getLicenceLevel());
		}
		if (emAptitudeDtos.getAptitudeScope() != null) {
			tvScope.setText(emAptitudeDtos.getAptitudeScope());
		}

		// A row is shown, loaded and made clickable only for a non-null, non-empty URL. An empty
		// string hides the row just like null does.
		if (emAptitudeDtos.getLicenceImg() != null
				&& emAptitudeDtos.getLicenceImg().length() > 0) {
			llLicence.setVisibility(View.VISIBLE);
			// Uses the same placeholder while loading and on load error, with corners rounded by
			// 4.
			JHImageLoader.with(context)
					.placeHolder(R.drawable.ic_entity_placeholder)
					.error(R.drawable.ic_entity_placeholder)
					.rectRoundCorner(4)
					.url(emAptitudeDtos.getLicenceImg()).into(ivLicenceImg);
			ivLicenceImg.setOnClickListener(this);
		} else {
			llLicence.setVisibility(View.GONE);
		}

		if (emAptitudeDtos.getMaintainImg() != null
				&& emAptitudeDtos.getMaintainImg().length() > 0) {
			llMainatin.setVisibility(View.VISIBLE);
			JHImageLoader.with(context)
					.placeHolder(R.drawable.ic_entity_placeholder)
					.error(R.drawable.ic_entity_placeholder)
					.rectRoundCorner(4)
					.url(emAptitudeDtos.getMaintainImg()).into(ivMaintin);
			ivMaintin.setOnClickListener(this);
		} else {
			llMainatin.setVisibility(View.GONE);
		}

		if (emAptitudeDtos.getPermitImg() != null
				&& emAptitudeDtos.getPermitImg().length() > 0) {
			llPermit.setVisibility(View.VISIBLE);
			JHImageLoader.with(context)
					.placeHolder(R.drawable.ic_entity_placeholder)
					.error(R.drawable.ic_entity_placeholder)
					.rectRoundCorner(4)
					.url(emAptitudeDtos.getPermitImg()).into(ivPermit);
			ivPermit.setOnClickListener(this);
		} else {
			llPermit.setVisibility(View.GONE);
		}

		if (emAptitudeDtos.getApproveImg() != null
				&& emAptitudeDtos.getApproveImg().length() > 0) {
			llApprove.setVisibility(View.VISIBLE);
			JHImageLoader.with(context)
					.placeHolder(R.drawable.ic_entity_placeholder)
					.error(R.drawable.ic_entity_placeholder)
					.rectRoundCorner(4)
					.url(emAptitudeDtos.getApproveImg()).into(ivApprove);
			ivApprove.setOnClickListener(this);
		} else {
			llApprove.setVisibility(View.GONE);
		}

		// Example: all four URLs empty makes all rows GONE. Type 1 then hides the root, while type
		// 3 keeps the root and shows the placeholder. If any one row is visible, the root is shown
		// and the placeholder is left untouched.
		if (llLicence.getVisibility() == View.GONE &&
				llMainatin.getVisibility() == View.GONE &&
				llPermit.getVisibility() == View.GONE &&
				llApprove.getVisibility() == View.GONE){
			if (mViewType == 1){
				llRoot.setVisibility(View.GONE);
			} else {
				llRoot.setVisibility(View.VISIBLE);
				llPlaceHolder.setVisibility(VISIBLE);
			}
		} else {
			llRoot.setVisibility(View.VISIBLE);
		}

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

	@Override
	public void onClick(View v) {
		// A fresh single-item list, so the browser opens only the image that was tapped.
		List<String> imgs = new ArrayList<>();
		if (v.getId() == R.id.iv_licence_img) {
			imgs.add(mAptitudeDtos.getLicenceImg());
			JHImageBrowse.with(context).src(imgs).create();
		} else if (v.getId() == R.id.iv_maintain_img) {
			imgs.add(mAptitudeDtos.getMaintainImg());
			JHImageBrowse.with(context).src(imgs).create();
		} else if (v.getId() == R.id.iv_permit_img) {
			imgs.add(mAptitudeDtos.getPermitImg());
			JHImageBrowse.with(context).src(imgs).create();
		} else if (v.getId() == R.id.iv_approve_img) {
			imgs.add(mAptitudeDtos.getApproveImg());
			JHImageBrowse.with(context).src(imgs).create();
		}
	}

}
