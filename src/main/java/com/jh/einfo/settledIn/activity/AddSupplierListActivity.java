/*
 * Runs the supplier step of a store's settle-in, on a screen built in code. onCreate reads the
 * store and step ids from the launching intent, builds a supplier list above an entry form, then
 * starts loading the supplier types and the current suppliers. Adding or deleting a supplier calls
 * the server and, on success, reloads the whole list, so suppliers mirrors the last successful
 * list reply. The form is hidden while the application is under review. Done needs at least one
 * supplier before it reports the step and returns the store id to the caller.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.displayInfo.tasks.dtos.results.ReqResultBase;
import com.jh.einfo.settledIn.adapter.AddSupplierListAdapter;
import com.jh.einfo.settledIn.entity.SupplierList;
import com.jh.einfo.settledIn.entity.SupplierTypeList;
import com.jh.einfo.settledIn.model.AddSupplierDetailModel;
import com.jh.einfo.settledIn.model.AddSupplierListModel;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.resp.AddSupplierDetailRes;
import com.jh.einfo.settledIn.net.resp.AddSupplierListRes;
import com.jh.einfo.utils.StoreAuditType;
import com.jh.einfo.widgets.SelectorDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.StoreType;

import java.util.ArrayList;
import java.util.List;

/**
 * The supplier step of a store's settle-in: the suppliers named so far (deletable), a form to
 * name one more (type, company, licence picture), and "Done", which marks the step filled and
 * returns the store's id to the step list.
 */
public class AddSupplierListActivity extends JHFragmentActivity implements AddSupplierListAdapter.deleteItemClickListener {

    private final AddSupplierListModel listModel = new AddSupplierListModel();
    private final AddSupplierDetailModel detailModel = new AddSupplierDetailModel();
    /**
     * deleteItem uses adapter positions as indexes into this list, so it relies on the adapter
     * having been given this same list by refreshData.
     */
    private final List<SupplierList> suppliers = new ArrayList<SupplierList>();
    /**
     * Filled from the type reply with each type's supId as the first and third DataModel argument
     * and its name as the second. The list stays empty until that reply arrives, and chooseType
     * refuses to open while it is empty.
     */
    private final ArrayList<DataModel> supplierTypes = new ArrayList<DataModel>();
    private AddSupplierListAdapter adapter;
    private TextView typeView;
    private EditText nameView;
    private TextView imageView;
    /**
     * chosenType is null until the user confirms a type. submitSupplier refuses to send while it
     * is null.
     */
    private DataModel chosenType;
    /**
     * An empty supImage means no picture. It is replaced only by a successful upload and reset to
     * empty after each successful add, so a picture is never sent twice.
     */
    private String supImage = "";
    private String storeId;
    /**
     * storeStatus holds a StoreType state and defaults to the AUDIT state. It is sent with both
     * the list request and the add request.
     */
    private int storeStatus;
    private String moduleId;
    private String cooperlayOutId;
    /**
     * forbid is true only while the status extra equals the AUDITING state. It hides the form,
     * tells the adapter, and makes deleteItem do nothing.
     */
    private boolean forbid;

