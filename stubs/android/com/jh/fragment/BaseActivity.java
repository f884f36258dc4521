/* Stand-in for the maker's framework: com.jh.fragment.BaseActivity, the screen a BaseActivityTask runs for. */
package com.jh.fragment;

/** The same as JHFragmentActivity; the screen that BaseActivityTask reports to. */
public class BaseActivity extends JHFragmentActivity {
}
