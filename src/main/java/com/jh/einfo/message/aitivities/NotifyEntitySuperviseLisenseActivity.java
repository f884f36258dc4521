/*
 * Shows a searchable list of licence messages. onCreate binds the views, builds a
 * NotifyLicencePresenter, loads all stored entries and then subscribes to refresh events.
 * refreshData and setNetState are the activity's INotifyLicenceView callbacks: the first refills
 * the list given to the adapter, and the second swaps that list for a state placeholder. Each edit
 * in the search box queries by name. An OnEntityRefreshEvent reloads the full list while the
 * activity is registered, between onCreate and onDestroy.
 */
package com.jh.einfo.message.aitivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.message.adapters.NotifySuperviseLisenceMessageAdapter;
import com.jh.einfo.message.modle.LicenceMessageDTO;
import com.jh.einfo.message.modle.OnEntityRefreshEvent;
import com.jh.einfo.message.presenter.INotifyLicenceView;
import com.jh.einfo.message.presenter.NotifyLicencePresenter;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;

public class NotifyEntitySuperviseLisenseActivity extends JHFragmentActivity implements INotifyLicenceView,NotifySuperviseLisenceMessageAdapter.OnItemClickListener, View.OnClickListener {
	
	private  RecyclerView rvNotityContent;
	private NotifySuperviseLisenceMessageAdapter mNotityContentAdapter;
	private List<LicenceMessageDTO> mDatas;
	private ImageView ivCancel;
	private EditText etMsgSearch;
	private String searchName;
	private ImageView ivMsgCancel;
	private NotifyLicencePresenter mNotityPresenter;
	private PbStateView placeHoder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entity_supervise_lisence_notity);
		
		ivCancel = (ImageView) findViewById(R.id.iv_drug_search_return);
		etMsgSearch = (EditText) findViewById(R.id.et_mag_search);
		ivMsgCancel = (ImageView) findViewById(R.id.iv_msg_cancel);
		rvNotityContent = (RecyclerView) findViewById(R.id.rv_sup_lisence);
		placeHoder = (PbStateView) findViewById(R.id.stateview);
		// The presenter gets this activity twice, as its Context and as its view. It must exist
		// before initData and the search listener call it.
		mNotityPresenter = new NotifyLicencePresenter(this, this);
		initAdapter();
		initListener();
		initData();

		EventControler.getDefault().register(this);
	}
	
	public static void toStartActivity(Context context) {
		Intent in = new Intent(context, NotifyEntitySuperviseLisenseActivity.class);
		context.startActivity(in);
	}

	/**
	 * Reloads the whole stored list, not the current search result. The null checks skip the
	 * reload until onCreate has built the adapter and presenter.
	 */
	public void onEventMainThread(OnEntityRefreshEvent evnet) {
		LogUtil.println("OnCommunicateRefreshEvent-----");
		if(mNotityContentAdapter != null && mNotityPresenter != null) {
			mNotityPresenter.getSuperviseDataBaseData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventControler.getDefault().unregister(this);
	}

	private void initData() {
		mNotityPresenter.getSuperviseDataBaseData();
		
		// Only a "flag" extra equal to "messageNotify", ignoring case (so "MessageNotify" also
		// matches), clears the unread count kept under "msg_elevator_id". Each component lookup is
		// null-checked, so the screen still opens when getImpl yields nothing.
		String flag = getIntent().getStringExtra("flag");
		if (flag != null && flag.equalsIgnoreCase("messageNotify")) {
			ImplerControl imp = ImplerControl.getInstance();
			IMessageCenterInterface inter = (IMessageCenterInterface) imp.getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
			if (inter != null){					
				inter.ClearUnReadNum(NotifyEntitySuperviseLisenseActivity.this,"msg_elevator_id");
			}
		}
		// Any notification from the MessageRemind component is cancelled on every open, whatever
		// the flag.
		IMessageNotify impl = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
		if (impl != null) {
			impl.cancelNotify();
		}
	}

	/**
	 * mDatas is handed to the adapter, and refreshData only clears and refills this same list
	 * before notifying the adapter.
	 */
	private void initAdapter() {
		mDatas = new ArrayList<LicenceMessageDTO>();
		mNotityContentAdapter = new NotifySuperviseLisenceMessageAdapter(this,mDatas,this);
		// 设置layoutmanager
		rvNotityContent.setLayoutManager(new LinearLayoutManager(this));
		rvNotityContent.setAdapter(mNotityContentAdapter);
	}

	private void initListener() {
		ivCancel.setOnClickListener(this);
		ivMsgCancel.setOnClickListener(this);

		etMsgSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every keystroke, so each edit issues a query. The text is trimmed
				// first, so "  abc " becomes "abc", and an emptied box queries with "".
				searchName = etMsgSearch.getText().toString().trim();
				mNotityPresenter.getDataBaseDataByName(searchName);
			}
		});
	}

	@Override
	public void refreshData(List<LicenceMessageDTO> list) {
		// The list is cleared before the size check, so a null or empty result empties the display
		// instead of failing.
		mDatas.clear();
		if (list != null && list.size()>0){
			mDatas.addAll(list);
		}
		mNotityContentAdapter.notifyDataSetChanged();
	}

	@Override
	public void setNetState(boolean isShowState, boolean isNet) {
		// A true isShowState hides the list and shows the placeholder, and isNet picks the
		// no-network form. A false isShowState restores the list.
		if (isShowState){
			rvNotityContent.setVisibility(View.GONE);
			placeHoder.setVisibility(View.VISIBLE);
			if (isNet){
				placeHoder.setNoNetWorkShow(true);
			}else{
				placeHoder.setNoDataShow(false);
			}

		}else{
			rvNotityContent.setVisibility(View.VISIBLE);
			placeHoder.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(String ProductSecondType, String TaskId) {

	}

	@Override
	public void onClick(View v) {
		// The return icon closes the screen. The cancel icon only resets searchName and starts no
		// new query.
		if (v.getId() == R.id.iv_drug_search_return) {
			this.finish();
		} else if (v.getId() == R.id.iv_msg_cancel) {
			searchName = "";
		}
	}
}
