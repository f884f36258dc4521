/*
 * Shows a paged list of stores for one chosen area, with a search box, a filter bar,
 * pull-to-refresh paging and location-driven area handling. After setup, onViewCreated asks for
 * the list display settings, and onResume either re-applies an area or checks how far the cached
 * location is from the current one. Applying an area clears the adapter and the filters, then asks
 * for the area's filters and a fresh list. Location fixes are reverse-geocoded: the main geocoder
 * decides whether to switch area (silently or through a dialog), and the alert geocoder decides
 * whether to show the refresh bar. The refresh button's tag carries the pending LocationDto
 * between these steps, and the home-key flag triggers one new location request on the next resume.
 */
package com.jh.live.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jh.app.util.BaseToastV;
import com.jh.common.about.view.PullToRefreshViewH;
import com.jh.common.app.application.AppSystem;
import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.activitys.ChangeAreaActivity;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.adapters.LiveStoreAdapter;
import com.jh.live.fragments.callbacks.ILiveStoreListViewCallback;
import com.jh.live.interfaces.IOnFilterItemClickListener;
import com.jh.live.interfaces.IOnStateViewRefresh;
import com.jh.live.personals.LiveStoreListPresenter;
import com.jh.live.tasks.dtos.results.GetSpelFilterConfigRes;
import com.jh.live.tasks.dtos.results.GetStoreListShowParamsRes;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterShowDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterShowItemDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreItemDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreListDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreStreet;
import com.jh.live.views.LiveStoreListFilterSubView;
import com.jh.live.views.LiveStoreListFilterView;
import com.jh.live.views.StoreStateView;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.LocationDto;
import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.net.NetStatus;
import com.jh.searchinterface.contants.SearchContants;
import com.jh.searchinterface.interfaces.ISearchInterface;
import com.pelmedor.commonlib.R;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance receives the presenter's view callbacks together with the click, pull-to-refresh,
 * location, geocode and filter listener calls, so all of them share the fields below.
 */
