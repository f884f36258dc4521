/*
 * The activity reads "mode" and the matching extras, then builds its views in code. In add mode it
 * uploads the picked photos at once. The upload and the save both go through MenuAdminModel with
 * their own type tags, and both come back through success or fail. mImageUrl links the two: it is
 * filled by the upload result, or by the edited dish, and save sends it.
 */
package com.jh.live.menuManager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.menuManager.even.MenuManagerEvent;
import com.jh.live.menuManager.model.MenuAdminModel;
import com.jh.live.menuManager.view.IMenuCallBack;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.menu.bean.MenuListBean;
import com.jh.liveinterface.menu.bean.MenuResultBean;
import com.jh.jhjsoncom.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing the recommended menu: adding a dish (name and price, with the picked photo uploaded
 * first), changing a dish's name and price, or ordering the dishes ("上移" moves the tapped dish
 * up). Each save is posted to the server and announced with a MenuManagerEvent (type 1 added,
 * 2 changed, 3 ordered), which the admin list listens for.
 */
public class RecommendMenuEditActivity extends JHFragmentActivity implements IMenuCallBack {

    /**
     * These values are both the "mode" extra set by MenuManagerImpl and the type of the
     * MenuManagerEvent posted after a save.
     */
    public static final int MODE_ADD = 1;
    public static final int MODE_UPDATE = 2;
    public static final int MODE_SORT = 3;

    /**
     * Request tags, kept apart from the mode values, so success can tell the upload reply from the
     * save reply.
     */
    private static final int TYPE_UPLOAD = 10;
    private static final int TYPE_SAVE = 11;

    private int mMode;
    private String mStoreId;
    private EditText etName;
    private EditText etPrice;
    private TextView tvState;
    /**
     * This comes from the dish being edited or from the first uploaded URL. It is null until an
     * upload succeeds, and save sends whatever it holds at that moment.
     */
    private String mImageUrl;
    private MenuAdminModel mModel;
    /**
     * Used in sort mode only. Taps reorder this list in place, and save sends the ids in its
     * current order.
     */
    private final List<MenuListBean.SpecialDishes> mDishes = new ArrayList<>();
    private ArrayAdapter<String> mSortAdapter;

    public static String getSaveMenuUrl() {
        return HttpUtils.getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GoodsSV.svc/SaveRecommendMenu";
    }

