/*
 * Hosts a view built by another component. onCreate reads the title, shop app id, store id, config
 * code, operator id and map type from the Intent. It then looks up an IStartLiveInterface
 * implementation through ImplerControl and asks it for the responsibility company view, passing
 * itself as the ILiveViewCallback. The result arrives in onViewCall, which adds the view to the
 * root layout, or shows the no-data state when the view is null.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.views.StoreStateView;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.ILiveViewCallback;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.commonlib.R;

public class CommonAreaActivity extends JHFragmentActivity implements ILiveViewCallback {

	private TitleBar titleBar;

    private RelativeLayout rootView;
    private StoreStateView sv_state;

	/**
	 * storeId and shopAppid are only passed through to the view request, not used on this screen.
	 */
	private String title, storeId, shopAppid;
	private int mConfigCode, mMapType;
	private String mOperId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_responsiblity_company);
		titleBar = (TitleBar) findViewById(R.id.title_bar_view);
		rootView = (RelativeLayout) findViewById(R.id.rl_root);
		sv_state = (StoreStateView) findViewById(R.id.lsd_sv_state);
		// The key is spelled "shopAppid" and must match what both startActivity overloads put.
		shopAppid = getIntent().getStringExtra("shopAppid");
		storeId = getIntent().getStringExtra("storeId");
		// Without the extras, configCode falls back to 0 and mapType to 1; the first startActivity
		// overload puts no mapType, so it always gets 1.
		mConfigCode = getIntent().getIntExtra("configCode", 0);
		mOperId = getIntent().getStringExtra("operId");
		title = getIntent().getStringExtra("title");
		mMapType = getIntent().getIntExtra("mapType",1);
		// A null or empty title hides the whole title bar, and with it the left button that
		// finishes the screen.
		if (title != null && !title.equals("")) {
			titleBar.setTitle(title);
		} else {
			titleBar.setVisibility(View.GONE);
		}
		initListener();
		getView();
	}

	private void initListener() {
		titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
			@Override
			public void onLeftClick() {
				CommonAreaActivity.this.finish();
			}

			@Override
			public void onRightClick() {
			}

			@Override
			public void onCenterClick() {

			}
		});
	}

	private void getView() {
		// The implementation is looked up by component constant and interface name; when none is
		// found, no view is requested, onViewCall never runs, and the screen stays empty without
		// the no-data state.
		IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl
				.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
						"IStartLiveInterface", null);
		if (iStartLiveInterface != null) {
			// The running app's id goes first and the shop app id from the Intent goes later, so
			// the two ids are distinct arguments.
			iStartLiveInterface.getResponsibilityCompanyView(this, AppSystem.getInstance().getAppId(),
					storeId, mConfigCode ,0,  mMapType,   mOperId, shopAppid,this);
		}
	}

	public static void startActivity(Context context, String title,
			String shopAppId,String storeId, int configCode, String operId) {
		Intent in = new Intent(context, CommonAreaActivity.class);
		in.putExtra("title", title);
		in.putExtra("shopAppid", shopAppId);
		in.putExtra("storeId", storeId);
		in.putExtra("configCode", configCode);
		in.putExtra("operId", operId);
		context.startActivity(in);
	}
	public static void startActivity(Context context, String title,
									 String shopAppId,String storeId, int configCode,
									 int mapType,String operId) {
		Intent in = new Intent(context, CommonAreaActivity.class);
		in.putExtra("title", title);
		in.putExtra("shopAppid", shopAppId);
		in.putExtra("storeId", storeId);
		in.putExtra("configCode", configCode);
		in.putExtra("mapType", mapType);
		in.putExtra("operId", operId);
		context.startActivity(in);
	}


    @Override
    public void onViewCall(View v) {
        // A null view means nothing could be built for this store, so the state view switches to
        // its no-data display.
        if (v != null) {
            rootView.addView(v);
        } else {
            sv_state.setVisibility(View.VISIBLE);
            sv_state.setNoDataShow();
        }
    }
}
