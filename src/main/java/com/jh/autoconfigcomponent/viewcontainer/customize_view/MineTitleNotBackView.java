package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.utils.DeviceUtils;

public class MineTitleNotBackView extends BaseView {

    public static MineTitleNotBackView getInstance(Context context) {
        return new MineTitleNotBackView(context);
    }


    public MineTitleNotBackView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.mine_title_not_back_view, null);
        RelativeLayout container = v.findViewById(R.id.container);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        params.width = DeviceUtils.getScreenWidth(mContext);
        container.setLayoutParams(params);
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

}
