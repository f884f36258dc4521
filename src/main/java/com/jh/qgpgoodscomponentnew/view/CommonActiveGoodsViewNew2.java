/*
 * Drives the bottom purchase bar of the goods detail screen: it shows the goods' status and
 * whether it can be bought, and routes taps on that bar. The constructor finds the views, renders
 * the state from the shared QGPGoodsDetailsModel and attaches itself as the click listener, in
 * that order. Later, updateCheckAfterUI runs the same rendering again. The cart and buy taps
 * either open ShoppingCartPopView2 for goods with attributes or specs, or call the controller
 * directly. Taps on the no-stock status request a change of the arrival-remind state, and
 * setMyGoodsRemind applies the outcome it is given to the bar.
 */
package com.jh.qgpgoodscomponentnew.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.framework.interfaces.InitViews;
import com.jh.qgp.collect.CollectContacts;
import com.jh.qgp.core.CoreApi;
import com.jh.qgp.goods.callback.CurrentGoodsStateView;
import com.jh.qgp.goods.dto.GoodsNotice;
import com.jh.qgpgoodscomponentnew.activity.QGPGoodsDetailNewActivity;
import com.jh.qgpgoodscomponentnew.control.QGPGoodsDetailsController;
import com.jh.qgpgoodscomponentnew.model.QGPGoodsDetailsModel;
import com.pelmedor.commonlib.R;

public class CommonActiveGoodsViewNew2 implements CurrentGoodsStateView,InitViews,View.OnClickListener{
	private TextView shoppingCartTV;//加入购物车
	private TextView  goodsBuyTV;//立即购买
	private TextView goods_saleout_iv;
	private QGPGoodsDetailNewActivity goodsDetailActivity;
	private View rootView;
	private QGPGoodsDetailsModel mModel;
	private View parentView;
	private QGPGoodsDetailsController mController;
	private ShoppingCartPopView2 shoppingcartPopView;

	private GoodsNotice goodsNotice;
	private TextView tv_qgp_goods_noStockingStatus;

	public CommonActiveGoodsViewNew2(QGPGoodsDetailNewActivity goodsDetailActivity, QGPGoodsDetailsModel mModel,
			QGPGoodsDetailsController mController, View contentView){
		this.goodsDetailActivity = goodsDetailActivity;
		this.mModel = mModel;
		this.mController = mController;
		this.rootView = contentView;
		// The buttons and the no-stock status are looked up under the activity's main_layout,
		// while the status label is looked up in the content view that was passed in.
		parentView = goodsDetailActivity.findViewById(R.id.main_layout);
		
		// getViews must run first, because setViews and setListeners use the fields that it fills.
		getViews();
		setViews();
		setListeners();
	}
	
	
	@Override
	public void getViews() {
		shoppingCartTV = (TextView) parentView.findViewById(R.id.qgp_add_shopping_cart_tv);
		goodsBuyTV = (TextView) parentView.findViewById(R.id.qgp_goods_buy_tv);
		tv_qgp_goods_noStockingStatus = (TextView) parentView.findViewById(R.id.tv_qgp_goods_noStockingStatus);
		goods_saleout_iv = (TextView) rootView.findViewById(R.id.qgp_fragment_goods_detail_saleout_iv);
	}

	@Override
	public void setViews() {
		showGoodSaleOutImage();
	}

