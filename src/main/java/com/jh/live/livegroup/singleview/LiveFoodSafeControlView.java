/*
 * Store-detail panel showing a horizontal list of food-safety control records. The constructor
 * takes the store id from the model, inflates the layout, and makes the more container open
 * CONTROLURL with the store id appended, then fetches records. The raw JSON reply's body array
 * becomes beans built from three fixed keys, and setData installs a fresh adapter for them. Parse
 * errors and failed requests are swallowed, leaving the list as it was.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.adapters.LiveFoodSafeControlAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.requests.LiveFoodSafeControlRequest;
import com.jh.live.tasks.dtos.results.LiveFoodSafeControlBean;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveFoodSafeControlView extends ALiveStoreView{

    private Context context;
    private String storeId;
    private TextView mSafeTitle;
    private TextView mSafeContent;
    private ImageView mSafeImg;
    private RecyclerView lsd_level_recyclerview;
    private LinearLayout moreContainer;
    private CommonHttpTask task;

    /**
     * Public, static and not final, and ends with "storeId=" so the id can be appended directly.
     */
    public static String CONTROLURL="https://forms.example/jc6/OAPlus/view/JForm/form.html?formShare=1&isReadonly=1&title=%E4%BD%93%E6%B8%A9%E7%AE%A1%E7%90%86&jhWebView=1&isX5=1&hideShare=1&formId=2c91c2ab7022d68201702800535b05b6&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]&storeId=";


    public LiveFoodSafeControlView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * mModel must be non-null because its store id is read right away; hight and type are
     * inherited fields.
     */
    public LiveFoodSafeControlView(Context context, LiveStoreDetailModel mModel, int hight, int type, int position) {
        this(context);
        this.storeId = mModel.getStoreId();
        this.hight = hight;
        this.type = type;
        initView();
        initEvent();
        initData();
    }

    private void initEvent() {
        moreContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JHWebViewData jHWebViewData = new JHWebViewData();
                jHWebViewData.setUrl(CONTROLURL + storeId);
                jHWebViewData.setTitle("");
                // The web-view launcher is looked up at click time by component and interface
                // name; if none is registered, the click does nothing.
                IStartJHWebViewActivity comp = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME,
                        "IStartJHWebViewActivity",
                        null);
                if (comp != null) {
                    comp.startJHWebViewActivity(context, jHWebViewData, false);
                }

            }
        });
    }

    private void initData() {
        getData();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_safe_control_view, this, true);
        mSafeTitle = findViewById(R.id.text_livestoredetail_safe_title);
        mSafeContent = findViewById(R.id.text_livestoredetail_safe);

        mSafeImg = (ImageView) findViewById(R.id.img_livestoredetail_safe);

        lsd_level_recyclerview = (RecyclerView) findViewById(R.id.rcy_livestoredetail_safe);
        LinearLayoutManager levelLayoutManager = new LinearLayoutManager(context);
        // Horizontal, so records scroll sideways in one row.
        levelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        lsd_level_recyclerview.setLayoutManager(levelLayoutManager);
        moreContainer = findViewById(R.id.more_container);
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
        // Cancels the request only if getData has started one.
        if(task!=null)
            task.cancleTask();
    }


    public void getData() {
        // The endpoint is getStoreFoodControl() followed by storeId, and the reply is taken as a
        // raw String.
        String url = HttpUtils.getStoreFoodControl() + storeId;
        LiveFoodSafeControlRequest request = new LiveFoodSafeControlRequest();
        task = HttpUtil.getHttpDatas(request, url, new ICallBack<String>() {
            @Override
            public void success(String o) {
                try {
                    // A null or empty reply is skipped, leaving the current adapter in place.
                    if (!TextUtils.isEmpty(o)) {
                        JSONObject mObject = new JSONObject(o);
                        // Throws if "body" is missing or is not an array; the catch below swallows
                        // this, so nothing changes on screen.
                        JSONArray jsonArray = mObject.getJSONArray("body");

                        List<LiveFoodSafeControlBean> beans = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // A non-object element throws ClassCastException, which is also
                            // swallowed, so one bad element drops the whole batch.
                            JSONObject json = (JSONObject) jsonArray.get(i);
                            LiveFoodSafeControlBean dto = new LiveFoodSafeControlBean();
                            // optString returns "" for a missing key, so every element still
                            // produces a bean, with empty fields where keys are absent.
                            dto.setName(json.optString("33737ac86f5243aabbf929c2772da13b"));
                            dto.setNum(json.optString("21df072b8efe4cd39626032f5c534dcd"));
                            dto.setAddress(json.optString("2c91c81a7024136101702818ef51006e"));
                            beans.add(dto);
                        }
                        // Only reached once every element has parsed, so the list is replaced as a
                        // whole, never partly.
                        setData(beans);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        }, String.class);

    }

    /**
     * Builds a new adapter on each call and hands the same body list to both the adapter and the
     * click listener.
     */
    public void setData(List<LiveFoodSafeControlBean> body) {
        LiveFoodSafeControlAdapter infosAdapter = new LiveFoodSafeControlAdapter(context, body, storeId);
        // 设置item及item中的控件的点击事件
        ImageClickListener storeImageClickListener = new ImageClickListener(lsd_level_recyclerview, body);
        infosAdapter.setOnItemClickListener(storeImageClickListener);
        // 设置Adapter
        lsd_level_recyclerview.setAdapter(infosAdapter);

    }


    /**
     * Gets item clicks from the adapter and holds the RecyclerView and the same list the adapter
     * shows.
     */
    class ImageClickListener implements LiveFoodSafeControlAdapter.OnItemClickListener {
        private List<LiveFoodSafeControlBean> mPaths;
        private RecyclerView recyclerView;

        public ImageClickListener(RecyclerView recyclerView, List<LiveFoodSafeControlBean> mPaths) {
            this.mPaths = mPaths;
            this.recyclerView = recyclerView;
        }

        @Override
        public void onItemClick(View view, int position) {
        }
    }
}
