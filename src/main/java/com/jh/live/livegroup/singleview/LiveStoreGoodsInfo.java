/*
 * Shows up to two goods entries for a store in a grid, plus a "more" link that opens a fixed form
 * page in the app web view. The long constructor inflates the layout, wires the link and the grid
 * adapter, and then posts the request. The reply either gives the adapter its first two entries or
 * hides the grid and link and shows the no-data text. onViewDestory cancels the pending request.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.adapter.LiveStoreGoodsInfoAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.tasks.dtos.requests.ReqStoreGoodsInfoDto;
import com.jh.live.tasks.dtos.results.ResStoreGoodsInfoDto;
import com.jh.live.utils.HttpUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreGoodsInfo extends ALiveStoreView {


	private Context context;
	private String storeId;
	public CommonHttpTask task;
	private GridView gridView;
	private TextView btnFrom;
	private TextView textMore;
	private ImageView btnMore;
	private LiveStoreGoodsInfoAdapter adapter;
	private TextView tvNoData;
	private int state;

	/**
	 * This constructor only stores its arguments; the views stay null until initView runs from the
	 * longer constructor.
	 */
	public LiveStoreGoodsInfo(Context context, String storeId) {
		super(context);
		this.storeId = storeId;
		this.context=context;
	}

	/**
	 * The order initView, initViewOper, initData matters. The views must exist before listeners
	 * are set on them, and the adapter must exist before the reply calls adapter.setData.
	 */
	public LiveStoreGoodsInfo(Context context, String storeId, int state, int type, int height) {
		this(context,storeId);
		this.hight = height;
		this.type = type;
		this.state = state;
		initView();
		initViewOper();
		initData();
	}

	private void initData() {
		getHttpData();
	}

	private void getHttpData() {
		ReqStoreGoodsInfoDto reqStoreGoodsInfoDto = new ReqStoreGoodsInfoDto();
		reqStoreGoodsInfoDto.setStoreId(storeId);
		// The store id is sent in the request body and also appended to the end of the request
		// address.
		task = HttpRequestUtils.postHttpData(reqStoreGoodsInfoDto, HttpUtils.getStockPur() + storeId, new ICallBack<ResStoreGoodsInfoDto>() {
			@Override
			public void success(ResStoreGoodsInfoDto obj) {
				if (obj.getDrugsInfo() != null && obj.getDrugsInfo().size() > 0) {
					tvNoData.setVisibility(GONE);
					List<ResStoreGoodsInfoDto.DrugsInfoBean> objs = obj.getDrugsInfo();
					// Only the first two entries are kept. For example, five entries show items 0
					// and 1, while one or two entries are shown as they are. This branch never
					// sets the grid or link back to visible.
					if(objs.size() > 2) {
						List<ResStoreGoodsInfoDto.DrugsInfoBean> firstTwo=new ArrayList<>();
						firstTwo.add(objs.get(0));
						firstTwo.add(objs.get(1));
						adapter.setData(firstTwo);
					}else {
						adapter.setData(objs);
					}
				} else {
					gridView.setVisibility(GONE);
					textMore.setVisibility(GONE);
					tvNoData.setVisibility(VISIBLE);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// A failed request looks the same as an empty reply: no grid, no "more" link, and
				// the no-data text.
				gridView.setVisibility(GONE);
				textMore.setVisibility(GONE);
				tvNoData.setVisibility(VISIBLE);
			}
		}, ResStoreGoodsInfoDto.class);
	}

	private void initViewOper() {
		textMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The form page address is a constant and does not include this view's storeId.
				String url="https://app.example:443/jc6/OAPlus/view/JForm/form.html?title=药品进货列表&jhWebView=1&isX5=1&hideShare=1&chooseStore=1&formId=2c91c82c70aa7a7f0170aec7e9690543&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]";
				JHWebViewData jhWebViewData = new JHWebViewData();
				jhWebViewData.setUrl(url);
				JHWebReflection.startJHWebview(context, jhWebViewData);
			}
		});
		adapter = new LiveStoreGoodsInfoAdapter(context);
		gridView.setAdapter(adapter);

	}

	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.livestore_pharmacist_info, this, true);
		gridView = (GridView) findViewById(R.id.gd_pharmacist_info);
		textMore = (TextView) findViewById(R.id.text_more);
		tvNoData=(TextView)findViewById(R.id.tv_nodata);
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
		if (task != null) {
			task.cancleTask();
		}
	}
}
