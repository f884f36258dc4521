/*
 * Shows one advertising image in a rounded image view, filled by one of two paths chosen by type.
 * For types 601–603 the constructor asks MineAdvertPresenter for ads, and onAdvertSuccess sizes
 * the image by a fixed ratio, picks the ad whose position matches the type and keeps it in
 * adverBean. For types 604–606, setViewData reads the first style entry from template data, sizes
 * the image from its declared width and height and keeps that entry in librariesListBean. onClick
 * then opens the kept entry's link in the web view, and on the network path it reports a click
 * statistic first.
 */
package com.jh.autoconfigcomponent.viewcontainer.flexible_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.network.bean.StyleLibrariesBodyBean;
import com.jh.autoconfigcomponent.network.responsebody.ResponseAdver;
import com.jh.autoconfigcomponent.network.responsebody.ResponseAdverBean;
import com.jh.autoconfigcomponent.network.responsebody.ResponseSectionGet;
import com.jh.autoconfigcomponent.network.responsebody.ResponseStatistics;
import com.jh.autoconfigcomponent.network.responsebody.ResponseTemplateData;
import com.jh.autoconfigcomponent.presenter.MineAdvertPresenter;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.autoconfigcomponent.view.AdvertNetView;
import com.jh.autoconfigcomponent.weight.OvalImageView;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

public class MineAdvertView extends BaseView implements View.OnClickListener, AdvertNetView {

    // 601-603 为网络请求的广告位，604-606 为模板配置的交互广告位
    private int type;
    private OvalImageView advertView;
    private MineAdvertPresenter presenter;
    /**
     * The ad matched in onAdvertSuccess, or null when none matched; onClick reads its link and ad
     * id.
     */
    private ResponseAdverBean adverBean;
    /**
     * First style entry taken in setViewData; onClick reads its link on the template path.
     */
    private ResponseTemplateData.DataBean.AssemblyListBean.StyleLibrariesListBean librariesListBean;
    private ResponseSectionGet.DataBean tempData;

    public static MineAdvertView getInstance(Context context, int type) {
        return new MineAdvertView(context, type);
    }

    public MineAdvertView(@NonNull Context context, int type) {
        super(context);
        this.type = type;
        // presenter is assigned only in initView, so initView must already have run by this point
        // for the 601–603 request to start.
        setData();
    }