    public static String getSortMenuUrl() {
        return HttpUtils.getIuStoreAddress() + "Pelmedor.AMP.Store.SV.GoodsSV.svc/SortRecommendMenu";
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If "mode" is missing, the screen opens in add mode.
        mMode = getIntent().getIntExtra("mode", MODE_ADD);
        mStoreId = getIntent().getStringExtra("storeId");
        mModel = new MenuAdminModel(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        TextView title = new TextView(this);
        title.setText(mMode == MODE_SORT ? "菜品排序" : (mMode == MODE_ADD ? "添加推荐菜" : "编辑推荐菜"));
        root.addView(title);
        tvState = new TextView(this);
        root.addView(tvState);
        if (mMode == MODE_SORT) {
            // This is the ArrayList that MenuManagerImpl.toSortMenuActivity put in as a
            // Serializable.
            List<MenuListBean.SpecialDishes> dishes = (List<MenuListBean.SpecialDishes>) getIntent().getSerializableExtra("dishes");
            if (dishes != null) {
                mDishes.addAll(dishes);
            }
            ListView list = new ListView(this);
            mSortAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
            list.setAdapter(mSortAdapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The first row cannot move up. Example: tapping index 2 of [A, B, C] removes
                    // C and inserts it at 1, giving [A, C, B].
                    if (position > 0) {
                        mDishes.add(position - 1, mDishes.remove(position));
                        showSort();
                    }
                }
            });
            // A height of 0 with weight 1 lets the list take the space left above the save button.
            root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            showSort();
        } else {
            etName = new EditText(this);
            etName.setHint("菜品名称");
            root.addView(etName);
            etPrice = new EditText(this);
            etPrice.setHint("价格");
            root.addView(etPrice);
            // Only update mode sends a "dish", so in add mode the fields start empty.
            MenuListBean.SpecialDishes dish = (MenuListBean.SpecialDishes) getIntent().getSerializableExtra("dish");
            if (dish != null) {
                etName.setText(dish.getName());
                etPrice.setText(dish.getPrice());
                mImageUrl = dish.getImageUrl();
            }
        }
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        root.addView(save);
        List<String> pics = getIntent().getStringArrayListExtra("pics");
        // Photos are uploaded only in add mode, and only when at least one was picked.
        if (mMode == MODE_ADD && pics != null && !pics.isEmpty()) {
            IUpLoadDialogManager upload = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
            tvState.setText("图片上传中...");
            mModel.uploadPhoto(TYPE_UPLOAD, this, upload, pics, getIntent().getStringExtra("uploadUrl"));
        }
    }

    private void showSort() {
        // The rows are rebuilt from mDishes after every move, so the list always shows the current
        // order.
        mSortAdapter.clear();
        for (MenuListBean.SpecialDishes d : mDishes) {
            mSortAdapter.add(d.getName() + "  ￥" + d.getPrice() + "  （点击上移）");
        }
    }

    private void save() {
        JsonObject req = new JsonObject();
        req.addProperty("storeId", mStoreId);
        req.addProperty("appId", AppSystem.getInstance().getAppId());
        req.addProperty("userId", ContextDTO.getCurrentUserId());
        String url;
        if (mMode == MODE_SORT) {
            JsonArray ids = new JsonArray();
            for (MenuListBean.SpecialDishes d : mDishes) {
                ids.add(d.getBusinessRecommendId());
            }
            req.add("businessRecommendIds", ids);
            url = getSortMenuUrl();
        } else {
            String name = etName.getText().toString().trim();
            // Only the name is required. The price is sent as typed, trimmed.
            if (TextUtils.isEmpty(name)) {
                BaseToastV.getInstance(this).showToastShort("请输入菜品名称");
                return;
            }
            // The dish id is added only when a dish was passed in, which happens in update mode.
            // An add request carries no id.
            MenuListBean.SpecialDishes dish = (MenuListBean.SpecialDishes) getIntent().getSerializableExtra("dish");
            if (dish != null) {
                req.addProperty("businessRecommendId", dish.getBusinessRecommendId());
            }
            req.addProperty("name", name);
            req.addProperty("price", etPrice.getText().toString().trim());
            req.addProperty("imageUrl", mImageUrl);
            url = getSaveMenuUrl();
        }
        // The loading shown here is hidden in success or fail.
        showLoading("保存中...");
        mModel.requestMenuOptions(TYPE_SAVE, url, req.toString());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void success(int type, Object result) {
        if (type == TYPE_UPLOAD) {
            // An upload reply is a list of URLs, and only the first is kept. A null or empty list
            // leaves mImageUrl null.
            List<String> urls = (List<String>) result;
            mImageUrl = urls == null || urls.isEmpty() ? null : urls.get(0);
            tvState.setText(mImageUrl == null ? "图片上传失败" : "图片已上传");
            return;
        }
        // From here on only save replies are handled. The upload branch returned above, and it
        // never showed the loading.
        hideLoading();
        MenuResultBean bean = GsonUtils.parseMessage(result == null ? null : result.toString(), MenuResultBean.class);
        // A reply that cannot be parsed counts as a failure. The server's message is shown when
        // there is one, and "保存失败" otherwise.
        if (bean == null || !bean.isIsSuccess()) {
            BaseToastV.getInstance(this).showToastShort(bean == null || TextUtils.isEmpty(bean.getMessage()) ? "保存失败" : bean.getMessage());
            return;
        }
        MenuManagerEvent event = new MenuManagerEvent(true, mMode);
        // Only an update event carries the list position and the new fields. Add and sort events
        // carry just their type.
        if (mMode == MODE_UPDATE) {
            // If "pos" is missing, position 0 is used.
            event.setPos(getIntent().getIntExtra("pos", 0));
            event.setName(etName.getText().toString().trim());
            event.setPrice(etPrice.getText().toString().trim());
            event.setImageUrl(mImageUrl);
        }
        EventControler.getDefault().post(event);
        finish();
    }

    @Override
    public void fail(int type, String errMsg) {
        // Both the upload and the save come here. The error text is shown in either case.
        hideLoading();
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }
}
