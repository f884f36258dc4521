/*
 * Plays a list of videos in a host activity. The static getIntent packs the list into an Intent,
 * and onCreate reads it back under the same tCLiveInfoList key and places a TCVodPlayerFragment in
 * the play container. The back button closes the activity.
 */
package com.pelmedor.shortvideo.videopublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jh.fragment.JHFragmentActivity;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.play.TCVodPlayerFragment;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;

import java.util.ArrayList;

public class TCVideoSinglePlayerActivity extends JHFragmentActivity {

    private ImageView backView;

    /**
     * The extra key must match the one read in onCreate; this static overload is distinct from the
     * instance getIntent() used there.
     */
    public static Intent getIntent(Context context, ArrayList<TCVideoInfo> tCLiveInfoList) {
        Intent intent = new Intent(context, TCVideoSinglePlayerActivity.class);
        intent.putParcelableArrayListExtra("tCLiveInfoList", tCLiveInfoList);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.JH_Base_Theme_AppCompat);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setContentView(R.layout.activity_single_video_play);
        backView = (ImageView) findViewById(R.id.back_view);
        ArrayList<TCVideoInfo> tCLiveInfoList =
                getIntent().getParcelableArrayListExtra("tCLiveInfoList");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is only added on a fresh start; after recreation the fragment manager
        // restores the earlier one, so adding again would put a second player in the container.
        if (savedInstanceState == null)
        transaction.add(R.id.play_fragment_container, TCVodPlayerFragment.getInstance(
                        tCLiveInfoList, 0, 1, "", "", "", true),
                "TCActivityPlayerFragment").commit();
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
