package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.ZSHVerificationLoginActivity;
import com.jh.utils.BusinessUtil;

public class MineVisitorView extends BaseView implements View.OnClickListener{
    private TextView loginView;
    private MineTitleView titleView;

    public static MineVisitorView getInstance(Context context) {
        return new MineVisitorView(context);
    }


    public MineVisitorView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.mine_visitor_view, null);
        loginView = v.findViewById(R.id.login_view);
        loginView.setOnClickListener(this);
        titleView = MineTitleView.getInstance(mContext);
        addView(titleView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.width = DeviceUtils.getScreenWidth(mContext);
        titleView.setLayoutParams(params);
        addView(v);
    }

    @Override
    public void initData() {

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
        if (id == R.id.login_view) {
            if(BusinessUtil.isZSHPro()){
                ZSHVerificationLoginActivity.startLogin(mContext);
            }else{
                LoginActivity.startLogin(mContext, false);
            }
        }
    }
}
