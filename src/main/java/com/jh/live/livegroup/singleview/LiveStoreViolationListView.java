/*
 * Shows a store's violation pictures as a horizontal strip, or a tip text when there are none.
 * getData asks mModel for the pictures. A failed or unsuccessful reply hides the whole section, an
 * empty reply shows the tip, and a non-empty one goes to updateUI. updateUI flattens all pictures
 * into one adapter list and builds a matching TagPic list, so a click opens BrowseImgActivity at
 * the same index. The "more" buttons open a web page when the network is available and show a
 * toast otherwise.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.live.livegroup.adapter.LiveStoreListViolationAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStoreVideo;
import com.jh.live.livegroup.impl.ILiveStoreVideoList;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStoreViolationCallback;
import com.jh.live.tasks.dtos.results.ResGetStoreViolationDto;
import com.jh.einfo.utils.WebViewUtil;
import com.jh.net.NetworkUtils;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.jh.publicintelligentsupersion.model.TagPic;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**门店违规图片列表控件*/
public class LiveStoreViolationListView extends ALiveStoreView implements View.OnClickListener, ILiveStoreVideoList {

    private ILiveStoreVideo videoView;
    private Context context;
    private LiveStoreDetailModel mModel;
    private String storeId;
    private RecyclerView lsd_violation_recyclerview;
    private RelativeLayout lsd_violation_rl;
    private LinearLayoutManager layoutManager;
    private LiveStoreListViolationAdapter liveViolationAdapter;
    private TextView title;
    private View btnMore;
    private View btnMoreText;
    private List<ResGetStoreViolationDto.ViolationWrapper> mLiveViolationInfos;
    private CommonHttpTask task;

    private TextView text_title;

    /**
     * Tip shown in place of the list when the request succeeds but returns no violation groups.
     */
    private TextView text_default;


    public LiveStoreViolationListView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * mModel must be non-null; initView runs first because the request callback sets visibility on
     * text_default and the RecyclerView.
     */
    public LiveStoreViolationListView(Context context,LiveStoreDetailModel mModel, int hight, int type) {
        this(context);
        this.hight = hight;
        this.type = type;
        this.storeId = mModel.getStoreId();
        this.mModel = mModel;
        initView();
        initViewOper();
    }

    /**
     * No placeholder is set here; the section's visibility is left until the callback decides it.
     */
    private void initViewOper() {
        getData();
    }

    private void initView() {
        ViewGroup v=(ViewGroup)LayoutInflater.from(context).inflate(R.layout.livestore_violation_list,this,true);
        //list
        layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lsd_violation_rl=(RelativeLayout)findViewById(R.id.lsd_violation_rl);
        lsd_violation_recyclerview=(RecyclerView)findViewById(R.id.lsd_violation_recyclerview);
        lsd_violation_recyclerview.setLayoutManager(layoutManager);

        text_title =(TextView)findViewById(R.id.text_title);
        //tip 文本
        text_default = (TextView)findViewById(R.id.text_default);

        btnMore=findViewById(R.id.text_more);
        btnMore.setOnClickListener(this);
        btnMoreText=findViewById(R.id.btn_more);
        btnMoreText.setOnClickListener(this);

    }

    public void setBindVideoView(ILiveStoreVideo videoView) {
        this.videoView = videoView;
    }

    public ILiveStoreVideo getBindVideoView(){
        return videoView;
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
        if(task != null) {
            task.cancleTask();
        }
    }


    public void getData() {


        // The request is made through mModel, so all response handling lives in the callback
        // passed here.
        mModel.getStoreViolationPics(
                new ILiveStoreViolationCallback(){
                    @Override
                    public void getViolationSuccessed(ResGetStoreViolationDto data) {
                        // A null reply or isIsSuccess false hides the whole section, which is
                        // different from the empty case below, where the section stays visible
                        // with the tip.
                        if (data == null || !data.isIsSuccess()) {
                            setThisVisibility(View.GONE);
                        }else{
                            if (data.getContent()==null || data.getContent().size()==0) {//接口返回成功，但是没有违规图片
                                setThisVisibility(View.VISIBLE);
                                text_default.setVisibility(View.VISIBLE);
                                lsd_violation_recyclerview.setVisibility(View.GONE);
                            }else{
                                // The tip is hidden and the list shown before updateUI fills it.
                                text_default.setVisibility(View.GONE);
                                lsd_violation_recyclerview.setVisibility(View.VISIBLE);
                                setThisVisibility(View.VISIBLE);
                                updateUI(data);
                            }

                        }
                    }

                    @Override
                    public void getViolationFailed(String error, boolean isNoNetWork) {
                        setThisVisibility(View.GONE);
                    }
                }
        );

    }


