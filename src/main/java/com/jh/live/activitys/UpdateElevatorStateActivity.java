/*
 * Lets the user change one elevator's operating state, running (1) or stopped (0), with a
 * horizontal list of stop reasons, a single photo slot and a remarks field with a length counter.
 * onCreate creates the presenter, then initView reads the extras and wires the views, initAdapter
 * builds both lists, and finally the presenter is asked for stop reasons. Those reasons arrive in
 * ElevatorStopReasonSuccess and are appended to mElevator, the same list instance the reason
 * adapter shows. Choosing "stopped" disables submit until a reason is tapped (onItemClick), while
 * choosing "running" clears the reason selection and enables it. Submitting builds a
 * ReqElevatorStatusDto, shows a progress dialog and calls the presenter; on success it posts an
 * ElevatorStateEven carrying the state and list position, then closes.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.adapters.ElevatorProblemImgAdapter;
import com.jh.live.adapters.ElevatorQuestionAdapter;
import com.jh.live.personals.UpdateElevatorPresenter;
import com.jh.live.personals.callbacks.UpdateElevatorStateCallBack;
import com.jh.live.tasks.dtos.requests.ReqElevatorStatusDto;
import com.jh.live.tasks.dtos.results.ElevatorImageModel;
import com.jh.live.tasks.dtos.results.ResElevatorStatusDto;
import com.jh.live.tasks.dtos.results.ResElevatorStopReasonDto;
import com.jh.liveinterface.dto.ElevatorStateEven;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.MyRecyclerViewDivider;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class UpdateElevatorStateActivity extends JHFragmentActivity implements RadioGroup.OnCheckedChangeListener, UpdateElevatorStateCallBack, TextWatcher, ElevatorProblemImgAdapter.OnImgClickListener, ElevatorQuestionAdapter.OnProblemCallback, View.OnClickListener {

    private LinearLayout llOperationQuestionGroup;
    private RadioGroup rbGroup;//状态
    private RecyclerView rvOperationQuestion;//运营故障原因
    private RecyclerView rvImgs;//故障图片列表
    private EditText etRemarks;//备注
    private TextView tvCommit;//提交按钮
    private TitleBar titleBar;
    private TextView tvElevatorTitle;
    private TextView tvRemarkLength;//备注剩余
    /**
     * 1 fixes the state to running, 2 fixes it to stopped, and any other value (the default is 3)
     * shows the radio group so the user can choose.
     */
    private int mViewType;//从哪个模块点进来修改电梯状态
    private String mElevatorId;//电梯id
    private UpdateElevatorPresenter mPresenter;//控制器
    /**
     * Starts at running, which matches the submit button being enabled when no radio choice is
     * forced.
     */
    private int mOperationState = 1;//运营状态1成功，0故障
    private int operationSuccess = 1;
    private int operationStop = 0;
    /**
     * Position of the entry in the calling list, read from the "listItem" extra; it is only echoed
     * back in the posted event.
     */
    private int listItem;//list选择的item
    /**
     * initAdapter seeds a single empty model, and the code here only reads, resets or replaces
     * index 0, so the list acts as one photo slot.
     */
    private List<ElevatorImageModel> imgs;
    private ElevatorProblemImgAdapter mPicAdapter;//图片adapter
    private ElevatorQuestionAdapter mAdapters;//故障问题adapter
    /**
     * This same list instance is handed to mAdapters, so adding to it and then notifying is enough
     * to refresh the reason list.
     */
    private List<ResElevatorStopReasonDto.DataBean> mElevator;//故障列表


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_elevator_state);
        mPresenter = new UpdateElevatorPresenter(this);
        initView();
        initAdapter();
        requestElevatorQuestion();
    }

    private void initAdapter() {
        imgs = new ArrayList<>();
        // The placeholder makes index 0 exist before any photo is taken, so toAdd's set(0) and the
        // delete dialog have a slot to work on.
        imgs.add(new ElevatorImageModel());
        mElevator = new ArrayList<>();
        mAdapters = new ElevatorQuestionAdapter(this, mElevator, this);
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOperationQuestion.setLayoutManager(ll);
        rvOperationQuestion.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL,
                (int) getResources().getDimension(R.dimen.dp_12),
                ContextCompat.getColor(this, R.color.white)));
        rvOperationQuestion.setAdapter(mAdapters);

        mPicAdapter = new ElevatorProblemImgAdapter(this, imgs, this);
        LinearLayoutManager llV = new LinearLayoutManager(this);
        rvImgs.setLayoutManager(llV);
        rvImgs.setAdapter(mPicAdapter);

    }

    private void requestElevatorQuestion() {
        mPresenter.getElevatorStopReason();
    }


    public static void toStartActivity(Activity activity, int viewType, String id, int listItem) {
        Intent in = new Intent(activity, UpdateElevatorStateActivity.class);
        in.putExtra("viewType", viewType);
        in.putExtra("elevatorid", id);
        in.putExtra("listItem", listItem);
        activity.startActivity(in);
    }

    private void initView() {
        mViewType = getIntent().getIntExtra("viewType", 3);
        mElevatorId = getIntent().getStringExtra("elevatorid");
        listItem = getIntent().getIntExtra("listItem", 0);

        tvElevatorTitle = (TextView) findViewById(R.id.tv_elevator_title);
        rbGroup = (RadioGroup) findViewById(R.id.rg_elevator_state);
        llOperationQuestionGroup = (LinearLayout) findViewById(R.id.ll_operation_question);
        rvOperationQuestion = (RecyclerView) findViewById(R.id.rv_operation_question);
        rvImgs = (RecyclerView) findViewById(R.id.rcy_store_img);
        etRemarks = (EditText) findViewById(R.id.edit_input);
        tvCommit = (TextView) findViewById(R.id.btn_gover_sure);
        titleBar = (TitleBar) findViewById(R.id.title);
        tvRemarkLength = (TextView) findViewById(R.id.tv_remark_length);

        rbGroup.setOnCheckedChangeListener(this);
        tvCommit.setOnClickListener(this);
        titleBar.setTitle(getString(R.string.live_set_elevator_status));
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onCenterClick() {

            }
        });
        etRemarks.addTextChangedListener(this);
        // Both fixed modes hide the title and radio group; mode 1 can submit at once, while mode 2
        // shows the reason list and waits for a reason to be tapped.
        if (mViewType == 1) {//默认正常
            mOperationState = operationSuccess;
            tvElevatorTitle.setVisibility(View.GONE);
            rbGroup.setVisibility(View.GONE);
            setButtonEnable(true);
        } else if (mViewType == 2) {//默认故障
            setButtonEnable(false);
            mOperationState = operationStop;
            tvElevatorTitle.setVisibility(View.GONE);
            rbGroup.setVisibility(View.GONE);
            llOperationQuestionGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_operation_success) {
            // Dropping the selected reason means that switching back to "stopped" needs a fresh
            // reason tap before submit is enabled again.
            mAdapters.clearResult();
            setButtonEnable(true);
            mOperationState = operationSuccess;
            llOperationQuestionGroup.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_operation_faild) {
            setButtonEnable(false);
            llOperationQuestionGroup.setVisibility(View.VISIBLE);
            mOperationState = operationStop;
        }
    }

    @Override
    public void ElevatorStopReasonSuccess(ResElevatorStopReasonDto result) {
        // A failed or empty response leaves the reason list empty and unchanged.
        if (result.isIsSuccess()) {
            if (result.getData() != null && result.getData().size() > 0) {
                mElevator.addAll(result.getData());
                mAdapters.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void ElevatorStopReasonFaild(String msg, boolean isNetwork) {

    }

    @Override
    public void UpdateElevatorStatusSuccess(ResElevatorStatusDto result) {
        // The dialog opened in onClick is hidden on both outcomes; the server message is toasted
        // even when the update is rejected.
        ProgressDialogUtils.getInstance(this, getString(R.string.entity_loading)).hide();
        BaseToastV.getInstance(this).showToastShort(result.getMessage());
        if (result.isIsSuccess()) {
            // The event carries the state just sent and the caller's list position, so subscribers
            // can update that entry.
            EventControler.getDefault().post(new ElevatorStateEven(mOperationState, listItem));
            finish();
        }
    }

    @Override
    public void UpdateElevatorStatusFaild(String msg, boolean isNetwork) {
        // On failure the screen stays open with its input, so the user can submit again.
        ProgressDialogUtils.getInstance(this, getString(R.string.entity_loading)).hide();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length over 200, for example "37/200" after 37 characters;
        // nothing here enforces the limit.
        tvRemarkLength.setText(s.length() + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void toDel() {
        showDelDialog();
    }

    private void showDelDialog() {
        DialogUtils.createAlertDialog(this, getString(R.string.live_del_img_hint), getString(R.string.lbl_cancel), getString(R.string.lbl_confim), new DialogUtils.OnDiaLogClick() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                // The slot is reset in place rather than removed, so index 0 keeps existing for a
                // later toAdd.
                if (imgs != null && imgs.size() > 0) {
                    imgs.get(0).setAdd(false);
                    imgs.get(0).setUpLoadUrl("");
                    imgs.get(0).setLocalUurl("");
                }
                mPicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void toMagnify() {

    }

    @Override
    public void toAdd() {
        // getDimension returns pixels as a float, so dp_80 is truncated to whole pixels and passed
        // as both width and height.
        mPresenter.gotoTake(this, (int) getResources().getDimension(R.dimen.dp_80), (int) getResources().getDimension(R.dimen.dp_80), new UpdateElevatorPresenter.OnPhotoCallBack() {
            @Override
            public void onImageSuccess(ElevatorImageModel model) {
                if (model != null) {
                    // The returned model replaces the single slot; a null model leaves the current
                    // photo unchanged.
                    imgs.set(0, model);
                    mPicAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setButtonEnable(boolean isEnable) {
        if (isEnable) {
            tvCommit.setBackgroundResource(R.color.color_2CD773);
            tvCommit.setEnabled(true);
        } else {
            tvCommit.setBackgroundResource(R.color.color_D8D8D8);
            tvCommit.setEnabled(false);
        }
    }

    @Override
    public void onItemClick() {
        setButtonEnable(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_gover_sure) {
            ReqElevatorStatusDto req = new ReqElevatorStatusDto();
            req.setId(mElevatorId);
            req.setState(mOperationState);
            String note = etRemarks.getText().toString();
            if (note != null) {
                req.setNote(note);
            }
            // Only a stopped state sends a reason, taken from the adapter's checked index, and an
            // image URL, which is sent only when the slot holds an uploaded one.
            if (mOperationState == operationStop) {
                req.setStopId(mElevator.get(mAdapters.getmCheck()).getId());
                if (imgs != null && imgs.size() > 0 && imgs.get(0).getUpLoadUrl() != null) {
                    req.setStopImageUrl(imgs.get(0).getUpLoadUrl());
                }
            }
            // The dialog is shown before the request and hidden by either result callback.
            ProgressDialogUtils.getInstance(this, getString(R.string.entity_loading)).show();
            mPresenter.UpdateElelvatorState(req);
        }
    }
}
