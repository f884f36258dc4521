/*
 * Shows a horizontal strip of people for a store, with a link to a fuller list. The five-argument
 * constructor inflates the layout and finds its views. It then passes the map type to the model's
 * GetUserPublicity request, and on success setData fills the title, hint, icon and list. The same
 * map type picks the heading in setData and decides in the click handler whether the more link
 * opens anything. Failure is ignored, and the lifecycle hooks do nothing.
 */
package com.jh.live.pharmacyviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.pharmacyviews.adapter.PersonAreaAdapter;
import com.jh.live.tasks.callbacks.IUserPublicityCallback;
import com.jh.live.tasks.dtos.results.ResUserPublicityDto;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.publicintelligentsupersion.views.MyRecyclerViewDivider;
import com.pelmedor.commonlib.R;

/**
 * 关键人
 */
public class PersonAreaView extends ALiveStoreView {

    private Context context;
    private LiveStoreDetailModel mModel;
    private TextView tvPersonTitle;
    private TextView tvPersonHint;
    private ImageView ivPerson;
    private RecyclerView rvPersons;
    private TextView tvMore;
    private ImageView ivPlaceholder;
    /**
     * Map type from the constructor; "1" and "2" are the only values the code tells apart.
     */
    private String mMapType;

    public PersonAreaView(Context context) {
        super(context);
        this.context = context;
    }

    public PersonAreaView(Context context, LiveStoreDetailModel mModel, int size, int type, String personType) {
        this(context);
        this.mModel = mModel;
        this.hight = size;
        this.type = type;
        mMapType = personType;
        // Views are found before the request starts because setData, reached from the callback,
        // uses them.
        initView();
        initData();
    }

    private void initData() {
        mModel.GetUserPublicity(mMapType, new IUserPublicityCallback() {
            @Override
            public void userPublicitySuccess(ResUserPublicityDto resUserPublicityDto) {
                setData(resUserPublicityDto);
            }

            // On failure setData is never called, so the title, hint and icon stay as the layout
            // defines them.
            @Override
            public void userPublicityFail(String msg, boolean isNoNetWork) {

            }
        });
    }


    private void setData(ResUserPublicityDto result) {
        // Any map type other than "1" or "2" leaves the title text from the layout.
        if (mMapType.equals("1")) {
            tvPersonTitle.setText(R.string.entity_resp_license_title);
        } else if (mMapType.equals("2")) {
            tvPersonTitle.setText(R.string.entity_importance_publicity_title);
        }

        tvPersonHint.setText(R.string.entity_person_license);
        ivPerson.setImageResource(R.drawable.ic_entity_person);

        // With at least one entry the list is built here. The adapter, layout manager and a white
        // divider dp_8 wide are created on each call. Each call also adds another decoration to
        // the same RecyclerView.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            PersonAreaAdapter mAdapter = new PersonAreaAdapter(context, result.getData());
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvPersons.addItemDecoration(new MyRecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, (int) context.getResources().getDimension(R.dimen.dp_8), android.R.color.white));
            rvPersons.setLayoutManager(llm);
            rvPersons.setAdapter(mAdapter);
            tvMore.setVisibility(View.VISIBLE);
        } else {
            rvPersons.setVisibility(View.GONE);
            ivPlaceholder.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.GONE);
        }
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_responsibility_img, this, true);
        tvPersonTitle = (TextView) findViewById(R.id.text_person_title);
        tvPersonHint = (TextView) findViewById(R.id.text_person_hint);
        ivPerson = (ImageView) findViewById(R.id.img_person);
        rvPersons = (RecyclerView) findViewById(R.id.rcy_person);
        tvMore = (TextView) findViewById(R.id.text_more);
        ivPlaceholder = (ImageView) findViewById(R.id.iv_placeholder);
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The starter is looked up by name from the component registry when the link is
                // tapped; if it is null the tap does nothing.
                IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl
                        (LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                if (iStartLiveInterface != null) {
                    // Both known map types open the same screen with the same title and arguments,
                    // and any other type opens nothing.
                    if (mMapType.equals("1")) {
                        iStartLiveInterface.toCommonAreaActivity(context, context.getString(R.string.entity_responsbility_company_person),
                                mModel.getShopAppId(), mModel.getStoreId(), 100, mModel.getOperId());
                    } else if (mMapType.equals("2")) {
                        iStartLiveInterface.toCommonAreaActivity(context, context.getString(R.string.entity_responsbility_company_person),
                                mModel.getShopAppId(), mModel.getStoreId(), 100, mModel.getOperId());
                    }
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
