/*
 * Store-entry step in which the user picks one of five live modes, fills in what that mode needs,
 * and saves. onCreate builds the whole form in code and then creates AddLiveListPresenter. It then
 * asks the presenter for the saved settings and the store's live devices. The presenter answers
 * through the IAddLiveListCallback methods: setData restores the saved modes into the form, and
 * setAdapterData lists the devices. A successful save finishes with RESULT_OK and the store id
 * under EXTRA_STORE_ID. After a device is added in AddLiveCameraActivity, the device list is
 * reloaded.
 */
package com.jh.live.storeenter.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.fragment.JHFragmentActivity;
import com.jh.live.storeenter.dto.entity.LiveAreaValueGetDto;
import com.jh.live.storeenter.interfaces.IAddLiveListCallback;
import com.jh.live.storeenter.presenter.AddLiveListPresenter;
import com.jh.live.storeenter.utils.StoreEnterCodeManager;
import com.jh.live.storeenter.utils.StoreType;
import com.jh.live.tasks.dtos.results.ResBusniessLiveInfo;

import java.util.List;

/**
 * 门店入驻的“直播方式”一步：选一种直播方式（本平台的直播设备、电视盒子、上墙眼镜、其他应用或设备、暂无直播），
 * 填好该方式要的信息后保存。保存成功以 RESULT_OK 返回，结果带门店id（"storeId"）。
 */
public class AddLiveListActivity extends JHFragmentActivity implements IAddLiveListCallback {

    /**
     * Extra key used both for the launch intent and for the result intent.
     */
    public static final String EXTRA_STORE_ID = "storeId";
    private static final int REQUEST_ADD_CAMERA = 101;
    /**
     * Index i of MODE_IDS, MODE_NAMES and MODE_CODES describes the same mode, so the three arrays
     * must keep the same length and order. The ids double as radio-button ids and start at 1,
     * which keeps them positive.
     */
    private static final int[] MODE_IDS = {1, 2, 3, 4, 5};
    private static final String[] MODE_NAMES = {"直播设备", "电视盒子", "上墙眼镜", "其他应用或设备", "暂无直播"};
    /**
     * Saved entries are matched against these codes in setData to find which mode they belong to.
     */
    private static final String[] MODE_CODES = {StoreEnterCodeManager.ViewCode_Se_LiveEqu_Pelmedor,
            StoreEnterCodeManager.ViewCode_Se_LiveEqu_TV, StoreEnterCodeManager.ViewCode_Se_LiveEqu_Glass,
            StoreEnterCodeManager.ViewCode_Se_LiveEqu_Other, StoreEnterCodeManager.ViewCode_Se_LiveEqu_No};

    private AddLiveListPresenter mPresenter;
    private ProgressDialog progress;
    private TextView tvTitle;
    private RadioGroup modeGroup;
    private LinearLayout equList;
    private EditText etEquType;
    private EditText etAppName;
    private CheckBox cbGovApp;
    /**
     * Indexed by image type 1 to 3. Slot 0 stays null so that the type can be used as the index
     * directly.
     */
    private TextView[] imgViews = new TextView[4];
    private String storeId;
    private int isNeedPresent;

