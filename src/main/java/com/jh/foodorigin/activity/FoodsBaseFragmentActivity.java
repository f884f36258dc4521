package com.jh.foodorigin.activity;

import android.support.v4.app.FragmentActivity;

/** Base of the food-origin screens that host fragments. */
public class FoodsBaseFragmentActivity extends FragmentActivity {
}
