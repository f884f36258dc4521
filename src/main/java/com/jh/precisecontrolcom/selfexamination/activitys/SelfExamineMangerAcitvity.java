package com.jh.precisecontrolcom.selfexamination.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jh.fragment.JHFragmentActivity;
import com.jh.precisecontrolcom.selfexamination.fragments.SelfExamineImgFragment;

/**
 * 自查图片: the stores' self-inspection pictures of a day (SelfExamineImgFragment), from which the
 * government starts a rectification sheet. Extra "handleType" (default "0", self-inspection).
 */
public class SelfExamineMangerAcitvity extends JHFragmentActivity {

    public static void toStartActivity(Context context, String handleType) {
        Intent intent = new Intent(context, SelfExamineMangerAcitvity.class);
        intent.putExtra("handleType", handleType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String handleType = getIntent().getStringExtra("handleType");
            SelfExamineImgFragment fragment = new SelfExamineImgFragment();
            Bundle args = new Bundle();
            args.putString("handleType", handleType == null ? "0" : handleType);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
