package com.pelmedor.guardian;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** The launcher: the home page. */
public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
