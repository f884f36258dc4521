/*
 * Shows a store's review summary inside this RelativeLayout. When a comment result arrives, it
 * swaps in either a filled layout or an empty-state layout, fills the score bars, store-wide tag
 * chips and up to two comment cards, and then asks a presenter for the viewer's comment
 * permissions. The caller must pass the store identifiers through the five-string setData before
 * delivering results, because the permission request and every screen launched from here read
 * those fields. Each comment card is built by rebinding one shared set of widget fields, so each
 * card must be bound right after it is inflated. A single onClick routes chip, image, card, list
 * and publish clicks, and checks connectivity first for the list and publish screens.
 */
package com.jh.live.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.CommonUtils;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.activitys.CommentDetailActivity;
import com.jh.live.activitys.LiveStoreCommentListActivity;
import com.jh.live.activitys.PublishCommentActivity;
import com.jh.live.personals.GetCommentPermissionsPresenter;
import com.jh.live.personals.callbacks.IGetCommentPermissionsCallBack;
import com.jh.einfo.displayInfo.tasks.dtos.results.GetCommentPermissionsRes;
import com.jh.live.tasks.dtos.results.LiveDetailCommentScore;
import com.jh.live.tasks.dtos.results.ResLiveDetailCommentDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.einfo.utils.SmileyParser;
import com.jh.liveinterface.dto.LiveDetailCommentTag;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;
import com.jh.net.NetStatus;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreDetailCommentView extends RelativeLayout implements View.OnClickListener, IGetCommentPermissionsCallBack {

    private Context context;
    private LinearLayout lsdc_root;
    /**
     * These widgets belong to the most recently inflated comment card; initViews overwrites them
     * for every card, so after setComment they point at the last card built.
     */
    private ImageView civ_head;
    private ExpandableTextViewListView content;
    private TextView tv_name;
    private TextView tv_date;
    private StarBar lsdc_starbar;
    /**
     * Request code passed to every comment screen launched from here, so the host Activity's
     * result handler can recognise returns from them.
     */
    public static final int REQUEST_CODE_COMMENT = 36;
    private FlowLinearLayout comment_label;
    private LinearLayout img_ll;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private LinearLayout lsdc_img_num_ll;
    private TextView lsdc_img_num_tv;
    private FrameLayout lsd_img3_fr;
    /**
     * Containers for the first and second comment cards. They are looked up in setGrade, so
     * setComment relies on setGrade having run first on the same layout.
     */
    private LinearLayout comment1, comment2;
    private LayoutInflater inflater;
    /**
     * Store-wide tags from the latest result; each chip's view id is an index into this list.
     */
    private List<LiveDetailCommentTag> commentTags;
    /**
     * Because inflate attaches to this view, it returns this view itself, so mView is always this
     * layout and findViewById on it searches everything currently inflated.
     */
    private View mView;
    private FlowLinearLayout lsdc_comment_label;
    private TextView tv_gopublish;
    private String appId, storeId, shopAppId, storeName, stroreUrl;
    /**
     * itemWidth is the side length of each square comment thumbnail.
     */
    private int screenWidth, itemWidth;
    private GetCommentPermissionsPresenter permissionsPresenter;
    private TextView noCommontView;
    /**
     * Both flags are false until the permission callback arrives; they are forwarded to the
     * comment list screen.
     */
    private boolean isCommentPermission, isReplyPermission;
    private List<String> images;
    private final static int REQUEST_CODE_LOGIN = 0x0098;

    public LiveStoreDetailCommentView(Context context) {
        super(context);
        initView(context);
    }

    public LiveStoreDetailCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveStoreDetailCommentView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Starts with the plain no-comment layout until a result arrives. Three thumbnails share the
     * screen width minus 84dp; for example, a 1080px screen at density 3 leaves 1080 - 252 =
     * 828px, giving 276px per thumbnail.
     */
    private void initView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(
                R.layout.fragment_live_store_no_comment, this,
                true);
        screenWidth = ViewUtils.getScreenWidth(context);
        screenWidth -= CommonUtils.dp2px(context, 84);
        itemWidth = screenWidth / 3;
    }

    public void getLiveCommentSuccessed(ResLiveDetailCommentDto data) {
        // mView is this view, so this clears whatever layout the previous result added before a
        // new one is inflated beside it.
        if (null != mView)
            (((ViewGroup) mView)).removeAllViews(); //避免重复绘制
        if (null != data && null != data.getCommentdetails() && data.getCommentdetails().size() > 0) {
            mView = inflater.inflate(
                    R.layout.fragment_live_store_comment_new, this,
                    true);
            // setGrade must come first because it looks up lsdc_comment_label and the two comment
            // containers that setCommentsTags and setComment write into.
            setGrade(data);
            setCommentsTags(data);
            setComment(data);
        } else {

            mView = inflater.inflate(
                    R.layout.fragment_live_store_no_comment_new, this,
                    true);
            noCommontView = (TextView) mView.findViewById(R.id.no_commont_view);
            tv_gopublish = (TextView) mView.findViewById(R.id.tv_gopublish);
            tv_gopublish.setOnClickListener(this);
        }
        // A new presenter is created on every result and queries with the storeId given earlier
        // through setData; the answer comes back through getCommentPermissionsSuccessed or
        // getCommentPermissionsFailed.
        permissionsPresenter = new GetCommentPermissionsPresenter(context, this);
        permissionsPresenter.getCommentPermissions(storeId);
    }

    /**
     * Shows at most two comments; with five, only the first two get cards. Each card is inflated
     * right before it is bound, because getCommentItemView repoints the shared widget fields that
     * setData fills.
     */
    public void setComment(ResLiveDetailCommentDto data) {
        List<LiveStoreCommentDetail> commentDetails = data.getCommentdetails();
        if (commentDetails.size() > 2)
            commentDetails = commentDetails.subList(0, 2);
        for (int i = 0; i < commentDetails.size(); i++) {
            LiveStoreCommentDetail commentDto = commentDetails.get(i);
            View commentItemView = null;
            if (i == 0) {
                commentItemView = getCommentItemView();
                addCommentToView(comment1, commentDto, commentItemView);
            } else if (i == 1) {
                commentItemView = getCommentItemView();
                addCommentToView(comment2, commentDto, commentItemView);
            }
        }
    }

    /**
     * A null tag list leaves the chip area as the layout defines it, while an empty list shows an
     * empty container. measure(0, 0) passes an unspecified size spec, so the flow layout measures
     * its chips at their natural size.
     */
    public void setCommentsTags(ResLiveDetailCommentDto data) {
        commentTags = data.getCommentTags();
        if (null != commentTags) {
            lsdc_comment_label.setVisibility(View.VISIBLE);
            lsdc_comment_label.removeAllViews(); //避免重复的view添加进去
            for (int i = 0; i < commentTags.size(); i++) {
                View view = inflater.inflate(
                        R.layout.lsdc_label_tv, null);
                TextView tv = (TextView) view.findViewById(R.id.lsdc_label);
                tv.setText(commentTags.get(i).getTagValue());
                // the tag index doubles as the view id so onClick can find the tag again
                view.setId(i);
                view.setOnClickListener(this);
                lsdc_comment_label.addView(view);
            }
            lsdc_comment_label.measure(0, 0);
        }
    }

    /**
     * The three star bars start at 4, 5 and 3, and only the first three score entries override
     * them in order. With two entries, the third bar stays at 3 and its number and name keep their
     * layout text; any entries beyond the third are ignored.
     */
    public void setGrade(ResLiveDetailCommentDto data) {
        TextView lsdc_totalnum = (TextView) mView.findViewById(R.id.lsdc_totalnum);
        TextView lsdc_num_des = (TextView) mView.findViewById(R.id.lsdc_num_des);
        StarBar lsdc_env_starbar = (StarBar) mView.findViewById(R.id.lsdc_env_starbar);
        StarBar lsdc_food_starbar = (StarBar) mView.findViewById(R.id.lsdc_food_starbar);
        StarBar lsdc_service_starbar = (StarBar) mView.findViewById(R.id.lsdc_service_starbar);
        TextView lsdc_envnum = (TextView) mView.findViewById(R.id.lsdc_envnum);
        TextView lsdc_foodnum = (TextView) mView.findViewById(R.id.lsdc_foodnum);
        TextView lsdc_servicenum = (TextView) mView.findViewById(R.id.lsdc_servicenum);
        TextView lsdc_envnum_name = (TextView) mView.findViewById(R.id.lsdc_envnum_name);
        TextView lsdc_foodnum_name = (TextView) mView.findViewById(R.id.lsdc_foodnum_name);
        TextView lsdc_servicenum_name = (TextView) mView.findViewById(R.id.lsdc_servicenum_name);
        lsdc_comment_label = (FlowLinearLayout) mView.findViewById(R.id.lsdc_comment_label);
        comment1 = (LinearLayout) mView.findViewById(R.id.lsdc_ll1);
        comment2 = (LinearLayout) mView.findViewById(R.id.lsdc_ll2);
        TextView tvgo = (TextView) mView.findViewById(R.id.lsc_goto_commentlst);
        tvgo.setOnClickListener(this);
        lsdc_env_starbar.setStarMark(4);
        lsdc_food_starbar.setStarMark(5);
        lsdc_service_starbar.setStarMark(3);

        lsdc_totalnum.setText(data.getTotalNum());
        lsdc_num_des.setText(data.getResultDesc());
        if (null != data.getScoreDetail() && data.getScoreDetail().size() > 0) {
            for (int i = 0; i < data.getScoreDetail().size(); i++) {
                LiveDetailCommentScore score = data.getScoreDetail().get(i);
                if (i == 0) {
                    // The bar shows the rounded score, while the text beside it shows the score
                    // string unchanged.
                    lsdc_env_starbar.setStarMark(DisplayUtils.getRoundData(score.getScore()));
                    lsdc_envnum.setText(score.getScore());
                    lsdc_envnum_name.setText(score.getName());
                } else if (i == 1) {
                    lsdc_food_starbar.setStarMark(DisplayUtils.getRoundData(score.getScore()));
                    lsdc_foodnum.setText(score.getScore());
                    lsdc_foodnum_name.setText(score.getName());
                } else if (i == 2) {
                    lsdc_service_starbar.setStarMark(DisplayUtils.getRoundData(score.getScore()));
                    lsdc_servicenum.setText(score.getScore());
                    lsdc_servicenum_name.setText(score.getName());
                }
            }
        }
    }

    /**
     * The card is inflated without a parent, so the caller must add it. Building it also repoints
     * the shared widget fields and their click listeners at this new card.
     */
    private View getCommentItemView() {
        View view = inflater.inflate(
                R.layout.layout_live_store_comment_item_new, null);
        initViews(view);
        setListener();
        return view;
    }

    /**
     * setData writes into the shared fields, which match the view only if the view is the one
     * getCommentItemView just returned; any other view would leave the wrong card filled.
     */
    public void addCommentToView(LinearLayout commentRoot, LiveStoreCommentDetail commentDto, View view) {
        setData(commentDto);
        commentRoot.addView(view);
    }

    /**
     * The avatar thumbnail is requested at 36dp square and drawn as a circle. An empty name or
     * date becomes an empty string, and the content goes through the smiley parser with the text's
     * line height so inline icons match the text size. The card root keeps the comment as its tag
     * for onClick.
     */
    public void setData(LiveStoreCommentDetail commentDto) {
        String imageThumbnail = DisplayUtils.getImageThumbnail(commentDto.getUserIcon(),
                DisplayUtils.dip2px(context, 36), DisplayUtils.dip2px(context, 36));
        JHImageLoader.with(context).url(imageThumbnail).asCircle().placeHolder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(civ_head);
        tv_name.setText(TextUtils.isEmpty(commentDto.getUserName()) ? "" : commentDto.getUserName());
        tv_date.setText(TextUtils.isEmpty(commentDto.getCommentDate()) ? "" : commentDto.getCommentDate());
        lsdc_starbar.setStarMark(DisplayUtils.getRoundData(commentDto.getAvgScoreNum()));
        if (TextUtils.isEmpty(commentDto.getContent())) {
            content.setText("");
        } else {
            content.setText(SmileyParser.getInstance().replace_mycomment(commentDto.getContent(), content.getLineHeight()));
        }
        setCommentTags(commentDto);
        setImages(commentDto); //加载评论图片
        lsdc_root.setTag(commentDto);
    }

    public void setImages(LiveStoreCommentDetail commentDto) {
        // img2 and the third frame share one params object carrying a 6dp left margin, which
        // spaces the three squares apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        img1.setLayoutParams(params);
        params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        params.leftMargin = CommonUtils.dp2px(context, 6);
        img2.setLayoutParams(params);
        lsd_img3_fr.setLayoutParams(params);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(itemWidth, itemWidth);
        img3.setLayoutParams(params1);

        List<ImageView> imgs = new ArrayList<ImageView>();
        imgs.add(img1);
        imgs.add(img2);
        imgs.add(img3);
        images = commentDto.getImages();
        // With five images, the badge shows 5 and only the first three load. With two, the third
        // slot turns invisible; with one, the second slot does too. INVISIBLE keeps their space,
        // so the first thumbnail keeps its width.
        if (null != images && !images.isEmpty()) {
            if (images.size() >= 3) {
                if (images.size() > 3) {
                    lsdc_img_num_ll.setVisibility(View.VISIBLE);
                    lsdc_img_num_tv.setText(images.size() + "");
                }
            } else if (images.size() == 2) {
                lsd_img3_fr.setVisibility(View.INVISIBLE);
            } else if (images.size() == 1) {
                lsd_img3_fr.setVisibility(View.INVISIBLE);
                img2.setVisibility(View.INVISIBLE);
            }
            // Only the field is shortened; the comment's own list stays whole, so the image viewer
            // opened from onClick receives every image.
            if (images.size() > 3)
                images = images.subList(0, 3);
            if (null != images && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    String imageThumbnails = DisplayUtils.getImageThumbnail(images.get(i), itemWidth, itemWidth);
                    if (null != imgs.get(i))
                        JHImageLoader.with(context).url(imageThumbnails).rectRoundCorner(4).placeHolder(R.drawable.live_lsd_comment_def).error(R.drawable.live_lsd_comment_def).into(imgs.get(i));
                }
            }
            // The tags let onClick recover which comment an image belongs to.
            img1.setTag(commentDto);
            img2.setTag(commentDto);
            img3.setTag(commentDto);
        } else {
            img_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Tags come as one comma-separated string; for example "a,b,c" yields three chips. These chips
     * have no click listener, unlike the store-wide ones.
     */
    public void setCommentTags(LiveStoreCommentDetail commentDto) {
        if (!TextUtils.isEmpty(commentDto.getCommentTags())) {
            comment_label.setVisibility(View.VISIBLE);
            comment_label.removeAllViews(); //避免重复的view添加进去
            String[] split = commentDto.getCommentTags().split(",");
            for (int i = 0; i < split.length; i++) {
                View viewitem = inflater.inflate(R.layout.lsdc_label_tv_item, null);
                TextView tv = (TextView) viewitem.findViewById(R.id.lsdc_label_item);
                tv.setText(split[i]);
                comment_label.addView(viewitem);
            }
            comment_label.measure(0, 0);
        } else {
            comment_label.setVisibility(View.GONE);
        }
    }

    /**
     * Every listener set here routes to onClick, which tells the sources apart by view id.
     */
    public void setListener() {
        lsdc_root.setOnClickListener(this);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
    }

    public void initViews(View view) {
        lsdc_root = (LinearLayout) view.findViewById(R.id.lsdc_root1);
        content = (ExpandableTextViewListView) view
                .findViewById(R.id.lsc_tv_comment_content);
        civ_head = (ImageView) view
                .findViewById(R.id.lsc_civ_head);
        tv_name = (TextView) view.findViewById(R.id.lsc_tv_name);
        tv_date = (TextView) view.findViewById(R.id.lsc_tv_date);
        lsdc_starbar = (StarBar) view.findViewById(R.id.lsdc_starbar);
        comment_label = (FlowLinearLayout) view.findViewById(R.id.live_store_comment_label);
        img_ll = (LinearLayout) view.findViewById(R.id.lsdc_img_ll);
        img1 = (ImageView) view.findViewById(R.id.lsd_img1);
        img2 = (ImageView) view.findViewById(R.id.lsd_img2);
        lsd_img3_fr = (FrameLayout) view.findViewById(R.id.lsd_img3_fr);
        img3 = (ImageView) view.findViewById(R.id.lsd_img3);
        lsdc_img_num_ll = (LinearLayout) view.findViewById(R.id.lsdc_img_num_ll);
        lsdc_img_num_tv = (TextView) view.findViewById(R.id.lsdc_img_num_tv);
    }

    /**
     * The toast uses the application context, so it does not depend on this view's context;
     * isNoNetWork is not read.
     */
    public void getLiveCommentFailed(String msg, boolean isNoNetWork) {
        BaseToastV.getInstance(
                AppSystem.getInstance().getContext()).showToastShort(msg);
    }

    @Override
    public void onClick(View v) {
        // Chips are checked first because their ids are the small list indexes set in
        // setCommentsTags. A view found under lsdc_comment_label by that id is taken as a chip,
        // and its id selects the tag.
        if (null != lsdc_comment_label && null != lsdc_comment_label.findViewById(v.getId())) { //评论tag标签
            if (!NetStatus.hasNet(context)) {
                BaseToastV.getInstance(context).showToastShort(
                        context.getString(R.string.errcode_network_unavailable));
            } else {
                // Records a data-collection event, then opens the comment list filtered by the
                // tag's type, passing the full tag list and the current permission flags.
                DataCollectManager.collectData("0x0022", "0x0064", null);
                View bt = v;
                LiveDetailCommentTag liveDetailCommentTag = commentTags.get(bt.getId());
                LiveStoreCommentListActivity.startActivity(context, appId, storeId, shopAppId, storeName, stroreUrl, liveDetailCommentTag.getTagType(), commentTags, REQUEST_CODE_COMMENT,
                        isCommentPermission, isReplyPermission);
            }
        } else if (R.id.lsd_img1 == v.getId()) {
            // Each image opens the viewer at its own position, 0, 1 or 2, within the comment's
            // full image list.
            LiveStoreCommentDetail detail = (LiveStoreCommentDetail) v.getTag();
            ImageShowActivity.startViewPic(context, detail.getImages(), 0);
        } else if (R.id.lsd_img2 == v.getId()) {
            LiveStoreCommentDetail detail = (LiveStoreCommentDetail) v.getTag();
            ImageShowActivity.startViewPic(context, detail.getImages(), 1);
        } else if (R.id.lsd_img3 == v.getId()) {
            LiveStoreCommentDetail detail = (LiveStoreCommentDetail) v.getTag();
            ImageShowActivity.startViewPic(context, detail.getImages(), 2);
        } else if (R.id.lsdc_root1 == v.getId()) {
            LiveStoreCommentDetail detail = (LiveStoreCommentDetail) v.getTag();
            // The context is cast to Activity, so this view must be created with an Activity
            // context for card clicks to work.
            CommentDetailActivity.startCommentDetailActivity((Activity) context, shopAppId, storeId, detail, REQUEST_CODE_COMMENT);
        } else if (R.id.lsc_goto_commentlst == v.getId()) {
            if (!NetStatus.hasNet(context)) {
                BaseToastV.getInstance(context).showToastShort(
                        context.getString(R.string.errcode_network_unavailable));
            } else {
                DataCollectManager.collectData("0x0022", "0x0065", null);
                // "all" is passed as the type so the list opens without a tag filter.
                LiveStoreCommentListActivity.startActivity(context, appId, storeId, shopAppId, storeName, stroreUrl, "all", commentTags, REQUEST_CODE_COMMENT,
                        isCommentPermission, isReplyPermission);
            }
        } else if (R.id.tv_gopublish == v.getId()) {
            if (!NetStatus.hasNet(context)) {
                BaseToastV.getInstance(context).showToastShort(
                        context.getString(R.string.errcode_network_unavailable));
            } else {
                // Without a login, the login screen starts with REQUEST_CODE_LOGIN and this view
                // does not open the publish screen itself; the user has to tap again after logging
                // in.
                if (!ILoginService.getIntance().isUserLogin()) {
                    LoginActivity.startLoginForResult(context, REQUEST_CODE_LOGIN);
                } else {
                    PublishCommentActivity.startPublishCommentActivity(context, shopAppId, storeId, storeName, stroreUrl, REQUEST_CODE_COMMENT);
                }
            }
        }

    }

    /**
     * Must be called before getLiveCommentSuccessed, since the permission request and every
     * launched screen read these values; the URL is kept in stroreUrl.
     */
    public void setData(String appId, String storeId, String shopAppId, String storeName, String storeUrl) {
        this.appId = appId;
        this.storeId = storeId;
        this.shopAppId = shopAppId;
        this.storeName = storeName;
        stroreUrl = storeUrl;
    }

    /**
     * tv_gopublish exists only after the empty-state layout has been inflated; with the filled
     * layout, only the flags are stored. The comma form of the text is used only when the publish
     * link is shown, so the sentence leads into it.
     */
    public void setCommentPermission(boolean isCommentPermission, boolean isReplyPermission) {
        this.isCommentPermission = isCommentPermission;
        this.isReplyPermission = isReplyPermission;
        if (null != tv_gopublish) {
            if (isCommentPermission) {
                tv_gopublish.setVisibility(View.VISIBLE);
                if (null != noCommontView)
                    noCommontView.setText("暂无评价，");
            } else {
                if (null != noCommontView)
                    noCommontView.setText("暂无评价");
                tv_gopublish.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getCommentPermissionsSuccessed(GetCommentPermissionsRes response) {
        // Both flags are read from the response's data object and passed on together.
        setCommentPermission(response.getData().isCommentPermission(), response.getData().isReplyPermission());
    }

    @Override
    public void getCommentPermissionsFailed(String msg, boolean isNoNetWork) {

    }
}
