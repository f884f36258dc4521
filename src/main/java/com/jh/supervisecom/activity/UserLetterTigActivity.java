/*
 * A fixed help screen: it sets the title and the explanatory text from string resources, and the
 * back arrow finishes the activity.
 */
package com.jh.supervisecom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.supervisecom.R;

/**
 * Explains the public supervision inbox: what the tabs mean and how long a store has to answer.
 */
public class UserLetterTigActivity extends JHFragmentActivity {

    /**
     * No extras are needed, since the screen shows only fixed resources.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserLetterTigActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they would return null.
        setContentView(R.layout.activity_user_letter_tig);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.supervise_tip_title);
        ((TextView) findViewById(R.id.user_letter_tip_text)).setText(R.string.supervise_tip_text);
        ImageView back = (ImageView) findViewById(R.id.iv_return);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