    /**
     * Packs the arguments into the extras that onCreate reads. The screen answers through
     * onActivityResult under requestCode, with the store id under the key store_id.
     */
    public static void startActivity(Activity context, String storeId, StoreType storeType, String moduleId,
                                     String cooperlayOutId, int requestCode, String moduleName, int status,
                                     int stepStatus) {
        Intent intent = new Intent(context, AddSupplierListActivity.class);
        intent.putExtra("storeId", storeId);
        // A null storeType falls back to the AUDIT state, the same default that onCreate uses when
        // the extra is missing.
        intent.putExtra("storeStatus", storeType == null ? StoreType.AUDIT.getState() : storeType.getState());
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("cooperlayOutId", cooperlayOutId);
        intent.putExtra("moduleName", moduleName);
        intent.putExtra("status", status);
        intent.putExtra("stepStatus", stepStatus);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        storeId = intent.getStringExtra("storeId");
        storeStatus = intent.getIntExtra("storeStatus", StoreType.AUDIT.getState());
        moduleId = intent.getStringExtra("moduleId");
        cooperlayOutId = intent.getStringExtra("cooperlayOutId");
        String moduleName = intent.getStringExtra("moduleName");
        // While the application is being reviewed nothing may change.
        forbid = intent.getIntExtra("status", -1) == StoreAuditType.AUDITING.getState();

        // An empty or missing moduleName falls back to a fixed title.
        LinearLayout root = CodeScreen.page(this, TextUtils.isEmpty(moduleName) ? "供应商信息" : moduleName);
        ListView listView = new ListView(this);
        adapter = new AddSupplierListAdapter(this);
        adapter.setItemListener(this);
        adapter.setIsForbidView(forbid);
        listView.setAdapter(adapter);
        // The list is added before the form, so the suppliers appear above the entry fields.
        root.addView(listView, CodeScreen.fill());

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        typeView = CodeScreen.choice(this, "选择供应商类型");
        nameView = CodeScreen.field(this, "供应商单位名称");
        imageView = CodeScreen.choice(this, "上传兼业证照片（选填）");
        Button add = CodeScreen.button(this, "添加供应商");
        Button done = CodeScreen.button(this, "完成");
        form.addView(typeView, CodeScreen.margins(this));
        form.addView(nameView, CodeScreen.margins(this));
        form.addView(imageView, CodeScreen.margins(this));
        form.addView(add, CodeScreen.margins(this));
        form.addView(done, CodeScreen.margins(this));
        // During review only the list stays visible, so no add, type choice, picture or Done
        // action can be started.
        form.setVisibility(forbid ? View.GONE : View.VISIBLE);
        root.addView(form);
        setContentView(root);

        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePicture();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSupplier();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        // Both loads start asynchronously and either may finish first. The type list only matters
        // once the user taps the type field.
        loadTypes();
        loadSuppliers();
    }

    private void loadSuppliers() {
        // Every branch of the callback calls hideLoading, so the indicator cannot stay on after a
        // reply or a failure.
        showLoading();
        listModel.getSupplierListData(storeId, storeStatus, new ICallBack<AddSupplierListRes>() {
            @Override
            public void success(AddSupplierListRes res) {
                hideLoading();
                // On a missing or failed reply, the previous list and adapter contents are kept
                // unchanged.
                if (res == null || !res.isIsSuccess()) {
                    toast("获取供应商列表失败");
                    return;
                }
                // The list is cleared before refilling, so a reply with a null supplier list
                // leaves an empty list rather than stale rows.
                suppliers.clear();
                if (res.getSupplierList() != null) {
                    suppliers.addAll(res.getSupplierList());
                }
                adapter.refreshData(suppliers);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                hideLoading();
                toast(errMsg);
            }
        });
    }

    /**
     * No loading indicator is shown for this request. A null reply or null type list leaves the
     * types empty.
     */
    private void loadTypes() {
        detailModel.getSupplierTypeList(new ICallBack<AddSupplierDetailRes>() {
            @Override
            public void success(AddSupplierDetailRes res) {
                supplierTypes.clear();
                if (res != null && res.getSupplierTypeList() != null) {
                    for (SupplierTypeList type : res.getSupplierTypeList()) {
                        supplierTypes.add(new DataModel(type.getSupId(), type.getSupName(), type.getSupId()));
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                toast(errMsg);
            }
        });
    }

    private void chooseType() {
        if (supplierTypes.isEmpty()) {
            toast("暂无供应商类型");
            return;
        }
        SelectorDialog dialog = new SelectorDialog(this);
        dialog.setTitle("供应商类型");
        Point size = new Point();
        // The dialog is given the full screen width in pixels, read from the default display.
        getWindowManager().getDefaultDisplay().getSize(size);
        dialog.setDisplayWidth(size.x);
        dialog.setCls(1);
        // The wheel is preselected by the name of the current choice. null means no preselection
        // on the first pick.
        dialog.setFristWheelData(supplierTypes, chosenType == null ? null : chosenType.getName());
        dialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
            @Override
            public void onConfirmed(DataModel first, DataModel second, DataModel third) {
                // Only the first wheel carries a value here. A null first item leaves the previous
                // choice and its label untouched.
                if (first != null) {
                    chosenType = first;
                    typeView.setText(first.getName());
                }
            }

            @Override
            public void onCanceled() {
            }
        });
        dialog.show();
    }

