/*
 * Shows the device number and channel number of one camera, both taken from the launch intent, and
 * a "录像回放" button. The button opens MinePlayBackActivity for that same camera.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jh.fragment.JHFragmentActivity;

/**
 * Settings of one of "my cameras" (by its mac and channel): what identifies it, and its recordings.
 */
public class MineSetUpActivity extends JHFragmentActivity {

    /**
     * Puts mac and channelNo into the intent under the keys that onCreate reads. Android refuses
     * to start an activity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK is set, so
     * the flag is added only in that case.
     */
    public static void startActivity(Context context, String mac, String channelNo) {
        Intent intent = new Intent(context, MineSetUpActivity.class);
        intent.putExtra("mac", mac);
        intent.putExtra("channelNo", channelNo);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra is null here, and string concatenation then prints it as "null" in the
        // labels, e.g. "设备号：null".
        final String mac = getIntent().getStringExtra("mac");
        final String channelNo = getIntent().getStringExtra("channelNo");
        LinearLayout body = LivePage.build(this, "设置");
        body.addView(LivePage.text(this, "设备号：" + mac, 15));
        body.addView(LivePage.text(this, "通道号：" + channelNo, 15));
        Button playBack = new Button(this);
        playBack.setText("录像回放");
        // The listener captures the final mac and channelNo read at creation, so playback always
        // uses the values this screen was started with.
        playBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MinePlayBackActivity.startActivity(MineSetUpActivity.this, "", mac, channelNo, 1);
            }
        });
        body.addView(playBack);
    }
}
