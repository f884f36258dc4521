/*
 * Shows a list of activity videos in a full-screen player. startActivity packs the list, the
 * starting index, a page-style value and the activity and store identifiers into the Intent.
 * onCreate reads them back and hands them to a TCVodPlayerFragment placed in the fl_root
 * container. The title bar's left button and the back_view image both close the activity.
 */
package com.pelmedor.shortvideo.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;

import java.util.ArrayList;

public class TCActivityPlayerActivity extends JHFragmentActivity {
    private TitleBar            mTitleBar;


    /**
     * Every extra key written here is read back under the same name in onCreate. Renaming a key on
     * only one side leaves the reader with its default or null.
     */
    public static void startActivity(Context context, ArrayList<TCVideoInfo> mTCLiveInfoList, int index, int pageStatus,
            String acitivtyId, String storeId, String storeName) {
        Intent in = new Intent(context, TCActivityPlayerActivity.class);
        in.putExtra("tCLiveInfoList", mTCLiveInfoList);
        in.putExtra("index", index);
        in.putExtra("pageStatus", pageStatus);
        in.putExtra("activity_id", acitivtyId);
        in.putExtra("store_id", storeId);
        in.putExtra("store_name", storeName);
        context.startActivity(in);
    }

    private ImageView cancelView;
    private ArrayList<TCVideoInfo> mTCLiveInfoList;
    private int                    index;
    private int                    mPageStatus;//页面的样式
    private String                 mActivityId;
    private String                 storeId;
    private String                 storeName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.JH_Base_Theme_AppCompat);
        setContentView(R.layout.activity_player_shell);
        mTitleBar = (TitleBar) findViewById(R.id.title);
        mTitleBar.setTitle("活动视频");
        mTitleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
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
        // If the extras are missing, the page style falls back to 1 and the index to 0. The list
        // and the three strings come back null when absent.
        mPageStatus = getIntent().getIntExtra("pageStatus", 1);
        index = getIntent().getIntExtra("index", 0);
        mTCLiveInfoList = getIntent().getParcelableArrayListExtra("tCLiveInfoList");
        mActivityId = getIntent().getStringExtra("activity_id");
        storeId = getIntent().getStringExtra("store_id");
        storeName = getIntent().getStringExtra("store_name");

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would put a second player in fl_root.
        if (savedInstanceState == null)
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_root,
                        TCVodPlayerFragment.getInstance(mTCLiveInfoList, index, mPageStatus, mActivityId, storeId, storeName, false),
                        "TCActivityPlayerFragment")
                .commit();
        // back_view is a second close control beside the title bar's left button, and it also
        // calls finish.
        cancelView = (ImageView) findViewById(R.id.back_view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCActivityPlayerActivity.this.finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
