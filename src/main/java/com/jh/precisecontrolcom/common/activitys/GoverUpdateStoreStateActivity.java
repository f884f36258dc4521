/*
 * Lets the user choose a new state for one store, add pictures and a remark, and submit them. The
 * radio group writes the chosen index into state. The image grid grows the shared images list
 * through the adapter's OnImageTake callback. submit collects the uploaded picture addresses from
 * that same list and posts everything to updateStoreState. On a successful reply it posts a
 * NotifyMapBean with the store id, shows a toast and closes. Otherwise it toasts the reply's
 * message or the error text and the screen stays open.
 */
package com.jh.precisecontrolcom.common.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.adapter.GoverStoreStateImageAdapter;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.NotifyMapBean;
import com.jh.precisecontrolcom.common.model.StoreStataeImageModel;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.model.res.ResExamine;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sets a store's state (0 normal, 1 abnormal, 2 closed) with pictures and a remark; the map is
 * told (NotifyMapBean) when it is saved.
 */
public class GoverUpdateStoreStateActivity extends Activity {
    /**
     * The array index is the value sent as StoreStatus, because each button's tag is its index.
     * Reordering these labels changes what is submitted.
     */
    private static final String[] STATES = {"正常", "异常", "停业"};
    /**
     * Shared with the adapter. The entry flagged isAdd is the add-picture slot and stays last;
     * real pictures are inserted before it.
     */
    private final List<StoreStataeImageModel> images = new ArrayList<>();
    /**
     * The state index that submit sends. It starts from the storeStatus extra and the radio group
     * updates it.
     */
    private int state;

    public static void startUpadateStoreStateActivity(Context context, int storeStatus, String storeId) {
        Intent intent = new Intent(context, GoverUpdateStoreStateActivity.class);
        intent.putExtra("storeStatus", storeStatus);
        intent.putExtra("storeId", storeId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0. A value outside 0 to 2 checks no button, yet it is still what
        // gets submitted unless the user taps a button.
        state = getIntent().getIntExtra("storeStatus", 0);
        LinearLayout body = CodeViews.screen(this, "门店状态");
        RadioGroup group = new RadioGroup(this);
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < STATES.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setText(STATES[i]);
            // RadioGroup tracks the checked button by id, so each button needs its own id. The tag
            // holds the state index so the listener can map a checked id back to 0, 1 or 2.
            button.setId(View.generateViewId());
            button.setTag(i);
            group.addView(button);
            if (i == state) {
                // check runs while the buttons are built, before the listener is set, so it does
                // not trigger onCheckedChanged. state already holds this value.
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup g, int checkedId) {
                // Reads back the tag set above. For example, tapping the third button stores 2.
                state = (Integer) g.findViewById(checkedId).getTag();
            }
        });
        body.addView(group);
        final EditText remark = new EditText(this);
        remark.setHint("说明");
        body.addView(remark);
        // The add slot is added before the adapter is created, so images.size() - 1 in
        // onImageSuccess points at it while it stays last.
        StoreStataeImageModel add = new StoreStataeImageModel();
        add.setAdd(true);
        images.add(add);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        final GoverStoreStateImageAdapter adapter = new GoverStoreStateImageAdapter(this, images, R.layout.item_gover_store_state_image);
        adapter.setOnImageTake(new GoverStoreStateImageAdapter.OnImageTake() {
            @Override
            public void onImageSuccess(StoreStataeImageModel model) {
                // Inserting at size() - 1 keeps the add slot last. With only the slot (size 1),
                // the first picture goes to index 0 and the slot moves to index 1.
                images.add(images.size() - 1, model);
                adapter.notifyDataSetChanged();
            }
        });
        grid.setAdapter(adapter);
        body.addView(grid);
        TextView submit = CodeViews.row(this, "提交");
        submit.setBackgroundColor(Color.parseColor("#3F96FF"));
        submit.setTextColor(Color.WHITE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(remark.getText().toString());
            }
        });
        body.addView(submit);
    }

    private void submit(String remark) {
        final String storeId = getIntent().getStringExtra("storeId");
        List<String> pictures = new ArrayList<>();
        for (StoreStataeImageModel model : images) {
            // The add slot and any picture whose upload address is still null are skipped. For
            // example, [picture with address, picture without, add slot] sends one address.
            if (!model.isAdd() && model.getUpLoadUrl() != null) {
                pictures.add(model.getUpLoadUrl());
            }
        }
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", ParamUtils.getAppId());
        req.put("UserId", ParamUtils.getUserId());
        req.put("StoreId", storeId);
        req.put("StoreStatus", state);
        req.put("Remark", remark);
        req.put("Pictures", pictures);
        HttpRequestUtils.postHttpData(req, HttpUrls.updateStoreState(), new ICallBack<ResExamine>() {
            @Override
            public void success(ResExamine obj) {
                // Only a non-null reply whose IsSuccess is true counts as saved. A reply with
                // IsSuccess false shows its own message.
                if (obj != null && obj.isIsSuccess()) {
                    NotifyMapBean bean = new NotifyMapBean();
                    bean.setStoreId(storeId);
                    // The bean carries only the store id, so subscribers to NotifyMapBean learn
                    // which store changed.
                    EventControler.getDefault().post(bean);
                    BaseToastV.getInstance(GoverUpdateStoreStateActivity.this).showToastShort("提交成功");
                    finish();
                } else {
                    BaseToastV.getInstance(GoverUpdateStoreStateActivity.this).showToastShort(obj == null ? "提交失败" : obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // A transport failure toasts errMsg as it is and keeps the screen and its inputs
                // for another try.
                BaseToastV.getInstance(GoverUpdateStoreStateActivity.this).showToastShort(errMsg);
            }
        }, ResExamine.class);
    }
}
