/*
 * Hosts a bare player: on a fresh start it adds a TCVodPlayerFragment built with no arguments into
 * fl_root, and the back_view image closes the activity.
 */
package com.pelmedor.shortvideo.play;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jh.fragment.JHFragmentActivity;
import com.pelmedor.shortvideo.R;

public class TCVodPlayerActivity extends JHFragmentActivity {

    private ImageView cancelView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.JH_Base_Theme_AppCompat);
        setContentView(R.layout.activity_player_shell);
        // Skipped when restoring from saved state, so the fragment the manager brings back is not
        // added twice.
        if (savedInstanceState == null)
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_root, TCVodPlayerFragment.getInstance(), "TCVodPlayerFragment").commit();
        cancelView = (ImageView) findViewById(R.id.back_view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCVodPlayerActivity.this.finish();
            }
        });
    }
}