    /**
     * Builds the adapter only on the first call; once liveViolationAdapter exists, later calls
     * change nothing, so a second response does not refresh the list.
     */
    public void updateUI(ResGetStoreViolationDto data){

        if (liveViolationAdapter == null) {
            if (data.getContent() != null) {
                // Each group's storeDetail pictures are appended in order, and null groups or
                // groups with an empty storeDetail are skipped. Groups of 2 and 3 pictures give a
                // 5-item list.
                ArrayList<ResGetStoreViolationDto.ViolationPic> tmpStoreDetail = new ArrayList<>();
                for (int i = 0; i < data.getContent().size(); i++) {
                    if (data.getContent().get(i) != null && data.getContent().get(i).getStoreDetail().size() != 0) {
                        tmpStoreDetail.addAll(data.getContent().get(i).getStoreDetail());
                    }
                }
                //适配 公共智慧化 的大图查看控件 BrowseImgActivity ，需要使用特定对象
                final ArrayList<TagPic> tagPics = new ArrayList<>();
                // One TagPic is made per flattened picture, in the same order, so an adapter
                // position is also the index of that picture in tagPics.
                if(tmpStoreDetail !=null && tmpStoreDetail.size() > 0) {
                    for (int i = 0; i < tmpStoreDetail.size(); i++) {
                        ResGetStoreViolationDto.ViolationPic tmpPic = tmpStoreDetail.get(i);
                        TagPic tmpTagPic = new TagPic();
                        tmpTagPic.setEleUrl(tmpPic.getEleUrl());
                        ArrayList<TagPic.PicParams> tmpTpList = new ArrayList<TagPic.PicParams>();
                        // Each marker's text, initial size, size and left/top position are copied
                        // field by field; a picture with null or empty picData gets an empty
                        // marker list.
                        if(tmpPic.getPicData() != null && tmpPic.getPicData().size() > 0) {
                            for (int j = 0; j < tmpPic.getPicData().size(); j++) {
                                ResGetStoreViolationDto.PicParams tmpPp = tmpPic.getPicData().get(j);
                                TagPic.PicParams tpp = new TagPic.PicParams();
                                tpp.setAttrTxt(tmpPp.getAttrTxt());
                                tpp.setInitHeight(tmpPp.getInitHeight());
                                tpp.setInitWidth(tmpPp.getInitWidth());
                                tpp.setHeight(tmpPp.getHeight());
                                tpp.setWidth(tmpPp.getWidth());
                                tpp.setLeft(tmpPp.getLeft());
                                tpp.setTop(tmpPp.getTop());
                                tmpTpList.add(tpp);
                            }
                        }
                        tmpTagPic.setPicData(tmpTpList);
                        tagPics.add(tmpTagPic);
                    }
                }


                liveViolationAdapter = new LiveStoreListViolationAdapter(context, tmpStoreDetail);
                liveViolationAdapter.setOnItemClickListener(new LiveStoreListViolationAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // tagPics is captured from the first updateUI call and passed with the
                        // clicked position and the flag true.
                        BrowseImgActivity.toStartAcitivity(getContext(),position,tagPics,true);

                    }
                });
                lsd_violation_recyclerview.setAdapter(liveViolationAdapter);
            }

        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_more || v.getId() == R.id.text_more) {
            // The network is checked first; with no connection only the "网络异常" toast is shown.
            if (NetworkUtils.isNetworkAvaliable(context)) {
                WebViewUtil.show2CViolationWeb(context, mModel.getStoreId());
            } else {
                BaseToastV.getInstance(context).showToastShort("网络异常");
            }
        }
    }

    /**
     * Selecting an entry by live ID has no effect in this list.
     */
    @Override
    public void setLiveVideoIndex(String liveId) {

    }

}
