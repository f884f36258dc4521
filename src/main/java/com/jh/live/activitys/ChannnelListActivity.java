/*
 * Builds a channel picker in code and binds the chosen channel to a store. onCreate copies store
 * id, level id, store state, module id and layout id from the intent into the presenter, reads the
 * channels, builds the view, then asks for title suggestions. The bind button checks for a checked
 * row and a non-empty title, sets both on the presenter, shows loading and calls doSubmit. The
 * presenter answers through the callback methods, and success sets RESULT_OK and finishes.
 * readChannels and doSubmit are the hooks a subclass overrides, and the shared channel lists must
 * stay index-aligned.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.fragment.JHFragmentActivity;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.fragments.callbacks.IChannelListViewCallback;
import com.jh.live.personals.ChannnelistPresenter;
import com.jh.live.storeenter.utils.StoreType;
import com.jh.live.tasks.dtos.results.LiveTitleInfo;
import com.jh.live.tasks.dtos.results.ResLiveBoxChannel;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResSubmitChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 硬盘录像机（直播盒子）的通道：选一个通道、填（或选）摄像头位置名称后绑定到门店，成功后以 RESULT_OK 返回。
 */
public class ChannnelListActivity extends JHFragmentActivity implements IChannelListViewCallback, IBaseViewCallback {

    /**
     * Extra keys written by startActivity and putExtras and read in onCreate; subclasses reuse
     * them, so both ends must change together.
     */
    protected static final String EXTRA_STORE_ID = "storeId";
    protected static final String EXTRA_STORE_STATE = "storeState";
    protected static final String EXTRA_MODULE_ID = "moduleId";
    protected static final String EXTRA_COOPER_LAYOUT_ID = "cooperLayoutId";
    protected static final String EXTRA_DATA = "data";
    protected static final String EXTRA_LEVEL_ID = "levelId";

    protected ChannnelistPresenter mPresenter;
    protected ListView listView;
    protected EditText titleEdit;
    protected LinearLayout titleChoices;
    /**
     * Parallel lists: index i of channelNos and of channelNames describe the same channel, and
     * channelNames backs the adapter, so its order is the on-screen order.
     */
    protected final List<String> channelNos = new ArrayList<String>();
    protected final List<String> channelNames = new ArrayList<String>();

    public static void startActivity(Activity activity, String storeId, StoreType storeType, String moduleId,
                                     String cooperLayoutId, ResLiveBoxChannel data, int requestCode, String levelId) {
        Intent intent = new Intent(activity, ChannnelListActivity.class);
        putExtras(intent, storeId, storeType, moduleId, cooperLayoutId, levelId);
        intent.putExtra(EXTRA_DATA, data);
        activity.startActivityForResult(intent, requestCode);
    }

    protected static void putExtras(Intent intent, String storeId, StoreType storeType, String moduleId,
                                    String cooperLayoutId, String levelId) {
        intent.putExtra(EXTRA_STORE_ID, storeId);
        // A null storeType is sent as state 0, the same default onCreate uses when the extra is
        // missing.
        intent.putExtra(EXTRA_STORE_STATE, storeType == null ? 0 : storeType.getState());
        intent.putExtra(EXTRA_MODULE_ID, moduleId);
        intent.putExtra(EXTRA_COOPER_LAYOUT_ID, cooperLayoutId);
        intent.putExtra(EXTRA_LEVEL_ID, levelId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mPresenter = new ChannnelistPresenter(this, this);
        mPresenter.setmStoreId(intent.getStringExtra(EXTRA_STORE_ID), intent.getStringExtra(EXTRA_LEVEL_ID));
        mPresenter.setStoreType(intent.getIntExtra(EXTRA_STORE_STATE, 0));
        mPresenter.setModuleId(intent.getStringExtra(EXTRA_MODULE_ID));
        mPresenter.setCooperlayOutId(intent.getStringExtra(EXTRA_COOPER_LAYOUT_ID));
        // readChannels runs before initView so that channelNames is already filled when the
        // adapter is created over it.
        readChannels(intent);
        initView();
        // Suggestions are requested after initView because getLiveTitleSuccessed adds them to
        // titleChoices, which initView creates.
        mPresenter.getLiveTitleInfo();
    }

    /** 读出传进来的通道 */
    protected void readChannels(Intent intent) {
        ResLiveBoxChannel data = (ResLiveBoxChannel) intent.getSerializableExtra(EXTRA_DATA);
        if (data != null && data.getData() != null) {
            for (ResLiveBoxChannel.Data d : data.getData()) {
                channelNos.add(d.getChannelNo());
                // A blank name falls back to "通道" plus the number, so channel "3" with no name is
                // listed as 通道3.
                channelNames.add(TextUtils.isEmpty(d.getChannelName()) ? "通道" + d.getChannelNo() : d.getChannelName());
            }
        }
    }

    private void initView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView head = new TextView(this);
        head.setText("选择通道");
        root.addView(head);
        listView = new ListView(this);
        // Single-choice mode is what lets submit read the picked row with getCheckedItemPosition.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, channelNames));
        // Height 0 with weight 1 gives the list all leftover height, keeping the title box,
        // suggestions and button below it.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        titleEdit = new EditText(this);
        titleEdit.setHint("摄像头位置，如：后厨");
        root.addView(titleEdit);
        titleChoices = new LinearLayout(this);
        titleChoices.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(titleChoices);
        Button submit = new Button(this);
        submit.setText("绑定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(submit);
        setContentView(root);
    }

    protected void submit() {
        // getCheckedItemPosition gives -1 when nothing is checked; the upper bound also covers an
        // empty channel list.
        int position = listView.getCheckedItemPosition();
        if (position < 0 || position >= channelNos.size()) {
            Toast.makeText(this, "请选择通道", Toast.LENGTH_SHORT).show();
            return;
        }
        // Trimmed, so a title of spaces only counts as empty and is rejected.
        String title = titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请填写摄像头位置", Toast.LENGTH_SHORT).show();
            return;
        }
        mPresenter.setChannelNumber(channelNos.get(position));
        mPresenter.setLiveTitle(title);
        // Loading is shown before the request and hidden only in the two submit callbacks.
        showLoading();
        doSubmit(position);
    }

    /** 提交绑定 */
    protected void doSubmit(int position) {
        // Default submit; the channel number and title were set on the presenter in submit just
        // before this call.
        mPresenter.submitChannelNumber();
    }

    @Override
    public void submitChannelNumberSuccessed(ResSubmitChannel data) {
        hideLoading();
        // RESULT_OK carries no data, so the caller only learns that a bind happened.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitChannelNumberFailed(String msg, boolean isNoNetWork) {
        hideLoading();
        Toast.makeText(this, isNoNetWork ? "网络错误" : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getLiveTitleSuccessed(ResLiveTitleInfos data) {
        // Cleared first so a repeated answer does not add suggestions twice; null data leaves the
        // row empty.
        titleChoices.removeAllViews();
        if (data == null || data.getInfos() == null) {
            return;
        }
        for (final LiveTitleInfo info : data.getInfos()) {
            TextView tv = new TextView(this);
            tv.setText(info.getName());
            tv.setPadding(16, 8, 16, 8);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a suggestion replaces whatever was typed, and the user can still
                    // edit it afterwards.
                    titleEdit.setText(info.getName());
                }
            });
            titleChoices.addView(tv);
        }
    }

    @Override
    public void getLiveTitleFailed(String msg, boolean isNoNetWork) {
    }
}
