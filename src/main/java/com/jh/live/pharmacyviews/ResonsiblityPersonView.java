/*
 * Shows one tappable text that opens the main person list screen for a store. The four-argument
 * constructor only inflates the layout and sets the click handler. No data is fetched, and the
 * lifecycle hooks do nothing.
 */
package com.jh.live.pharmacyviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.pelmedor.commonlib.R;

/**
 * 药店负责人
 */

public class ResonsiblityPersonView extends ALiveStoreView {
    private Context mContext;
    private LiveStoreDetailModel mModel;
    private TextView tvPerson;

    public ResonsiblityPersonView(Context context) {
        super(context);
        this.mContext = context;
    }

    public ResonsiblityPersonView(Context context, LiveStoreDetailModel mModel, int size, int type) {
        this(context);
        this.mModel = mModel;
        this.hight = size;
        this.type = type;
        initView();

    }


    private void initView() {
        // The two-argument inflate attaches the layout to this view, as the other areas do by
        // passing true.
        LayoutInflater.from(mContext).inflate(R.layout.view_responsiblity_person, this);
        tvPerson = (TextView) findViewById(R.id.tv_person);

        tvPerson.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity information component is resolved when the text is tapped, and the
                // store id is read from mModel at that moment. If the lookup returns null, the tap
                // does nothing.
                IEntityInformationInterface entityInformationInterface = (IEntityInformationInterface) ImplerControl.
                        getInstance().getImpl("EntityInformationCom", "IEntityInformationInterface", null);
                if (entityInformationInterface != null) {
                    entityInformationInterface.toMainPersionListActivity(mContext, mModel.getStoreId());
                }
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
