package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.find.FindActivity;
import com.jh.autoconfigcomponent.interfaces.IPersonalFragment;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.presenter.PersonalPresenter;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.autoconfigcomponent.utils.ShareReflection;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.publicshareinterface.interfaces.IShareToOthersView;
import com.jh.settingcomponentinterface.constants.SettingConstants;
import com.jh.settingcomponentinterface.interfac.ISettingInterface;

import java.util.ArrayList;

public class MineTitleView extends BaseView implements View.OnClickListener, IPersonalFragment{

    private ImageView settingView, shareView;
    private TextView findView, titleView;
    private RelativeLayout container;
    private IShareToOthersView sharetoOtherView;
    private PersonalPresenter mPresenter;
    private ArrayList<RoleBean> roleBeans;

    public static MineTitleView getInstance(Context context) {
        return new MineTitleView(context);
    }


    public MineTitleView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.mine_title_view, null);
        container =  v.findViewById(R.id.container);
        titleView =  v.findViewById(R.id.title_view);
        settingView = v.findViewById(R.id.setting_view);
        shareView = v.findViewById(R.id.share_view);
        findView = v.findViewById(R.id.find_view);
        settingView.setOnClickListener(this);
        findView.setOnClickListener(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        params.height = DeviceUtils.dip2px(mContext, 45);
        params.width = DeviceUtils.getScreenWidth(mContext);
        container.setLayoutParams(params);
        addView(v);
        mPresenter = new PersonalPresenter(mContext, this);
        mPresenter.initShare();
    }

    @Override
    public void initData() {
    }

    public void setRoleType(ArrayList<RoleBean> roleBeans){
        this.roleBeans = roleBeans;
        if(roleBeans!=null&&roleBeans.size()>0){
            findView.setVisibility(View.VISIBLE);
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.setting_view) {
            ISettingInterface iSettingInterface = (ISettingInterface) ImplerControl.getInstance().getImpl(SettingConstants.COMPONENTNAME, "ISettingInterface", null);
            if (iSettingInterface != null) {
                iSettingInterface.gotoJhSettingActivity(mContext);
            } else {
                BaseToast.getInstance(mContext, R.string.new_personal_not_support).show();
            }
        } else if (id == R.id.share_view) {
        } else if (id == R.id.find_view) {
            if(ILoginService.getIntance().isUserLogin()){
                if(roleBeans!=null){
                    for(int i=0;i<roleBeans.size();i++){
                        RoleBean roleBean = roleBeans.get(i);
                        if(roleBean.isSelect()){
                            mContext.startActivity(FindActivity.getIntent(mContext, roleBean.getUserType(), roleBean.getStoreId()));
                            return;
                        }
                    }
                }
            }else{
                LoginActivity.startLogin(getContext());
            }
        }
    }

    @Override
    public void initShareSuccessed() {
        sharetoOtherView = ShareReflection.newInstanceShareToOthersView(mContext);
        if (sharetoOtherView != null) {
            ShareReflection.executeSetTitlesAndSetTextSizeAndSetTextColor(sharetoOtherView,mContext.getString(R.string.share_to_friends),16,R.color.black_slight);
            OnClickListener onClickListener = ShareReflection
                    .getOnClickListenerComeFromSetting(sharetoOtherView);
            shareView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void initShareFailed(int elementType, String msg) {
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseToast.getInstance(mContext, R.string.new_personal_not_support).show();
            }
        });
    }
}
