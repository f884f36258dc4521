/*
 * Builds a store-detail page from a server configuration DTO. getView turns the config's top modes
 * and sections into an ordered list of ALiveStoreView modules, choosing each module class in
 * getViewFromType from the row's module identity string, and wraps the list in a LiveStoreCFView.
 * initEvent then links the modules: title bars to the first video or image header, tab strips to
 * scroll positions, and camera lists and detail rows to the video area. The shared list
 * singleviewGroup is what lifecycle dispatch, full-screen switching, back-key handling and refresh
 * all walk. Player and direct-boss events reach the outside through the IFactoryCallBack given to
 * addFactoryCall.
 */
package com.jh.live.livegroup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jh.live.adapters.LiveStoreDetailTabAdapter;
import com.jh.live.adapters.LiveStoreDetailTabAdapterNew;
import com.jh.live.chefin.view.LiveStoreChefView;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStoreFactory;
import com.jh.live.livegroup.impl.ILiveStorePersent;
import com.jh.live.livegroup.impl.ILiveStoreViewLife;
import com.jh.live.livegroup.singleview.LiveDrugSaleView;
import com.jh.live.livegroup.singleview.LiveFoodSafeControlView;
import com.jh.live.livegroup.singleview.LiveGoodsView;
import com.jh.live.livegroup.singleview.LiveStoreAllListAreaView;
import com.jh.live.livegroup.singleview.LiveStoreAllPlayAreaView;
import com.jh.live.livegroup.singleview.LiveStoreCheckMoreItemsView;
import com.jh.live.livegroup.singleview.LiveStoreComplaintAreaView;
import com.jh.live.livegroup.singleview.LiveStoreConsumeNewView;
import com.jh.live.livegroup.singleview.LiveStoreConsumeSimpleView;
import com.jh.live.livegroup.singleview.LiveStoreConsumeView;
import com.jh.live.livegroup.singleview.LiveStoreDailyPatrolView;
import com.jh.live.livegroup.singleview.LiveStoreDefaltView;
import com.jh.live.livegroup.singleview.LiveStoreDetailBasicView;
import com.jh.live.livegroup.singleview.LiveStoreDetailView;
import com.jh.live.livegroup.singleview.LiveStoreDirectBossView;
import com.jh.live.livegroup.singleview.LiveStoreDirectBossViewTel;
import com.jh.live.livegroup.singleview.LiveStoreDiscussView;
import com.jh.live.livegroup.singleview.LiveStoreEntrustAreaView;
import com.jh.live.livegroup.singleview.LiveStoreFoodSafetyView;
import com.jh.live.livegroup.singleview.LiveStoreGoodsInfo;
import com.jh.live.livegroup.singleview.LiveStoreGreenMenu;
import com.jh.live.livegroup.singleview.LiveStoreHealthOnlineAreaView;
import com.jh.live.livegroup.singleview.LiveStoreHotSaleProductsView;
import com.jh.live.livegroup.singleview.LiveStoreImageModeView;
import com.jh.live.livegroup.singleview.LiveStoreInformationView;
import com.jh.live.livegroup.singleview.LiveStoreInformationViewNew;
import com.jh.live.livegroup.singleview.LiveStoreIntelligentkitchenNewView;
import com.jh.live.livegroup.singleview.LiveStoreJiPeiAreaView;
import com.jh.live.livegroup.singleview.LiveStoreLicenseInfoView;
import com.jh.live.livegroup.singleview.LiveStoreMainBodyResponView;
import com.jh.live.livegroup.singleview.LiveStoreMapPicDescView;
import com.jh.live.livegroup.singleview.LiveStoreMonitorLiveView;
import com.jh.live.livegroup.singleview.LiveStoreNewFoodSafetyView;
import com.jh.live.livegroup.singleview.LiveStoreOnLineFashionView;
import com.jh.live.livegroup.singleview.LiveStoreOnLineView;
import com.jh.live.livegroup.singleview.LiveStorePatrolPromiseListView;
import com.jh.live.livegroup.singleview.LiveStorePicAreaView;
import com.jh.live.livegroup.singleview.LiveStorePreciseView;
import com.jh.live.livegroup.singleview.LiveStorePromiseView;
import com.jh.live.livegroup.singleview.LiveStorePurchaseInvoiceView;
import com.jh.live.livegroup.singleview.LiveStoreQualificationCertificateView;
import com.jh.live.livegroup.singleview.LiveStoreQuantificationLvView;
import com.jh.live.livegroup.singleview.LiveStoreRecommendedDishesView;
import com.jh.live.livegroup.singleview.LiveStoreRulesView;
import com.jh.live.livegroup.singleview.LiveStoreSafeView;
import com.jh.live.livegroup.singleview.LiveStoreSelfCheckListView;
import com.jh.live.livegroup.singleview.LiveStoreSetMenuView;
import com.jh.live.livegroup.singleview.LiveStoreSmallImageModeView;
import com.jh.live.livegroup.singleview.LiveStoreStoreInfoListView;
import com.jh.live.livegroup.singleview.LiveStoreSunShine;
import com.jh.live.livegroup.singleview.LiveStoreSunShineGo;
import com.jh.live.livegroup.singleview.LiveStoreSunShineRecommod;
import com.jh.live.livegroup.singleview.LiveStoreTabView;
import com.jh.live.livegroup.singleview.LiveStoreTabViewNew;
import com.jh.live.livegroup.singleview.LiveStoreThirdView;
import com.jh.live.livegroup.singleview.LiveStoreTitleView;
import com.jh.live.livegroup.singleview.LiveStoreTitleViewNew;
import com.jh.live.livegroup.singleview.LiveStoreVideoAreaView;
import com.jh.live.livegroup.singleview.LiveStoreVideoAreaViewNew;
import com.jh.live.livegroup.singleview.LiveStoreVidioListView;
import com.jh.live.livegroup.singleview.LiveStoreViolationListView;
import com.jh.live.livegroup.singleview.ShortVideoView;
import com.jh.live.livegroup.singleview.ShortVideoViewNew;
import com.jh.live.livegroup.viewgroups.LiveStoreCFView;
import com.jh.live.livegroup.viewgroups.LiveStoreHeaderViewGroup;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthPlaceFashionView;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthPlaceView;
import com.jh.live.ninthplace.view.LiveStoreInfoPublicCheckNoticeView;
import com.jh.live.pharmacyviews.CommonInfoViewArea;
import com.jh.live.pharmacyviews.DrugstoreInfoBottomView;
import com.jh.live.pharmacyviews.DrupstoreSImpleInfo;
import com.jh.live.pharmacyviews.ElevatorInfoBottomView;
import com.jh.live.pharmacyviews.EntityCompanyInfoView;
import com.jh.live.pharmacyviews.LicenseViewArea;
import com.jh.live.pharmacyviews.ManagerScopeViewArea;
import com.jh.live.pharmacyviews.PersonAreaView;
import com.jh.live.pharmacyviews.PersonListViewArea;
import com.jh.live.pharmacyviews.ResonsiblityPersonView;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.liveinterface.interfaces.ILiveDetailViewCallback;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the page builder (ILiveStoreFactory) and as the lifecycle hub that forwards create,
 * resume, stop and destroy to every module it built.
 */
