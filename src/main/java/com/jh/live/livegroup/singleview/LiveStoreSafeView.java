/*
 * Shows one strip of store credential images in a horizontal list, with its icon, title, text,
 * data source and "more" action all chosen by safeType. The constructors set the fields and then
 * call initView, initEvent and initData in that order. initData calls getData, which picks an
 * endpoint and request for the safeType and starts an HTTP task. Every outcome of that task ends
 * in setData, which fills the header and hands the image URLs to setImageData. setImageData builds
 * the adapter and a click listener that opens the image browser. onViewDestory cancels the task if
 * there is one.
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

import com.jh.collect.manager.DataCollectManager;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.jhpicture.imagepreview.activity.JHImageBrowse;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.adapters.LiveStoreImageInfosAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.results.ResLiveDetailImageInfoDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreSafeDto;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Safe界面  即资质证书  食品安全  店铺来源
 */
public class LiveStoreSafeView extends ALiveStoreView {
    /**
     * Set only by the one-argument constructor. It is used to inflate the layout, read strings and
     * dimensions, and start the other components.
     */
    private Context context;

    private String storeId ;

    private LiveStoreDetailModel mModel;
    private TextView mSafeTitle;
    private TextView mSafeContent;
    private ImageView mSafeImg;
    private RecyclerView lsd_level_recyclerview;
    /**
     * Read by initView, initEvent, getData, setData, setImageData and the click listener. Any
     * value outside 0–5 makes getData return without a request, so setData never runs and the
     * inflated layout is shown unchanged.
     */
    private int safeType;  // 0 资质证书   1 食品安全  2 店铺来源 3 责任单位证照 4 资质证照公示  5 执照信息
    private String mUrl;
    private String alias;
    private TextView moreBtn;
    /**
     * Stays null until a response arrives with getIsSuccess true. setData uses this null check to
     * choose between server content and the built-in fallback labels.
     */
    private ResLiveStoreSafeDto mData;
    /**
     * Kept so onViewDestory can cancel the request started by getData.
     */
    private CommonHttpTask task;

    public LiveStoreSafeView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * hight and type are not declared here, so they are fields of ALiveStoreView. safeType must be
     * assigned before initView runs, because initView reads it to decide whether to look up
     * moreBtn.
     */
    public LiveStoreSafeView(Context context,LiveStoreDetailModel model,int hight,int type,int safeType) {
        this(context);
        mModel = model;
        storeId = model.getStoreId();
        this.hight = hight;
        this.type = type;
        this.safeType = safeType;

        // initView must come before initEvent, because initEvent attaches listeners to moreBtn,
        // which only initView assigns.
        initView();
        initEvent();
        initData();
    }


    /**
     * Same setup as the five-argument constructor, except that it also stores alias.
     */
    public LiveStoreSafeView(Context context,LiveStoreDetailModel model,int hight,int type,int safeType,String alias) {
        this(context);
        mModel = model;
        storeId = model.getStoreId();
        this.hight = hight;
        this.type = type;
        this.safeType = safeType;
        this.alias = alias;
        initView();
        initEvent();
        initData();
    }

