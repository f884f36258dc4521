/*
 * Lets the user rate a store, write a comment, attach up to 9 pictures and submit it, with the
 * outcome returned to the starting activity. The static helpers put the store data in extras;
 * initData passes the ids to a PublishCommentPresenter, loads the store thumbnail and asks for the
 * comment template. initCommentSuccessed builds one CommentScoreView per star model and seeds the
 * presenter with each star. After that, score changes and picture additions or deletions are
 * pushed to the presenter as they happen, so submitComment only has to add the trimmed text. A
 * successful submit sets RESULT_OK, posts a CommentAddIntegralEvent and finishes; a failed one
 * re-enables the submit button.
 */
package com.jh.live.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.adapters.CommentPicAdapter;
import com.jh.live.fragments.callbacks.IPublishCommentViewCallback;
import com.jh.live.personals.PublishCommentPresenter;
import com.jh.live.tasks.dtos.CommentAddIntegralEvent;
import com.jh.live.tasks.dtos.requests.ReqSubmitCommentStarDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentModelDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentStarDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentStarTagDto;
import com.jh.live.tasks.dtos.results.ResStoreSubmitCommentDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.live.views.CommentScoreView;
import com.jh.live.views.GridViewShowAll;
import com.pelmedor.commonlib.R;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishCommentActivity extends JHFragmentActivity implements
        IPublishCommentViewCallback, View.OnClickListener,
        CommentScoreView.IOnScoreChangeLisenter, CommentPicAdapter.IOnImageDeleteListener {
    private TextView tv_title;
    private TextView tv_submit;
    private ImageView riv_store_img;
    private TextView tv_store_name;
    private LinearLayout ll_score_parent;
    private EditText et_comment;
    private GridViewShowAll gvsa_pic;
    private IStartAlbumsInterface mAlbums;

    private CommentPicAdapter mPicAdapter;
    /**
     * Built at field initialization, before onCreate, with this activity as both context and view
     * callback.
     */
    private PublishCommentPresenter mPresenter = new PublishCommentPresenter(this, this);
    /**
     * Origin value forwarded in CommentAddIntegralEvent; it is read with getInt, so it is 0 when
     * started through the helper that omits it.
     */
    private int whereFrom;

    /**
     * The context must be an Activity because it is cast to start the page for a result; this form
     * sets no whereFrom, so the page sees 0.
     */
    public static void startPublishCommentActivity(Context context, String shop_app_id, String store_id, String store_name, String store_pic, int reqeustCode) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        intent.putExtra("shop_app_id", shop_app_id);
        intent.putExtra("store_id", store_id);
        intent.putExtra("store_pic", store_pic);
        intent.putExtra("store_name", store_name);
        ((Activity) context).startActivityForResult(intent, reqeustCode);
    }
    /**
     * Same as the other helper, but also stores whereFrom, which is later copied into the event
     * posted after a successful submit.
     */
    public static void startPublishCommentActivity(Context context, String shop_app_id, String store_id, String store_name, String store_pic,int whereFrom, int reqeustCode) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        intent.putExtra("shop_app_id", shop_app_id);
        intent.putExtra("store_id", store_id);
        intent.putExtra("store_pic", store_pic);
        intent.putExtra("store_name", store_name);
        intent.putExtra("store_whereFrom", whereFrom);
        ((Activity) context).startActivityForResult(intent, reqeustCode);
    }
    
    
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_comment);

        // initView must come first: initListener attaches to the views it finds and initData
        // writes into them.
        this.initView();
        this.initListener();
        this.initData();
    }

    private void initView() {
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_title.setText(this.getString(R.string.lbl_comment_title));
        tv_submit = (TextView) this.findViewById(R.id.tv_submit);
        riv_store_img = (ImageView) this.findViewById(R.id.riv_store_img);
        tv_store_name = (TextView) this.findViewById(R.id.tv_store_name);
        ll_score_parent = (LinearLayout) this
                .findViewById(R.id.ll_score_parent);
        et_comment = (EditText) this.findViewById(R.id.et_comment);
        gvsa_pic = (GridViewShowAll) this.findViewById(R.id.gvsa_pic);

        mPicAdapter = new CommentPicAdapter(this, this);
        mPicAdapter.initWidthHeight(4, 60);
        // The grid column width is set before the adapter is attached.
        setColumnWidth(gvsa_pic);
        gvsa_pic.setAdapter(mPicAdapter);
        
        // The album component is looked up by name at runtime; if it is not found, mAlbums stays
        // null and picking pictures does nothing.
        mAlbums = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums", "IStartAlbumsInterface", null);
    }

    private void initListener() {
        this.findViewById(R.id.iv_return).setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        gvsa_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                CommentPicAdapter adapter = (CommentPicAdapter) parent
                        .getAdapter();
                // The "add_pic" item is the add tile. Tapping it opens the picker while fewer than
                // 9 pictures are attached; tapping any other item opens the picture viewer at that
                // position.
                if (adapter.getItem(position).equals("add_pic")) {
                    if (adapter.getImagesCount() < 9) {
                        chooseImage();
                    } else {
                        BaseToastV
                                .getInstance(AppSystem.getInstance().getContext())
                                .showToastShort(
                                        getString(R.string.err_comment_pic_num));
                    }
                } else {
                    ImageShowActivity.startViewPic(PublishCommentActivity.this,
                            adapter.getAllImage(), position);
                }
            }
        });
    }

    private void initData() {
        // getExtras() is dereferenced directly, so the activity must be started with extras, as
        // both static helpers do.
        mPresenter.setmShopAppId(this.getIntent().getExtras()
                .getString("shop_app_id"));
        mPresenter.setmStoreId(this.getIntent().getExtras()
                .getString("store_id"));
        tv_store_name.setText(this.getIntent().getExtras()
                .getString("store_name"));
        String store_pic = this.getIntent().getExtras().getString("store_pic");
        whereFrom =  this.getIntent().getExtras().getInt("store_whereFrom");
        String imgUrl = DisplayUtils.getImageThumbnail(store_pic, DisplayUtils.dip2px(this, 40), DisplayUtils.dip2px(this, 40));
        JHImageLoader.with(this).url(imgUrl)
                .placeHolder(R.drawable.bg_store_list_default)
                .error(R.drawable.bg_store_list_default)
                .rectRoundCorner(4)
                .into(riv_store_img);

        // The loading dialog stays up until initCommentSuccessed or initCommentFailed hides it.
        this.showLoading(R.string.progress_loading_comment_star);
        mPresenter.requestCommentData();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only marks the result as cancelled; super still handles closing the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_return) {
            this.setResult(RESULT_CANCELED);
            this.finish();
        } else if (viewId == R.id.tv_submit) {
            // Disabled so a second tap cannot submit twice; it is re-enabled only in
            // submitCommentFailed, because success finishes the page.
            tv_submit.setClickable(false);
            submitComment();
        }
    }

    private void chooseImage() {
        if (null != mAlbums) {
            AlbumsAttrs albumsAttrs = new AlbumsAttrs();
            albumsAttrs.isSingleChoose = false;
            // Caps the picker at the remaining slots: with 3 pictures attached, at most 6 more can
            // be chosen.
            albumsAttrs.max_choose_count = 9 - mPicAdapter.getImagesCount();
            albumsAttrs.isAutoUpload = true;
            mAlbums.showAlbumsDialog(this, albumsAttrs,new IOnChoosePhotoFinishedListener() {

                @Override
                public void choosePhotoFinished(AlbumsAttrs attrs) {
                    List<PhotoModel>  photos = attrs.selectedPhoto;
                    if (null != photos && photos.size() > 0) {
                        List<String> pics = new ArrayList<>();
                        for (PhotoModel photoModel : photos) {
                            // Pictures are kept by their web path, with isAutoUpload set on the
                            // picker request.
                            pics.add(photoModel.getWebPath());
                            
                        }
                        mPicAdapter.addImages(pics);
                        // The adapter's full picture list is passed, not just the new batch, so
                        // the presenter always holds the complete current set; onImageDelete does
                        // the same after a removal.
                        mPresenter.addPic(mPicAdapter.getAllImage());
                    }
                }

                @Override
                public void choosePhotoCanceled() {
                }

                @Override
                public void cantTakePhoto(String message) {
                    BaseToastV
                            .getInstance(AppSystem.getInstance().getContext())
                            .showToastShort(message);
                }
            });
        }
    }

    private void submitComment() {
        UmengUtils.onEvent(PublishCommentActivity.this, UmengConstant.hdygcy_task, UmengConstant.hdygcy_user_comment_page_comment);
        // Stars and pictures are already held by the presenter; only the trimmed text is added
        // before the request.
        mPresenter.setContentTxt(et_comment.getText().toString().trim());
        this.showLoading(R.string.progress_submit_comment);
        mPresenter.submitComment();
    }

    /**
     * Converts one star model into a request entry. A value above 2.0 takes the selected good
     * tags; otherwise it takes the selected general tags. For example, 3 stars collects good tags
     * and 2 stars collects general tags.
     */
    private void updateScoreData(ResStoreCommentStarDto data) {
        ReqSubmitCommentStarDto dto = new ReqSubmitCommentStarDto();
        dto.setStarName(data.getStarName());
        dto.setStarType(data.getStarType());
        dto.setStarValue(data.getStarValue());
        List<String> selectedTag = new ArrayList<>();
        if (data.getStarValueForFloat() > 2.0F) {
            for (ResStoreCommentStarTagDto tagDto : data.getGoodTags()) {
                if (tagDto.isSelected()) {
                    selectedTag.add(tagDto.getTagType());
                }
            }
        } else {
            for (ResStoreCommentStarTagDto tagDto : data.getGeneralTags()) {
                if (tagDto.isSelected()) {
                    selectedTag.add(tagDto.getTagType());
                }
            }
        }
        dto.setSelectdTagsId(selectedTag);
        mPresenter.addStarDto(dto);
    }

    @Override
    public void onScoreChange(ResStoreCommentStarDto data) {
        updateScoreData(data);
    }

    @Override
    public void onImageDelete(List<String> imgs) {
        mPresenter.addPic(imgs);
    }

    @Override
    public void initCommentSuccessed(final ResStoreCommentDto data) {
        // Returns without touching views if the activity is finishing or destroyed; the same guard
        // opens each presenter callback below.
        if (checkThisIsDestory()) {
            return;
        }
        this.hideLoading();
        // With no template, the loading dialog is hidden but no score rows are built.
        if(data == null || data.getCommentModel()== null){
            return;
        }
        
        // Building the rows is posted to the UI thread, so it runs there whichever thread delivers
        // the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ResStoreCommentModelDto model = data.getCommentModel();
                et_comment.setHint(model.getPlaceHolderTxt());
                // Clears earlier rows so a repeated callback does not duplicate the score views.
                ll_score_parent.removeAllViews();
                for (int i = 0; i < model.getStarModels().size(); i++) {
                    ResStoreCommentStarDto dto = model.getStarModels().get(i);
                    CommentScoreView v = new CommentScoreView(
                            PublishCommentActivity.this);
                    v.setOnScoreChangeLisenter(PublishCommentActivity.this);
                    // The last star row uses the two-argument setData with false; the other rows
                    // use the one-argument form.
                    if (i == model.getStarModels().size() - 1) {
                        v.setData(dto, false);
                    } else {
                        v.setData(dto);
                    }
                    ll_score_parent.addView(v);
                    // Each star is sent to the presenter as it is built, so stars the user never
                    // touches are still submitted with their initial values.
                    updateScoreData(dto);
                }

            }
        });
    }

    @Override
    public void initCommentFailed(String msg, boolean isNoNetWork) {
        if (checkThisIsDestory()) {
            return;
        }
        this.hideLoading();
        // Without a template the page cannot be filled, so it shows the message and closes with
        // RESULT_CANCELED.
        BaseToastV.getInstance(this).showToastShort(msg);
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    @Override
    public void submitCommentSuccessed(ResStoreSubmitCommentDto data) {
        if (checkThisIsDestory()) {
            return;
        }
        this.hideLoading();
        BaseToastV.getInstance(this).showToastShort(data.getMessage());
        setResult(RESULT_OK);
        
        CommentAddIntegralEvent commentAddIntegralEvent = new CommentAddIntegralEvent();
        commentAddIntegralEvent.setAdd(true);
        commentAddIntegralEvent.setWhereFrom(whereFrom);
        // Posted before finish with add set to true and the page's whereFrom, so receivers can
        // tell where the comment came from.
        EventControler.getDefault().post(commentAddIntegralEvent);//通知积分页面刷新
        finish();
    }

    @Override
    public void submitCommentFailed(String msg, boolean isNoNetWork) {
        if (checkThisIsDestory()) {
            return;
        }
        // Re-enabled so the user can retry after a failed submit.
        tv_submit.setClickable(true);
        this.hideLoading();
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @SuppressLint("NewApi")
    private void setColumnWidth(GridViewShowAll gridView) {
        int width = DisplayUtils.getScreenWidth(this);
        // Splits the screen width, less 60dp, into 4 columns: if dip2px gives 180 pixels on a
        // 1080-pixel screen, each column is (1080 - 180) / 4 = 225 pixels.
        width = (width - DisplayUtils.dip2px(this, 60)) / 4;
        gridView.setColumnWidth(width);
    }

    @SuppressLint("NewApi")
    private boolean checkThisIsDestory() {
        // isDestroyed exists only from API 17, so on older releases just isFinishing is checked.
        boolean isFinish = this == null || isFinishing();
        if (Build.VERSION.SDK_INT >= 17) {
            isFinish = isFinish || isDestroyed();
        }
        return isFinish;
    }
}
