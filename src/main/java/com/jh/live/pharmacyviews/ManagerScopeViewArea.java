/*
 * Shows a store's business scope as a title and value pair. The four-argument constructor inflates
 * the layout and finds both text views, then asks the model for the scope through a callback. That
 * callback either fills the value or hides both views. The lifecycle hooks are empty, so nothing
 * reloads after construction.
 */
package com.jh.live.pharmacyviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.callbacks.IBusinessScopeCallback;
import com.jh.live.tasks.dtos.results.EntityBusinessScopeDto;
import com.pelmedor.commonlib.R;

/**
 * 经营范围
 */
public class ManagerScopeViewArea extends ALiveStoreView {
    private Context context;
    private TextView tvManagerScopeValue;
    private TextView tvManagerScopeTitle;
    private LiveStoreDetailModel mModel;


    public ManagerScopeViewArea(Context context) {
        super(context);
        this.context = context;
    }

    public ManagerScopeViewArea(Context context, LiveStoreDetailModel mModel, int size, int type) {
        this(context);
        this.mModel = mModel;
        this.hight = size;
        this.type = type;
        // initView must run first, because the callback writes to the text views and they are null
        // until found there.
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_area_manage_scope, this, true);
        tvManagerScopeValue = (TextView) findViewById(R.id.tv_manager_scope_value);
        tvManagerScopeTitle = (TextView) findViewById(R.id.tv_manager_scope_title);
    }

    private void initData() {
        getData();
    }

    private void getData() {

        mModel.getBusinessScope(new IBusinessScopeCallback() {
            @Override
            public void businessScopeSuccess(EntityBusinessScopeDto entityBusinessScopeDto) {
                // A null or zero-length string hides the title as well, so the section never shows
                // a heading with no value.
                if (entityBusinessScopeDto.getData() != null && entityBusinessScopeDto.getData().length() > 0) {
                    tvManagerScopeValue.setText(entityBusinessScopeDto.getData());
                } else {
                    tvManagerScopeTitle.setVisibility(GONE);
                    tvManagerScopeValue.setVisibility(GONE);
                }
            }

            // Failure changes nothing, and the views keep whatever the layout gives them.
            @Override
            public void businessScopeFail(String msg, boolean isNoNetWork) {

            }
        });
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

    }
}
