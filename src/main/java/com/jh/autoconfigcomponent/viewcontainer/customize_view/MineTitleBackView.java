package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.fragment.JHFragmentActivity;

public class MineTitleBackView extends BaseView implements View.OnClickListener{

    private ImageView backView;

    public static MineTitleBackView getInstance(Context context) {
        return new MineTitleBackView(context);
    }


    public MineTitleBackView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.mine_title_back_view, null);
        backView = v.findViewById(R.id.back_view);
        backView.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_view) {
            if (PublicActivityLifeCycleCallback.getCreateActivitys().size() > 2) {
                ((JHFragmentActivity)mContext).finish();
            }
        }
    }
}