public class LiveStoreViewFactory implements ILiveStoreFactory, ILiveStoreViewLife {

	private Context context;
	/**
	 * Chooses the New title and tab classes, and decides where the page scrolls after the player
	 * leaves full screen.
	 */
	private boolean isNew;
	private LiveStoreDetailModel mModel;
	private ILiveStorePersent mPersent;
	private ILiveDetailViewCallback callback;
	/**
	 * Page modules in display order, exactly as getView adds them. The same list instance is
	 * handed to ViewControl and to LiveStoreCFView, and getView clears and refills it on every
	 * call.
	 */
	private List<ALiveStoreView> singleviewGroup;
	/**
	 * Created only by getView for a non-null DTO. Full-screen changes, tab clicks and title scroll
	 * bindings all call into it.
	 */
	private LiveStoreCFView cfView;
	/**
	 * Lazily filled cache for getVideoView. getView resets it so a rebuilt page never returns a
	 * module from the previous one.
	 */
	private LiveStoreVideoAreaView videoView;
	/**
	 * Lazily filled cache for getAllVideoView, reset by getView in the same way as videoView.
	 */
	private LiveStoreAllPlayAreaView allVideoView;
	private float scrollY;
	/**
	 * Receives setOtherMethod calls. It is built around the same list object that getView later
	 * clears and refills.
	 */
	private ViewControl viewControl;
	/**
	 * Area type passed to section-row modules. It starts at 1 for each getView and becomes 3 once
	 * a tab strip has been made, so rows from that section on are built with 3. Top-mode modules
	 * always get 0.
	 */
	private int viewFlag = 1;
	/**
	 * Set true whenever getViewFromType creates a playArea, playAreaCorner or deviceListCorner
	 * module.
	 */
	private boolean hasLivePlay;
	private ILiveStoreFactory mFactory;
	/**
	 * Outward callback for share, back, praise, full-screen and direct-boss events. Every forward
	 * except the title bars' onBack checks it for null first.
	 */
	private IFactoryCallBack persentCall;
	public LiveStoreViewFactory(Context cxt, LiveStoreDetailModel model,
			ILiveStorePersent persent, boolean isNew, ILiveDetailViewCallback callback) {
		this.context = cxt;
		this.mModel = model;
		this.mPersent = persent;
		this.isNew = isNew;
		this.callback = callback;
		// The field has no initializer, so this branch always runs here. The list is created once
		// and never replaced, which keeps ViewControl pointing at the live list.
		if(singleviewGroup==null){
			singleviewGroup = new ArrayList<ALiveStoreView>();
		}
		if(viewControl==null){
			viewControl = new ViewControl(singleviewGroup);
		}
	}
	/**
	 * Handed to the play-area and direct-boss modules. It turns their events into presenter calls,
	 * using whichever video area the current page holds.
	 */
	private LiveStoreDirectBossView.IDirectBossViewCallBack directCallBack = new LiveStoreDirectBossView.IDirectBossViewCallBack() {
		
		@Override
		public void onDirectVisibilty() {
			if(persentCall!=null){
				persentCall.directBossVisiblity();
			}
		}
		
		@Override
		public void onDirectClick(String imageDir) {
			// Prefers the plain video area: it saves a screenshot into imageDir, then passes that
			// view to the presenter. Otherwise it uses the inner new-style video view of the
			// corner play area. If neither exists, nothing happens.
			LiveStoreVideoAreaView oldVideo = getVideoView();
			if(oldVideo!=null){
				oldVideo.screenShot(imageDir);
				if(persentCall!=null){
					persentCall.directBossClick(oldVideo,imageDir);
				}
			}else if(getAllVideoView()!=null){
				if(getAllVideoView().getLiveStoreVideoAreaViewNew()!=null){
					LiveStoreVideoAreaViewNew liveStoreVideoAreaViewNew = getAllVideoView().getLiveStoreVideoAreaViewNew();
					liveStoreVideoAreaViewNew.screenShot(imageDir);
					if(persentCall!=null){
						persentCall.directBossClick(liveStoreVideoAreaViewNew,imageDir);
					}
				}
			}
			
		}
	};
	/**
	 * Flags are 0 create, 1 resume, 2 stop and 3 destroy, and any other value is ignored. Every
	 * module gets the call first, then the factory's own hook for that phase.
	 */
	@Override
	public void dispatcherLife(int flag) {
		switch (flag) {
		case 0:// create
			for (ALiveStoreView a : singleviewGroup) {
				a.onViewCreate();
			}
			onViewCreate();
			break;
		case 1:// resume
			for (ALiveStoreView a : singleviewGroup) {
				a.onViewResume();
			}
			onViewResume();
			break;
		// 2 is stop.
		case 2:
			for (ALiveStoreView a : singleviewGroup) {
				a.onViewStop();
			}
			onViewStop();
			break;
		// 3 is destroy. getView sends it to the old modules before clearing the list, so each
		// module is told before it is dropped.
		case 3:
			for (ALiveStoreView a : singleviewGroup) {
				a.onViewDestory();
			}
			onViewDestory();
			break;

		default:
			break;
		}
	}

	@Override
	public void setViewConfig() {
		if(mFactory!=null){
			
		}
	}

