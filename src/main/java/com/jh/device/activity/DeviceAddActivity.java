/*
 * Runs the device form on top of DeviceAddPresenter. onCreate asks for the type list and the place
 * list, plus the device itself when editing, and the presenter answers through the
 * DeviceAddInterface callbacks, which fill types, places, thresholds and workTimes. Pop-up choices
 * and a loaded device are written into current, while thresholds and workTimes are shown through
 * their two adapters. save checks the form and copies it into current before sending it. A
 * successful save, or any delete answer, posts the reload event and closes the screen.
 */
package com.jh.device.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.device.adapter.DeviceRangeListAdapter;
import com.jh.device.adapter.DeviceTempListAdapter;
import com.jh.device.interfaces.DeviceAddInterface;
import com.jh.device.model.Device;
import com.jh.device.model.DeviceAddress;
import com.jh.device.model.DeviceTemp;
import com.jh.device.model.DeviceType;
import com.jh.device.model.IntelligenceDevice;
import com.jh.device.model.PatrolDateTime;
import com.jh.device.model.ThresholdSetting;
import com.jh.device.net.returndto.BaseReturnDto;
import com.jh.device.net.returndto.DeviceNewTypeListDto;
import com.jh.device.net.returndto.DeviceOneDto;
import com.jh.device.net.returndto.DeviceTypeListDto;
import com.jh.device.presenter.DeviceAddPresenter;
import com.jh.device.utils.CustomerDateTimeDialogUtil;
import com.jh.device.utils.PatrolPowUtil;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.precisecontrolcom.selfexamination.interfaces.IGetPatrolPowClickBack;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.system.application.AppSystem;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a monitoring device to a store, or edits one (when a device id is given): its type, serial
 * number, name and place, the thresholds of its type and its work periods. Saving sends the whole
 * configuration; a saved or deleted device makes the open device lists reload (IntelligenceDevice
 * event).
 */
