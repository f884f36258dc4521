/*
 * Hosts four tabbed lists of patrol enforcement records in a LazyViewPager, each one a
 * PatrolStoreListLawFirstFragment, and keeps the tab strip, pager and tab counts in step. A list
 * fragment asks for data through the PatrolLawFrushInterface callbacks. These record its page
 * number and call loadData, which writes into the shared filterStoreParam through getHttpUrl and
 * posts it. The reply reaches initSuccessList or initFailedList for that tab's index; the same
 * results can also arrive as EventOldHandler events, registered in onCreate and removed in
 * onDestroy. The first successful reply starts loading the other lists, and the upload and export
 * requests either reload the first list or open a share dialog with the returned link.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jh.app.util.BaseToast;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.net.NetStatus;
import com.jh.net.NetworkUtils;
import com.jh.precisecontrolcom.patrol.adapter.PatrolLawManagerAdapter;
import com.jh.business.fragment.PatrolStoreListLawFirstFragment;
import com.jh.patrol.fragment.PatrolBaseNoTitleListFragment;
import com.jh.precisecontrolcom.patrol.base.PatrolBaseFragment;
import com.jh.business.interfaces.PatrolLawFrushInterface;
import com.jh.business.interfaces.PatrolLawImageUpResultListener;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolPageChangeInterface;
import com.jh.precisecontrolcom.patrol.net.EventOldHandler;
import com.jh.precisecontrolcom.patrol.net.EventOldHandler.Event;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterChoiceParam;
import com.jh.precisecontrolcom.patrol.net.params.PatrolLawUpResultParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolLawListReturnDto;
import com.jh.autoconfigcomponent.utils.ShareReflection;
import com.jh.precisecontrolcom.patrol.view.LazyViewPager;
import com.jh.precisecontrolcom.patrol.view.LazyViewPager.OnPageChangeListener;
import com.jh.precisecontrolcom.patrol.view.ShareDialog;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolBackBaseDto;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.publicshareinterface.interfaces.IShareResult;
import com.jh.publicshareinterface.interfaces.IshareView;

import java.util.List;

public class PatrolStoreLawManagerFragment extends PatrolBaseFragment implements OnClickListener,PatrolLawFrushInterface,PatrolLawImageUpResultListener{

	private RadioGroup mRadioGroup;
	private LazyViewPager vp;
	/**
	 * Tab index order used throughout is 0 = first, 1 = second, 2 = third, 3 = four; the button
	 * and image fields follow that mapping, not their declaration order.
	 */
	private RadioButton law_first_btn;
	private RadioButton law_third_btn;
	private RadioButton law_second_btn;
	private RadioButton law_four_btn;
	private PatrolLawManagerAdapter adapter;
	/**
	 * One-based page numbers per tab, written into the request by getHttpUrl and reset to 1 by
	 * setLoadDataParam and after an upload.
	 */
	private int pageFirstNum = 1;
	private int pageThirdNum = 1;
	private int pageSecondNum = 1;
	private int pageFourNum = 1;
	private ImageView[] imageview;
	private RadioButton[] radioButton;
	private PatrolStoreListLawFirstFragment firstFragment;
	private PatrolStoreListLawFirstFragment thirdFragment;
	private PatrolStoreListLawFirstFragment secondFragment;
	private PatrolStoreListLawFirstFragment fourFragment;
	private IshareView shareView;
	private Context context;
	/**
	 * Indexed by tab position and passed to mRadioGroup.check when the selected tab changes.
	 */
	private int[] radioIds = new int[]{R.id.law_first_img,R.id.law_second_img,R.id.law_third_img,R.id.law_four_img};
	private ImageView law_first_img;
	private ImageView law_third_img;
	private ImageView law_second_img;
	private ImageView law_four_img;
	/**
	 * Index of the selected tab; kept equal to myCurrentItem by changeSelect and onPageSelected,
	 * and used for the initial selection in initMyViewListener.
	 */
	private int type = 0;
	private RelativeLayout law_first_layout;
	private View law_first_circle;
	private PatrolPageChangeInterface pageChangeListener;
	ShareDialog shareDialog = null;
	private PatrolFilterChoiceParam filterStoreParam;
	/**
	 * True until the first successful list reply; while true, tabs 0 and 1 leave the progress
	 * dialog up, and the first success triggers loading of tabs 1 to 3.
	 */
	private boolean isFirstLoad = true;
	/**
	 * Makes getHttpUrl set enforce state "2" for tab 3 only on its first request; later tab 3
	 * requests keep whatever state the shared param already carries.
	 */
	private boolean isfourFirstLoad = true;
	public PatrolStoreLawManagerFragment(){ 
	}
	/**
	 * The pageChangeListener and filterStoreParam set here must be non-null before the view is
	 * created, since initMyViewListener calls pageChanged and loadData reads the filter.
	 */
	public PatrolStoreLawManagerFragment(Context mContext, PatrolPageChangeInterface pageChangeListener, PatrolFilterChoiceParam filterStoreParam) {
		this.context = mContext;
		this.pageChangeListener = pageChangeListener;
		this.filterStoreParam = filterStoreParam;
	}
	@Override
	@SuppressLint("InlinedApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers for the six events in evts; onDestroy removes the same pair, so the handler
		// only receives events while the fragment exists.
		EventOldHandler.addEventHandler(evts, eventHandler);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_check_law_manager, null);
	}
	
	/**
	 * Field initializers run before onCreate, so evts and eventHandler exist when they are
	 * registered.
	 */
	private Event[] evts = new Event[] {Event.onLawFirstListFinished,Event.onLawThirdListFinished,Event.onLawSecondListFinished,Event.onLawFourListFinished,Event.onLawUpSuccessFinished,Event.onLawShareSuccessFinished};
	
	private void initView(View view){
		mRadioGroup = (RadioGroup) view.findViewById(R.id.type);
		vp = (LazyViewPager) view.findViewById(R.id.law_pager);
		law_first_btn = (RadioButton) view.findViewById(R.id.law_first_btn);
		law_third_btn = (RadioButton) view.findViewById(R.id.law_third_btn);
		law_second_btn = (RadioButton) view.findViewById(R.id.law_second_btn);
		law_four_btn = (RadioButton) view.findViewById(R.id.law_four_btn);
		law_first_layout = (RelativeLayout) view.findViewById(R.id.law_first_layout);
		law_first_circle = view.findViewById(R.id.law_first_circle);
		law_first_img = (ImageView) view.findViewById(R.id.law_first_img);
		law_third_img = (ImageView) view.findViewById(R.id.law_third_img);
		law_second_img = (ImageView) view.findViewById(R.id.law_second_img);
		law_four_img = (ImageView) view.findViewById(R.id.law_four_img);
		// Must come after every findViewById above, because it attaches listeners to these views
		// and builds arrays from them.
		initMyViewListener();
	}
	
	
	private EventOldHandler eventHandler = new EventOldHandler() {
		@Override
		public void onLawFirstListFinished(Object... args) {
			if(getActivity()!=null){
				// args[0] is an Integer status: 0 means args[1] may hold the list DTO, 1 means
				// failure with an optional String message in args[1], and 2 only closes the
				// progress dialog.
				if((Integer)args[0] == 0){
					if (args[1] instanceof PatrolLawListReturnDto) {
						initSuccessList((PatrolLawListReturnDto) args[1], 0);
					}
					if(!isFirstLoad){
						InspectSelfDialogUtils.hiddenDialogProgress();
					}
				}else if((Integer)args[0] == 1){
					InspectSelfDialogUtils.hiddenDialogProgress();
					initFailedList(0);
					if(args[1] instanceof String){
						showMessage(getActivity(), args[1].toString());
					}
				}else if((Integer)args[0] == 2){
					InspectSelfDialogUtils.hiddenDialogProgress();
				}
			}
		}

		@Override
		public void onLawSecondListFinished(Object... args) {
			if(getActivity()!=null){
				if((Integer)args[0] == 0){
					if (args[1] instanceof PatrolLawListReturnDto) {
						initSuccessList((PatrolLawListReturnDto) args[1], 1);
					}
					if(!isFirstLoad){
						InspectSelfDialogUtils.hiddenDialogProgress();
					}
				}else if((Integer)args[0] == 1){
					InspectSelfDialogUtils.hiddenDialogProgress();
					initFailedList(1);
					if(args[1] instanceof String){
						showMessage(getActivity(), args[1].toString());
					}
				}else if((Integer)args[0] == 2){
					InspectSelfDialogUtils.hiddenDialogProgress();
					// On status 2 the second tab alone also restarts its own head refresh.
					secondFragment.onHeadFrush();
				}
			}
		}
		
		@Override
		public void onLawThirdListFinished(Object... args) {
			if(getActivity()!=null){
				// Tabs 2 and 3 close the progress dialog on every status, unlike tabs 0 and 1,
				// which keep it open during the first load.
				InspectSelfDialogUtils.hiddenDialogProgress();
				if((Integer)args[0] == 0){
					if (args[1] instanceof PatrolLawListReturnDto) {
						initSuccessList((PatrolLawListReturnDto) args[1], 2);
					}
				}else if((Integer)args[0] == 1){
					initFailedList(2);
					if(args[1] instanceof String){
						showMessage(getActivity(), args[1].toString());
					}
				}else if((Integer)args[0] == 2){
				}
			}
		}

		@Override
		public void onLawFourListFinished(Object... args) {
			if(getActivity()!=null){
				InspectSelfDialogUtils.hiddenDialogProgress();
				if((Integer)args[0] == 0){
					if (args[1] instanceof PatrolLawListReturnDto) {
						initSuccessList((PatrolLawListReturnDto) args[1], 3);
					}
				}else if((Integer)args[0] == 1){
					initFailedList(3);
					if(args[1] instanceof String){
						showMessage(getActivity(), args[1].toString());
					}
				}else if((Integer)args[0] == 2){
				}
			}
		}

		@Override
		public void onLawUpSuccessFinished(Object... args) {
			if(getActivity()!=null){
				if((Integer)args[0] == 0){
					if (args[1] instanceof PatrolBackBaseDto) {
						// A successful upload sends the first list back to page 1 and reloads it,
						// matching the success path of toUpResult.
						pageFirstNum = 1;
						firstFragment.setPageNum(pageFirstNum);
						InspectSelfDialogUtils.hiddenDialogProgress();
						firstFragment.loadData();
					}
				}else if((Integer)args[0] == 1){
					initFailedList(2);
					if(args[1] instanceof String){
						showMessage(getActivity(), args[1].toString());
					}
				}else if((Integer)args[0] == 2){
				}
			}
		}
		
		@Override
		public void onLawShareSuccessFinished(Object... args) {
			if(getActivity()!=null){
				InspectSelfDialogUtils.hiddenDialogProgress();
				if((Integer)args[0] == 0){
					if (args[1] instanceof PatrolBackBaseDto) {
						// A non-empty data field is treated as the link to share; see
						// initShareSuccess.
						initShareSuccess((PatrolBackBaseDto) args[1]);
					}
				}else if((Integer)args[0] == 1){
					initFailedList(2);
					if(args[1] instanceof String){
						showMessage(getActivity(), args[1].toString());
					}
				}else if((Integer)args[0] == 2){
				}
			}
		}

		
	};
	
	
	private void initMyViewListener() {
		// Tabs 0 and 3 also receive this fragment as an extra listener argument; tabs 1 and 2 use
		// the three-argument constructor.
		firstFragment = new PatrolStoreListLawFirstFragment(this,getActivity(),0,this);
		thirdFragment = new PatrolStoreListLawFirstFragment(this,getActivity(),2);
		
		secondFragment = new PatrolStoreListLawFirstFragment(this,getActivity(),1);
		fourFragment = new PatrolStoreListLawFirstFragment(this,getActivity(),3,this);
		law_first_layout.setOnClickListener(this);
		vp.setOffscreenPageLimit(0);
		
		law_first_btn.setOnClickListener(this);
		law_third_btn.setOnClickListener(this);
		law_second_btn.setOnClickListener(this);
		law_four_btn.setOnClickListener(this);
		// Both arrays are in tab-index order, so changeColor can treat position i as the same tab
		// in each.
		imageview = new ImageView[] { law_first_img, law_second_img, law_third_img ,law_four_img};
		radioButton = new RadioButton[] { law_first_btn, law_second_btn,law_third_btn ,law_four_btn};
		// The adapter gets the fragments in index order 0, 1, 2, 3, so pager position equals tab
		// index.
		adapter = new PatrolLawManagerAdapter(getActivity().getSupportFragmentManager(), firstFragment, secondFragment, thirdFragment, fourFragment);
		imageview[type].setBackgroundColor(getResources().getColor(R.color.self_inspect_87BA4B));
		vp.setAdapter(adapter);
		vp.setCurrentItem(type);
		changeColor(type);
		adapter.notifyDataSetChanged();
		mRadioGroup.check(radioIds[type]);
		myCurrentItem = type;
		// Swiping keeps type, myCurrentItem, the highlighted tab and the radio check together,
		// tells the outer pageChangeListener, then refreshes the list that came into view.
		vp.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				changeColor(position);
				mRadioGroup.check(radioIds[position]);
				type = position;
				myCurrentItem = position;
				adapter.notifyDataSetChanged();
				pageChangeListener.pageChanged(myCurrentItem);
				onHeadFrush(myCurrentItem);
			}
			@Override
			public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
				System.out.println();
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Reports the starting tab once, because onPageSelected only covers later changes.
		pageChangeListener.pageChanged(myCurrentItem);
		
		// Posting the refresh puts it on a later pass of the main looper rather than running it
		// inline during view setup.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onHeadFrush(myCurrentItem);
			}
		}, 1);
	}

	/**
	 * Highlights position num with the accent colour and bold text and resets the other three; a
	 * num outside 0 to 3 leaves all four unhighlighted.
	 */
	public void changeColor(int num){
		for (int i = 0; i < imageview.length; i++) {
			if (num == i) {
				imageview[i].setBackgroundColor(getResources().getColor(R.color.self_inspect_87BA4B));
				radioButton[i].setTextColor(getResources().getColor(R.color.self_inspect_87BA4B));
				radioButton[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			} else {
				imageview[i].setBackgroundColor(getResources().getColor(R.color.white));
				radioButton[i].setTextColor(getResources().getColor(R.color.self_inspect_000333));
				radioButton[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
		}
	}
	
	/**
	 * Index of the tab whose list is shown; showEmptyUi and setLoadDataParam act on this tab.
	 */
	private int myCurrentItem = 0;
	
	@Override
	public void onClick(View v) {
		// Maps each tab button's id to its pager index; clicks on any other view, including
		// law_first_layout, do nothing here.
		if(v.getId() == R.id.law_first_btn){
			changeSelect(0);
		}else if(v.getId() == R.id.law_third_btn){
			changeSelect(2);
		}else if(v.getId() == R.id.law_four_btn){
			changeSelect(3);
		}else if(v.getId() == R.id.law_second_btn){
			changeSelect(1);
		}
	}

	/**
	 * Updates colours, both index fields and the pager position together; unlike onPageSelected it
	 * does not call pageChangeListener or refresh the list itself.
	 */
	public void changeSelect(int num){
		changeColor(num);
		myCurrentItem = num;
		vp.setCurrentItem(num);
		type = num;
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	
	/**
	 * Swaps in new filter criteria, resets all four page numbers to 1 and pushes them into the
	 * list fragments; each value is 1 at this point, so every fragment receives 1. Only the
	 * current tab is then refreshed.
	 */
	public void setLoadDataParam(PatrolFilterChoiceParam mFilterStoreParam){
		this.filterStoreParam = mFilterStoreParam;
		pageFirstNum = 1;
		pageSecondNum = 1;
		pageThirdNum = 1;
		pageFourNum = 1;
		firstFragment.setPageNum(pageFirstNum);
		secondFragment.setPageNum(pageFirstNum);
		thirdFragment.setPageNum(pageThirdNum);
		fourFragment.setPageNum(pageFourNum);
		onHeadFrush(myCurrentItem);
	}
	
	public void loadData(final int myCurrentItem) {
		// With no network the current tab shows its no-network state, but the request below is
		// still sent.
		if (!NetStatus.hasNet(getActivity())) {
			showEmptyUi(PatrolBaseNoTitleListFragment.NO_NET);
		}
		// Page size is fixed at 20 rows per request.
		filterStoreParam.getSearchStoreParam().setPageSize("20");
		// getHttpUrl also writes the page number and enforce state for this tab into the shared
		// filterStoreParam, so it must run before the post that sends that object.
		String url = getHttpUrl(myCurrentItem);
		HttpRequestUtils.postHttpData(filterStoreParam, url, new ICallBack<PatrolLawListReturnDto>() {
			
			@Override
			public void success(PatrolLawListReturnDto obj) {
				// Branches on the tab index captured when the request started, not on the field,
				// so a reply lands in the tab that asked for it even if the user has switched
				// tabs.
				if(myCurrentItem == 0){
					initSuccessList(obj, 0);
					if(!isFirstLoad){
						InspectSelfDialogUtils.hiddenDialogProgress();
					}
				}else if(myCurrentItem == 1){
					if(getActivity()!=null){
						initSuccessList(obj, 1);
						if(!isFirstLoad){
							InspectSelfDialogUtils.hiddenDialogProgress();
						}
					}
				}else if(myCurrentItem == 2){
					if(getActivity()!=null){
						InspectSelfDialogUtils.hiddenDialogProgress();
						initSuccessList(obj, 2);
					}
				}else if(myCurrentItem == 3){
					if(getActivity()!=null){
						InspectSelfDialogUtils.hiddenDialogProgress();
						initSuccessList(obj, 3);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if(myCurrentItem == 0){
					InspectSelfDialogUtils.hiddenDialogProgress();
					initFailedList(0);
					showMessage(getActivity(), errMsg);
				}else if(myCurrentItem == 1){
					if(getActivity()!=null){
						InspectSelfDialogUtils.hiddenDialogProgress();
						initFailedList(1);
						showMessage(getActivity(), errMsg);
					}
				}else if(myCurrentItem == 2){
					if(getActivity()!=null){
						InspectSelfDialogUtils.hiddenDialogProgress();
						initFailedList(2);
						showMessage(getActivity(), errMsg);
					}
				}else if(myCurrentItem == 3){
					if(getActivity()!=null){
						InspectSelfDialogUtils.hiddenDialogProgress();
						initFailedList(3);
						showMessage(getActivity(), errMsg);
					}
				}
			}
		}, PatrolLawListReturnDto.class);
	}
	
	/**
	 * Fills one tab from a list reply; position uses the same 0 to 3 indices as the pager.
	 */
	private void initSuccessList(PatrolLawListReturnDto args,int position) {
		if(getActivity()!=null){
			// The first success from any tab starts loads for the second, third and fourth lists
			// so all four counts fill in; the flag is cleared first, so their replies do not
			// repeat this.
			if(isFirstLoad){
				isFirstLoad = false;
				thirdFragment.loadData();
				secondFragment.loadData();
				fourFragment.loadData();
			}
			String sumNum = "";
			// The total comes from the DTO's data string; empty or null gives "0". For example
			// data "5" shows the tab label followed by "(5)".
			if(TextUtils.isEmpty(args.getData())){
				sumNum = "0";
			}else{
				sumNum = args.getData();
			}
			if(position == 0){
				law_first_btn.setText("待办"+"("+sumNum+")");
				firstFragment.setListData(args.getContent());
				// The first tab's badge shows when the total parses above 0 and hides at 0; a
				// non-numeric total is caught and leaves the badge as it was.
				try {
					if(Integer.parseInt(sumNum) > 0){
						law_first_circle.setVisibility(View.VISIBLE);
					}else{
						law_first_circle.setVisibility(View.GONE);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				
			}else if(position == 1){
				law_second_btn.setText("待复查"+"("+sumNum+")");
				secondFragment.setListData(args.getContent());
			}else if(position == 2){
				law_third_btn.setText("已办"+"("+sumNum+")");
				thirdFragment.setListData(args.getContent());
			}else if(position == 3){
				law_four_btn.setText("管理"+"("+sumNum+")");
				fourFragment.setListData(args.getContent());
			}
		}
	}
	
	/**
	 * 失败无网处理
	 * @param position
	 */
	private void initFailedList(int position) {
		// Resets the tab's count label to 0 and hides its list; tab 1 shows the no-network state,
		// the others the no-data state.
		if(getActivity()!=null){
			if(position == 0){
				law_first_circle.setVisibility(View.GONE);
				
				firstFragment.hiddenList(PatrolBaseNoTitleListFragment.NO_DATA);
				law_first_btn.setText("待办"+"("+"0"+")");
			}else if(position == 1){
				secondFragment.hiddenList(PatrolBaseNoTitleListFragment.NO_NET);
				
				law_second_btn.setText("待复查"+"("+"0"+")");
			}else if(position == 2){
				thirdFragment.hiddenList(PatrolBaseNoTitleListFragment.NO_DATA);
				
				law_third_btn.setText("已办"+"("+"0"+")");
			}else if(position == 3){
				fourFragment.hiddenList(PatrolBaseNoTitleListFragment.NO_DATA);
				law_four_btn.setText("管理"+"("+"0"+")");
			}
		}
	}

	/**
	 * type (NO_NET or NO_DATA of PatrolBaseNoTitleListFragment) is handed to hiddenList as-is.
	 */
	public void showEmptyUi(int type) {
		// Acts on the tab named by myCurrentItem at call time; any value outside 0 to 3 does
		// nothing.
		if(myCurrentItem == 0){
			firstFragment.hiddenList(type);
		}else if(myCurrentItem == 1){
			secondFragment.hiddenList(type);
		}else if(myCurrentItem == 2){
			thirdFragment.hiddenList(type);
		}else if(myCurrentItem == 3){
			fourFragment.hiddenList(type);
		}
	}

	/**
	 * A non-empty data field is the link passed to checkViewShare; otherwise the server message is
	 * shown if there is one, and when both are empty nothing happens.
	 */
	public void initShareSuccess(PatrolBackBaseDto  dto) {
		if(!TextUtils.isEmpty(dto.getData())){
			String shortUrl = dto.getData();
			checkViewShare(shortUrl);
		}else{
			if(!TextUtils.isEmpty(dto.getMessage())){
				showMessage(getActivity(), dto.getMessage());
			}
		}
	}

	/**
	 * Returns the endpoint for a tab and, as a side effect, sets that tab's page number and
	 * enforce state on the shared filterStoreParam: tab 0 state "0", tab 1 "2", tab 2 "1", tab 3
	 * "2" on its first request only. Any other index uses the first tab's page and endpoint and
	 * leaves the state untouched.
	 */
	public String getHttpUrl(int myCurrentItem) {
		String s = "";
		if(myCurrentItem == 0){
			filterStoreParam.getSearchStoreParam().setPageNum(""+pageFirstNum);
			filterStoreParam.getSearchStoreParam().setEnforceState("0");
			s = PatrolManagerContants.GetInspectEnforcePendingList();
		}else if(myCurrentItem == 1){
			filterStoreParam.getSearchStoreParam().setPageNum(""+pageSecondNum);
			filterStoreParam.getSearchStoreParam().setEnforceState("2");
			s = PatrolManagerContants.GetReformList();
		}else if(myCurrentItem == 2){
			filterStoreParam.getSearchStoreParam().setPageNum(""+pageThirdNum);
			filterStoreParam.getSearchStoreParam().setEnforceState("1");
			s = PatrolManagerContants.GetInspectEnforceProcessedList();
		}else if(myCurrentItem == 3){
			filterStoreParam.getSearchStoreParam().setPageNum(""+pageFourNum);
			if(isfourFirstLoad){
				filterStoreParam.getSearchStoreParam().setEnforceState("2");
				isfourFirstLoad = false;
			}
			s = PatrolManagerContants.GetInspectEnforceAllList();
		}else{
			filterStoreParam.getSearchStoreParam().setPageNum(""+pageFirstNum);
			s = PatrolManagerContants.GetInspectEnforcePendingList();
		}
		return s;
	}

	public Event getEvent(int myCurrentItem) {
		// Maps a tab index to its list-finished event, falling back to the first tab's event for
		// any other value.
		return myCurrentItem == 0?Event.onLawFirstListFinished:myCurrentItem == 1? Event.onLawSecondListFinished:myCurrentItem == 2?Event.onLawThirdListFinished:myCurrentItem == 3?Event.onLawFourListFinished:Event.onLawFirstListFinished;
	}

	/**
	 * Asks the list fragment at position to run its own head refresh; out-of-range positions do
	 * nothing.
	 */
	public void onHeadFrush(int position) {
		if(position == 0){
			firstFragment.onHeadFrush();
		}else if(position == 1){
			secondFragment.onHeadFrush();
		}else if(position == 2){
			thirdFragment.onHeadFrush();
		}else if(position == 3){
			fourFragment.onHeadFrush();
		}
	}

	@Override
	public void firshFrushing(int pagNum) {
		// The list fragment reports which page it wants; storing it first lets getHttpUrl put it
		// into the request.
		pageFirstNum = pagNum;
		loadData(0);
	}

	@Override
	public void firshFrushing(int pagNum, String screenOne, String screenTwo, String screenThree) {
		// Screen filters are written onto the shared search param, so they stay in effect for
		// later requests from any tab until changed.
		filterStoreParam.getSearchStoreParam().setScreens(screenOne, screenTwo, screenThree);
		firshFrushing(pagNum);
	}

	@Override
	public void secondFrushing(int pagNum) {
		pageSecondNum = pagNum;
		loadData(1);
	}

	@Override
	public void secondFrushing(int pagNum, String screenOne, String screenTwo) {
		// Sets the reform-list screens before the request for tab 1.
		filterStoreParam.getSearchStoreParam().setReformScreens(screenOne, screenTwo);
		secondFrushing(pagNum);
	}

	@Override
	public void thirdFrushing(int pagNum) {
		pageThirdNum = pagNum;
		loadData(2);
	}

	@Override
	public void thirdFrushing(int pagNum, String screenOne, String screenTwo, String screenThree) {
		// Sets the filed-list screens before the request for tab 2.
		filterStoreParam.getSearchStoreParam().setFiledScreens(screenOne, screenTwo);
		thirdFrushing(pagNum);
	}

	@Override
	public void fourFrushing(int pagNum) {
		// Tab 3 has no screen variant here; it uses only the page number.
		pageFourNum = pagNum;
		loadData(3);
	}

	@Override
	public void toUpResult(String imageUrl, List<String> ids) {
		// Builds the request body from the chosen ids and the uploaded image link and posts it to
		// the enforce-state update endpoint.
		PatrolLawUpResultParam resultParam = new PatrolLawUpResultParam();
		resultParam.setCommonParam(resultParam.new FilterLowUpParam().getFilterStoreParam(ids,imageUrl));
		HttpRequestUtils.postHttpData(resultParam,
				PatrolManagerContants.UpdateInspectEnforceState(),
				new ICallBack<PatrolBackBaseDto>() {

					@Override
					public void success(PatrolBackBaseDto obj) {
						if (getActivity() != null) {
							// On success the first tab goes back to page 1 and reloads.
							pageFirstNum = 1;
							firstFragment.setPageNum(pageFirstNum);
							InspectSelfDialogUtils.hiddenDialogProgress();
							firstFragment.loadData();
						}
					}
					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						if (getActivity() != null) {
							InspectSelfDialogUtils.hiddenDialogProgress();
							// On failure the progress dialog closes, tab 2's count resets to 0 and
							// the error text is shown.
							initFailedList(2);
							showMessage(getActivity(), errMsg);
						}
					}
				}, PatrolBackBaseDto.class);
	}
	
	@Override
	public void toShareOut() {
		// The progress dialog stays up until the success or fail callback closes it.
		InspectSelfDialogUtils.showDialogProgress(getActivity(), "数据处理中,请稍后...");
		// Sends filterStoreParam as it stands, so the export uses the page, state and screens left
		// by the last list request.
		HttpRequestUtils.postHttpData(filterStoreParam,PatrolManagerContants.ExportInspectEnforceList(), new ICallBack<PatrolBackBaseDto>() {
			@Override
			public void success(PatrolBackBaseDto obj) {
				if( getActivity() != null){
					InspectSelfDialogUtils.hiddenDialogProgress();
					initShareSuccess(obj);
				}
			}
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if( getActivity() != null){
					InspectSelfDialogUtils.hiddenDialogProgress();
					initFailedList(2);
					showMessage(getActivity(), errMsg);
				}
			}
		}, PatrolBackBaseDto.class);
	}
	
	private void checkViewShare(String shareUrl){
		// With no network only a toast is shown and no dialog is created.
		if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
			Toast.makeText(getActivity(),
					"无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			// The share dialog is created lazily on first use and reused afterwards.
			if (shareDialog == null) {
				shareDialog = new ShareDialog(getActivity());
			}
			// If no app on the device can take a share, a toast is shown and the dialog is not
			// opened.
			if(!shareDialog.checkSupportShare()){
				BaseToast.getInstance(getActivity(), "您手机上没有安装支持分享的软件").show();
			}else{
				String shareWebPageUrl = shareUrl;
				String shareTitle = "巡查执法记录表";
				String shareImageUrl = "http://share.example/images/patrol_excel.png";
				String shareAppname = getResources().getString(R.string.app_name);
				String text_desc = "所管辖的门店单位的巡查执法记录明细表";
				shareDialog.setShareContent(shareWebPageUrl, shareTitle,
						text_desc, shareImageUrl,
						null,shareAppname,
						new IShareResult() {

							@Override
							public void success(String AppName) {
								
							}
							
							@Override
							public void faild() {

							}

							@Override
							public void cancle() {

							}

						});
				shareDialog.show();
				// The short-link callback is set after show; it builds the chat text from the
				// short link and the share fields through ShareReflection.
				shareDialog
						.setGetShortUrlContent(new IshareView.IShareShortUrlContent() {

							@Override
							public String getShareShortUrlContent(
									String shortUrl, String imageUrl,
									String shareTitle, String shareContent,
									String shareMessage, String shareAppName,
									int shareId) {
								System.out.println("--shorturlbbs:" + shortUrl);
								return ShareReflection
										.getShareContentStrForChat(shortUrl,
												shareTitle, shareContent,
												shareMessage, shareAppName,
												shareId);
							}
						});
			}
		}
	}

	
	@Override
	public void onDestroy(){
		 // Unregisters before super.onDestroy, matching the registration in onCreate.
		 EventOldHandler.removeEventHandler(evts, eventHandler);
		super.onDestroy();
	}

}