    @Override
    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.mine_advert_view, null);
        advertView = (OvalImageView) v.findViewById(R.id.advert_view);
        advertView.setOnClickListener(this);
        addView(v);
        presenter = new MineAdvertPresenter(mContext, this);
    }

    @Override
    public void initData() {

    }

    private void setData() {
        if (type == 601 || type == 602 || type == 603) {
            presenter.getAdaver();
        }
    }

    @Override
    public void setViewData(ResponseSectionGet.DataBean tempData) {
        if (type == 604 || type == 605 || type == 606) {
            // 交互广告位
            this.tempData = tempData;
            // Every level of the chain is checked so that missing or empty template data leaves
            // the view unchanged instead of throwing; only the first assembly and its first style
            // entry are used.
            if (tempData != null && tempData.getStyleLibrariesDetail() != null
                    && tempData.getStyleLibrariesDetail().getAssemblyList() != null
                    && tempData.getStyleLibrariesDetail().getAssemblyList().size() != 0
                    && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList() != null
                    && tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().size() != 0) {
                librariesListBean = tempData.getStyleLibrariesDetail().getAssemblyList().get(0).getStyleLibrariesList().get(0);
                if (!TextUtils.isEmpty(librariesListBean.getSLAttributes())) {
                    try {
                        // Any JSON or number error in the attributes is swallowed, and the image
                        // is then neither sized nor loaded.
                        StyleLibrariesBodyBean bodyBean = new Gson().fromJson(tempData.getStyleLibrariesDetail().getAssemblyList()
                                .get(0).getStyleLibrariesList().get(0).getSLAttributes(), StyleLibrariesBodyBean.class);
                        if (bodyBean != null && bodyBean.getImg() != null) {
                            double width = Double.valueOf(bodyBean.getImg().getWidth());
                            double height = Double.valueOf(bodyBean.getImg().getHeight());
                            String url = bodyBean.getImg().getUrl();
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) advertView.getLayoutParams();
                            // Width is the screen width less 11 dp on each side, and height keeps
                            // the image's aspect ratio: for example, a 1000 px width with a
                            // 750×300 image gives 1000 × 300 / 750 = 400 px.
                            params.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 11) * 2; //设置宽度
                            params.height = (int) (params.width * height / width);
                            advertView.setLayoutParams(params);
                            JHImageLoader.with(mContext).url(url).into(advertView);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.advert_view) {
            // 点击广告位
            if (type == 604 || type == 605 || type == 606) {
                // 交互广告位
                if (librariesListBean != null && librariesListBean.getPDList() != null) {
                    String address = librariesListBean.getPDList().getAddress();
                    // A link of "#" or an empty link counts as no target, so the click does
                    // nothing.
                    if (!"#".equals(address) && !TextUtils.isEmpty(address)) {
                        JHWebViewData jhWebViewData = new JHWebViewData();
                        jhWebViewData.setUrl(address);
                        JHWebReflection.startJHWebview(getContext(), jhWebViewData);
                    }
                }
            } else {
                if (adverBean != null) {
                    // Maps the type to the ad position that onAdvertSuccess filters on (601→50,
                    // 602→51, 603→52), so the statistic names the slot that was clicked.
                    int adPosition = 0;
                    if (type == 601) {
                        adPosition = 50;
                    } else if (type == 602) {
                        adPosition = 51;
                    } else if (type == 603) {
                        adPosition = 52;
                    }
                    // Without a URL, neither the statistic nor the web view is triggered.
                    if (!TextUtils.isEmpty(adverBean.getURL())) {
                        presenter.adverStatistics(mContext, adverBean.getADId(), adPosition);
                        JHWebViewData jhWebViewData = new JHWebViewData();
                        jhWebViewData.setUrl(adverBean.getURL());
                        JHWebReflection.startJHWebview(getContext(), jhWebViewData);
                    }
                }
            }
        }
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewDestory() {

    }

    @Override
    public void onAdvertSuccess(ResponseAdver response) {
        // A null response, a false ret flag or missing data hides the whole slot.
        if (response != null && response.isRet() && response.getData() != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) advertView.getLayoutParams();
            params.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 11) * 2; //设置宽度
            // Height is a fixed fraction of the full screen width for each slot: on a 1080 px
            // screen, type 601 gives 1080 × 156 / 690 = 244 px after integer division. Any other
            // type keeps the layout's height.
            if (type == 601) {
                params.height = DeviceUtils.getScreenWidth(mContext) * 156 / 690;
            } else if (type == 602) {
                params.height = DeviceUtils.getScreenWidth(mContext) * 210 / 690;
            } else if (type == 603) {
                params.height = DeviceUtils.getScreenWidth(mContext) * 240 / 690;
            }
            advertView.setLayoutParams(params);
            List<ResponseAdverBean> adverBeans = response.getData();
            // Each candidate is stored in adverBean and cleared again unless it matches, so after
            // the loop adverBean holds the first ad whose position fits the type, or null when
            // none does. Only that ad's image is loaded.
            for (int i = 0; i < adverBeans.size(); i++) {
                adverBean = adverBeans.get(i);
                if (type == 601 && adverBeans.get(i).getAdPosition() == 50) {
                    JHImageLoader.with(mContext).url(adverBeans.get(i).getImageUrl()).into(advertView);
                    break;
                } else if (type == 602 && adverBeans.get(i).getAdPosition() == 51) {
                    JHImageLoader.with(mContext).url(adverBeans.get(i).getImageUrl()).into(advertView);
                    break;
                } else if (type == 603 && adverBeans.get(i).getAdPosition() == 52) {
                    JHImageLoader.with(mContext).url(adverBeans.get(i).getImageUrl()).into(advertView);
                    break;
                }
                adverBean = null;
            }
        } else {
            advertView.setVisibility(View.GONE);
        }
    }

    /**
     * Network failures leave the view unchanged.
     */
    @Override
    public void onAdvertFail(boolean isNetwork, String err) {

    }

    @Override
    public void onStatisticsSuccess(ResponseStatistics response) {

    }

    @Override
    public void onStatisticsFail(boolean isNetwork, String err) {

    }
}
