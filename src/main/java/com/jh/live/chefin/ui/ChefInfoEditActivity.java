/*
 * Lets the current user fill in or edit a store's chef profile: photo, position, grade and a
 * free-text description, with the saved name shown. onCreate reads the ids from the intent, builds
 * the presenter and asks it for the saved record, which comes back through loadChefInfoSuccess to
 * fill the views and seed the chosen position and grade. Tapping the photo opens the album picker.
 * Tapping position or grade asks the presenter for an option list, which comes back through a
 * load…Success callback and is shown in a picker dialog. submitInfo checks photo, position and
 * grade in that order before handing a ReqChefAdd to the presenter. On success a points dialog is
 * shown, and its click closes the screen.
 */
package com.jh.live.chefin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.common.bean.ContextDTO;
import com.jh.common.collect.BaseCollectFragmentActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.integralinterface.contants.AddStoreIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.live.chefin.ChefInfoEditPresenter;
import com.jh.live.chefin.interfaces.ChefInfoEditView;
import com.jh.live.chefin.net.req.ReqChefAdd;
import com.jh.live.chefin.net.res.ResChefGet;
import com.jh.live.chefin.net.res.ResChefGrade;
import com.jh.orgManage.utils.FileCheckUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 厨师详情
 */
public class ChefInfoEditActivity extends BaseCollectFragmentActivity implements JHTitleBar.OnViewClickListener, View.OnClickListener, IOnChoosePhotoFinishedListener, ChefInfoEditView {

    private ChefInfoEditPresenter presenter;
    private JHTitleBar title_bar;
    private ImageView iv_photo, iv_photo_icon;
    private TextView tv_position_text, tv_grade_text, tv_name_text, tv_submit;
    private EditText tv_des_text;
    private Context context;

    private IStartAlbumsInterface iStartAlbumsInterface;
    /**
     * Set only by showEmpImg, either from the saved record or from a picked photo; submitInfo
     * refuses to send while it is null or empty.
     */
    private String headImgUrl;
    /**
     * These start as empty strings, but onCreate overwrites them with the intent extras, which are
     * null when the extra is missing.
     */
    private String storeId = "";
    private String orgId = "";
    private String shopAppId = "";

    /**
     * The extras go under the same keys that onCreate reads back, so a key renamed here must be
     * renamed there too.
     */
    public static void startActivity(Context mContext, String storeId, String orgId, String shopAppId) {
        Intent tent = new Intent(mContext, ChefInfoEditActivity.class);
        tent.putExtra("storeId", storeId);
        tent.putExtra("orgId", orgId);
        tent.putExtra("shopAppId", shopAppId);
        mContext.startActivity(tent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chef_info_edit);
        // The ids are read before loadData, which sends storeId and orgId to the presenter.
        storeId = getIntent().getStringExtra("storeId");
        orgId = getIntent().getStringExtra("orgId");
        shopAppId = getIntent().getStringExtra("shopAppId");
        presenter = new ChefInfoEditPresenter(this);
        // Views are bound before loadData because the load callbacks write into them.
        initView();
        loadData();
    }