	/**
	 * There are two checks, run in order. State 1, or any state above 2, disables both buttons and
	 * shows the label with its text (3 and 4 get their own text). The second check runs after that:
	 * sold out shows the label as "已售罄" and sets the no-stock state; otherwise it shows both
	 * buttons, hides the no-stock status, and hides the label only when the first check did not
	 * show it.
	 */
	private void showGoodSaleOutImage() {
		boolean offSale = mModel.getGoodsState() == 1 || mModel.getGoodsState() > 2;
		if (offSale) {
			goods_saleout_iv.setVisibility(View.VISIBLE);
			String stateText = "已下架";
			if (mModel.getGoodsState() == 3) {
				stateText = "已删除";
			} else if (mModel.getGoodsState() == 4) {
				stateText = "已失效";
			}
			goods_saleout_iv.setText(stateText);
			setButtonsState();
		}
		// Any one condition marks the goods sold out. For example, state 0 with stock 5 still
		// counts when the model's max stock is 2 and its min specification is 3, since 2 < 3.
		if (mModel.getGoodsState() == 2 || mModel.getStock() <= 0 || mModel.getMaxStockByModel() < mModel.getMinSpecificationsByModel()) {
			goods_saleout_iv.setVisibility(View.VISIBLE);
			goods_saleout_iv.setText("已售罄");
			goodsNotice = mModel.getGoodsNotice();
			if (goodsNotice == null) {
				// With no notice on the model, state 4 is used, so the status view is disabled and
				// dark.
				setNoStockState(4,"已抢光");
			}else {
				setNoStockState(goodsNotice.getState(),goodsNotice.getContent());
			}
		}else {
			// If the first check already showed an off-sale label, it is left visible here.
			if (!offSale) {
				goods_saleout_iv.setVisibility(View.GONE);
			}
			goodsBuyTV.setVisibility(View.VISIBLE);
			shoppingCartTV.setVisibility(View.VISIBLE);
			tv_qgp_goods_noStockingStatus.setVisibility(View.GONE);
		}
	}

	private void setButtonsState() {
		goodsBuyTV.setClickable(false);
		goodsBuyTV.setEnabled(false );
		goodsBuyTV.setBackgroundColor(goodsDetailActivity.getResources().getColor(R.color.goods_dcdcdc));
		shoppingCartTV.setClickable(false);
		shoppingCartTV.setEnabled(false);
		shoppingCartTV.setBackgroundColor(goodsDetailActivity.getResources().getColor(R.color.goods_e3e3e3));

	}
	/**
	 * Hides both buttons and shows the status text. The background follows the type: 0 uses the
	 * red colour resource, 3 is gold, and 4 is dark and disabled. Any other type keeps the
	 * previous background.
	 */
	private void setNoStockState(int type,String str) {
		goodsBuyTV.setVisibility(View.GONE);
		shoppingCartTV.setVisibility(View.GONE);
		tv_qgp_goods_noStockingStatus.setVisibility(View.VISIBLE);
		tv_qgp_goods_noStockingStatus.setText(str);
		switch (type) {
		case 0:
			tv_qgp_goods_noStockingStatus.setBackgroundColor(goodsDetailActivity.getResources().getColor(R.color.goods_e4393c));
			break;
		case 3:
			tv_qgp_goods_noStockingStatus.setBackgroundColor(Color.parseColor("#cfad5b"));
			break;
		case 4:
			tv_qgp_goods_noStockingStatus.setEnabled(false);
			tv_qgp_goods_noStockingStatus.setBackgroundColor(Color.parseColor("#424855"));
			break;
		default:
			break;
		}
	}
	
	public void setMyGoodsRemind(boolean success ,GoodsNotice goodsNotice_iv) {
		// Counts as success only when the notice is non-null and success is true. Anything else
		// shows the failure toast.
		if (goodsNotice_iv == null ? false : success) {
			int type = goodsNotice_iv.getState();
			String content = goodsNotice_iv.getContent();
			// Writes the new state back into the held notice, so that the next status tap works
			// out its request from it.
			goodsNotice.setState(goodsNotice_iv.getState());
			QGPGoodsDetailToastView.showMessage(goodsDetailActivity, "设置成功！");
			setNoStockState(type,content);
		}else {
			QGPGoodsDetailToastView.showMessage(goodsDetailActivity, "设置失败！");
		}
		
	}

