/*
 * Settings screen fragment that wires each settings row to a SettingNewPresenter action and shows
 * or hides rows from what the presenter reports. The presenter is built in onCreate and calls back
 * through ISettingNewCallback (isOrgUser, isNotOrgUser, refreshCache). initView binds the views
 * once, in onCreateView. setView runs on every onResume, so the address row's visibility, the OA
 * group check and the cache size label are re-read each time the fragment comes back to the
 * foreground.
 */
package com.jh.jhsetting.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.collect.BaseCollectFragment;
import com.jh.jhsetting.iview.ISettingNewCallback;
import com.jh.jhsetting.presenter.SettingNewPresenter;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.settingcomponent.activity.PhotoLoadManagerActivity;
import com.pelmedor.commonlib.R;

public class SettingNewFragment extends BaseCollectFragment implements View.OnClickListener, ISettingNewCallback
{
	private RelativeLayout sn_addressmanage;
	private View v_split_addressmanage;
	private TextView setting_cache_size;
	private LinearLayout settingnew_groupfour;
	private JHTitleBar setting_title_bar;

	/**
	 * Created in onCreate and used from setView, onClick and refreshCache, which all run later in
	 * the lifecycle, so they see a non-null presenter.
	 */
	private SettingNewPresenter presenter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Built before the superclass call and before onCreateView and onResume, which both depend
		// on it; getActivity() is usable because the fragment is attached by onCreate.
		presenter = new SettingNewPresenter(getActivity(), this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.settingnewfragmentlayout, null);
		initView(view);
		return view;
	}
	
	@Override
	public void onResume() {
		// setView runs before super.onResume, so presenter-driven visibility and the cache size
		// are refreshed on every resume, not only on first display.
		setView();
		super.onResume();
	}
	
	/**
	 * Re-themes the title bar; the null check lets this be called before initView has bound the
	 * bar.
	 */
	public void applySkin() {
		if (null != setting_title_bar) {
			setting_title_bar.refrushSkinView(getActivity());
		}
	}
	
	private void initView(View view)
	{
		view.findViewById(R.id.sn_myaccount).setOnClickListener(this);
		v_split_addressmanage = view.findViewById(R.id.v_split_addressmanage);
		sn_addressmanage = (RelativeLayout) view.findViewById(R.id.sn_addressmanage);
		sn_addressmanage.setOnClickListener(this);
		view.findViewById(R.id.sn_imagetype).setOnClickListener(this);
		view.findViewById(R.id.sn_messageset).setOnClickListener(this);
		view.findViewById(R.id.sn_clearcache).setOnClickListener(this);
		view.findViewById(R.id.sn_about).setOnClickListener(this);
		settingnew_groupfour = (LinearLayout) view.findViewById(R.id.settingnew_groupfour);
		view.findViewById(R.id.sn_oa).setOnClickListener(this);
		setting_cache_size = (TextView) view.findViewById(R.id.setting_cache_size);
		
		setting_title_bar = (JHTitleBar) view.findViewById(R.id.setting_title_bar);
		// The skin is applied right after the bar is bound, so the themed back icon, background
		// and text colors are in place before the title text is set.
		applySkin();
		setting_title_bar.setTitleText("设置");
		setting_title_bar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
			
			@Override
			public void onRightClick() {
				
			}
			
			@Override
			public void onLeftClick() {
				// The left button closes the whole hosting activity rather than only removing this
				// fragment.
				getActivity().finish();
			}
			
			@Override
			public void onCenterClick() {
				
			}
		});
	}

	/**
	 * Address row visibility is set directly from the boolean checkQGPMine returns. checkOA
	 * returns nothing here; the OA group is toggled only when isOrgUser or isNotOrgUser is called.
	 * The cache label is then redrawn.
	 */
	private void setView()
	{
		controlAddressManage(presenter.checkQGPMine());
		presenter.checkOA();
		refreshCache();
	}

	/**
	 * Dispatches by view id. Only the seven rows given this listener in initView can reach it, and
	 * an unmatched id does nothing.
	 */
	@Override
	public void onClick(View v)
	{
		// 我的账号
		if (v.getId() == R.id.sn_myaccount)
		{
			presenter.gotoAccountManageActivity();
		}
		// 地址管理
		else if (v.getId() == R.id.sn_addressmanage)
		{
			presenter.gotoAddressManageActivity();
		}
		// 图片加载方式
		else if (v.getId() == R.id.sn_imagetype)
		{
			// The image loading mode screen is opened directly, not through the presenter.
			PhotoLoadManagerActivity.startActivity(getActivity());
		}
		// 消息提醒设置
		else if (v.getId() == R.id.sn_messageset)
		{
			presenter.gotoMessageNotifyActivity();
		}
		// 清理缓存
		else if (v.getId() == R.id.sn_clearcache)
		{
			presenter.clearCache();
		}
		// 关于
		else if (v.getId() == R.id.sn_about)
		{
			presenter.gotoAboutActivity();
		}
		// OA办公
		else if (v.getId() == R.id.sn_oa)
		{
			presenter.oaResourseUpdate();
		}
	}

	/**
	 * ISettingNewCallback hook: shows the OA group; isNotOrgUser below hides it.
	 */
	@Override
	public void isOrgUser()
	{
		controlOA(true);
	}

	@Override
	public void isNotOrgUser()
	{
		controlOA(false);
	}

	/**
	 * Also called from setView; the label text is whatever size string the presenter computes for
	 * the current activity.
	 */
	@Override
	public void refreshCache ()
	{
		setting_cache_size.setText(presenter.getCacheSize(getActivity()));
	}

	/**
	 * 控制地址管理的显示、隐藏
	 * 
	 * @param isShow
	 */
	private void controlAddressManage(boolean isShow)
	{
		// The divider and the row are toggled together, so no stray split line remains when the
		// address row is hidden.
		v_split_addressmanage.setVisibility(isShow ? View.VISIBLE : View.GONE);
		sn_addressmanage.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * 控制OA办公的显示、隐藏
	 * 
	 * @param isShow
	 */
	private void controlOA(boolean isShow)
	{
		// Toggles the whole settingnew_groupfour container, not just the sn_oa row.
		settingnew_groupfour.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
}