public class LiveStoreListFragment extends BaseCollectFragment implements
		ILiveStoreListViewCallback, View.OnClickListener, IOnStateViewRefresh,
		PullToRefreshViewH.OnHeaderRefreshListener, PullToRefreshViewH.OnFooterRefreshListener, JHLocationListener,
		GeocodeSearch.OnGeocodeSearchListener, IOnFilterItemClickListener, LiveStoreListFilterView.OnTabClickListener {

	// 是否显示返回按钮
	private boolean mIsShowReturn = false;
	// view
	private ImageView iv_back;
	private LinearLayout ll_current_area;
	private TextView tv_current_area;
	private RelativeLayout rl_search_area;
	private LiveStoreListFilterView lslfv_filter;
	private LiveStoreListFilterSubView lslfsv_filter;
	private LinearLayout ll_refresh_alert;
	private TextView tv_alert_content;
	private ImageView iv_alert_refresh;
	private ImageView iv_alert_close;
	/**
	 * Pulling down the header calls onHeaderRefresh (full reload); pulling up the footer calls
	 * onFooterRefresh (next page).
	 */
	private PullToRefreshViewH ptrv_live_store_list;
	private ListView lv_store;
	private LiveStoreAdapter mAdapter;
    /**
     * Placeholder view for the no-data and no-network states; refreshList and loadMoreList hide it
     * before each request.
     */
    private StoreStateView sv_state;
	private EditText etSeachContent;
	private View rootView;
	// dialog
	private ProgressDialog mProgressDialog;
	// presenter
	private LiveStoreListPresenter mPresenter = new LiveStoreListPresenter(getActivity(), this);
	// 定位
	private Handler mHandler = new Handler();
	/**
	 * Ten seconds in milliseconds: if no fix arrives this long after requestLocation, the location
	 * listener is removed.
	 */
	private long timeoutTime = 10000L;
	// 逆地理编码
	private GeocodeSearch geocoderSearch;
	/**
	 * Second geocoder whose results go to mAlertGeoListener instead of onRegeocodeSearched, so its
	 * answers only control the refresh alert bar and never switch the area.
	 */
	private GeocodeSearch geocoderSearchAlert;
	
	// 程序是否被切入后台
	private boolean mIsHomeKey = false;
	/**
	 * Registered in onResume and unregistered in onPause, so it only listens while the fragment is
	 * resumed.
	 */
	private HomeKeyReceiver mHomeKeyReceiver;

	// filter data
	private List<ResLiveStoreFilterShowItemDto> filterShow;
	/**
	 * Code of the last applied area, kept so getFilterShowSuccess can repeat the filter request
	 * for it.
	 */
	private String areaCode;
	private int level;
	/**
	 * Stays null until the show params arrive; onHeaderRefresh requests them again while it is
	 * still null.
	 */
	private GetStoreListShowParamsRes mStoreListShowParamsRes;
	/**
	 * Filter data held back until the special filter config arrives, after which
	 * getSpelFilterConfigSuccess fills it in and hands it to the filter bar.
	 */
	private ResLiveStoreFilterDto mFilterData;

	/**
	 * initView reads this flag only once, so it must be set before the view is created to affect
	 * the back button.
	 */
	public void setIsShowReturn(boolean isShow) {
		mIsShowReturn = isShow;
	}

	/**
	 * Inflates without a parent, so the layout's root takes no layout params from the container,
	 * and logs a store-list analytics event.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_live_store_list, null);
		UmengUtils.onEvent(getContext(),
				UmengConstant.hdygcy_task,
				UmengConstant.hdygcy_store_list);
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Only created here; registration happens in onResume.
		mHomeKeyReceiver = new HomeKeyReceiver();
		// Main geocoder: its reverse-geocode answers arrive in this fragment's
		// onRegeocodeSearched.
		geocoderSearch = new GeocodeSearch(getActivity());
		geocoderSearch.setOnGeocodeSearchListener(this);
		geocoderSearchAlert = new GeocodeSearch(getActivity());
		geocoderSearchAlert.setOnGeocodeSearchListener(mAlertGeoListener);

		// initView must run first because initData and initListener both use the views it looks
		// up.
		initView();
		initData();
		initListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Broadcast used by HomeKeyReceiver to notice the home key; it is paired with the
		// unregister call in onPause.
		getActivity().registerReceiver(mHomeKeyReceiver,
				new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

		AreaDto cacheArea = mPresenter.getCacheArea();
		AreaDto currentArea = mPresenter.getCurrentArea();
		LocationDto cacheLocation = mPresenter.getCacheLocation();
		LocationDto currentLocation = mPresenter.getCurrentLocation();
		// 是第一打开
		if (currentArea == null) {
			// First open: seed the current location from the cache so the later distance checks
			// have a point to compare against.
			if (currentLocation == null) {
				mPresenter.setCurrentLocation(cacheLocation);
			}
			// Applying the cached area clears filters and reloads the list; a fresh fix is then
			// requested, which may change the area again.
			updateCurrentArea(cacheArea);
			requestLocation();
		} else {
			// 不是第一次打开
			if (!currentArea.getCode().equals(cacheArea.getCode())
					|| "000000".equals(currentArea.getCode())) {
				// The cached area has changed since the last resume, or the current code is
				// "000000", so the cached area is applied again.
				updateCurrentArea(cacheArea);
			} else {
				// Same area: only the distance between the current and cached locations decides
				// whether the refresh alert is offered.
				if (currentLocation != null && cacheLocation != null) {
					LatLng currentLatLng = new LatLng(currentLocation.getmCacheLat(), 
							currentLocation.getmCacheLng());
					LatLng cacheLatLng = new LatLng(cacheLocation.getmCacheLat(),
							cacheLocation.getmCacheLng());
					// Straight-line distance in metres between the two points.
					float distance = AMapUtils.calculateLineDistance(currentLatLng, cacheLatLng);
					// For example 1500 m apart: the cached location is kept in the button tag and
					// reverse-geocoded, and mAlertGeoListener then decides whether the bar shows;
					// at 800 m nothing happens.
					if (distance >= 1000) {
						// 提示刷新
						iv_alert_refresh.setTag(cacheLocation);
						// 不是第一次打开
						LatLonPoint latLonPoint = new LatLonPoint(cacheLocation.getmCacheLat(),
				        		cacheLocation.getmCacheLng());
						// 200 is the search radius in metres around the point; coordinates are in
						// AMap's system.
						RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
			                    GeocodeSearch.AMAP);
						// 异步逆地理编码
						geocoderSearchAlert.getFromLocationAsyn(query);
					}
				}
			}

			// After the app went to the background through the home key, request one new fix and
			// reset the flag so later resumes don't repeat it.
			if (mIsHomeKey) {
				mIsHomeKey = false;
				requestLocation();
			}
		}

	}

	/**
	 * Uses the view's window token, so the view must be attached to a window for the keyboard to
	 * close.
	 */
	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the register call in onResume; the receiver is registered again on the next
		// resume.
		getActivity().unregisterReceiver(mHomeKeyReceiver);
	}

	private void initView() {
		iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
		ll_current_area = (LinearLayout) rootView
				.findViewById(R.id.ll_current_area);
		tv_current_area = (TextView) rootView
				.findViewById(R.id.tv_current_area);
		rl_search_area = (RelativeLayout) rootView
				.findViewById(R.id.rl_search_area);
		lslfv_filter = (LiveStoreListFilterView) rootView
				.findViewById(R.id.lslfv_filter);
		lslfsv_filter = (LiveStoreListFilterSubView) rootView
				.findViewById(R.id.lslfsv_filter);
		ll_refresh_alert = (LinearLayout) rootView
				.findViewById(R.id.ll_refresh_alert);
		tv_alert_content = (TextView) rootView
				.findViewById(R.id.tv_alert_content);
		iv_alert_refresh = (ImageView) rootView
				.findViewById(R.id.iv_alert_refresh);
		iv_alert_close = (ImageView) rootView.findViewById(R.id.iv_alert_close);
		ptrv_live_store_list = (PullToRefreshViewH) rootView
				.findViewById(R.id.ptrv_live_store_list);
		lv_store = (ListView) rootView.findViewById(R.id.lv_store);
		sv_state = (StoreStateView) rootView.findViewById(R.id.sv_state);
		etSeachContent = (EditText) rootView.findViewById(R.id.et_search_area);
		// Reads mIsShowReturn once; later calls to setIsShowReturn do not update the button.
		iv_back.setVisibility(mIsShowReturn ? View.VISIBLE : View.GONE);

		// One dialog reused by refreshList, search and filter clicks; onLoadFinished dismisses it.
		mProgressDialog = new ProgressDialog(getActivity(),
				getString(R.string.progress_is_loading), true);
	}

	private void initListener() {
		sv_state.setOnStateViewRefresh(this);
		iv_back.setOnClickListener(this);
		ll_current_area.setOnClickListener(this);
		lslfv_filter.setOnFilterItemClickListener(this);
		lslfv_filter.setOnTabClickListener(this);
		// A tap on the sub-filter panel itself closes it through onClick.
		lslfsv_filter.setOnClickListener(this);
		iv_alert_refresh.setOnClickListener(this);
		iv_alert_close.setOnClickListener(this);
		ptrv_live_store_list.setOnFooterRefreshListener(this);
		ptrv_live_store_list.setOnHeaderRefreshListener(this);

		lv_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Without a network connection only a toast is shown and no detail page opens.
				if (NetStatus.hasNet(AppSystem.getInstance().getContext())) {
					LiveStoreAdapter adapter = (LiveStoreAdapter) parent.getAdapter();
					ResLiveStoreItemDto itemDto = adapter.getItem(position);
					// The current location's coordinates are passed to the detail page as strings.
					LocationDto location = mPresenter.getCurrLocation();
					LiveStoreDetailActivity.startActivity(
							itemDto.getAppId(),
							itemDto.getStoreId(),
							itemDto.getShopAppId(),
							String.valueOf(location.getmCacheLat()),
							String.valueOf(location.getmCacheLng()),
							itemDto.getStorePicUrl(),
							itemDto.getEquipmentStatus(),
							itemDto.getStoreName(),
							1
					);
				} else {
					if(getActivity() != null)
						BaseToastV
						.getInstance(getActivity())
						.showToastShort(
								getString(R.string.errcode_network_unavailable_store));
				}
			}
		});
		etSeachContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is handled; returning false for other actions
				// leaves them to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                	//搜索行为
                	setSeachContent();
					// The dialog only appears while the fragment is visible; the refresh still
					// runs when it is hidden.
					if(!isHidden())
                		mProgressDialog.show();
					mPresenter.refreshList();
					hideFilterSub();
                	return true;
				}
				return false;
			}
		});
	}

	/**
	 * Copies the search box into the presenter; an empty box sets "" so an earlier search term is
	 * not carried into the next request.
	 */
	private void setSeachContent() {
		String seachContent = etSeachContent.getText().toString();
		if(seachContent != null && seachContent.length() > 0) {
			mPresenter.setSeachContent(seachContent);
		}else{
			mPresenter.setSeachContent("");
		}
	}

	/**
	 * The adapter has to exist before getStoreListShowParamsSuccess can pass the display settings
	 * to it, which is why that callback checks for null.
	 */
	private void initData() {
		mAdapter = new LiveStoreAdapter(getActivity());
		lv_store.setAdapter(mAdapter);
		mPresenter.getStoreListShowParams();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 1 is the request code used by gotoChangeArea. The request
		// is started on the activity, so this runs only if the host activity forwards its result.
		if (resultCode == Activity.RESULT_OK) {
			// Only results from gotoChangeArea are handled; a null area leaves the current one
			// unchanged.
			if (requestCode == 1) {
				AreaDto area = (AreaDto) data
						.getSerializableExtra(LiveContants.RESULT_CHANGE_AREA);
				if (area != null) {
					changeArea(area);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; each navigation branch closes the filter panel and keyboard
		// first.
		int i = v.getId();
		if (i == R.id.iv_back) {
			hideFilterSub();
			getActivity().finish();

		} else if (i == R.id.ll_current_area) {
			hideFilterSub();
			gotoChangeArea();
			UmengUtils.onEvent(getContext(),
					UmengConstant.hdygcy_task,
					UmengConstant.hdygcy_store_list_city);

		} else if (i == R.id.rl_search_area) {
			hideFilterSub();
			gotoSearch();

		} else if (i == R.id.iv_alert_refresh) {
			clickRefreshLocation();

		} else if (i == R.id.iv_alert_close) {
			hiddenAlertRefresh();

		} else if (i == R.id.lslfsv_filter) {
			hideFilterSub();
		}
	}

	// 跳转到搜索界面
	private void gotoSearch() {
		// Looks up the search component by name at run time; if none is registered it returns null
		// and a toast is shown instead.
		ISearchInterface impl = (ISearchInterface) ImplerControl
				.getInstance().getImpl(
						SearchContants.SEARCHCOMPONENT,
						"ISearchInterface", null);
		if (impl != null) {
			impl.StartSearchActivity(getActivity());
		} else {
			BaseToastV
					.getInstance(getActivity()).
					showToastShort(getString(R.string.err_no_search));
		}
	}

	// 跳转到城市选择界面
	private void gotoChangeArea() {
		Intent intent = new Intent(getActivity(),
				ChangeAreaActivity.class);
		// Requires a current area, because its code is read here and handed to the picker.
		intent.putExtra("isShowAllArea", false);
		intent.putExtra("currentAreaCode", mPresenter.getCurrentArea().getCode());
		getActivity().startActivityForResult(intent, 1);
	}

	// 点击切换刷新位置
	private void clickRefreshLocation() {
		// The bar is hidden even when no pending location exists; a location is only adopted if
		// the tag holds one.
		hiddenAlertRefresh();
		if(iv_alert_refresh.getTag() != null) {
			LocationDto location = (LocationDto) iv_alert_refresh.getTag();
			mPresenter.setCurrentLocation(location);
			// Filter UI and presenter filters are reset before the list reload, so it runs for the
			// new location without old filter choices.
			lslfv_filter.reload();
			mPresenter.clearFilter();
			refreshList();
		}
	}

	// 切换区域
	private void changeArea(AreaDto area) {
		// Stamps the area with the current time in milliseconds before it is applied.
		area.setTime(System.currentTimeMillis());
		hiddenAlertRefresh();
		// A pending alert location is adopted along with the new area, so the reloaded list uses
		// both.
		if(iv_alert_refresh.getTag() != null) {
			LocationDto location = (LocationDto) iv_alert_refresh.getTag();
			mPresenter.setCurrentLocation(location);
		}
		updateCurrentArea(area);
	}

	private void hiddenAlertRefresh() {
		ll_refresh_alert.setVisibility(View.GONE);
	}

	// 更新当前区域
	private void updateCurrentArea(AreaDto current) {
		// Updates the title and hides the alert, then resets the adapter, filter bar and presenter
		// filters before any request, so the following list request starts without the previous
		// area's selections.
		tv_current_area.setText(current.getName());
		ll_refresh_alert.setVisibility(View.GONE);

		mPresenter.setCurrentArea(current);
		mAdapter.clearData();
		lslfv_filter.reload();
		mPresenter.clearFilter();

		// filter
		areaCode = current.getCode();
		// Stored together with areaCode so getFilterShowSuccess and later retries can ask for this
		// area's filters again.
		level = current.getLevel();
		mPresenter.getFilter(current.getCode(), current.getLevel());
		refreshList();
	}

	/**
	 * A filter choice also picks up the current search text, and if the alert bar is showing it
	 * accepts the pending location before the filtered reload.
	 */
	@Override
	public void onFilterItemClick(String name, String value,
			int type) {
		setSeachContent();
		if (ll_refresh_alert.getVisibility() == View.VISIBLE) {
			hiddenAlertRefresh();
			if(iv_alert_refresh.getTag() != null) {
				LocationDto location = (LocationDto) iv_alert_refresh.getTag();
				mPresenter.setCurrentLocation(location);
			}
		}
		if (!isHidden()) {
			mProgressDialog.show();
		}
		mPresenter.refreshListByFilter(value,type);
	}

	/**
	 * Answer from the main geocoder for a live fix; decides between switching area, asking the
	 * user, or checking the refresh distance.
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int arg1) {
		if (result != null && result.getRegeocodeAddress() != null) {

			// 默认区域未配置或为全国时视为第一次打开APP，直接切换到定位区域
			boolean firstOpenAPP = false;
			// The configured default store area decides the first-open case: an empty value,
			// "000000" or "010000" counts as a first open.
			String defaultStoreArea = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
			if(TextUtils.isEmpty(defaultStoreArea) || "000000".equals(defaultStoreArea) || "010000".equals(defaultStoreArea)) {
				firstOpenAPP = true;
			}

			String code = result.getRegeocodeAddress().getAdCode();
			// The presenter's check on the located district code chooses between the area-change
			// branch and the same-area branch.
			if(mPresenter.checkIsAlertChangeArea(code)) {
				AreaDto currArea = mPresenter.getCurrentArea();
				AreaDto currParentArea = mPresenter.getParentArea(currArea.getCode());
				AreaDto location = mPresenter.getAreaByCode(code);
				AreaDto locationParentArea = mPresenter.getParentArea(code);
				AreaDto changeArea;
				// Example: current area with parent P and located district also under P gives the
				// located district itself; located under Q instead gives its parent Q.
				if (currParentArea.getCode().equals(locationParentArea.getCode())) {
					changeArea = location;
				} else {
					changeArea = locationParentArea;
				}

				// 定位的区域变更是热区
				// 第一次打开APP自动切换进入热区，非第一次打开APP就要提醒并根据用户意愿选择是否切换
				if (firstOpenAPP) {
					// First open: the area is saved and applied without asking.
					mPresenter.updateArea(changeArea);
					changeArea(changeArea);
				} else {
					// Otherwise the dialog offers the located area itself, which can differ from
					// the changeArea worked out above.
					showChangeAreaDialog(location);
				}
			} else {
				AreaDto currentArea = mPresenter.getCurrentArea();
				if (currentArea != null) {
					String regeoCode = result.getRegeocodeAddress().getAdCode();
					AreaDto parent = mPresenter.getParentArea(regeoCode);
					// Same-area branch: the located code equals the current area or its parent
					// does; then the same 1000 m distance check as in onResume decides whether the
					// alert geocoder runs.
					if (currentArea.getCode().equals(regeoCode) || currentArea.getCode().equals(parent.getCode())) {
						LocationDto cacheLocation = mPresenter.getCacheLocation();
						LocationDto currentLocation = mPresenter.getCurrentLocation();
						LatLng currentLatLng = new LatLng(currentLocation.getmCacheLat(), currentLocation.getmCacheLng());
						LatLng cacheLatLng = new LatLng(cacheLocation.getmCacheLat(), cacheLocation.getmCacheLng());
						// Distance in metres; at or above 1000 the cached location becomes the
						// pending tag.
						float distance = AMapUtils.calculateLineDistance(currentLatLng, cacheLatLng);
						if (distance >= 1000) {
							// 提示刷新
							iv_alert_refresh.setTag(cacheLocation);
							// 不是第一次打开
							LatLonPoint latLonPoint = new LatLonPoint(cacheLocation.getmCacheLat(),
									cacheLocation.getmCacheLng());
							RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
									GeocodeSearch.AMAP);
							// 异步逆地理编码
							geocoderSearchAlert.getFromLocationAsyn(query);
						}
					}
				}
			}
		}
	}

	/**
	 * Required by the listener interface; only reverse geocoding is used, so there is nothing to
	 * handle.
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

	}

	@Override
	public void onLocationChanged(LocationInfo location, boolean arg1) {
		// The first fix stops listening and cancels the timeout, so each requestLocation yields at
		// most one fix.
		clearStates();
		mPresenter.updateLocation(location.getLatitude(),
				location.getLongitude());

		LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(),
				location.getLongitude());
		// Reverse-geocodes the fix within 200 m; onRegeocodeSearched receives the result.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
				GeocodeSearch.AMAP);
		// 异步逆地理编码
		geocoderSearch.getFromLocationAsyn(query);
	}

	@Override
	public void onError(String errorCode, String errorContent) {
		// A location error also stops listening and cancels the pending timeout.
		clearStates();
	}

	@Override
	public void onFooterRefresh(PullToRefreshViewH view) {
		// Footer pull loads the next page; loadMoreListSuccess appends it to the list.
		loadMoreList();
	}

	@Override
	public void onComponentNotExisted() {
		// With no location component available, stop listening as for an error.
		clearStates();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshViewH view) {
		// Show params that failed to load earlier are requested again on a manual refresh.
		if (mStoreListShowParamsRes == null) {
			mPresenter.getStoreListShowParams();
		}
		refreshList();
	}

	@Override
	public void refreshForNoData() {
		refreshList();
	}

	/**
	 * Retry from the no-network placeholder also asks for the current area's filters again, since
	 * they may have failed with the list.
	 */
	@Override
	public void refreshForNoNetWork() {
		AreaDto area = mPresenter.getCurrentArea();
		areaCode = area.getCode();
		level = area.getLevel();
		mPresenter.getFilter(area.getCode(), area.getLevel());
		refreshList();
	}

	@Override
	public void refreshListSuccess(final ResLiveStoreListDto datas) {
		// Ends the dialog and both refresh indicators before the result is examined.
		onLoadFinished();
		// A null or empty list is still handed to the adapter, then the no-data placeholder is
		// shown.
		if (datas.getStoreList() == null || datas.getStoreList().size() == 0) {
			// 刷新成功，空数据
			mAdapter.refreshData(datas.getStoreList());
			sv_state.setNoDataShow();
			return;
		}

		sv_state.hideAllView();
		mAdapter.refreshData(datas.getStoreList());
	}

	@Override
	public void refreshListFail(String msg, boolean isNoNetWork) {
		// UI work and the toast are skipped once the activity is gone; state changes are posted to
		// the UI thread.
		if (!checkThisIsDestory()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onLoadFinished();
					// Without a network, the placeholder only replaces an empty list, so rows
					// already shown stay visible; other failures show no-data.
					if (isNoNetWork) {
						// 无网络，刷新失败
						if (mAdapter.getCount() == 0) {
							sv_state.setNoNetWorkShow();
						}
					} else {
						// 刷新空数据
						sv_state.setNoDataShow();
					}
				}
			});
			BaseToastV.getInstance(getActivity()).showToastShort(msg);
		}
	}

	@Override
	public void loadMoreListSuccess(ResLiveStoreListDto datas) {
		onLoadFinished();
		// A null or empty page means the end of the list: a toast is shown and nothing is
		// appended.
		if (datas == null || datas.getStoreList() == null
				|| datas.getStoreList().size() <= 0) {
			// 加载，空数据
			BaseToastV.getInstance(getActivity())
					.showToastShort(getString(R.string.err_no_more_data));
			return;
		}

		mAdapter.addData(datas.getStoreList());
	}

	@Override
	public void loadMoreListFail(String msg, boolean isNoNetWork) {
		if (!checkThisIsDestory()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onLoadFinished();
					// Placeholders only appear when the list has no rows; otherwise the failure is
					// reported by the toast alone.
					if (mAdapter.getCount() == 0) {
						if (isNoNetWork) {
							// 加载失败，无网络
							sv_state.setNoNetWorkShow();
						} else {
							// 加载空数据
							sv_state.setNoDataShow();
						}
					}
				}
			});
			BaseToastV.getInstance(getActivity()).showToastShort(msg);
		}
	}

	@Override
	public void getFilterSuccess(ResLiveStoreFilterDto datas) {
		lslfv_filter.setVisibility(View.VISIBLE);
		if(datas != null) {
			// When the features filter is enabled, the data is held and the special config fetched
			// first; the bar is filled later by getSpelFilterConfigSuccess.
			if (datas.isFeaturesRelatShow()) {
				mPresenter.getSpelFilterConfig();
				mFilterData = datas;
			} else {
				// filterShow stays null until getFilterShowSuccess has run.
				lslfv_filter.setData(lslfsv_filter, datas, filterShow);
			}
		}
	}

	@Override
	public void getFilterFail(String msg, boolean isNoNetWork) {
		if (!checkThisIsDestory()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// On failure the whole filter bar is hidden until a later filter request
					// succeeds.
					lslfv_filter.setVisibility(View.GONE);
				}
			});
			BaseToastV.getInstance(getActivity()).showToastShort(msg);
		}
	}

	@Override
	public void getFilterShowSuccess(ResLiveStoreFilterShowDto datas) {
		// Stores the show config, then asks again for filters of the saved area so the bar is
		// rebuilt with it.
		filterShow = datas.getData();
		mPresenter.getFilter(areaCode, level);
	}

	@Override
	public void getFilterShowFail(String msg, boolean isNoNetWork) {
		if (!checkThisIsDestory()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					lslfv_filter.setVisibility(View.GONE);
				}
			});
			BaseToastV.getInstance(getActivity()).showToastShort(msg);
		}
	}

	@Override
	public void getStoreListShowParamsSuccess(GetStoreListShowParamsRes getStoreListShowParamsRes) {
		// Kept for onHeaderRefresh's null check and applied to the adapter if it already exists.
		mStoreListShowParamsRes = getStoreListShowParamsRes;
		if(mAdapter != null)
			mAdapter.setShowParamsConfig(getStoreListShowParamsRes);
	}

	@Override
	public void getStoreListShowParamsFail(String msg, boolean isNoNetWork) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void getSpelFilterConfigSuccess(GetSpelFilterConfigRes getSpelFilterConfigRes) {
		// Builds the features filter options: a leading "全部" entry with an empty value, then one
		// entry per config item using its id as the value.
		if(mFilterData != null) {
			List<ResLiveStoreFilterKeyValue> resLiveStoreFilterKeyValues = new ArrayList<>();
			ResLiveStoreFilterKeyValue aLLResLiveStoreFilterKeyValue = new ResLiveStoreFilterKeyValue();
			aLLResLiveStoreFilterKeyValue.setName("全部");
			aLLResLiveStoreFilterKeyValue.setValue("");
			resLiveStoreFilterKeyValues.add(aLLResLiveStoreFilterKeyValue);
			for (GetSpelFilterConfigRes.DataBean datum : getSpelFilterConfigRes.getData()) {
				ResLiveStoreFilterKeyValue resLiveStoreFilterKeyValue = new ResLiveStoreFilterKeyValue();
				resLiveStoreFilterKeyValue.setName(datum.getName());
				resLiveStoreFilterKeyValue.setValue(datum.getId());
				// Child labels become sub-entries only when present; for example an item with 3
				// children gets a 3-entry list, one with none gets no list set.
				if(datum.getChildLabels()!= null && datum.getChildLabels().size() > 0) {
					List<ResLiveStoreStreet> data = new ArrayList<>();
					for (GetSpelFilterConfigRes.DataBean childLabel : datum.getChildLabels()) {
						ResLiveStoreStreet resLiveStoreStreet = new ResLiveStoreStreet();
						resLiveStoreStreet.setName(childLabel.getName());
						resLiveStoreStreet.setValue(childLabel.getId());
						data.add(resLiveStoreStreet);
					}
					resLiveStoreFilterKeyValue.setData(data);
				}
				resLiveStoreFilterKeyValues.add(resLiveStoreFilterKeyValue);
			}
			mFilterData.setFeaturesRelatData(resLiveStoreFilterKeyValues);
			// The completed data and the show config go to the filter bar together.
			lslfv_filter.setData(lslfsv_filter, mFilterData, filterShow);
		}
	}

	@Override
	public void getSpelFilterConfigFail(String msg, boolean isNoNetWork) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 刷新列表，加设对话框
	 */
	private void refreshList() {
		// Shows the dialog only when visible, clears placeholders and the alert, and syncs the
		// search text before the reload.
		if(!isHidden())
			mProgressDialog.show();
		sv_state.hideAllView();
		hiddenAlertRefresh();
		setSeachContent();
		mPresenter.refreshList();
	}

	/**
	 * 取消进度条、刷新完成
	 */
	private void onLoadFinished() {
		mProgressDialog.dismiss();
		// Completes both indicators, since either the header or the footer may have started the
		// request.
		if (ptrv_live_store_list != null) {
			ptrv_live_store_list.onHeaderRefreshComplete();
			ptrv_live_store_list.onFooterRefreshComplete();
		}
	}

	/**
	 * 加载更多
	 */
	private void loadMoreList() {
		// Hides any placeholder before asking for the next page.
		sv_state.hideAllView();
		mPresenter.loadMoreList();
	}

	/** 判断所在activity是否已结束或已销毁 */
	@SuppressLint("NewApi")
	private boolean checkThisIsDestory() {
		// isDestroyed() 需要 API 17 及以上
		boolean isDestory = false;
		// getActivity() is null once the fragment is detached; a finishing activity counts as gone
		// too.
		if (getActivity() == null || getActivity().isFinishing()) {
			isDestory = true;
		}
		if (Build.VERSION.SDK_INT >= 17) {
			if (getActivity() != null && getActivity().isDestroyed()) {
				isDestory = true;
			}
		}
		return isDestory;
	}

	private void requestLocation() {
		// The fix arrives in onLocationChanged; errors arrive in onError.
		LocationService.getInstance().registerListener(
				getActivity(),
				0, this);
		// 定位超时后停止定位
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Timeout path: stops listening if no fix arrived within timeoutTime.
				clearStates();
			}
		}, timeoutTime);
	}

	/**
	 * 定位到其他区域，询问是否切换
	 */
	private void showChangeAreaDialog(final AreaDto area) {
		// The dialog needs a live activity, so nothing is shown once it is finishing or destroyed.
		if (checkThisIsDestory()) {
			return;
		}
		CommonDialogBuilder normalDialog = new CommonDialogBuilder(getActivity());
		normalDialog.setMessage("定位到您在" + area.getName() + "，是否切换？");
		normalDialog.setPositiveButton("切换", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				// Accepting saves the offered area and applies it, reloading filters and the list.
				mPresenter.updateArea(area);
				changeArea(area);
			}
		});
		normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				// Declining re-saves the cached area with a fresh timestamp and leaves the current
				// area as it is.
				AreaDto area = mPresenter.getCacheArea();
				area.setTime(System.currentTimeMillis());
				mPresenter.updateArea(area);
			}
		});
		normalDialog.show();
	}

	/**
	 * 停止更新位置信息
	 */
	private void clearStates() {
		LocationService.getInstance().unregisterListener(this);
		// Passing null removes every pending runnable on mHandler, including the location timeout.
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * 隐藏筛选子列表并收起键盘
	 */
	private void hideFilterSub() {
		// Clears the tab selection, hides the sub-filter panel and closes the keyboard.
		lslfv_filter.clearSelected();
		lslfsv_filter.setVisibility(View.GONE);
		hideKeyboard(etSeachContent);
	}

	/**
	 * Handles alert-geocoder answers: the bar shows district, township and neighbourhood only when
	 * the located code, or its parent, equals the current area code; any other area hides the bar.
	 */
	private GeocodeSearch.OnGeocodeSearchListener mAlertGeoListener = new GeocodeSearch.OnGeocodeSearchListener() {

		@Override
		public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
			if (result != null && result.getRegeocodeAddress() != null) {
				String regeoCode = result.getRegeocodeAddress().getAdCode();
				AreaDto currentArea = mPresenter.getCurrentArea();
				AreaDto parent = mPresenter.getParentArea(regeoCode);

				// 说明当前两者都在同一级别、同一区域
				if (currentArea.getCode().equals(regeoCode) || currentArea.getCode().equals(parent.getCode())) {
					RegeocodeAddress address = result.getRegeocodeAddress();
					StringBuffer addressSb = new StringBuffer();
					addressSb.append(address.getDistrict());
					addressSb.append(address.getTownship());
					addressSb.append(address.getNeighborhood());
					tv_alert_content.setText(addressSb.toString());
					ll_refresh_alert.setVisibility(View.VISIBLE);
				} else {
					ll_refresh_alert.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

		}
	};

	// 监听Home键，标记程序切入后台
	private class HomeKeyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the "homekey" reason sets the flag; onResume reads it and requests a new fix.
			if(intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				if(TextUtils.equals(intent.getStringExtra("reason"), "homekey")) {
					mIsHomeKey = true;
				}
			}
		}
	}

	/**
	 * Tapping a filter tab closes the search keyboard so it does not cover the filter panel.
	 */
	@Override
	public void onTabClick() {
		hideKeyboard(etSeachContent);
	}
}
