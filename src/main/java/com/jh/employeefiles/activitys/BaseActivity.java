package com.jh.employeefiles.activitys;

import com.jh.fragment.JHFragmentActivity;

/**
 * Base of the employee file screens.
 */
public class BaseActivity extends JHFragmentActivity {
}
