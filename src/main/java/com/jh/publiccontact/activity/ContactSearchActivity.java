/*
 * A contact and message search screen. A two-cell grid sets searchTag to choose contacts (1) or
 * messages (2), and an action-bar SearchView switches between that grid and the result list as
 * text is typed. Submitting runs SearchTask with the query and searchTag; the callback fills the
 * shared sources list for the adapter and keeps the grouped results in objs. Tapping a contact row
 * posts a ContactSearchItemClickEvent, while message rows and "more" rows open
 * ContactSearchMoreActivity. The chosen group's list is handed over through the static
 * clickSouces, which onDestroy clears.
 */
package com.jh.publiccontact.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.jh.common.app.util.CommonUtils;
import com.jh.eventControler.EventControler;
import com.jh.publiccomtactinterface.event.ContactSearchItemClickEvent;
import com.jh.publiccomtactinterface.model.MSpannableStringBuilder;
import com.jh.publiccontact.adapter.ChooseFixAdapter;
import com.jh.publiccontact.adapter.ContactSearchAdapter;
import com.jh.publiccontact.callback.ContactSearchCallbak;
import com.jh.publiccontact.domain.ChooseFixItem;
import com.jh.publiccontact.domain.SearchItem;
import com.jh.publiccontact.task.SearchTask;
import com.jh.publiccontact.view.SoftInputLayout;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactSearchActivity extends BaseActivity{
	private  ListView mSearchListView;
	public ContactSearchAdapter adapter_Contact;
	/**
	 * Static, so ContactSearchMoreActivity can read the tapped group's list without putting it in
	 * the intent; getIntent sets it and onDestroy empties and nulls it.
	 */
	public  static List<SearchItem> clickSouces;
	private SearchView mSearchView;
	private SoftInputLayout mMainLayout;
	private String searchStr;
	private TextView mEmptyText;
	/**
	 * The same list object is given to adapter_Contact, so it is cleared before each search and
	 * whenever the query text becomes empty.
	 */
	private List<SearchItem > sources = new ArrayList<SearchItem>();
	/**
	 * Each element is cast to HashMap<String, List<SearchItem>>, keyed by group name; it is
	 * replaced on every successful search, even when that search is empty.
	 */
	private List<Object> objs;
	public static int FRIENDTOTAL = 3;
	public static int MESSAGETOTAL = 3;
	public GridView gridView;
	/**
	 * 1 matches grid position 0 (contacts) and 2 matches position 1 (messages); the value goes
	 * with every search and every intent to the more screen.
	 */
	public int searchTag=1;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_search);
		initView();
	}
	@Override
	protected int getThemeId() {
		return ContactSearchActivity.this.getSearchTheme(this);
	}
	@SuppressLint("NewApi")
	private void initView(){
		Log.e("ContactSearch", getTheme().getResources().getResourceName(getThemeId()));
		ActionBar bar=getActionBar();
		if(bar!=null){
			bar.setTitle("");
			int themeIndex = CommonUtils.getThemeIndex(mContext);
			bar.setDisplayHomeAsUpEnabled(false);
			Drawable basic_title_white_rt_selector = getResources().getDrawable(R.drawable.return_selector);
			Drawable basic_title_white_draw_selector = getResources().getDrawable(R.drawable.return_selector_white);
			// Theme index 5 gets the white return drawable and every other index gets the default
			// one.
			bar.setLogo(themeIndex == 5?basic_title_white_draw_selector:basic_title_white_rt_selector);
		}

		mMainLayout = (SoftInputLayout) findViewById(R.id.main_layout);
		mEmptyText = (TextView) findViewById(android.R.id.empty);
		mSearchListView = (ListView) findViewById(R.id.list_search);
		gridView = (GridView) findViewById(R.id.gridview);
		final List<ChooseFixItem> initChooseData = initChooseData();
		final ChooseFixAdapter chooseFixAdapter = new ChooseFixAdapter(this, initChooseData);
		gridView.setAdapter(chooseFixAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The handler relies on the grid holding exactly the two items from
				// initChooseData: position+1 and position-1 address the other cell, which is
				// switched to its unselected icon.
				if (position == 0) {
					ChooseFixItem item = (ChooseFixItem) chooseFixAdapter.getItem(position);
					item.setImageViewId(R.drawable.choose_people_select);
					ChooseFixItem item_ = (ChooseFixItem) chooseFixAdapter.getItem(position + 1);
					item_.setImageViewId(R.drawable.choose_message);
					searchTag = 1;
				} else if (position == 1) {
					ChooseFixItem item = (ChooseFixItem) chooseFixAdapter.getItem(position);
					item.setImageViewId(R.drawable.choose_message_select);
					ChooseFixItem item_ = (ChooseFixItem) chooseFixAdapter.getItem(position - 1);
					item_.setImageViewId(R.drawable.choose_people);
					searchTag = 2;
				}
				chooseFixAdapter.notifyDataSetChanged();
			}
			
		});
		
		adapter_Contact=new ContactSearchAdapter(ContactSearchActivity.this,sources);
		
		// Returning false lets the list still scroll and receive item clicks after the keyboard is
		// hidden.
		mSearchListView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				hideSoftInputMethod(mContext) ;
				return false;
			}
		});
		mSearchListView.setAdapter(adapter_Contact);
		// Both stay hidden until text is typed or a search completes.
		mSearchListView.setVisibility(View.GONE);
		mEmptyText.setVisibility(View.GONE);
		mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
					SearchItem item=(SearchItem) adapter_Contact.getItem(arg2);
					String belongGroup=item.getBelongGroup();
					boolean isMore=item.isMore();
					// Example: a row in group "好友" that is not a "more" row only posts the event;
					// this screen starts no activity for it.
					if(!TextUtils.isEmpty(belongGroup)&&!isMore&&(belongGroup.equals("好友")||belongGroup.equals("组织成员"))){
						ContactSearchItemClickEvent contactItemClickEvent = new ContactSearchItemClickEvent();
						contactItemClickEvent.setBelongGroup(belongGroup);
						contactItemClickEvent.setJson(item.getJson());
						EventControler.getDefault().post(contactItemClickEvent);
					
					}else if(!TextUtils.isEmpty(belongGroup)&&!isMore&&(belongGroup.equals("个人消息")||belongGroup.equals("组织沟通消息")
							||belongGroup.equals("群聊沟通消息")||belongGroup.equals("讨论组沟通消息"))){
						// Message rows open the more screen with messageclick set and the row's
						// JSON; the group title sent is the row's title, or the group name if the
						// title is empty.
						Intent intent=new Intent() ;
						intent.putExtra("searchTag",searchTag);
						intent.putExtra("searchStr",searchStr);
						intent.putExtra("messageclick",true);
						intent.putExtra("messageclick_json",item.getJson());
						intent.setClass(ContactSearchActivity.this, ContactSearchMoreActivity.class) ;
						
						String data = TextUtils.isEmpty(item.getTitle())?belongGroup:item.getTitle();
						getIntent(data,belongGroup,intent);
						startActivity(intent);
					}
					else if(isMore){
						Intent intent=new Intent() ;
						intent.setClass(ContactSearchActivity.this, ContactSearchMoreActivity.class) ;
						getIntent(belongGroup,belongGroup,intent);
						intent.putExtra("searchStr",searchStr);
						intent.putExtra("searchTag",searchTag);
						startActivity(intent);
					}
			}
			
			// Looks for the first map in objs with a key equal to belongGroup; on a match it puts
			// the title under "group" and stores that entry's list in clickSouces. With no match,
			// the intent gets no "group" extra and clickSouces stays as it was.
			private void getIntent(String data,String belongGroup,Intent intent) {
				 if(objs!=null&&objs.size()>0){
					for(Object group:objs){
						HashMap<String, List<SearchItem>>  groups= (HashMap<String, List<SearchItem>>)group; 
						for(Map.Entry<String, List<SearchItem> > entry:groups.entrySet()){
							if(belongGroup.equals(entry.getKey())){
								Bundle bundle=new Bundle();
								bundle.putString("group",data);
								intent.putExtras(bundle) ;
								clickSouces=entry.getValue();
								return;
							}
						}
					}
				}
		
			}
		});
		
		mMainLayout.setOnResizeListener(new SoftInputLayout.OnResizeListener() {
				
				@Override
				public void OnResize(int w, int h, int oldw, int oldh) {
					// A taller layout means the keyboard has closed, so the search field loses
					// focus; the null check covers resizes that happen before onCreateOptionsMenu
					// has built the view.
					if (h > oldh&&mSearchView!=null) {
						mSearchView.clearFocus();
					}
				}
			});
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		mSearchView = new SearchView(mActionBar.getThemedContext());
		mSearchView.setQueryHint("搜索");
		mSearchView.setOnQueryTextListener(new NewOnQueryTextListener());
		// Returning true overrides the default close behaviour, so the search field is not cleared
		// or collapsed.
		mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				return true;
			}
		});
		// Expanded and not iconified, so the text field is open as soon as the menu appears.
		mSearchView.onActionViewExpanded();
		mSearchView.setIconified(false);
		menu.add(getResources().getString(R.string.str_search))
				.setActionView(mSearchView)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only home closes the screen, but every item is reported as handled.
		if(item.getItemId()==android.R.id.home){
			finish();
		}
		return true;
	}

	public void hideSoftInputMethod(Context ct)
	{
		// ct must be an Activity because it is cast; nothing happens if no view has focus or the
		// focused view has no window token.
		if (ct != null && ((Activity) ct).getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) ct
					.getSystemService(INPUT_METHOD_SERVICE);
			IBinder binder = ((Activity) ct).getCurrentFocus().getWindowToken();
			if (binder != null)
				imm.hideSoftInputFromWindow(binder,
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the first press only and ignores auto-repeat events; returning false does
		// not report the key as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		finish();
	}
	
	class NewOnQueryTextListener implements SearchView.OnQueryTextListener {

		@Override
		public boolean onQueryTextSubmit(String query) {
			// Old results are cleared before the asynchronous search starts, so the success
			// callback can append to an empty list.
			mEmptyText.setVisibility(View.GONE);
			searchStr=query;
			sources.clear();
			excuteTask(new SearchTask(query,searchTag,new ContactSearchCallbak(){
				@Override
				public void success(List<SearchItem> sources,
						List<Object> objss) {
					objs=objss;
					if (sources!=null&&sources.size()>0) {
						mSearchListView.setVisibility(View.VISIBLE);
						// The callback parameter sources hides the field of the same name, hence
						// the explicit ContactSearchActivity.this to append to the adapter's list.
						ContactSearchActivity.this.sources.addAll(sources);
						adapter_Contact.notifyDataSetChanged(sources);
					}
					else{
						mSearchListView.setVisibility(View.GONE);
						adapter_Contact.notifyDataSetChanged(sources);
						mEmptyText.setVisibility(View.VISIBLE);
						mMainLayout.setBackgroundColor(getResources().getColor(R.color.white));
						mEmptyText.setText("无搜索结果");
					}
				}

				@Override
				public void fail() {
					// On failure only the message and background change; the list's visibility is
					// left as it was.
					mEmptyText.setVisibility(View.VISIBLE);
					mMainLayout.setBackgroundColor(getResources().getColor(R.color.white));
					mEmptyText.setText("查询失败，请重试");
					
				}}));
			return false;
		}

		@Override
		public boolean onQueryTextChange(String newText) {
			// Empty text brings back the filter grid and clears the results; any other text shows
			// the list area and enables submit but does not start a search.
			if (newText != null
					&& TextUtils.isEmpty(newText)) {
				gridView.setVisibility(View.VISIBLE);
				mSearchView.setSubmitButtonEnabled(false);
				mSearchListView.setVisibility(View.GONE);
				mEmptyText.setVisibility(View.GONE);
				mMainLayout
						.setBackgroundColor(getResources().getColor(R.color.white));
				sources.clear();
				if(adapter_Contact!=null){
					adapter_Contact.notifyDataSetChanged(sources);
				}
			} else {
				
				mSearchListView.setVisibility(View.VISIBLE);
				gridView.setVisibility(View.GONE);
				mSearchView.setSubmitButtonEnabled(true);
			}
			return false;
		}
	}
	public int  getSearchTheme(Context mContext){
		int themeIndex = CommonUtils.getThemeIndex(mContext);
		int mTheme;
		
		// Index 1 gives red, 2 green, 3 blue, 4 black and 5 white; any other index falls back to
		// red.
		switch(themeIndex){
			case 1:
				mTheme = R.style.Themes_search_red;
				break;
			case 2:
				mTheme = R.style.Themes_search_green;
				break;
			case 3:
				mTheme = R.style.Themes_search_blue;
				break;
			case 4:
				mTheme = R.style.Themes_search_black;
				break;
			case 5:
				mTheme = R.style.Themes_search_white;
				break;
			default:
				mTheme = R.style.Themes_search_red;
				break;
		}
		return mTheme;
}
    /**
     * The order is fixed: contacts first, already marked selected to match the initial searchTag
     * of 1, then messages. The grid click handler depends on this order.
     */
    public List<ChooseFixItem> initChooseData(){
    	List<ChooseFixItem> initList = new ArrayList<ChooseFixItem>();
    	ChooseFixItem chooseFixItem_contact = new ChooseFixItem();
    	chooseFixItem_contact.setImageViewId(R.drawable.choose_people_select);
    	chooseFixItem_contact.setShowText("通讯录");
    	initList.add(chooseFixItem_contact);
    	ChooseFixItem chooseFixItem_message = new ChooseFixItem();
    	chooseFixItem_message.setImageViewId(R.drawable.choose_message);
    	chooseFixItem_message.setShowText("沟通消息");
    	initList.add(chooseFixItem_message);
    	return initList;
    }
    /**
     * Colors every non-overlapping occurrence of str in source; for example highlight("abcab",
     * "ab") sets spans on [0,2) and [3,5).
     */
    public static MSpannableStringBuilder highlight(String source, String str) {
		MSpannableStringBuilder msb = new MSpannableStringBuilder(source);
		// match the search text literally, not as a regular expression
		Pattern p = Pattern.compile(Pattern.quote(str));
		Matcher m = p.matcher(source);
		while (m.find()) {
			CharacterStyle cs = new ForegroundColorSpan(Color.parseColor("#01b820"));
			msb.setSpan(cs, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		}
		return msb;
	}
	@Override
	protected void onDestroy() {
		// clear() empties the list object itself, which is the same list still held inside objs,
		// before the static reference is dropped.
		if(clickSouces!=null){
			clickSouces.clear();
			clickSouces=null;
		}
		super.onDestroy();
	}

}