	@Override
	public void setOtherMethod(String act, String method) {
			viewControl.setOtherMethod(act, method);
		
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

	/**
	 * Player callbacks handed to both play-area module kinds. Most events are only logged, or
	 * forwarded to the presenter and the detail modules bound in initEvent.
	 */
	ILivePlayerViewNewCallback mPlayCall = new ILivePlayerViewNewCallback() {

		@Override
		public void playSuccess() {
			LogUtil.println("---livedev---playSuccess");

		}

		@Override
		public void playFailed() {
			LogUtil.println("---livedev---playFailed");
		}

		@Override
		public void onClickShare() {

		}

		@Override
		public void setPraiseNum(boolean ispraise) {
			LiveStoreVideoAreaView view = getVideoView();
			LiveStoreAllPlayAreaView allVideoAreaView = getAllVideoView();
			if(view !=null){
				List<LiveStoreDetailView> viewadd = view.getBindDetail();
				if(viewadd!=null &&viewadd.size()>0){
					for(int i = 0 ;i<viewadd.size();i++){
						viewadd.get(i).setPraiseNum(ispraise);
					 }
				}
			}
			if(allVideoAreaView !=null){
				List<LiveStoreDetailBasicView> viewadd = allVideoAreaView.getBindDetail();
				if(viewadd!=null &&viewadd.size()>0){
					for(int i = 0 ;i<viewadd.size();i++){
						viewadd.get(i).setPraiseNum(ispraise);
					}
				}
			}
			if(persentCall!=null){
				persentCall.setPraiseNum(ispraise);
			}

		}

		@Override
		public void getNewLiveUrl() {

		}

		@Override
		public void goBackFromLivePlayer() {
		}

		@Override
		public boolean onKeyGoBack() {

			return false;
		}

		@Override
		public void gotoH5DetailActivity() {
			if(persentCall!=null){
				persentCall.gotoH5DetailActivity();
			}
		}
		@Override
		public void changeFullScreen(final boolean isFullScreen) {
			if(callback!=null){
				callback.changeFullScreen(isFullScreen);
			}
			if(cfView!=null){
				cfView.changeFullScreen(isFullScreen);
			}
			ALiveStoreView keep = getVideoView(), keepAll = getAllVideoView();
			for(int i = 0; i<singleviewGroup.size(); i++){
				ALiveStoreView v = singleviewGroup.get(i);
				if(v == keep || v == keepAll){
					continue;
				}
				// When leaving full screen, each module goes back to its own saved visiblayt
				// rather than VISIBLE, so modules that were hidden before stay hidden.
				v.setVisibility(isFullScreen? View.GONE :v.visiblayt);
				
			}
			cfView.setTabFalse(isFullScreen?View.GONE:View.VISIBLE);
			
			if(!isFullScreen){
				// The 300 ms delay gives the visibility changes time to be laid out before getTop
				// is read. The new layout scrolls to the top. The old layout scrolls to the
				// video's offset in the container: its top in its parent plus the parent's top.
				// For example, 120 + 600 scrolls to 720.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// Repeats the test on the captured final flag, so this branch only runs
						// the leaving-full-screen scroll.
						if(!isFullScreen){
							if(isNew){
								cfView.setMyScrollTo(0);
								}else{
									if(videoView!=null){
										cfView.setMyScrollTo(videoView.getTop() +((ViewGroup)videoView.getParent()).getTop());
									}
								}
					}
					}
				}, 300);
				
			}else{

				// When entering full screen, only the new layout resets the scroll to 0. The old
				// layout keeps its position.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if(isFullScreen){
							if(isNew){
								cfView.setMyScrollTo(0);
								}
						}
					}
				}, 300);
			}
			// Page scrolling is locked while in full screen. The presenter receives the inverted
			// flag: entering full screen sends false, leaving it sends true.
			cfView.setScrollable(!isFullScreen);
			if(persentCall!=null){
				persentCall.changeFullScreen(!isFullScreen);
			}
		}
	};
	
	@Override
	public View getView(ResLiveStoreNewDetailDto obj) {

		// Destroy must run before clear, because after the clear the old modules can no longer be
		// reached to be told.
		dispatcherLife(3);
		singleviewGroup.clear();
		videoView = null;
		allVideoView = null;
		viewFlag = 1;
		if (obj != null) {
			LiveStoreTitleView mTitle = null;
			LiveStoreTitleViewNew mTitleNew = null;

			ResLiveStoreNewDetailDto.StoreConfig all = obj.getStoreConfig();
			List<ResLiveStoreNewDetailDto.TopModes> topModel = all
					.getTopModes();
			List<ResLiveStoreNewDetailDto.Sections> content = all
					.getSections();
			// The new layout ignores top modes. Its title variant depends only on the first row of
			// the first section. No title is added when there are no sections or that section has
			// no rows.
			if (isNew) {
				int size = content.size();
				if(size != 0) {
					List<ResLiveStoreNewDetailDto.SectionRows> sctionrow = content.get(0)
							.getSectionRows();
					if (sctionrow != null && sctionrow.size() > 0) {
						boolean isTop = false;
						// Module identities are compared without regard to case. A first row of
						// playArea, customImageMode or playAreaCorner is media meant to sit under
						// the title.
						if (sctionrow.get(0).getModleIdentity()
								.equalsIgnoreCase("playArea")
								|| sctionrow
								.get(0)
								.getModleIdentity()
								.equalsIgnoreCase("customImageMode")
								|| sctionrow
								.get(0)
								.getModleIdentity()
								.equalsIgnoreCase("playAreaCorner")) {
							isTop = true;
						}
						// Media under the title builds the title with -3 instead of -1. initEvent
						// binds header scrolling only for titles whose type is -3.
						if (isTop) {
							mTitleNew = new LiveStoreTitleViewNew(context, -1, -3, all.getNaviTitle(),
									mModel);
							singleviewGroup.add(mTitleNew);
						} else {
							mTitleNew = new LiveStoreTitleViewNew(context, -1, -1, all.getNaviTitle(),
									mModel);
							singleviewGroup.add(mTitleNew);
						}
					}
				}

			} else {
				// An old-layout page with top modes gets its title from the first top mode: -2
				// when that mode is playArea or customImageMode, otherwise -1. Each top mode then
				// becomes a module with area type 0.
				if (topModel != null && topModel.size() > 0) {
					for (int i = 0; i < topModel.size(); i++) {
						ResLiveStoreNewDetailDto.TopModes model = topModel
								.get(i);
						if (i == 0) {
							if (model.getModleIdentity().equalsIgnoreCase(
									"playArea")
									|| model.getModleIdentity().equalsIgnoreCase(
									"customImageMode")) {
								mTitle = new LiveStoreTitleView(context, -2, -2, all.getNaviTitle(),
										mModel);
								singleviewGroup.add(mTitle);
							} else {
								mTitle = new LiveStoreTitleView(context, -2, -1, all.getNaviTitle(),
										mModel);
								singleviewGroup.add(mTitle);
							}

						}
						ALiveStoreView contentView = getViewFromType(
								model.getModleIdentity(),0, -1,
								model.getJsonData(),model.getContentURL(),model.getAlias());
						// The title goes to the first top-mode module. mTitle is then cleared, so
						// a later playArea section row receives null instead of a second reference
						// to it.
						if (i == 0) {
							if(mTitle !=null){
								contentView.setmTitle(mTitle);
							}
							
							mTitle = null;
						}
						singleviewGroup.add(contentView);
					}
				} else if(content!=null){
					{
						int size = content.size();
						if(size != 0) {
						List<ResLiveStoreNewDetailDto.SectionRows> sctionrow = content.get(0)
								.getSectionRows();
						if (sctionrow != null && sctionrow.size() > 0) {
							boolean isTop = false;
							if (sctionrow.get(0).getModleIdentity()
									.equalsIgnoreCase("playArea")
									|| sctionrow
									.get(0)
									.getModleIdentity()
									.equalsIgnoreCase("customImageMode")
									|| sctionrow
									.get(0)
									.getModleIdentity()
									.equalsIgnoreCase("playAreaCorner")) {
								isTop = true;
							}
							if (isTop) {
								mTitle = new LiveStoreTitleView(context, -1, -3, all.getNaviTitle(),
										mModel);
								singleviewGroup.add(mTitle);
							} else {
								mTitle = new LiveStoreTitleView(context, -1, -1, all.getNaviTitle(),
										mModel);
								singleviewGroup.add(mTitle);
							}
						}
						}

					}
				}
			}

			// Only one tab strip per page. Once a section has a shown title, later sections skip
			// the title scan entirely.
			boolean isshow = false;
			if(content!=null){
				int size = content.size();
				for (int i = 0; i < size; i++) {
					ResLiveStoreNewDetailDto.Sections model = content.get(i);
					boolean isTab = false;
					if(model!=null){
						List<ResLiveStoreNewDetailDto.SectionTitles> titel = model.getSectionTitles();
						List<ResLiveStoreNewDetailDto.SectionRows> rows = model.getSectionRows();
						List<ResLiveStoreNewDetailDto.SectionTitles> titelTrue = new  ArrayList<ResLiveStoreNewDetailDto.SectionTitles>();
						LiveStoreTabViewNew tabNew = null;
						LiveStoreTabView tab = null;
						// For example, if section 0 shows no titles and section 1 has titles A
						// (index 0, shown), B (hidden) and C (index 2, shown), the strip holds A
						// and C. Only section 1 has isTab set, and its rows 0 and 2 get bound.
						if (titel!=null && !isshow) {
							for (ResLiveStoreNewDetailDto.SectionTitles m : titel) {
								if (m.getIsShow()) {
									if(!isshow){
										isshow = true;
										isTab = true;
									}
									titelTrue.add(m);
								}
							}
							if (isshow) {
								// Rows of this section and of all later sections are built with
								// area type 3. Earlier sections keep 1.
								viewFlag = 3;
								if(isNew){
									tabNew = new LiveStoreTabViewNew(context, -1,2,
											titelTrue);
									// In the new layout the tab strip is also handed to the title
									// bar.
									if(mTitleNew!=null){
										mTitleNew.addTabView(tabNew);
									}
									singleviewGroup.add(tabNew);
								}else{
									tab = new LiveStoreTabView(context, -1,2,
											titelTrue);
									singleviewGroup.add(tab);
								}
							}
						}
						if (rows != null) {
							for (int z = 0; z < rows.size(); z++) {
								ResLiveStoreNewDetailDto.SectionRows m = rows
										.get(z);
								// Every row gets the current viewFlag, height -1 and its section
								// index as its position.
								ALiveStoreView view = getViewFromType(m.getModleIdentity(),
										viewFlag,-1,m.getJsonData(),m.getContentURL(),m.getAlias());
								view.setPosition(i);
								// A playArea row takes whatever title is still pending, then
								// clears it, so only the first such row can receive one.
								if(m.getModleIdentity().equalsIgnoreCase("playArea")){
									view.setmTitle(mTitle);
									mTitle = null;
								}
								// A corner play area is given type 4 and a fixed height of 240 dp,
								// converted to pixels.
								if(m.getModleIdentity().equalsIgnoreCase("playAreaCorner")) {
									view.type = 4;
									view.hight = DisplayUtils.dip2px(context,240.0F);
								}
								singleviewGroup.add(view);
								// A title's getIndex is matched against the row's position z
								// inside this section. Each row binds to at most one tab item, and
								// the break stops at the first match.
								if (tab!=null&&isTab) {
									for (int j = 0; j < titelTrue.size(); j++) {
										if (z == titelTrue.get(j).getIndex()) {
											tab.addbindView(view);
											break;
										}
									}
								}
								if (tabNew!=null&&isTab) {
									for (int j = 0; j < titelTrue.size(); j++) {
										if (z == titelTrue.get(j).getIndex()) {
											tabNew.addbindView(view);
											break;
										}
									}
								}
							}
						}
					}
				}
			}

			// The container must exist before initEvent, because initEvent registers title and tab
			// scroll listeners on it.
			cfView = new LiveStoreCFView(context, singleviewGroup, isNew,
					callback);
			initEvent();
			cfView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return cfView;
		} else {
			if (isNew) {
				final LiveStoreTitleViewNew titleView = new LiveStoreTitleViewNew(context, -1, -1,
						mModel.getStoreName(), mModel);
				// The bar is 44 dp, computed as 44 times the density and truncated to int. At
				// density 2.75 that gives 121 px.
				ViewGroup.LayoutParams layout = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * context
								.getResources().getDisplayMetrics().density));
				titleView.setLayoutParams(layout);
				// 隐藏分享按钮
				titleView.getSharedView().setVisibility(View.GONE);// 隐藏分享按钮
				titleView.addTitleClick(new LiveStoreTitleViewNew.OnTitleClick() {

					@Override
					public void onShare() {
						if(persentCall!=null){
							persentCall.onShared();
							}
					}

					@Override
					public void onBack() {
						// Back closes the page through the presenter.
						persentCall.finish();
					}
				});
				return titleView;
			} else {
				final LiveStoreTitleView titleView = new LiveStoreTitleView(context, -1, -1,
						mModel.getStoreName(), mModel);
				ViewGroup.LayoutParams layout = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * context
								.getResources().getDisplayMetrics().density));
				titleView.setLayoutParams(layout);
				titleView.getSharedView().setVisibility(View.GONE);// 隐藏分享按钮
				titleView.addTitleClick(new LiveStoreTitleView.OnTitleClick() {

					@Override
					public void onShare() {
						if(persentCall!=null){
							persentCall.onShared();
							}
					}

					@Override
					public void onBack() {
						persentCall.finish();
					}
				});
				return titleView;
			}
		}
	}

	/**
	 * Maps a module identity, compared without case, to a new module. Branches are tried in order
	 * and the first match wins. An identity with no match is logged and becomes an empty
	 * LiveStoreDefaltView. Several identities share one class and differ only in a mode argument,
	 * such as LiveStoreSafeView with 0 to 5.
	 */
	private ALiveStoreView getViewFromType(String scrType, int areaType, int height,
			String jsondata, String imgurl, String alias) {

		LogUtil.println("------00--"+scrType+"---"+mModel.getStoreId());
		if(scrType.equalsIgnoreCase("storeLittleInfoCorner")){
			return new LiveStoreDetailBasicView(context, height, areaType, mModel);
		}else if(scrType.equalsIgnoreCase("StoreConsumeIndexSimple")){
			return new LiveStoreConsumeSimpleView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("ToBossAndComplaint")) {
			return new LiveStoreDirectBossViewTel(context, mModel, height, areaType,
					directCallBack);
		}else if(scrType.equalsIgnoreCase("playAreaCorner")) {
			// The play-type branches also set hasLivePlay.
			hasLivePlay = true;
			return new LiveStoreAllPlayAreaView(context, areaType,
					height, mModel, mPlayCall, directCallBack);
		}else if(scrType.equalsIgnoreCase("deviceListCorner")) {
			hasLivePlay = true;
			return new LiveStoreAllListAreaView(context, areaType, height, mModel);
		}else if(scrType.equalsIgnoreCase("JHRecommendedCooks")) {
			return new LiveStoreChefView(context, mModel.getStoreName(),mModel.getStoreId(), alias, mModel,
					height, areaType);
		} else if (scrType.equalsIgnoreCase("storeInfoCorner")) {
			return new LiveStoreInformationViewNew(context, mModel.getStoreId(),height,areaType,alias);
		}else if(scrType.equalsIgnoreCase("JHShortVideoCardCodeCorner")){
			return new ShortVideoViewNew(context, mModel, height, areaType,alias);
		}else if(scrType.equalsIgnoreCase("safeCreditsCorner")) {
			return new LiveStoreQualificationCertificateView(context, mModel, height, areaType, alias);
		}else if (scrType.equalsIgnoreCase("storeOnlineCorner")) {
			return new LiveStoreOnLineFashionView(context, mModel, height, areaType);
		}else if (scrType.equalsIgnoreCase("StoreSokuduCorner")) {
			return new LiveStoreInfoNinthPlaceFashionView(context, mModel.getStoreName(),
					mModel.getStoreId(), alias, null, mModel, height, areaType,
					"fashion");
		} else if (scrType.equalsIgnoreCase("StoreConsumeIndexNewCorner")) {
			return new LiveStoreConsumeNewView(context, mModel,height,areaType);
		}else if(scrType.equalsIgnoreCase("ExposureComplaints")){
			return new LiveStoreComplaintAreaView(context,height,areaType,mModel,alias);
		} else if(scrType.equalsIgnoreCase("StoreDistribution")){
			return new LiveStoreJiPeiAreaView(context,height,areaType,mModel,alias);
		} else if(scrType.equalsIgnoreCase("StoreEntrust")){
			return new LiveStoreEntrustAreaView(context,height,areaType,mModel,alias);
		}
		else if(scrType.equalsIgnoreCase("playArea")){
			hasLivePlay = true;
			return new LiveStoreVideoAreaView(context, areaType,
					height, mModel, mPlayCall, directCallBack);
		}else if(scrType.equalsIgnoreCase("storeLittleInfo")){
			return new LiveStoreDetailView(context, height, areaType, mModel);
		}else if(scrType.equalsIgnoreCase("cameraList")){
			return new LiveStoreVidioListView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("userComments")){
			return new LiveStoreDiscussView(context, mModel, height, areaType,isNew);
		}else if(scrType.equalsIgnoreCase("safeCredits")){// 安全信用模块
			return new LiveStoreSafeView(context, mModel, height, areaType,0);
		}else if(scrType.equalsIgnoreCase("storeInfo")){// 门店信息
			return new LiveStoreInformationView(context, mModel.getStoreId(),height,areaType);
		}else if(scrType.equalsIgnoreCase("dropstoreIntro")){
			return new LiveStoreInformationView(context, mModel.getStoreId(),height,areaType,1,alias);
		}else if(scrType.equalsIgnoreCase("creditsOfFood")){// 食安信用模块
			return new LiveStoreSafeView(context, mModel, height, areaType,1);
		}else if(scrType.equalsIgnoreCase("creditsOfSource")){//原料信用模块
			return new LiveStoreSafeView(context, mModel, height, areaType,2);
		}else if(scrType.equalsIgnoreCase("dutyEntityInfo")){
			return new LiveStoreSafeView(context, mModel, height, areaType,3);
		}else if(scrType.equalsIgnoreCase("qualificationLicense")){
			return new LiveStoreSafeView(context, mModel, height, areaType,4);
		}else if(scrType.equalsIgnoreCase("storeOnline")){
			return new LiveStoreOnLineView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("AIIdentifyEle")){
			return new LiveStoreViolationListView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("StoreInstitution")){
			return new LiveStoreRulesView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("StoreCommitments")){
			return new LiveStorePromiseView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("StoreIndex")){
			return new LiveStoreFoodSafetyView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("StoreIndexNew")){
			return new LiveStoreNewFoodSafetyView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("customImageMode")){
			// jsondata must be a JSON object with a string "openurl". If parsing fails or the key
			// is missing, a JSONException is printed and an empty default module is returned.
			try {
				JSONObject json = new JSONObject(jsondata);
				return new LiveStoreImageModeView(context, json.getString("openurl"), imgurl,
						areaType,height,mModel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return new LiveStoreDefaltView(context);
		}else if(scrType.equalsIgnoreCase("customMode")){
			return new LiveStoreThirdView(context, height, areaType, mModel,jsondata);
		}else if(scrType.equalsIgnoreCase("directBoss")){
			return new LiveStoreDirectBossView(context, mModel,height,areaType,directCallBack);
		}else if(scrType.equalsIgnoreCase("nearStore")){
			return new LiveStoreSunShineRecommod(context,areaType,height,mModel);
		}else if(scrType.equalsIgnoreCase("joinSunShineResturant")){
			return new LiveStoreSunShineGo(context,areaType,height,mModel);
		}else if(scrType.equalsIgnoreCase("creditSunShine")){
			return new LiveStoreSunShine(context, areaType,
					height, mModel, 0);
		}else if(scrType.equalsIgnoreCase("supervisionSunShine")){
			return new LiveStoreSunShine(context, areaType,
					height, mModel, 1);
		}else if(scrType.equalsIgnoreCase("specialDishes")){
			return new LiveStoreGreenMenu(context, mModel.getStoreId(), mModel.getmStatus(), areaType, height);
		}else if(scrType.equalsIgnoreCase("imageInSideModel")){
			return new LiveStoreSmallImageModeView(context, areaType, height, mModel);
		}else if(scrType.equalsIgnoreCase("StoreDetailButtons")||scrType.equalsIgnoreCase("StoreTaskList")||scrType.equalsIgnoreCase("StoreSimpleInfo")
				||scrType.equalsIgnoreCase("CityReportTaskDetail")){
			return new LiveStorePreciseView(context,height,areaType,mModel,scrType);
		}else if(scrType.equalsIgnoreCase("Storefrontinfo")){
			return new LiveStoreStoreInfoListView(context,mModel,height,areaType,alias);
		}else if(scrType.equalsIgnoreCase("Storelicenseinfo")){
			return new LiveStoreLicenseInfoView(context,mModel,height,areaType,alias);
		}else if(scrType.equalsIgnoreCase("QuantificationLv")){
			return new LiveStoreQuantificationLvView(context,mModel,height,areaType,alias);
		}else if(scrType.equalsIgnoreCase("MonitorLive")){
			return new LiveStoreMonitorLiveView(context,mModel,height,areaType,alias);
		}else if(scrType.equalsIgnoreCase("StoreDailyPatrol")){
			return new LiveStoreDailyPatrolView(context,mModel,height,areaType,alias);
		}else if(scrType.equalsIgnoreCase("MainBodyRespon")){
			return new LiveStoreMainBodyResponView(context,mModel,height,areaType,alias);
		}else if(scrType.equalsIgnoreCase("StoreSelfCheckList")){
			return new LiveStoreSelfCheckListView(context,mModel,height,areaType,alias);
		}else if(scrType.equalsIgnoreCase("PatrolPromiseListRule")){
			return new LiveStorePatrolPromiseListView(context,mModel,height,areaType,alias,true);
		}else if(scrType.equalsIgnoreCase("PatrolPromiseSign")){
			return new LiveStorePatrolPromiseListView(context,mModel,height,areaType,alias,false);
		}else if(scrType.equalsIgnoreCase("PurchaseInvoice")){
			return new LiveStorePurchaseInvoiceView(context,mModel,height,areaType,alias);
		}else if(scrType.equalsIgnoreCase("MorningCheckManagement")){
			return new LiveStoreCheckMoreItemsView(context,mModel,height,areaType,alias,scrType);
		}else if(scrType.equalsIgnoreCase("DisinfectionManagement")){
			return new LiveStoreCheckMoreItemsView(context,mModel,height,areaType,alias,scrType);
		}else if(scrType.equalsIgnoreCase("AdditiveManagement")){
			return new LiveStoreCheckMoreItemsView(context,mModel,height,areaType,alias,scrType);
		}else if(scrType.equalsIgnoreCase("SampleManagement")){
			return new LiveStoreCheckMoreItemsView(context,mModel,height,areaType,alias,scrType);
		}else if(scrType.equalsIgnoreCase("KitchenWasteManagement")){
			return new LiveStoreCheckMoreItemsView(context,mModel,height,areaType,alias,scrType);
		}else if(scrType.equalsIgnoreCase("wordfirstpage")){
			return new LiveStoreDefaltView(context);
		}else if(scrType.equalsIgnoreCase("StoreSokudu")){
			return new LiveStoreInfoNinthPlaceView(context, mModel.getStoreName(),
					mModel.getStoreId(), alias, null, mModel, height, areaType,
					"normal");
		}else if(scrType.equalsIgnoreCase("StoreSokudu2")){
			return new LiveStoreInfoNinthPlaceView(context, mModel.getStoreName(),
					mModel.getStoreId(), alias, null, mModel, height, areaType,
					"foShan");
		}else if(scrType.equalsIgnoreCase("StoreCheckDoc")){// 政府检查通知
			return new LiveStoreInfoPublicCheckNoticeView(context,mModel.getStoreId(),alias,mModel,height,areaType);
		}else if(scrType.equalsIgnoreCase("StoreEnvPicture")){// 环境图片
			return new LiveStorePicAreaView(context,height,areaType,mModel,alias);
		}else if(scrType.equalsIgnoreCase("HealthCertificate")){// 健康证
			return new LiveStoreHealthOnlineAreaView(context, height,areaType,mModel, alias);
		}else if(scrType.equalsIgnoreCase("StoreMapPicDesc")){
			return new LiveStoreMapPicDescView(context, mModel, height,areaType,alias);
		}else if(scrType.equalsIgnoreCase("FoodSafetyControl")){
			return new LiveFoodSafeControlView(context, mModel, height, areaType,0);
		}else if(scrType.equalsIgnoreCase("shopShowControlCorner")){
			return new LiveGoodsView(context, mModel, height, areaType,0,alias);
		}else if(scrType.equalsIgnoreCase("SetMenu")){
			return new LiveStoreSetMenuView(context, mModel.getStoreId(), mModel.getmStatus(), areaType, height);
		}else if(scrType.equalsIgnoreCase("StoreConsumeIndexNew")){
			return new LiveStoreConsumeView(context, mModel,height,areaType);
		}
		else if(scrType.equalsIgnoreCase("entityCompanyInfo")){// 经营主体信息
			return new EntityCompanyInfoView(context, mModel, height,areaType,1);
		}else if(scrType.equalsIgnoreCase("elevatorMapBottomCompany")){
			return new EntityCompanyInfoView(context, mModel, height,areaType,2);
		}else if(scrType.equalsIgnoreCase("companyLicenseInfo")){// 经营主体证照
			return new LicenseViewArea(context, mModel,height,areaType,3,"2","1");
		}else if(scrType.equalsIgnoreCase("managerScope")){// 经营范围
			return new ManagerScopeViewArea(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("personLicense")){// 从业人员
			return new PersonAreaView(context, mModel,height,areaType,"1");
		}else if(scrType.equalsIgnoreCase("ImportancePerson")){
			return new PersonAreaView(context, mModel,height,areaType,"2");
		}else if(scrType.equalsIgnoreCase("responsibilityCompanypersons")){
			return new PersonListViewArea(context, mModel,height,areaType,"1");
		}else if(scrType.equalsIgnoreCase("drugstoreResponsibilityPrersons")){
			return new PersonListViewArea(context, mModel,height,areaType,"2");
		}else if(scrType.equalsIgnoreCase("maintenanceArea")){// 维修地点
			return new ResonsiblityPersonView(context, mModel, height,areaType);
		}else if(scrType.equalsIgnoreCase("elevatorMapBottomInfo")){
			return new ElevatorInfoBottomView(context, mModel, height, areaType,"1");
		}else if(scrType.equalsIgnoreCase("drugstoreMapBottomInfo")){
			return new DrugstoreInfoBottomView(context, mModel, height, areaType,"2");
		}else if(scrType.equalsIgnoreCase("maintenanceCompanyInfo")){
			return new CommonInfoViewArea(context, mModel, height, areaType,alias,"1","1");
		}else if(scrType.trim().equalsIgnoreCase("maintenanceCompanyLicenseInfo")){
			return new LicenseViewArea(context, mModel, height, areaType,1,"1","1");
		}else if(scrType.equalsIgnoreCase("UseCompanyInfo")){
			return new CommonInfoViewArea(context, mModel, height, areaType,alias,"1","2");
		}else if(scrType.equalsIgnoreCase("useCompanyLicenseInfo")){
			return new LicenseViewArea(context, mModel, height, areaType,2,"1","2");
		}else if(scrType.equalsIgnoreCase("drugstoreSimpleInfo")){
			return new DrupstoreSImpleInfo(context, mModel,height,areaType);
		}else if(scrType.equalsIgnoreCase("durpstoreLicenseInfo")){
			return new LiveStoreSafeView(context, mModel, height, areaType,5);
		}else if(scrType.equalsIgnoreCase("drupstoreDoctorInfo")){
			return new PersonListViewArea(context, mModel,height,areaType,"2",1);
		}else if(scrType.equalsIgnoreCase("mCompanyInfo")){
			return new CommonInfoViewArea(context, mModel, height, areaType,alias,"2","1");
		}else if(scrType.equalsIgnoreCase("durpstoreCompanyInfo")){
			return new CommonInfoViewArea(context, mModel, height, areaType,alias,"2","0");
		}else if(scrType.equalsIgnoreCase("durpstoreCompanyLicenseInfo")){
			return new LicenseViewArea(context, mModel, height, areaType,4,"2","0");
		}else if(scrType.equalsIgnoreCase("JHShortVideoCardCode")){
			return new ShortVideoView(context, mModel, height, areaType,alias,false);
		}else if(scrType.equalsIgnoreCase("PurchaseShow")) {
			return new LiveStoreGoodsInfo(context, mModel.getStoreId(), mModel.getmStatus(), areaType, height);
		}else if(scrType.equalsIgnoreCase("DrugstoreSale")){
			return new LiveDrugSaleView(context, mModel.getStoreId(), mModel.getmStatus(), areaType, height);
		}else if(scrType.equalsIgnoreCase("RecommendedDishes")){
			return new LiveStoreRecommendedDishesView(context,mModel.getStoreId(),mModel.getAppId(), alias, mModel.getmStatus(), areaType, height);
		}else if(scrType.equalsIgnoreCase("Intelligentkitchen")){
			return new LiveStoreIntelligentkitchenNewView(context, mModel.getStoreId(), areaType, height,alias);
		}else if(scrType.equalsIgnoreCase("hotSaleProducts")){
			LiveStoreHotSaleProductsView hotSale = new LiveStoreHotSaleProductsView(context,mModel.getAppId(), alias, height);
			// Its constructor takes no area; left at 0 it would sit in the fixed area below the page, at 0 px.
			hotSale.type = areaType;
			return hotSale;
		}
		LogUtil.println("------"+scrType);
		return new LiveStoreDefaltView(context);
	}

	/**
	 * Runs once per built page, after cfView exists. Each module is matched by class, in list
	 * order, and linked to the container, the video areas or the presenter. Modules of other
	 * classes are left as built.
	 */
	private void initEvent() {

		for (int i = 0; i < singleviewGroup.size(); i++) {
			final ALiveStoreView view = singleviewGroup.get(i);
             if(view instanceof LiveStoreTitleViewNew){//新门店标题
				final LiveStoreTitleViewNew titleView = (LiveStoreTitleViewNew) view;
				// The header is the first play area, video area or image-mode module in list
				// order. Scroll binding happens only when the title has type -3 and such a module
				// exists.
				final View imgAndVideoView = getFirstView();
				if(view.type == -3 && imgAndVideoView!=null){
					cfView.bingTitleView(imgAndVideoView,
							new LiveStoreHeaderViewGroup.HeadScrollListener() {
						
						@Override
						public void onScrollListener(int per, int scollY) {
						LogUtil.println("per:"+per);
						// The scroll percentage is doubled for the title state. For example, per
						// 30 becomes 60.
						titleView.setTitleState(per*2);
						}
					});
				}
				
				titleView.addTitleClick(new LiveStoreTitleViewNew.OnTitleClick() {
					@Override
					public void onShare() {
						if(persentCall!=null){
							persentCall.onShared();
						}
					}
					
					@Override
					public void onBack() {
						persentCall.finish();
					}
				});
			}else if (view instanceof LiveStoreTitleView) {
				final LiveStoreTitleView titleView = (LiveStoreTitleView) view;
				final View imgAndVideoView = getFirstView();
				if(view.type == -3 && imgAndVideoView!=null){
					cfView.bingTitleView(imgAndVideoView,
							new LiveStoreHeaderViewGroup.HeadScrollListener() {

						@Override
						public void onScrollListener(int per, int scollY) {
							LogUtil.println("per:"+per);
							titleView.setTitleState(per*2);
						}
					});
				}

				titleView.addTitleClick(new LiveStoreTitleView.OnTitleClick() {
					@Override
					public void onShare() {
						if(persentCall!=null){
						persentCall.onShared();
						}
					}

					@Override
					public void onBack() {
						persentCall.finish();
					}
				});
			} else if (view instanceof LiveStoreAllListAreaView) {
				// The corner device list and the corner play area are bound in both directions, so
				// each can reach the other.
				LiveStoreAllPlayAreaView viewVideo = getAllVideoView();
				if (viewVideo != null) {
					((LiveStoreAllListAreaView) view)
							.setBindVideoView(viewVideo);
					viewVideo
							.setVideoListLis(((LiveStoreAllListAreaView) view));
				}
			} else if (view instanceof LiveStoreVidioListView) {
				LiveStoreVideoAreaView viewVideo = getVideoView();
				if (viewVideo != null) {
					((LiveStoreVidioListView) view).setBindVideoView(viewVideo);
					viewVideo.setVideoListLis(((LiveStoreVidioListView) view));
				}
			} else if (view instanceof LiveStoreAllPlayAreaView) {
				 // The call only fills the allVideoView cache.
				 getAllVideoView();
			}else if(view instanceof LiveStoreTabView){
				final LiveStoreTabView tab = (LiveStoreTabView)view;
				tab.setOnItemClickListener(new LiveStoreDetailTabAdapter.OnGridClick() {

					@Override
					public void onItemClick(int position) {
						// A click selects the item and scrolls so its bound module's offset in the
						// container is at the scroll position. Items with no bound module are
						// ignored.
						View v = tab.getBindView(position);
						if(v!=null){
						   tab.setSelected(position);
						   cfView.setMyScrollTo(v.getTop() + ((ViewGroup)v.getParent()).getTop());
						}
					}
				});
				cfView.bingTabView(tab, new LiveStoreHeaderViewGroup.HeadScrollListener() {
					
					@Override
					public void onScrollListener(int per, int scollY) {
						LogUtil.println("----scroll"+(tab==null));
						if(tab!=null){
							int length = tab.getItemCount();
							// Walks items from last to first. If the scroll is past the bottom of
							// the last item's module, the strip is hidden. Otherwise it is shown,
							// and the last item whose top is at or above scollY is selected. For
							// example, with tops 100, 500 and 900, a scollY of 600 selects item 1.
							for (int i = length -1; i>=0; i--) {
								View v = tab.getBindView(i);
								if(i == tab.getItemCount()-1){//设置tab是否可见
									if(scollY > v.getTop()+((ViewGroup)(v.getParent())).getTop()+v.getHeight()){
										cfView.setTabVisibility(false);
										return;
									}
								}
								cfView.setTabVisibility(true);
								if(scollY >= v.getTop()+((ViewGroup)(v.getParent())).getTop()){
									tab.setSelected(i);
									return;
								}
							}
						}
						
					}
				});
			}else if(view instanceof LiveStoreTabViewNew){
				// Same click and scroll wiring as the old tab strip, for the New tab class.
				final LiveStoreTabViewNew tab = (LiveStoreTabViewNew)view;
				tab.setOnItemClickListener(new LiveStoreDetailTabAdapterNew.OnGridClick() {

					@Override
					public void onItemClick(int position) {
						View v = tab.getBindView(position);
						if(v!=null){
						   tab.setSelected(position);
						   cfView.setMyScrollTo(v.getTop() + ((ViewGroup)v.getParent()).getTop());
						}
					}
				});
				cfView.bingTabView(tab, new LiveStoreHeaderViewGroup.HeadScrollListener() {
					
					@Override
					public void onScrollListener(int per, int scollY) {
						LogUtil.println("----scroll"+(tab==null));
						if(tab!=null){
							int length = tab.getItemCount();
							for (int i = length -1; i>=0; i--) {
								View v = tab.getBindView(i);
								if(i == tab.getItemCount()-1){//设置tab是否可见
									if(scollY > v.getTop()+((ViewGroup)(v.getParent())).getTop()+v.getHeight()){
										cfView.setTabVisibility(false);
										return;
									}
								}
								cfView.setTabVisibility(true);
								if(scollY >= v.getTop()+((ViewGroup)(v.getParent())).getTop()){
									tab.setSelected(i);
									return;
								}
							}
						}
						
					}
				});
			}else if(view instanceof LiveStoreDetailView){
				// Detail modules are registered with the video area so setPraiseNum can reach
				// them.
				LiveStoreVideoAreaView viewVideo = getVideoView();
				if(viewVideo!=null){
			        viewVideo.addBindDetail((LiveStoreDetailView) view);
				}
			}else if(view instanceof LiveStoreDetailBasicView){
				LiveStoreAllPlayAreaView viewVideo = getAllVideoView();
				if(viewVideo!=null){
			        viewVideo.addBindDetail((LiveStoreDetailBasicView) view);
				}
			}
		}
	}

	/**
	 * Returns the first LiveStoreVideoAreaView in the list and caches it, or null when there is
	 * none. The cache is only reset in getView.
	 */
	private LiveStoreVideoAreaView getVideoView() {
		if (singleviewGroup != null) {
			if (videoView != null) {
				return videoView;
			}
			for (ALiveStoreView view : singleviewGroup) {
				if (view instanceof LiveStoreVideoAreaView) {
					videoView = ((LiveStoreVideoAreaView) view);
					return videoView;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Same lazy lookup and cache as getVideoView, for the corner play area.
	 */
	private LiveStoreAllPlayAreaView getAllVideoView() {
		if (singleviewGroup != null) {
			if (allVideoView != null) {
				return allVideoView;
			}
			for (ALiveStoreView view : singleviewGroup) {
				if (view instanceof LiveStoreAllPlayAreaView) {
					allVideoView = ((LiveStoreAllPlayAreaView) view);
					return allVideoView;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Replaces the cached video area directly, with no list lookup.
	 */
	private void setVideoView(LiveStoreVideoAreaView videoView) {
		this.videoView = videoView;
		
	}
 /**
  * Finds the header media module with no caching: the first play area, video area or image-mode
  * module in list order.
  */
 private View getFirstView(){
	 if(singleviewGroup!=null){
		 for (ALiveStoreView view : singleviewGroup) {
			if(view instanceof LiveStoreAllPlayAreaView ||view instanceof LiveStoreVideoAreaView||view instanceof LiveStoreImageModeView){
				return view;
			}
		}
	 }
	 return null;
 }
 @Override
	public void addFactoryCall(IFactoryCallBack call) {
	    persentCall = call;
	}

@Override
public boolean onKeyGoBack() {
	LiveStoreVideoAreaView view = getVideoView();
	LiveStoreAllPlayAreaView allVideoAreaView = getAllVideoView();
	return  (view!=null)?view.onKeyGoBack():((allVideoAreaView!=null)?allVideoAreaView.onKeyGoBack():false);
}

@Override
public void stopLiveVideo() {
	LiveStoreVideoAreaView view = getVideoView();
	if(view!=null){
	}
}

@Override
public void refrushData() {
	if(singleviewGroup!=null){
		for (ALiveStoreView view : singleviewGroup) {
			if(view instanceof LiveStoreDefaltView){
				view.refrushData();
			}else if(view instanceof LiveStoreDiscussView){
				view.refrushData();
			}
		}
	   
	}
}

}
