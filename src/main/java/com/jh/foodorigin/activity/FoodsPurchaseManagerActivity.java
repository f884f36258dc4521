/*
 * Shows the purchase records as a full-screen page. The window title and action bar are removed
 * first. Then a FoodsPurchaseRecondsFragment is added to the container with the storeId from the
 * launching intent and isShowInBottom set to false.
 */
package com.jh.foodorigin.activity;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.jh.foodorigin.fragment.FoodsPurchaseRecondsFragment;
import com.pelmedor.commonlib.R;

/**
 * 购进记录页面
 */
public class FoodsPurchaseManagerActivity extends FoodsBaseFragmentActivity{

	String storeId = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, so it comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// getActionBar exists only from API 11, hence the check for versions above 10.
		if(Build.VERSION.SDK_INT > 10){
			ActionBar bar = getActionBar();
			if(null != bar){
				bar.hide();
			}
		}
		setContentView(R.layout.activity_foods_fragment_container);
		storeId = getIntent().getStringExtra("storeId");
		FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
		FoodsPurchaseRecondsFragment fragment = new FoodsPurchaseRecondsFragment();
		Bundle args = new Bundle();
		args.putBoolean("isShowInBottom", false);
		args.putString("storeId", storeId);
		fragment.setArguments(args);
		ft.add(R.id.foods_fragment_main,fragment);
		// commitAllowingStateLoss lets the add go through even when state has already been saved.
		ft.commitAllowingStateLoss();

	}
}