    private void choosePicture() {
        // Looks up the album component by name. If that component is not available, the lookup
        // returns null and the screen only shows a message.
        IStartAlbumsInterface albums = (IStartAlbumsInterface) ImplerControl.getInstance()
                .getImpl("jhalbums", "IStartAlbumsInterface", null);
        if (albums == null) {
            toast("不支持选择图片");
            return;
        }
        AlbumsAttrs attrs = new AlbumsAttrs();
        // One photo only, uploaded by the album component itself, so the result carries a web path
        // rather than a local file.
        attrs.isSingleChoose = true;
        attrs.max_choose_count = 1;
        attrs.isAutoUpload = true;
        albums.showAlbumsDialog(this, attrs, new IOnChoosePhotoFinishedListener() {
            @Override
            public void choosePhotoFinished(AlbumsAttrs result) {
                List<PhotoModel> photos = result.selectedPhoto;
                // The picture is accepted only when the first selected photo uploaded and has a
                // non-empty web path. For example, a photo that uploaded but has an empty path is
                // rejected with the failure message.
                if (photos != null && !photos.isEmpty() && photos.get(0).isUploadSuccessed()
                        && !TextUtils.isEmpty(photos.get(0).getWebPath())) {
                    supImage = photos.get(0).getWebPath();
                    imageView.setText("已上传兼业证照片");
                } else {
                    toast("图片上传失败");
                }
            }

            @Override
            public void choosePhotoCanceled() {
            }
        });
    }

    private void submitSupplier() {
        // Input is trimmed, so a name of only spaces counts as empty and is refused.
        final String name = nameView.getText().toString().trim();
        if (chosenType == null) {
            toast("请选择供应商类型");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            toast("请输入供应商单位名称");
            return;
        }
        // The indicator is hidden in both callback branches, whatever the server answers.
        showLoading();
        detailModel.submitSupplierData(moduleId, cooperlayOutId, storeId, storeStatus, "", chosenType.getCode(),
                supImage, name, new ICallBack<ReqResultBase>() {
                    @Override
                    public void success(ReqResultBase res) {
                        hideLoading();
                        if (res != null && res.isIsSuccess()) {
                            // Only the name and picture are cleared. chosenType and its label
                            // stay, so the next supplier defaults to the same type.
                            nameView.setText("");
                            supImage = "";
                            imageView.setText("");
                            // The list is fetched again instead of inserting locally, so the
                            // server's order and ids are shown.
                            loadSuppliers();
                        } else {
                            // A failed reply with an empty message shows nothing, because toast
                            // skips empty text.
                            toast(res == null ? "添加供应商失败" : res.getMessage());
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        hideLoading();
                        toast(errMsg);
                    }
                });
    }

    @Override
    public void deleteItem(int position) {
        // Does nothing during review or for a position outside the current list, for example
        // position 3 when there are 3 suppliers.
        if (forbid || position < 0 || position >= suppliers.size()) {
            return;
        }
        showLoading();
        // The row is identified to the server by its BusSupId. After a successful delete the list
        // is reloaded.
        listModel.deleteBusinessSupInfo(this, suppliers.get(position).getBusSupId(), new ICallBack<ReqResultBase>() {
            @Override
            public void success(ReqResultBase res) {
                hideLoading();
                if (res != null && res.isIsSuccess()) {
                    loadSuppliers();
                } else {
                    toast(res == null ? "删除失败" : res.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                hideLoading();
                toast(errMsg);
            }
        });
    }

    /** Marks the supplier step filled and returns the store to the step list. */
    private void complete() {
        // An empty list blocks Done, so the step can only be reported once at least one supplier
        // exists.
        if (suppliers.isEmpty()) {
            toast("请至少添加一个供应商");
            return;
        }
        // changeState takes no callback, so the screen returns its result without waiting on that
        // call's outcome.
        listModel.changeState(this, moduleId, cooperlayOutId, storeId);
        Intent data = new Intent();
        // The result key is store_id, which is not the storeId key used for the launch extras.
        data.putExtra("store_id", storeId);
        setResult(RESULT_OK, data);
        finish();
    }

    private void toast(String msg) {
        // Null or empty messages, such as a missing server message, produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            BaseToastV.getInstance(this).showToastShort(msg);
        }
    }
}