    private void initEvent()
    {
        // Only types 2, 3 and 4 get a "more" handler, which matches the types for which initView
        // looks up moreBtn.
        if (safeType == 2){
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IEntityInformationInterface entityInformationInterface = (IEntityInformationInterface) ImplerControl.getInstance().getImpl("EntityInformationCom",
                            "IEntityInformationInterface", null);
                    if (entityInformationInterface != null) {
                        // Passes 0 when the model status is 5 and 1 for any other status.
                        entityInformationInterface.toSupplierBusinessInfoActivity(context,storeId,mModel.getmStatus()==5?0:1);
                    }

                }
            });
        }
        else if (safeType == 3){
            moreBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance()
                            .getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                    if (iStartLiveInterface != null) {
                        // Types 3 and 4 open the same common-area screen. They differ only in the
                        // title string resource; both pass the shop app id, store id and operator
                        // id from the model.
                        iStartLiveInterface.toCommonAreaActivity(context,
                                context.getString(R.string.entity_resposiblity_company_home),
                                mModel.getShopAppId(), storeId,
                                90,mModel.getOperId());
                    }

                }
            });
        }else if (safeType == 4){
            moreBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance()
                            .getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                    if (iStartLiveInterface != null) {
                        iStartLiveInterface.toCommonAreaActivity(context,
                                context.getString(R.string.entity_qualification_license_detail),
                                mModel.getShopAppId(), storeId,
                                90,mModel.getOperId());
                    }

                }
            });
        }

    }


    private void initData() {
        getData();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_safeview,this,true);
        mSafeTitle = (TextView) findViewById(R.id.text_livestoredetail_safe_title);
        mSafeContent = (TextView) findViewById(R.id.text_livestoredetail_safe);
        mSafeImg = (ImageView) findViewById(R.id.img_livestoredetail_safe);
        lsd_level_recyclerview = (RecyclerView) findViewById(R.id.rcy_livestoredetail_safe);
        LinearLayoutManager levelLayoutManager = new LinearLayoutManager(context);
        levelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lsd_level_recyclerview.setLayoutManager(levelLayoutManager);
        // For every other type moreBtn stays null, so any later use of it must be limited to types
        // 2, 3 and 4.
        if ( safeType== 2||safeType==3||safeType==4){
            moreBtn = (TextView) findViewById(R.id.text_more);
        }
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

    /**
     * 调用接口获取数据
     */
    public void getData() {
        // 0 资质证书   1 食品安全  2 店铺来源
        String url ;
        // requst stays null only in the final else branch, and that branch returns before the
        // request is sent.
        HttpUtil.Requst requst = null;
        if (safeType == 0) {
            url =  HttpUtils.getLiveStoreLevel();
            requst = new HttpUtil.Requst(storeId);
        }
        else if (safeType == 1) {
            url = HttpUtils.getLiveStoreFoodSafe();
            requst = new HttpUtil.Requst(storeId);

        }
        else if (safeType == 2) {
            url = HttpUtils.getLiveStoreFrom();
            requst = new HttpUtil.Requst(storeId);
        }
        else if (safeType == 3) {
            url =  HttpUtils.getLiveStoreLevel();
            requst = new HttpUtil.Requst(storeId);
            // Types 3, 4 and 5 use the same endpoint as type 0. Only the map type tells them
            // apart: "1" for type 3, "2" for types 4 and 5, and none for type 0.
            requst.setMapType("1");
        }
        else if (safeType == 4||safeType == 5) {
            url =  HttpUtils.getLiveStoreLevel();
            requst = new HttpUtil.Requst(storeId);
            requst.setMapType("2");
        }
        else {
            return;
        }

        // Success, unsuccessful responses and failures all call setData, so the header is filled
        // once per request. A bad response leaves mData unchanged, which means fallback text on
        // the first load.
        task = HttpUtil.getHttpDatas(requst, url, new ICallBack<ResLiveStoreSafeDto>() {
            @Override
            public void success(ResLiveStoreSafeDto safeDto) {
                if (safeDto != null && safeDto.getIsSuccess()) {
                    mData = safeDto;
                    setData();
                } else {
                    setData();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                setData();
            }
        },ResLiveStoreSafeDto.class);
    }

    /**
     * 设置数据 显示标题
     */
    public void setData()
    {
        // Each type from 0 to 5 replaces this -1 with a drawable. That drawable becomes the
        // placeholder when there are no images.
        int defautImg = -1;
        if (safeType == 0) {
            mSafeTitle.setVisibility(VISIBLE);
            mSafeImg.setImageResource(R.drawable.live_store_credentials);
            defautImg = R.drawable.live_store_detail_grade_bg;
        }
        else if (safeType == 1) {
            mSafeImg.setImageResource(R.drawable.icon_food_safe);
            defautImg = R.drawable.live_store_detail_healthcert_bg;
        }
        else if (safeType == 2) {
            mSafeImg.setImageResource(R.drawable.live_store_supplier);
            defautImg = R.drawable.live_store_detail_supplier_bg;
        }
        else if (safeType == 3) {
            mSafeTitle.setVisibility(VISIBLE);
            mSafeImg.setImageResource(R.drawable.entity_store_credentials);
            defautImg = R.drawable.ic_entity_non_update_responsiblity;
            mSafeContent.setText(context.getString(R.string.entity_identity_license));
            // With server data present, type 3 later overwrites this title with mData.getTitle().
            // Type 4 keeps the fixed title.
            mSafeTitle.setText("责任单位证照");
            moreBtn.setVisibility(VISIBLE);
        }
        else if (safeType == 4) {
            mSafeTitle.setVisibility(VISIBLE);
            mSafeImg.setImageResource(R.drawable.entity_store_credentials);
            defautImg = R.drawable.ic_entity_non_update_responsiblity;
            mSafeContent.setText(context.getString(R.string.entity_identity_license));
            mSafeTitle.setText("资质证照公示");
            moreBtn.setVisibility(VISIBLE);
        }
        else if (safeType == 5) {
            defautImg = R.drawable.ic_entity_non_update_responsiblity;
            mSafeContent.setText("执照信息");
            mSafeImg.setVisibility(GONE);
            // The cast requires the RecyclerView's parent to be a LinearLayout. With any other
            // parent it throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)lsd_level_recyclerview.getLayoutParams();
            lp.leftMargin = (int)context.getResources().getDimension(R.dimen.dp_12);
            lsd_level_recyclerview.setLayoutParams(lp);
        }


        // With server data, the title is replaced only for types 0 and 3, while the content text
        // is replaced for every type. The image list may be null, and setImageData handles that
        // case.
        if (mData != null) {
            if (safeType == 0||safeType==3) {
                mSafeTitle.setText(mData.getTitle());
            }
            mSafeContent.setText(mData.getName());
            List<String> listImg = mData.getImagList();
            setImageData(listImg,1, lsd_level_recyclerview,defautImg);
            return;
        }
        // Fallback labels, used when no successful response has been stored.
        if (safeType == 0) {
            mSafeContent.setText("资质证照");
            mSafeTitle.setText("资质证照");
        }
        else if (safeType == 1) {
            mSafeContent.setText("食品安全");
        }
        else if (safeType == 2) {
            mSafeContent.setText("安全公示");
        }
        else if (safeType == 3) {
            mSafeContent.setText("责任单位证照");
            mSafeTitle.setText("资质证照");
            moreBtn.setVisibility(VISIBLE);
        }
        else if (safeType == 4) {
            mSafeContent.setText("资质证照公示");
            mSafeTitle.setText("资质证照");
            moreBtn.setVisibility(VISIBLE);
        }else if (safeType == 5) {
            mSafeContent.setText("执照信息");
        }
        // Passing a null list makes setImageData show a single placeholder built from defautImg.
        setImageData(null,1, lsd_level_recyclerview,defautImg);
    }




    /**
     * Builds two lists filled in step: the adapter items and the plain URLs handed to the image
     * browser. Each kept URL adds one entry to both, so position N in the adapter matches position
     * N in imags.
     */
    private void setImageData(List<String> imageInfos, int defultnum, RecyclerView
            recyclerview, int defaultImg) {
        List<ResLiveDetailImageInfoDto> temp = new ArrayList<ResLiveDetailImageInfoDto>();
        List<String> imags = new ArrayList<String>();
        if (imageInfos != null) {
            // Type 2 with more than five URLs keeps only indices 0–4, skips empty ones and shows
            // moreBtn. For example, 7 URLs with index 2 empty add indices 0, 1, 3 and 4, and the
            // loop breaks at i = 5.
            if (safeType == 2&&imageInfos != null && imageInfos.size() > 5) {
                for (int i = 0;i < imageInfos.size();i++) {
                    String dto = imageInfos.get(i);
                    if (!TextUtils.isEmpty(dto) && i < 5) {
                        temp.add(new ResLiveDetailImageInfoDto(dto, "", true));
                        imags.add(dto);
                    }
                    if (i > 4){
                        break;
                    }
                }
                moreBtn.setVisibility(VISIBLE);
            }else {
                // In every other case all URLs are added, including empty strings, and each is
                // marked clickable.
                for (int i = 0;i < imageInfos.size();i++) {
                    String dto  = imageInfos.get(i);
                    temp.add(new ResLiveDetailImageInfoDto(dto, "", true));
                    imags.add(dto);
                }

            }
        }
        // When nothing was added, because of a null or empty list, a single non-clickable item is
        // shown with defaultImg as its drawable.
        if (temp.size() == 0) {
            ResLiveDetailImageInfoDto dto = new ResLiveDetailImageInfoDto("", "", false);
            dto.setDefalturl(defaultImg);
            temp.add(dto);
        }
        LiveStoreImageInfosAdapter infosAdapter = new LiveStoreImageInfosAdapter(context, temp,
                defaultImg);
        // Type 5 also passes true to the adapter's setHideFirst.
        if (safeType == 5) {
            infosAdapter.setHideFirst(true);
        }
        // The listener receives the same two lists the adapter was built from, which keeps
        // positions aligned.
        infosAdapter.setOnItemClickListener(new ImageClickListener(recyclerview, temp, imags));
        recyclerview.setAdapter(infosAdapter);
    }


    /**
     * Handles taps on the image list. It records a collection event for some types and opens the
     * tapped image in the browser.
     */
    class ImageClickListener implements LiveStoreImageInfosAdapter.OnItemClickListener {
        private List<ResLiveDetailImageInfoDto> mPaths;

        private List<String> imags;

        private RecyclerView recyclerView;

        public ImageClickListener(RecyclerView recyclerView,List<ResLiveDetailImageInfoDto> paths, List<String> imags) {
            mPaths = paths;
            this.recyclerView = recyclerView;
            this.imags = imags;
        }

        @Override
        public void onItemClick(View view, int position) {

            // Only types 0, 1 and 2 record a collection event. The call runs once per tap.
            if (safeType == 0) {
                DataCollectManager.collectData("0x0022",
                        "0x0060",null);
            }
            else if (safeType == 1) {
                DataCollectManager.collectData("0x0022",
                        "0x0061",null);
            }
            else if (safeType == 2) {
                DataCollectManager.collectData("0x0022",
                        "0x0063",null);
            }

            // Placeholder items are created non-clickable, so tapping them opens nothing.
            // Clickable items open the browser at the same position in imags. An
            // ArrayIndexOutOfBoundsException from the browser is caught and only printed.
            if (mPaths.get(position).isClickable()) {
                try {
                    JHImageBrowse.with(context).src(imags).position(position).bindView(recyclerView, view).create();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