    /**
     * Every argument becomes an extra. onCreate and the add-device button later read them back
     * under the same keys.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String moudleCode, String moudleId,
                                              int storeState, String storeId, String presenterId, int coopyType,
                                              String liveType, String taskId, int necessary, int isNeedPresent) {
        Intent intent = new Intent(activity, AddLiveListActivity.class);
        intent.putExtra("moudleCode", moudleCode);
        intent.putExtra("moudleId", moudleId);
        intent.putExtra("storeState", storeState);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra("presenterId", presenterId);
        intent.putExtra("coopyType", coopyType);
        intent.putExtra("liveType", liveType);
        intent.putExtra("taskId", taskId);
        intent.putExtra("necessary", necessary);
        intent.putExtra("isNeedPresent", isNeedPresent);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        storeId = in.getStringExtra(EXTRA_STORE_ID);
        isNeedPresent = in.getIntExtra("isNeedPresent", 0);
        // The views are built before the presenter exists. Their listeners read mPresenter only
        // when fired, which happens after onCreate has assigned it.
        initView();
        // cooperAreaId 为入驻时的布局项id（presenterId），parentCode 为主体类型（liveType），type 为是否一级（coopyType）
        mPresenter = new AddLiveListPresenter(this, storeId, in.getStringExtra("moudleCode"), in.getStringExtra("moudleId"),
                in.getStringExtra("presenterId"), in.getIntExtra("storeState", 0), in.getStringExtra("liveType"),
                in.getIntExtra("coopyType", 0), this);
        // Both loads write into views that initView created, so initView must come first.
        mPresenter.getLiveListData();
        mPresenter.getPelmedorEqus();
    }

    private void initView() {
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 15 dp to pixels. For example, at density 2.0 the padding is 30 px.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        scroll.addView(root);

        tvTitle = new TextView(this);
        root.addView(tvTitle);
        modeGroup = new RadioGroup(this);
        for (int i = 0; i < MODE_IDS.length; i++) {
            RadioButton rb = new RadioButton(this);
            rb.setId(MODE_IDS[i]);
            rb.setText(MODE_NAMES[i]);
            modeGroup.addView(rb);
        }
        // Fires both on user taps and on the check call in restore, so restoring an enabled saved
        // mode also passes that mode to the presenter.
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mPresenter.setLiveType(checkedId);
            }
        });
        root.addView(modeGroup);

        equList = new LinearLayout(this);
        equList.setOrientation(LinearLayout.VERTICAL);
        root.addView(equList);
        Button addEqu = new Button(this);
        addEqu.setText("添加直播设备");
        addEqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the launch extras again. storeState is mapped through
                // StoreType.getStoreType before it is passed on.
                Intent in = getIntent();
                AddLiveCameraActivity.StartActivity(AddLiveListActivity.this, storeId,
                        StoreType.getStoreType(in.getIntExtra("storeState", 0)), in.getStringExtra("moudleId"),
                        in.getStringExtra("presenterId"), REQUEST_ADD_CAMERA, in.getStringExtra("liveType"));
            }
        });
        root.addView(addEqu);

        etEquType = new EditText(this);
        etEquType.setHint("电视盒子型号");
        root.addView(etEquType);
        etAppName = new EditText(this);
        etAppName.setHint("其他应用（设备）名称");
        root.addView(etAppName);
        cbGovApp = new CheckBox(this);
        cbGovApp.setText("政府部门的应用");
        root.addView(cbGovApp);

        // Index 0 is empty so that the labels line up with image types 1 to 3.
        String[] imgLabels = {"", "电视盒子照片", "上墙眼镜照片", "其他应用照片"};
        for (int type = 1; type <= 3; type++) {
            // A final copy per iteration, so each listener uploads its own type.
            final int t = type;
            TextView tv = new TextView(this);
            tv.setText("上传" + imgLabels[type]);
            tv.setPadding(0, pad / 2, 0, pad / 2);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.uploadImage(t);
                }
            });
            imgViews[type] = tv;
            root.addView(tv);
        }

        Button submit = new Button(this);
        submit.setText("保存");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitLiveListData();
            }
        });
        root.addView(submit);
        setContentView(scroll);
    }

    /** 选中的直播方式（1～5；没选时为0） */
    public int getCheckedMode() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, and that becomes 0. Checked
        // ids 1 to 5 pass through unchanged.
        int id = modeGroup.getCheckedRadioButtonId();
        return id > 0 ? id : 0;
    }

    @Override
    public void showLoadDataMes(String msg) {
        // A single dialog is created lazily and reused, and only its message changes.
        if (progress == null) {
            progress = new ProgressDialog(this);
        }
        progress.setMessage(msg);
        // Not shown while the activity is finishing, because its window may already be going away.
        if (!isFinishing()) {
            progress.show();
        }
    }

    @Override
    public void hidenLoadDataMes() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void getDataFail(String errMsg, boolean isNoNetWork) {
        // When there is no network, a fixed text is shown instead of errMsg.
        Toast.makeText(this, isNoNetWork ? "网络错误" : errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setData(String title, List<LiveAreaValueGetDto> liveEquipments) {
        tvTitle.setText(title);
        // With a null list, only the title is set.
        if (liveEquipments == null) {
            return;
        }
        for (LiveAreaValueGetDto dto : liveEquipments) {
            // Entries without a cooper code are skipped, since nothing could match them.
            if (dto == null || TextUtils.isEmpty(dto.getCooperCode())) {
                continue;
            }
            // Every entry that has a code is given to the presenter, whether or not it matches one
            // of the five modes.
            mPresenter.setOldVaule(dto.getCooperCode(), dto);
            // An entry whose code matches none of MODE_CODES is kept by the presenter but not
            // shown on screen.
            for (int i = 0; i < MODE_CODES.length; i++) {
                if (MODE_CODES[i].equals(dto.getCooperCode())) {
                    restore(MODE_IDS[i], dto);
                }
            }
        }
    }

    /** 显示已保存的一种方式；启用的那种被选中 */
    private void restore(int mode, LiveAreaValueGetDto dto) {
        // Only enabled entries check their button. A RadioGroup keeps a single check, so if
        // several entries are enabled, the last one processed wins.
        if (dto.getIsEnable() == 1) {
            modeGroup.check(mode);
        }
        // Mode 2 maps to image type 1, mode 3 to type 2, and mode 4 to type 3. Modes 1 and 5 have
        // no fields to restore.
        if (mode == 2) {
            if (!TextUtils.isEmpty(dto.getVendor())) {
                etEquType.setText(dto.getVendor());
            }
            restoreImage(1, dto.getImg());
        } else if (mode == 3) {
            restoreImage(2, dto.getImg());
        } else if (mode == 4) {
            if (!TextUtils.isEmpty(dto.getAppName())) {
                etAppName.setText(dto.getAppName());
            }
            // Any value other than 1 leaves the box unchecked.
            cbGovApp.setChecked(dto.getIsApp() == 1);
            restoreImage(3, dto.getImg());
        }
    }

    private void restoreImage(int type, String url) {
        // An empty url leaves both the presenter field and the label as they were.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The saved url is written into the presenter's field for that type, so the presenter
        // holds it without a new upload.
        if (type == 1) {
            mPresenter.imgUrl_TV = url;
        } else if (type == 2) {
            mPresenter.imgUrl_Glass = url;
        } else {
            mPresenter.imgUrl_Other = url;
        }
        setImageUrl(type, url);
    }

    @Override
    public void submitDataSuccess(String storeId) {
        // The result carries the id the presenter reports, not the storeId field.
        Intent data = new Intent();
        data.putExtra(EXTRA_STORE_ID, storeId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void submitDataFail(String errMsg, boolean isNoNetWork) {
        // Falls back to a fixed text when there is no network or no message.
        Toast.makeText(this, isNoNetWork ? "网络错误" : (TextUtils.isEmpty(errMsg) ? "保存失败" : errMsg), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setImageUrl(int type, String imgUrl) {
        // Types outside 1 to 3 are ignored, which also keeps the null slot 0 from being used.
        if (type >= 1 && type <= 3 && imgViews[type] != null) {
            imgViews[type].setText("已上传：" + imgUrl);
        }
    }

    @Override
    public void setAdapterData(List<ResBusniessLiveInfo> datas) {
        // The list is cleared first, so a reload after adding a device does not duplicate rows.
        equList.removeAllViews();
        if (datas == null) {
            return;
        }
        // Declared final so that each row's listener deletes its own device.
        for (final ResBusniessLiveInfo info : datas) {
            TextView tv = new TextView(this);
            // Falls back to the live id when the title is empty.
            tv.setText(TextUtils.isEmpty(info.getLiveTitle()) ? info.getLiveId() : info.getLiveTitle());
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mPresenter.deltePelmeDorEqus(info.getLiveId());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            equList.addView(tv);
        }
    }

    @Override
    public String getEuqTypeName() {
        // The text is trimmed, so a blank field returns an empty string.
        return etEquType.getText().toString().trim();
    }

    @Override
    public String getAppName() {
        return etAppName.getText().toString().trim();
    }

    @Override
    public boolean isGovApp() {
        return cbGovApp.isChecked();
    }

    /** 添加了直播设备后重新取门店的设备 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful device addition reloads the list. A cancelled screen changes nothing.
        if (requestCode == REQUEST_ADD_CAMERA && resultCode == RESULT_OK) {
            mPresenter.getPelmedorEqus();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so it does not outlive its
        // window.
        hidenLoadDataMes();
        super.onDestroy();
    }
}
