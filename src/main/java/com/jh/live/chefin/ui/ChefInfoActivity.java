/*
 * Shows one chef's profile screen from the StoreChefInfo passed in the launching intent. It asks
 * ChefInfoPresenter to load the full profile by archive id, and when the presenter calls back
 * loadChefInfoSuccess it fills the header, counters, intro, video strip and menu strip. Like taps
 * also go through the presenter, and the local like state and count flip only when
 * submitGiveLickSuccess is called back. The order button stays disabled until the profile arrives;
 * after that it requires login and a server access check before opening an ordering web page. The
 * share dialog is built once, after a share element check succeeds, and its link uses the intent's
 * chefInfo.
 */
package com.jh.live.chefin.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.collect.BaseCollectFragmentActivity;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.utils.ElementJudgeUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.chefin.ChefInfoPresenter;
import com.jh.live.chefin.interfaces.ChefInfoView;
import com.jh.live.chefin.net.StoreChefInfo;
import com.jh.live.chefin.net.res.ResChefInfo;
import com.jh.live.chefin.view.ChefInfoGreenMenu;
import com.jh.live.chefin.view.ChefInfoShortVideoView;
import com.jh.live.livegroup.model.CheckAccessBean;
import com.jh.live.utils.HttpUtils;
import com.pelmedor.shortvideo.utils.ShareReflectionUtil;
import com.jh.publicshareinterface.callback.ShareContentEvent;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareDialog;
import com.jh.publicshareinterface.interfaces.IshareView;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

import java.util.HashMap;

/**
 * 名厨档案
 */
public class ChefInfoActivity extends BaseCollectFragmentActivity implements JHTitleBar.OnViewClickListener, View.OnClickListener, ChefInfoView {

  private JHTitleBar title_bar;
  private ImageView iv_photo_icon, check_love;
  private TextView info_name, check_looknum, check_lovenum, chef_position, chef_grade, chef_storename, tv_info_order,
      tv_chef_des,tv_chef_des_title;  //浏览量  点赞量  下方名字  职位  职称  所属门店  接受预约   简介标题
  private ChefInfoShortVideoView chef_video;
  private ChefInfoGreenMenu chef_menu;
  private ChefInfoPresenter presenter;

  /**
   * Parcelable taken from the intent; stays null when the extra is missing, in which case
   * initShareView builds no dialog.
   */
  private StoreChefInfo chefInfo;
  /**
   * Empty-string defaults mean a missing extra leaves these ids as "" rather than null when they
   * are passed to the presenter and child views.
   */
  private String storeId = "", ArchivesId = "", userName = "", shopAppId = "", storeAppId = "";
  /**
   * Local copy of the like state, seeded from the server in loadChefInfoSuccess and flipped in
   * submitGiveLickSuccess.
   */
  boolean isLike = false; //默认未点赞
  int likeNum = 0;
  /**
   * Both share fields stay null until the share element check succeeds, so onRightClick does
   * nothing before then.
   */
  private IshareView shareView;
  private IShareDialog shareDialog;