    private void initView() {
        title_bar = (JHTitleBar) findViewById(R.id.title_bar);
        title_bar.setTitleText("厨师档案填写");
        title_bar.setOnViewClick(this);
        title_bar.setTitleTextColor(getResources().getColor(R.color.white));
        title_bar.setBottomLine(false);
        title_bar.setLeftImg(R.drawable.icon_store_back_white);
        title_bar.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.color_599199));
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        iv_photo_icon = (ImageView) findViewById(R.id.iv_photo_icon);
        tv_position_text = (TextView) findViewById(R.id.tv_position_text);
        tv_grade_text = (TextView) findViewById(R.id.tv_grade_text);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_name_text = (TextView) findViewById(R.id.tv_name_text);
        tv_des_text = (EditText) findViewById(R.id.tv_des_text);

        iv_photo.setOnClickListener(this);
        iv_photo_icon.setOnClickListener(this);
        tv_position_text.setOnClickListener(this);
        tv_grade_text.setOnClickListener(this);
        tv_submit.setOnClickListener(this);


    }

    private void loadData() {
        // The saved record is looked up by the logged-in user's id together with the store and org
        // from the intent.
        presenter.loadChefInfo(ContextDTO.getCurrentUserId(), storeId, orgId);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onClick(View v) {
        // The large photo and the small icon both open the picker. After a photo is shown,
        // iv_photo is made unclickable, so from then on only the icon reopens it.
        if (v.getId() == R.id.iv_photo_icon) {
            //选择图片
            choicePhoto();
        } else if (v.getId() == R.id.iv_photo) {
            choicePhoto();
        } else if (v.getId() == R.id.tv_position_text) {
            // Position and grade share one presenter call and differ only by this type key.
            presenter.loadGradeData("chefposition");
        } else if (v.getId() == R.id.tv_grade_text) {
            presenter.loadGradeData("chefgrade");
        } else if (v.getId() == R.id.tv_submit) {
            submitInfo();
        }
    }

    /**
     * 图片上传框
     */
    private void choicePhoto() {
        // The album implementation is looked up once by component name and cached. If the lookup
        // gives null, the tap does nothing.
        if (iStartAlbumsInterface == null) {
            iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums",
                    "IStartAlbumsInterface", null);
        }
        if (iStartAlbumsInterface != null) {
            AlbumsAttrs attrs = new AlbumsAttrs();
            attrs.isAutoUpload = true;
            attrs.isSingleChoose = false;
            attrs.isPhotoZoom = false;
            // Upload happens inside the album component, and at most one photo can be chosen,
            // since only one head image is kept.
            attrs.max_choose_count = 1;
            iStartAlbumsInterface.showAlbumsDialog(this, attrs, this);
        }
    }

    @Override
    public void choosePhotoFinished(AlbumsAttrs attrs) {
        // Web paths of every selected photo are collected, but only the first is checked and
        // shown. If the check fails, a message is shown and headImgUrl keeps its earlier value.
        List<PhotoModel> photos = attrs.selectedPhoto;
        if (photos != null && photos.size() > 0) {
            ArrayList<String> pics = new ArrayList<>();
            for (PhotoModel model : photos) {
                pics.add(model.getWebPath());
            }
            if (FileCheckUtils.isAvilablePic(this, pics.get(0))) {
                if (!TextUtils.isEmpty(pics.get(0))) {
                    showEmpImg(pics.get(0));
                }
            } else {
                FileCheckUtils.showMessage(this, "图片上传失败");
            }
        }
    }


    @Override
    public void choosePhotoCanceled() {

    }

    @Override
    public void cantTakePhoto(String s) {
    }

    /**
     * 设置头像
     */
    private void showEmpImg(final String imagePath) {
        // An empty path is ignored, so the previous head image and headImgUrl stay in place. A
        // saved record without an icon therefore still leaves submit asking for a photo.
        if (!TextUtils.isEmpty(imagePath)) {
            headImgUrl = imagePath;
            JHImageLoader.with(this)
                    .url(imagePath)
                    .placeHolder(R.drawable.icon_store_chef_headimg)
                    .asCircle().into(iv_photo);
            iv_photo_icon.setVisibility(View.VISIBLE);
            iv_photo.setClickable(false);

        }
    }

    /**
     * These hold the current position and grade selections. They stay null until the user picks
     * one or loadChefInfoSuccess seeds them from the saved record, and submitInfo needs both.
     */
    private ResChefGrade.ContentBean positionBean, gradeBean;

    @Override
    public void loadPositionSuccess(List<ResChefGrade.ContentBean> positionList) {
        // Each option becomes a DataString of keyId and valueTxt for the picker. The chosen
        // DataString is turned back into a ContentBean, so its id is what submitInfo sends and its
        // text is what is displayed.
        List<DataString> list = new ArrayList<DataString>();
        for (ResChefGrade.ContentBean bean : positionList) {
            list.add(new DataString(bean.getKeyId(), bean.getValueTxt()));
        }
        PatrolDateTime time = new PatrolDateTime("1", Calendar.getInstance(Locale.CHINA), list);
        PatrolDateTimeDialogUtil util = new PatrolDateTimeDialogUtil();
        util.showPatrolPow(this, new OnDateTimeChoiceListener() {
            @Override
            public void onDateChoice(DataString date) {
                positionBean = new ResChefGrade.ContentBean(date.getId(), date.getStr());
                tv_position_text.setText(date.getStr());
            }
        }, time, R.color.color_599199);
    }

    @Override
    public void loadGradeSuccess(List<ResChefGrade.ContentBean> gradeList) {
        // Works the same way as loadPositionSuccess, but the choice fills gradeBean and the grade
        // text.
        List<DataString> list = new ArrayList<DataString>();
        for (ResChefGrade.ContentBean bean : gradeList) {
            list.add(new DataString(bean.getKeyId(), bean.getValueTxt()));
        }
        PatrolDateTime time = new PatrolDateTime("1", Calendar.getInstance(Locale.CHINA), list);
        PatrolDateTimeDialogUtil util = new PatrolDateTimeDialogUtil();
        util.showPatrolPow(this, new OnDateTimeChoiceListener() {
            @Override
            public void onDateChoice(DataString date) {
                gradeBean = new ResChefGrade.ContentBean(date.getId(), date.getStr());
                tv_grade_text.setText(date.getStr());
            }
        }, time, R.color.color_599199);
    }

    @Override
    public void loadChefInfoSuccess(ResChefGet.CheckGet bean) {
        // A null record leaves the form blank, so everything must be chosen by hand.
        if (bean != null) {
            showEmpImg(bean.getUserIcon());
            tv_position_text.setText(bean.getPositionName());
            tv_grade_text.setText(bean.getGradeName());
            // The beans are seeded from the saved record so that resubmitting without changes
            // still sends position and grade. They are built only when the ids are present, so
            // submit still asks for a choice otherwise.
            if (bean.getGradeId() != null) {
                gradeBean = new ResChefGrade.ContentBean(bean.getGradeId(), bean.getGradeName());
            }
            if (bean.getPositionId() != null) {
                positionBean = new ResChefGrade.ContentBean(bean.getPositionId(), bean.getPositionName());
            }
            // The name is only displayed; submitInfo does not send it.
            tv_name_text.setText(bean.getUserName());
            tv_des_text.setText(bean.getAbstract());
        }
    }

    /**
     * The request always carries the store, current user and org. The checks run in order photo,
     * position, grade, and the first one missing shows its message and sends nothing.
     */
    private void submitInfo() {
        ReqChefAdd reqChefAdd = new ReqChefAdd();
        reqChefAdd.setStoreId(storeId);
        reqChefAdd.setUserId(ContextDTO.getCurrentUserId());
        reqChefAdd.setOrgId(orgId);
        if (!TextUtils.isEmpty(headImgUrl)) {
            reqChefAdd.setUserIcon(headImgUrl);
            if (positionBean != null) {
                reqChefAdd.setPositionId(positionBean.getKeyId());
                if (gradeBean != null) {
                    reqChefAdd.setGradeId(gradeBean.getKeyId());
                    // An empty description leaves the abstract unset in the request rather than
                    // sending an empty string.
                    String info = tv_des_text.getText().toString();
                    if (!TextUtils.isEmpty(info)) {
                        reqChefAdd.setAbstract(info);
                    }
                    // The shopAppId extra is sent in the storeAppId field.
                    reqChefAdd.setStoreAppId(shopAppId);
                    presenter.submitChefInfo(reqChefAdd);
                } else {
                    showMessage("请选择厨师等级");
                }
            } else {
                showMessage("请选择您的职位");
            }
        } else {
            showMessage("请先上传头像");
        }
    }

    @Override
    public void submitChefInfoSuccess() {
        // The points component is looked up by name. If it is not available, a successful submit
        // shows nothing and the screen stays open. Otherwise the dialog's click closes the screen.
        IIntegralInterface impl = (IIntegralInterface) ImplerControl.getInstance()
                .getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
        if (impl != null) {
            impl.showStoreIntegralDialog(this)
                    .showIntegralView(AddStoreIntegralTypeContants.Cooker, storeId,orgId,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are skipped, so callers can pass through server text without
        // checking it.
        if (this != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
