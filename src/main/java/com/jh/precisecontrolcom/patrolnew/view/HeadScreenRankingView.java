/*
 * Builds a header bar of up to five filter menus: department, role, month, ranking and completion
 * status. Each menu opens a shared popup list of choices. initViewByType shows the requested menus
 * and asks the presenter to preload each list. Clicking a menu records it as the current menu in
 * nowChoiceMenu and requests its list again for display. frushListView shows the popup only when
 * the returned list's flag matches that current menu. Picking an item resets the menu styling,
 * passes the bean to the listener registered for its flag, and shows the bean's text in the menu.
 */
package com.jh.precisecontrolcom.patrolnew.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.controlopinion.contract.OpinionContract;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.patrolnew.interfaces.ScreenRankingContract;
import com.jh.precisecontrolcom.patrolnew.net.ScreenRankingBean;
import com.jh.precisecontrolcom.patrolnew.presenter.HeadScreenRankingPresenter;
import com.jh.precisecontrolcom.selfexamination.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadScreenRankingView extends LinearLayout implements View.OnClickListener,ScreenRankingContract.View<ScreenRankingBean>{

	public Context context;
	View view;
	public LinearLayout ll_dept,ll_role,ll_rank,ll_month,ll_complete_status;
	public TextView tv_dept,tv_role,tv_rank,tv_month,tv_complete_status;
	private ImageView iv_dept,iv_role,iv_rank,iv_month,iv_complete_status;
	private OpinionContract.ControlOpinionClickListener clickListener;
	
	@Nullable
	protected HeadScreenRankingPresenter mPresenter;
	/**
	 * Flag of the menu whose list is awaited; it starts at -1, so before any menu click a response
	 * is shown only if its flag is -1.
	 */
	private int nowChoiceMenu=-1;
	private View nowChoiceView=null;
	private int defYear=0;
	private int defMonth=0;
	private int powHeight=0;
	/**
	 * Set by initViewByType; showPowList reads its height, so initViewByType must run before any
	 * list is displayed.
	 */
	private View contentView=null;
	/**
	 * True only while the month menu is open; it is handed to the popup's show call unchanged.
	 */
	private boolean isLinkage=false;
	List<TextView> tvList=new ArrayList<>();
	List<ImageView> ivList=new ArrayList<>();
	
	private ScreenRankingContract.OnMonthClickBackListener monthChoiceListener=null;
	private ScreenRankingContract.OnDeptClickBackListener deptChoiceListener=null;
	private ScreenRankingContract.OnRoleClickBackListener roleChoiceListener=null;
	private ScreenRankingContract.OnRankingClickBackListener rankingChoiceListener=null;
	private ScreenRankingContract.OnCompleteStatusClickBackListener completeStatusChoiceListener = null;
	/**
	 * Created lazily on the first display and then reused for every menu; only the data and anchor
	 * change.
	 */
	PatrolRankingScreenPop rankingScreenPop  =null;
	/**
	 * Unlike the attribute constructors, this one does not inflate the layout or create the
	 * presenter. mPresenter stays null, so initViewByType returns without showing any menu.
	 */
	public HeadScreenRankingView(Context context) {
		super(context);
		this.context=context;
		
	}
	public HeadScreenRankingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.setOrientation(LinearLayout.VERTICAL);
		this.context=context;
		initView(context);
	}
	public HeadScreenRankingView(Context context, @Nullable AttributeSet attrs) {
		this(context,attrs,0);
	}
	/**
	 * Attaches the presenter before inflating, so presenter callbacks can reach this view. Tags on
	 * the text and arrow views hold the menu flags that changeMenuUi compares with nowChoiceMenu.
	 */
	private void initView(Context context) {
		if(context!=null){
			mPresenter=createPresenter();
			mPresenter.attachView(this);
			view=LayoutInflater.from(context).inflate(R.layout.activity_patrol_screen_ranking, this);
			ll_dept = (LinearLayout) view.findViewById(R.id.ll_dept);
			ll_role = (LinearLayout) view.findViewById(R.id.ll_role);
			ll_rank = (LinearLayout) view.findViewById(R.id.ll_rank);
			ll_month = (LinearLayout) view.findViewById(R.id.ll_month);
			ll_complete_status = (LinearLayout) view.findViewById(R.id.ll_complete_status);

			// 标签为菜单类型：1部门 2角色 3月份 4排名 5完成状态
			tv_dept = (TextView) view.findViewById(R.id.tv_dept);
			tv_dept.setTag(1);
			tv_role = (TextView) view.findViewById(R.id.tv_role);
			tv_role.setTag(2);
			tv_rank = (TextView) view.findViewById(R.id.tv_rank);
			tv_rank.setTag(4);
			tv_month = (TextView) view.findViewById(R.id.tv_month);
			tv_month.setTag(3);
			tv_complete_status = (TextView) view.findViewById(R.id.tv_complete_status);
			tv_complete_status.setTag(5);

			iv_dept = (ImageView) view.findViewById(R.id.iv_dept);
			iv_dept.setTag(1);
			iv_role = (ImageView) view.findViewById(R.id.iv_role);
			iv_role.setTag(2);
			iv_rank = (ImageView) view.findViewById(R.id.iv_rank);
			iv_rank.setTag(4);
			iv_complete_status = (ImageView) view.findViewById(R.id.iv_complete_status);
			iv_complete_status.setTag(5);

			iv_month = (ImageView) view.findViewById(R.id.iv_month);
			iv_month.setTag(3);
			// The month label starts at the current month. setDefaultDate overwrites it later.
			tv_month.setText(DataUtils.getMonth()+"月");
		}
	}
	
	/**
	 * Call this before initViewByType: the month list preload and later month clicks pass defYear
	 * and defMonth, which stay 0 until set.
	 */
	public void setDefaultDate(int year,int month){
		defYear=year;
		defMonth=month;
		if(tv_month!=null){
			tv_month.setText(defMonth+"月");
		}
	}
	/**
	 * 
	 * 方法描述：根据显示的类型来展现 入参：
	 * 
	 * @param typeIntView
	 *            要显示的类型
	 * @param viewRoot
	 *            组合的view 返回值：void
	 */
	public void initViewByType(List<Integer> typeIntView, View viewRoot) {
		// Clears the menus registered by an earlier call, so calling again with new types does not
		// style stale entries.
		if(tvList.size()>0||ivList.size()>0){
			tvList.clear();
			ivList.clear();
		}
		contentView=viewRoot;
		// contentView is stored before this check, so it is set even when no menu is shown.
		if (mPresenter == null || typeIntView == null||typeIntView.size()==0) {
			return;
		}
		
		// Each listed type adds its text and arrow to the styling lists, preloads its list with
		// the display flag false, and makes its menu visible and clickable. Unknown numbers are
		// skipped, and a duplicate type is added twice.
		for (Integer type : typeIntView) {
			if (type == 1) {
				tvList.add(tv_dept);
				ivList.add(iv_dept);
				mPresenter.loadDeptList("", false);
				ll_dept.setVisibility(View.VISIBLE);
				ll_dept.setOnClickListener(this);
			}else if(type == 2){
				tvList.add(tv_role);
				ivList.add(iv_role);

				mPresenter.loadRoleList("",false);
				ll_role.setVisibility(View.VISIBLE);
				ll_role.setOnClickListener(this);
			}else if(type == 4){
				tvList.add(tv_rank);
				ivList.add(iv_rank);
				mPresenter.loadRankList("",false);
				ll_rank.setVisibility(View.VISIBLE);
				ll_rank.setOnClickListener(this);
			}else if(type == 3){
				tvList.add(tv_month);
				ivList.add(iv_month);
				mPresenter.loadMonthList("",false,defYear,defMonth);
				ll_month.setVisibility(View.VISIBLE);
				ll_month.setOnClickListener(this);
			}else if(type == 5) {
				tvList.add(tv_complete_status);
				ivList.add(iv_complete_status);
				mPresenter.loadCompleteStatus("", false);
				ll_complete_status.setVisibility(View.VISIBLE);
				ll_complete_status.setOnClickListener(this);
			}
		}
		

	}
	@Override
	public void onClick(View v) {
		// Each branch records which menu is open and where to anchor the popup before asking the
		// presenter for the list with display flag true. The reply arrives in frushListView.
		if(v.getId()==R.id.ll_month){//点击月份
			nowChoiceMenu=3;
			nowChoiceView=ll_month;
			isLinkage=true;
			mPresenter.loadMonthList("", true,defYear,defMonth);
		}else if(v.getId()==R.id.ll_dept){
			nowChoiceMenu=1;
			nowChoiceView=ll_dept;
			isLinkage=false;
			mPresenter.loadDeptList("", true);
		}else if(v.getId()==R.id.ll_role){
			isLinkage=false;
			nowChoiceMenu=2;
			nowChoiceView=ll_role;
			mPresenter.loadRoleList("",true);
		}else if(v.getId()==R.id.ll_rank){
			nowChoiceMenu=4;
			nowChoiceView=ll_rank;
			isLinkage=false;
			mPresenter.loadRankList("", true);
		} else if(v.getId() == R.id.ll_complete_status){
			nowChoiceMenu=5;
			nowChoiceView=ll_complete_status;
			isLinkage=false;
			mPresenter.loadCompleteStatus("", true);
		}
	}
	
	public void setMonthChoiceListener(
			ScreenRankingContract.OnMonthClickBackListener monthChoiceListener) {
		this.monthChoiceListener = monthChoiceListener;
	}
	public void setDeptChoiceListener(ScreenRankingContract.OnDeptClickBackListener deptChoiceListener) {
		this.deptChoiceListener = deptChoiceListener;
	}
	public void setRoleChoiceListener(ScreenRankingContract.OnRoleClickBackListener roleChoiceListener) {
		this.roleChoiceListener = roleChoiceListener;
	}
	public void setRankChoiceListener(
			ScreenRankingContract.OnRankingClickBackListener rankingChoiceListener) {
		this.rankingChoiceListener = rankingChoiceListener;
	}

	public void setCompleteStatusChoiceListener(
			ScreenRankingContract.OnCompleteStatusClickBackListener rankingChoiceListener) {
		this.completeStatusChoiceListener = rankingChoiceListener;
	}

	@Override
	public void showLoading() {
		PatrolDialogUtils.showDialogProgress(getContext(), "加载中...");
	}
	@Override
	public void hideLoading() {
		PatrolDialogUtils.hiddenDialogProgress();
	}
	@Override
	public void showMessage(@NonNull String message) {
		
	}
	@Override
	public void killMyself() {
		
	}
	
    protected HeadScreenRankingPresenter createPresenter() {
        return new HeadScreenRankingPresenter(this);
    }
	/**
	 * Detaches the view from the presenter so later replies no longer reach it. The owning screen
	 * has to call this itself.
	 */
	public void onDestory() {
        if(mPresenter!=null){
            mPresenter.detachView();
        }
	}
	@Override
	public void frushListView(List<ScreenRankingBean> t) {
		// Drops replies for a menu other than the last one clicked. For example, after a tap on
		// the role menu (nowChoiceMenu = 2), a department list with flag 1 is ignored and a list
		// with flag 2 opens the popup.
		if(t.get(0).getFlag()==nowChoiceMenu){//接口请求回来是点击的当前类型的，才显示
			changeMenuUi();
			showPowList(nowChoiceView,nowChoiceMenu,isLinkage,t);
		}
	}

	/**
	 * Highlights the open menu and greys the rest. With nowChoiceMenu = 3, tv_month turns blue and
	 * iv_month shows the collect icon, while every other registered menu gets the grey text and
	 * the show icon.
	 */
	private void changeMenuUi() {
		for (TextView v : tvList) {
			if((int)v.getTag()==nowChoiceMenu){
				v.setTextColor(ContextCompat.getColor(getContext(),R.color.self_inspect_428BFE));
			}else{
				v.setTextColor(ContextCompat.getColor(getContext(),R.color.self_inspect_666666));
			}
		}
		for (ImageView v : ivList) {
			if((int)v.getTag()==nowChoiceMenu){
				v.setImageResource(R.drawable.icon_ranking_collect);
			}else{
				v.setImageResource(R.drawable.icon_ranking_show);
			}
		}
	}
	/**
	 * Returns every registered menu to the unselected look. It runs when an item is picked or the
	 * open title is tapped again.
	 */
	private void changeMenuUiToDefault() {
		for (TextView v : tvList) {
				v.setTextColor(ContextCompat.getColor(getContext(),R.color.self_inspect_666666));
		}
		for (ImageView v : ivList) {
				v.setImageResource(R.drawable.icon_ranking_show);
		}
	}
	private void showPowList(View view,int type,boolean isLinkage, List<ScreenRankingBean> t) {
		// Item picks go through clickBack. Tapping the already focused entry only resets the menu
		// styling and notifies no listener.
		if(rankingScreenPop==null){
			rankingScreenPop = new PatrolRankingScreenPop(
					getContext(), new PatrolRankingScreenPop.IListener() {

						@Override
						public void onItemClicked(final ScreenRankingBean t, int position) {
							clickBack(t);
						}

						@Override
						public void onItemClickedSame(ScreenRankingBean t, int position) {
							//再次点击当前获取焦点的title
							changeMenuUiToDefault();
						}
					});
			rankingScreenPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
				}
			});
		
		}
		// The popup is anchored to the clicked menu and sized with the current height of the view
		// given to initViewByType.
		rankingScreenPop.show(view, t, contentView.getHeight(), isLinkage);
	}
	/**
	 * Styling is reset first, so no menu stays highlighted after a choice. The bean's flag selects
	 * the listener. The label changes only when that listener is set, and it changes after the
	 * listener has been called.
	 */
	private void clickBack(ScreenRankingBean bean){
		changeMenuUiToDefault();
		if(bean.getFlag() == 3){
			if (monthChoiceListener != null) {
				monthChoiceListener.onMonthChoiced(bean, false);
				tv_month.setText(bean.getShowText());
			}
		}else if(bean.getFlag() == 1){
			if(deptChoiceListener!=null){
				deptChoiceListener.onDeptChoiced(bean, false);
				tv_dept.setText(bean.getShowText());
			}
		}else if(bean.getFlag() == 4){
			if(rankingChoiceListener!=null){
				rankingChoiceListener.onRankingChoiced(bean,false);
				tv_rank.setText(bean.getShowText());
			}
		}else if(bean.getFlag() == 2){
			if(roleChoiceListener!=null){
				roleChoiceListener.onRoleChoiced(bean, false);
				tv_role.setText(bean.getShowText());
			}
		}else if(bean.getFlag() == 5) {
			if (completeStatusChoiceListener != null) {
				completeStatusChoiceListener.onCompleteStatusChoiced(bean, false);
				tv_complete_status.setText(bean.getShowText());
			}
		}
	}
}