	@Override
	public void setListeners() {
		shoppingCartTV.setOnClickListener(this);
		goodsBuyTV.setOnClickListener(this);
		tv_qgp_goods_noStockingStatus.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every tap first requires a logged-in user. If there is none, login opens with request
		// code 1005 and the tap is dropped.
		if (!ILoginService.getIntance().isUserLogin()) {
			LoginActivity.startLoginForResult(goodsDetailActivity, 1005);
			return;
		}
		if (v.getId() == R.id.tv_qgp_goods_noStockingStatus) {
			// The request cycles the remind state: 0 becomes 3, 3 becomes 4, and any other state,
			// including 4, becomes 0.
			int currentstate = goodsNotice.getState();
			int requestSate = 0;
			if (currentstate == 0) {
				requestSate = 3;
			}else if (currentstate == 3) {
				requestSate = 4;
			}
			mController.setGoodsArriveRemind(mModel.getCommodityId(), AppSystem.getInstance().getAppId(), requestSate);
		}else if(v.getId() == R.id.qgp_add_shopping_cart_tv){
			if(goodsDetailActivity.isDiscountPackageActivityMet()){
				goodsDetailActivity.startGoodsSuitActivityActivityMet();
				return;
			}
		    //加入购物车
			showShopCartPopwindow();
			
			//埋点
			if("0x006a".equals(mModel.getGoodsComeFrom())){
				CoreApi.getInstance().collectDataNew("0x006a", mModel.getCommodityId(), CollectContacts.SHOPPING_CAR, CollectContacts.GOODS_DETAIL, null);
			}else{
				CoreApi.getInstance().collectData(mModel.getCommodityId(),CollectContacts.SHOPPING_CAR,CollectContacts.GOODS_DETAIL);
			}	
		}else if(v.getId() == R.id.qgp_goods_buy_tv){
			boolean discountPackageActivityMet = goodsDetailActivity.isDiscountPackageActivityMet();
			if(discountPackageActivityMet){
				goodsDetailActivity.startGoodsSuitActivityActivityMet();
			}else{
				showGoodsBuyPopwindow();
				
				if("0x006a".equals(mModel.getGoodsComeFrom())){
					CoreApi.getInstance().collectDataNew("0x006a", mModel.getCommodityId(), CollectContacts.BUY, CollectContacts.GOODS_DETAIL, null);
				}else{
					CoreApi.getInstance().collectData(mModel.getCommodityId(),CollectContacts.BUY,CollectContacts.GOODS_DETAIL);
				}	
			}
			
		}
	}

	/**
	 * Goods with attributes or specs open the popup as type 2. Otherwise a loading dialog shows
	 * and the controller checks the goods info.
	 */
	private void showGoodsBuyPopwindow() {
		if(mModel.isHasAttrs() || mModel.isSpecEnable()){
			mController.setCurrentPopwindowType(2);
			showPopwindow();
		}else{
			goodsDetailActivity.showLoaddingDialog("校验商品信息中...");
			mController.checkGoodsInfoNew();
		}
	}
	/**
	 * Goods with attributes or specs open the popup as type 1. Otherwise the quantity is set to 1
	 * and the item goes straight into the cart behind a loading dialog.
	 */
	private void showShopCartPopwindow() {
		if(mModel.isHasAttrs() || mModel.isSpecEnable()){
			mController.setCurrentPopwindowType(1);
			showPopwindow();
		}else{
			goodsDetailActivity.showLoaddingDialog();
			mController.setCurrentGoodsNum(1);
			mController.addShoppingCart();
		}
	}
	private void showPopwindow() {
		// The popup is created once and reused, and each time it is reused it gets the current
		// model.
		if(shoppingcartPopView == null){
			shoppingcartPopView = new ShoppingCartPopView2(goodsDetailActivity,parentView,mModel,mController);
		}else{
			shoppingcartPopView.setmModel(mModel);
		}
		shoppingcartPopView.show();
	}

	@Override
	public void onActivityDestory() {
	}

	@Override
	public void updateCheckAfterUI() {
		//校验之后更新UI
		showGoodSaleOutImage();
	}
}