  /**
   * @param chefInfo :storeId 门店id ArchivesId 厨师档案id  userName 厨师名
   */
  public static void startActivity(Context mContext, StoreChefInfo chefInfo) {
    // The extra key "chefInfo" must match the key read back with getParcelableExtra in onCreate.
    Intent tent = new Intent(mContext, ChefInfoActivity.class);
    tent.putExtra("chefInfo", chefInfo);
    mContext.startActivity(tent);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_chef_info);
    chefInfo = getIntent().getParcelableExtra("chefInfo");
    if (chefInfo != null) {
      storeId = chefInfo.getStoreId();
      ArchivesId = chefInfo.getArchivesId();
      shopAppId = chefInfo.getShopAppId();
      userName = chefInfo.getUserName();
      storeAppId = chefInfo.getStoreAppId();
    }
    // The presenter must exist before loadData, and initView must run before loadData because the
    // success callback writes into the views it finds.
    presenter = new ChefInfoPresenter(this);
    initView();  //初始化控件
    loadData();  //请求后台数据
    initShareView();
  }

  private void initView() {
    title_bar = findViewById(R.id.title_bar);
    title_bar.setTitleText("厨师详情");
    title_bar.setOnViewClick(this);
    title_bar.setRightImg(R.drawable.live_store_share_new, true);
    title_bar.setTitleTextColor(getResources().getColor(R.color.white));
    title_bar.setBottomLine(false);
    title_bar.setLeftImg(R.drawable.icon_store_back_white);
    title_bar.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.color_599199));
    iv_photo_icon = findViewById(R.id.iv_photo_icon);
    check_love = findViewById(R.id.check_love);
    chef_video = findViewById(R.id.chef_video);
    chef_menu = findViewById(R.id.chef_menu);
    info_name = findViewById(R.id.info_name);
    check_looknum = findViewById(R.id.check_looknum);
    check_lovenum = findViewById(R.id.check_lovenum);
    chef_position = findViewById(R.id.chef_position);
    chef_grade = findViewById(R.id.chef_grade);
    chef_storename = findViewById(R.id.chef_storename);
    tv_info_order = findViewById(R.id.tv_info_order);
    tv_chef_des = findViewById(R.id.tv_chef_des);
    tv_chef_des_title=findViewById(R.id.tv_chef_des_title);
    iv_photo_icon.setOnClickListener(this);
    check_love.setOnClickListener(this);
    check_lovenum.setOnClickListener(this);
    tv_info_order.setOnClickListener(this);
    // Kept unclickable until loadChefInfoSuccess enables it, so ordering cannot start before the
    // profile has loaded.
    tv_info_order.setClickable(false);
  }

  private void loadData() {
    // Only the archive id is sent; the store and app ids from the intent are used later, when the
    // video and menu strips load.
    presenter.loadChefInfo(ArchivesId); //先获取用户信息后 请求视频
  }

  @Override
  public void onLeftClick() {
    finish();
  }

  @Override
  public void onRightClick() {
    if (shareDialog != null && !shareDialog.isShowing()) {
      shareDialog.show();
    }
  }

  @Override
  public void onCenterClick() {

  }

  @Override
  public void onClick(View v) {
    // Both the heart icon and the count text submit a like, and neither changes the UI itself; the
    // toggle waits for the presenter's success callback.
    if (v.getId() == R.id.check_love) {
      presenter.submitGiveLike(ArchivesId);
    } else if (v.getId() == R.id.check_lovenum) {
      presenter.submitGiveLike(ArchivesId);
    } else if (v.getId() == R.id.tv_info_order) {
      checkUserAccess(ILoginService.getIntance().getLastUserId());
    }
  }

  /**
   * 跳转至点餐页面
   */
  private void turnToMenu() {
    // The ordering URL combines the store's app id with the host app id, and it opens in the
    // shared web view.
    String webUrl = HttpUtils.orderingFood(storeAppId, AppSystem.getInstance().getAppId());
    JHWebViewData jhWebViewData = new JHWebViewData();
    jhWebViewData.setUrl(webUrl);
    JHWebReflection.startJHWebview(getContext(),
        jhWebViewData);
  }

  /**
   * 跳转到点餐,检查用户是否有权进入点餐页
   *
   * @param userId 用户id
   */
  private void checkUserAccess(String userId) {
    // A logged-out user is sent to the login screen, and the order is not resumed afterwards, so
    // the user must tap again.
    if (!ILoginService.getIntance().isUserLogin()) {
      startActivity(new Intent(this, LoginActivity.class));
    } else {
      StringBuilder sbPath = new StringBuilder();
      // Query parameters are appended in a fixed order without encoding, giving a URL of the form
      // base?actionCode=2003&userId=u1&appId=a1.
      sbPath.append(HttpUtils.checkUserAccess()).append("?actionCode=").append("2003")
          .append("&userId=").append(userId).append("&appId=")
          .append(AppSystem.getInstance().getAppId());
      HttpRequestUtils.getHttpData(sbPath.toString(), new ICallBack<CheckAccessBean>() {
        @Override
        public void success(CheckAccessBean checkAccessBean) {
          // Only a successful access check opens the menu; otherwise the server's message is shown
          // as a toast.
          if (checkAccessBean.isIsSuccess()) {
            turnToMenu();
          } else {
            BaseToast.getInstance(ChefInfoActivity.this, checkAccessBean.getMessage())
                .show();
          }
        }


        @Override
        public void fail(String errMsg, boolean isNoNetWork) {
          BaseToast.getInstance(ChefInfoActivity.this, errMsg).show();
        }
      }, CheckAccessBean.class);
    }
  }

  @Override
  public void submitGiveLickSuccess() {
    // Branches on the state before the tap. With isLike false and likeNum 5, a success makes the
    // count 6 with the checked icon, and the next success brings it back to 5 with the normal
    // icon.
    if (isLike) {
      likeNum--;
      check_love.setImageResource(R.drawable.icon_zan_normal);
    } else {
      likeNum++;
      check_love.setImageResource(R.drawable.icon_zan_checked);
    }
    check_lovenum.setText(""+likeNum);
    // Flipped after the count update so that the branch above always reads the pre-tap state.
    isLike = !isLike;
  }


  @Override
  public void loadChefInfoSuccess(ResChefInfo.ChefInfo chefInfo) {
    // A null response leaves the screen at its defaults and keeps the order button disabled.
    if (chefInfo != null) {
      if (!TextUtils.isEmpty(chefInfo.getUserIcon())) {
        showEmpImg(chefInfo.getUserIcon());  //头像
      }
      // Falls back to the name passed in the intent when the server returns none.
      if (TextUtils.isEmpty(chefInfo.getUserName())) {
        info_name.setText(""+userName);  //厨师名字
      } else {
        info_name.setText(chefInfo.getUserName());
      }
      // Seeds the local count from the server so later like toggles count from that value.
      likeNum=chefInfo.getLikeNum();


      check_looknum.setText(chefInfo.getBrowseNum() + "");
      check_lovenum.setText(chefInfo.getLikeNum() + "");
      chef_position.setText(chefInfo.getPositionName()); //厨师职位
      chef_grade.setText(chefInfo.getGradeName()); //厨师职级
      chef_storename.setText(chefInfo.getStoreName()); //门店名称
      // With no intro text, both its title and its body are hidden rather than shown empty.
      if (TextUtils.isEmpty(chefInfo.getAbstract())){
        tv_chef_des_title.setVisibility(View.GONE);
        tv_chef_des.setVisibility(View.GONE);
      } else {
        tv_chef_des.setText(chefInfo.getAbstract()); //厨师简介
      }

      if (chefInfo.isLike()){  //当前用户点赞与否
        isLike = true;
        check_love.setImageResource(R.drawable.icon_zan_checked);
      }else{
        isLike = false;
        check_love.setImageResource(R.drawable.icon_zan_normal);
      }

      // The child views load only after the profile arrives. The video strip uses store name, icon
      // and user id from the response, while the menu uses ids from the intent.
      chef_video.initLoadData(this, storeId, chefInfo.getStoreName(),   //视频
          chefInfo.getUserIcon(), chefInfo.getUserId());
      chef_menu.initAndLoadData(this,storeId,shopAppId,storeAppId,ArchivesId);
      tv_info_order.setClickable(true);
    }
  }


  /**
   * 设置图片
   */

  private void showEmpImg(String imagePath) {
    // An empty path leaves the avatar view exactly as the layout defines it.
    if (!TextUtils.isEmpty(imagePath)) {
      JHImageLoader.with(this).url(imagePath).placeHolder(R.drawable.icon_store_chef_headimg).
          asCircle().into(iv_photo_icon);
      iv_photo_icon.setVisibility(View.VISIBLE);
    }
  }


  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Child views get a destroy call so they can release their own loads; the null checks allow
    // for onCreate failing before initView.
    if (chef_video != null) {
      chef_video.onViewDestory();
    }
    if (chef_menu != null){
      chef_menu.onViewDestory();
    }
  }

  public void initShareView() {
    // With no intent data, no share dialog is built and the title bar's share button stays inert.
    if (chefInfo != null) {

      // The share link is built from the intent's chefInfo, not from the loaded response. The
      // chef name is encoded before it is joined into the query.
      String url = AddressConfig.getInstance().getAddress("WapAddress") +
          "Areas/AStroeH5/views/ChefDetailsViews.html?archivesId=" +
          chefInfo.getArchivesId() + "&" + "userId=" + chefInfo.getUserId() +
          "&username=" + Uri.encode(chefInfo.getUserName()) + "&" + "appId=" + AppSystem.getInstance().getAppId();
      String shareContent = chefInfo.getStoreName() + "名厨推荐";
      // success builds and wires the share dialog, and faild only shows the returned message.
      ElementJudgeUtil.shareElement(new ElementJudgeUtil.IElementJudgeBack() {
        @Override
        public void success() {
          // Skips all setup once the activity is finishing or destroyed.
          if (this != null && !isDestory() && !isFinishing()) {
            // Looks up the share implementation by component name; when none is registered,
            // nothing is built.
            IGetView igetView = (IGetView) ImplerControl.getInstance().getImpl("share", "IGetView", null);
            if (igetView != null) {

              // The dialog and its view are created once and reused if this callback runs again.
              if (shareDialog == null) {
                shareDialog = igetView.getShareDialog(ChefInfoActivity.this);
                shareView = shareDialog.getShareView();
                if (shareView != null) {
                  shareView.setShareTopTitle("分享到");
                }
              }

              if (shareView != null) {

                // When sharing is unsupported, a toast is shown and no share listeners are
                // attached.
                boolean supportShare = ShareReflectionUtil.executeCheckSupportShare(shareView);
                if (!supportShare) {
                  BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(AppSystem.getInstance().getContext().getString(R.string.err_not_support_share));
                } else {

                  cancleButton cancleButton = new cancleButton() {
                    @Override
                    public void click() {
                      hideShareLayout();
                    }
                  };
                  ShareReflectionUtil.executeSetGridViewAndSetCancleButton(shareView, cancleButton);

                  if (shareDialog != null) {
                    // Short-link text is built from the chef name and the long detail URL built
                    // above.
                    shareView.setGetShortUrlContent(new IshareView.IShareShortUrlContent() {
                      @Override
                      public String getShareShortUrlContent(String shortUrl, String picUrl, String shareTitle,
                                                            String shareContent, String shareMessage, String shareAppName, int shareId) {
                        String value = ShareReflectionUtil.getShareShortUrlContent(chefInfo.getUserName(), url, shareTitle, shareContent,
                            shareMessage, shareAppName, shareId);
                        return value;
                      }
                    });

                    ShareReflectionUtil.setShareSquareUrl(shareView, "6");
                    shareView.setShareContentEvent(new ShareContentEvent() {
                      @Override
                      public void getShareContent() {
                        // Share content is assembled only when a share is requested, with "名厨推荐"
                        // as the title and store name plus that phrase as the body.
                        HashMap<Integer, String> shareContentMap = ShareReflectionUtil.executeGetShareContent(url, "名厨推荐", shareContent, AppSystem.getInstance().getAPPName());

                        ShareReflectionUtil.executeSetShareContentMap(shareView, url, "名厨推荐", shareContentMap, chefInfo.getUserIcon(),
                            "", AppSystem.getInstance().getAPPName(), 19, 10);
                        shareView.shareContentToOthers(true);
                      }
                    });

                  }

                }


              }

            }
          }

        }

        @Override
        public void faild(int elementType, String msg) {
          BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(msg);
        }
      });
    }

  }

  /**
   * Casts the share view to RelativeLayout, so the share implementation must supply one.
   */
  private void hideShareLayout() {
    if (shareView != null) {
      if (((RelativeLayout) shareView).getVisibility() == View.VISIBLE) {
        ((RelativeLayout) shareView).setVisibility(View.GONE);
        // The view is hidden first and then plays a 500 ms slide downward by its own height; for a
        // 300 px view the translation goes from 0 to 300.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, ((RelativeLayout) shareView).getHeight());
        translateAnimation.setDuration(500);
        ((RelativeLayout) shareView).startAnimation(translateAnimation);
      }
    }
  }

}