public class DeviceAddActivity extends JHFragmentActivity implements DeviceAddInterface, View.OnClickListener,
        JHTitleBar.OnViewClickListener {
    /**
     * Intent extra keys, protected so subclasses reading the same intent use the same names.
     */
    protected static final String EXTRA_DEVICE_ID = "deviceId";
    protected static final String EXTRA_STORE_ID = "storeId";

    private JHTitleBar titleBar;
    private TextView tvType;
    private EditText etSn;
    private EditText etName;
    private TextView tvPlace;
    private TextView tvAddTime;
    private Button btnSave;
    private Button btnDelete;
    private DeviceRangeListAdapter rangeAdapter;
    private DeviceTempListAdapter tempAdapter;

    private DeviceAddPresenter presenter;
    /**
     * A non-empty deviceId puts the screen in edit mode; see isEditing.
     */
    protected String deviceId;
    protected String storeId;
    /** The configuration being edited; sent as it is on save. */
    private DeviceType current = new DeviceType();
    /**
     * Filled by the type-list callbacks; while it is empty, tapping the type field requests the
     * list again instead of opening a pop-up.
     */
    private final List<DeviceType> types = new ArrayList<DeviceType>();
    /**
     * Filled by onDeviceAddressFinished, with the same empty-list retry in choosePlace.
     */
    private final List<DeviceAddress> places = new ArrayList<DeviceAddress>();
    /**
     * The same list object is handed to rangeAdapter, so it is cleared and refilled in place and
     * then passed to setData again to refresh the view.
     */
    private final List<ThresholdSetting> thresholds = new ArrayList<ThresholdSetting>();
    /**
     * Likewise shared with tempAdapter; holds the work periods that save copies into current.
     */
    private final List<DeviceTemp> workTimes = new ArrayList<DeviceTemp>();

    /** Opens the screen for a device of the store: a null or empty deviceId adds a new one. */
    public static void startActivity(Context context, String deviceId, String storeId) {
        Intent intent = new Intent(context, DeviceAddActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_add);
        // A missing extra gives null, which isEditing treats as adding.
        deviceId = getIntent().getStringExtra(EXTRA_DEVICE_ID);
        storeId = getIntent().getStringExtra(EXTRA_STORE_ID);
        initView();
        presenter = new DeviceAddPresenter(this);
        // The place request passes false here, and true when choosePlace finds the list empty.
        presenter.getTypeNewList();
        presenter.getDeviceAdressList(false);
        if (isEditing()) {
            presenter.getIntelligentDeviceById(deviceId);
        }
    }

    protected boolean isEditing() {
        return !TextUtils.isEmpty(deviceId);
    }

    private void initView() {
        titleBar = (JHTitleBar) findViewById(R.id.device_add_title);
        tvType = (TextView) findViewById(R.id.device_add_type);
        etSn = (EditText) findViewById(R.id.device_add_sn);
        etName = (EditText) findViewById(R.id.device_add_name);
        tvPlace = (TextView) findViewById(R.id.device_add_place);
        tvAddTime = (TextView) findViewById(R.id.device_add_time);
        btnSave = (Button) findViewById(R.id.device_add_save);
        btnDelete = (Button) findViewById(R.id.device_add_delete);
        RecyclerView rvRange = (RecyclerView) findViewById(R.id.device_add_range_list);
        RecyclerView rvTime = (RecyclerView) findViewById(R.id.device_add_time_list);

        // Edit and add modes get different titles; the delete button below is shown only when
        // editing.
        titleBar.setTitleText(getString(isEditing() ? R.string.device_edit_title : R.string.device_add_title));
        titleBar.setOnViewClick(this);
        rangeAdapter = new DeviceRangeListAdapter(this);
        rvRange.setLayoutManager(new LinearLayoutManager(this));
        rvRange.setAdapter(rangeAdapter);
        // The adapters receive the lists while they are still empty; the callbacks fill them
        // later.
        rangeAdapter.setData(thresholds);
        tempAdapter = new DeviceTempListAdapter(this);
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        rvTime.setAdapter(tempAdapter);
        tempAdapter.setData(workTimes);

        tvType.setOnClickListener(this);
        tvPlace.setOnClickListener(this);
        tvAddTime.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnDelete.setVisibility(isEditing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.device_add_type) {
            chooseType();
        } else if (id == R.id.device_add_place) {
            choosePlace();
        } else if (id == R.id.device_add_time) {
            chooseWorkTime();
        } else if (id == R.id.device_add_save) {
            save();
        } else if (id == R.id.device_add_delete) {
            confirmDelete();
        }
    }

    private void chooseType() {
        // No types yet: ask again and return, so the user must tap once more after the list
        // arrives.
        if (types.isEmpty()) {
            presenter.getTypeNewList();
            return;
        }
        List<String> names = new ArrayList<String>();
        for (DeviceType type : types) {
            names.add(type.getDeviceTypeName());
        }
        // The pop-up shows names but hands back the matching DeviceType object; the flag argument
        // is not used.
        new PatrolPowUtil().showPatrolPow(this, tvType, types, names, new IGetPatrolPowClickBack() {
            @Override
            public void powClickBack(Object t, int flag) {
                selectType((DeviceType) t);
            }

            @Override
            public void powClickCancle() {
            }
        });
    }

    /** Takes the type's id and name and a fresh copy of its thresholds. */
    private void selectType(DeviceType type) {
        // Only the type fields of current change; a serial number, place and work periods already
        // chosen stay as they are.
        current.setDeviceTypeId(type.getDeviceTypeId());
        current.setDeviceTypeName(type.getDeviceTypeName());
        current.setDeviceType(type.getDeviceType());
        // Thresholds are rebuilt as copies, so editing them leaves the entry in types untouched,
        // and picking the same type again restores its default values.
        thresholds.clear();
        if (type.getThresholdList() != null) {
            for (ThresholdSetting t : type.getThresholdList()) {
                ThresholdSetting copy = new ThresholdSetting(t.getUnitDesc(), t.getUnit(), t.getMinValue(),
                        t.getMaxValue(), t.getHidHumidityType(), t.getThresholdType());
                // The sub-type id is not a constructor argument, so it is copied separately.
                copy.setSubTypeId(t.getSubTypeId());
                thresholds.add(copy);
            }
        }
        rangeAdapter.setData(thresholds);
        tvType.setText(type.getDeviceTypeName());
    }

    private void choosePlace() {
        // Same retry as for types: an empty list triggers a request, and no pop-up opens.
        if (places.isEmpty()) {
            presenter.getDeviceAdressList(true);
            return;
        }
        List<String> names = new ArrayList<String>();
        for (DeviceAddress place : places) {
            names.add(place.getName());
        }
        new PatrolPowUtil().showPatrolPow(this, tvPlace, places, names, new IGetPatrolPowClickBack() {
            @Override
            public void powClickBack(Object t, int flag) {
                DeviceAddress place = (DeviceAddress) t;
                // Both the place id and its name go into current; the name is also shown in the
                // field.
                current.setPlaceId(place.getId());
                current.setPlace(place.getName());
                tvPlace.setText(place.getName());
            }

            @Override
            public void powClickCancle() {
            }
        });
    }

    private void chooseWorkTime() {
        // Each pick adds a period through addWorkTime; a fresh PatrolDateTime is passed every
        // time.
        new CustomerDateTimeDialogUtil().showPatrolPow(this, tvAddTime, new OnDateTimeChoiceListener() {
            @Override
            public void onDateChoice(DataString date) {
                addWorkTime(date.getStartTime(), date.getEndTime());
            }
        }, new PatrolDateTime());
    }

    /** Adds a work period; one overlapping a period already listed is refused. */
    protected boolean addWorkTime(String start, String end) {
        // A missing start or end is dropped silently, and the method returns false.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return false;
        }
        for (DeviceTemp t : workTimes) {
            // Half-open overlap test on the time strings compared as text, which orders them
            // correctly when all share one fixed-width form such as HH:mm. With 08:00–12:00
            // listed, 11:00–13:00 is refused ('11:00' < '12:00' and '08:00' < '13:00'), while
            // 12:00–14:00 is accepted because periods that only touch do not overlap.
            if (start.compareTo(t.getEndTime()) < 0 && t.getStartTime().compareTo(end) < 0) {
                showMessage(getString(R.string.device_time_overlap));
                return false;
            }
        }
        workTimes.add(new DeviceTemp(start, end));
        // setData gets the same list again to refresh the shown periods.
        tempAdapter.setData(workTimes);
        return true;
    }

    /** Checks the form and sends the configuration. */
    protected void save() {
        String sn = etSn.getText().toString().trim();
        String name = etName.getText().toString().trim();
        // Checks run in the order type, serial number, name, ranges; the first failure shows its
        // message, and nothing is sent.
        if (TextUtils.isEmpty(current.getDeviceTypeId())) {
            showMessage(getString(R.string.device_choose_type));
            return;
        }
        if (TextUtils.isEmpty(sn)) {
            showMessage(getString(R.string.device_input_sn));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.device_input_name));
            return;
        }
        for (ThresholdSetting t : thresholds) {
            // Only thresholds of type 1 with both bounds filled are checked. A minimum above the
            // maximum is refused, equal bounds pass, and a bound that is not a number gets the
            // same message. For example, min '30' and max '10' fail because 30 > 10.
            if (t.getThresholdType() == 1 && !TextUtils.isEmpty(t.getMinValue()) && !TextUtils.isEmpty(t.getMaxValue())) {
                try {
                    if (Double.parseDouble(t.getMinValue()) > Double.parseDouble(t.getMaxValue())) {
                        showMessage(getString(R.string.device_range_wrong, t.getUnitDesc()));
                        return;
                    }
                } catch (NumberFormatException e) {
                    showMessage(getString(R.string.device_range_wrong, t.getUnitDesc()));
                    return;
                }
            }
        }
        // A new device is sent with an empty id.
        current.setDeviceId(isEditing() ? deviceId : "");
        current.setSN(sn);
        current.setName(name);
        // App, store and user come from the running app and the intent, not from the form.
        current.setAppId(AppSystem.getInstance().getAppId());
        current.setStoreId(storeId);
        current.setUserId(ContextDTO.getCurrentUserId());
        // The lists are copied, so later additions or removals on screen do not change the object
        // already handed to the presenter.
        current.setThresholdList(new ArrayList<ThresholdSetting>(thresholds));
        current.setWorkTimeList(new ArrayList<DeviceTemp>(workTimes));
        // The answer comes back in onDeviceSaveFinished.
        presenter.getSaveDevice(current);
    }

    private void confirmDelete() {
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setMessage(getString(R.string.device_delete_confirm));
        builder.setNegativeButton(getString(R.string.device_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.device_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The answer comes back in onDeviceDeleteFinished.
                presenter.delDevice(deviceId);
            }
        });
        builder.show();
    }

    /** Tells the open device lists to reload. */
    private void notifyLists() {
        // Carries the device and store ids; in add mode the id is whatever the intent held, null
        // or empty.
        IntelligenceDevice changed = new IntelligenceDevice();
        changed.setId(deviceId);
        changed.setStoreId(storeId);
        EventControler.getDefault().post(changed);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        showLoading(getString(R.string.loading));
    }

    @Override
    public void hiddenDialog() {
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Empty messages are ignored, so callers may pass a server message that could be missing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeviceSaveFinished(BaseReturnDto args) {
        if (args != null && args.isIsSuccess()) {
            // The server's message takes precedence over the default text; then the lists reload
            // and the screen closes.
            showMessage(TextUtils.isEmpty(args.getMessage()) ? getString(R.string.device_save_success) : args.getMessage());
            notifyLists();
            finish();
        } else {
            // A null or failed reply shows the server message or a default failure text, and the
            // form stays open for another try.
            showMessage(args == null || TextUtils.isEmpty(args.getMessage())
                    ? getString(R.string.device_save_fail) : args.getMessage());
        }
    }

    @Override
    public void onDeviceTypeListFinished(DeviceTypeListDto args) {
        // This older list fills types only while it is empty, and its entries carry just an id and
        // a name, with no thresholds. Because the newer list below always replaces types, the
        // newer list wins whichever arrives first.
        if (args == null || args.getContent() == null || !types.isEmpty()) {
            return;
        }
        for (Device device : args.getContent()) {
            DeviceType type = new DeviceType();
            type.setDeviceTypeId(device.getId());
            type.setDeviceTypeName(device.getLegendName());
            types.add(type);
        }
    }

    @Override
    public void onDeviceTypeListFinished(DeviceNewTypeListDto args) {
        if (args == null || args.getContent() == null) {
            return;
        }
        // Replaces any earlier entries, including those from the older list.
        types.clear();
        types.addAll(args.getContent());
    }

    @Override
    public void onDeviceAddressFinished(List<DeviceAddress> infos) {
        // Replaces the place list, so a later choosePlace opens the pop-up.
        places.clear();
        places.addAll(infos);
    }

    @Override
    public void onGetDeviceInfoFinished(DeviceOneDto args) {
        DeviceType device = args.getContent();
        // No device in the reply: show the server message or a default text, and leave the form as
        // it is.
        if (device == null) {
            showMessage(TextUtils.isEmpty(args.getMessage()) ? getString(R.string.device_load_fail) : args.getMessage());
            return;
        }
        // The loaded object becomes current, so save sends its stored fields together with the
        // edits.
        current = device;
        etSn.setText(device.getSN());
        etName.setText(device.getName());
        tvType.setText(device.getDeviceTypeName());
        tvPlace.setText(device.getPlace());
        thresholds.clear();
        if (device.getThresholdList() != null) {
            // Unlike in selectType, the loaded threshold objects themselves are listed, not
            // copies.
            thresholds.addAll(device.getThresholdList());
        }
        rangeAdapter.setData(thresholds);
        workTimes.clear();
        if (device.getWorkTimeList() != null) {
            workTimes.addAll(device.getWorkTimeList());
        }
        tempAdapter.setData(workTimes);
    }

    @Override
    public void onDeviceDeleteFinished(BaseReturnDto args) {
        // Reloads the lists and closes the screen whatever args reports.
        notifyLists();
        finish();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * The right and centre title buttons do nothing here.
     */
    @Override
    public void onRightClick() {
    }

    @Override
    public void onCenterClick() {
    }
}
